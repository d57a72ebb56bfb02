/*
 * Robolectric tests of two small helpers. AdRobo loads AdMob and Facebook ads and reports
 * completion once the networks it was asked for have finished. SessionManager parses stored
 * strings into booleans and ints.
 */
package com.pelsara.learnmarketing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelsara.learnmarketing.helper.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void adRoboCompletesOnceEveryChosenNetworkHasFinished() {
        // A plain Activity, with none of the app's screens, is enough to host the ad loads.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        AdRobo.OnAdRoboListener done = new AdRobo.OnAdRoboListener() {
            @Override
            public void onAdTaskComplete() {
                events.add("complete");
            }
        };

        new AdRobo(activity, false, false, done).loadAd("", "");
        // With neither network chosen, loadAd completes at once with empty ids, without any looper
        // idle.
        assertEquals(List.of("complete"), events);

        events.clear();
        AdRobo both = new AdRobo(activity, true, true, done);
        // A dynamic proxy implements every OnAdListener method by recording its name, so the order
        // of callbacks can be compared. The ternary only turns add's boolean into the null a void
        // method returns.
        both.setOnAdListener((OnAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnAdListener.class}, (proxy, method, args) -> events.add(method.getName()) ? null : null));
        both.loadAd("admob-id", "facebook-id");
        // With networks chosen, nothing is reported synchronously.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // In the test environment both loads fail. Completion is reported after AdMob's failure
        // and before Facebook's error callback.
        assertEquals(List.of("onAdMobFail", "complete", "onFaceError"), events);

        both.showAdMob();
        both.showFacebookAd();
        // Showing after failed loads reports each network as not available, AdMob first.
        assertEquals(List.of("adMobNotAvailable", "faceNotAvialable"), events.subList(events.size() - 2, events.size()));

        // Built by name, it has no completion listener: finishing both sides reports to no one.
        new AdRobo(activity, "admob").loadAd("", "");
        // The test passes as long as this runs without throwing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sessionManagerParsesItsStoredStrings() {
        final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertFalse(session.getBoolean("absent"));
        // A missing key reads as false or 0.
        assertEquals(0, session.getInteger("absent"));
        session.setString("flag", "TRUE");
        // Booleans parse without regard to case, and any text other than true reads as false.
        assertTrue(session.getBoolean("flag"));
        session.setString("flag", "yes");
        assertFalse(session.getBoolean("flag"));
        session.setString("number", "7");
        assertEquals(7, session.getInteger("number"));
        session.setString("number", "");
        // An empty stored string is not read as 0: getInteger throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> session.getInteger("number"));
    }
}
