/*
 * Posts a reminder notification under one channel and one fixed id, and separately plays the
 * device's default notification sound, so a caller can post without sound or play the sound alone.
 * createNotification creates the channel first on Android O and later, because posting there needs
 * an existing channel. It then fills a compat builder and posts the notification.
 */
package com.pelsara.learnmarketing.notific;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.pelsara.learnmarketing.R;

/**
 * Posts the reminder notification and plays the default notification sound.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "1001";
    /**
     * Because the id never changes, each new post replaces any notification of this helper still
     * on screen instead of adding another.
     */
    private static final int NOTIFICATION_ID = 131315;
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * ongoing keeps the notification from being swiped away; a non-empty subText is shown under
     * the text.
     */
    public void createNotification(String title, String text, boolean ongoing, String subText, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Below that, the builder's channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // subText must not be null, since isEmpty on null throws. An empty string means the
        // notification has no sub text.
        if (!subText.isEmpty()) {
            builder.setSubText(subText);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Plays nothing where the device has no notification sound.
     */
    public void playNotificationSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null)
            ringtone.play();
    }
}
