/*
 * Robolectric tests of the app's start. The launcher screen fetches remote settings, copies them
 * into SessionManager and into a reminder preferences file named by FirstActivity.PREFS, then
 * opens the accept screen and finishes itself. Other tests cover the reminder flags on first and
 * later launches, a native install ad without a star rating, the AppLovin splash switches, the
 * offline dialog and a fetch whose source file cannot be read. Settings come from StartApp.serve,
 * which writes the sample parameters plus any key=value overrides to a temporary file and points
 * the fetch at it.
 */
package com.pelsara.learnmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.pelsara.learnmarketing.activity.FirstActivity;
import com.pelsara.learnmarketing.activity.SecondAcitivity;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.common.RemoteConfig;
import com.pelsara.learnmarketing.helper.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void storesTheFetchedSettingsAndOpensTheAcceptScreen() throws Exception {
        StartApp.serve();
        Activity first = StartApp.launch();
        Activity second = StartApp.follow(first);
        SessionManager session = new SessionManager(first);
        // These values come from the sample parameters file alone: reminders on every 3 days, the
        // app's title, and an AdMob interstitial id.
        assertTrue(session.getBoolean(Constant.isNotific_Enable));
        assertEquals(3, session.getInteger(Constant.Notific_Days));
        assertEquals("Learn Marketing", session.getString(Constant.Notific_Title, ""));
        assertEquals("sample-admob-inter", session.getString(Constant.AdmobIntersId, ""));
        assertEquals(SecondAcitivity.class, second.getClass());
        // The launcher finishes itself after starting the accept screen, so back does not return
        // to it.
        assertTrue(first.isFinishing());
    }

    @Test
    public void firstLaunchCopiesTheFetchedReminderSettings() throws Exception {
        StartApp.serve("Notific_Enable=true", "Notific_Days=2");
        Activity first = StartApp.launch();
        // Idling runs the work posted to the main looper, so the reminder preferences are written
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = first.getSharedPreferences(FirstActivity.PREFS, Context.MODE_PRIVATE);
        // enabled and days match the two overrides. The ticker is not among the overrides.
        assertTrue(prefs.getBoolean("enabled", false));
        assertEquals(2, prefs.getInt("days", 0));
        assertEquals("Time for a lesson", prefs.getString("ticker", ""));
    }

    @Test
    public void remindersSwitchedBackOnAreEnabledAgain() throws Exception {
        // A stored lastRun marks a launch that is not the first, and enabled=false says reminders
        // were off. The fetched Notific_Enable=true must still turn them back on.
        RuntimeEnvironment.getApplication().getSharedPreferences(FirstActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enabled", false).putLong("lastRun", 1L).commit();
        StartApp.serve("Notific_Enable=true");
        Activity first = StartApp.launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.getSharedPreferences(FirstActivity.PREFS, Context.MODE_PRIVATE).getBoolean("enabled", false));
    }

    @Test
    public void aNativeAdWithoutStarsFillsTheAcceptScreen() throws Exception {
        StartApp.serve();
        SecondAcitivity second = (SecondAcitivity) StartApp.follow(StartApp.launch());
        // Calls the screen's native-ad handler directly with a stub ad, so no ad network is
        // involved.
        second.onFetchNative(new NativeAppInstallAd() {
            public CharSequence getHeadline() { return "Headline"; }
            public Image getIcon() {
                return new Image() {
                    public Drawable getDrawable() { return new ColorDrawable(Color.BLUE); }
                };
            }
            // A null rating is the case under test: the headline must still be filled in and the
            // ad view shown.
            public Double getStarRating() { return null; }
            public CharSequence getBody() { return "Body"; }
            public CharSequence getPrice() { return "Free"; }
            public CharSequence getStore() { return "Store"; }
            public CharSequence getCallToAction() { return "Install"; }
        }, true);
        assertEquals("Headline", ((TextView) second.findViewById(R.id.appinstall_headline)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.native_admob_view).getVisibility());
    }

    @Test
    public void remindersOffAndAppLovinSplashesStillReachTheCourseTabs() throws Exception {
        // Reminders are off and both AppLovin splash switches are on. toMain's own checks prove
        // that the accept screen and the tabs are still reached.
        StartApp.serve("Notific_Enable=false", "applovinSplash1=true", "applovinSplash2=true");
        Context main = StartApp.toMain();
        // The read defaults to true, so reading false proves the file was written with reminders
        // off.
        assertFalse(main.getSharedPreferences(FirstActivity.PREFS, Context.MODE_PRIVATE).getBoolean("enabled", true));
    }

    @Test
    public void offlineShowsTheDialogWhoseOkClosesTheScreen() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the app treats the device as offline and shows the dialog
        // instead of going on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity first = StartApp.launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You must have internet connection to continue to courses!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        // OK only closes the screen: no other screen is started.
        assertEquals(null, shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void aFailedFetchIsReportedAndStoresNothing() throws Exception {
        // Names a source file that does not exist, so the fetch fails.
        System.setProperty("remoteconfig.file", "no/such/file");
        Context context = RuntimeEnvironment.getApplication();
        // The key placed here is the one checked at the end, to show that a failed fetch stores
        // nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("someKey", "someParam");
        final List<Boolean> results = new ArrayList<>();
        new RemoteConfig(context, map, new RemoteConfig.onCompleteListener() {
            @Override
            public void isSuccessful(boolean isComplete) {
                results.add(isComplete);
            }
        });
        // Runs whatever the fetch posted to the main looper, so the listener has been called
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        // Exactly one call, and it reports failure.
        assertFalse(results.get(0));
        assertEquals("none", new SessionManager(context).getString("someKey", "none"));
    }
}
