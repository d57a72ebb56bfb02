/*
 * Creates AdMob and Facebook interstitials, starts loading them, and hands them out through
 * getters so callers can check and show them. Each init method reads its placement ID from
 * SessionManager with a default from Constant, replaces the previous ad object and starts its
 * load. A getter returns null until its matching init method has run. The instance field only gets
 * a second AdHelper that receives the context; the ads live on this object.
 */
package com.pelsara.learnmarketing.common;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelsara.learnmarketing.helper.SessionManager;

public class AdHelper {
    public AdHelper instance;
    private Context context;
    private SessionManager sessionManager;
    private InterstitialAd mAdmobInterstitialAd;
    private com.facebook.ads.InterstitialAd mFaceIntesInterstitialAd;
    private com.facebook.ads.InterstitialAd mFaceIntesInterstitialAd1;
    private InterstitialAd mFirstInterstitialAd;
    private InterstitialAd mSecondInterstitialAd;


    public void initadmobinters(Context context1) {
        if(instance==null)
            instance= new AdHelper();

        sessionManager=new SessionManager(context1);
        instance.context=context1;
        // Each call replaces the previous AdMob ad, so only references fetched through the getter
        // after this point see the new one.
        mAdmobInterstitialAd= new InterstitialAd(context1);
        mAdmobInterstitialAd.setAdUnitId(sessionManager.getString(Constant.AdmobIntersId,Constant.staticAdmobSplashInterid));
        requestInterstitial();
    }

    public void initfaceinters(Context context1) {
        if(instance==null)
            instance= new AdHelper();

        sessionManager=new SessionManager(context1);
        instance.context=context1;
        // The Facebook constructor takes the placement ID directly, and loadAd starts the fetch
        // right away.
        mFaceIntesInterstitialAd= new com.facebook.ads.InterstitialAd(instance.context, sessionManager.getString(Constant.FaceIntersId, Constant.staticFaceSplashInterid));
        mFaceIntesInterstitialAd.loadAd();
    }

    public void initface(Context context1) {
        if(instance==null)
            instance= new AdHelper();

        sessionManager=new SessionManager(context1);
        instance.context=context1;
        mFaceIntesInterstitialAd1= new com.facebook.ads.InterstitialAd(instance.context, sessionManager.getString(Constant.Face6SecId, Constant.staticFace6secid));
        // new Handler() binds to the calling thread's Looper, so initface needs a thread that has
        // one, such as the main thread; the load starts 5000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mFaceIntesInterstitialAd1.loadAd();
            }
        }, 5000);
    }

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmobInterstitialAd.loadAd(adRequest);
    }
    public InterstitialAd getIntersAdmobAd(){
        return mAdmobInterstitialAd;
    }
    public com.facebook.ads.InterstitialAd getIntersFaceAd(){
        return mFaceIntesInterstitialAd;
    }
    public com.facebook.ads.InterstitialAd getFaceAd(){
        return mFaceIntesInterstitialAd1;
    }


}
