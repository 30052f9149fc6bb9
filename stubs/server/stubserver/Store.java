// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stand-in's state, in memory: tables of rows (fastjson objects with an "id"), seeded from
 * stubs/server/seed.json, plus the SMS codes, the uploaded files and the site settings. Callers
 * hold the store's lock (synchronized (store)) around every use.
 */
final class Store {

    final JSONObject site;
    final Map<String, Map<Integer, JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The storage's blocks of an upload in blocks, by the context that names each so far. */
    final Map<String, byte[]> blocks = new HashMap<>();
    final Random random = new Random();

    private Store(JSONObject seed) {
        site = seed.getJSONObject("site");
        for (Map.Entry<String, Object> table : seed.entrySet()) {
            if (table.getValue() instanceof JSONArray) {
                for (Object row : (JSONArray) table.getValue()) {
                    add(table.getKey(), (JSONObject) row);
                }
            }
        }
        for (JSONObject user : rows("users")) {
            if (!user.containsKey("token")) {
                user.put("token", UUID.randomUUID().toString().replace("-", ""));
            }
        }
    }

    static File seedFile() {
        String given = System.getProperty("stubserver.seed");
        if (given != null) {
            return new File(given);
        }
        File here = new File("stubs/server/seed.json");
        return here.exists() ? here : new File(System.getProperty("user.dir"), "../stubs/server/seed.json");
    }

    static Store seeded() {
        File seed = seedFile();
        Store store = new Store(read(seed));
        // the site's own downloads (an update package) lie in files/ beside the seed, served as uploads are
        File[] downloads = new File(seed.getAbsoluteFile().getParentFile(), "files").listFiles();
        for (File file : downloads == null ? new File[0] : downloads) {
            store.files.put(file.getName(), StubServer.readFile(file).getBytes(StandardCharsets.UTF_8));
        }
        return store;
    }

