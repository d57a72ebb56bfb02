/*
 * Requests one AdMob native app-install ad and reports the outcome to an OnAdmobListener. When the
 * isShow flag given at construction is false, nativeLoad makes no request and reports an error at
 * once, so the listener hears back even when nothing is loaded.
 */
package com.pelsara.learnmarketing.nativeAd;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class AdmobNativeAd {

    private final OnAdmobListener listener;
    private final Context context;
    private final boolean isShow;

    public AdmobNativeAd(Context context, boolean isShow, OnAdmobListener listener){
        this.context = context;
        this.isShow =isShow;
        this.listener = listener;
    }

    public void nativeLoad(String nativeID) {
        if (isShow) {
            AdLoader adLoader = new AdLoader.Builder(context, nativeID)
                    .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                            // Success passes the loaded ad together with true.
                            listener.onFetchNative(ad,true);
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.e("ADMOB", String.valueOf(errorCode));
                            // A failure passes a null ad and false; the error code goes only to
                            // the log under the ADMOB tag.
                            listener.onErrorNative(null, false);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // This sends the same signal as a load failure, so the listener cannot tell a skipped
            // request from a failed one.
            listener.onErrorNative(null,false);
        }
    }
}
