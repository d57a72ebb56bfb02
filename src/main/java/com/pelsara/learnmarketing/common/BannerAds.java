/*
 * Places banners into views of the Activity held as context: an AdMob smart banner, a Facebook
 * Audience Network banner, or an image loaded with Glide that opens a link when tapped. Each
 * method does nothing unless its enable flag is true and its ID or URLs are non-null. Each finds
 * its container by resource ID, so the Activity's layout must already be set, and the context must
 * be an Activity for the cast.
 */
package com.pelsara.learnmarketing.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAds {

    private Context context;
    private com.facebook.ads.AdView faceAdview;
    private AdView adView;
    private LinearLayout adContainer;
    private ImageView bottomBanner;

    public BannerAds(Context context){
        this.context=context;
    }

    /****************ADMOB**************/

    public void adMob( boolean isEnable, String admobId, int adViewId){

        // The AdMob view joins its container before loading, but the container is only made
        // visible in onAdLoaded, so a failed load leaves it as the layout set it.
        if (isEnable && admobId != null) {
            final LinearLayout adMobContainer = ((Activity) context).findViewById(adViewId);
            adView = new AdView(context);
            adView.setAdUnitId(admobId);
            adView.setAdSize(AdSize.SMART_BANNER);
            adMobContainer.addView(adView);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adMobContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorcode) {
                    super.onAdFailedToLoad(errorcode);
                    // Failures are only logged with their numeric code; there is no retry.
                    Log.e("Admob BANNER", String.valueOf(errorcode));
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }


    /****************FACEBOOK**************/
    public com.facebook.ads.AdView getBannerView() {
        // Null until facebanner has run with its conditions met.
        return faceAdview;
    }

    public void ourbanner(boolean isEnable, String imgUrl, String clickUrl, int ourbannerViewId) {


        //////////// Our banner ad /////////
        if (clickUrl != null && imgUrl != null && isEnable ) {
            bottomBanner = ((Activity) context).findViewById(ourbannerViewId);
            // Made visible before Glide finishes loading. A tap opens clickUrl through an
            // ACTION_VIEW intent, handled by whatever app accepts it.
            bottomBanner.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgUrl).into(bottomBanner);
            bottomBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(clickUrl));
                    context.startActivity(browserIntent);
                }
            });
        }
    }

    public void facebanner(boolean isEnable, String faceId,  int facebannerViewId){

        if (isEnable && faceId != null) {

            adContainer = ((Activity) context).findViewById(facebannerViewId);
            // Fixed 50dp height. Unlike the AdMob path, the view is added to its container only in
            // onAdLoaded, so nothing takes layout space until an ad arrives.
            faceAdview = new com.facebook.ads.AdView(context, faceId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            faceAdview.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // Errors are only logged; the container stays as the layout defined it.
                    Log.e("BANNER", adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer.addView(faceAdview);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Request an ad
            faceAdview.loadAd();


        }
    }

}
