package com.pelsara.learnmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelsara.learnmarketing.activity.FirstActivity;
import com.pelsara.learnmarketing.activity.MainActivity;
import com.pelsara.learnmarketing.activity.SecondAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start under Robolectric: launches the launcher activity with the parameters that the
 * system property remoteconfig.file names and, playing the host, builds each screen that the app
 * starts from its Intent until MainActivity shows, printing each screen and the course tab titles.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Whether screens are printed as they show: only the start prints them. */
    static boolean print;

    /**
     * Serves the sample parameters, with the given key=value lines on top, as a fresh "server" file.
     */
    public static void serve(String... overrides) throws IOException {
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get("stubs/remote-config.properties")));
        lines.addAll(Arrays.asList(overrides));
        Files.write(file.toPath(), lines);
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
    }

    /**
     * Runs the main looper as the host does until the screen starts another, then builds that one.
     */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        for (int i = 0; i < 60; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null)
                return open(next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
    }

    /**
     * Builds the screen that a started Intent names, from that Intent.
     */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent next) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return show(Robolectric.buildActivity(screen, next).setup().get());
    }

    private static Activity show(Activity screen) {
        if (print)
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

    /**
     * From the launcher to the course tabs: the user taps Accept once it shows.
     */
    public static MainActivity toMain() throws ClassNotFoundException {
        Activity second = follow(launch());
        assertEquals(SecondAcitivity.class, second.getClass());
        // The splash starts the accept screen once, whichever of its ad paths ends first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(View.GONE, second.findViewById(R.id.native_admob_view).getVisibility());
        View accept = second.findViewById(R.id.btn_accept);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        return (MainActivity) follow(second);
    }

    @Test
    public void startsAtTheLauncherAndFollowsToTheCourseTabs() throws Exception {
        print = true;
        try {
            TabLayout tabs = toMain().findViewById(R.id.tablayout);
            String[] titles = {"Account", "Marketing", "Features", "Business"};
            assertEquals(titles.length, tabs.getTabCount());
            for (int i = 0; i < titles.length; i++) {
                System.out.println("  tab: " + tabs.getTabAt(i).getText());
                assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            }
        } finally {
            print = false;
        }
    }
}
