/*
 * Collects a name and email for a certificate. It hands them to GenerateActivity only once the
 * SessionManager count, which DetailsActivity raises on each open, is above 15. Clicking send
 * first goes through ReadWritePermission, and the form is checked only inside its callback. When
 * enabled, interstitials from two networks are prepared in onCreate. Each qualifying click moves
 * the shared static Constant.adstype through face, admob and none, so successive clicks change
 * which network may show.
 */
package com.pelsara.learnmarketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.common.AdHelper;
import com.pelsara.learnmarketing.common.BannerAds;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.helper.ReadWritePermission;
import com.pelsara.learnmarketing.helper.SessionManager;
import com.pelsara.learnmarketing.helper.onPermissionListener;

public class CertificateActivity extends AppCompatActivity {
    //Declaration
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";
    private EditText ed_name, ed_email;
    private Button btn_sent;
    private SessionManager sessionManager;
    private RelativeLayout mainview;
    private AdHelper adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        sessionManager = new SessionManager(this);
        adHelper = new AdHelper();
        // Interstitials are prepared only when enabled and both IDs, read with static defaults,
        // are non-null. adHelper must exist before faceInters, which attaches a listener to the
        // Facebook ad it holds.
        if (sessionManager.getBoolean(Constant.isInters)) {
            if (sessionManager.getString(Constant.AdmobIntersId, Constant.staticAdmobSplashInterid) != null) {
                if (sessionManager.getString(Constant.FaceIntersId, Constant.staticFaceSplashInterid) != null) {
                    adHelper.initadmobinters(this);
                    adHelper.initfaceinters(this);
                    faceInters();
                }
            }


        }
        initUi();
        bannerAd();
    }

    //banner Ads
    private void bannerAd() {
        BannerAds bannerAds = new BannerAds(this);
        // Each banner call gets its on/off flag, its ID or URLs, and the container id it fills.
        // The custom banner takes both an image URL and a click URL.
        bannerAds.adMob(sessionManager.getBoolean(Constant.isAdmobBanner), sessionManager.getString(Constant.AdmobBannerId, Constant.staticAdmobBannerid), R.id.cartificate_banner_container);
        bannerAds.ourbanner(sessionManager.getBoolean(Constant.isCustomBanner), sessionManager.getString(Constant.CustomBannerimgUrl, Constant.staticCustomImgUrl), sessionManager.getString(Constant.CustomBannerClickUrl, Constant.staticCustomClickUrl), R.id.certificate_bottom_banner);
        bannerAds.facebanner(sessionManager.getBoolean(Constant.isFaceBanner), sessionManager.getString(Constant.FaceBannerId, Constant.staticFaceBannerid), R.id.certificate_face_container);
    }

    //Initilization
    private void initUi() {
        // The support action bar is null when the theme has none, so it is set up only when
        // present. The up arrow it enables is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Certificate");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        ed_name = findViewById(R.id.ed_name);
        ed_email = findViewById(R.id.ed_email);
        btn_sent = findViewById(R.id.btn_send);
        mainview = findViewById(R.id.certificate);
        btn_sent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs only in the listener given to this ReadWritePermission, and
                // calling requestPermission on the new instance starts the request.
                new ReadWritePermission(CertificateActivity.this, mainview, new onPermissionListener() {
                    @Override
                    public void onPermissionGrand() {
                        // A count of 16 or more passes, while at 15 the toast shows and no ad step
                        // runs. Name, empty email and email pattern are checked in that order, and
                        // each failure marks only its own field.
                        if (sessionManager.getCount() > 15) {
                            // The name is not trimmed, so only a truly empty field fails and one
                            // made of spaces passes.
                            if (ed_name.getText().toString().equalsIgnoreCase("")) {
                                ed_name.setError("Enter Name");
                            } else {
                                if (ed_email.getText().toString().equalsIgnoreCase("")) {
                                    ed_email.setError("Enter Email");
                                } else {
                                    //Mail pattern
                                    if (ed_email.getText().toString().trim().matches(emailPattern)) {
                                            // The email extra is the trimmed value that was matched.
                                            Intent i = new Intent(CertificateActivity.this, GenerateActivity.class);
                                            i.putExtra("name", ed_name.getText().toString());
                                            i.putExtra("email", ed_email.getText().toString().trim());
                                            startActivity(i);
                                            // The name is passed unchanged, and the activity
                                            // finishes so that going back from GenerateActivity
                                            // does not return to this form.
                                            finish();

                                    } else {
                                        // An email made only of spaces passes the empty check
                                        // above but trims to empty here, so it fails the pattern.
                                        ed_email.setError("Invalid  Mail");
                                    }
                                }
                            }

                            // Runs after the form step whether or not validation passed, so every
                            // click with enough points advances the ad rotation, even after
                            // finish.
                            menuAds();
                        } else {
                            Toast.makeText(CertificateActivity.this, "Read atleast 15 points", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).requestPermission();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back, and the call still falls through to the superclass result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    //Ads
    private void menuAds() {
        // The same three conditions as in onCreate gate the rotation. The face step prepares the
        // AdMob ad for the next click and shows the Facebook ad loaded earlier if it is ready. The
        // admob step shows that ad if ready, and none reloads the Facebook ad. The state moves on
        // whether or not anything showed.
        if (sessionManager.getBoolean(Constant.isInters)) {
            if (sessionManager.getString(Constant.AdmobIntersId, Constant.staticAdmobSplashInterid) != null) {
                if (sessionManager.getString(Constant.FaceIntersId, Constant.staticFaceSplashInterid) != null) {

                    if(Constant.adstype.equalsIgnoreCase("face")) {
                        adHelper.initadmobinters(this);
                        admobInters();
                        if (adHelper.getIntersFaceAd().isAdLoaded()) {
                            adHelper.getIntersFaceAd().show();
                            Constant.adstype="admob";
                        } else {
                            Constant.adstype="admob";

                        }
                    }
                    else if (Constant.adstype.equalsIgnoreCase("admob")) {
                        if (adHelper.getIntersAdmobAd().isLoaded()) {
                            adHelper.getIntersAdmobAd().show();
                            Constant.adstype="none";
                        } else {
                            Constant.adstype="none";
                        }
                    } else if (Constant.adstype.equalsIgnoreCase("none")) {
                        adHelper.initfaceinters(this);
                        faceInters();
                        Constant.adstype="face";



                    }


                }
            }
        }

    }

    //face inters
    private void faceInters() {
        // Only errors are acted on, by logging the message; the other callbacks are left empty.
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

    //admob inters
    private void admobInters() {
        // Logs the numeric load-failure code before passing it to the superclass; closing the ad
        // does nothing.
        adHelper.getIntersAdmobAd().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("AdError", String.valueOf(i));
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {

            }
        });
    }
}
