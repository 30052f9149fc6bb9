// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups, the notices of the message tab (likes, comments, mentions, new fans), service accounts
 * and the contacts; chat messages themselves go over the IM socket ({@link Im}).
 */
final class Chat {

    private final Routes routes;
    private final Store store;

    Chat(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
        routes.on("group/create", this::create);
        routes.on("group/recreate", this::recreate);
        routes.on("group/modify", this::modify);
        routes.on("group/notice", this::announce);
        routes.on("group/can-search", r -> {
            admin(r).put("can_search", r.integer("can_search"));
            return null;
        });
        routes.on("group/detail", r -> detail(group(r.text("eid")), r.me()));
        routes.on("group/im-detail", r -> detail(group(r.text("im_group_id")), r.me()));
        routes.on("group/members", this::members);
        routes.on("group/search-members", this::members);
        routes.on("group/at-list", r -> memberLetters(group(r.text("gid")), r.me()));
        routes.on("group/follow-user-list", r -> routes.account.contacts(r.me(), group(r.text("gid"))));
        routes.on("group/invite", this::invite);
        routes.on("group/delete-user", this::removeUsers);
        routes.on("group/quit", this::quit);
        routes.on("group/delete", this::delete);
        routes.on("group/list", this::list);
        routes.on("group/search", this::list);
        routes.on("group/my", this::mine);
        routes.on("group/my-all", this::mine);
        routes.on("group/can-add", this::canAdd);
        routes.on("group/info-for-apply", this::infoForApply);
        routes.on("group/pending", this::pending);
        routes.on("group/inform", this::inform);
        routes.on("chat/apply-add-group", this::apply);
        routes.on("chat/group-apply-info", this::applyInfo);
        routes.on("chat/check-group-apply", this::checkApply);
        routes.on("group/set-ignore", this::ignore);
        routes.on("group/profile-list", this::profileList);
        routes.on("group/switch-profile", this::switchProfile);
        routes.on("chatgroup/im-group-ids", this::imGroupIds);
        routes.on("chat/contacts", this::contacts);
        routes.on("message/list", this::messages);
        routes.on("message/comment", this::comments);
        routes.on("message/friend", this::friendNotices);
        routes.on("message/clear", this::clear);
        routes.on("message/clear-friend", r -> clearKinds(r.me(), "follow", "meet"));
        routes.on("message/clear-wallet-notice", r -> clearKinds(r.me(), "wallet"));
        routes.on("message/daily-history", this::dailyHistory);
        routes.on("message/admin-message", this::adminMessage);
        routes.on("service/list", r -> Jsons.list(services(), s -> Jsons.object("uid", s.getIntValue("id"), "username", s.getString("username"), "avatar", store.avatar(s))));
        routes.on("service/detail", this::serviceDetail);
        routes.on("service/ignore-notice", this::serviceIgnore);
        routes.on("user/delete-location", r -> {
            // the places of my posts so far no longer put me among the nearby people
            r.me().put("location_cleared", Store.now());
            return null;
        });
    }

    /** A notice for the message tab (kind like, comment, reply, at, follow, meet, wallet). */
    void notice(int uid, String kind, int from, String text, int target) {
        if (uid == from || store.user(uid) == null) {
            return;
        }
        store.add("notices", Jsons.object("uid", uid, "kind", kind, "from", from, "text", text, "target", target, "read", 0));
    }

    // ---- groups

    JSONObject group(String id) {
        try {
            return store.need("groups", Integer.parseInt(id.trim()), "群组");
        } catch (NumberFormatException e) {
            throw new Req.Fail(404, "群组不存在");
        }
    }

    private JSONObject admin(Req r) {
        JSONObject g = group(r.text("gid"));
        if (g.getIntValue("owner") != r.me().getIntValue("id")) {
            throw new Req.Fail(1, "只有群主可以操作");
        }
        return g;
    }

    private JSONObject newGroup(JSONObject me, Req r) {
        String name = r.need("name", "请输入群名称");
        if (routes.home.filtered(name)) {
            throw new Req.Fail(1, "群名称含有敏感词");
        }
        int uid = me.getIntValue("id");
        JSONObject g = store.add("groups", Jsons.object("name", name, "cover", Account.url(r.text("cover")), "desc", r.text("desc"), "owner", uid,
                "members", Jsons.array(uid), "notice", "", "can_search", 1, "max_num", 200));
        return g;
    }

    private Im im() {
        return routes.im;
    }

