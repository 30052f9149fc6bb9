// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The IM server of the app's own IM (com.quadalio.qfim ImCore) and of the IM SDK stand-in: one
 * JSON object a text frame (the protocol is at the top of ImCore.kt). Accounts are the users (the
 * IM account is the user id, the password the "easemob" value the logins give). Messages wait for
 * their receiver's ack and are pushed again on each login until then. Also the live room sockets,
 * which only broadcast what the live calls report.
 */
final class Im {

    private final Store store;
    /** The open socket of each logged-in account. */
    private final Map<String, WebSocket> online = new HashMap<>();
    /** Session tokens handed out by login_result, by account. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Frames waiting for each account: messages until acked, read and recall notes until sent. */
    private final Map<String, LinkedHashMap<String, JSONObject>> pending = new HashMap<>();
    /** Every message sent, by id (for read receipts and recalls). */
    private final Map<String, JSONObject> messages = new HashMap<>();
    private final Map<String, Set<WebSocket>> rooms = new HashMap<>();

    Im(Store store) {
        this.store = store;
    }

    WebSocketListener imListener() {
        return new Session();
    }

    void closeAll() {
        synchronized (store) {
            for (WebSocket socket : online.values()) {
                socket.close(1001, "server closed");
            }
            online.clear();
            for (Set<WebSocket> room : rooms.values()) {
                for (WebSocket socket : room) {
                    socket.close(1001, "server closed");
                }
            }
            rooms.clear();
        }
    }

    private static void send(WebSocket socket, JSONObject frame) {
        socket.send(frame.toJSONString());
    }

    /** Queues a frame for an account and pushes it when the account is online. */
    private void deliver(String account, String key, JSONObject frame) {
        pending.computeIfAbsent(account, k -> new LinkedHashMap<>()).put(key, frame);
        WebSocket socket = online.get(account);
        if (socket != null) {
            send(socket, frame);
            if (!key.startsWith("m:")) {
                pending.get(account).remove(key);
            }
        }
    }

    private List<String> receivers(JSONObject m) {
        List<String> out = new ArrayList<>();
        String from = m.getString("from");
        if (m.getIntValue("chat_type") == 2) {
            JSONObject group = store.get("groups", Integer.parseInt(m.getString("to")));
            for (Object uid : group.getJSONArray("members")) {
                if (!String.valueOf(uid).equals(from)) {
                    out.add(String.valueOf(uid));
                }
            }
        } else {
            out.add(m.getString("to"));
        }
        return out;
    }

    private void dispatch(JSONObject m) {
        messages.put(m.getString("id"), m);
        for (String account : receivers(m)) {
            deliver(account, "m:" + m.getString("id"), Jsons.object("type", "message", "message", m));
        }
    }

    /** A text message from one user to another, made by the server (the customer service greeting). */
    void direct(JSONObject from, JSONObject to, String text) {
        int fromId = from.getIntValue("id"), toId = to.getIntValue("id");
        dispatch(Jsons.object("id", UUID.randomUUID().toString(), "chat_type", 1, "from", String.valueOf(fromId), "to", String.valueOf(toId),
                "type", 1, "content", text, "send_time", System.currentTimeMillis(),
                "ext", Jsons.object("from_uid", String.valueOf(fromId), "from_nickname", from.getString("username"), "from_avatar", store.avatar(from),
                        "to_uid", String.valueOf(toId), "to_nickname", to.getString("username"), "to_avatar", store.avatar(to))));
    }

    /** A message the server posts for a user (a paid red packet): to its receivers, and back to the sender's own chat. */
    void post(JSONObject from, int chatType, String to, String content, JSONObject ext) {
        JSONObject m = Jsons.object("id", UUID.randomUUID().toString(), "chat_type", chatType, "from", String.valueOf(from.getIntValue("id")), "to", to,
                "type", 1, "content", content, "send_time", System.currentTimeMillis(), "ext", ext);
        dispatch(m);
        deliver(m.getString("from"), "m:" + m.getString("id"), Jsons.object("type", "message", "message", m));
    }

    private final class Session extends WebSocketListener {
        private String account;

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (store) {
                JSONObject frame;
                try {
                    frame = JSON.parseObject(text);
                } catch (RuntimeException e) {
                    return;
                }
                String type = frame.getString("type");
                if ("login".equals(type)) {
                    login(socket, frame);
                    return;
                }
                if ("ack".equals(type)) {
                    if (account != null && pending.containsKey(account)) {
                        pending.get(account).remove("m:" + frame.getString("id"));
                    }
                    return;
                }
                Object seq = frame.get("seq");
                if (account == null || online.get(account) != socket) {
                    send(socket, Jsons.object("type", "ack", "seq", seq, "code", 401, "reason", "not logged in"));
                    return;
                }
                try {
                    handle(type, frame);
                    send(socket, Jsons.object("type", "ack", "seq", seq, "code", 0, "reason", ""));
                } catch (Req.Fail f) {
                    send(socket, Jsons.object("type", "ack", "seq", seq, "code", f.ret, "reason", f.getMessage()));
                }
            }
        }

