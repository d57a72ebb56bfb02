/*
 * Holds shared strings as public static fields: preference key names, default ad IDs and texts,
 * and the current ad rotation state. None are final, so any class can reassign them at runtime,
 * and a change is seen everywhere in the process.
 */
package com.pelsara.learnmarketing.common;

public class Constant {



    ////////////// Keys Name  /////////////
    public static String CustomBannerimgUrl="CustomBannerimgUrl";
    public static String CustomBannerClickUrl="CustomBannerClickUrl";
    public static String isCustomBanner="isCustomBanner";

    public static String isNotific_Enable="isNotific_Enable";
    public static String Notific_Days="Notific_Days";
    public static String Notific_Content="Notific_Content";
    public static String Notific_Title="Notific_Title";
    public static String Notific_Ticker="Notific_Ticker";

    public static String isFaceBanner="isFaceBanner";
    public static String FaceBannerId="FaceBannerId" ;
    public static String isAdmobBanner="isAdmobBanner";
    public static String AdmobBannerId="AdmobBannerId";


    /**
     * Key names read through SessionManager. In the code here, isInters is the boolean switch for
     * all interstitial work in DataSetAdapter. AdmobIntersId, FaceIntersId and Face6SecId are
     * string keys whose values are placement IDs.
     */
    public static String isInters="isInters";

    public static String isflurryinters="isflurryinters";
    public static String FaceIntersId="FaceIntersId";
    public static String isFaceInter="isFaceInter";
    public static String AdmobIntersId="AdmobIntersId";
    public static String isAdmobInters="isAdmobInters";
    public static String isExitInters="isExitInters";

    public static String isSplashNative="isSplashNative";
    public static String AdmobNativeAdId="AdmobNativeAdId";

    public static String isFaceListNative="isFaceListNative";
    public static String FaceListNativeAdId="FaceListNativeAdId";

    /**
     * The field is isOnResumeAd but the key string is "isOnResume", so stored data uses the
     * shorter name.
     */
    public static String isOnResumeAd="isOnResume";

    public static String FirebaseAd_Title="FirebaseAd_Title";
    public static String FirebaseAd_Message="FirebaseAd_Message";
    public static String FirebaseAd_Url="FirebaseAd_Url";
    public static String FirebaseAd_Enable="FirebaseAd_Enable";
    public static String FirebaseAd_Yes="FirebaseAd_Yes";
    public static String FirebaseAd_No="FirebaseAd_No";


    public static String FaceSplash1Id="FaceSplash1Id";
    public static String isFaceSplash1="isFaceSplash1";

    public static String AdmobSplash1Id="AdmobSplash1Id";
    public static String isAdmobSplash1="isAdmobSplash1";


    public static String FaceSplash2Id="FaceSplash2Id";
    public static String isFaceSplash2="isFaceSplash2";

    public static String AdmobSplash2Id="AdmobSplash2Id";
    public static String isAdmobSplash2="isAdmobSplash2";


    public static String Face6SecId="Face6SecId";
    public  static  String isFace6SecAd="isFace6SecAd";

    public static String  isFlurrySplash1="isFlurrySplash1";
    public static  String isFlurrySplash2="isFlurrySplash2";

    public static String isApplovinSplash1="isApplovinSplash1";
    public static String isApplovinSplash2="isApplovinSplash2";




    /////// Static AdId and other Details ////////
    public static String staticCustomImgUrl="http://oi63.tinypic.com/f3uucj.jpg";
    public static String staticCustomClickUrl="https://play.google.com/store/apps/details?id=com.rnr.videodownloader";

    public static String staticNotificatioTitle="GIF for Instagram Story";
    public static String staticNotificatioContent="The most popular and trending GIF archive to post on Instagram";
    public static String staticNotificatioTicker="GIF for Instagram Story";

    /**
     * Defaults passed as the second argument to SessionManager.getString. Here
     * staticAdmobSplashInterid and staticFaceSplashInterid back the interstitial IDs in AdHelper
     * and DataSetAdapter, and staticFace6secid backs initface.
     */
    public static String staticFaceBannerid="YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String staticFaceSplashInterid="YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String staticAdmobBannerid="YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String staticAdmobSplashInterid="YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String staticAdmobNativeSplash2id="YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    public static String staticFirebaseTitle="Free Video Downloader!!";
    public static String staticFirebaseMsg="Download any Video You Like!!";
    public static String staticFirebaseUrl="https://play.google.com/store/apps/details?id=video.saveplayer.new201717";

    public static String staticFace6secid="YOUR_FACEBOOK_6SEC_PLACEMENT_ID";
    public static String staticAdmobSplash1id="YOUR_ADMOB_SPLASH1_AD_UNIT_ID";
    public static String staticAdmobSplash2id="YOUR_ADMOB_SPLASH2_AD_UNIT_ID";

    /**
     * Rotation state for DataSetAdapter.menuAds, cycling "admob", "none", "face" and back.
     * Starting at "admob" means the first enabled tap in a fresh process tries AdMob. Matching
     * ignores case.
     */
    public static String adstype="admob";
}
