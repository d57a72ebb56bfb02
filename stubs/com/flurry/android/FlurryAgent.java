package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for Flurry Analytics' agent (stubs/, not the Flurry SDK): sessions are not reported
 * anywhere.
 */
public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void onStartSession(Context context) {
    }

    public static void onEndSession(Context context) {
    }
}
