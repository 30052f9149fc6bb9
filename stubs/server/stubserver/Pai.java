// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pai (short posts): publishing, the lists (newest, hot, by topic, nearby, videos), the detail
 * page, comments, likes, collects, topics and their followers.
 */
final class Pai {

    private static final Pattern TOPIC = Pattern.compile("#([^#\\s]{1,20})#");

    private final Routes routes;
    private final Store store;

    Pai(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
        routes.on("side/create", this::create);
        routes.on("side/delete", this::delete);
        routes.on("side/index", this::index);
        routes.on("side/hot-list", this::hot);
        routes.on("side/video-list", this::videos);
        routes.on("side/small-videos", this::smallVideos);
        routes.on("side/view", this::view);
        routes.on("side/reply-list", r -> replyList(r, true));
        routes.on("side/replies", r -> replyList(r, false));
        routes.on("side/reply", this::reply);
        routes.on("side/delete-reply", this::deleteReply);
        routes.on("side/like", this::like);
        routes.on("side/collect", this::collect);
        routes.on("side/like-user-list", this::likers);
        routes.on("side/publish-tag-list", r -> Jsons.list(hotTopics(), t -> Jsons.object("id", t.getIntValue("id"), "name", t.getString("name"),
                "direct", Routes.direct("topic?tid=" + t.getIntValue("id")))));
        routes.on("side/topic-info", this::topic);
        routes.on("side/follow-topic", this::followTopic);
        routes.on("side/my-followed-topics", r -> topics(r, store.find("topics", t -> Store.holds(t, "followers", r.me().getIntValue("id")))));
        routes.on("side/my-created-topics", r -> topics(r, store.find("topics", t -> t.getIntValue("uid") == r.me().getIntValue("id"))));
        routes.on("side/recommand-topics", r -> topics(r, hotTopics()));
        routes.on("side/post-topic-list", r -> topics(r, hotTopics()));
        routes.on("side/latest-topics", r -> topics(r, store.find("topics", t -> true)));
        routes.on("side/search-topic", r -> topics(r, store.find("topics", t -> t.getString("name").contains(r.text("keyword")))));
        routes.on("side/topic-user-list", this::topicUsers);
        routes.on("side/hot-user-list", this::hotUsers);
        routes.on("side/near-side-list", this::nearSides);
        routes.on("side/near-user-list", this::nearUsers);
        routes.on("user/nearby-radar", this::radar);
        routes.on("side/small-video-counts", this::videoCounts);
        routes.on("site/share-info", this::shareInfo);
    }

    JSONObject side(int id) {
        return store.need("sides", id, "动态");
    }

    JSONArray topicsOf(JSONObject s) {
        JSONArray out = new JSONArray();
        for (Object id : Store.ids(s, "topics")) {
            JSONObject t = store.get("topics", (Integer) id);
            if (t != null) {
                out.add(Jsons.object("id", t.getIntValue("id"), "name", t.getString("name"), "direct", Routes.direct("topic?tid=" + t.getIntValue("id"))));
            }
        }
        return out;
    }

    private boolean isVideo(JSONObject s) {
        return s.getJSONObject("video") != null && s.getJSONObject("video").getString("url") != null;
    }

