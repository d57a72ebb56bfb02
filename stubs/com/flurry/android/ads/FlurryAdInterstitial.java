package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Flurry's interstitial (stubs/, not the Flurry SDK): every fetch ends in a no-fill
 * fetch error, posted to the main looper; nothing is ever ready or shown.
 */
public class FlurryAdInterstitial {
    public static final int NO_FILL = 20;

    private FlurryAdInterstitialListener listener;

    public FlurryAdInterstitial(Context context, String adSpace) {
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onError(FlurryAdInterstitial.this, FlurryAdErrorType.FETCH, NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void displayAd() {
    }
}
