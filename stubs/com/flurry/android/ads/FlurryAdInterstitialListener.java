/*
 * Callbacks FlurryAdInterstitial reports; this stub's fetchAd only calls onError.
 */
package com.flurry.android.ads;

/**
 * Stand-in for Flurry's interstitial listener (stubs/, not the Flurry SDK).
 */
public interface FlurryAdInterstitialListener {
    void onFetched(FlurryAdInterstitial adInterstitial);

    void onRendered(FlurryAdInterstitial adInterstitial);

    void onDisplay(FlurryAdInterstitial adInterstitial);

    void onClose(FlurryAdInterstitial adInterstitial);

    void onAppExit(FlurryAdInterstitial adInterstitial);

    void onClicked(FlurryAdInterstitial adInterstitial);

    void onVideoCompleted(FlurryAdInterstitial adInterstitial);

    void onError(FlurryAdInterstitial adInterstitial, FlurryAdErrorType adErrorType, int errorCode);
}
