// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The rest: making friends (meet), tribes and their activities, lives (rooms, comments, likes,
 * goods; the streams themselves are outside), upload tokens and links, the cloud ad service (an
 * ad service: it has no ads to give) and the paid-course shop's token.
 */
final class Others {

    private final Routes routes;
    private final Store store;

    Others(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
        routes.on("meet/list", this::meetList);
        routes.on("meet/ad-list", r -> Jsons.list(store.rows("meet_ads"), a -> Jsons.object("id", a.getIntValue("id"), "name", a.getString("name"),
                "img", StubServer.HOST + "static/ad_meet_" + a.getIntValue("id") + ".png", "direct", a.getString("direct"), "is_ad", 1)));
        routes.on("meet/choice", this::choice);
        routes.on("meet/hi-words", r -> Jsons.list(store.site.getJSONArray("hi_words"), w -> w));
        routes.on("meet/say-hi", this::sayHi);
        routes.on("meet/notice-list", this::meetNotices);
        routes.on("meet/my-meet", this::myMeet);
        routes.on("meet/meet-list", this::encounter);
        routes.on("meet/vip-info", this::vipInfo);
        routes.on("meet/buy-vip", this::buyVip);
        routes.on("meet/drop-like", r -> {
            Store.toggle(r.me(), "meet_likes", r.integer("uid"), false);
            return null;
        });
        routes.on("tribe/my-tribe-status", this::tribeStatus);
        routes.on("tribe/rank", this::tribeRank);
        routes.on("tribe/index", this::tribeIndex);
        routes.on("home/activities", this::activities);
        routes.on("tribe/activity-join", this::join);
        routes.on("tribe/view", r -> Routes.modules(Jsons.array(Routes.item(506, activity(store.need("tribe_activities", r.integer("side_id"), "活动"), r.uid()))), null, Jsons.object()));
        routes.on("tribe/activity-user-list", this::activityUsers);
        routes.on("live/create", this::createLive);
        routes.on("live/view", r -> liveEntity(current(r.me()), r.uid()));
        routes.on("live/update", this::updateLive);
        routes.on("live/stop", this::stopLive);
        routes.on("live/enter", r -> enter(r, true));
        routes.on("live/exit", r -> enter(r, false));
        routes.on("live/like", this::likeLive);
        routes.on("live/comment", this::comment);
        routes.on("live/goods", this::liveGoods);
        routes.on("live/add-goods", this::addGoods);
        routes.on("live/delete-goods", this::deleteGoods);
        routes.on("upload/token", this::uploadToken);
        routes.on("upload/private-urls", r -> Jsons.object("urls", Jsons.list(r.list("urls"), u -> Account.url(String.valueOf(u)))));
        routes.on("cloud-ad/uuid", this::adUuid);
        routes.on("cloud-ad/content", r -> null);
        routes.on("cloud-ad/statistics", r -> null);
        routes.on("xiaoe/token", this::xiaoeToken);
    }

    // ---- meet

