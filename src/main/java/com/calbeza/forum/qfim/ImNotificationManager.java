/*
 * Turns an incoming chat message into a system notification in the chat channel, after filtering
 * out the cases that must stay quiet. handleNewMessage posts the notification and appends its id
 * to the application-wide list from MyApplication. removeAllNotification cancels every id in that
 * list and then empties it, so that list is the only state the two share. The single instance is
 * reached through INSTANCE.
 */
package com.calbeza.forum.qfim;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.util.UmengInitUtils;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.utilslibrary.ApplicationUtils;
import com.quadalio.qfim.core.ImCore;

/**
 * Notifies chat messages that arrive while the app is in the background; a tap opens the message
 * tab. The notifications go when the app comes to the front.
 */
public class ImNotificationManager {

    public static final ImNotificationManager INSTANCE = new ImNotificationManager();

    /**
     * The chat_type value of a group message; only such messages have their recipient checked for
     * a muted group.
     */
    private static final int GROUP_CHAT = 2;

    private ImNotificationManager() {
    }

    /** Notifies the message, unless the app is in front or the message's group is muted. */
    public void handleNewMessage(QfMessage message) {
        Context context = ApplicationUtils.getApp();
        // && binds tighter than ||, so this returns on a null context or message, or when at least
        // one activity exists and the top one holds window focus.
        if (context == null || message == null || ApplicationUtils.getActivitySize() > 0 && isForeground()) {
            return;
        }
        if (message.getChat_type() == GROUP_CHAT && ImCore.INSTANCE.isGroupMute(message.getTo())) {
            return;
        }
        if (com.calbeza.forum.util.ChatUtils.isInBlackList(message.getFrom())) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist only from API 26. The channel is created on the first message, and later
        // calls find it by id and skip creation.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(AppConfig.CHAT_CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(AppConfig.CHAT_CHANNEL_ID, AppConfig.CHAT_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(AppConfig.CHAT_CHANNEL_DESCRIPTION);
            manager.createNotificationChannel(channel);
        }
        // The sender's nickname from the message extras becomes the title; an empty or missing
        // nickname falls back to the app name.
        String nickname = message.getStringExt("from_nickname");
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.putExtra("pushMsg", "message");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Reduces the long send time into int range, e.g. 3000000000 % 2147483647 = 852516353. The
        // same id is the notification id and the PendingIntent request code, so two messages with
        // equal send times replace each other.
        int id = (int) (message.getSend_time() % Integer.MAX_VALUE);
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent; FLAG_IMMUTABLE is
        // required for apps targeting API 31 or later.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, AppConfig.CHAT_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(TextUtils.isEmpty(nickname) ? context.getString(R.string.app_name) : nickname)
                .setContentText(summary(message))
                .setAutoCancel(true)
                .setWhen(message.getSend_time())
                .setContentIntent(pending);
        // Silent mode posts without sound or vibration; otherwise the default sound, vibration and
        // lights apply.
        if (UmengInitUtils.isSilent()) {
            builder.setSilent(true);
        } else {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        }
        manager.notify(id, builder.build());
        // Recording the id lets removeAllNotification cancel what was posted here.
        MyApplication.getNotificationIdList().add(id);
    }

    private boolean isForeground() {
        return ApplicationUtils.getTopActivity() != null && ApplicationUtils.getTopActivity().hasWindowFocus();
    }

    private String summary(QfMessage message) {
        // A text message shows its own content. Every other type shows a fixed bracketed label,
        // and unknown types share one catch-all label.
        switch (message.getType()) {
            case QfMessage.TYPE_TEXT:
                return message.getContent();
            case QfMessage.TYPE_IMAGE:
                return "[图片]";
            case QfMessage.TYPE_VOICE:
                return "[语音]";
            case QfMessage.TYPE_VIDEO:
                return "[视频]";
            case QfMessage.TYPE_LOCATION:
                return "[位置]";
            default:
                return "[消息]";
        }
    }

    /** Removes the chat notifications shown so far. */
    public void removeAllNotification() {
        Context context = ApplicationUtils.getApp();
        // With no context, this returns before the loop and leaves the id list as it was.
        NotificationManager manager = context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (Integer id : MyApplication.getNotificationIdList()) {
            manager.cancel(id);
        }
        MyApplication.getNotificationIdList().clear();
    }
}
