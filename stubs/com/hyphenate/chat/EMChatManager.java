// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): the account's conversations and
// messages, kept on the device in one JSON file per account, and sending and receiving through EMClient's
// connection to the IM server. Listeners are told on the main thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** The file the account's conversations are kept in; null while no account is signed in. */
    private File storeFile;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Loads the signed-in account's conversations from the device, each with its latest messages. */
    public synchronized void loadAllConversations() {
        conversations.clear();
        storeFile = client.accountFile("conversations.json");
        if (storeFile == null || !storeFile.exists()) {
            return;
        }
        try {
            JSONArray stored = new JSONArray(new String(Files.readAllBytes(storeFile.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < stored.length(); i++) {
                JSONObject item = stored.getJSONObject(i);
                EMConversation conversation = new EMConversation(item.getString("id"),
                        EMConversation.EMConversationType.valueOf(item.getString("type")), this);
                JSONArray messages = item.getJSONArray("messages");
                for (int j = 0; j < messages.length(); j++) {
                    conversation.messages.add(EMMessage.fromLocal(messages.getJSONObject(j)));
                }
                conversation.loadLatest();
                conversations.put(conversation.conversationId(), conversation);
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            // a damaged store is started afresh
            conversations.clear();
        }
    }

    /** Forgets the loaded conversations (the account signed out). */
    synchronized void unload() {
        conversations.clear();
        storeFile = null;
    }

    /** Writes every conversation to the account's file. */
    synchronized void persist() {
        if (storeFile == null) {
            return;
        }
        try {
            JSONArray stored = new JSONArray();
            for (EMConversation conversation : conversations.values()) {
                JSONArray messages = new JSONArray();
                for (EMMessage message : conversation.messages) {
                    messages.put(message.toLocal());
                }
                stored.put(new JSONObject().put("id", conversation.conversationId())
                        .put("type", conversation.getType().name()).put("messages", messages));
            }
            storeFile.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(storeFile)) {
                out.write(stored.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            android.util.Log.e("EMChatManager", "cannot keep the conversations", e);
        }
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type, this);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    /**
     * deleteMessages is ignored here. The conversation leaves the map and persist() rewrites the
     * file without it, so its kept messages are always dropped. The SDK keeps them on the device
     * when the flag is false.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        boolean removed = conversations.remove(id) != null;
        persist();
        return removed;
    }

    public synchronized int getUnreadMessageCount() {
        int unread = 0;
        for (EMConversation conversation : conversations.values()) {
            unread += conversation.getUnreadMsgCount();
        }
        return unread;
    }

    /** Keeps the message in its conversation, without sending it. */
    public synchronized void saveMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId(),
                EMConversation.typeOf(message.getChatType()), true);
        if (conversation != null) {
            conversation.add(message);
            persist();
        }
    }

    /**
     * Sends the message to its receiver (an account or a group) through the IM server, after uploading its file.
     * The message is kept in its conversation; its status callback is told how the send went.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            saveMessage(message);
        }
        client.worker().execute(() -> {
            try {
                if (message.getBody() instanceof EMFileMessageBody) {
                    client.upload((EMFileMessageBody) message.getBody());
                }
            } catch (IOException e) {
                finishSend(message, EMError.MESSAGE_SEND_FAILED, "upload failed: " + e.getMessage());
                return;
            }
            client.sendMessageFrame(message, (code, reason) -> finishSend(message, code, reason));
        });
    }

    private void finishSend(EMMessage message, int code, String reason) {
        message.setStatus(code == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        if (message.getType() != EMMessage.Type.CMD) {
            saveMessage(message);
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, reason);
            }
        }
    }

    /**
     * Downloads the file of a received message (and a video's cover) into the account's folders, then tells the
     * message's status callback. Runs on the calling thread.
     */
    public void downloadAttachment(EMMessage message) {
        if (!(message.getBody() instanceof EMFileMessageBody)) {
            return;
        }
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        EMCallBack callback = message.getMessageStatusCallback();
        body.downloadStatus = EMFileMessageBody.EMDownloadStatus.DOWNLOADING;
        try {
            File file = new File(body.getLocalUrl() != null ? body.getLocalUrl() : plannedPath(message));
            client.download(body.getRemoteUrl(), file, null);
            body.setLocalUrl(file.getAbsolutePath());
            body.downloadStatus = EMFileMessageBody.EMDownloadStatus.SUCCESSED;
            if (body instanceof EMVideoMessageBody && ((EMVideoMessageBody) body).getThumbnailUrl() != null) {
                File cover = new File(file.getParentFile(), message.getMsgId() + "_cover.jpg");
                client.download(((EMVideoMessageBody) body).getThumbnailUrl(), cover, null);
                ((EMVideoMessageBody) body).setLocalThumb(cover.getAbsolutePath());
            }
        } catch (IOException e) {
            body.downloadStatus = EMFileMessageBody.EMDownloadStatus.FAILED;
            saveMessage(message);
            if (callback != null) {
                callback.onError(EMError.FILE_NOT_FOUND, "download failed: " + e.getMessage());
            }
            return;
        }
        saveMessage(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Where the file of a received message goes when it is downloaded. */
    private static String plannedPath(EMMessage message) {
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        String name = body.getFileName() != null ? body.getFileName() : "file";
        return new File(PathUtil.getInstance().folderFor(message.getType()), message.getMsgId() + "_" + name).getAbsolutePath();
    }

    /**
     * Downloads a file of the IM server to the path on a worker thread; the callback is told the progress and the
     * outcome there. The headers go with the request.
     */
    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, EMCallBack callback) {
        new Thread(() -> {
            try {
                client.download(remoteUrl, new File(localPath), headers, callback);
            } catch (IOException e) {
                new File(localPath).delete();
                callback.onError(EMError.FILE_NOT_FOUND, "download failed: " + e.getMessage());
                return;
            }
            callback.onSuccess();
        }, "EMChatManager-download").start();
    }

    /** Tells the sender that I read its message; the message counts as read and acked here. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "no account is signed in");
        }
        synchronized (this) {
            for (EMConversation conversation : conversations.values()) {
                EMMessage message = conversation.getMessage(messageId, true);
                if (message != null) {
                    message.setAcked(true);
                    persist();
                    break;
                }
            }
        }
        try {
            client.request(new JSONObject().put("type", "read").put("id", messageId).put("to", to),
                    UUID.randomUUID().toString(), (code, reason) -> { });
        } catch (JSONException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, e.getMessage());
        }
    }

    /** A message the IM server pushed: kept (a command is not) and handed to the listeners. */
    void onMessagePushed(EMMessage message) {
        if (client.contactManager().isBlocked(message.getFrom())) {
            return;
        }
        if (message.getBody() instanceof EMFileMessageBody && ((EMFileMessageBody) message.getBody()).getLocalUrl() == null) {
            ((EMFileMessageBody) message.getBody()).setLocalUrl(plannedPath(message));
        }
        List<EMMessage> messages = Collections.singletonList(message);
        if (message.getType() == EMMessage.Type.CMD) {
            client.onMain(() -> {
                for (EMMessageListener listener : listeners) {
                    listener.onCmdMessageReceived(messages);
                }
            });
            return;
        }
        synchronized (this) {
            EMConversation conversation = getConversation(message.conversationId(),
                    EMConversation.typeOf(message.getChatType()), true);
            if (conversation.getMessage(message.getMsgId(), false) != null) {
                return; // pushed again before the server had the ack
            }
            conversation.add(message);
            persist();
        }
        // Listeners run on the main thread here, whereas the SDK calls its message listeners on
        // one of its own threads.
        client.onMain(() -> {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(messages);
            }
        });
    }

    /** The other side read a message of mine ({@code read}), or its sender took it back ({@code recall}). */
    void onMessageEvent(String messageId, boolean recall) {
        EMMessage found = null;
        synchronized (this) {
            for (EMConversation conversation : conversations.values()) {
                EMMessage message = conversation.getMessage(messageId, false);
                if (message != null) {
                    found = message;
                    if (recall) {
                        conversation.removeMessage(messageId);
                    } else {
                        message.setAcked(true);
                        persist();
                    }
                    break;
                }
            }
        }
        if (found == null) {
            return;
        }
        List<EMMessage> messages = new ArrayList<>(Collections.singletonList(found));
        client.onMain(() -> {
            for (EMMessageListener listener : listeners) {
                if (recall) {
                    listener.onMessageRecalled(messages);
                } else {
                    listener.onMessageRead(messages);
                }
            }
        });
    }
}