        private void login(WebSocket socket, JSONObject frame) {
            String uid = frame.getString("uid");
            String token = frame.getString("token");
            JSONObject user = store.userByIm(uid == null ? "" : uid);
            if (user == null || user.getIntValue("deleted") == 1) {
                send(socket, Jsons.object("type", "login_result", "code", 404, "reason", "no such account"));
                socket.close(1000, "no such account");
                return;
            }
            if (token == null || !(token.equals(user.getString("easemob")) || token.equals(sessions.get(uid)))) {
                send(socket, Jsons.object("type", "login_result", "code", 401, "reason", "wrong password or token"));
                socket.close(1000, "wrong password or token");
                return;
            }
            WebSocket older = online.get(uid);
            if (older != null && older != socket) {
                send(older, Jsons.object("type", "kicked", "code", 206, "reason", "logged in on another device"));
                older.close(1000, "kicked");
            }
            account = uid;
            online.put(uid, socket);
            String session = UUID.randomUUID().toString().replace("-", "");
            sessions.put(uid, session);
            JSONArray muted = new JSONArray();
            for (JSONObject group : store.find("groups", g -> Store.holds(g, "members", user.getIntValue("id")))) {
                if (Store.holds(group, "ignore", user.getIntValue("id"))) {
                    muted.add(String.valueOf(group.getIntValue("id")));
                }
            }
            send(socket, Jsons.object("type", "login_result", "code", 0, "reason", "", "token", session, "muted_groups", muted));
            LinkedHashMap<String, JSONObject> waiting = pending.get(uid);
            if (waiting != null) {
                for (String key : new ArrayList<>(waiting.keySet())) {
                    send(socket, waiting.get(key));
                    if (!key.startsWith("m:")) {
                        waiting.remove(key);
                    }
                }
            }
        }

        private void handle(String type, JSONObject frame) {
            switch (String.valueOf(type)) {
                case "message":
                    message(frame.getJSONObject("message"));
                    break;
                case "read": {
                    JSONObject m = messages.get(frame.getString("id"));
                    if (m == null || !receivers(m).contains(account)) {
                        throw new Req.Fail(404, "unknown message");
                    }
                    deliver(m.getString("from"), "r:" + m.getString("id") + ":" + account, Jsons.object("type", "read", "id", m.getString("id"), "from", account));
                    break;
                }
                case "recall": {
                    JSONObject m = messages.get(frame.getString("id"));
                    if (m == null) {
                        throw new Req.Fail(404, "unknown message");
                    }
                    if (!account.equals(m.getString("from"))) {
                        throw new Req.Fail(403, "not your message");
                    }
                    m.put("recalled", 1);
                    for (String receiver : receivers(m)) {
                        if (pending.containsKey(receiver)) {
                            pending.get(receiver).remove("m:" + m.getString("id"));
                        }
                        deliver(receiver, "c:" + m.getString("id"), Jsons.object("type", "recall", "id", m.getString("id"), "from", account));
                    }
                    break;
                }
                case "group_notice": {
                    JSONObject group = groupOf(frame.getString("group_id"));
                    Store.toggle(group, "ignore", Integer.parseInt(account), frame.getIntValue("notice") == 0);
                    break;
                }
                default:
                    throw new Req.Fail(400, "unknown frame type " + type);
            }
        }

        private JSONObject groupOf(String id) {
            try {
                JSONObject group = store.get("groups", Integer.parseInt(String.valueOf(id)));
                if (group != null && group.getIntValue("deleted") == 0 && Store.holds(group, "members", Integer.parseInt(account))) {
                    return group;
                }
            } catch (NumberFormatException e) {
                // not a group id
            }
            throw new Req.Fail(404, "no such group");
        }

        private void message(JSONObject m) {
            if (m == null || m.getString("id") == null) {
                throw new Req.Fail(400, "message without id");
            }
            m.put("from", account);
            if (m.getIntValue("chat_type") == 2) {
                groupOf(m.getString("to"));
            } else {
                JSONObject to = store.userByIm(String.valueOf(m.getString("to")));
                if (to == null || to.getIntValue("deleted") == 1) {
                    throw new Req.Fail(404, "no such user");
                }
                if (Store.holds(to, "blacklist", Integer.parseInt(account))) {
                    throw new Req.Fail(403, "对方拒收了你的消息");
                }
            }
            if (messages.containsKey(m.getString("id"))) {
                return;
            }
            if (!m.containsKey("send_time")) {
                m.put("send_time", System.currentTimeMillis());
            }
            dispatch(m);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            drop(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            drop(socket);
        }

        private void drop(WebSocket socket) {
            synchronized (store) {
                if (account != null && online.get(account) == socket) {
                    online.remove(account);
                }
            }
        }
    }

    // ---- live rooms

    WebSocketListener liveListener(String room) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                synchronized (store) {
                    rooms.computeIfAbsent(room, k -> new CopyOnWriteArraySet<>()).add(socket);
                }
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                leave(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                leave(socket);
            }

            private void leave(WebSocket socket) {
                synchronized (store) {
                    Set<WebSocket> members = rooms.get(room);
                    if (members != null) {
                        members.remove(socket);
                    }
                }
            }
        };
    }

    /** Sends one event to everyone in a live room: {"action":…,"data":…}. */
    void broadcast(String room, String action, JSONObject data) {
        Set<WebSocket> members = rooms.get(room);
        if (members != null) {
            for (WebSocket socket : members) {
                send(socket, Jsons.object("action", action, "data", data));
            }
        }
    }
}