    private Object create(Req r) {
        JSONObject me = r.me();
        if (store.site.getJSONObject("init").getIntValue("chat_group_create") == 0 && me.getIntValue("is_admin") != 1) {
            throw new Req.Fail(1, "暂不允许创建群聊");
        }
        newGroup(me, r);
        return null;
    }

    /** A group made again from an old one, with the old members; a rejected group is sent again for review instead. */
    private Object recreate(Req r) {
        JSONObject old = admin(r);
        if (review(old) == 2) {
            return modify(r);
        }
        JSONObject g = newGroup(r.me(), r);
        g.put("members", old.getJSONArray("members").clone());
        return null;
    }

    private Object modify(Req r) {
        JSONObject g = admin(r);
        if (r.has("name")) {
            g.put("name", r.text("name"));
        }
        if (r.has("cover")) {
            g.put("cover", Account.url(r.text("cover")));
        }
        if (r.has("desc")) {
            g.put("desc", r.text("desc"));
        }
        if (review(g) == 2) {
            // a rejected group sent again is reviewed again: by the site's filter words, as at its creation
            boolean refused = routes.home.filtered(g.getString("name")) || routes.home.filtered(g.getString("desc"));
            g.put("review", refused ? 2 : 1);
            g.put("reject_reason", refused ? "群名称或群描述含有违禁词，请修改后重新提交" : "");
        }
        return null;
    }

    /** A group's review: 1 approved, 2 rejected (its reject_reason says why), 3 waiting. */
    private static int review(JSONObject g) {
        return g.containsKey("review") ? g.getIntValue("review") : 1;
    }

    private Object announce(Req r) {
        JSONObject g = admin(r);
        g.put("notice", r.text("notice"));
        g.put("notice_at", Store.date(Store.now(), "yyyy-MM-dd HH:mm"));
        return null;
    }

    /** A member as the viewer sees it: show_name is the viewer's remark for them ("" with none). */
    private JSONObject member(int uid, JSONObject g, int viewer) {
        JSONObject u = store.user(uid);
        return Jsons.object("user_id", uid, "uid", uid, "nickname", store.name(uid), "show_name", routes.account.remarkOf(viewer, u), "avatar", store.avatar(u),
                "is_admin", g.getIntValue("owner") == uid ? 1 : 0, "in_group", 1);
    }

    String cover(JSONObject g) {
        String cover = g.getString("cover");
        return cover == null || cover.isEmpty() ? StubServer.HOST + "static/group_" + g.getIntValue("id") + ".png" : cover;
    }

    private Object detail(JSONObject g, JSONObject me) {
        int uid = me.getIntValue("id");
        JSONArray members = g.getJSONArray("members");
        return Jsons.object("gid", g.getIntValue("id"), "name", g.getString("name"), "cover", cover(g), "desc", g.getString("desc"),
                "notice", g.getString("notice"), "notice_at", g.getString("notice_at"), "num", members.size(), "max_num", g.getIntValue("max_num"),
                "can_search", g.getIntValue("can_search"), "is_admin", g.getIntValue("owner") == uid ? 1 : 0,
                "is_edit", g.getIntValue("owner") == uid ? 1 : 0, "ignore", Store.holds(g, "ignore", uid) ? 1 : 0,
                "in_group", members.contains(uid) ? 1 : 0, "eid", String.valueOf(g.getIntValue("id")), "im_group_id", String.valueOf(g.getIntValue("id")),
                "qr_url", StubServer.HOST + "qrcode?text=" + java.net.URLEncoder.encode(Routes.direct("joingroup?gid=" + g.getIntValue("id")), java.nio.charset.StandardCharsets.UTF_8),
                "users", Jsons.list(Store.page(new ArrayList<>(members), 1, 20), m -> member((Integer) m, g, uid)));
    }

    private Object members(Req r) {
        JSONObject g = group(r.text("gid"));
        String keyword = r.text("keyword");
        List<Object> members = new ArrayList<>();
        for (Object uid : g.getJSONArray("members")) {
            if (keyword.isEmpty() || store.name((Integer) uid).contains(keyword)) {
                members.add(uid);
            }
        }
        List<Object> page = Store.page(members, r.page(), 50);
        return Jsons.object("is_end", r.page() * 50 >= members.size() ? 1 : 0, "users", Jsons.list(page, m -> member((Integer) m, g, r.uid())));
    }

