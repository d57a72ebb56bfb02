package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for AdMob's native app-install ad (stubs/, not the Google Mobile Ads SDK): the stand-in
 * loader never delivers one.
 */
public abstract class NativeAppInstallAd {
    public abstract CharSequence getHeadline();

    public abstract Image getIcon();

    public abstract Double getStarRating();

    public abstract CharSequence getBody();

    public abstract CharSequence getPrice();

    public abstract CharSequence getStore();

    public abstract CharSequence getCallToAction();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
