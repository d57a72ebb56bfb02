/*
 * Builds dialogs that drop their listeners, so no load or display callback ever reaches the
 * caller.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's interstitial factory (stubs/, not the AppLovin SDK): its dialogs are
 * never ready and show nothing.
 */
public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            @Override
            public void setAdLoadListener(AppLovinAdLoadListener listener) {
            }

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
            }

            @Override
            public boolean isAdReadyToDisplay() {
                return false;
            }

            @Override
            public void showAndRender(AppLovinAd ad) {
            }
        };
    }
}
