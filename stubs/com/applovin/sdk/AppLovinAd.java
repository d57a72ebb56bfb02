package com.applovin.sdk;

/**
 * Stand-in for AppLovin's ad (stubs/, not the AppLovin SDK).
 */
public interface AppLovinAd {
}
