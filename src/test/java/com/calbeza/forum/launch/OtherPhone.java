/*
 * Drives a second IM client from test commands: command parses a line, login signs in over HTTP
 * and then opens the IM WebSocket with the account and token that the login returned, and say
 * looks up the recipient over HTTP and sends a message frame. The socket listener runs on OkHttp's
 * thread, prints and acks pushed messages, and queues login results and acks for answer(), which
 * waits with a timeout, so each sent frame is paired with the next reply. login must come before
 * say, which needs both me and socket.
 */
package com.calbeza.forum.launch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import stubserver.StubServer;

/**
 * A second phone of the start: another user of the site, logged in on the server stand-in as the app does it (the
 * HTTP login, then the IM socket at /im with the IM password that the login gives). Its user sends chat messages
 * as the app's chat sends them, to a user found by the user search or to one of the user's groups; what the IM
 * server pushes to it is printed and acked. Logging in with the account of the device's user takes the account
 * from the device, as a second phone does.
 */
final class OtherPhone {
    /**
     * Ten-second read timeout for the HTTP calls.
     */
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    /**
     * Replies awaited by answer(); offer drops a frame when 16 are already waiting.
     */
    private final BlockingQueue<JSONObject> answers = new ArrayBlockingQueue<>(16);
    /**
     * The data object from the HTTP login: names, IM account and token, and bearer token.
     */
    private JSONObject me;
    private WebSocket socket;

    /** `other login PHONE PASSWORD` | `other say NAME TEXT` | `other say group NAME TEXT` */
    void command(String rest) throws Exception {
        String[] w = rest.split("\\s+", 3);
        if (w[0].equals("login") && w.length == 3) {
            login(w[1], w[2]);
        } else if (w[0].equals("say") && w.length == 3) {
            boolean group = w[1].equals("group");
            // For a user, the name sits in w[1] and the text is split off in w[2], so rejoining
            // them lets both cases split the same way: "say Ann hi there" gives Ann and "hi
            // there"; "say group Club hi" gives Club and "hi".
            String[] to = (group ? w[2] : w[1] + " " + w[2]).split("\\s+", 2);
            if (to.length < 2) throw new IllegalArgumentException("other say [group] NAME TEXT");
            say(group, to[0], to[1]);
        } else {
            throw new IllegalArgumentException("other login PHONE PASSWORD | other say [group] NAME TEXT");
        }
    }

