/*
 * Keeps one process-wide helper for the Easemob chat client. init binds it to the application
 * context once, and starts EMClient only when ChatConfig.IM_MODE selects Easemob. A list of open
 * activities, newest first, is fed by pushActivity and popActivity under the instance lock. logout
 * and updateNickname both skip the client while EMClient reports no context, so they are harmless
 * when the client was never started.
 */
package com.calbeza.forum;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calbeza.forum.easemob.EaseHXSDKModel;
import com.calbeza.forum.easemob.EaseNotifier;
import com.calbeza.forum.easemob.EaseUI;
import com.calbeza.forum.qfim.ChatConfig;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The Easemob chat (ChatConfig.IM_MODE 1): starts its client, keeps the screens that are open (no
 * notification is needed for a message while one is), and holds the chat settings and notifier.
 */
public class EaseHXSDKHelper {

    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking
     * of its own.
     */
    private static final EaseHXSDKHelper INSTANCE = new EaseHXSDKHelper();

    private final EaseHXSDKModel model = new EaseHXSDKModel();
    private final List<Activity> activities = new ArrayList<>();
    private Context appContext;

    public static EaseHXSDKHelper getInstance() {
        return INSTANCE;
    }

    /** Starts the chat client once (only in the Easemob mode); a kept session signs in again. */
    public synchronized void init(Context context) {
        // Once appContext is set, repeat calls change nothing. A null context leaves the helper
        // unstarted, so a later call can still start it.
        if (appContext != null || context == null) {
            return;
        }
        // The application context is kept so no activity outlives its screen through this
        // singleton. The passed context is the fallback when it has none.
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            EMClient.getInstance().init(appContext, new EMOptions());
        }
    }

    public EaseHXSDKModel getModel() {
        return model;
    }

    /**
     * The notifier belongs to EaseUI; this helper holds none of its own.
     */
    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    /** A screen came to the front. */
    public synchronized void pushActivity(Activity activity) {
        // A screen already listed keeps its place instead of being added twice. Index 0 always
        // holds the most recently pushed screen.
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    /** A screen left the front. */
    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Signs the chat account out (unbindToken: stop pushes to this device); the callback hears the outcome. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        // Only a client that has a context is logged out, so calling this before init makes no
        // client call.
        if (EMClient.getInstance().getContext() != null) {
            EMClient.getInstance().logout(unbindToken);
        }
        // onSuccess is called whether or not a logout was made; this method never calls onError.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * A friend changed their name ("updateFriendName" command with userNewName): their messages in
     * the chat with them show the new name.
     */
    public static void updateNickname(EMMessage message) {
        if (message == null || EMClient.getInstance().getContext() == null) {
            return;
        }
        // A missing or empty userNewName attribute ends here with nothing changed.
        String newName = message.getStringAttribute("userNewName", "");
        if (TextUtils.isEmpty(newName)) {
            return;
        }
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.getFrom());
        if (conversation == null) {
            return;
        }
        for (EMMessage item : conversation.getAllMessages()) {
            // Only messages sent by the renamed friend get the new name as their "from" attribute;
            // my own messages in that conversation keep theirs.
            if (message.getFrom().equals(item.getFrom())) {
                item.setAttribute("from", newName);
            }
        }
    }
}
