// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * The one router: each API path the app's Retrofit services declare maps to a handler of one of
 * the area classes. A handler reads the request and the store and gives the reply's data; a
 * {@link Req.Fail} becomes a reply with that ret and text.
 */
final class Routes {

    interface Handler {
        Object handle(Req r);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    final Store store;
    final Im im;
    final Home home;
    final Account account;
    final Forum forum;
    final Pai pai;
    final Chat chat;
    final Wallet wallet;
    final Others others;

    Routes(Store store, Im im) {
        this.store = store;
        this.im = im;
        home = new Home(this);
        account = new Account(this);
        forum = new Forum(this);
        pai = new Pai(this);
        chat = new Chat(this);
        wallet = new Wallet(this);
        others = new Others(this);
    }

    void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The reply to an API call: {"ret":0,"text":"","data":…}, or the refusal. */
    JSONObject answer(Req r) {
        synchronized (store) {
            Handler handler = handlers.get(r.path);
            if (handler == null) {
                return fail(404, "接口不存在: " + r.path);
            }
            try {
                return StubServer.ok(handler.handle(r));
            } catch (Req.Fail f) {
                return fail(f.ret, f.getMessage());
            }
        }
    }

    static JSONObject fail(int ret, String text) {
        JSONObject answer = new JSONObject(true);
        answer.put("ret", ret);
        answer.put("text", text);
        answer.put("data", null);
        return answer;
    }

    /** An uploaded file (field "file", or the first file part) kept in memory and served back. */
    JSONObject upload(Req r) {
        synchronized (store) {
            if (r.files.isEmpty()) {
                return Jsons.object("error", "no file");
            }
            String field = r.files.containsKey("file") ? "file" : r.files.keySet().iterator().next();
            // A token passes here when it matches a row of upload_tokens, and its signature, scope
            // and deadline are never checked, unlike the storage, which refuses a token whose
            // signature or deadline fails.
            if (r.path.equals("qiniu") && store.first("upload_tokens", t -> t.getString("token").equals(r.text("token"))) == null) {
                return Jsons.object("error", "invalid upload token");
            }
            String name = r.has("key") ? r.text("key") : null;
            name = save(r.files.get(field), name != null ? name : r.fileNames.get(field), name != null);
            if (r.path.equals("im/upload")) {
                return Jsons.object("url", StubServer.HOST + "files/" + name);
            }
            return stored(name, r.files.get(field));
        }
    }

    /**
     * The storage's upload in blocks, which its client uses for a file over its threshold: mkblk/SIZE starts a block
     * with its first chunk, bput/CTX/OFFSET adds the next chunk to the block that CTX names, each answered with the
     * block's new CTX and the chunk's CRC-32 (which the client checks); mkfile/SIZE[/fname/B64][/key/B64]… makes the
     * file of the blocks whose last CTXs the body lists, and answers as a form upload does.
     */
    JSONObject resumable(String path, String authorization, byte[] body) {
        synchronized (store) {
            String token = authorization != null && authorization.startsWith("UpToken ") ? authorization.substring(8) : "";
            if (store.first("upload_tokens", t -> t.getString("token").equals(token)) == null) {
                return Jsons.object("error", "invalid upload token");
            }
            String[] part = path.split("/");
            if (part[0].equals("mkblk") || part[0].equals("bput") && part.length == 3) {
                // a chunk after the first goes on at the end of its block, which its new context then names
                byte[] before = part[0].equals("mkblk") ? new byte[0] : store.blocks.get(part[1]);
                if (before == null || part[0].equals("bput") && !part[2].equals(String.valueOf(before.length))) {
                    return Jsons.object("error", "invalid context or offset");
                }
                byte[] block = Arrays.copyOf(before, before.length + body.length);
                System.arraycopy(body, 0, block, before.length, body.length);
                if (part[0].equals("bput")) {
                    store.blocks.remove(part[1]);
                }
                String ctx = UUID.randomUUID().toString().replace("-", "");
                store.blocks.put(ctx, block);
                CRC32 crc = new CRC32();
                crc.update(body);
                // The storage's block answer also carries checksum, host and expired_at; this one
                // gives only ctx, crc32 and offset.
                return Jsons.object("ctx", ctx, "crc32", crc.getValue(), "offset", block.length);
            }
            if (!part[0].equals("mkfile") || part.length < 2) {
                return Jsons.object("error", "not found: " + path);
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                byte[] block = store.blocks.remove(ctx);
                if (block == null) {
                    return Jsons.object("error", "invalid context");
                }
                file.write(block, 0, block.length);
            }
            if (!part[1].equals(String.valueOf(file.size()))) {
                return Jsons.object("error", "the blocks do not make the size given");
            }
            String key = null;
            String fileName = null;
            for (int i = 2; i + 1 < part.length; i += 2) {
                String value = new String(Base64.getUrlDecoder().decode(part[i + 1]), StandardCharsets.UTF_8);
                if (part[i].equals("key")) {
                    key = value;
                } else if (part[i].equals("fname")) {
                    fileName = value;
                }
            }
            byte[] bytes = file.toByteArray();
            // With no key, the storage names the file by its content hash unless the token's
            // policy sets a name; here the file gets a random 16-character name plus the extension
            // of fname.
            return stored(save(bytes, key != null ? key : fileName, key != null), bytes);
        }
    }