    private JSONArray memberLetters(JSONObject g, JSONObject me) {
        JSONArray list = new JSONArray();
        for (Object uid : g.getJSONArray("members")) {
            if ((Integer) uid != me.getIntValue("id")) {
                list.add(member((Integer) uid, g, me.getIntValue("id")));
            }
        }
        return Jsons.array(Jsons.object("letter", "#", "list", list));
    }

    /** Adds the people given; those already in, unknown or over the limit are given back. */
    private Object invite(Req r) {
        JSONObject g = group(r.text("gid"));
        JSONObject me = r.me();
        if (!Store.holds(g, "members", me.getIntValue("id"))) {
            throw new Req.Fail(1, "你不在该群中");
        }
        JSONArray members = g.getJSONArray("members");
        JSONArray cancelled = new JSONArray();
        for (Object o : r.list("uids")) {
            int uid = Integer.parseInt(String.valueOf(o).trim());
            if (store.user(uid) == null || members.contains(uid) || members.size() >= g.getIntValue("max_num")) {
                cancelled.add(uid);
                continue;
            }
            members.add(uid);
        }
        return Jsons.object("result", cancelled.isEmpty() ? 1 : 0, "text", cancelled.isEmpty() ? "邀请成功" : "部分用户未能加入", "cancel_uids", cancelled);
    }

    private Object removeUsers(Req r) {
        JSONObject g = admin(r);
        for (Object o : r.list("uids")) {
            int uid = Integer.parseInt(String.valueOf(o).trim());
            if (uid != g.getIntValue("owner")) {
                g.getJSONArray("members").remove((Object) uid);
            }
        }
        return null;
    }

    private Object quit(Req r) {
        JSONObject g = group(r.text("gid"));
        int uid = r.me().getIntValue("id");
        if (g.getIntValue("owner") == uid) {
            throw new Req.Fail(1, "群主不能退出，请解散群聊");
        }
        g.getJSONArray("members").remove((Object) uid);
        return null;
    }

    private Object delete(Req r) {
        admin(r).put("deleted", 1);
        return null;
    }

    JSONObject groupsData(JSONObject g) {
        return Jsons.object("gid", g.getIntValue("id"), "eid", String.valueOf(g.getIntValue("id")), "im_group_id", String.valueOf(g.getIntValue("id")),
                "name", g.getString("name"), "cover", cover(g), "desc", g.getString("desc"),
                "is_max", g.getJSONArray("members").size() >= g.getIntValue("max_num") ? 1 : 0, "status", review(g));
    }

    /** The searchable groups, by name when a keyword is given. */
    private Object list(Req r) {
        String keyword = r.text("keyword");
        List<JSONObject> groups = store.find("groups", g -> g.getIntValue("can_search") == 1 && review(g) == 1 && (keyword.isEmpty() || g.getString("name").contains(keyword)));
        return Jsons.object("list", Jsons.list(Store.page(groups, r.page(), 20), this::groupsData));
    }

    private Object mine(Req r) {
        int uid = r.me().getIntValue("id");
        List<JSONObject> groups = store.find("groups", g -> Store.holds(g, "members", uid));
        return Jsons.object("list", Jsons.list(r.has("page") ? Store.page(groups, r.page(), 20) : groups, this::groupsData));
    }

    private Object canAdd(Req r) {
        JSONObject g = group(r.text("gid"));
        int uid = r.me().getIntValue("id");
        if (Store.holds(g, "members", uid)) {
            return Jsons.object("in", 1, "text", "你已在该群中");
        }
        if (g.getJSONArray("members").size() >= g.getIntValue("max_num")) {
            return Jsons.object("in", 0, "text", "该群已满");
        }
        return Jsons.object("in", 0, "text", "");
    }

    private Object infoForApply(Req r) {
        JSONObject g = group(r.text("gid"));
        return Jsons.object("group", Jsons.object("name", g.getString("name"), "cover", cover(g), "desc", g.getString("desc"), "num", g.getJSONArray("members").size(),
                "is_max", g.getJSONArray("members").size() >= g.getIntValue("max_num") ? 1 : 0, "is_close", g.getIntValue("deleted"),
                "eid", g.getIntValue("id"), "im_group_id", g.getIntValue("id")));
    }

    /** The review of a group I made (GroupsPendActivity): 1 approved, 2 rejected with the reason, 3 waiting. */
    private Object pending(Req r) {
        JSONObject g = group(r.text("gid"));
        int status = review(g);
        return Jsons.object("status", status, "text", status == 2 ? g.getString("reject_reason") : status == 3 ? "审核中" : "", "eid", String.valueOf(g.getIntValue("id")),
                "im_group_id", String.valueOf(g.getIntValue("id")), "name", g.getString("name"), "cover", cover(g), "desc", g.getString("desc"));
    }

