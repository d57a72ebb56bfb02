/*
 * Splash screen that, when online, loads remote settings, stores the notification text and
 * schedule, starts the reminder service and then chains splash ads before opening SecondAcitivity.
 * When offline, it only shows a dialog that cannot be cancelled, and its Ok button finishes the
 * activity. After RemoteConfig reports back, an AdRobo AdMob load runs first. If that ad closes,
 * fails or is unavailable, control passes to an AppLovin interstitial when that flag is on, and
 * otherwise to goNext. Every ad path ends in goNext, which lets only its first caller schedule the
 * switch, so late callbacks and timers cannot open the next screen twice.
 */
package com.pelsara.learnmarketing.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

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
import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.common.AdRobo;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.common.InternetDetector;
import com.pelsara.learnmarketing.common.OnAdListener;
import com.pelsara.learnmarketing.common.RemoteConfig;
import com.pelsara.learnmarketing.helper.SessionManager;
import com.pelsara.learnmarketing.notific.CheckRecentRun;
import com.pelsara.learnmarketing.notific.NotificService;

import java.util.HashMap;

public class FirstActivity extends AppCompatActivity implements OnAdListener {

    /**
     * Opened on the "axnxnxg" file in onCreate and read again only for the AdMob splash flag
     * passed to AdRobo.
     */
    private SharedPreferences preferences;
    /**
     * Name of the preferences file that receives the notification text, the day count and the
     * "lastRun" and "enabled" entries.
     */
    public static final String PREFS = "courseforfb";

    private SharedPreferences settings = null;
    /**
     * Shared by the callback and the notification methods. It starts as an editor for the
     * "axnxnxg" file and is replaced inside the RemoteConfig callback by one for PREFS, so
     * recordRunTime, enableNotification and disableNotification write to whichever file the field
     * last pointed at.
     */
    private SharedPreferences.Editor editor = null;
    private RemoteConfig remoteConfig;
    private HashMap<String, String> hashMap = new HashMap<>();

