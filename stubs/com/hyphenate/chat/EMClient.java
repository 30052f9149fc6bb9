// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): the session with the IM server
// stand-in. It speaks the app's IM frame protocol (the one the own IM client ImCore speaks) over a WebSocket at
// "im" under the app's `host` address (ws://127.0.0.1:18765/im here): a login frame with the account and its
// password (later the session token the server gave), message frames answered by acks, and pushed message, read,
// recall and kicked frames. Files go up to "im/upload" on the same host. The session is kept on the device, so a
// signed-in account is signed in again when the app starts; a lost connection is made again after a few seconds.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.util.PathUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class EMClient {

    /** Answers a frame that was sent with a seq: the server's code (0 done) and reason. */
    interface Answer {
        void on(int code, String reason);
    }

    private static final String DEFAULT_HOST = "http://127.0.0.1:18765/";
    private static final long RECONNECT_DELAY_MS = 5000;
    private static final EMClient INSTANCE = new EMClient();

    private final OkHttpClient http = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Answer> pending = new ConcurrentHashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);

    private volatile Context context;
    private SharedPreferences session;
    private String host = DEFAULT_HOST;
    private int siteId;
    /** The signed-in account, null when none is. */
    private volatile String currentUser;
    private WebSocket webSocket;
    private boolean connected;
    /** Told how the login that is under way ends. */
    private EMCallBack loginCallback;
    /** Connects again after the connection was lost. */
    private Runnable reconnect;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK; an account signed in before is signed in again. */
    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        session = this.context.getSharedPreferences("hyphenate_session", Context.MODE_PRIVATE);
        int hostId = this.context.getResources().getIdentifier("host", "string", this.context.getPackageName());
        if (hostId != 0) {
            host = this.context.getString(hostId);
        }
        if (!host.contains("://")) {
            host = "http://" + host;
        }
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        int siteIdId = this.context.getResources().getIdentifier("site_id", "integer", this.context.getPackageName());
        if (siteIdId != 0) {
            siteId = this.context.getResources().getInteger(siteIdId);
        }
        String user = session.getString("user", null);
        if (user != null && currentUser == null) {
            signIn(user);
            connect(user, session.getString("token", ""), null);
        }
    }

    public Context getContext() {
        return context;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Whether an account is signed in (from this start or an earlier one). */
    public synchronized boolean isLoggedInBefore() {
        return session != null && session.getString("user", null) != null;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Signs the account in with its password; the callback is told the outcome (not on the main thread). */
    public synchronized void login(String username, String password, EMCallBack callback) {
        if (context == null) {
            callback.onError(EMError.GENERAL_ERROR, "the SDK is not started");
            return;
        }
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(EMError.INVALID_PARAM, "no username or password");
            return;
        }
        closeSocket();
        signIn(username);
        connect(username, password, callback);
    }

    /** Signs the account out: the session ends and its conversations are unloaded (they stay on the device). */
    public synchronized void logout(boolean unbindToken) {
        closeSocket();
        if (session != null) {
            session.edit().clear().apply();
        }
        currentUser = null;
        chatManager.unload();
        groupManager.unload();
    }

    /** Hands the Huawei push token over, to go with the session. */
    public void sendHMSPushTokenToServer(String token) {
        EMPushHelper.getInstance().onReceiveToken(EMPushType.HMSPUSH, token);
    }

    private void signIn(String user) {
        currentUser = user;
        PathUtil.getInstance().initDirs(context, user);
        chatManager.loadAllConversations();
        groupManager.loadAllGroups();
    }

    /** After a failed login, no account stays signed in unless one has a kept session. */
    private void signOutIfNoSession() {
        if (!user().equals(session.getString("user", ""))) {
            currentUser = null;
            chatManager.unload();
            groupManager.unload();
        }
    }

    private String user() {
        return currentUser == null ? "" : currentUser;
    }

    /** The account's own file on the device; null while no account is signed in. */
    File accountFile(String name) {
        String user = currentUser;
        return user == null ? null : new File(new File(context.getFilesDir(), "hyphenate/" + user), name);
    }

    private void connect(String user, String token, EMCallBack callback) {
        loginCallback = callback;
        String url = (host.startsWith("https://") ? "wss://" + host.substring(8) : "ws://" + host.substring(host.indexOf("://") + 3)) + "im";
        webSocket = http.newWebSocket(new Request.Builder().url(url).build(), new Listener(user, token));
    }

    private synchronized void closeSocket() {
        if (reconnect != null) {
            mainHandler.removeCallbacks(reconnect);
            reconnect = null;
        }
        if (webSocket != null) {
            webSocket.close(1000, "logout");
            webSocket = null;
        }
        connected = false;
        failPending();
    }

    private void failPending() {
        for (String seq : pending.keySet()) {
            Answer answer = pending.remove(seq);
            if (answer != null) {
                answer.on(EMError.SERVER_NOT_REACHABLE, "not connected to the IM server");
            }
        }
    }

    void onMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    ExecutorService worker() {
        return worker;
    }

    /** Sends a frame with a seq; the answer comes with the server's ack. */
    void request(JSONObject frame, String seq, Answer answer) {
        WebSocket socket;
        synchronized (this) {
            socket = connected ? webSocket : null;
        }
        if (socket == null) {
            answer.on(EMError.SERVER_NOT_REACHABLE, "not connected to the IM server");
            return;
        }
        try {
            frame.put("seq", seq);
        } catch (JSONException e) {
            answer.on(EMError.GENERAL_ERROR, e.getMessage());
            return;
        }
        pending.put(seq, answer);
        if (!socket.send(frame.toString())) {
            pending.remove(seq);
            answer.on(EMError.SERVER_NOT_REACHABLE, "not connected to the IM server");
        }
    }

    void sendMessageFrame(EMMessage message, Answer answer) {
        try {
            request(new JSONObject().put("type", "message").put("message", message.toWire()), message.getMsgId(), answer);
        } catch (JSONException e) {
            answer.on(EMError.MESSAGE_SEND_FAILED, e.getMessage());
        }
    }

    /** Uploads the body's local file (and a video's cover) unless it is up already; runs on the calling thread. */
    void upload(EMFileMessageBody body) throws IOException {
        if (body.getRemoteUrl() == null || body.getRemoteUrl().isEmpty()) {
            body.setRemoteUrl(uploadFile(body.getLocalUrl()));
        }
        if (body instanceof EMVideoMessageBody) {
            EMVideoMessageBody video = (EMVideoMessageBody) body;
            if (video.getThumbnailUrl() == null && video.getLocalThumb() != null) {
                video.setThumbnailUrl(uploadFile(video.getLocalThumb()));
            }
        }
    }

    private String uploadFile(String path) throws IOException {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            throw new IOException("no file " + path);
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(host + "im/upload").post(body).build();
        try (Response response = http.newCall(request).execute()) {
            String text = response.body() == null ? null : response.body().string();
            if (!response.isSuccessful() || text == null) {
                throw new IOException("HTTP " + response.code());
            }
            String url = new JSONObject(text).optString("url", "");
            if (url.isEmpty()) {
                throw new IOException("no url in the answer");
            }
            return url;
        } catch (JSONException e) {
            throw new IOException("the answer is no JSON object", e);
        }
    }

    void download(String url, File file, Map<String, String> headers) throws IOException {
        download(url, file, headers, null);
    }

    /**
     * Downloads the url (absolute, or a path on the IM server) into the file, with the headers; runs on the calling
     * thread and tells the callback, if any, the progress in percent.
     */
    void download(String url, File file, Map<String, String> headers, EMCallBack progress) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("no url");
        }
        String absolute = url.startsWith("http://") || url.startsWith("https://") ? url : host + url.replaceFirst("^/", "");
        Request.Builder request = new Request.Builder().url(absolute);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = http.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            long length = response.body().contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (progress != null && length > 0) {
                        progress.onProgress((int) (done * 100 / length), "downloading");
                    }
                }
            }
        }
    }

    private void notifyConnection(boolean up, int errorCode) {
        onMain(() -> {
            for (EMConnectionListener listener : connectionListeners) {
                if (up) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected(errorCode);
                }
            }
        });
    }

    private final class Listener extends WebSocketListener {

        private final String user;
        private final String token;

        Listener(String user, String token) {
            this.user = user;
            this.token = token;
        }

        private boolean current(WebSocket socket) {
            synchronized (EMClient.this) {
                return webSocket == socket;
            }
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            try {
                socket.send(new JSONObject().put("type", "login").put("uid", user).put("token", token)
                        .put("site_id", siteId).toString());
            } catch (JSONException ignored) {
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (!current(socket)) {
                return;
            }
            JSONObject frame;
            try {
                frame = new JSONObject(text);
            } catch (JSONException e) {
                return;
            }
            switch (frame.optString("type")) {
                case "login_result":
                    onLoginResult(socket, frame);
                    break;
                case "ack":
                    Answer answer = pending.remove(frame.optString("seq"));
                    if (answer != null) {
                        answer.on(frame.optInt("code"), frame.optString("reason"));
                    }
                    break;
                case "message":
                    JSONObject wire = frame.optJSONObject("message");
                    if (wire != null && !wire.optString("id").isEmpty()) {
                        chatManager.onMessagePushed(EMMessage.fromWire(wire));
                        try {
                            socket.send(new JSONObject().put("type", "ack").put("id", wire.optString("id")).toString());
                        } catch (JSONException ignored) {
                        }
                    }
                    break;
                case "read":
                    chatManager.onMessageEvent(frame.optString("id"), false);
                    break;
                case "recall":
                    chatManager.onMessageEvent(frame.optString("id"), true);
                    break;
                case "kicked":
                    synchronized (EMClient.this) {
                        closeSocket();
                        session.edit().clear().apply();
                    }
                    notifyConnection(false, EMError.USER_LOGIN_ANOTHER_DEVICE);
                    break;
                default:
                    break;
            }
        }

        private void onLoginResult(WebSocket socket, JSONObject frame) {
            int code = frame.optInt("code", -1);
            EMCallBack callback;
            synchronized (EMClient.this) {
                callback = loginCallback;
                loginCallback = null;
                if (code == 0) {
                    connected = true;
                    session.edit().putString("user", user).putString("token", frame.optString("token", token)).apply();
                    pushManager.setNoPushGroups(frame.optJSONArray("muted_groups"));
                } else {
                    closeSocket();
                    if (callback == null) {
                        // the kept session is no longer valid: the account must sign in again
                        session.edit().clear().apply();
                    }
                    signOutIfNoSession();
                }
            }
            if (code == 0) {
                notifyConnection(true, 0);
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
            int error = code == 401 ? EMError.USER_AUTHENTICATION_FAILED
                    : code == 404 ? EMError.USER_NOT_FOUND : EMError.GENERAL_ERROR;
            if (callback != null) {
                callback.onError(error, frame.optString("reason"));
            } else {
                notifyConnection(false, EMError.USER_REMOVED);
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            lost(socket, reason);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            lost(socket, String.valueOf(t.getMessage()));
        }

        /** The connection ended without a logout: the login fails, or it is tried again shortly. */
        private void lost(WebSocket socket, String reason) {
            EMCallBack callback;
            synchronized (EMClient.this) {
                if (webSocket != socket) {
                    return;
                }
                webSocket = null;
                connected = false;
                failPending();
                callback = loginCallback;
                loginCallback = null;
                if (callback == null && currentUser != null) {
                    final String retryUser = currentUser;
                    reconnect = () -> {
                        synchronized (EMClient.this) {
                            reconnect = null;
                            if (webSocket == null && retryUser.equals(currentUser) && isLoggedInBefore()) {
                                connect(retryUser, session.getString("token", ""), null);
                            }
                        }
                    };
                    mainHandler.postDelayed(reconnect, RECONNECT_DELAY_MS);
                } else if (callback != null) {
                    signOutIfNoSession();
                }
            }
            if (callback != null) {
                callback.onError(EMError.SERVER_NOT_REACHABLE, "cannot reach the IM server: " + reason);
            } else {
                notifyConnection(false, EMError.SERVER_NOT_REACHABLE);
            }
        }
    }
}
