/*
 * Holds one chat message as flat fields and reads its two JSON-text fields on demand.
 * getContentObject turns content into a typed content object chosen by type. Every ext method
 * parses ext into a fresh fastjson object, so reading never changes the message, and only putExt
 * or setExt rewrite ext. The listener and imagePosition are transient in-memory values set by
 * whoever sends or shows the message. Text in ext that cannot be parsed reads as an empty object,
 * and the typed readers turn missing values into null, "" or 0.
 */
package com.miterix.dbhelper.model.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.model.im.content.QfImageMessageContent;
import com.miterix.dbhelper.model.im.content.QfLocationMessageContent;
import com.miterix.dbhelper.model.im.content.QfTextMessageContent;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONException;

/**
 * A chat message.
 * <ul>
 * <li>chat_type: 1 single chat, 2 group chat;</li>
 * <li>type: 0 command, 1 text, 2 image, 3 voice, 4 video, 5 location; for text the content is the
 * text itself, for the others a JSON object read by {@link #getContentObject()};</li>
 * <li>send_status: 1 sending, 2 sent, 3 failed; status: 1 unread, 2 read;</li>
 * <li>direct: 0 received, 1 sent by this account;</li>
 * <li>send_time in milliseconds; ext a JSON object of extra values; conversation the id of the
 * conversation it belongs to.</li>
 * </ul>
 */
public class QfMessage {
    public static final int TYPE_COMMAND = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_LOCATION = 5;

    private String id;
    private int chat_type;
    private String from;
    private String to;
    private int type;
    private int send_status;
    private int status;
    private long send_time;
    private String content;
    private String ext;
    private int direct;
    private String conversation;

    private transient MessageSendStatusListener messageSendStatusListener;
    private transient int imagePosition = -1;

    public QfMessage() {
    }

    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct) {
        // Leaves conversation null, so the message carries no conversation id until
        // setConversation is called.
        this(id, chat_type, from, to, type, send_status, status, send_time, content, ext, direct, null);
    }

    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct, String conversation) {
        this.id = id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = send_status;
        this.status = status;
        this.send_time = send_time;
        this.content = content;
        this.ext = ext;
        this.direct = direct;
        this.conversation = conversation;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getChat_type() {
        return this.chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSend_status() {
        return this.send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSend_time() {
        return this.send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return this.ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getDirect() {
        return this.direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getConversation() {
        return this.conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public MessageSendStatusListener getMessageSendStatusListener() {
        return messageSendStatusListener;
    }

    /**
     * Who hears how sending this message goes; kept in memory only.
     */
    public void setMessageSendStatusListener(MessageSendStatusListener messageSendStatusListener) {
        this.messageSendStatusListener = messageSendStatusListener;
    }

    /**
     * The place of this image among the conversation's images, -1 until the list sets it.
     */
    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    /**
     * The content read by the message type, or null for a command or an unknown type.
     */
    public Object getContentObject() {
        switch (type) {
            case TYPE_TEXT:
                // Text needs no parsing: the raw content is wrapped as it is, even when it is
                // null.
                return new QfTextMessageContent(content);
            case TYPE_IMAGE:
                return parseContent(QfImageMessageContent.class);
            case TYPE_VOICE:
                return parseContent(QfVoiceMessageContent.class);
            case TYPE_VIDEO:
                return parseContent(QfVideoMessageContent.class);
            case TYPE_LOCATION:
                return parseContent(QfLocationMessageContent.class);
            default:
                return null;
        }
    }

    private <T> T parseContent(Class<T> clazz) {
        try {
            // Null or empty content, or JSON that parses to null, gives a default instance with
            // every field unset, so image, voice, video and location messages still get an object.
            // Malformed JSON, or a class that cannot be created, gives null instead.
            T value = content == null || content.isEmpty() ? null : JSON.parseObject(content, clazz);
            return value != null ? value : clazz.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject extObject() {
        // Missing ext reads as an empty object, so the readers below see every key as absent
        // instead of failing.
        if (ext == null || ext.isEmpty()) {
            return new JSONObject();
        }
        try {
            JSONObject object = JSON.parseObject(ext);
            // Unparseable ext text is also treated as empty; putExt on such a message therefore
            // replaces the old text with an object holding only the new key.
            return object == null ? new JSONObject() : object;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    public boolean containsKey(String key) {
        // Parses ext anew on each call, so checking a key and then reading it parses the text
        // twice.
        return extObject().containsKey(key);
    }

    /**
     * Sets an extra value, kept in {@link #getExt()}.
     */
    public void putExt(String key, Object value) {
        JSONObject object = extObject();
        // Re-serializes the whole object back into ext; for example, ext {"a":1} after putExt("b",
        // "x") holds both a and b.
        object.put(key, value);
        ext = object.toJSONString();
    }

    /**
     * The extra value as text; "" when it is not set.
     */
    public String getStringExt(String key) {
        // A value of another type comes back in its text form: {"n":5} read with key "n" gives
        // "5".
        String value = extObject().getString(key);
        return value == null ? "" : value;
    }

    /**
     * The extra value as a number; 0 when it is not set or not a number.
     */
    public int getIntExt(String key) {
        try {
            Integer value = extObject().getInteger(key);
            return value == null ? 0 : value;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Same rule as getIntExt, for long values: a missing key, or a value that cannot become a
     * long, gives 0.
     */
    public long getLongExt(String key) {
        try {
            Long value = extObject().getLong(key);
            return value == null ? 0 : value;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public JSONObject getFastJsonObjectExt(String key) {
        // The value comes from a freshly parsed copy of ext, so changing the returned object does
        // not change the message; write changes back with putExt. A missing key gives null.
        return extObject().getJSONObject(key);
    }

    public JSONArray getFastJsonArrayExt(String key) {
        // As with getFastJsonObjectExt, edits to the returned array are not kept in ext.
        return extObject().getJSONArray(key);
    }

    /**
     * The extra value as an org.json object; null when it is not set or not an object.
     */
    public org.json.JSONObject getJsonObjectExt(String key) {
        Object value = extObject().get(key);
        if (value == null) {
            return null;
        }
        try {
            // A string value is taken as JSON text itself, and any other value is first written
            // out as JSON. {"k":{"a":1}} gives an object with a = 1, while {"k":5} writes "5",
            // which org.json rejects, so the result is null.
            return new org.json.JSONObject(value instanceof String ? (String) value : JSON.toJSONString(value));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The extra value as an org.json array; null when it is not set or not an array.
     */
    public org.json.JSONArray getJsonArrayExt(String key) {
        Object value = extObject().get(key);
        if (value == null) {
            return null;
        }
        try {
            // Same path as getJsonObjectExt but for arrays: {"k":[1,2]} gives a two-element array,
            // while {"k":"x"} fails to parse and gives null.
            return new org.json.JSONArray(value instanceof String ? (String) value : JSON.toJSONString(value));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Hears how sending a message goes.
     */
    public interface MessageSendStatusListener {
        void onSuccess();

        void onError(int code, String message);

        void onProgress(int progress);
    }
}