    private SessionManager sessionManager;
    /**
     * Created only when isApplovinSplash1 is on. applovin() is reached only under the same flag,
     * and there these listeners route a failed load or a dismissed ad to goNext.
     */
    private AppLovinInterstitialAdDialog interstitialAd;
    private AdRobo adRobo;
    // Set by the first goNext(): the splash's ad paths and its fallback timer may each call it.
    private boolean isNextStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        preferences = getSharedPreferences("axnxnxg", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // Everything below, including the SessionManager, is created only when a connection is
        // detected, so the ad callbacks further down, which read sessionManager, are reached only
        // through this branch.
        if (InternetDetector.getInstance(FirstActivity.this).isConnected()) {
            sessionManager = new SessionManager(this);
            // Pairs each Constant key with a parameter name handed to RemoteConfig. The callback
            // afterwards reads these settings through sessionManager under the same Constant keys.
            hashMap.put(Constant.isNotific_Enable, "Notific_Enable");
            hashMap.put(Constant.Notific_Content, "Notific_Content");
            hashMap.put(Constant.Notific_Ticker, "Notific_Ticker");
            hashMap.put(Constant.Notific_Days, "Notific_Days");
            hashMap.put(Constant.Notific_Title, "Notific_Title");
            hashMap.put(Constant.isAdmobSplash1, "admob_Splash1");
            hashMap.put(Constant.AdmobSplash1Id, "admobsplash1id");
            hashMap.put(Constant.isAdmobSplash2, "admob_Splash2");
            hashMap.put(Constant.AdmobSplash2Id, "admobsplash2id");
            hashMap.put(Constant.isApplovinSplash1, "applovinSplash1");
            hashMap.put(Constant.isApplovinSplash2, "applovinSplash2");
            hashMap.put(Constant.isSplashNative, "native_splash2");
            hashMap.put(Constant.AdmobNativeAdId, "admobnative_splash2id");
            hashMap.put(Constant.isInters, "intersAds");
            hashMap.put(Constant.AdmobIntersId, "admob_interid");
            hashMap.put(Constant.FaceIntersId, "face_interid");
            hashMap.put(Constant.isExitInters, "exitintersAds");
            hashMap.put(Constant.isOnResumeAd, "onresumead");
            hashMap.put(Constant.isFace6SecAd, "face_6secAd");
            hashMap.put(Constant.Face6SecId, "face_6secid");
            hashMap.put(Constant.isAdmobBanner, "admob_banner");
            hashMap.put(Constant.isFaceBanner, "face_banner");
            hashMap.put(Constant.AdmobBannerId, "admob_bannerid");
            hashMap.put(Constant.FaceBannerId, "face_bannerid");
            hashMap.put(Constant.isCustomBanner, "custom_banner");
            hashMap.put(Constant.CustomBannerimgUrl, "custom_bannerImage");
            hashMap.put(Constant.CustomBannerClickUrl, "custom_bannerUrl");
            //Firebase remote config
            hashMap.put(Constant.FirebaseAd_Enable, "enable");
            hashMap.put(Constant.FirebaseAd_Message, "message");
            hashMap.put(Constant.FirebaseAd_Title, "title");
            hashMap.put(Constant.FirebaseAd_No, "no");
            hashMap.put(Constant.FirebaseAd_Yes, "yes");
            hashMap.put(Constant.FirebaseAd_Url, "url");
            AppLovinSdk.initializeSdk(this);

            // The body never reads isremoteConfig, so the same steps run after a failed fetch,
            // using whatever sessionManager holds or the static defaults.
            remoteConfig = new RemoteConfig(FirstActivity.this, hashMap, new RemoteConfig.onCompleteListener() {
                @Override
                public void isSuccessful(boolean isremoteConfig) {
                    // Copies the notification texts and day count from sessionManager into PREFS
                    // under short keys, with the static texts as fallbacks. Each apply() queues an
                    // asynchronous write.
                    settings = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                    editor = settings.edit();
                    editor.putString("content", sessionManager.getString(Constant.Notific_Content, Constant.staticNotificatioContent)).apply();
                    editor.putString("ticker", sessionManager.getString(Constant.Notific_Ticker, Constant.staticNotificatioTicker)).apply();
                    editor.putString("title", sessionManager.getString(Constant.Notific_Title, Constant.staticNotificatioTitle)).apply();
                    editor.putInt("days", sessionManager.getInteger(Constant.Notific_Days)).apply();

                    if (sessionManager.getBoolean(Constant.isNotific_Enable)) {
                        // The first enabled run, and the first after reminders were off, sets
                        // "lastRun" and "enabled"=true. Later runs only refresh "lastRun".
                        if (!settings.contains("lastRun") || !settings.getBoolean("enabled", false)) {
                            enableNotification(null);
                        } else {
                            recordRunTime();
                        }
                        // Android 8.0 and later restrict starting background services, so on those
                        // versions the work is enqueued through NotificService. Older versions
                        // start CheckRecentRun directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificService.enqueueWork(FirstActivity.this, new Intent());
                        } else {
                            startService(new Intent(FirstActivity.this, CheckRecentRun.class));
                        }

                    } else {
                        // Sets "enabled" to false but leaves "lastRun", so the next run with
                        // reminders on goes through enableNotification again.
                        disableNotification(null);
                    }


                    if (sessionManager.getBoolean(Constant.isApplovinSplash1)) {
                        AppLovinSdk.initializeSdk(FirstActivity.this);
                        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(FirstActivity.this), FirstActivity.this);

                        interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
                            @Override
                            public void adReceived(AppLovinAd appLovinAd) {

                            }

                            @Override
                            public void failedToReceiveAd(int i) {
                                goNext();
                            }
                        });

                        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                            @Override
                            public void adDisplayed(AppLovinAd appLovinAd) {

                            }

                            @Override
                            public void adHidden(AppLovinAd appLovinAd) {
                                goNext();
                            }
                        });

                    }
                    // The AdMob splash flag is read from the "axnxnxg" file as a string. A missing
                    // entry reads as "true", and Boolean.parseBoolean turns any text other than
                    // "true" (ignoring case) into false. When the load task completes, the
                    // listener shows the AdMob ad.
                    adRobo = new AdRobo(FirstActivity.this, Boolean.parseBoolean(preferences.getString(Constant.isAdmobSplash1, "true")), false, new AdRobo.OnAdRoboListener() {
                        @Override
                        public void onAdTaskComplete() {
                            adRobo.showAdMob();
                            Log.e("TASK", "COMPLETE");
                        }
                    });

                    // Registered before loadAd so that an AdMob close, failure or unavailability
                    // reaches the onAdMob methods below.
                    adRobo.setOnAdListener(FirstActivity.this);

                    // Uses the stored splash id, or Constant.staticAdmobSplash1id when none is
                    // stored.
                    adRobo.loadAd(sessionManager.getString(Constant.AdmobSplash1Id, Constant.staticAdmobSplash1id), "");


                }

            });
        } else {

            // Shown only while the activity is not finishing. setCancelable(false) leaves Ok as
            // the only way out, and Ok finishes the activity.
            if (!isFinishing()) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                finish();
                                break;
                        }
                    }
                };

                new AlertDialog.Builder(this).setMessage("You must have internet connection to continue to courses!").setCancelable(false).setPositiveButton("Ok", dialogClickListener).show();
            }

        }
    }


    /**
     * Stores the current time as "lastRun" with commit(), which writes synchronously, unlike the
     * apply() calls in the callback.
     */
    public void recordRunTime() {

        editor.putLong("lastRun", System.currentTimeMillis());

        editor.commit();

    }


    /**
     * Marks reminders as on and stamps "lastRun" in a single commit. The callback calls it with
     * null for the view.
     */
    public void enableNotification(View v) {

        editor.putLong("lastRun", System.currentTimeMillis());
        editor.putBoolean("enabled", true);
        editor.commit();
        Log.v("MainActivityLog", "Notifications enabled");


    }

    public void disableNotification(View v) {

        editor.putBoolean("enabled", false);
        editor.commit();
        Log.v("MainActivityLog", "Notifications disabled");
    }

    @Override
    public void faceNotAvialable() {

    }

    @Override
    public void onFaceError(AdError adError) {

    }

    @Override
    public void onFaceClose() {

    }

    @Override
    public void onFaceLoaded() {

    }

    @Override
    public void flurryNotAvailable() {

    }

    @Override
    public void onFlurryError(int i, FlurryAdErrorType flurryAdErrorType) {

    }

    @Override
    public void onFlurryClose() {

    }

    @Override
    public void onFlurryFatched(FlurryAdInterstitial flurryAdInterstitial) {

    }

    /**
     * When the AdMob ad is dismissed, this hands over to the AppLovin interstitial if that flag is
     * on and otherwise moves on. onAdMobFail and adMobNotAvailable make the same choice, so every
     * AdMob outcome leads to the next step.
     */
    @Override
    public void onAdMobClose() {

        if (sessionManager.getBoolean(Constant.isApplovinSplash1)) {

            applovin();
        } else {
            goNext();
        }
    }

    @Override
    public void onAdMobLoaded() {

    }

    @Override
    public void onAdMobFail(int loaded) {

        if (sessionManager.getBoolean(Constant.isApplovinSplash1)) {

            applovin();
        } else {
            goNext();
        }
    }

    @Override
    public void adMobNotAvailable() {

        if (sessionManager.getBoolean(Constant.isApplovinSplash1)) {

            applovin();
        } else {
            goNext();
        }
    }

    /**
     * Waits 2000 ms, then replaces this activity with SecondAcitivity. finish() keeps the splash
     * out of the back stack. Only the first call does so.
     */
    public void goNext() {
        if (isNextStarted)
            return;
        isNextStarted = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(FirstActivity.this, SecondAcitivity.class);
                startActivity(intent);
                finish();

            }
        }, 2000);

    }


    /**
     * Loads an AppLovin interstitial and shows it through interstitialAd, whose display listener
     * calls goNext once the ad is hidden. The stored open-app value chooses the branch. A value of
     * 0 adds a 4000 ms fallback timer. Any other value has no timer but moves on at once when the
     * received ad is not ready. Both branches store "1".
     */
    public void applovin() {
        if (sessionManager.getOpenApp() == 0) {
            sessionManager.setOpenApp("1");
            AppLovinSdk.getInstance(FirstActivity.this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    // When the ad is not ready here, this listener does not call goNext, and the
                    // 4000 ms timer below moves on instead.
                    if (interstitialAd.isAdReadyToDisplay()) {

                        interstitialAd.showAndRender(appLovinAd);
                    }

                }

                @Override
                public void failedToReceiveAd(int i) {

                    goNext();
                }
            });


            // Moves on after 4000 ms even if no load callback has arrived. Because goNext acts
            // only once, whichever comes first (the timer, a failed load or the hidden ad) decides
            // the moment. For example, a load that fails at 1 s calls goNext then, and the timer's
            // call at 4 s returns early.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();

                }
            }, 4000);


        } else {
            AppLovinSdk.getInstance(FirstActivity.this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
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

            sessionManager.setOpenApp("1");
        }
    }


}
