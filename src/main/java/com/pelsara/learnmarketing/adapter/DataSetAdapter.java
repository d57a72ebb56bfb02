/*
 * Shows an array of titles as a list of cards and, on a tap, opens DetailsActivity with the tab,
 * position and title, then may show an interstitial. Ad work in the constructor and in menuAds
 * only runs when the interstitial session flag is on and both the AdMob and Facebook IDs are
 * non-null. The adapter owns one AdHelper holding the loaded ads. The rotation lives in the static
 * Constant.adstype, so every adapter instance shares it.
 */
package com.pelsara.learnmarketing.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.activity.DetailsActivity;
import com.pelsara.learnmarketing.common.AdHelper;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.helper.SessionManager;

public class DataSetAdapter extends RecyclerView.Adapter<DataSetAdapter.DataViewHolder> {

    Context context;
    String[] arrayList;
    /**
     * Forwarded unchanged as the "tab" extra on every click.
     */
    private String tab;

    private SessionManager sessionManager;
    private AdHelper adHelper;

    public DataSetAdapter(Context context, String[] arrayList,String tab) {
        this.tab=tab;
        this.context = context;
        this.arrayList = arrayList;
        adHelper=new AdHelper();
        sessionManager=new SessionManager(context);

        // Preloads both interstitials so one may be ready by the first tap. faceInters must follow
        // initfaceinters, because it sets a listener on the object initfaceinters creates, and
        // getIntersFaceAd returns null before that.
        if(sessionManager.getBoolean(Constant.isInters) &&
                sessionManager.getString(Constant.AdmobIntersId,Constant.staticAdmobSplashInterid)!=null &&
                sessionManager.getString(Constant.FaceIntersId,Constant.staticFaceSplashInterid)!=null
                ) {
            adHelper.initadmobinters(context);
            adHelper.initfaceinters(context);
            faceInters();
        }

    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout, parent, false);
        return new DataViewHolder(view);


    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, final int position) {
        // The click listener captures this row's position and is replaced on each rebind, so the
        // index always matches the current title.
        holder.txt_title.setText(arrayList[position]);
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, DetailsActivity.class);
                intent.putExtra("tab",tab);
                intent.putExtra("pos",position);
                intent.putExtra("title",arrayList[position]);
                context.startActivity(intent);
                // When interstitials are enabled, each tap moves the rotation one step, whether or
                // not an ad was loaded.
                menuAds();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.length;
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_title;
        private final CardView cv;

        public DataViewHolder(View view){
            super(view);
            txt_title=view.findViewById(R.id.txt_title);
            cv=view.findViewById(R.id.cardview);
        }
    }

    // Rotates between Facebook, AdMob and no interstitial on each call
    private void menuAds() {

        // Same gate as the constructor; with it off, taps never touch ads or Constant.adstype.
        if(sessionManager.getBoolean(Constant.isInters) &&
                sessionManager.getString(Constant.AdmobIntersId,Constant.staticAdmobSplashInterid)!=null &&
                sessionManager.getString(Constant.FaceIntersId,Constant.staticFaceSplashInterid)!=null
                ){


            // Trace from the initial "admob". Tap 1 shows AdMob if it is loaded and moves to
            // "none". Tap 2 recreates the Facebook ad, shows nothing and moves to "face". Tap 3
            // starts a fresh AdMob load, shows Facebook if it is loaded and moves back to "admob".
            // Any other value matches no branch and is left unchanged.
            if(Constant.adstype.equalsIgnoreCase("face")) {
                adHelper.initadmobinters(context);
                admobInters();
                if(adHelper.getIntersFaceAd().isAdLoaded()) {
                    adHelper.getIntersFaceAd().show();
                    Constant.adstype="admob";
                }
                else
                    Constant.adstype="admob";
                return;
            }
            else
            if(Constant.adstype.equalsIgnoreCase("admob")) {
                // An unloaded ad only costs this turn; the state still advances.
                if(adHelper.getIntersAdmobAd().isLoaded()) {
                    adHelper.getIntersAdmobAd().show();
                    Constant.adstype="none";
                }
                else
                    Constant.adstype="none";
                return;
            }
            else
            if(Constant.adstype.equalsIgnoreCase("none")) {
                // The new Facebook object starts loading at once and gets the logging listener
                // again, because a fresh object has none.
                adHelper.initfaceinters(context);
                faceInters();
                Constant.adstype="face";
                return;
            }


        }

    }

    /**
     * Only onError acts, and it just logs, so load readiness is checked by polling isAdLoaded at
     * tap time.
     */
    private void faceInters() {
        adHelper.getIntersFaceAd().setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.e("Inter face :", adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /**
     * Load failures are logged by their numeric code. The AdMob ad stays unloaded until the next
     * "face" step creates a new one.
     */
    private void admobInters() {
        adHelper.getIntersAdmobAd().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("AdError", String.valueOf(errorCode));
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
}
