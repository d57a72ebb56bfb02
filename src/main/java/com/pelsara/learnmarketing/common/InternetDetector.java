/*
 * Reports whether the device has a usable network connection through one shared instance whose
 * static context is replaced on each getInstance call; isConnected queries the connectivity
 * service afresh every time.
 */
package com.pelsara.learnmarketing.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetDetector {
    private static InternetDetector instance = new InternetDetector();
    boolean connected = false;
    ConnectivityManager connectivityManager;

    static Context context;

    public static InternetDetector getInstance(Context context) {
        // The application context is stored rather than the caller's, so the static field does not
        // keep an activity alive.
        InternetDetector.context = context.getApplicationContext();
        return instance;
    }

    public boolean isConnected() {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return connected;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup threw, including when no context was set yet; returns the
        // previous result, or false if no call has succeeded.
        return connected;
    }
}