    /**
     * A seed file; one that names a "base" seed (beside it) is read over that one: its settings
     * replace the base's key by key, its rows join the base's tables (a row of the same id replaces).
     */
    private static JSONObject read(File file) {
        JSONObject seed = JSON.parseObject(StubServer.readFile(file));
        String base = (String) seed.remove("base");
        if (base == null) {
            return seed;
        }
        JSONObject merged = read(new File(file.getAbsoluteFile().getParentFile(), base));
        for (Map.Entry<String, Object> entry : seed.entrySet()) {
            Object under = merged.get(entry.getKey());
            if (under instanceof JSONArray && entry.getValue() instanceof JSONArray) {
                ((JSONArray) under).addAll((JSONArray) entry.getValue());
            } else if (under instanceof JSONObject && entry.getValue() instanceof JSONObject) {
                over((JSONObject) under, (JSONObject) entry.getValue());
            } else {
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        return merged;
    }

    private static void over(JSONObject under, JSONObject settings) {
        for (Map.Entry<String, Object> entry : settings.entrySet()) {
            if (under.get(entry.getKey()) instanceof JSONObject && entry.getValue() instanceof JSONObject) {
                over(under.getJSONObject(entry.getKey()), (JSONObject) entry.getValue());
            } else {
                under.put(entry.getKey(), entry.getValue());
            }
        }
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** "刚刚", "5分钟前", "3小时前" or the date, as the lists show times. */
    static String ago(int seconds) {
        int passed = now() - seconds;
        if (passed < 60) return "刚刚";
        if (passed < 3600) return passed / 60 + "分钟前";
        if (passed < 86400) return passed / 3600 + "小时前";
        return date(seconds, "MM-dd");
    }

    Map<Integer, JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Adds a row, giving it the next id of its table when it has none, and a time. */
    JSONObject add(String name, JSONObject row) {
        int id = row.getIntValue("id");
        int last = sequences.getOrDefault(name, 0);
        if (id == 0) {
            id = last + 1;
            row.put("id", id);
        }
        sequences.put(name, Math.max(last, id));
        if (!row.containsKey("time")) {
            row.put("time", now());
        } else if (row.getIntValue("time") < 0) {
            row.put("time", now() + row.getIntValue("time"));
        }
        table(name).put(id, row);
        return row;
    }

    JSONObject get(String name, int id) {
        return table(name).get(id);
    }

    /** The row, or a refusal with the app's "not found" code. */
    JSONObject need(String name, int id, String what) {
        JSONObject row = get(name, id);
        if (row == null || row.getIntValue("deleted") == 1) {
            throw new Req.Fail(404, what + "不存在或已被删除");
        }
        return row;
    }

    void remove(String name, int id) {
        table(name).remove(id);
    }

    List<JSONObject> rows(String name) {
        return new ArrayList<>(table(name).values());
    }

    /** Matching rows, newest (highest id) first. */
    List<JSONObject> find(String name, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(name).values()) {
            if (row.getIntValue("deleted") != 1 && filter.test(row)) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("id")).reversed());
        return out;
    }

    JSONObject first(String name, Predicate<JSONObject> filter) {
        for (JSONObject row : table(name).values()) {
            if (filter.test(row)) {
                return row;
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = (page - 1) * size;
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---- users

    JSONObject user(int uid) {
        return get("users", uid);
    }

    JSONObject userByToken(String token) {
        return token.isEmpty() ? null : first("users", u -> token.equals(u.getString("token")));
    }

    JSONObject userByName(String name) {
        return first("users", u -> name.equals(u.getString("username")));
    }

    JSONObject userByPhone(String phone) {
        return phone.isEmpty() ? null : first("users", u -> phone.equals(u.getString("phone")));
    }

    /** A user's IM account is its user id. */
    JSONObject userByIm(String account) {
        try {
            return user(Integer.parseInt(account));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String avatar(JSONObject user) {
        String avatar = user == null ? "" : user.getString("avatar");
        return avatar == null || avatar.isEmpty() ? StubServer.HOST + "static/avatar_" + (user == null ? 0 : user.getIntValue("id")) + ".png" : avatar;
    }

    String name(int uid) {
        JSONObject user = user(uid);
        return user == null ? "" : user.getString("username");
    }

    /** The list of uids a user holds under key (follows, blacklist …), created on first use. */
    static JSONArray ids(JSONObject row, String key) {
        JSONArray list = row.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            row.put(key, list);
        }
        return list;
    }

    static boolean holds(JSONObject row, String key, int id) {
        JSONArray list = row == null ? null : row.getJSONArray(key);
        return list != null && list.contains(id);
    }

    static void toggle(JSONObject row, String key, int id, boolean on) {
        JSONArray list = ids(row, key);
        list.remove((Object) id);
        if (on) {
            list.add(id);
        }
    }

    boolean follows(int uid, int target) {
        return holds(user(uid), "follows", target);
    }

    List<JSONObject> followers(int uid) {
        return find("users", u -> holds(u, "follows", uid));
    }

    /** The user's own settings (privacy, chat, home …) saved by the settings screens. */
    static JSONObject settings(JSONObject user) {
        JSONObject settings = user.getJSONObject("settings");
        if (settings == null) {
            settings = new JSONObject(true);
            user.put("settings", settings);
        }
        return settings;
    }

    String code() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    // ---- money: cash in cents and gold, each change a bill row

    /** Changes a user's cash (cents) or gold and records the bill; refuses what would go below 0. */
    JSONObject charge(JSONObject user, String asset, long amount, String title, int type) {
        long balance = user.getLongValue(asset) + amount;
        if (balance < 0) {
            throw new Req.Fail(1, "cash".equals(asset) ? "余额不足" : site.getString("gold_name") + "不足");
        }
        user.put(asset, balance);
        JSONObject bill = new JSONObject(true);
        bill.put("uid", user.getIntValue("id"));
        bill.put("asset", asset);
        bill.put("amount", amount);
        bill.put("balance", balance);
        bill.put("title", title);
        bill.put("type", type);
        return add("bills", bill);
    }

    static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }
}
