/*
 * Chat helpers. isNetWorkConnected asks the connectivity service for an active connected network.
 * checkLimitMessage reads a message's minimum app version from its ext and compares it, through
 * isNewer, with AppConfig.QUADALIO_VERSIOCODE, dotted part by dotted part. sendText builds a text
 * chat message carrying the sender's name, face and uid, marks it as a greeting and sends it.
 */
package com.calbeza.forum.easemob.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.pai.PaiChatEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;

/** Chat helpers of the Easemob mode. */
public class EaseCommonUtils {

    private EaseCommonUtils() {
    }

    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether a message needs a newer app than this one: its ext names the lowest version that
     * shows it ("limitedVersion", e.g. "5.6.0"); such a message shows as its "limitedStr".
     */
    public static boolean checkLimitMessage(EMMessage message) {
        // A missing attribute gives "", which isNewer treats as no limit.
        return message != null && isNewer(message.getStringAttribute("limitedVersion", ""));
    }

    public static boolean checkLimitMessage(QfMessage message) {
        return message != null && message.containsKey("limitedVersion") && isNewer(message.getStringExt("limitedVersion"));
    }

    /** Whether version is later than this app's version (dotted numbers compared part by part). */
    static boolean isNewer(String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // Missing parts count as 0: "5.6" against "5.6.0" is equal, so false; "5.6.0" against
        // "5.5.12" stops at 6 > 5, so true.
        String[] wanted = version.trim().split("\\.");
        String[] mine = AppConfig.QUADALIO_VERSIOCODE.split("\\.");
        for (int i = 0; i < Math.max(wanted.length, mine.length); i++) {
            int a = i < wanted.length ? parse(wanted[i]) : 0;
            int b = i < mine.length ? parse(mine[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            // Non-digits are stripped, so "3-beta" is 3; an empty or overflowing part throws and
            // counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sends the greeting the server made for a "say hi" (text to data's uid) as a chat message. */
    public static void sendText(PaiChatEntity.PaiChatData data) {
        // Skips when there is no text, no target uid or no chat client context.
        if (data == null || TextUtils.isEmpty(data.getMessage()) || TextUtils.isEmpty(data.getUid())
                || EMClient.getInstance().getContext() == null) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(data.getMessage()));
        message.setTo(data.getUid());
        // Concatenating with "" gives the text "null" for a null value, so the attribute is always
        // set.
        message.setAttribute("from", "" + UserDataUtils.getInstance().getUserName());
        message.setAttribute("fheadimg", "" + UserDataUtils.getInstance().getFaceurl());
        message.setAttribute("fromid", "" + UserDataUtils.getInstance().getUid());
        // Marks the message as a greeting.
        message.setAttribute("say_hi", 1);
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
