/*
 * Runs an interstitial screen that must end in MainActivity. AdRobo loads an AdMob interstitial
 * and makes the accept button visible once its task completes. Pressing accept shows that ad.
 * Closing it, or having none available, leads either to an AppLovin interstitial (when its flag is
 * set) or straight to goNext. Every AppLovin outcome (hidden, not received, not ready) also calls
 * goNext. A separate native install ad fills or hides its view through onFetchNative and
 * onErrorNative.
 */
package com.pelsara.learnmarketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdError;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.common.AdRobo;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.common.OnAdListener;
import com.pelsara.learnmarketing.helper.SessionManager;
import com.pelsara.learnmarketing.nativeAd.AdmobNativeAd;
import com.pelsara.learnmarketing.nativeAd.OnAdmobListener;

public class SecondAcitivity extends AppCompatActivity implements OnAdListener, OnAdmobListener {

    private AdRobo adRobo;
    private Button btn;
    private Button btnAccept;
    private RatingBar rating;
    private MediaView appinstall_media;
    private ImageView appinstall_icon;
    private TextView txt_appinstall_headline, txt_appinstall_body, txt_appinstall_store, txt_appinstall_price;
    private NativeAppInstallAdView adView;
    private AppLovinInterstitialAdDialog interstitialAd;
    private SessionManager sessionManager;

    @Override
    public void onFlurryFatched(FlurryAdInterstitial flurryAdInterstitial) {

    }

    @Override
    public void flurryNotAvailable() {

    }

    @Override
    public void onFlurryClose() {

    }

    @Override
    public void onFlurryError(int val, FlurryAdErrorType flurryAdErrorType) {
        // Logs the Flurry failure code; the other Flurry and Facebook callbacks do nothing on this
        // screen.
        Log.e("FLURRY_FAILED::",String.valueOf(val));
    }

    @Override
    public void onFaceLoaded() {

    }

    @Override
    public void onFaceClose() {

    }

    @Override
    public void onFaceError(AdError adError) {

    }

    @Override
    public void faceNotAvialable() {

    }