    private Object apply(Req r) {
        JSONObject g = group(r.text("gid"));
        int uid = r.me().getIntValue("id");
        if (Store.holds(g, "members", uid)) {
            throw new Req.Fail(1, "你已在该群中");
        }
        if (store.first("group_applies", a -> a.getIntValue("gid") == g.getIntValue("id") && a.getIntValue("uid") == uid && a.getIntValue("status") == 0) != null) {
            throw new Req.Fail(1, "已申请，请等待群主审核");
        }
        store.add("group_applies", Jsons.object("gid", g.getIntValue("id"), "uid", uid, "reason", r.text("reason"), "status", 0));
        return null;
    }

    private JSONObject ownApply(Req r) {
        JSONObject a = store.need("group_applies", r.integer("apply_id"), "申请");
        JSONObject g = store.need("groups", a.getIntValue("gid"), "群组");
        if (g.getIntValue("owner") != r.me().getIntValue("id")) {
            throw new Req.Fail(1, "只有群主可以处理申请");
        }
        return a;
    }

    private Object applyInfo(Req r) {
        JSONObject a = ownApply(r);
        JSONObject g = store.get("groups", a.getIntValue("gid"));
        return Jsons.object("apply_id", a.getIntValue("id"), "uid", a.getIntValue("uid"), "username", store.name(a.getIntValue("uid")),
                "avatar", store.avatar(store.user(a.getIntValue("uid"))), "gid", g.getIntValue("id"), "group_name", g.getString("name"),
                "time", Store.date(a.getIntValue("time"), "yyyy-MM-dd HH:mm"), "reason", a.getString("reason"), "status", a.getIntValue("status"));
    }

    /** status 1 lets the applicant in, 2 refuses. */
    private Object checkApply(Req r) {
        JSONObject a = ownApply(r);
        if (a.getIntValue("status") != 0) {
            throw new Req.Fail(1, "该申请已处理");
        }
        int status = r.integer("status") == 1 ? 1 : 2;
        JSONObject g = store.get("groups", a.getIntValue("gid"));
        if (status == 1) {
            if (g.getJSONArray("members").size() >= g.getIntValue("max_num")) {
                throw new Req.Fail(1, "该群已满");
            }
            Store.toggle(g, "members", a.getIntValue("uid"), true);
        }
        a.put("status", status);
        return null;
    }

    /** The applications to the groups I own. */
    private Object inform(Req r) {
        int uid = r.me().getIntValue("id");
        List<JSONObject> applies = store.find("group_applies", a -> {
            JSONObject g = store.get("groups", a.getIntValue("gid"));
            return g != null && g.getIntValue("owner") == uid;
        });
        return Jsons.object("list", Jsons.list(Store.page(applies, r.page(), 20), a -> {
            JSONObject g = store.get("groups", a.getIntValue("gid"));
            int status = a.getIntValue("status");
            return Jsons.object("type", 1, "apply_id", a.getIntValue("id"), "gid", g.getIntValue("id"), "title", store.name(a.getIntValue("uid")) + " 申请加入群聊",
                    "reason", a.getString("reason"), "time", Store.ago(a.getIntValue("time")),
                    "bottom", status == 0 ? "待处理" : status == 1 ? "已同意" : "已拒绝", "bottom_color", status == 0 ? "#2F86F6" : "#999999",
                    "group", Jsons.object("eid", String.valueOf(g.getIntValue("id")), "im_group_id", String.valueOf(g.getIntValue("id")), "name", g.getString("name"), "cover", cover(g)));
        }));
    }

    /** ignore 1 mutes the group's notifications for me. */
    private Object ignore(Req r) {
        JSONObject g = group(r.text("eid"));
        Store.toggle(g, "ignore", r.me().getIntValue("id"), r.integer("ignore") == 1);
        return "";
    }

    /** My groups, with which are shown on my home page. */
    private Object profileList(Req r) {
        JSONObject me = r.me();
        int uid = me.getIntValue("id");
        List<JSONObject> groups = store.find("groups", g -> Store.holds(g, "members", uid));
        return Jsons.object("list", Jsons.list(Store.page(groups, r.page(), 20), g -> Jsons.object("gid", g.getIntValue("id"), "name", g.getString("name"),
                "cover", cover(g), "desc", g.getString("desc"), "relate", Store.holds(me, "profile_groups", g.getIntValue("id")) ? 1 : 0)));
    }

