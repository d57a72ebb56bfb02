/*
 * Runs once each time it is started: it reads the reminder text and interval from the app's
 * private preferences, and posts a notification if the stored last-run time is older than the
 * interval. It then re-arms an alarm that starts this same service after the interval and stops
 * itself. onCreate does all the work, so it must fill the fields and the static delay before
 * setAlarm and sendNotification read them. Binding is not offered.
 */
package com.pelsara.learnmarketing.notific;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.activity.FirstActivity;

public class CheckRecentRun extends Service {
    // Debug
    private static final String TAG = "CheckRecentPlay";

    // Settings
    private static Long MILLISECS_PER_DAY = (long) 86400000;
    private static Long MILLISECS_PER_MIN = (long) 60000;
    /**
     * Reminder interval in days; onCreate raises a stored 0 to 1 so the alarm is never armed with
     * zero delay.
     */
    private int days = 1;
    // the delay until the next check
    private static long delay = MILLISECS_PER_DAY * 3;
    private String content;
    private String ticker;
    private String title;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.v(TAG, "Service started");

        SharedPreferences settings = getSharedPreferences(FirstActivity.PREFS, MODE_PRIVATE);
        content = settings.getString("content", "");
        ticker = settings.getString("ticker", "");
        title = settings.getString("title", "");
        // Defaults to 3 when nothing is stored; e.g. 3 days gives delay = 3 × 86,400,000 =
        // 259,200,000 ms.
        days = settings.getInt("days", 3);
        if (days == 0) {
            days = 1;
        }
        delay = MILLISECS_PER_DAY * days;

        System.out.println("DAYSNOTIF::" + days);
        final boolean enabled = settings.getBoolean("enabled", true);

        if (enabled) {
            // A missing lastRun reads as Long.MAX_VALUE, which is never below now minus delay, so
            // nothing is posted until a run time has been stored.
            final long lastRun = settings.getLong("lastRun", Long.MAX_VALUE);

            if (lastRun < System.currentTimeMillis() - delay) {
                sendNotification();
            }
        } else {
            Log.i(TAG, "Notifications are disabled");
        }

        // Re-armed even when notifications are disabled, so the check keeps recurring and picks up
        // a later change of the flag.
        setAlarm();

        Log.v(TAG, "Service stopped");
        stopSelf();
    }

    public void setAlarm() {
        Intent myIntent = new Intent(this, CheckRecentRun.class);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code and target,
        // so only the newest alarm starts the service.
        PendingIntent pendingIntent = PendingIntent.getService(this, 131313, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);

        Log.v(TAG, "Alarm set");
    }

    public void sendNotification() {
        Intent myIntent = new Intent(this, FirstActivity.class);

        Notification noti = new Notification.Builder(this)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 131314, myIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .getNotification();

        NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // A fixed id makes a new reminder replace one still showing instead of adding a second.
        nm.notify(131315, noti);

        Log.v(TAG, "Notification sent");
    }

    /**
     * Binding is not supported.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
