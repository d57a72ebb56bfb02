package com.applovin.sdk;

/**
 * Stand-in for AppLovin's display listener (stubs/, not the AppLovin SDK).
 */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
