/*
 * Result of a native app-install ad load: the fetched ad and true, or a null ad and false.
 */
package com.pelsara.learnmarketing.nativeAd;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

public interface OnAdmobListener {
    void onFetchNative(NativeAppInstallAd nativeAppInstallAd, boolean isFetch);

    void onErrorNative(NativeAppInstallAd nativeAppInstallAd, boolean isFetch);
}
