package com.google.android.gms.ads.formats;

/**
 * Stand-in for AdMob's native ad options (stubs/, not the Google Mobile Ads SDK).
 */
public final class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