    @Override
    public void onFetchNative(NativeAppInstallAd ad, boolean status) {
        // Views are looked up here, not in onCreate; displayAppInstallAd relies on every one of
        // them being found first.
        adView = findViewById(R.id.native_admob_view);

        appinstall_icon = findViewById(R.id.appinstall_app_icon);
        txt_appinstall_headline = findViewById(R.id.appinstall_headline);
        rating = findViewById(R.id.appinstall_stars);
        txt_appinstall_body = findViewById(R.id.appinstall_body);
        appinstall_media = findViewById(R.id.appinstall_media);
        txt_appinstall_price = findViewById(R.id.appinstall_price);
        txt_appinstall_store = findViewById(R.id.appinstall_store);
        btn = findViewById(R.id.appinstall_call_to_action);

        displayAppInstallAd(ad);
        adView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onErrorNative(NativeAppInstallAd ad, boolean status) {
        adView = findViewById(R.id.native_admob_view);
        appinstall_icon = findViewById(R.id.appinstall_app_icon);
        txt_appinstall_headline = findViewById(R.id.appinstall_headline);
        rating = findViewById(R.id.appinstall_stars);
        txt_appinstall_body = findViewById(R.id.appinstall_body);
        appinstall_media = findViewById(R.id.appinstall_media);
        txt_appinstall_price = findViewById(R.id.appinstall_price);
        txt_appinstall_store = findViewById(R.id.appinstall_store);

        btn = findViewById(R.id.appinstall_call_to_action);

        // On a native ad error the whole native area is hidden, leaving the rest of the screen in
        // place.
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdMobLoaded() {

    }

    @Override
    public void onAdMobClose() {
        // After the AdMob interstitial closes, the AppLovin step runs when enabled; otherwise the
        // flow goes straight to MainActivity.
        if (sessionManager.getBoolean(Constant.isApplovinSplash2)){
            loadApplovin();
        }else {
            goNext();
        }
    }

    @Override
    public void onAdMobFail(int val) {
        Log.e("ADMOB_FAILED::",String.valueOf(val));
    }

    @Override
    public void adMobNotAvailable() {
        // Same branch as onAdMobClose, so a missing AdMob ad does not leave the user stuck on this
        // screen.
        if (sessionManager.getBoolean(Constant.isApplovinSplash2)){
            loadApplovin();
        }else {
            goNext();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        btnAccept = findViewById(R.id.btn_accept);
        sessionManager = new SessionManager(this);

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adRobo is assigned later in onCreate; this is fine because clicks can only
                // arrive after onCreate returns.
                adRobo.showAdMob();
            }
        });


        // The AppLovin dialog exists only when this flag is set. loadApplovin uses it without a
        // null check, but both of its callers test the same flag first.
        if (sessionManager.getBoolean(Constant.isApplovinSplash2)) {
            AppLovinSdk.initializeSdk(this);
            interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
            interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {

                }

                @Override
                public void failedToReceiveAd(int i) {
                    // A failed AppLovin load goes straight to MainActivity.
                    goNext();

                }
            });


            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    // Hiding the AppLovin ad goes on to MainActivity.
                    goNext();
                }
            });
        }


        // The second argument enables AdMob from the stored flag; when AdRobo reports its task
        // complete, the accept button is made visible.
        adRobo = new AdRobo(SecondAcitivity.this, sessionManager.getBoolean(Constant.isAdmobSplash2), false, new AdRobo.OnAdRoboListener() {
            @Override
            public void onAdTaskComplete() {
                btnAccept.setVisibility(View.VISIBLE);
                Log.e("TASK", "COMPLETE");
            }
        });

        // The listener is set before loadAd so load results reach the OnAdListener callbacks
        // above.
        adRobo.setOnAdListener(this);
        adRobo.loadAd(sessionManager.getString(Constant.AdmobSplash2Id,
                Constant.staticAdmobSplash2id), "");


        // Loads separately from the interstitial; its result arrives in onFetchNative or
        // onErrorNative.
        AdmobNativeAd admobNativeAd = new AdmobNativeAd(SecondAcitivity.this, sessionManager.getBoolean(Constant.isSplashNative), this);
        admobNativeAd.nativeLoad(sessionManager.getString(Constant.AdmobNativeAdId, Constant.staticAdmobNativeSplash2id));


    }


    public void goNext() {
        // Starts MainActivity without finishing this activity.
        startActivity(new Intent(SecondAcitivity.this, MainActivity.class));
    }

    private void displayAppInstallAd(NativeAppInstallAd appInstallAd) {

        txt_appinstall_headline.setText(appInstallAd.getHeadline());
        appinstall_icon.setImageDrawable(appInstallAd.getIcon().getDrawable());
        // An ad may come without a star rating.
        if (appInstallAd.getStarRating() != null)
            rating.setRating(appInstallAd.getStarRating().floatValue());
        txt_appinstall_body.setText(appInstallAd.getBody());
        txt_appinstall_price.setText(appInstallAd.getPrice());
        txt_appinstall_store.setText(appInstallAd.getStore());
        btn.setText(appInstallAd.getCallToAction());


        // Each asset view is registered before setNativeAd, so the ad view knows which views
        // belong to the ad.
        adView.setMediaView(appinstall_media);
        adView.setHeadlineView(txt_appinstall_headline);
        adView.setIconView(appinstall_icon);
        adView.setStarRatingView(rating);
        adView.setBodyView(txt_appinstall_body);
        adView.setPriceView(txt_appinstall_price);
        adView.setStoreView(txt_appinstall_store);
        adView.setCallToActionView(btn);
        adView.setNativeAd(appInstallAd);

    }

    public void loadApplovin() {

        // Requests an interstitial. When one arrives it is shown through the dialog created in
        // onCreate if ready, and its adHidden callback then calls goNext; if it is not ready, or
        // none arrives, goNext runs at once.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                if (interstitialAd.isAdReadyToDisplay()) {
                    interstitialAd.showAndRender(appLovinAd);
                } else {
                    goNext();
                }
            }

            @Override
            public void failedToReceiveAd(int i) {
                goNext();
            }
        });
    }

}
