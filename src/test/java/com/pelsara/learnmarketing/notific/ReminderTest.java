/*
 * Robolectric tests for the lesson reminder. Each test writes reminder settings into
 * FirstActivity.PREFS, then runs either NotificService's work or CheckRecentRun's creation. It
 * then inspects the shadowed NotificationManager and AlarmManager. A posted reminder must carry
 * the stored title and text and open FirstActivity, and in every test the next alarm must target
 * CheckRecentRun more than a day ahead. Ringtone lookups go through the Ringtones shadow, whose
 * counter lets a test check that no sound was requested.
 */
package com.pelsara.learnmarketing.notific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.pelsara.learnmarketing.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReminderTest.Ringtones.class)
public class ReminderTest {

    /**
     * The host's ringtones: counts each one asked for, and has none.
     */
    @Implements(RingtoneManager.class)
    public static class Ringtones {
        /**
         * Static, so it is shared across calls; a test that asserts a count resets it first.
         */
        static int asked;

        @Implementation
        protected static Ringtone getRingtone(Context context, Uri ringtoneUri) {
            asked++;
            return null;
        }
    }

    private static final long DAY = 86400000L;

    private final Context context = RuntimeEnvironment.getApplication();

    private void settings(boolean enabled, long lastRunDaysAgo) {
        context.getSharedPreferences(FirstActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enabled", enabled)
                .putLong("lastRun", System.currentTimeMillis() - lastRunDaysAgo * DAY - 60000)
                .putInt("days", 2)
                .putString("title", "Learn Marketing")
                .putString("content", "A new lesson is waiting for you")
                .putString("ticker", "Time for a lesson")
                .commit();
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private void assertReminderAndNextCheck() {
        List<Notification> posted = posted();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("Learn Marketing", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new lesson is waiting for you", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent's saved Intent must name FirstActivity, so tapping the reminder opens
        // that screen.
        assertEquals(FirstActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNextCheck();
    }

    private void assertNextCheck() {
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(CheckRecentRun.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The alarm must fall after now plus 86,400,000 ms, so an immediate or same-day reschedule
        // fails.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + DAY);
    }

    @Test
    public void aDueReminderIsPostedAndTheNextCheckSet() {
        settings(true, 3);
        // Calls onHandleWork directly, with an empty Intent, on a created service, so the check
        // runs synchronously instead of being enqueued.
        Robolectric.buildService(NotificService.class).create().get().onHandleWork(new Intent());
        assertReminderAndNextCheck();
    }

    @Test
    public void aRecentRunPostsNothingButSetsTheNextCheck() {
        settings(true, 1);
        // Reset because the counter is static and earlier tests may have raised it.
        Ringtones.asked = 0;
        Robolectric.buildService(NotificService.class).create().get().onHandleWork(new Intent());
        assertTrue(posted().isEmpty());
        assertEquals("no sound", 0, Ringtones.asked);
        assertNextCheck();
    }

    @Test
    public void theAlarmsCheckPostsADueReminder() {
        settings(true, 3);
        // Only creation is driven here, so the assertions rely on CheckRecentRun doing its check
        // during onCreate.
        Robolectric.buildService(CheckRecentRun.class).create();
        assertReminderAndNextCheck();
    }

    @Test
    public void disabledRemindersPostNothingButKeepTheNextCheck() {
        settings(false, 3);
        Robolectric.buildService(CheckRecentRun.class).create();
        assertTrue(posted().isEmpty());
        assertNextCheck();
    }
}