    /** The list item of a Pai post (InfoFlowPaiEntity). */
    JSONObject paiModule(JSONObject s, int viewer) {
        int id = s.getIntValue("id");
        int uid = s.getIntValue("uid");
        JSONArray likes = Store.ids(s, "likes");
        List<JSONObject> replies = replies(id);
        JSONObject video = s.getJSONObject("video");
        JSONObject data = Jsons.object("id", id, "user_id", uid, "nickname", store.name(uid), "avatar", store.avatar(store.user(uid)),
                "content", s.getString("content"), "direct", Routes.direct("side?sid=" + id), "is_ad", 0,
                "is_liked", likes.contains(viewer) ? 1 : 0, "like_num", likes.size(), "reply_num", replies.size(),
                "is_join_meet", store.user(uid) == null ? 0 : store.user(uid).getIntValue("join_meet"),
                "time", Store.ago(s.getIntValue("time")), "address", s.getString("address"), "topics", topicsOf(s),
                "attaches", Jsons.list(attaches(s), a -> Jsons.object("url", a.getString("url"), "big_url", a.getString("url"), "width", a.getIntValue("width"),
                        "height", a.getIntValue("height"), "type", a.getIntValue("type"), "side_id", id, "direct", Routes.direct("side?sid=" + id),
                        "video_url", a.getIntValue("type") == 2 ? video.getString("url") : "")),
                "video", video == null ? null : Jsons.object("time_length", video.getIntValue("time_length"), "url", video.getString("url"), "cover", video.getString("cover")),
                "likes", Jsons.list(Store.page(new ArrayList<>(likes), 1, 10), u -> Jsons.object("user_id", u, "avatar", store.avatar(store.user((Integer) u)),
                        "username", store.name((Integer) u))),
                "replies", Jsons.list(Store.page(replies, 1, 3), p -> Jsons.object("id", p.getIntValue("id"), "user_id", p.getIntValue("uid"),
                        "nickname", store.name(p.getIntValue("uid")), "content", p.getString("content"), "reward_type", 0,
                        "reply_user_id", replyTo(p), "reply_nickname", store.name(replyTo(p)))));
        return Routes.item(121, data);
    }

    private int replyTo(JSONObject p) {
        JSONObject parent = store.get("side_replies", p.getIntValue("reply_id"));
        return parent == null ? 0 : parent.getIntValue("uid");
    }