    private Object switchProfile(Req r) {
        JSONObject me = r.me();
        JSONObject g = group(r.text("gid"));
        boolean on = !Store.holds(me, "profile_groups", g.getIntValue("id"));
        Store.toggle(me, "profile_groups", g.getIntValue("id"), on);
        return Jsons.object("relate", on ? 1 : 0);
    }

    /** The other IM's group ids map to the same ids here. */
    private Object imGroupIds(Req r) {
        return Jsons.object("list", Jsons.list(r.list("huanxin_group_ids"), id -> {
            JSONObject g = store.get("groups", Integer.parseInt(String.valueOf(id)));
            return g == null ? null : Jsons.object("eid", String.valueOf(id), "im_group_id", String.valueOf(g.getIntValue("id")));
        }));
    }

    private List<JSONObject> services() {
        return store.find("users", u -> u.getIntValue("is_service") == 1);
    }

    private Object contacts(Req r) {
        JSONObject me = r.me();
        // The fixed entries above the contacts: the site's own contact, its customer service (0), my fans (1), my groups (2),
        // system notices (3), service accounts (4).
        JSONArray fixed = new JSONArray();
        JSONObject admin = store.user(store.site.getJSONObject("init").getIntValue("admin_uid"));
        if (admin != null) {
            fixed.add(Jsons.object("avatar", store.avatar(admin), "nickname", admin.getString("username"), "target_val", String.valueOf(admin.getIntValue("id")),
                    "target_type", 0, "serviceId", 0, "avatar_id", 0));
        }
        String[] names = {"我的粉丝", "我的群", "系统通知", "服务号列表"};
        for (int type = 1; type <= 4; type++) {
            fixed.add(Jsons.object("avatar", "", "nickname", names[type - 1], "target_val", "", "target_type", type, "serviceId", 0, "avatar_id", 0));
        }
        return Jsons.object("fixed", fixed, "list", routes.account.contacts(me, null));
    }

    // ---- notices

    private List<JSONObject> notices(int uid, int lastId, String... kinds) {
        List<String> wanted = java.util.Arrays.asList(kinds);
        return store.find("notices", n -> n.getIntValue("uid") == uid && wanted.contains(n.getString("kind"))
                && (lastId <= 0 || n.getIntValue("id") < lastId));
    }

    private JSONObject markRead(JSONObject n) {
        n.put("read", 1);
        return n;
    }

    private String noticeDirect(JSONObject n) {
        int target = n.getIntValue("target");
        switch (n.getString("kind")) {
            case "follow":
            case "meet":
                return Routes.direct("user?uid=" + n.getIntValue("from"));
            default:
                return store.get("threads", target) != null && n.getString("text").contains("帖子")
                        ? Routes.direct("thread?tid=" + target) : Routes.direct("side?sid=" + target);
        }
    }

    /** type 0 likes, 2 mentions; since last_id. */
    private Object messages(Req r) {
        int uid = r.me().getIntValue("id");
        String kind = r.integer("type") == 2 ? "at" : "like";
        return Jsons.list(Store.page(notices(uid, r.integer("last_id"), kind), 1, 20), n -> {
            markRead(n);
            JSONObject from = store.user(n.getIntValue("from"));
            return Jsons.object("id", n.getIntValue("id"), "user_id", n.getIntValue("from"), "user_name", store.name(n.getIntValue("from")),
                    "user_icon", store.avatar(from), "user_badges", new JSONArray(), "created_at", Store.ago(n.getIntValue("time")),
                    "content", n.getString("text"), "direct", noticeDirect(n), "img", "", "img_text", "");
        });
    }

    private Object comments(Req r) {
        int uid = r.me().getIntValue("id");
        return Jsons.list(Store.page(notices(uid, r.integer("last_id"), "comment", "reply"), 1, 20), n -> {
            int read = n.getIntValue("read");
            markRead(n);
            JSONObject thread = store.get("threads", n.getIntValue("target"));
            boolean isThread = "reply".equals(n.getString("kind")) && thread != null;
            return Jsons.object("id", n.getIntValue("id"), "user", routes.account.commonUser(n.getIntValue("from"), uid), "content", n.getString("text"),
                    "show_type", 0, "quote_content", "", "desc", "", "post_title", isThread ? thread.getString("title") : "",
                    "direct", noticeDirect(n), "is_read", read, "created_at", Store.ago(n.getIntValue("time")));
        });
    }

