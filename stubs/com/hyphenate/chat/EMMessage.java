// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a message, its body and its
// attributes. It is sent to and received from the IM server as the frame protocol's message object
// M = {"id","chat_type" 1 single | 2 group,"from","to","type","content","ext","send_time"}, whose "type" is
// 0 command, 1 text, 2 image, 3 voice, 4 video, 5 location, 6 file.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT(1), IMAGE(2), VIDEO(4), LOCATION(5), VOICE(3), FILE(6), CMD(0);

        final int wire;

        Type(int wire) {
            this.wire = wire;
        }

        static Type ofWire(int wire) {
            for (Type type : values()) {
                if (type.wire == wire) {
                    return type;
                }
            }
            return TXT;
        }
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final Type type;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private boolean listened;
    private boolean acked;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other side: whom a sent message went to, who sent a received one. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    /** The conversation the message belongs to: the other side, or the group. */
    public String conversationId() {
        return chatType != ChatType.Chat || direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    /** Whether the other side has read it. */
    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public Map<String, Object> ext() {
        return attributes;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONArray value) {
        attributes.put(key, value);
    }

    private Object attribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value == null || value == JSONObject.NULL) {
            throw new HyphenateException(EMError.INVALID_PARAM, "no attribute " + key);
        }
        return value;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        return value instanceof String ? (String) value : String.valueOf(value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        try {
            return getStringAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        try {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            throw new HyphenateException(EMError.INVALID_PARAM, "attribute " + key + " is no number");
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return getIntAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public long getLongAttribute(String key, long defaultValue) {
        try {
            Object value = attribute(key);
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        } catch (HyphenateException | NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        try {
            Object value = attribute(key);
            return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(value.toString());
        } catch (JSONException e) {
            throw new HyphenateException(EMError.INVALID_PARAM, "attribute " + key + " is no JSON object");
        }
    }

    public JSONArray getJSONArrayAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        try {
            return new JSONArray(value.toString());
        } catch (JSONException e) {
            throw new HyphenateException(EMError.INVALID_PARAM, "attribute " + key + " is no JSON array");
        }
    }

    private JSONObject extJson() throws JSONException {
        JSONObject ext = new JSONObject();
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            ext.put(entry.getKey(), entry.getValue());
        }
        return ext;
    }

    private void readExt(JSONObject ext) {
        if (ext == null) {
            return;
        }
        for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
            String key = keys.next();
            attributes.put(key, ext.opt(key));
        }
    }

    /** The message object M of the frame protocol. */
    JSONObject toWire() throws JSONException {
        return new JSONObject()
                .put("id", msgId)
                .put("chat_type", chatType == ChatType.Chat ? 1 : 2)
                .put("from", from)
                .put("to", to)
                .put("type", type.wire)
                .put("content", body == null ? "" : body.toWire())
                .put("ext", extJson())
                .put("send_time", msgTime);
    }

    /** A message M that the IM server pushed to this account. */
    static EMMessage fromWire(JSONObject wire) {
        EMMessage message = new EMMessage(Type.ofWire(wire.optInt("type", 1)), Direct.RECEIVE);
        message.msgId = wire.optString("id");
        // A chat-room message pushed by the server comes in as GroupChat, because the wire form
        // carries only 1 or 2. The Easemob SDK keeps ChatRoom apart.
        message.chatType = wire.optInt("chat_type", 1) == 1 ? ChatType.Chat : ChatType.GroupChat;
        message.from = wire.optString("from");
        message.to = wire.optString("to");
        message.msgTime = wire.optLong("send_time", System.currentTimeMillis());
        message.status = Status.SUCCESS;
        message.unread = true;
        message.body = EMMessageBody.fromWire(message.type, wire.optString("content"));
        message.readExt(wire.optJSONObject("ext"));
        return message;
    }

    /** The message as kept on the device. */
    JSONObject toLocal() throws JSONException {
        return toWire()
                .put("direct", direct.name())
                .put("chat_type_name", chatType.name())
                .put("status", status.name())
                .put("unread", unread)
                .put("listened", listened)
                .put("acked", acked)
                .put("body", body == null ? null : body.toLocal());
    }

    static EMMessage fromLocal(JSONObject local) throws JSONException {
        EMMessage message = fromWire(local);
        message.direct = Direct.valueOf(local.getString("direct"));
        message.chatType = ChatType.valueOf(local.optString("chat_type_name", message.chatType.name()));
        message.status = Status.valueOf(local.optString("status", Status.SUCCESS.name()));
        message.unread = local.optBoolean("unread");
        message.listened = local.optBoolean("listened");
        message.acked = local.optBoolean("acked");
        JSONObject body = local.optJSONObject("body");
        if (body != null) {
            message.body = EMMessageBody.fromLocal(message.type, body);
        }
        return message;
    }
}