    private void login(String phone, String password) throws Exception {
        // A second login drops the earlier session first.
        if (socket != null) socket.close(1000, "logged out");
        socket = null;
        me = api("user/login", new FormBody.Builder().add("username", phone).add("password", password).build(), null);
        // Cleared before the new socket opens so that a stale reply is not read as this login's
        // result.
        answers.clear();
        // Replacing http with ws turns an http host into ws and an https host into wss.
        socket = http.newWebSocket(new Request.Builder().url(StubServer.HOST.replace("http", "ws") + "im").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket ws, String text) {
                JSONObject frame = JSON.parseObject(text);
                if ("message".equals(frame.getString("type"))) {
                    JSONObject m = frame.getJSONObject("message");
                    JSONObject ext = JSON.parseObject(String.valueOf(m.get("ext")));
                    // Without parsable extras, the raw sender account is printed instead of a
                    // nickname.
                    System.out.println("other: " + (ext == null ? m.getString("from") : ext.getString("from_nickname")) + ": " + m.getString("content"));
                    // Every pushed message is acked by its own id.
                    ws.send(JSON.toJSONString(JSON.parseObject("{\"type\":\"ack\"}").fluentPut("id", m.getString("id"))));
                } else if ("kicked".equals(frame.getString("type"))) {
                    System.out.println("other: logged out: " + frame.getString("reason"));
                } else if ("login_result".equals(frame.getString("type")) || "ack".equals(frame.getString("type"))) {
                    answers.offer(frame);
                }
            }
        });
        JSONObject login = new JSONObject();
        login.put("type", "login");
        login.put("uid", me.getString("ease_account"));
        login.put("token", me.getString("easemob"));
        socket.send(login.toJSONString());
        // The next queued reply, waited for up to ten seconds, is taken as the login result; a
        // nonzero code aborts the login.
        JSONObject result = answer();
        if (result.getIntValue("code") != 0) throw new IllegalArgumentException("other: IM login refused: " + result.getString("reason"));
        System.out.println("other: logged in as " + me.getString("username"));
    }

    /** A text message, with the sender's and the chat's names and avatars in its extras as the app's chat puts them. */
    private void say(boolean group, String name, String text) throws Exception {
        if (me == null || socket == null) throw new IllegalArgumentException("other: log in first (other login PHONE PASSWORD)");
        JSONObject to = null;
        if (group) {
            // With several matches the last one wins, since the loop does not stop at the first.
            for (Object g : me("group/my").getJSONArray("list")) {
                if (name.equals(((JSONObject) g).getString("name"))) to = (JSONObject) g;
            }
        } else {
            Request search = new Request.Builder().url(StubServer.HOST + "v5_0/user/search?keyword=" + name).build();
            // Called directly rather than through api, so ret is not checked; only an exact
            // nickname match is kept, the last one found.
            for (Object u : (JSONArray) JSON.parseObject(call(search, me.getString("bearer_token"))).get("data")) {
                if (name.equals(((JSONObject) u).getString("nickname"))) to = (JSONObject) u;
            }
        }
        if (to == null) throw new IllegalArgumentException("other: " + me.getString("username") + " finds no " + (group ? "group " : "user ") + name);
        JSONObject ext = new JSONObject();
        ext.put("from_uid", String.valueOf(me.getIntValue("user_id")));
        ext.put("from_nickname", me.getString("username"));
        ext.put("from_avatar", me.getString("avatar"));
        if (group) {
            ext.put("group_name", to.getString("name"));
            ext.put("group_avatar", to.getString("cover"));
        } else {
            ext.put("to_uid", to.getString("uid"));
            ext.put("to_nickname", to.getString("nickname"));
            ext.put("to_avatar", to.getString("avatar"));
        }
        // One id serves as both the message's id and the frame's seq.
        String id = UUID.randomUUID().toString();
        JSONObject m = new JSONObject();
        m.put("id", id);
        m.put("chat_type", group ? 2 : 1);
        m.put("from", me.getString("ease_account"));
        m.put("to", group ? to.getString("im_group_id") : to.getString("uid"));
        m.put("type", 1);
        m.put("content", text);
        m.put("ext", ext.toJSONString());
        m.put("send_time", System.currentTimeMillis());
        JSONObject frame = new JSONObject();
        frame.put("type", "message");
        frame.put("seq", id);
        frame.put("message", m);
        socket.send(frame.toJSONString());
        // As with login, the next queued reply is taken as this message's ack.
        JSONObject ack = answer();
        System.out.println("other: " + (ack.getIntValue("code") == 0 ? "sent" : "not sent: " + ack.getString("reason")));
    }

    private JSONObject me(String path) throws IOException {
        return api(path, null, me.getString("bearer_token"));
    }

    /**
     * Posts when a form is given and sends a GET otherwise; a nonzero ret throws with the server's
     * text, and otherwise the data object is returned.
     */
    private JSONObject api(String path, FormBody form, String token) throws IOException {
        Request.Builder b = new Request.Builder().url(StubServer.HOST + "v5_0/" + path);
        if (form != null) b.post(form);
        JSONObject reply = JSON.parseObject(call(b.build(), token));
        if (reply.getIntValue("ret") != 0) throw new IllegalArgumentException("other: " + reply.getString("text"));
        return reply.getJSONObject("data");
    }

    private String call(Request request, String token) throws IOException {
        if (token != null) request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        try (Response r = http.newCall(request).execute()) {
            // The body is read whole inside the try, so the response is closed only after it is
            // consumed.
            return r.body().string();
        }
    }

    private JSONObject answer() throws InterruptedException {
        JSONObject a = answers.poll(10, TimeUnit.SECONDS);
        if (a == null) throw new IllegalArgumentException("other: the IM server does not answer");
        return a;
    }
}
