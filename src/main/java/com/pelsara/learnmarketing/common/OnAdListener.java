/*
 * Callbacks for interstitial ad events from three sources, each with not-available, loaded, error
 * and close methods. Errors carry a Facebook AdError, an int code, or a Flurry code and type, and
 * the Flurry fetch passes back its FlurryAdInterstitial.
 */
package com.pelsara.learnmarketing.common;

import com.facebook.ads.AdError;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;

public interface OnAdListener {
    void faceNotAvialable();

    void onFaceLoaded();

    void onFaceError(AdError adError);

    void onFaceClose();

    void adMobNotAvailable();

    void onAdMobClose();

    void onAdMobFail(int errorCode);

    void onAdMobLoaded();

    void onFlurryClose();

    void flurryNotAvailable();

    void onFlurryError(int errorCode, FlurryAdErrorType errorType);

    void onFlurryFatched(FlurryAdInterstitial adInterstitial);
}
