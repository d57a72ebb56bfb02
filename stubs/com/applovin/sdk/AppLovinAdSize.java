package com.applovin.sdk;

/**
 * Stand-in for AppLovin's ad sizes (stubs/, not the AppLovin SDK).
 */
public final class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