    static String age(JSONObject u) {
        String birthday = u.getString("birthday");
        if (birthday == null || birthday.length() < 4) {
            return "";
        }
        try {
            return String.valueOf(Integer.parseInt(Store.date(Store.now(), "yyyy")) - Integer.parseInt(birthday.substring(0, 4)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The people who joined making friends, by gender (0 any), not yet chosen by me. */
    private Object meetList(Req r) {
        int viewer = r.uid();
        JSONObject me = store.user(viewer);
        int gender = r.integer("gender");
        List<JSONObject> people = store.find("users", u -> u.getIntValue("join_meet") == 1 && u.getIntValue("id") != viewer
                && (gender == 0 || u.getIntValue("gender") == gender) && !Store.holds(me, "meet_seen", u.getIntValue("id")));
        return Jsons.list(Store.page(people, r.page(), 10), u -> {
            JSONObject meet = routes.account.meet(u);
            return Jsons.object("user_id", u.getIntValue("id"), "user_name", u.getString("username"), "avatar", store.avatar(u), "avatar_type", 0,
                    "height", meet.getString("height"), "age", age(u), "distance", "", "like_times_total", String.valueOf(likedBy(u.getIntValue("id")).size()),
                    "is_liked", Store.holds(me, "meet_likes", u.getIntValue("id")) ? 1 : 0, "have_audio", meet.get("audio") instanceof JSONObject && !"".equals(meet.getJSONObject("audio").getOrDefault("url", "")) ? 1 : 0,
                    "hot_tag", 0, "updated_at", u.getIntValue("time"));
        });
    }

    /** The cards to swipe: people who joined making friends and whom I have not chosen yet. */
    private Object encounter(Req r) {
        JSONObject me = r.me();
        int viewer = me.getIntValue("id");
        List<JSONObject> people = store.find("users", u -> u.getIntValue("join_meet") == 1 && u.getIntValue("id") != viewer
                && !Store.holds(me, "meet_seen", u.getIntValue("id")));
        return Jsons.object("meet_allow", me.getIntValue("join_meet"), "is_full", 0, "have_more", people.size() > 20 ? 1 : 0, "last_time", Store.now(),
                "show_meet_vip_direct", routes.account.showMeetVip(me), "list", Jsons.list(Store.page(people, 1, 20), u -> Jsons.object("user_id", u.getIntValue("id"),
                        "user_name", u.getString("username"), "user_avatar", store.avatar(u), "user_avatar_type", 0, "age", age(u),
                        "height", routes.account.meet(u).getString("height"), "distance", "", "constellation", "",
                        "like_times_total", String.valueOf(likedBy(u.getIntValue("id")).size()))));
    }

    private Object vipInfo(Req r) {
        JSONObject me = r.me();
        boolean vip = Account.meetVip(me);
        return Jsons.object("is_vip", vip ? 1 : 0, "expire_text", vip ? Store.date(me.getIntValue("meet_vip_until"), "yyyy-MM-dd") + "到期" : "",
                "cards", Jsons.list(store.rows("vip_cards"), c -> Jsons.object("id", c.getIntValue("id"), "name", c.getString("name"), "price", c.getString("price"),
                        "monthly_price", c.getString("monthly_price"), "time_text", c.getIntValue("days") + "天")));
    }

    private Object buyVip(Req r) {
        JSONObject card = store.need("vip_cards", r.integer("card_id"), "会员卡");
        return routes.wallet.newOrder(r.me(), "vip", Wallet.cents(card.getString("price")), 0, "交友会员" + card.getString("name"), card.getIntValue("id")).getIntValue("id");
    }

    private List<JSONObject> likedBy(int uid) {
        return store.find("users", u -> Store.holds(u, "meet_likes", uid));
    }

    /** type 1 likes, 0 passes; a like both ways is a match. */
    private Object choice(Req r) {
        JSONObject me = r.me();
        JSONObject other = store.need("users", r.integer("uid"), "用户");
        int uid = other.getIntValue("id");
        Store.toggle(me, "meet_seen", uid, true);
        boolean like = r.integer("type") == 1;
        if (like) {
            Store.toggle(me, "meet_likes", uid, true);
            routes.chat.notice(uid, "meet", me.getIntValue("id"), me.getString("username") + " 喜欢了你", me.getIntValue("id"));
        }
        boolean both = like && Store.holds(other, "meet_likes", me.getIntValue("id"));
        return Jsons.object("uid", uid, "user_icon", store.avatar(other), "like_name", other.getString("username"), "height", routes.account.meet(other).getString("height"),
                "age", age(other), "distance", "", "is_join", me.getIntValue("join_meet"), "is_like_both", both ? 1 : 0, "like_yet", like ? 1 : 0);
    }

    /** Says hi with one of the site's words: the app sends the greeting it is given as its own IM message. */
    private Object sayHi(Req r) {
        JSONObject me = r.me();
        JSONObject other = store.need("users", r.integer("uid"), "用户");
        String text = null;
        for (Object o : store.site.getJSONArray("hi_words")) {
            JSONObject word = (JSONObject) o;
            if (word.getIntValue("id") == r.integer("hi_id")) {
                text = word.getString("text");
            }
        }
        if (text == null) {
            throw new Req.Fail(1, "招呼语不存在");
        }
        return Jsons.object("message", text, "uid", String.valueOf(other.getIntValue("id")), "username", other.getString("username"), "avatar", store.avatar(other));
    }

    private Object meetNotices(Req r) {
        int uid = r.me().getIntValue("id");
        List<JSONObject> notices = store.find("notices", n -> n.getIntValue("uid") == uid && "meet".equals(n.getString("kind")) && n.getIntValue("read") == 0);
        return Jsons.object("number", notices.size(), "txt", notices.isEmpty() ? "" : notices.get(0).getString("text"));
    }

    /** type 1: who liked me; else whom I liked. */
    private Object myMeet(Req r) {
        JSONObject me = r.me();
        int uid = me.getIntValue("id");
        List<JSONObject> people = r.integer("type") == 1 ? likedBy(uid) : store.find("users", u -> Store.holds(me, "meet_likes", u.getIntValue("id")));
        return Jsons.list(Store.page(people, r.page(), 20), u -> Jsons.object("user_id", u.getIntValue("id"), "user_name", u.getString("username"),
                "avatar", store.avatar(u), "age", age(u), "height", u.getJSONObject("meet") == null ? 0 : routes.account.meet(u).getIntValue("height"),
                "distance", "", "badges", new JSONArray(), "tags", Jsons.object("groups", new JSONArray())));
    }

    // ---- tribes

    private JSONObject tribeOf(JSONObject u) {
        return u == null ? null : store.first("tribes", t -> Store.holds(t, "members", u.getIntValue("id")));
    }

    private Object tribeStatus(Req r) {
        JSONObject tribe = tribeOf(r.me());
        if (tribe != null) {
            return Jsons.object("tribe_id", tribe.getIntValue("id"), "alert_obj", null);
        }
        return Jsons.object("tribe_id", 0, "alert_obj", Jsons.object("message", "你还没有加入部落", "buttons", Jsons.array(Jsons.object("text", "知道了", "direct", ""))));
    }

    private int score(JSONObject tribe) {
        int score = 0;
        for (JSONObject a : store.find("tribe_activities", a -> a.getIntValue("tribe_id") == tribe.getIntValue("id"))) {
            score += Store.ids(a, "joined").size();
        }
        return score;
    }

    private Object tribeRank(Req r) {
        String name = r.text("name");
        List<JSONObject> tribes = store.find("tribes", t -> name.isEmpty() || t.getString("name").contains(name));
        tribes.sort((a, b) -> score(b) - score(a));
        JSONArray list = new JSONArray();
        int index = (r.page() - 1) * Math.max(1, r.integer("perPage", 30));
        for (JSONObject t : Store.page(tribes, r.page(), Math.max(1, r.integer("perPage", 30)))) {
            list.add(Jsons.object("index", ++index, "name", t.getString("name"), "cover", StubServer.HOST + "static/tribe_" + t.getIntValue("id") + ".png",
                    "score", String.valueOf(score(t)), "unit", "人次", "badge", "",
                    "direct", Routes.direct("party?tribe_id=" + t.getIntValue("id") + "&title=" + t.getString("name"))));
        }
        return Jsons.object("title", "部落排行", "list", list);
    }

    JSONObject activity(JSONObject a, int viewer) {
        JSONArray joined = Store.ids(a, "joined");
        return Jsons.object("id", a.getIntValue("id"), "name", a.getString("name"), "category_name", a.getString("category"), "category_color", "#2F86F6",
                "cover", StubServer.HOST + "static/cover_activity_" + a.getIntValue("id") + ".png", "width", 750, "height", 400,
                "create_user", routes.account.commonUser(a.getIntValue("uid"), viewer), "direct", "", "join_num", joined.size(),
                "show_join", 1, "can_join", 1, "is_join", joined.contains(viewer) ? 1 : 0, "status", 1,
                "join_users", Jsons.list(Store.page(new ArrayList<>(joined), 1, 5), u -> Jsons.object("user_id", u, "avatar", store.avatar(store.user((Integer) u)))));
    }

    /** A tribe's page: its header and, per tab (category), its activities. */
    private Object tribeIndex(Req r) {
        JSONObject tribe = store.need("tribes", r.integer("tribe_id"), "部落");
        List<String> categories = new ArrayList<>();
        for (JSONObject a : store.find("tribe_activities", a -> a.getIntValue("tribe_id") == tribe.getIntValue("id"))) {
            if (!categories.contains(a.getString("category"))) {
                categories.add(a.getString("category"));
            }
        }
        int tab = r.integer("subject_id");
        String category = tab > 0 && tab <= categories.size() ? categories.get(tab - 1) : null;
        List<JSONObject> activities = store.find("tribe_activities", a -> a.getIntValue("tribe_id") == tribe.getIntValue("id")
                && (category == null || category.equals(a.getString("category"))));
        List<JSONObject> head = new ArrayList<>();
        head.add(Routes.item(607, Jsons.object("name", tribe.getString("name"), "cover", StubServer.HOST + "static/tribe_" + tribe.getIntValue("id") + ".png",
                "background", StubServer.HOST + "static/cover_tribe_" + tribe.getIntValue("id") + ".png", "introduce", tribe.getString("desc"),
                "is_admin", tribe.getIntValue("owner") == r.uid() ? 1 : 0, "tutorial_url", "",
                "members", Jsons.array(Jsons.object("name", "成员", "num", String.valueOf(Store.ids(tribe, "members").size()))))));
        JSONArray tabs = new JSONArray();
        for (int i = 0; i < categories.size(); i++) {
            tabs.add(Jsons.object("tab_id", i + 1, "tab_name", categories.get(i)));
        }
        return Routes.modules(head, Jsons.list(Store.page(activities, Math.max(1, r.integer("page", 1)), 10), a -> Routes.item(506, activity(a, r.uid()))),
                Jsons.object("title", tribe.getString("name"), "tabs", tabs));
    }

    /** Activities of a tribe (or all), by category; me=1 only those I joined. */
    private Object activities(Req r) {
        int viewer = r.uid();
        List<JSONObject> activities = store.find("tribe_activities", a -> (!r.has("tribe_id") || a.getIntValue("tribe_id") == r.integer("tribe_id"))
                && (!r.has("cate_id") || r.text("cate_id").equals(a.getString("category")))
                && (r.integer("me") != 1 || Store.holds(a, "joined", viewer)));
        return Routes.modules(null, Jsons.list(Store.page(activities, r.page(), 10), a -> Routes.item(506, activity(a, viewer))), Jsons.object());
    }

    private Object join(Req r) {
        JSONObject a = store.need("tribe_activities", r.integer("activity_id"), "活动");
        int uid = r.me().getIntValue("id");
        // the app calls the same link to leave an event it joined
        if (Store.holds(a, "joined", uid)) {
            Store.toggle(a, "joined", uid, false);
            return "已取消参与";
        }
        Store.toggle(a, "joined", uid, true);
        return "报名成功";
    }

    private Object activityUsers(Req r) {
        JSONObject a = store.need("tribe_activities", r.integer("activity_id"), "活动");
        return Routes.modules(null, Jsons.list(Store.page(new ArrayList<>(Store.ids(a, "joined")), r.page(), 20),
                u -> Routes.item(141, routes.userRow((Integer) u))), Jsons.object());
    }

    // ---- lives (the streams are outside: the stream addresses only name the room)

    private JSONObject current(JSONObject me) {
        JSONObject live = store.first("lives", l -> l.getIntValue("uid") == me.getIntValue("id") && l.getIntValue("status") != 2);
        if (live == null) {
            throw new Req.Fail(404, "当前没有直播");
        }
        return live;
    }

    private JSONObject live(Req r) {
        JSONObject live = r.has("live_id") ? store.need("lives", r.integer("live_id"), "直播")
                : store.first("lives", l -> l.getString("room_id").equals(r.text("room_id")));
        if (live == null) {
            throw new Req.Fail(404, "直播不存在");
        }
        return live;
    }

    private JSONObject roomInfo(JSONObject live) {
        return Jsons.object("room_id", live.getString("room_id"), "status", live.getIntValue("status"), "view_num", String.valueOf(live.getIntValue("views")),
                "like_num", String.valueOf(live.getIntValue("likes")), "hot", String.valueOf(live.getIntValue("views") + live.getIntValue("likes")),
                "introduce", live.getString("bulletin"), "online_num", String.valueOf(Store.ids(live, "viewers").size()));
    }

    private Object liveEntity(JSONObject live, int viewer) {
        String room = live.getString("room_id");
        JSONObject data = roomInfo(live);
        data.putAll(Jsons.object("id", live.getIntValue("id"), "room_url", "ws://127.0.0.1:" + StubServer.PORT + "/live/" + room, "title", live.getString("title"),
                "cover", Account.url(live.getString("cover")), "play_stream", "rtmp://127.0.0.1/live/" + room, "play_expire", Store.now() + 86400,
                "view_user_num", String.valueOf(live.getIntValue("views")), "product_num", String.valueOf(Store.ids(live, "goods").size()),
                "city", live.getString("city"), "start_time", Store.date(live.getIntValue("time"), "yyyy-MM-dd HH:mm"),
                "user", routes.account.commonUser(live.getIntValue("uid"), viewer), "status_name", live.getIntValue("status") == 2 ? "已结束" : "直播中",
                "created_at", Store.date(live.getIntValue("time"), "yyyy-MM-dd HH:mm"),
                "share", Jsons.object("title", live.getString("title"), "content", live.getString("bulletin"), "url", StubServer.HOST + "wap/live?id=" + live.getIntValue("id"),
                        "image", Account.url(live.getString("cover")), "direct", "")));
        return Jsons.object("status", live.getIntValue("status"), "message", "", "permission", "", "live", Jsons.object("type", 1, "line", 1, "data", data),
                "push_stream", viewer == live.getIntValue("uid") ? "rtmp://127.0.0.1/live/" + room : "",
                "push_stream_expire", String.valueOf(Store.now() + 86400), "live_num", String.valueOf(Store.ids(live, "viewers").size()),
                "gift_num", String.valueOf(store.find("gift_logs", g -> g.getIntValue("type") == Wallet.GIFT_LIVE && g.getIntValue("target_id") == live.getIntValue("id")).size()));
    }

    private Object createLive(Req r) {
        JSONObject me = r.me();
        if (me.getIntValue("can_live") != 1 && me.getIntValue("is_admin") != 1) {
            throw new Req.Fail(1, "你没有开通直播权限");
        }
        for (JSONObject old : store.find("lives", l -> l.getIntValue("uid") == me.getIntValue("id") && l.getIntValue("status") != 2)) {
            old.put("status", 2);
        }
        JSONObject live = store.add("lives", Jsons.object("uid", me.getIntValue("id"), "title", r.need("title", "请输入直播标题"), "cover", r.text("cover"),
                "bulletin", r.text("bulletin"), "city", r.text("city"), "address", r.text("address"), "status", 1, "views", 0, "likes", 0));
        live.put("room_id", String.valueOf(100000 + live.getIntValue("id")));
        return liveEntity(live, me.getIntValue("id"));
    }

    private Object updateLive(Req r) {
        JSONObject live = current(r.me());
        for (String key : new String[]{"title", "cover", "bulletin"}) {
            if (r.has(key)) {
                live.put(key, r.text(key));
            }
        }
        routes.im.broadcast(live.getString("room_id"), "info", roomInfo(live));
        return liveEntity(live, r.uid());
    }

    private Object stopLive(Req r) {
        JSONObject live = current(r.me());
        live.put("status", 2);
        routes.im.broadcast(live.getString("room_id"), "info", roomInfo(live));
        return liveEntity(live, r.uid());
    }

    private Object enter(Req r, boolean in) {
        JSONObject live = live(r);
        int uid = r.me().getIntValue("id");
        if (in) {
            if (live.getIntValue("status") == 2) {
                throw new Req.Fail(1, "直播已结束");
            }
            live.put("views", live.getIntValue("views") + 1);
        }
        Store.toggle(live, "viewers", uid, in);
        routes.im.broadcast(live.getString("room_id"), "info", roomInfo(live));
        return in ? liveEntity(live, uid) : "";
    }

    private Object likeLive(Req r) {
        JSONObject live = live(r);
        r.me();
        live.put("likes", live.getIntValue("likes") + Math.max(1, r.integer("count")));
        routes.im.broadcast(live.getString("room_id"), "info", roomInfo(live));
        return liveEntity(live, r.uid());
    }

    private Object comment(Req r) {
        JSONObject live = live(r);
        JSONObject me = r.me();
        String content = r.need("content", "请输入评论内容");
        if (routes.home.filtered(content)) {
            throw new Req.Fail(1, "评论内容含有敏感词");
        }
        JSONObject row = store.add("live_comments", Jsons.object("live_id", live.getIntValue("id"), "uid", me.getIntValue("id"), "content", content));
        JSONObject user = routes.account.commonUser(me.getIntValue("id"), 0);
        routes.im.broadcast(live.getString("room_id"), "bullet", Jsons.object("id", row.getIntValue("id"), "room_id", live.getString("room_id"),
                "content", content, "user", user));
        return "";
    }

    /** A gift sent in a live (gift/send type 6) shows in its room. */
    void liveGift(int liveId, JSONObject sender, JSONObject gift, int num) {
        JSONObject live = store.get("lives", liveId);
        if (live != null) {
            routes.im.broadcast(live.getString("room_id"), "gift", Jsons.object("id", gift.getIntValue("id"), "room_id", live.getString("room_id"),
                    "num", String.valueOf(num), "cover", StubServer.HOST + "static/gift_" + gift.getIntValue("id") + ".png",
                    "send_hint", "送出" + gift.getString("name"), "send_user", routes.account.commonUser(sender.getIntValue("id"), 0)));
        }
    }

    private Object liveGoods(Req r) {
        JSONObject live = live(r);
        return Jsons.list(Store.ids(live, "goods"), id -> {
            JSONObject g = store.get("goods", (Integer) id);
            return g == null ? null : Jsons.object("type", 1, "line", 1, "data", Jsons.object("id", g.getIntValue("id"), "title", g.getString("title"),
                    "cover", StubServer.HOST + "static/cover_goods_" + g.getIntValue("id") + ".png", "price_format", "¥" + g.getString("price"), "url", g.getString("url")));
        });
    }

    private Object addGoods(Req r) {
        JSONObject live = live(r);
        if (live.getIntValue("uid") != r.me().getIntValue("id")) {
            throw new Req.Fail(1, "只有主播可以添加商品");
        }
        for (Object id : r.list("goods_ids")) {
            int goodsId = Integer.parseInt(String.valueOf(id));
            store.need("goods", goodsId, "商品");
            Store.toggle(live, "goods", goodsId, true);
        }
        return "";
    }

    private Object deleteGoods(Req r) {
        JSONObject live = live(r);
        if (live.getIntValue("uid") != r.me().getIntValue("id")) {
            throw new Req.Fail(1, "只有主播可以删除商品");
        }
        Store.toggle(live, "goods", r.integer("goods_id"), false);
        return "";
    }

    // ---- uploads and outside services

    /** Upload tokens for the object storage (served by this stand-in at /qiniu). */
    private Object uploadToken(Req r) {
        r.me();
        JSONArray kinds = r.list("mine_types");
        JSONObject data = Jsons.object("rename", 1);
        for (Object kind : kinds.isEmpty() ? Jsons.array("img", "video") : kinds) {
            // the storage's token form, which its client SDK checks before uploading:
            // access key : signature : URL-safe Base64 of the put policy (scope, deadline)
            String policy = Jsons.object("scope", "forum", "deadline", Store.now() + 3600).toJSONString();
            // Unlike a real Qiniu upload token, whose middle part is the URL-safe Base64 of an
            // HMAC-SHA1 of the encoded policy under the secret key, the signature here is a random
            // hex string that has nothing to do with the policy, and the access key is always the
            // literal "stub".
            String token = "stub:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            store.add("upload_tokens", Jsons.object("token", token, "uid", r.uid(), "position", r.text("position"), "kind", kind));
            data.put(String.valueOf(kind), token);
        }
        return data;
    }

    /** The ad service's id of a device (by its umid), kept for later calls. */
    private Object adUuid(Req r) {
        String umid = r.text("umid");
        JSONObject device = store.first("ad_devices", d -> d.getString("umid").equals(umid));
        if (device == null) {
            device = store.add("ad_devices", Jsons.object("umid", umid, "uuid", UUID.randomUUID().toString()));
        }
        return Jsons.object("uuid", device.getString("uuid"));
    }

    /** The paid-course shop's sign-in token for the user (the shop itself is outside). */
    private Object xiaoeToken(Req r) {
        JSONObject me = r.me();
        return Jsons.object("token_key", "xe_token", "token_value", me.getString("token"), "user_id", String.valueOf(me.getIntValue("id")),
                "sdk_user_id", r.has("app_user_id") ? r.text("app_user_id") : String.valueOf(me.getIntValue("id")), "expires", Store.now() + 7200);
    }
}