    /** Pictures and the video cover of a post, as attaches (type 1 picture, 2 video). */
    List<JSONObject> attaches(JSONObject s) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray pictures = s.getJSONArray("attaches");
        if (pictures != null) {
            for (Object o : pictures) {
                out.add((JSONObject) o);
            }
        }
        JSONObject video = s.getJSONObject("video");
        if (video != null && video.getString("url") != null) {
            out.add(0, Jsons.object("type", 2, "url", video.getString("cover"), "width", video.getIntValue("w"), "height", video.getIntValue("h"),
                    "play_url", video.getString("url"), "origin_url", video.getString("url")));
        }
        return out;
    }

    List<JSONObject> replies(int sideId) {
        List<JSONObject> replies = store.find("side_replies", p -> p.getIntValue("side_id") == sideId);
        replies.sort((a, b) -> a.getIntValue("id") - b.getIntValue("id"));
        return replies;
    }

    // ---- publishing

    private Object create(Req r) {
        JSONObject me = r.me();
        if (me.getIntValue("forbid") == 1) {
            throw new Req.Fail(1, "你已被禁言");
        }
        String content = r.text("content").trim();
        JSONArray pictures = new JSONArray();
        for (Object o : r.list("attaches")) {
            JSONObject a = (JSONObject) o;
            pictures.add(Jsons.object("type", 1, "url", Account.url(a.getString("url")), "width", a.getIntValue("w"), "height", a.getIntValue("h")));
        }
        JSONObject video = r.params.getJSONObject("video");
        if (video != null && video.getString("url") != null && !video.getString("url").isEmpty()) {
            video.put("url", Account.url(video.getString("url")));
            video.put("cover", Account.url(video.getString("cover")));
        } else {
            video = null;
        }
        if (content.isEmpty() && pictures.isEmpty() && video == null) {
            throw new Req.Fail(1, "请输入内容");
        }
        if (routes.home.filtered(content)) {
            throw new Req.Fail(1, "内容含有敏感词");
        }
        JSONObject s = store.add("sides", Jsons.object("uid", me.getIntValue("id"), "content", content, "attaches", pictures, "video", video,
                "address", r.text("address"), "lat", r.has("latitude") ? r.text("latitude") : r.text("lat"),
                "lng", r.has("longitude") ? r.text("longitude") : r.text("lng")));
        Set<Integer> topicIds = new LinkedHashSet<>();
        Matcher m = TOPIC.matcher(content);
        while (m.find()) {
            String name = m.group(1);
            JSONObject topic = store.first("topics", t -> t.getString("name").equals(name));
            if (topic == null) {
                topic = store.add("topics", Jsons.object("name", name, "uid", me.getIntValue("id"), "desc", ""));
            }
            topicIds.add(topic.getIntValue("id"));
        }
        s.put("topics", new JSONArray(new ArrayList<>(topicIds)));
        for (Object uid : r.list("at_uid")) {
            routes.chat.notice(Integer.parseInt(String.valueOf(uid)), "at", me.getIntValue("id"), me.getString("username") + " 在动态中提到了你", s.getIntValue("id"));
        }
        int id = s.getIntValue("id");
        return Jsons.object("id", id, "share_url", StubServer.HOST + "wap/side?id=" + id, "share_img", attaches(s).isEmpty() ? "" : attaches(s).get(0).getString("url"),
                "direct", Routes.direct("side?sid=" + id));
    }

    private Object delete(Req r) {
        JSONObject me = r.me();
        JSONObject s = side(r.integer("side_id"));
        if (s.getIntValue("uid") != me.getIntValue("id") && me.getIntValue("is_admin") != 1) {
            throw new Req.Fail(1, "无权删除该动态");
        }
        s.put("deleted", 1);
        return null;
    }

    // ---- lists

    private List<JSONObject> modules(List<JSONObject> sides, int viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : sides) {
            out.add(paiModule(s, viewer));
        }
        return out;
    }

    /** type 2 (the feed's friends mode): the people I follow; type 1 (latest) every post; newest first. */
    private Object index(Req r) {
        int viewer = r.uid();
        JSONObject me = store.user(viewer);
        List<JSONObject> sides = store.find("sides", s -> r.integer("type") != 2 || Store.holds(me, "follows", s.getIntValue("uid")));
        sides.sort((a, b) -> b.getIntValue("time") - a.getIntValue("time"));
        return Routes.modules(null, modules(Store.page(sides, r.page(), 10), viewer), Jsons.object("new_post", 0));
    }

    private int heat(JSONObject s) {
        return Store.ids(s, "likes").size() * 2 + replies(s.getIntValue("id")).size() * 3 + s.getIntValue("views");
    }

    /** The hottest posts of the last day (type 0), week (type 1) or month (type 2). */
    private Object hot(Req r) {
        int since = Store.now() - (r.integer("type") == 2 ? 30 : r.integer("type") == 1 ? 7 : 1) * 86400;
        List<JSONObject> sides = store.find("sides", s -> s.getIntValue("time") >= since);
        sides.sort((a, b) -> heat(b) - heat(a));
        return Routes.modules(null, Jsons.list(Store.page(sides, r.page(), 10), s -> Routes.item(121, routes.home.paiCard(s, r.uid()))), Jsons.object());
    }

    /** type 1 every video, 2 the videos of the people I follow; as short-video cards. */
    private Object videos(Req r) {
        JSONObject me = store.user(r.uid());
        List<JSONObject> sides = store.find("sides", s -> isVideo(s) && (r.integer("type") != 2 || Store.holds(me, "follows", s.getIntValue("uid"))));
        return Routes.modules(null, Jsons.list(Store.page(sides, r.page(), 10), s -> Routes.item(121, shortVideo(s, r.uid()))), Jsons.object());
    }

    /** A post's video as a video attach (type 3): its cover as url, the video to play. */
    static JSONObject videoAttach(JSONObject video) {
        return Jsons.object("type", 3, "url", video.getString("cover"), "thumb_url", video.getString("cover"), "play_url", video.getString("url"),
                "origin_url", video.getString("url"), "width", video.getIntValue("w"), "height", video.getIntValue("h"));
    }

    /** A short-video card (ShortVideoEntity): cover, author, likes; it opens the video pager. */
    private JSONObject shortVideo(JSONObject s, int viewer) {
        int id = s.getIntValue("id");
        JSONObject video = s.getJSONObject("video");
        JSONArray likes = Store.ids(s, "likes");
        int seconds = video.getIntValue("time_length");
        return Jsons.object("id", id, "direct", Routes.direct("video?first_target_id=" + id), "content", s.getString("content"), "show_ad", 0,
                "attaches", Jsons.array(videoAttach(video)),
                "author", routes.account.commonUser(s.getIntValue("uid"), viewer), "like_num", likes.size(), "is_liked", likes.contains(viewer) ? 1 : 0,
                "video_time", seconds > 0 ? String.format("%02d:%02d", seconds / 60, seconds % 60) : "");
    }

    /** The video pager: the first video asked for, then the others, as detail modules. */
    private Object smallVideos(Req r) {
        List<JSONObject> sides = store.find("sides", this::isVideo);
        int first = r.integer("first_target_id");
        sides.sort((a, b) -> (b.getIntValue("id") == first ? 1 : 0) - (a.getIntValue("id") == first ? 1 : 0));
        return Routes.modules(null, Jsons.list(Store.page(sides, r.page(), 5), s -> Routes.item(127, detail(s, r.uid()))), Jsons.object());
    }

    // ---- the detail page

    /** The post itself (PaiNewDetailEntity). */
    JSONObject detail(JSONObject s, int viewer) {
        int id = s.getIntValue("id");
        JSONArray likes = Store.ids(s, "likes");
        List<JSONObject> likers = new ArrayList<>();
        for (Object uid : likes) {
            likers.add(routes.account.commonUser((Integer) uid, viewer));
        }
        // the site's way to thank a post's author (1 tips, 2 gifts, 0 none), and who did so, newest first
        int rewardMode = store.site.getJSONObject("init").getIntValue("side_reward_mode");
        Set<Integer> givers = new LinkedHashSet<>();
        List<JSONObject> given = rewardMode == 1 ? store.find("rewards", w -> w.getIntValue("target_type") == 2 && w.getIntValue("target_id") == id)
                : store.find("gift_logs", g -> rewardMode == 2 && g.getIntValue("type") == 2 && g.getIntValue("target_id") == id);
        for (JSONObject g : given) {
            givers.add(g.getIntValue("uid"));
        }
        return Jsons.object("id", id, "content", s.getString("content"), "author", routes.account.commonUser(s.getIntValue("uid"), viewer),
                "attaches", attaches(s), "reply_num", replies(id).size(), "like_num", likes.size(), "is_liked", likes.contains(viewer) ? 1 : 0,
                "address", s.getString("address"), "location", Jsons.object("string", s.getString("address")),
                "is_collected", routes.forum.collected(viewer, id, 1) ? 1 : 0, "liked_users", likers, "topics", topicsOf(s), "tags", topicsOf(s),
                "time", Store.ago(s.getIntValue("time")), "type", isVideo(s) ? 1 : 0, "target_type", 2, "target_id", id,
                "share", share(s), "reward_mode", rewardMode, "reward_list", Jsons.list(givers, u -> routes.account.commonUser(u, viewer)),
                "reward_str", String.valueOf(givers.size()), "reply_url", "", "reply_anonymous_type", 0,
                "redpackage", routes.wallet.sharePacket(2, id), "has_package", routes.wallet.sharePacketStatus(2, id));
    }

    private JSONObject share(JSONObject s) {
        int id = s.getIntValue("id");
        List<JSONObject> attaches = attaches(s);
        return Jsons.object("title", store.name(s.getIntValue("uid")) + "的动态", "content", s.getString("content"), "desc", s.getString("content"),
                "url", StubServer.HOST + "wap/side?id=" + id, "image", attaches.isEmpty() ? "" : attaches.get(0).getString("url"),
                "pic", attaches.isEmpty() ? "" : attaches.get(0).getString("url"), "direct", Routes.direct("side?sid=" + id));
    }

    /** A comment (PaiReplyEntity) with the comments made on it. */
    private JSONObject replyEntity(JSONObject p, JSONObject side, int viewer) {
        JSONArray likes = Store.ids(p, "likes");
        List<JSONObject> children = store.find("side_replies", c -> c.getIntValue("reply_id") == p.getIntValue("id"));
        children.sort((a, b) -> a.getIntValue("id") - b.getIntValue("id"));
        return Jsons.object("id", p.getIntValue("id"), "content", p.getString("content"), "user", routes.account.commonUser(p.getIntValue("uid"), viewer),
                "to_user", replyTo(p) == 0 ? null : routes.account.commonUser(replyTo(p), viewer), "type", 0,
                "time", Store.ago(p.getIntValue("time")), "is_author", p.getIntValue("uid") == side.getIntValue("uid") ? 1 : 0,
                "is_liked", likes.contains(viewer) ? 1 : 0, "liked_num", String.valueOf(likes.size()), "reply_num", String.valueOf(children.size()),
                "items", Jsons.list(children, c -> replyEntity(c, side, viewer)));
    }

    /** A post's comments, a module each: all in order (flat: the post's page), or those on the post with theirs nested (a video's list). */
    private List<JSONObject> replyModules(JSONObject s, int page, int viewer, int only, boolean flat) {
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject p : replies(s.getIntValue("id"))) {
            if (only > 0 ? p.getIntValue("id") == only : flat || p.getIntValue("reply_id") == 0) {
                top.add(p);
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Store.page(top, page, 10)) {
            out.add(Routes.item(123, replyEntity(p, s, viewer)));
        }
        return out;
    }

    private Object view(Req r) {
        JSONObject s = side(r.integer("id"));
        s.put("views", s.getIntValue("views") + 1);
        List<JSONObject> feed = new ArrayList<>();
        feed.add(Routes.item(125, detail(s, r.uid())));
        JSONObject data = Routes.modules(null, feed, Jsons.object("type", isVideo(s) ? 1 : 0, "reply_num", replies(s.getIntValue("id")).size(),
                "share", share(s)));
        data.put("foot", replyModules(s, 1, r.uid(), 0, true));
        return data;
    }

    private Object replyList(Req r, boolean flat) {
        JSONObject s = side(r.integer("side_id"));
        return Routes.modules(null, replyModules(s, r.page(), r.uid(), r.integer("reply_id"), flat), Jsons.object("reply_num", replies(s.getIntValue("id")).size()));
    }

    private Object reply(Req r) {
        JSONObject me = r.me();
        JSONObject s = side(r.integer("side_id"));
        String content = r.need("content", "请输入评论内容");
        if (routes.home.filtered(content)) {
            throw new Req.Fail(1, "评论内容含有敏感词");
        }
        if (Store.holds(store.user(s.getIntValue("uid")), "blacklist", me.getIntValue("id"))) {
            throw new Req.Fail(1, "对方已将你拉黑，无法评论");
        }
        JSONObject parent = r.integer("reply_id") > 0 ? store.need("side_replies", r.integer("reply_id"), "评论") : null;
        JSONObject p = store.add("side_replies", Jsons.object("side_id", s.getIntValue("id"), "uid", me.getIntValue("id"),
                "reply_id", parent == null ? 0 : parent.getIntValue("id"), "content", content, "is_anonymous", r.integer("is_anonymous")));
        routes.chat.notice(s.getIntValue("uid"), "comment", me.getIntValue("id"), me.getString("username") + " 评论了你的动态：" + content, s.getIntValue("id"));
        if (parent != null && parent.getIntValue("uid") != s.getIntValue("uid")) {
            routes.chat.notice(parent.getIntValue("uid"), "comment", me.getIntValue("id"), me.getString("username") + " 回复了你的评论：" + content, s.getIntValue("id"));
        }
        for (Object uid : r.list("at_uids")) {
            routes.chat.notice(Integer.parseInt(String.valueOf(uid).trim()), "at", me.getIntValue("id"), me.getString("username") + " 在评论中提到了你", s.getIntValue("id"));
        }
        return Jsons.object("id", p.getIntValue("id"), "reply", Jsons.object("line", 1, "data", replyEntity(p, s, me.getIntValue("id"))));
    }

    private Object deleteReply(Req r) {
        JSONObject me = r.me();
        JSONObject p = store.need("side_replies", r.integer("reply_id"), "评论");
        JSONObject s = store.get("sides", p.getIntValue("side_id"));
        if (p.getIntValue("uid") != me.getIntValue("id") && (s == null || s.getIntValue("uid") != me.getIntValue("id")) && me.getIntValue("is_admin") != 1) {
            throw new Req.Fail(1, "无权删除该评论");
        }
        p.put("deleted", 1);
        return null;
    }

    /** Toggles the like; force 1 only likes. */
    private Object like(Req r) {
        JSONObject me = r.me();
        JSONObject s = side(r.integer("side_id"));
        int uid = me.getIntValue("id");
        boolean liked = Store.holds(s, "likes", uid);
        boolean on = r.integer("force") == 1 || !liked;
        Store.toggle(s, "likes", uid, on);
        if (on && !liked) {
            routes.chat.notice(s.getIntValue("uid"), "like", uid, me.getString("username") + " 赞了你的动态", s.getIntValue("id"));
        }
        return null;
    }

    private Object collect(Req r) {
        int uid = r.me().getIntValue("id");
        JSONObject s = side(r.integer("side_id"));
        setCollect(uid, s.getIntValue("id"), 1, !routes.forum.collected(uid, s.getIntValue("id"), 1));
        return null;
    }

    /** Adds or removes a collect row (source 0 thread, 1 Pai post). */
    void setCollect(int uid, int target, int source, boolean on) {
        JSONObject row = store.first("collects", c -> c.getIntValue("uid") == uid && c.getIntValue("target") == target && c.getIntValue("source") == source);
        if (on && row == null) {
            store.add("collects", Jsons.object("uid", uid, "target", target, "source", source));
        } else if (!on && row != null) {
            store.remove("collects", row.getIntValue("id"));
        }
    }

    private Object likers(Req r) {
        JSONObject s = side(r.integer("side_id"));
        List<JSONObject> likers = new ArrayList<>();
        for (Object uid : Store.ids(s, "likes")) {
            likers.add(Routes.item(141, routes.userRow((Integer) uid)));
        }
        return Routes.modules(null, Store.page(likers, r.page(), 20), Jsons.object());
    }

    // ---- topics

    private List<JSONObject> hotTopics() {
        List<JSONObject> topics = store.find("topics", t -> true);
        topics.sort((a, b) -> postsOf(b).size() - postsOf(a).size());
        return topics;
    }

    private List<JSONObject> postsOf(JSONObject topic) {
        return store.find("sides", s -> Store.holds(s, "topics", topic.getIntValue("id")));
    }

    private JSONObject topicItem(JSONObject t, int viewer) {
        return Jsons.object("id", t.getIntValue("id"), "title", t.getString("name"), "desc", postsOf(t).size() + "条动态",
                "icon", StubServer.HOST + "static/topic_" + t.getIntValue("id") + ".png", "direct", Routes.direct("topic?tid=" + t.getIntValue("id")),
                "type", 0, "is_follow", Store.holds(t, "followers", viewer) ? 1 : 0);
    }

    private Object topics(Req r, List<JSONObject> topics) {
        return Routes.modules(null, Jsons.list(Store.page(topics, r.page(), 20), t -> Routes.item(118, topicItem(t, r.uid()))), Jsons.object());
    }

    /** A topic page: its detail, tabs (1 newest, 2 hottest) and its posts. */
    private Object topic(Req r) {
        JSONObject t = store.need("topics", r.integer("topic_id"), "话题");
        int viewer = r.uid();
        List<JSONObject> posts = postsOf(t);
        if (r.integer("tab_id") == 2) {
            posts.sort((a, b) -> heat(b) - heat(a));
        }
        Set<Integer> people = new LinkedHashSet<>();
        for (JSONObject s : posts) {
            people.add(s.getIntValue("uid"));
        }
        List<JSONObject> head = new ArrayList<>();
        head.add(Routes.item(119, Jsons.object("title", t.getString("name"), "desc", t.getString("desc"), "introduce", t.getString("desc"),
                "is_follow", Store.holds(t, "followers", viewer) ? 1 : 0, "banner", StubServer.HOST + "static/cover_topic_" + t.getIntValue("id") + ".png",
                "banner_w", "750", "banner_h", 300, "user", Jsons.object("user_num", people.size(),
                        "user_list", Jsons.list(Store.page(new ArrayList<>(people), 1, 8), u -> routes.account.commonUser(u, viewer)),
                        "owner", t.getIntValue("uid") == 0 ? null : routes.account.commonUser(t.getIntValue("uid"), viewer)))));
        JSONObject ext = Jsons.object("tabs", Jsons.array(Jsons.object("tab_id", 1, "tab_name", "最新"), Jsons.object("tab_id", 2, "tab_name", "最热")),
                "topic", Jsons.object("id", t.getIntValue("id"), "name", t.getString("name"), "icon", StubServer.HOST + "static/topic_" + t.getIntValue("id") + ".png",
                        "show_entrance", 1, "join_img_numStr", people.size() + "人参与"),
                "share", Jsons.object("title", "#" + t.getString("name") + "#", "url", StubServer.HOST + "wap/topic?id=" + t.getIntValue("id"),
                        "image", StubServer.HOST + "static/topic_" + t.getIntValue("id") + ".png", "direct", Routes.direct("topic?tid=" + t.getIntValue("id"))));
        JSONObject page = Routes.modules(r.page() == 1 ? head : null, modules(Store.page(posts, r.page(), 10), viewer), ext);
        // the topic's chat group, which the page offers to join
        JSONObject group = store.get("groups", t.getIntValue("group"));
        page.put("chat_group", group == null ? null : routes.chat.groupsData(group));
        return page;
    }

    private Object followTopic(Req r) {
        int uid = r.me().getIntValue("id");
        JSONObject t = store.need("topics", r.integer("topic_id"), "话题");
        Store.toggle(t, "followers", uid, !Store.holds(t, "followers", uid));
        return null;
    }

    private JSONObject participant(int uid, int viewer, String numText, int time) {
        JSONObject u = store.user(uid);
        return Jsons.object("user_id", uid, "user_name", store.name(uid), "avatar", store.avatar(u), "user_icon", store.avatar(u),
                "user_gender", u == null ? 0 : u.getIntValue("gender"), "user_sign_message", u == null ? "" : u.getString("sign"),
                "is_followed", store.follows(viewer, uid) ? 1 : 0, "num_str", numText, "dateline", time, "user_vip", 0,
                "is_join_meet", u == null ? 0 : u.getIntValue("join_meet"), "badges", new JSONArray(), "user_badges", new JSONArray());
    }

    private Object topicUsers(Req r) {
        JSONObject t = store.need("topics", r.integer("topic_id"), "话题");
        List<Integer> people = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (JSONObject s : postsOf(t)) {
            int i = people.indexOf(s.getIntValue("uid"));
            if (i < 0) {
                people.add(s.getIntValue("uid"));
                counts.add(1);
            } else {
                counts.set(i, counts.get(i) + 1);
            }
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < people.size(); i++) {
            out.add(participant(people.get(i), r.uid(), counts.get(i) + "条动态", 0));
        }
        return Store.page(out, r.page(), 20);
    }

    /** The most active posters (tab 1: the last day, else the last week). */
    private Object hotUsers(Req r) {
        int since = Store.now() - (r.integer("tab_id") == 1 ? 1 : 7) * 86400;
        java.util.Map<Integer, Integer> count = new java.util.LinkedHashMap<>();
        for (JSONObject s : store.find("sides", s -> s.getIntValue("time") >= since)) {
            count.merge(s.getIntValue("uid"), 1, Integer::sum);
        }
        List<Integer> people = new ArrayList<>(count.keySet());
        people.sort((a, b) -> count.get(b) - count.get(a));
        // the lists' tabs (tab_id 1: the last 24 hours, 2: the last 7 days) come with every page
        return Routes.modules(null, Jsons.list(Store.page(people, r.page(), 20), u -> Routes.item(141,
                participant(u, r.uid(), count.get(u) + "条动态", 0))),
                Jsons.object("tabs", Jsons.array(Jsons.object("tab_id", 1, "tab_name", "24小时"), Jsons.object("tab_id", 2, "tab_name", "7天"))));
    }

    private static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a = Double.parseDouble(lat1), b = Double.parseDouble(lng1), c = Double.parseDouble(lat2), d = Double.parseDouble(lng2);
            double dx = (d - b) * 111.32 * Math.cos(Math.toRadians((a + c) / 2)), dy = (c - a) * 110.57;
            return Math.sqrt(dx * dx + dy * dy);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.MAX_VALUE;
        }
    }

    /** Posts with a place, nearest first: near the place of the post given (side_id), else near the device. */
    private Object nearSides(Req r) {
        JSONObject at = r.integer("side_id") > 0 ? store.get("sides", r.integer("side_id")) : null;
        String lat = at != null ? at.getString("lat") : r.text("latitude"), lng = at != null ? at.getString("lng") : r.text("longitude");
        List<JSONObject> sides = store.find("sides", s -> distance(lat, lng, s.getString("lat"), s.getString("lng")) < 50);
        sides.sort((a, b) -> Double.compare(distance(lat, lng, a.getString("lat"), a.getString("lng")), distance(lat, lng, b.getString("lat"), b.getString("lng"))));
        return Routes.modules(null, modules(Store.page(sides, r.page(), 10), r.uid()), Jsons.object());
    }

    /**
     * Users whose last post was near, nearest first, filtered by gender (0 any), by the time of that post (expirelimit
     * 1: 15 minutes, 2: an hour, 3: a day, 4: three days) and by age (2: 18-23, 3: 24-29, 4: 30-34, 5: 35 and over).
     */
    private List<JSONObject> nearby(Req r) {
        String lat = r.text("latitude"), lng = r.text("longitude");
        int gender = r.integer("gender");
        int[] minutes = {0, 15, 60, 1440, 4320};
        int limit = r.integer("expirelimit");
        int since = limit > 0 && limit < minutes.length ? Store.now() - minutes[limit] * 60 : Integer.MIN_VALUE;
        int[][] ages = {{0, 200}, {0, 200}, {18, 23}, {24, 29}, {30, 34}, {35, 200}};
        int[] age = ages[Math.max(0, Math.min(ages.length - 1, r.integer("age")))];
        List<JSONObject> out = new ArrayList<>();
        Set<Integer> seen = new LinkedHashSet<>();
        List<JSONObject> sides = store.find("sides", s -> distance(lat, lng, s.getString("lat"), s.getString("lng")) < 50);
        sides.sort((a, b) -> b.getIntValue("time") - a.getIntValue("time"));
        for (JSONObject s : sides) {
            int uid = s.getIntValue("uid");
            JSONObject u = store.user(uid);
            String years = u == null ? "" : Others.age(u);
            boolean ageFits = age[0] == 0 || !years.isEmpty() && Integer.parseInt(years) >= age[0] && Integer.parseInt(years) <= age[1];
            if (uid != r.uid() && u != null && seen.add(uid) && (gender == 0 || u.getIntValue("gender") == gender)
                    && s.getIntValue("time") >= since && s.getIntValue("time") > u.getIntValue("location_cleared") && ageFits) {
                double km = distance(lat, lng, s.getString("lat"), s.getString("lng"));
                out.add(Jsons.object("user_id", uid, "user_name", u.getString("username"), "user_icon", store.avatar(u),
                        "user_gender", String.valueOf(u.getIntValue("gender")), "user_sign_message", u.getString("sign"),
                        "near_distance", String.format("%.1fkm", km), "near_last_time", Store.ago(s.getIntValue("time")), "km", km,
                        "badges", new JSONArray(), "tags", Jsons.object("groups", new JSONArray())));
            }
        }
        out.sort((a, b) -> Double.compare(a.getDoubleValue("km"), b.getDoubleValue("km")));
        return out;
    }

    private Object nearUsers(Req r) {
        return Routes.modules(null, Jsons.list(Store.page(nearby(r), r.page(), 20), u -> Routes.item(141, u)), Jsons.object());
    }

    private Object radar(Req r) {
        return Store.page(nearby(r), r.page(), 20);
    }

    /** The plays the video pager reports: {"logs": "[{side_id,…}]"}. */
    private Object videoCounts(Req r) {
        try {
            for (Object o : com.alibaba.fastjson.JSON.parseArray(r.text("logs"))) {
                JSONObject log = (JSONObject) o;
                JSONObject s = store.get("sides", log.getIntValue(log.containsKey("side_id") ? "side_id" : "id"));
                if (s != null) {
                    s.put("views", s.getIntValue("views") + 1);
                }
            }
        } catch (RuntimeException e) {
            throw new Req.Fail(1, "日志格式不正确");
        }
        return Jsons.object();
    }

    /** What a share of a post (target_type 2) or thread (1) carries. */
    private Object shareInfo(Req r) {
        int id = r.integer("target_id");
        if (r.integer("target_type") == 1) {
            JSONObject t = store.need("threads", id, "帖子");
            return Jsons.object("share", Jsons.object("title", t.getString("title"), "url", StubServer.HOST + "wap/thread?tid=" + id, "image", routes.forum.cover(t),
                    "direct", Routes.direct("thread?tid=" + id)), "collect", routes.forum.collected(r.uid(), id, 0) ? 1 : 0, "download", 1);
        }
        JSONObject s = side(id);
        return Jsons.object("share", share(s), "collect", routes.forum.collected(r.uid(), id, 1) ? 1 : 0,
                "download", Store.settings(store.user(s.getIntValue("uid")) == null ? new JSONObject() : store.user(s.getIntValue("uid"))).getIntValue("video_download") == 0 ? 1 : 0);
    }
}
