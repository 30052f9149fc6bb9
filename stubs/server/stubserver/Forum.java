// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Boards, threads and replies: the board lists, a board's threads by tab, publishing (the new
 * editor's publish/add and the old form), the thread page (HTML with its params), replies, likes,
 * collects and search.
 */
final class Forum {

    private static final Pattern IMG = Pattern.compile("<img[^>]*?src=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /** Board tabs: 1 newest replies, 2 newest threads, 3 essence (ForumPlatePagerAdapter). */
    private static final int TAB_REPLY = 1;
    private static final int TAB_PUBLISH = 2;

    private final Routes routes;
    private final Store store;

    Forum(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
        routes.on("forum/index", this::index);
        routes.on("forum/all-forums", this::allForums);
        routes.on("forum/sub-forums", this::subForums);
        routes.on("forum/plate", this::plate);
        routes.on("forum/publish-info", this::publishInfo);
        routes.on("forum/anonymous-info", r -> Jsons.object("anonymous", forum(r.integer("fid")).getIntValue("anonymous"), "select_anonymous_btn", 0));
        routes.on("forum/favor", this::favor);
        routes.on("forum/thread-view", this::view);
        routes.on("forum/reply", this::reply);
        routes.on("forum/post-new-thread", this::postOld);
        routes.on("forum/delete-thread", this::delete);
        routes.on("forum/collect", this::collect);
        routes.on("forum/thumbs-up", this::like);
        routes.on("forum/search-thread", this::search);
        routes.on("side/like-list", this::likeList);
        routes.on("publish/init", this::publishInit);
        routes.on("publish/info", this::publishData);
        routes.on("publish/add", this::publish);
        routes.on("publish/preview", this::preview);
        routes.on("publish/fail-list", this::failList);
        routes.on("publish/refund", this::refund);
        routes.on("publish/goods-list", this::goods);
        routes.on("encourage/view-counts", r -> Jsons.object("task_info", Jsons.object("is_open", 0, "is_finish", 0), "setting", Jsons.object()));
        routes.on("encourage/view-complete", r -> null);
        routes.on("/wap/editor", r -> StubServer.readFile(new java.io.File(Store.seedFile().getParentFile(), "editor.html")));
        routes.on("/wap/search", this::searchPage);
    }

    /** The site's search page (the search_url setting): the threads found for the keyword, each a link. */
    private Object searchPage(Req r) {
        StringBuilder body = new StringBuilder();
        for (Object module : ((JSONObject) search(r)).getJSONArray("feed")) {
            JSONObject t = ((JSONObject) module).getJSONObject("data");
            body.append("<p><a href=\"").append(StubServer.HOST).append("wap/thread?tid=").append(t.getIntValue("id"))
                    .append("\">").append(escape(t.getString("title"))).append("</a></p>");
        }
        return Home.html("搜索：" + escape(r.text("keyword")), body.length() == 0 ? "<p>没有找到相关内容</p>" : body.toString());
    }

    JSONObject forum(int fid) {
        return store.need("forums", fid, "版块");
    }

    /** Whether the viewer may see the thread (its show range: 0 all, 1 fans, 2 friends, 4 me). */
    boolean visible(JSONObject t, int viewer) {
        int author = t.getIntValue("uid");
        switch (t.getIntValue("show_range")) {
            case 1:
                return viewer == author || store.follows(viewer, author);
            case 2:
                return viewer == author || (store.follows(viewer, author) && store.follows(author, viewer));
            case 4:
                return viewer == author;
            default:
                return true;
        }
    }

    int heat(JSONObject t) {
        return t.getIntValue("views") + 5 * Store.ids(t, "likes").size() + 10 * replies(t).size();
    }

    List<JSONObject> replies(JSONObject t) {
        List<JSONObject> posts = store.find("posts", p -> p.getIntValue("tid") == t.getIntValue("id"));
        posts.sort((a, b) -> a.getIntValue("id") - b.getIntValue("id"));
        return posts;
    }

    /** The HTML of a thread's items (the new editor's type 7 items carry HTML). */
    String html(JSONObject t) {
        StringBuilder out = new StringBuilder();
        if (t.getJSONArray("classify") != null) {
            // the classified info picked in the form, above the text
            out.append("<div class=\"classify\">");
            for (Object o : t.getJSONArray("classify")) {
                out.append("<p>").append(escape(((JSONObject) o).getString("name"))).append("：").append(escape(((JSONObject) o).getString("text"))).append("</p> ");
            }
            out.append("</div> ");
        }
        JSONArray items = t.getJSONArray("items");
        if (items != null) {
            for (Object o : items) {
                JSONObject item = (JSONObject) o;
                switch (item.getIntValue("type")) {
                    case 2:
                        out.append("<p>附件：<a href=\"").append(Account.url(item.getString("url"))).append("\">")
                                .append(escape(item.getString("title"))).append("</a></p>");
                        break;
                    case 3:
                        out.append("<div class=\"vote\"><b>投票</b>");
                        for (Object option : item.getJSONArray("options")) {
                            out.append("<p>○ ").append(escape(((JSONObject) option).getString("content"))).append("</p>");
                        }
                        out.append("</div>");
                        break;
                    case 4:
                        out.append("<p>商品：").append(escape(item.getString("title"))).append(' ').append(escape(item.getString("price"))).append("</p>");
                        break;
                    case 5:
                        out.append("<p>位置：").append(escape(item.getString("title"))).append("</p>");
                        break;
                    default:
                        out.append(smileys(item.getString("content") == null ? "" : item.getString("content")));
                }
            }
        }
        JSONArray attaches = t.getJSONArray("attaches");
        if (attaches != null) {
            for (Object o : attaches) {
                JSONObject a = (JSONObject) o;
                out.append(a.getIntValue("type") == 2 ? "<video controls src=\"" + a.getString("url") + "\"></video>" : "<img src=\"" + a.getString("url") + "\">");
            }
        }
        return out.toString();
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    /** [s:N] smileys as the site's images. */
    static String smileys(String text) {
        return text.replaceAll("\\[s:(\\d+)]", "<img class=\"smiley\" src=\"" + StubServer.HOST + "static/s_$1.png\">")
                .replaceAll("\\[at=(\\d+)](.*?)\\[/at]", "<a href=\"forum://user?uid=$1\">$2</a>");
    }

    String summary(JSONObject t) {
        String text = TAG.matcher(html(t)).replaceAll("").replace("&nbsp;", " ").trim();
        return text.length() > 80 ? text.substring(0, 80) : text;
    }

    /** The pictures of a thread: its attaches and the images of its HTML. */
    JSONArray images(JSONObject t) {
        JSONArray out = new JSONArray();
        Matcher m = IMG.matcher(html(t));
        while (m.find()) {
            if (!m.group(1).contains("static/s_")) {
                out.add(Jsons.object("url", m.group(1), "width", 300, "height", 200, "type", 1));
            }
        }
        return out;
    }

    String cover(JSONObject t) {
        JSONArray images = images(t);
        return images.isEmpty() ? "" : images.getJSONObject(0).getString("url");
    }

    /** The list item of a thread (InfoFlowListEntity). */
    JSONObject threadItem(JSONObject t) {
        int tid = t.getIntValue("id");
        JSONArray images = images(t);
        boolean anonymous = t.getIntValue("is_anonymous") == 1;
        JSONObject forum = store.get("forums", t.getIntValue("fid"));
        return Jsons.object("id", tid, "title", t.getString("title"), "desc", summary(t), "direct", Routes.direct("thread?tid=" + tid),
                "time", t.getIntValue("time"), "time_text", Store.ago(t.getIntValue("time")),
                "attach_num", images.size(), "attaches", images.size() > 3 ? images.subList(0, 3) : images,
                "user_id", anonymous ? 0 : t.getIntValue("uid"), "author", anonymous ? "匿名" : store.name(t.getIntValue("uid")),
                "avatar", anonymous ? "" : store.avatar(store.user(t.getIntValue("uid"))),
                "forum_name", forum == null ? "" : forum.getString("name"), "view_num", t.getIntValue("views"),
                "reply_num", replies(t).size(), "like_num", Store.ids(t, "likes").size(),
                "is_top", t.getIntValue("is_top"), "is_essence", t.getIntValue("is_essence"));
    }

    /** The feed module of a thread: no image 111, one image 112, three images 113. */
    JSONObject threadModule(JSONObject t) {
        int images = images(t).size();
        return Routes.item(images == 0 ? 111 : images < 3 ? 112 : 113, threadItem(t));
    }

    // ---- board lists

    private Object index(Req r) {
        int tab = r.integer("tab");
        List<JSONObject> threads = sorted(store.find("threads", t -> visible(t, r.uid())), tab == 3 ? TAB_REPLY : tab == 2 ? TAB_PUBLISH : 3);
        List<JSONObject> head = new ArrayList<>();
        if (r.page() == 1) {
            List<JSONObject> top = store.find("threads", t -> t.getIntValue("is_top") == 1);
            if (!top.isEmpty()) {
                head.add(Routes.item(116, stickTop(top)));
            }
        }
        JSONObject ext = Jsons.object("tab_info", Jsons.array(Jsons.object("tabid", 1, "tab_info", "24小时热门"), Jsons.object("tabid", 2, "tab_info", "最新发表"),
                Jsons.object("tabid", 3, "tab_info", "最新回复")));
        return Routes.modules(head, Jsons.list(Store.page(threads, r.page(), 10), this::threadModule), ext);
    }

    private JSONObject stickTop(List<JSONObject> top) {
        return Jsons.object("show", top.size(), "items", Jsons.list(top, t -> Jsons.object("label", "置顶", "title", t.getString("title"),
                "direct", Routes.direct("thread?tid=" + t.getIntValue("id")))));
    }

    private List<JSONObject> sorted(List<JSONObject> threads, int tab) {
        if (tab == TAB_REPLY) {
            threads.sort((a, b) -> lastActive(b) - lastActive(a));
        } else if (tab == TAB_PUBLISH) {
            threads.sort((a, b) -> b.getIntValue("time") - a.getIntValue("time"));
        } else {
            threads.sort((a, b) -> heat(b) - heat(a));
        }
        return threads;
    }

    private int lastActive(JSONObject t) {
        return Math.max(t.getIntValue("time"), t.getIntValue("last_reply"));
    }

    private JSONObject subforum(JSONObject f, int viewer) {
        JSONArray favors = Store.ids(f, "favors");
        return Jsons.object("fid", String.valueOf(f.getIntValue("id")), "name", f.getString("name"),
                "logo", StubServer.HOST + "static/forum_" + f.getIntValue("id") + ".png", "isfavor", favors.contains(viewer) ? 1 : 0,
                "favors", String.valueOf(favors.size()), "is_skip", 0, "url", "", "is_sort", f.containsKey("sorts") ? 1 : 0, "default_order", "",
                "type", themeType(f));
    }

    private JSONObject themeType(JSONObject f) {
        JSONArray types = f.getJSONArray("types") == null ? new JSONArray() : f.getJSONArray("types");
        return Jsons.object("required", f.getIntValue("type_required"), "types", Jsons.list(types, t -> {
            JSONObject type = (JSONObject) t;
            return Jsons.object("typeid", type.getIntValue("typeid"), "typename", type.getString("typename"),
                    "fid", String.valueOf(f.getIntValue("id")), "required", f.getIntValue("type_required"));
        }));
    }

    private Object allForums(Req r) {
        int viewer = r.uid();
        List<JSONObject> parents = store.find("forums", f -> f.getIntValue("parent") == 0);
        parents.sort((a, b) -> a.getIntValue("id") - b.getIntValue("id"));
        return Jsons.object("forums", Jsons.list(parents, c -> {
            List<JSONObject> children = store.find("forums", f -> f.getIntValue("parent") == c.getIntValue("id"));
            children.sort((a, b) -> a.getIntValue("id") - b.getIntValue("id"));
            return Jsons.object("fid", c.getIntValue("id"), "name", c.getString("name"), "showextra", 0,
                    "subforum", Jsons.list(children, f -> subforum(f, viewer)));
        }));
    }

    private Object subForums(Req r) {
        int fid = r.integer("fid");
        List<JSONObject> children = store.find("forums", f -> f.getIntValue("parent") == fid);
        children.sort((a, b) -> a.getIntValue("id") - b.getIntValue("id"));
        return Jsons.list(Store.page(children, r.page(), 20), f -> subforum(f, r.uid()));
    }

    /** A board: its header, tabs and sticky threads, and its threads for the tab asked. */
    private Object plate(Req r) {
        JSONObject f = forum(r.integer("fid"));
        int fid = f.getIntValue("id");
        int typeId = r.integer("type_id", -1);
        int tab = r.integer("tab_id", 0);
        List<JSONObject> threads = store.find("threads", t -> t.getIntValue("fid") == fid && visible(t, r.uid())
                && (typeId <= 0 || t.getIntValue("typeid") == typeId) && (tab != 3 || t.getIntValue("is_essence") == 1));
        List<JSONObject> head = new ArrayList<>();
        if (r.page() == 1) {
            List<JSONObject> top = new ArrayList<>();
            for (JSONObject t : threads) {
                if (t.getIntValue("is_top") == 1) {
                    top.add(t);
                }
            }
            if (!top.isEmpty()) {
                head.add(Routes.item(116, stickTop(top)));
            }
        }
        List<JSONObject> feed = Jsons.list(Store.page(sorted(threads, tab == 0 ? TAB_REPLY : tab), r.page(), 10),
                this::threadModule).toJavaList(JSONObject.class);
        JSONObject forumExt = Jsons.object("fid", fid, "name", f.getString("name"), "logo", StubServer.HOST + "static/forum_" + fid + ".png",
                "isfavor", Store.holds(f, "favors", r.uid()) ? 1 : 0, "is_sort", 0, "sort", new JSONArray(), "type", themeType(f),
                "desc", f.getString("desc"), "favors", Store.ids(f, "favors").size(), "thread_num", threads.size());
        JSONObject ext = Jsons.object("forum", forumExt, "tab_id", tab, "tabid", tab == 0 ? TAB_REPLY : tab,
                "tabs", Jsons.array(Jsons.object("tab_id", TAB_REPLY, "tab_name", "最新回复"), Jsons.object("tab_id", TAB_PUBLISH, "tab_name", "最新发表"), Jsons.object("tab_id", 3, "tab_name", "精华")),
                "share", Jsons.object("title", f.getString("name"), "desc", f.getString("desc"), "url", StubServer.HOST + "wap/forum?fid=" + fid,
                        "direct", Routes.direct("forumlist?fid=" + fid), "pic", StubServer.HOST + "static/forum_" + fid + ".png"));
        return Routes.modules(head, feed, ext);
    }

    /** A board's themes and, for a board with classified info, its sorts: each a form of fields (kindid, type, name, select …). */
    private Object publishInfo(Req r) {
        JSONObject f = forum(r.integer("fid"));
        return Jsons.object("type", themeType(f), "sort", f.containsKey("sorts") ? Jsons.object("types", f.getJSONArray("sorts")) : null);
    }

    /**
     * The classified info sent with a thread (typeoption: the form's fields with the picked option ids in "select"), as
     * name and text from the board's sort: a choice's words, a multi-level choice's path, several choices joined.
     */
    private JSONArray classify(JSONObject f, int sortId, String typeOption) {
        JSONObject sort = null;
        for (Object o : f.containsKey("sorts") ? f.getJSONArray("sorts") : new JSONArray()) {
            sort = ((JSONObject) o).getIntValue("sortid") == sortId ? (JSONObject) o : sort;
        }
        if (sort == null) {
            return null;
        }
        JSONArray sent = typeOption.isEmpty() ? new JSONArray() : JSON.parseArray(typeOption);
        JSONArray out = new JSONArray();
        for (Object o : sort.getJSONArray("data")) {
            JSONObject field = (JSONObject) o;
            JSONObject given = null;
            for (Object g : sent) {
                given = ((JSONObject) g).getIntValue("kindid") == field.getIntValue("kindid") ? (JSONObject) g : given;
            }
            String picked = given == null || given.getString("select") == null ? "" : given.getString("select").trim();
            if (picked.isEmpty()) {
                if (field.getIntValue("required") == 1) {
                    throw new Req.Fail(1, field.getString("name") + "不能为空");
                }
                continue;
            }
            List<String> words = new ArrayList<>();
            for (String id : field.containsKey("select") ? picked.split(",") : new String[]{picked}) {
                String path = field.containsKey("select") ? option(field.getJSONArray("select"), id.trim()) : id;
                if (path == null) {
                    throw new Req.Fail(1, field.getString("name") + "的选项不存在");
                }
                words.add(path);
            }
            out.add(Jsons.object("name", field.getString("name"), "text", String.join("、", words)));
        }
        return out;
    }

    /** The words of the option with this id, with its parents' before it ("杭州 西湖区"), or null. */
    private static String option(JSONArray options, String id) {
        for (Object o : options) {
            JSONObject option = (JSONObject) o;
            if (id.equals(option.getString("optionid"))) {
                return option.getString("content");
            }
            String below = option.containsKey("children") ? option(option.getJSONArray("children"), id) : null;
            if (below != null) {
                return option.getString("content") + " " + below;
            }
        }
        return null;
    }

    private Object favor(Req r) {
        JSONObject f = forum(r.integer("fid"));
        Store.toggle(f, "favors", r.me().getIntValue("id"), r.integer("is_favor") == 1);
        return null;
    }

    // ---- the thread page

    /** The thread page: its HTML (with the replies of the page asked for) and its params. */
    JSONObject view(Req r) {
        JSONObject t = store.get("threads", r.integer("tid"));
        int viewer = r.uid();
        if (t == null || !visible(t, viewer)) {
            throw new Req.Fail(404, "帖子不存在或已被删除");
        }
        int tid = t.getIntValue("id");
        boolean deleted = t.getIntValue("deleted") == 1;
        t.put("views", t.getIntValue("views") + 1);
        int author = t.getIntValue("uid");
        boolean anonymous = t.getIntValue("is_anonymous") == 1;
        List<JSONObject> replies = replies(t);
        if (r.integer("see_master") == 1) {
            replies.removeIf(p -> p.getIntValue("uid") != author);
        }
        if (r.integer("reply_order") == 1) {
            java.util.Collections.reverse(replies);
        }
        int pages = Math.max(1, (replies.size() + 19) / 20);
        int page = Math.min(r.page(), pages);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>body{font-family:sans-serif;padding:12px;}"
                + "img{max-width:100%}img.smiley{width:22px}.author,.floor{color:#888;font-size:13px}.reply{border-top:1px solid #eee;padding:8px 0}"
                + ".avatar{width:28px;height:28px;border-radius:14px;vertical-align:middle}</style>"
                // the app runs this on the open page for a reply just sent (its emoji already as data images)
                + "<script>function client_comment_user(pid,faceurl,username,content){var d=document.createElement('div');d.className='reply';"
                + "var e=function(x){return String(x).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;');};"
                + "d.innerHTML='<div class=\"floor\"><img class=\"avatar\" src=\"'+e(faceurl)+'\"> '+e(username)+' · 刚刚</div><div>'"
                + "+e(content).replace(/&lt;(img src='data:image\\/png;base64,[\\w+\\/=]+'[^&]*)&gt;/g,'<$1>')"
                + ".replace(/\\[at=(\\d+)\\](.*?)\\[\\/at\\]/g,'<a href=\"forum://user?uid=$1\">$2</a>')+'</div>';"
                + "document.getElementById('replies').appendChild(d);}</script></head><body>");
        if (deleted) {
            html.append("<p>该帖子已被删除</p>");
        } else {
            html.append("<h2 id=\"title\">").append(escape(t.getString("title"))).append("</h2>");
            html.append("<div class=\"author\">").append(anonymous ? "匿名" : "<img class=\"avatar\" src=\"" + store.avatar(store.user(author)) + "\"> "
                    + escape(store.name(author))).append(" · ").append(Store.date(t.getIntValue("time"), "yyyy-MM-dd HH:mm"))
                    .append(" · 浏览 ").append(t.getIntValue("views")).append("</div>");
            html.append("<div id=\"content\">").append(html(t)).append("</div>");
            html.append("<h4>全部回复 (").append(replies.size()).append(")</h4><div id=\"replies\">");
            int floor = (page - 1) * 20;
            for (JSONObject p : Store.page(replies, page, 20)) {
                floor++;
                boolean hidden = p.getIntValue("is_anonymous") == 1;
                html.append("<div class=\"reply\" id=\"pid-").append(p.getIntValue("id")).append("\"><div class=\"floor\">")
                        .append(hidden ? "匿名" : "<img class=\"avatar\" src=\"" + store.avatar(store.user(p.getIntValue("uid"))) + "\"> "
                                + escape(store.name(p.getIntValue("uid")))).append(" · ").append(floor).append("楼 · ")
                        .append(Store.ago(p.getIntValue("time"))).append("</div>");
                JSONObject quoted = store.get("posts", p.getIntValue("pid"));
                if (quoted != null) {
                    html.append("<blockquote>").append(escape(store.name(quoted.getIntValue("uid")))).append(": ")
                            .append(smileys(escape(quoted.getString("content")))).append("</blockquote>");
                }
                html.append("<div>").append(smileys(escape(p.getString("content")))).append("</div></div>");
            }
            html.append("</div>");
        }
        html.append("</body></html>");
        JSONObject me = store.user(viewer);
        JSONObject packet = routes.wallet.sharePacket(1, tid);
        JSONObject params = Jsons.object("tid", tid, "fid", t.getIntValue("fid"), "touid", anonymous ? 0 : author,
                "author", anonymous ? "匿名" : store.name(author), "threadTitle", t.getString("title"),
                "is_anonymous", t.getIntValue("is_anonymous"), "isping", Store.holds(t, "likes", viewer) ? 1 : 0,
                "pingnum", Store.ids(t, "likes").size(), "isfavor", collected(viewer, tid, 0) ? 1 : 0,
                "replies", replies.size(), "totalReplies", replies.size(), "totalpages", pages,
                "is_can_del", viewer != 0 && (viewer == author || (me != null && me.getIntValue("is_admin") == 1)) ? 1 : 0,
                "is_delete", deleted ? 1 : 0, "sharelink", StubServer.HOST + "wap/thread?tid=" + tid, "shareimg", cover(t),
                "sharecontent", summary(t), "direct", Routes.direct("thread?tid=" + tid),
                "allow_edit_url", viewer == author ? Routes.direct("forumpublish?tid=" + tid) : "",
                "package_id", packet == null ? 0 : packet.getIntValue("id"), "package_status", packet == null ? 0 : packet.getIntValue("status"),
                "package_open", store.site.getJSONObject("init").getIntValue("package_share_status"), "show_float_frame", 0, "float_frame_icon", "", "float_frame_direct", "",
                "task_reply_info", null);
        return Jsons.object("data", html.toString(), "params", params);
    }

    boolean collected(int uid, int target, int source) {
        return store.first("collects", c -> c.getIntValue("uid") == uid && c.getIntValue("target") == target && c.getIntValue("source") == source) != null;
    }

    private Object reply(Req r) {
        JSONObject me = r.me();
        JSONObject t = store.need("threads", r.integer("tid"), "帖子");
        String content = r.need("content", "请输入回复内容");
        if (routes.home.filtered(content)) {
            throw new Req.Fail(1, "回复内容含有敏感词");
        }
        if (Store.holds(store.user(t.getIntValue("uid")), "blacklist", me.getIntValue("id"))) {
            throw new Req.Fail(1, "对方已将你拉黑，无法回复");
        }
        JSONObject post = store.add("posts", Jsons.object("tid", t.getIntValue("id"), "uid", me.getIntValue("id"), "pid", r.integer("pid"),
                "content", content, "is_anonymous", r.integer("is_anonymous")));
        t.put("last_reply", post.getIntValue("time"));
        String who = r.integer("is_anonymous") == 1 ? "匿名用户" : me.getString("username");
        routes.chat.notice(t.getIntValue("uid"), "reply", me.getIntValue("id"), who + " 回复了你的帖子「" + t.getString("title") + "」：" + content, t.getIntValue("id"));
        JSONObject quoted = store.get("posts", r.integer("pid"));
        if (quoted != null && quoted.getIntValue("uid") != t.getIntValue("uid")) {
            routes.chat.notice(quoted.getIntValue("uid"), "reply", me.getIntValue("id"), who + " 回复了你：" + content, t.getIntValue("id"));
        }
        for (Object uid : r.list("at_uids")) {
            routes.chat.notice(Integer.parseInt(String.valueOf(uid).trim()), "at", me.getIntValue("id"), who + " 在帖子中提到了你", t.getIntValue("id"));
        }
        return null;
    }

    private Object delete(Req r) {
        JSONObject me = r.me();
        JSONObject t = store.need("threads", r.integer("tid"), "帖子");
        if (t.getIntValue("uid") != me.getIntValue("id") && me.getIntValue("is_admin") != 1) {
            throw new Req.Fail(1, "无权删除该帖子");
        }
        t.put("deleted", 1);
        return null;
    }

    /** type 1 collects the thread, 0 takes it out of the collection. */
    private Object collect(Req r) {
        int uid = r.me().getIntValue("id");
        JSONObject t = store.need("threads", r.integer("id"), "帖子");
        routes.pai.setCollect(uid, t.getIntValue("id"), 0, r.integer("type") == 1);
        return null;
    }

    private Object like(Req r) {
        JSONObject me = r.me();
        JSONObject t = store.need("threads", r.integer("tid"), "帖子");
        boolean on = r.integer("type") == 1;
        boolean had = Store.holds(t, "likes", me.getIntValue("id"));
        Store.toggle(t, "likes", me.getIntValue("id"), on);
        if (on && !had) {
            routes.chat.notice(t.getIntValue("uid"), "like", me.getIntValue("id"), me.getString("username") + " 赞了你的帖子「" + t.getString("title") + "」", t.getIntValue("id"));
        }
        return Jsons.object("task_info", null);
    }

    private Object likeList(Req r) {
        JSONObject t = store.need("threads", r.integer("target_id"), "帖子");
        List<JSONObject> likers = new ArrayList<>();
        for (Object uid : Store.ids(t, "likes")) {
            likers.add(Routes.item(141, routes.userRow((Integer) uid)));
        }
        return Routes.modules(null, Store.page(likers, r.page(), 20), Jsons.object());
    }

    private Object search(Req r) {
        String keyword = r.text("keyword").trim();
        routes.home.searched(keyword);
        List<JSONObject> threads = store.find("threads", t -> visible(t, r.uid()) && !keyword.isEmpty()
                && (t.getString("title").contains(keyword) || html(t).contains(keyword))
                && (r.integer("type") != 1 || t.getIntValue("uid") == r.uid()));
        return Routes.modules(null, Jsons.list(Store.page(threads, r.page(), 10), this::threadModule), Jsons.object());
    }

    // ---- publishing

    private Object publishInit(Req r) {
        JSONObject f = forum(r.integer("fid"));
        JSONObject init = store.site.getJSONObject("init");
        return Jsons.object("forum_name", f.getString("name"), "forum_type", themeType(f), "allow_publish", 1, "allow_publish_err", "",
                "reward_open", 0, "reward_can", 0, "reward_err_txt", "", "reward_step", new JSONArray(),
                "anonymity", Jsons.object("type", f.getIntValue("anonymous"), "cash", "0"),
                "publish_pay", Jsons.object("publish_pay_type", 0, "publish_cash", "0", "publish_golds", "0", "gold_name", store.site.getString("gold_name")),
                "show_range", Jsons.array(Jsons.object("type", "0", "title", "公开", "need_cash", "0", "desc", "所有人可见"),
                        Jsons.object("type", "1", "title", "粉丝", "need_cash", "0", "desc", "仅粉丝可见"),
                        Jsons.object("type", "2", "title", "好友圈", "need_cash", "0", "desc", "仅互相关注的人可见"),
                        Jsons.object("type", "4", "title", "仅自己可见", "need_cash", "0", "desc", "仅自己可见")),
                "edit_url", StubServer.HOST + "wap/editor", "qiniu_prefix", StubServer.HOST + "files/",
                "smile_prefix", StubServer.HOST + "static/", "title_must", init.getIntValue("title_must"));
    }

    /** An existing thread in the publish form, for editing (fid names the thread here). */
    private Object publishData(Req r) {
        JSONObject t = store.need("threads", r.integer("publish_id") > 0 ? r.integer("publish_id") : r.integer("fid"), "帖子");
        if (t.getIntValue("uid") != r.me().getIntValue("id")) {
            throw new Req.Fail(1, "只能编辑自己的帖子");
        }
        JSONObject data = t.getJSONObject("publish") == null ? new JSONObject() : t.getJSONObject("publish").clone();
        data.put("target_id", t.getIntValue("id"));
        data.put("target_fid", t.getIntValue("fid"));
        data.put("title", t.getString("title"));
        data.put("items_data", t.getJSONArray("items"));
        data.put("attaches", t.getJSONArray("attaches"));
        return data;
    }

    /** A thread from the new editor (PublishForumPageData); target_id > 0 edits that thread. */
    private Object publish(Req r) {
        JSONObject me = r.me();
        JSONObject t = saveThread(me, r.integer("target_fid"), r.text("title"), r.params.getJSONArray("items_data"), r.params.getJSONArray("attaches"),
                r.integer("target_sid"), r.integer("show_range"), r.integer("target_id"), r.text("show_range").equals("3") ? 1 : 0);
        t.put("publish", r.params);
        t.put("address", r.text("address"));
        JSONArray at = new JSONArray();
        for (Object item : r.list("items_data")) {
            at.addAll(Store.ids((JSONObject) item, "at_uid"));
        }
        mentioned(me, me.getString("username"), at, t);
        return Jsons.object("id", t.getIntValue("id"), "order_id", 0, "share_url", StubServer.HOST + "wap/thread?tid=" + t.getIntValue("id"));
    }

    private JSONObject saveThread(JSONObject me, int fid, String title, JSONArray items, JSONArray attaches, int typeId,
                                  int showRange, int targetId, int anonymous) {
        JSONObject f = forum(fid);
        if (f.getIntValue("parent") == 0 && !store.find("forums", x -> x.getIntValue("parent") == fid).isEmpty()) {
            throw new Req.Fail(1, "请选择具体的版块");
        }
        if (me.getIntValue("forbid") == 1) {
            throw new Req.Fail(1, "你已被禁言");
        }
        title = title == null ? "" : title.trim();
        if (title.isEmpty() && store.site.getJSONObject("init").getIntValue("title_must") == 1) {
            throw new Req.Fail(1, "请输入标题");
        }
        JSONObject probe = Jsons.object("items", items, "attaches", attaches);
        String text = TAG.matcher(html(probe)).replaceAll("").trim();
        if (text.isEmpty() && images(probe).isEmpty() && (attaches == null || attaches.isEmpty())) {
            throw new Req.Fail(1, "请输入内容");
        }
        if (routes.home.filtered(title) || routes.home.filtered(text)) {
            throw new Req.Fail(1, "内容含有敏感词");
        }
        if (f.getIntValue("type_required") == 1 && f.getJSONArray("types") != null && !f.getJSONArray("types").isEmpty()
                && f.getJSONArray("types").stream().noneMatch(x -> ((JSONObject) x).getIntValue("typeid") == typeId)) {
            throw new Req.Fail(1, "请选择主题分类");
        }
        JSONObject t;
        if (targetId > 0) {
            t = store.need("threads", targetId, "帖子");
            if (t.getIntValue("uid") != me.getIntValue("id")) {
                throw new Req.Fail(1, "只能编辑自己的帖子");
            }
        } else {
            t = store.add("threads", Jsons.object("uid", me.getIntValue("id"), "views", 0));
        }
        t.put("fid", fid);
        t.put("title", title.isEmpty() ? (text.length() > 20 ? text.substring(0, 20) : text) : title);
        t.put("items", items == null ? new JSONArray() : items);
        t.put("attaches", attaches == null ? new JSONArray() : attaches);
        t.put("typeid", typeId);
        t.put("show_range", showRange == 3 ? 0 : showRange);
        t.put("is_anonymous", anonymous);
        return t;
    }

    /** The old publish form: content is a JSON list of text blocks with their pictures. */
    private Object postOld(Req r) {
        JSONObject me = r.me();
        JSONArray blocks = r.has("content") ? JSON.parseArray(r.text("content")) : new JSONArray();
        StringBuilder content = new StringBuilder();
        for (Object o : blocks) {
            JSONObject block = (JSONObject) o;
            content.append("<p>").append(escape(block.getString("inputContent"))).append("</p>");
            JSONArray pictures = block.getJSONArray("imagePath");
            if (pictures != null) {
                for (Object p : pictures) {
                    JSONObject picture = (JSONObject) p;
                    String url = Account.url(picture.getString("url"));
                    content.append(picture.getIntValue("type") == 0 ? "<img src=\"" + url + "\">" : "<video controls src=\"" + url + "\"></video>");
                }
            }
        }
        JSONArray items = Jsons.array(Jsons.object("type", 7, "content", content.toString()));
        JSONArray classify = classify(forum(r.integer("fid")), r.integer("sortid"), r.text("typeoption"));
        JSONObject t = saveThread(me, r.integer("fid"), r.text("title"), items, null, r.integer("typeid"), 0, 0, r.integer("anonymous"));
        t.put("classify", classify);
        t.put("lat", r.text("lat"));
        t.put("lng", r.text("lng"));
        mentioned(me, r.integer("anonymous") == 1 ? "匿名用户" : me.getString("username"), r.list("at_uid"), t);
        return Jsons.object("tid", t.getIntValue("id"), "tips", "发布成功");
    }

    /** The @ notices of a new thread: each user named once. */
    private void mentioned(JSONObject me, String who, JSONArray uids, JSONObject t) {
        for (Object uid : new LinkedHashSet<>(uids)) {
            routes.chat.notice(Integer.parseInt(String.valueOf(uid).trim()), "at", me.getIntValue("id"), who + " 在帖子中提到了你", t.getIntValue("id"));
        }
    }

    private Object preview(Req r) {
        JSONObject probe = Jsons.object("items", r.params.getJSONArray("items_data"), "attaches", r.params.getJSONArray("attaches"));
        return Jsons.object("html", Home.html(escape(r.text("title")), html(probe)), "golds", 0, "cash", 0, "pay_type", 0);
    }

    /** Publishes that wait for a payment that never came. */
    private Object failList(Req r) {
        int uid = r.me().getIntValue("id");
        return Jsons.object("list", Jsons.list(store.find("orders", o -> o.getIntValue("uid") == uid && "publish".equals(o.getString("kind"))
                && o.getIntValue("paid") == 0 && o.getIntValue("refunded") == 0), o -> {
            JSONObject t = store.get("threads", o.getIntValue("target"));
            return t == null ? null : Jsons.object("publish_id", o.getIntValue("id"), "title", t.getString("title"), "content", summary(t),
                    "fname", forum(t.getIntValue("fid")).getString("name"), "updated", o.getIntValue("time"));
        }));
    }

    private Object refund(Req r) {
        JSONObject o = store.need("orders", r.integer("publish_id"), "发布记录");
        if (o.getIntValue("uid") != r.me().getIntValue("id") || o.getIntValue("paid") == 1) {
            throw new Req.Fail(1, "该发布无需退款");
        }
        o.put("refunded", 1);
        return "";
    }

    private Object goods(Req r) {
        String keyword = r.text("keyword");
        return Jsons.list(Store.page(store.find("goods", g -> keyword.isEmpty() || g.getString("title").contains(keyword)), r.page(), 20),
                g -> Jsons.object("type", 4, "id", String.valueOf(g.getIntValue("id")), "title", g.getString("title"), "price", g.getString("price"),
                        "cover", StubServer.HOST + "static/cover_goods_" + g.getIntValue("id") + ".png", "url", g.getString("url")));
    }
}
