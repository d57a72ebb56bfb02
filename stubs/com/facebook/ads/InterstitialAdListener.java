package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's interstitial listener (stubs/, not the Audience
 * Network SDK).
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
