/*
 * Runs the app's home screen: a tabbed pager plus a mix of ad networks, all switched on or off by
 * flags and ids read from SessionManager. onCreate builds the UI and ad objects first (initUI
 * creates sessionManager), then shows an optional promo dialog and the banners. Tab changes and
 * the certificate menu item call menuAds, which cycles the interstitials through a shared
 * Constant.adstype value. Unity ads appear on exit and on some resumes, the latter gated by the
 * static isresumead flag that a delayed task sets. Flurry sessions follow onStart and onStop.
 */
package com.pelsara.learnmarketing.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.adapter.ViewPagerAdapter;
import com.pelsara.learnmarketing.common.AdHelper;
import com.pelsara.learnmarketing.common.BannerAds;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.helper.SessionManager;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity{

    private ViewPager viewPager;
    private TabLayout tablayout;
    private ViewPagerAdapter viewPagerAdapter;
    private AdHelper adHelper;
    private SessionManager sessionManager;
    /**
     * Static, so one value is shared by every MainActivity instance; delayed tasks posted in
     * onResume set it and the resume-ad branch clears it.
     */
    public static boolean isresumead;

    /**
     * The adapter is created at construction so it already exists when initUI attaches it to the
     * pager.
     */
    public MainActivity() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    }

    /**
     * Passed to both UnityAds.initialize calls; its only action is printing errors.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before showFirebase and bannerAd, because initUI creates the sessionManager
        // they both read.
        initUI();
        showFirebase();
        bannerAd();
    }

    private void showFirebase() {
        // Each text value has a fallback default from Constant, so the dialog still has a title,
        // message, buttons and URL when nothing is stored.
        final boolean status = sessionManager.getBoolean(Constant.FirebaseAd_Enable);
        String msg = sessionManager.getString(Constant.FirebaseAd_Message, Constant.staticFirebaseMsg);
        String yesBtn = sessionManager.getString(Constant.FirebaseAd_Yes, "Yes");
        String noBtn = sessionManager.getString(Constant.FirebaseAd_No, "No");
        String title = sessionManager.getString(Constant.FirebaseAd_Title, Constant.staticFirebaseTitle);
        final String url = sessionManager.getString(Constant.FirebaseAd_Url, Constant.staticFirebaseUrl);

        // The dialog is skipped unless the flag is set, and also while the activity is finishing,
        // since a dialog cannot be shown on a window being torn down.
        if (status && !isFinishing()) {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            alertbox.setTitle(title);
            alertbox.setMessage(msg);
            // Not cancelable, so back or an outside tap cannot close it; the user must press one
            // of the two buttons.
            alertbox.setCancelable(false);
            alertbox.setPositiveButton(yesBtn,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                            // ACTION_VIEW lets any installed app that handles the stored URL open
                            // it.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    });
            alertbox.setNegativeButton(noBtn,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    });
            alertbox.create().show();
        }

    }

    private void bannerAd() {
        BannerAds bannerAds = new BannerAds(this);

        // Each banner network has its own flag and container, so any combination of the three can
        // appear at once.
        bannerAds.adMob(sessionManager.getBoolean(Constant.isAdmobBanner),
                sessionManager.getString(Constant.AdmobBannerId, Constant.staticAdmobBannerid),
                R.id.main_banner_container);

        bannerAds.ourbanner(sessionManager.getBoolean(Constant.isCustomBanner),
                sessionManager.getString(Constant.CustomBannerimgUrl, Constant.staticCustomImgUrl),
                sessionManager.getString(Constant.CustomBannerClickUrl, Constant.staticCustomClickUrl),
                R.id.mainbottom_banner);

        bannerAds.facebanner(sessionManager.getBoolean(Constant.isFaceBanner),
                sessionManager.getString(Constant.FaceBannerId, Constant.staticFaceBannerid),
                R.id.face_banner_container);
    }

    private void initUI() {
        sessionManager = new SessionManager(this);
        // Unity is initialised if either the exit ad or the resume ad is enabled; the else-if
        // keeps it to one initialize call when both are on.
        if (sessionManager.getBoolean(Constant.isExitInters)) {
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
        } else if (sessionManager.getBoolean(Constant.isOnResumeAd)) {
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
        }

        adHelper = new AdHelper();

        if (sessionManager.getBoolean(Constant.isInters)) {
            // Both ids are fetched with defaults and must be non-null before either interstitial
            // is prepared; faceInters then attaches its listener to the Facebook interstitial held
            // by adHelper.
            if (sessionManager.getString(Constant.AdmobIntersId, Constant.staticAdmobSplashInterid) != null &&
                    sessionManager.getString(Constant.FaceIntersId, Constant.staticFaceSplashInterid) != null) {
                adHelper.initadmobinters(this);
                adHelper.initfaceinters(this);
                faceInters();
            }
        }

        if (sessionManager.getBoolean(Constant.isFace6SecAd)) {
            if (sessionManager.getString(Constant.Face6SecId, Constant.staticFace6secid) != null) {
                adHelper.initface(this);
                face6secInters();
            }
        }

        tablayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(viewPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt on
        // every swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab change moves the interstitial rotation in menuAds one step forward.
                menuAds();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.homemain, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_star) {
            // Opening the certificate screen also moves the rotation one step; the super call's
            // result is returned whichever item was pressed.
            startActivity(new Intent(MainActivity.this, CertificateActivity.class));
            menuAds();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the confirmation dialog and never finishes the activity
        // directly.
        exitAlert();
    }

    private void exitAlert() {
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle("Really Exit?")
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @SuppressLint("NewApi")
                        public void onClick(DialogInterface arg0, int arg1) {
                            // The Unity "video" placement is shown only when the exit ad is
                            // enabled and ready; in both branches finishAffinity then closes this
                            // activity and those below it in the task.
                            if (sessionManager.getBoolean(Constant.isExitInters) && UnityAds.isReady("video")) {
                                UnityAds.show(MainActivity.this, "video");
                                finishAffinity();
                            } else {
                                finishAffinity();
                            }
                        }
                    }).create().show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume posts a 30000 ms task that sets the flag, but the check below reads the
        // flag as it is now. For example: resume at 0 s, the flag turns true at 30 s, and a return
        // at 45 s passes the check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isresumead = true;
            }
        }, 30000);

        if (isresumead && sessionManager.getBoolean(Constant.isOnResumeAd)) {
            // The flag is cleared before the readiness check, so a resume where the placement is
            // not ready still uses up the chance.
            isresumead = false;
            if (UnityAds.isReady("onresume")) {
                UnityAds.show(MainActivity.this, "onresume");
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts a Flurry session; onStop ends it, so each visible period of the activity counts
        // as one session.
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    private void face6secInters() {
        // Sets the listener on the 6-second Facebook ad that initface prepared; errors are logged
        // and the other callbacks do nothing.
        adHelper.getFaceAd().setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Inter face 6 sec :", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Waits 6000 ms after loading, then shows the ad only if it is still loaded at
                // that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adHelper.getFaceAd().isAdLoaded())
                            adHelper.getFaceAd().show();
                    }
                }, 6000);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Cycles face, admob, none, face through the static Constant.adstype. In "face" it shows a
     * loaded Facebook ad and prepares AdMob; in "admob" it shows a loaded AdMob ad; in "none" it
     * prepares a new Facebook ad. So from "face", three tab changes give at most two ads. The
     * state advances even when no ad was ready.
     */
    private void menuAds() {
        if (sessionManager.getBoolean(Constant.isInters)) {
            if (sessionManager.getString(Constant.AdmobIntersId, Constant.staticAdmobSplashInterid) != null &&
                    sessionManager.getString(Constant.FaceIntersId, Constant.staticFaceSplashInterid) != null) {
                if (Constant.adstype.equalsIgnoreCase("face")) {
                    adHelper.initadmobinters(MainActivity.this);
                    admobInters();
                    if (adHelper.getIntersFaceAd().isAdLoaded()) {
                        adHelper.getIntersFaceAd().show();
                        Constant.adstype = "admob";
                    } else {
                        Constant.adstype = "admob";
                    }

                } else if (Constant.adstype.equalsIgnoreCase("admob")) {
                    if (adHelper.getIntersAdmobAd().isLoaded()) {
                        adHelper.getIntersAdmobAd().show();
                        Constant.adstype = "none";
                    } else {
                        Constant.adstype = "none";
                    }

                } else if (Constant.adstype.equalsIgnoreCase("none")) {
                    adHelper.initfaceinters(MainActivity.this);
                    faceInters();
                    Constant.adstype = "face";
                }
            }
        }
    }

    //ads type face inters
    private void faceInters() {
        // The Facebook interstitial listener only logs errors, so a failed load is simply skipped
        // at its turn in menuAds.
        adHelper.getIntersFaceAd().setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Inter face :", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    //ads type admob interstitial
    private void admobInters() {
        // Logs the AdMob failure code; the other callbacks defer to the base class or do nothing.
        adHelper.getIntersAdmobAd().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("AdError", String.valueOf(i));
                super.onAdFailedToLoad(i);
            }
        });
    }

    /**
     * Passed to UnityAds.initialize; only the error callback acts, printing the message to
     * standard output.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            System.out.print("UNITY AD ERROR:::" + message);
        }
    }
}