    /** The storage's answer for a file kept under this name. */
    private JSONObject stored(String name, byte[] bytes) {
        String poster = name;
        if (Req.contentTypeOf(name).startsWith("video/")) {
            // the storage makes a frame of a video; the stand-in makes a plain placeholder
            poster = name + "_poster.png";
            store.files.put(poster, StubServer.placeholder("cover_" + name));
        }
        // The storage's answer follows the returnBody of the token's policy, and its hash is the
        // file's etag; this answer always has these same fields, and its hash is Java's array hash
        // in hex.
        JSONObject answer = Jsons.object("key", name, "name", name, "host", StubServer.HOST + "files/", "hash", Integer.toHexString(Arrays.hashCode(bytes)),
                "size", String.valueOf(bytes.length), "poster", poster, "thumbnail", "");
        // a picture's size, as the storage's answer gives it (the app reads "w" and "h")
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (image != null) {
                answer.put("w", image.getWidth());
                answer.put("h", image.getHeight());
            }
        } catch (java.io.IOException e) {
            // not a picture
        }
        return answer;
    }

    /** Keeps a file under its given key, or under a new name with the file's extension. */
    String save(byte[] bytes, String fileName, boolean keep) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = keep ? fileName : UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ext.toLowerCase();
        store.files.put(name, bytes);
        return name;
    }

    /** Pages and files outside /v5_0/: the web pages the app opens and the calls to full URLs. */
    String page(Req r) {
        if (r.path.startsWith("v5_0/")) {
            return null;
        }
        Handler handler = handlers.get("/" + r.path);
        if (handler == null) {
            return null;
        }
        Object page = handler.handle(r);
        return page instanceof String ? (String) page : StubServer.ok(page).toJSONString();
    }

    // ---- shapes shared by the areas

    /** The short user object the lists show. */
    /** A user row (module 141) as the app's user-row module reads it. */
    JSONObject userRow(int uid) {
        JSONObject u = store.user(uid);
        return Jsons.object("user_id", uid, "user_name", u == null ? "" : u.getString("username"), "user_icon", store.avatar(u),
                "user_gender", u == null ? "0" : String.valueOf(u.getIntValue("gender")), "user_sign_message", u == null ? "" : u.getString("sign"),
                "badges", new com.alibaba.fastjson.JSONArray());
    }

    JSONObject userBrief(int uid) {
        JSONObject u = store.user(uid);
        return Jsons.object("user_id", uid, "uid", uid, "username", u == null ? "" : u.getString("username"),
                "nickname", u == null ? "" : u.getString("username"), "avatar", store.avatar(u),
                "gender", u == null ? 0 : u.getIntValue("gender"), "sign", u == null ? "" : u.getString("sign"),
                "hx_id", String.valueOf(uid));
    }

    static JSONObject item(int type, Object data) {
        return Jsons.object("type", type, "data", data, "line", 1);
    }

    /** A module page: {head, top, feed, foot, ext, cursors}. */
    static JSONObject modules(List<?> head, List<?> feed, JSONObject ext) {
        return Jsons.object("head", head == null ? new JSONArray() : head, "top", new JSONArray(),
                "feed", feed == null ? new JSONArray() : feed, "foot", new JSONArray(),
                "ext", ext == null ? new JSONObject() : ext, "cursors", "");
    }

    static String direct(String route) {
        return "forum://" + route;
    }
}
