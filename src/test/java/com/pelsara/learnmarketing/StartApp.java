package com.pelsara.learnmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.pelsara.learnmarketing.activity.FirstActivity;
import com.pelsara.learnmarketing.activity.MainActivity;
import com.pelsara.learnmarketing.activity.SecondAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start under Robolectric: launches the launcher activity with the parameters that the
 * system property remoteconfig.file names and, playing the host, builds each screen that the app
 * starts from its Intent until MainActivity shows, printing each screen and the course tab titles.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs the main looper as the host does until the screen starts another, then builds that one.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        for (int i = 0; i < 60; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                return show(Robolectric.buildActivity(screen, next).setup().get());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
    }

    private static Activity show(Activity screen) {
        System.out.println(screen.getClass().getSimpleName());
        return screen;
    }

    public static Activity launch() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", launcher);
        assertEquals(FirstActivity.class.getName(), launcher.getComponent().getClassName());
        return show(Robolectric.buildActivity(FirstActivity.class, launcher).setup().get());
    }

    @Test
    public void startsAtTheLauncherAndFollowsToTheCourseTabs() throws Exception {
        Activity second = follow(launch());
        assertEquals(SecondAcitivity.class, second.getClass());
        shadowOf(Looper.getMainLooper()).idle();
        View accept = second.findViewById(R.id.btn_accept);
        assertEquals(View.VISIBLE, accept.getVisibility());
        System.out.println("(tap on Accept)");
        accept.performClick();
        Activity main = follow(second);
        assertEquals(MainActivity.class, main.getClass());
        TabLayout tabs = main.findViewById(R.id.tablayout);
        String[] titles = {"Account", "Marketing", "Features", "Business"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            System.out.println("  tab: " + tabs.getTabAt(i).getText());
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
