package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's SDK entry point (stubs/, not the AppLovin SDK): one instance, whose ad
 * service never fills.
 */
public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
