/*
 * Shows a certificate layout with the name passed in the intent, renders that layout into a PNG in
 * the public Pictures directory, and then lets the user send the image to the intent's email
 * address. onCreate posts the createImage task so it runs after layout, and saveBitMap hands the
 * drawing and the file write to the UI thread. onPostExecute reveals the send button, but its
 * click handler is attached only once the media scanner returns a content Uri. Each send also
 * advances an interstitial rotation kept in the static Constant.adstype, while three banner slots
 * are filled from stored flags and ids.
 */
package com.pelsara.learnmarketing.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.common.AdHelper;
import com.pelsara.learnmarketing.common.BannerAds;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.helper.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("DefaultFileTemplate")
public class GenerateActivity extends AppCompatActivity {

    private TextView txt_name;
    private Button btn_send;
    private LinearLayout certificate;
    /**
     * Read from the launching intent's "name" and "email" extras. email becomes the only recipient
     * of the send intent.
     */
    private String name, email;
    private SessionManager sessionManager;
    private AdHelper adHelper;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);

        sessionManager = new SessionManager(this);
        adHelper = new AdHelper();

        // Interstitials are set up only when enabled and when both ids are non-null, each id
        // falling back to its static default. The same test guards menuAds.
        if (sessionManager.getBoolean(Constant.isInters) && sessionManager.getString(Constant.AdmobIntersId, Constant.staticAdmobSplashInterid) != null && sessionManager.getString(Constant.FaceIntersId, Constant.staticFaceSplashInterid) != null) {
            adHelper.initadmobinters(this);
            adHelper.initfaceinters(this);
            faceInters();
        }
        name = getIntent().getStringExtra("name");
        email = getIntent().getStringExtra("email");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Generate Certificate");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        bannerAd();
        initUI();
        txt_name.setText(name);
        // Started once the certificate view is laid out, because the task draws it.
        certificate.post(new Runnable() {
            @Override
            public void run() {
                new createImage().execute();
            }
        });
    }

    /**
     * Each banner kind is enabled by its own stored flag and drawn into its own container, with
     * the static ids and URLs as fallbacks.
     */
    private void bannerAd() {
        BannerAds bannerAds = new BannerAds(this);
        bannerAds.adMob(sessionManager.getBoolean(Constant.isAdmobBanner), sessionManager.getString(Constant.AdmobBannerId, Constant.staticAdmobBannerid), R.id.genrate_banner_container);

        bannerAds.ourbanner(sessionManager.getBoolean(Constant.isCustomBanner), sessionManager.getString(Constant.CustomBannerimgUrl, Constant.staticCustomImgUrl), sessionManager.getString(Constant.CustomBannerClickUrl, Constant.staticCustomClickUrl), R.id.generate_bottom_banner);

        bannerAds.facebanner(sessionManager.getBoolean(Constant.isFaceBanner), sessionManager.getString(Constant.FaceBannerId, Constant.staticFaceBannerid), R.id.generate_face_container);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back button, and the call to super still
        // follows.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initUI() {
        txt_name = findViewById(R.id.txt_name);
        btn_send = findViewById(R.id.btn_sendit);
        certificate = findViewById(R.id.linearCertificate);
    }

    @SuppressLint("StaticFieldLeak")
    class createImage extends AsyncTask<Void, String, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(Void... voids) {
            return saveBitMap(GenerateActivity.this, certificate);
        }

        @Override
        protected void onPostExecute(File file) {
            // no file when the picture directory could not be created or the image not written
            if (file == null || !file.exists()) {
                super.onPostExecute(file);
                return;
            }
            // The button becomes visible at once, but its click handler is set only after the scan
            // below reports a Uri, so a tap before then finds no listener set by this code.
            btn_send.setVisibility(View.VISIBLE);
            MediaScannerConnection.scanFile(GenerateActivity.this,
                    new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, final Uri uri) {

                            btn_send.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Builds an ACTION_SEND restricted to the package given to
                                    // setPackage and addressed to the single email from the
                                    // intent, attaches the scanned content Uri as the PNG, and
                                    // wraps it in a chooser. menuAds then runs, so each send
                                    // advances the ad rotation by one step.
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setPackage("com.google.android.gm");
                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Certificate For Facebook");
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.setType("image/png");
                                    startActivity(Intent.createChooser(intent, "Share you on the jobing"));
                                    menuAds();


                                }
                            });


                        }
                    });


            super.onPostExecute(file);


        }
    }


    // generate image file
    @SuppressLint("LogNotTimber")
    private File saveBitMap(Context context, View drawView) {
        // Uses a fixed folder under the public Pictures directory. If the folder is missing and
        // mkdirs fails, null is returned and onPostExecute stops early.
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Handcare");
        if (!pictureFileDir.exists()) {
            if (!pictureFileDir.mkdirs()) {
                Log.i("ATG", "Can't create directory to save the image");
                return null;
            }
        }
        // The file name is fixed, so each generated certificate overwrites the previous one.
        // createNewFile returns false for an existing file, and FileOutputStream then truncates
        // it.
        String filename = pictureFileDir.getPath() + File.separator + "Certificate.png";
        final File pictureFile = new File(filename);
        // Drawing the view must happen on the UI thread, so the bitmap capture and the write are
        // posted there, ahead of onPostExecute. A failed write deletes the file.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapFromView(drawView);
                try {
                    pictureFile.createNewFile();
                    try (FileOutputStream oStream = new FileOutputStream(pictureFile)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
                        oStream.flush();
                    }
                } catch (IOException e) {
                    pictureFile.delete();
                    e.printStackTrace();
                    Log.i("TAG", "There was an issue saving the image.");
                }
                scanGallery(context, pictureFile.getAbsolutePath());
            }
        });


        return pictureFile;
    }

    /**
     * Makes an ARGB_8888 bitmap the size of the view. Bitmap.createBitmap throws when the width or
     * height is 0, which is why the task waits for layout. A missing background is replaced by
     * white, so the PNG has no transparent areas behind the content.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    // used for scanning gallery
    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps a three-state rotation kept in Constant.adstype, compared ignoring case. "face" shows
     * the Facebook interstitial if loaded and prepares AdMob, "admob" shows the AdMob one if
     * loaded, and "none" reloads the Facebook ad. Each state moves on whether or not an ad was
     * shown, so three sends starting from "face" pass through "admob" and "none" and return to
     * "face". Any other value leaves the rotation unchanged.
     */
    private void menuAds() {
        if (sessionManager.getBoolean(Constant.isInters) && sessionManager.getString(Constant.AdmobIntersId, Constant.staticAdmobSplashInterid) != null && sessionManager.getString(Constant.FaceIntersId, Constant.staticFaceSplashInterid) != null) {
            if (Constant.adstype.equalsIgnoreCase("face")) {

                // Prepares the AdMob interstitial and its listener so it can be ready when the
                // next send reaches the "admob" state.
                adHelper.initadmobinters(this);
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

                // Creates the Facebook interstitial again with its listener, so the next send, in
                // the "face" state, has a fresh ad to check.
                adHelper.initfaceinters(this);
                faceInters();

                Constant.adstype = "face";

            }
        }
    }

    /**
     * Every caller runs initfaceinters first. This then attaches a listener to the ad that
     * getIntersFaceAd returns, and only errors are acted on, by logging their message.
     */
    private void faceInters() {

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

    /**
     * Attached right after initadmobinters in menuAds. It logs the AdMob error code on a failed
     * load and otherwise defers to AdListener's own behaviour.
     */
    private void admobInters() {

        adHelper.getIntersAdmobAd().setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                Log.e("AdError", String.valueOf(errorCode));

                super.onAdFailedToLoad(errorCode);
            }
        });

    }


}