    private Object friendNotices(Req r) {
        int uid = r.me().getIntValue("id");
        return Jsons.list(Store.page(notices(uid, r.integer("last_id"), "follow", "meet"), 1, 20), n -> {
            markRead(n);
            return Jsons.object("id", n.getIntValue("id"), "user_id", n.getIntValue("from"), "user_name", store.name(n.getIntValue("from")),
                    "user_icon", store.avatar(store.user(n.getIntValue("from"))), "content", n.getString("text"),
                    "created_at", Store.ago(n.getIntValue("time")));
        });
    }

    /** type 0 likes, 1 comments, 2 mentions. */
    private Object clear(Req r) {
        int type = r.integer("type");
        return type == 1 ? clearKinds(r.me(), "comment", "reply") : clearKinds(r.me(), type == 2 ? "at" : "like");
    }

    private Object clearKinds(JSONObject me, String... kinds) {
        for (JSONObject n : notices(me.getIntValue("id"), 0, kinds)) {
            store.remove("notices", n.getIntValue("id"));
        }
        return null;
    }

    /** Today's hot threads as messages of the site's daily account. */
    private Object dailyHistory(Req r) {
        String account = store.site.getJSONObject("init").getString("today_hot_account");
        JSONObject sender = store.userByIm(account == null ? "" : account);
        if (sender == null) {
            return new JSONArray();
        }
        int since = Store.now() - 86400;
        List<JSONObject> threads = store.find("threads", t -> t.getIntValue("time") >= since && routes.forum.visible(t, r.uid()));
        threads.sort((a, b) -> routes.forum.heat(b) - routes.forum.heat(a));
        return Jsons.list(Store.page(threads, 1, 3), t -> Jsons.object("from", sender.getIntValue("id"), "type", 1, "from_is_uid", true,
                "message", t.getString("title"), "from_nick", sender.getString("username"),
                "ext", Jsons.object("service_message_time", t.getLongValue("time") * 1000, "service_message_id", t.getLongValue("id"),
                        "from_nickname", sender.getString("username"), "from_uid", sender.getIntValue("id"), "from_avatar", store.avatar(sender),
                        "is_service", true, "showType", 1, "showData", Jsons.object("direct", Routes.direct("thread?tid=" + t.getIntValue("id")),
                                "title", t.getString("title"), "cover", routes.forum.cover(t)))));
    }

    /** The customer service greets a user once, over IM. */
    private Object adminMessage(Req r) {
        JSONObject me = r.me();
        JSONObject admin = store.user(store.site.getJSONObject("init").getIntValue("admin_uid"));
        if (admin == null || admin == me || me.getIntValue("greeted") == 1) {
            return null;
        }
        me.put("greeted", 1);
        im().direct(admin, me, store.site.getString("admin_welcome"));
        return null;
    }

    private Object serviceDetail(Req r) {
        JSONObject s = store.need("users", r.integer("sid"), "服务号");
        int uid = r.uid();
        List<JSONObject> pushes = store.find("service_messages", m -> m.getIntValue("sid") == s.getIntValue("id"));
        return Jsons.object("uid", s.getIntValue("id"), "username", s.getString("username"), "avatar", store.avatar(s), "desc", s.getString("sign"),
                "followers", store.followers(s.getIntValue("id")).size(), "pushCount", pushes.size(), "isFollow", store.follows(uid, s.getIntValue("id")) ? 1 : 0,
                "ignoreNotice", Store.holds(s, "ignored_by", uid) ? 1 : 0, "menu", s.getJSONArray("menu") == null ? new JSONArray() : s.getJSONArray("menu"),
                "message", Jsons.list(Store.page(pushes, r.page(), 10), m -> Jsons.object("type", 2, "pushAt", Store.date(m.getIntValue("time"), "MM-dd HH:mm"),
                        "items", Jsons.array(Jsons.object("title", m.getString("title"), "desc", m.getString("desc"), "direct", m.getString("direct"),
                                "cover", StubServer.HOST + "static/cover_service_" + m.getIntValue("id") + ".png")))));
    }

    private Object serviceIgnore(Req r) {
        JSONObject s = store.need("users", r.integer("sid"), "服务号");
        int uid = r.me().getIntValue("id");
        boolean on = !Store.holds(s, "ignored_by", uid);
        Store.toggle(s, "ignored_by", uid, on);
        return Jsons.object("ignoreNotice", on ? 1 : 0);
    }
}
