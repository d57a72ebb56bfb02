package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request (stubs/, not the Google Mobile Ads SDK): carries nothing, since
 * the stand-in ads never fill.
 */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
