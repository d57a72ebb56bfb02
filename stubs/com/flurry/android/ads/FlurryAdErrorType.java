package com.flurry.android.ads;

/**
 * Stand-in for Flurry's ad error kinds (stubs/, not the Flurry SDK).
 */
public enum FlurryAdErrorType {
    FETCH, RENDER, CLICK
}
