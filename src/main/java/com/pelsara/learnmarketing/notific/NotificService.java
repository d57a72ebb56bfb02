/*
 * Does the same reminder check as CheckRecentRun, but as queued JobIntentService work. enqueueWork
 * hands an intent to the job, and onHandleWork reads the reminder text and interval from the
 * shared preferences. When the stored last-run time is older than the interval, it posts the
 * reminder through NotificationHelper and plays a sound; it then always arms an alarm. That alarm
 * starts CheckRecentRun, not this class, so later checks run in that service. The interval lives
 * in a static field, and setAlarm reads whatever onHandleWork last stored there.
 */
package com.pelsara.learnmarketing.notific;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.activity.FirstActivity;

/**
 * A {@link JobIntentService} that shows the reminder notification when it is due
 * and schedules the next check.
 */
public class NotificService extends JobIntentService {
    // Debug
    private static final String TAG = "CheckRecentPlay";
    /**
     * Channel id read only by createNotificationChannel.
     */
    private static final String CHANNEL_ID = "1001";

    // Settings
    private static Long MILLISECS_PER_DAY = (long) 86400000;
    private static Long MILLISECS_PER_MIN = (long) 60000;
    private int days = 1;
    // the delay until the next check
    private static long delay = MILLISECS_PER_DAY * 3;
    private String content;
    private String ticker;
    private String title;
    /**
     * JobIntentService expects one fixed job id per service class; every enqueue for this class
     * uses 1.
     */
    public static final int JOB_ID = 1;
        private NotificationHelper helper;
        private Intent mainIntent;


    /**
     * Callers enqueue an intent here instead of starting the service directly; onHandleWork does
     * not read the intent's contents.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, NotificService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {

        // The helper and the tap intent are built once per service instance and reused for every
        // piece of work it handles.
        helper = new NotificationHelper(this);
        mainIntent  =new Intent(this, FirstActivity.class);
        super.onCreate();
    }
    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        Log.v(TAG, "Service started");

        SharedPreferences settings = getSharedPreferences(FirstActivity.PREFS, MODE_PRIVATE);
        content = settings.getString("content", "");
        ticker = settings.getString("ticker", "");
        title = settings.getString("title", "");
        days = settings.getInt("days", 3);
        // E.g. days 2 gives delay = 2 × 86,400,000 = 172,800,000 ms, which both the due test and
        // the alarm use.
        delay = MILLISECS_PER_DAY * days;

        System.out.println("DAYSNOTIF::" + days);
        final boolean enabled = settings.getBoolean("enabled", true);

        if (enabled) {
            // A missing lastRun reads as Long.MAX_VALUE, so nothing is posted until a run time has
            // been stored.
            final long lastRun = settings.getLong("lastRun", Long.MAX_VALUE);

            if (lastRun < System.currentTimeMillis() - delay) {
                // The tap intent opens FirstActivity; the false flag and empty string go to
                // NotificationHelper as they stand.
                helper.createNotification(title, content, false, "", mainIntent);
                // The sound plays only with a posted reminder.
                helper.playNotificationSound();
            }
        } else {
            Log.i(TAG, "Notifications are disabled");
        }

        // Armed whether or not a reminder was posted and whether or not notifications are enabled.
        setAlarm();

        Log.v(TAG, "Service stopped");
        stopSelf();
    }

    public void setAlarm() {
        Intent myIntent = new Intent(this, CheckRecentRun.class);
        // Same request code and target as CheckRecentRun.setAlarm, so a call from either class
        // cancels the other's pending alarm intent and only the newest remains.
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
        // Same fixed id as CheckRecentRun, so this reminder replaces one that service posted.
        nm.notify(131315, noti);

        Log.v(TAG, "Notification sent");
    }
    /**
     * Unused
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            // Takes the content last read in onHandleWork, so the description is null if no work
            // has run yet in this instance.
            String description = content;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
