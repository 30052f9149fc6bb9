package com.calbeza.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.VoiceCallMsgActivity;
import com.calbeza.forum.entity.chat.ChatInsertBean;
import com.calbeza.forum.entity.chat.NoLoginConversation;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.service.DBService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.quadalio.qfim.MessageCreator;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.db.ImDB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Chat helpers over both chat systems (ChatConfig.IM_MODE 1: Easemob, otherwise the app's own IM):
 * unread counts, the notices kept for a signed-out user (pushes stored as UMengInfoEntity), the
 * chat blacklist, the daily-hot account's messages, and incoming voice calls.
 */
public class ChatUtils {

    static final String KEY_BLACK_LIST = "chat_black_list";
    static final String KEY_DAILY_INSERT_DAY = "daily_insert_day_";
    /** Messages of the daily-hot account older than this are dropped when a new one arrives. */
    static final long DAILY_KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;
    /** A voice call older than this has been given up by the caller. */
    static final long VOICE_CALL_TIMEOUT_MILLIS = 50 * 1000;

    private static MediaPlayer ringPlayer;

    private ChatUtils() {
    }

    private static boolean easemob() {
        return ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB;
    }

    private static boolean emReady() {
        return EMClient.getInstance().getContext() != null;
    }

    // ---- unread counts ----

    public static int getUnreadMsgCountTotal() {
        if (easemob()) {
            return emReady() ? EMClient.getInstance().chatManager().getUnreadMessageCount() : 0;
        }
        return (int) ImConversationManager.INSTANCE.getUnReadCount();
    }

    /** Unread messages of the one-to-one conversation with id. */
    public static int getConversationUnread(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        if (easemob()) {
            if (!emReady()) {
                return 0;
            }
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id);
            return conversation == null ? 0 : conversation.getUnreadMsgCount();
        }
        QfConversation conversation = findQfConversation(id);
        return conversation == null ? 0 : conversation.getUnReadMessageCount();
    }

    private static QfConversation findQfConversation(String id) {
        String cid = id.startsWith("single_") ? id : "single_" + id;
        for (QfConversation conversation : ImConversationManager.INSTANCE.getMConversationList()) {
            if (cid.equals(conversation.getId())) {
                return conversation;
            }
        }
        return null;
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /** Oldest first. */
    public static void sortEMessage(List<EMMessage> messages) {
        if (messages == null) {
            return;
        }
        Collections.sort(messages, new Comparator<EMMessage>() {
            @Override
            public int compare(EMMessage a, EMMessage b) {
                return Long.compare(a.getMsgTime(), b.getMsgTime());
            }
        });
    }

    // ---- notices kept while signed out ----

    /** The stored notices grouped by sender, newest sender first. */
    public static List<NoLoginConversation> getNoLoginConversation() {
        Map<String, NoLoginConversation> bySender = new LinkedHashMap<>();
        List<UMengInfoEntity> messages = DBService.queryUMessages();
        if (messages != null) {
            for (UMengInfoEntity message : messages) {
                String sender = TextUtils.isEmpty(message.getHuanxinId()) ? message.getFromId() : message.getHuanxinId();
                if (sender == null) {
                    sender = "";
                }
                NoLoginConversation conversation = bySender.get(sender);
                if (conversation == null) {
                    conversation = new NoLoginConversation(sender);
                    conversation.setuMengInfoEntities(new ArrayList<UMengInfoEntity>());
                    bySender.put(sender, conversation);
                }
                conversation.getuMengInfoEntities().add(message);
            }
        }
        return new ArrayList<>(bySender.values());
    }

    /** How many stored notices are unread. */
    public static int getNoLoginMsgCount() {
        int count = 0;
        List<UMengInfoEntity> messages = DBService.queryUMessages();
        if (messages != null) {
            for (UMengInfoEntity message : messages) {
                if (message.getIsRead() == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /** A stored notice as an Easemob message received from its account (null without one). */
    public static EMMessage infoToEMsg(UMengInfoEntity info) {
        if (info == null || TextUtils.isEmpty(info.getHuanxinId())) {
            return null;
        }
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(TextUtils.isEmpty(info.getText()) ? " " : info.getText()));
        message.setFrom(info.getHuanxinId());
        message.setMsgTime(info.getTimestamp());
        message.setUnread(info.getIsRead() == 0);
        message.setAttribute("from", "" + info.getFrom_nick());
        message.setAttribute("fheadimg", "" + info.getFrom_imag());
        message.setAttribute("service_message_id", info.getService_message_id());
        if (!TextUtils.isEmpty(info.getEm_apns_ext())) {
            try {
                message.setAttribute("em_apns_ext", new org.json.JSONObject(info.getEm_apns_ext()));
            } catch (Exception ignored) {
            }
        }
        return message;
    }

    /** A stored notice as a message of the app's IM received from its account. */
    public static QfMessage infoToQfMsg(UMengInfoEntity info) {
        String from = TextUtils.isEmpty(info.getHuanxinId()) ? info.getFromId() : info.getHuanxinId();
        QfMessage message = MessageCreator.INSTANCE.createMessage(1, QfMessage.TYPE_TEXT, info.getText() == null ? "" : info.getText(),
                from == null ? "" : from, info.getFrom_imag() == null ? "" : info.getFrom_imag(),
                info.getFrom_nick() == null ? "" : info.getFrom_nick(), "");
        message.setSend_time(info.getTimestamp());
        message.setStatus(info.getIsRead() == 0 ? 1 : 2);
        message.setConversation("single_" + from);
        message.putExt("service_message_id", info.getService_message_id());
        if (!TextUtils.isEmpty(info.getEm_apns_ext())) {
            try {
                message.putExt("em_apns_ext", JSON.parseObject(info.getEm_apns_ext()));
            } catch (Exception ignored) {
            }
        }
        return message;
    }

    // ---- blacklist ----

    /** Stops messages from the chat account id (the user's server blacklist is set by the caller). */
    public static void addToBlackList(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Set<String> set = getBlackList();
        set.add(id);
        SpUtils.getInstance().putString(KEY_BLACK_LIST, JSON.toJSONString(set));
        if (easemob() && emReady()) {
            try {
                EMClient.getInstance().contactManager().addUserToBlackList(id, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void removeBlackList(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Set<String> set = getBlackList();
        set.remove(id);
        SpUtils.getInstance().putString(KEY_BLACK_LIST, JSON.toJSONString(set));
        if (easemob() && emReady()) {
            try {
                EMClient.getInstance().contactManager().removeUserFromBlackList(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Whether messages from the chat account id are blocked. */
    public static boolean isInBlackList(String id) {
        return id != null && getBlackList().contains(id);
    }

    private static Set<String> getBlackList() {
        Set<String> set = new HashSet<>();
        String json = SpUtils.getInstance().getString(KEY_BLACK_LIST, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<String> list = JSON.parseArray(json, String.class);
                if (list != null) {
                    set.addAll(list);
                }
            } catch (Exception ignored) {
            }
        }
        return set;
    }

    // ---- the daily-hot account ----

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Whether today's daily messages have not been fetched yet for the account. */
    public static boolean judgeDailyNeedInsert(String account) {
        return !today().equals(SpUtils.getInstance().getString(KEY_DAILY_INSERT_DAY + account, ""));
    }

    /** Whether the account's conversation holds no message. */
    public static boolean judgeDailyisEmpty(String account) {
        if (TextUtils.isEmpty(account)) {
            return true;
        }
        if (easemob()) {
            if (!emReady()) {
                return true;
            }
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(account);
            return conversation == null || conversation.getAllMsgCount() == 0;
        }
        QfConversation conversation = findQfConversation(account);
        if (conversation != null && conversation.getMessageList() != null && !conversation.getMessageList().isEmpty()) {
            return false;
        }
        return ImDB.INSTANCE.getConversationMessages("single_" + account).isEmpty();
    }

    /** Stores the daily messages the server sent as received from the account; today counts as done. */
    public static void insertDailyMessages(String account, List<ChatInsertBean> list) {
        if (TextUtils.isEmpty(account) || list == null) {
            return;
        }
        for (ChatInsertBean bean : list) {
            ChatInsertBean.ExtBean ext = bean.getExt();
            long time = ext != null && ext.getService_message_time() != null ? ext.getService_message_time() * 1000 : System.currentTimeMillis();
            String nick = ext != null && ext.getFrom_nickname() != null ? ext.getFrom_nickname() : (bean.getFrom_nick() == null ? "" : bean.getFrom_nick());
            String avatar = ext != null && ext.getFrom_avatar() != null ? ext.getFrom_avatar() : "";
            if (easemob()) {
                if (!emReady()) {
                    continue;
                }
                EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                message.addBody(new EMTextMessageBody(TextUtils.isEmpty(bean.getMessage()) ? " " : bean.getMessage()));
                message.setFrom(account);
                message.setMsgTime(time);
                message.setAttribute("from", nick);
                message.setAttribute("fheadimg", avatar);
                if (ext != null) {
                    message.setAttribute("showType", ext.getShowType());
                    if (ext.getShowData() != null) {
                        try {
                            message.setAttribute("showData", new org.json.JSONObject(JSON.toJSONString(ext.getShowData())));
                        } catch (Exception ignored) {
                        }
                    }
                }
                EMClient.getInstance().chatManager().saveMessage(message);
            } else {
                QfMessage message = MessageCreator.INSTANCE.createMessage(1, QfMessage.TYPE_TEXT,
                        bean.getMessage() == null ? "" : bean.getMessage(), account, avatar, nick, "");
                message.setSend_time(time);
                message.setConversation("single_" + account);
                if (ext != null) {
                    JSONObject extJson = JSON.parseObject(JSON.toJSONString(ext));
                    for (Map.Entry<String, Object> entry : extJson.entrySet()) {
                        if (!message.containsKey(entry.getKey())) {
                            message.putExt(entry.getKey(), entry.getValue());
                        }
                    }
                }
                if (ext != null && ext.getService_message_id() != null
                        && ImDB.INSTANCE.hasUmengMessage(account, time, ext.getService_message_id())) {
                    continue;
                }
                ImConversationManager.INSTANCE.saveMessage(message);
            }
        }
        SpUtils.getInstance().putString(KEY_DAILY_INSERT_DAY + account, today());
    }

    /** Drops the daily-hot account's messages older than a week. */
    public static void deleteOldDaily() {
        String account = BaseSettingUtils.getInstance().getTodayHotAccount();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        long limit = System.currentTimeMillis() - DAILY_KEEP_MILLIS;
        if (easemob()) {
            if (!emReady()) {
                return;
            }
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(account);
            if (conversation == null) {
                return;
            }
            for (EMMessage message : new ArrayList<>(conversation.getAllMessages())) {
                if (message.getMsgTime() < limit) {
                    conversation.removeMessage(message.getMsgId());
                }
            }
            return;
        }
        for (QfMessage message : ImDB.INSTANCE.getConversationMessages("single_" + account)) {
            if (message.getSend_time() < limit) {
                ImDB.INSTANCE.deleteQfMessage(message);
                ImConversationManager.INSTANCE.deleteMessage(message);
            }
        }
    }

    // ---- voice calls ----

    /** Whether the message is a voice-call invitation (ext is_voice_call true or 1). */
    static boolean isVoiceCall(QfMessage message) {
        if (message == null || !message.containsKey("is_voice_call")) {
            return false;
        }
        try {
            JSONObject ext = JSON.parseObject(message.getExt());
            Object flag = ext.get("is_voice_call");
            return Boolean.TRUE.equals(flag) || "1".equals(String.valueOf(flag)) || "true".equals(String.valueOf(flag));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A received voice-call invitation that is still ringing opens the call screen (which rings);
     * while the app is in the background the ringtone plays until it comes back ({@link #stopRing}).
     */
    public static void goVoiceCall(QfMessage message, Context context) {
        if (context == null || !isVoiceCall(message) || message.getDirect() == 1) {
            return;
        }
        if (System.currentTimeMillis() - message.getSend_time() > VOICE_CALL_TIMEOUT_MILLIS) {
            return;
        }
        Intent intent = new Intent(context, VoiceCallMsgActivity.class);
        intent.putExtra("msgId", message.getId());
        intent.putExtra("data", message.getExt());
        intent.putExtra("toEaseId", message.getFrom());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Activity top = ApplicationUtils.getTopActivity();
        if (top == null) {
            startRing(context);
        }
        context.startActivity(intent);
    }

    private static synchronized void startRing(Context context) {
        if (ringPlayer != null) {
            return;
        }
        try {
            ringPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.outgoing);
            if (ringPlayer != null) {
                ringPlayer.setLooping(true);
                ringPlayer.start();
            }
        } catch (Exception e) {
            ringPlayer = null;
        }
    }

    /** Stops the ringtone of a call that came in while the app was in the background. */
    public static synchronized void stopRing() {
        if (ringPlayer != null) {
            try {
                ringPlayer.stop();
            } catch (Exception ignored) {
            }
            ringPlayer.release();
            ringPlayer = null;
        }
    }
}
