/*
 * Loads AdMob and Facebook interstitials side by side, plus an optional Flurry one, and reports
 * when the first two have settled. Each network has a done flag that is set when its ad loads or
 * fails, or set at once when that network is disabled. Each change calls checkTaskComplete, which
 * posts to the UI thread and fires onAdTaskComplete whenever a posted check sees both flags true.
 * Per-ad events go separately to the optional OnAdListener. Callers construct the object, call
 * loadAd, then use the show methods.
 */
package com.pelsara.learnmarketing.common;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdRobo {

    /**
     * Load callbacks check this for null, but the show methods call it directly when an ad is
     * unavailable, so it must be set before calling them.
     */
    private OnAdListener adListener;
    /**
     * May be null, in which case completion is never reported.
     */
    private OnAdRoboListener listener;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd faceInterstitialAd;


    /**
     * Which networks loadAd will load; the two-argument constructor leaves both false.
     */
    private boolean isAdMob=false;
    private boolean isFacebook=false;
    /**
     * Done flags: true means loaded, failed or skipped. They are only ever set to true, never
     * reset.
     */
    private boolean isAdMobLoaded=false;
    private boolean isFacebookLoaded=false;

    private Context context;
    private FlurryAdInterstitial mFlurryAdInterstitial = null;


    /**
     * context must be an Activity, because checkTaskComplete casts it. With "admob" the Facebook
     * side counts as finished; with "facebook" the AdMob side does. Any other name marks neither.
     * There is no completion listener then, so completion is reported to no one.
     */
    public AdRobo(Context context,@NonNull String name)
    {
        this.context=context;
        if(name.equalsIgnoreCase("admob"))
        {
            isFacebookLoaded=true;
            checkTaskComplete();
        }
        else
        if(name.equalsIgnoreCase("facebook"))
        {
            isAdMobLoaded=true;
            checkTaskComplete();
        }
    }

    public AdRobo(Context context, boolean isAdmob, boolean isFacebook, OnAdRoboListener listener)
    {
        this.context=context;
        this.isAdMob=isAdmob;
        this.isFacebook=isFacebook;
        this.listener=listener;
    }


    public void setOnAdListener(OnAdListener adListener)
    {
        this.adListener=adListener;
    }

    /**
     * Example: isAdMob true and isFacebook false. AdMob starts loading and the Facebook flag is
     * set at once. The listener then fires when onAdLoaded or onAdFailedToLoad sets the AdMob
     * flag. With both false, the listener fires from loadAd's own posted checks.
     */
    public void loadAd(String admobId, String facebookId)
    {
        if(isAdMob)
            loadAdMob(admobId);
        else
        {
            isAdMobLoaded=true;
            checkTaskComplete();
        }

        if(isFacebook)
            loadFacebook(facebookId);
        else
        {
            isFacebookLoaded=true;
            checkTaskComplete();
        }
    }

    /**
     * Starts a Flurry session and fetches an ad. Flurry never touches the done flags, so it never
     * delays onAdTaskComplete. Only fetched, close and error events are forwarded to OnAdListener.
     */
    public void loadFlurry(String placementId){

        FlurryAgent.onStartSession(context);
        mFlurryAdInterstitial = new FlurryAdInterstitial(context, placementId);

        mFlurryAdInterstitial.setListener(new FlurryAdInterstitialListener() {
            @Override
            public void onFetched(FlurryAdInterstitial adInterstitial) {
                if(adListener != null)
                    adListener.onFlurryFatched(adInterstitial);
            }

            @Override
            public void onRendered(FlurryAdInterstitial adInterstitial) {

            }

            @Override
            public void onDisplay(FlurryAdInterstitial adInterstitial) {

            }

            @Override
            public void onClose(FlurryAdInterstitial adInterstitial) {
                if(adListener != null)
                    adListener.onFlurryClose();
            }

            @Override
            public void onAppExit(FlurryAdInterstitial adInterstitial) {

            }

            @Override
            public void onClicked(FlurryAdInterstitial adInterstitial) {

            }

            @Override
            public void onVideoCompleted(FlurryAdInterstitial adInterstitial) {

            }

            @Override
            public void onError(FlurryAdInterstitial adInterstitial, FlurryAdErrorType adErrorType, int errorCode) {
                if(adListener != null)
                    adListener.onFlurryError(errorCode, adErrorType);
            }
        });

        mFlurryAdInterstitial.fetchAd();

    }

    public void loadFacebook(String placementId)
    {
        // Each call replaces the previous Facebook ad; the listener is attached before loadAd, so
        // load events reach it.
        faceInterstitialAd=new InterstitialAd(context, placementId);
        faceInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (adListener != null)
                    adListener.onFaceClose();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure counts as done, so a network error cannot hold back completion.
                isFacebookLoaded=true;
                checkTaskComplete();
                if(adListener != null)
                    adListener.onFaceError(adError);

                Log.e("FACEBOOK::",adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFacebookLoaded=true;
                checkTaskComplete();
                if(adListener != null)
                    adListener.onFaceLoaded();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

                @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        faceInterstitialAd.loadAd();
    }

    public void loadAdMob(String adUnitId)
    {
        mInterstitialAd=new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(adUnitId);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isAdMobLoaded=true;
                checkTaskComplete();
                if(adListener != null)
                    adListener.onAdMobLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Failure also sets the AdMob flag, so completion is reached whether or not the ad
                // loads.
                isAdMobLoaded=true;
                checkTaskComplete();
                if(adListener != null)
                    adListener.onAdMobFail(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                if(adListener != null)
                    adListener.onAdMobClose();
            }
        });
    }

    // Notifies the listener once both networks have finished loading or failed
    private void checkTaskComplete() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flags are read when the runnable runs, not when it was posted; the cast
                // requires context to be an Activity.
                if(isAdMobLoaded && isFacebookLoaded && listener != null) {
                    listener.onAdTaskComplete();
                }
            }
        });
    }

    /**
     * Shows only an ad that exists and has loaded; otherwise it calls adMobNotAvailable.
     */
    public void showAdMob()
    {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else
                adListener.adMobNotAvailable();

        } else
            adListener.adMobNotAvailable();

    }

    public void showFacebookAd()
    {
        if (faceInterstitialAd != null) {
            if(faceInterstitialAd.isAdLoaded())
                faceInterstitialAd.show();
            else
                adListener.faceNotAvialable();

        } else
            adListener.faceNotAvialable();

    }

    /**
     * An existing but not-ready Flurry ad is passed over without a callback; flurryNotAvailable
     * fires only when loadFlurry was never called.
     */
    public void showFlurryAd() {
        if (mFlurryAdInterstitial != null) {
            if (mFlurryAdInterstitial.isReady())
                mFlurryAdInterstitial.displayAd();
        } else
            adListener.flurryNotAvailable();
    }

    /**
     * Implemented by users of the four-argument constructor to learn when both the AdMob and
     * Facebook loads have settled.
     */
    public interface OnAdRoboListener
    {
        void onAdTaskComplete();
    }
}
