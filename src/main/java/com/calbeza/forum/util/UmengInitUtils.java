/*
 * Stores the push service's user settings in shared preferences and handles incoming pushes.
 * enableNotification writes the "open_umeng_push" flag that PushMessageHandler checks for each
 * push. setSilent and isSilent write and read the silent flag that decides the notification's
 * sound and vibration. For each allowed push the handler ensures the channel exists, posts a
 * notification that opens the main tab screen, and posts a UmengDialogEvent with the message on
 * the app bus.
 */
package com.calbeza.forum.util;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.event.UmengDialogEvent;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * The push service's settings: notifications on or off, and silent (no sound or vibration); and
 * the handler of the pushes that arrive.
 */
public class UmengInitUtils {

    private static final String KEY_SILENT = "push_silent";

    public static PushAgent getmPushAgent(Application application) {
        return PushAgent.getInstance(application);
    }

    /**
     * Switches push notifications on or off; the choice is kept (SP "open_umeng_push") and the
     * notifications of incoming pushes follow it.
     */
    public static void enableNotification(boolean enable) {
        // The handler reads this key with a default of true, so pushes are shown until the user
        // switches them off.
        SpUtils.getInstance().putBoolean("open_umeng_push", enable);
    }

    /** Silent pushes play no sound and do not vibrate; the choice is kept. */
    public static void setSilent(boolean silent) {
        SpUtils.getInstance().putBoolean(KEY_SILENT, silent);
    }

    public static boolean isSilent() {
        return SpUtils.getInstance().getBoolean(KEY_SILENT, false);
    }

    /**
     * Receives the pushes: unless push notifications are switched off, a push is notified (a tap brings the main
     * screen to the front) and handed to the main screen, which offers on its next resume to open what the push's
     * type code names.
     */
    public static class PushMessageHandler extends UmengMessageHandler {
        @Override
        public void dealWithNotificationMessage(Context context, UMessage message) {
            // With pushes switched off the message is dropped here, and neither a notification nor
            // the bus event is produced.
            if (!SpUtils.getInstance().getBoolean("open_umeng_push", true)) {
                return;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26, and the app's channel is created just once, on the
            // first push that finds it missing.
            if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(AppConfig.NOTIFICATION_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(AppConfig.NOTIFICATION_CHANNEL_ID,
                        AppConfig.NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
            }
            // The time is taken modulo Integer.MAX_VALUE, so the id is a non-negative int that
            // differs between pushes. It is also the PendingIntent request code, so each
            // notification keeps its own intent instead of replacing an earlier one.
            int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
            // The flag is required because the activity may be started from a context that is not
            // an activity.
            Intent intent = new Intent(context, MainTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, AppConfig.NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(message.title)
                    .setContentText(message.text)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE));
            // Silent notifications have no sound or vibration; otherwise the system default sound,
            // vibration and lights are used.
            if (isSilent()) {
                builder.setSilent(true);
            } else {
                builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            }
            manager.notify(id, builder.build());
            // The bus event is posted after the notification, and only for pushes that passed the
            // switch check.
            MyApplication.getBus().post(new UmengDialogEvent(message));
        }
    }
}
