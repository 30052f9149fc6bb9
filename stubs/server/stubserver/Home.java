// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The start and home area: init config, start ads, share words, base settings, home columns,
 * channels, discovery, statistics, version, weather, web-offline packages and the site's pages.
 */
final class Home {

    private final Routes routes;
    private final Store store;

    Home(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
        routes.on("init/index", this::initIndex);
        routes.on("init/start", r -> Jsons.object("dispatch", store.site.get("dispatch")));
        routes.on("init/start-ad", r -> Jsons.list(store.rows("start_ads"), ad -> Routes.item(ad.getIntValue("type"), ad.get("data"))));
        routes.on("init/share-words", r -> store.site.getJSONArray("share_words"));
        routes.on("init/about", r -> store.site.getJSONObject("about"));
        routes.on("encourage/reward-ad", this::rewardAd);
        routes.on("home/columns", this::columns);
        routes.on("home/column", this::column);
        routes.on("home/special-child", this::special);
        routes.on("home/subject", this::special);
        routes.on("channel/tab-info", r -> Jsons.object("red_point", 0));
        routes.on("channel/index", this::channel);
        routes.on("channel/column", this::channel);
        routes.on("discover/index", this::discover);
        routes.on("statistics/view-duration", this::viewDuration);
        routes.on("statistics/entrance-click", this::entranceClick);
        routes.on("site/version", this::version);
        routes.on("site/has-filter", this::hasFilter);
        routes.on("search/top-search", this::topSearch);
        routes.on("web-offline/packages", r -> Jsons.list(store.rows("offline_packages"), p -> p));
        routes.on("web-offline/full-pack", r -> store.site.get("full_pack"));
        routes.on("message/daily-recommend", this::dailyRecommend);
        routes.on("weather/detail", this::weatherDetail);
        routes.on("weather/fifteen-day", this::weather15);
        routes.on("weather/city", this::weatherCity);
        routes.on("/site/upload-log", this::uploadLog);
        routes.on("/wap/agreement", r -> html("用户协议", store.site.getString("agreement")));
        routes.on("/wap/privacy", r -> html("隐私政策", store.site.getString("privacy")));
        routes.on("/wap/download/third-party-sdk-instruction", r -> html("第三方SDK说明", store.site.getString("sdk_instruction")));
        routes.on("/html/package_explain.php", r -> html("红包说明", store.site.getString("packet_explain")));
        routes.on("/wap/wallet-notice", r -> bills(r, "钱包通知"));
        routes.on("/wap/wallet-record", r -> bills(r, "消费记录"));
        routes.on("/wap/sign", this::sign);
        for (String page : new String[]{"thread", "side", "user", "topic", "forum", "goods", "live", "home", "auth", "special"}) {
            routes.on("/wap/" + page, this::sharePage);
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + (body == null ? "" : body) + "</body></html>";
    }

    /** The site's base settings, with what depends on the signed-in user. */
    private Object initIndex(Req r) {
        JSONObject data = store.site.getJSONObject("init").clone();
        data.put("is_admin", r.user == null ? 0 : r.user.getIntValue("is_admin"));
        data.put("login_status", r.user == null ? 0 : 1);
        data.put("third_app_token", r.user == null ? "" : r.user.getString("token"));
        data.put("wap_token", r.user == null ? "" : r.user.getString("token"));
        data.put("gold_name", store.site.getString("gold_name"));
        JSONObject admin = store.user(data.getIntValue("admin_uid"));
        if (admin != null) {
            data.put("admin_username", admin.getString("username"));
            data.put("admin_icon", store.avatar(admin));
            data.put("admin_easemob_id", String.valueOf(admin.getIntValue("id")));
        }
        return data;
    }

    /** A rewarded ad of the site's own ads for this sign type, or none. */
    private Object rewardAd(Req r) {
        for (JSONObject ad : store.rows("reward_ads")) {
            if (ad.getIntValue("sign_type") == r.integer("sign_type")) {
                return Jsons.object("ad", Routes.item(ad.getIntValue("type"), ad.get("data")), "nonce", store.code());
            }
        }
        throw new Req.Fail(1, "暂无广告");
    }

    /** The home tabs: the seed's columns, the first one topped and shown first. */
    private Object columns(Req r) {
        JSONArray topped = new JSONArray(), recommend = new JSONArray();
        for (JSONObject c : store.rows("columns")) {
            JSONObject tab = Jsons.object("col_id", c.getIntValue("id"), "col_name", c.getString("name"), "col_type", c.getIntValue("col_type"),
                    "col_extra", "", "is_top", topped.isEmpty() ? 1 : 0);
            (topped.isEmpty() ? topped : recommend).add(tab);
        }
        return Jsons.object("is_open", 1, "topped", topped, "recommend", recommend, "others", new JSONArray(),
                "default_tab_id", topped.isEmpty() ? 0 : topped.getJSONObject(0).getIntValue("col_id"),
                "share", Jsons.object("title", store.site.getString("name"), "url", StubServer.HOST + "wap/home"));
    }

    JSONObject column(int tabId) {
        for (JSONObject column : store.rows("columns")) {
            if (column.getIntValue("id") == tabId) {
                return column;
            }
        }
        return null;
    }

    /**
     * A home column: its content kind (from the seed's columns) picks threads, Pai posts, both, or
     * what the users one follows posted; newest first, ten a page.
     */
    private Object column(Req r) {
        JSONObject column = column(r.integer("tab_id", 1));
        String kind = column == null ? "all" : column.getString("content");
        if ("special".equals(kind)) {
            // a special-topic column (HomeSpecialTopicFragment) in a channel asks by its column: the special it names
            return special(r, column.getIntValue("special"), 0);
        }
        List<JSONObject> items;
        if (column != null && (column.getIntValue("col_type") == 5 || "topic".equals(kind))) {
            // a Pai column (HomePaiFragment) or a topic's column (HomeTopicFragment: the topic the column names)
            // shows the posts as cover cards (ShortVideoEntity, TopicItemEntity)
            List<JSONObject> sides = store.find("sides", s -> !"topic".equals(kind) || Store.holds(s, "topics", column.getIntValue("topic")));
            sides.sort((a, b) -> b.getIntValue("time") - a.getIntValue("time"));
            items = Jsons.list(sides, s -> Routes.item(121, paiCard(s, r.uid()))).toJavaList(JSONObject.class);
        } else if ("activity".equals(kind)) {
            // an activity column (MultiHomeActivityFragment): the tribes' activities, newest first
            List<JSONObject> activities = store.find("tribe_activities", a -> true);
            activities.sort((a, b) -> b.getIntValue("time") - a.getIntValue("time"));
            items = Jsons.list(activities, a -> Routes.item(506, routes.others.activity(a, r.uid()))).toJavaList(JSONObject.class);
        } else {
            items = feed(kind, r.uid(), r.text("area_code"));
        }
        // a web column (SystemWebViewFragment) in a channel opens the page its column links
        JSONObject ext = Jsons.object("tab_id", r.integer("tab_id"), "share_url", StubServer.HOST + "wap/home",
                "share_title", store.site.getString("name"), "float_btn", "", "link", column == null ? "" : column.getString("link"));
        // the column's own modules (a search box, entrances …) head its first page
        List<?> head = column == null || r.page() > 1 ? null : column.getJSONArray("head");
        return Routes.modules(head, Store.page(items, r.page(), 10), ext);
    }

    /** A Pai post as a cover card (ShortVideoEntity, InfoFlowPaiHotEntity): its first picture, author and likes; it opens the post. */
    JSONObject paiCard(JSONObject s, int viewer) {
        JSONArray likes = Store.ids(s, "likes");
        int seconds = s.getJSONObject("video") == null ? 0 : s.getJSONObject("video").getIntValue("time_length");
        return Jsons.object("id", s.getIntValue("id"), "direct", Routes.direct("side?sid=" + s.getIntValue("id")), "content", s.getString("content"),
                "show_ad", 0, "attaches", routes.pai.attaches(s), "author", routes.account.commonUser(s.getIntValue("uid"), viewer),
                "like_num", likes.size(), "is_liked", likes.contains(viewer) ? 1 : 0,
                "video_time", seconds > 0 ? String.format("%02d:%02d", seconds / 60, seconds % 60) : "");
    }

    /** Feed modules of threads and/or Pai posts, newest first. */
    List<JSONObject> feed(String kind, int viewer, String area) {
        List<JSONObject> rows = new ArrayList<>();
        JSONObject me = store.user(viewer);
        boolean follow = "follow".equals(kind);
        if (!"pai".equals(kind)) {
            rows.addAll(store.find("threads", t -> routes.forum.visible(t, viewer)
                    && (!follow || Store.holds(me, "follows", t.getIntValue("uid")))));
        }
        if (!"forum".equals(kind)) {
            rows.addAll(store.find("sides", s -> !follow || Store.holds(me, "follows", s.getIntValue("uid"))));
        }
        rows.sort((a, b) -> b.getIntValue("time") - a.getIntValue("time"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : rows) {
            if (follow) {
                items.add(followModule(row, viewer));
            } else {
                items.add(row.containsKey("fid") ? routes.forum.threadModule(row) : routes.pai.paiModule(row, viewer));
            }
        }
        return items;
    }

    /** A post of someone one follows (InfoFollowEntity, module 120): target_type 1 thread, 2 Pai. */
    private JSONObject followModule(JSONObject row, int viewer) {
        boolean thread = row.containsKey("fid");
        int id = row.getIntValue("id");
        JSONArray likes = Store.ids(row, "likes");
        List<JSONObject> pictures = thread ? routes.forum.images(row).toJavaList(JSONObject.class) : routes.pai.attaches(row);
        String direct = Routes.direct(thread ? "thread?tid=" + id : "side?sid=" + id);
        JSONObject feed = Jsons.object("direct", direct, "time_text", Store.ago(row.getIntValue("time")),
                "title", thread ? row.getString("title") : row.getString("content"), "tags", new JSONArray(), "attach_num", pictures.size(),
                "play_button", !thread && row.getJSONObject("video") != null ? 1 : 0, "redpkg", routes.wallet.sharePacketStatus(thread ? 1 : 2, id),
                "attaches", Jsons.list(pictures, a -> Jsons.object("url", a.getString("url"), "big_url", a.getString("url"), "width", a.getIntValue("width"),
                        "height", a.getIntValue("height"), "type", a.getIntValue("type"), "direct", direct)));
        return Routes.item(120, Jsons.object("target_id", id, "target_type", thread ? 1 : 2, "user", routes.account.commonUser(row.getIntValue("uid"), viewer),
                "feed", feed, "address", Jsons.object("string", row.getString("address"), "lat", row.getString("lat"), "lng", row.getString("lng")),
                "like_num", String.valueOf(likes.size()), "reply_num", String.valueOf(thread ? routes.forum.replies(row).size() : routes.pai.replies(id).size()),
                "is_like", likes.contains(viewer) ? 1 : 0));
    }

    /** A special topic (the seed's "specials"): its tabs, and the threads of the tab that tid names (else the first). */
    private Object special(Req r) {
        if (r.has("sid")) {
            return special(r, r.integer("sid"), r.integer("tid"));
        }
        // a tab's page (home/special-child) names only the tab: the special that holds it, else the column's special
        int tid = r.integer("tid");
        JSONObject holder = store.first("specials", sp -> sp.containsKey("tabs")
                && sp.getJSONArray("tabs").stream().anyMatch(t -> ((JSONObject) t).getIntValue("id") == tid));
        JSONObject column = column(r.integer("tab_id"));
        return special(r, holder != null ? holder.getIntValue("id") : column != null ? column.getIntValue("special") : 0, tid);
    }

    private Object special(Req r, int sid, int tabId) {
        JSONObject special = store.get("specials", sid);
        JSONArray tabs = special == null ? new JSONArray() : special.containsKey("tabs") ? special.getJSONArray("tabs")
                : Jsons.array(Jsons.object("id", 0, "name", "全部", "tids", special.getJSONArray("tids")));
        JSONObject tab = tabs.isEmpty() ? null : tabs.getJSONObject(0);
        for (Object t : tabs) {
            if (((JSONObject) t).getIntValue("id") == tabId) {
                tab = (JSONObject) t;
            }
        }
        List<JSONObject> items = new ArrayList<>();
        if (tab != null) {
            for (Object tid : tab.getJSONArray("tids")) {
                JSONObject thread = store.get("threads", (Integer) tid);
                if (thread != null && thread.getIntValue("deleted") == 0) {
                    items.add(routes.forum.threadModule(thread));
                }
            }
        }
        JSONObject ext = Jsons.object("title", special == null ? "" : special.getString("title"), "tabs", Jsons.list(tabs, t -> Jsons.object("tab_id", ((JSONObject) t).getIntValue("id"), "tab_name", ((JSONObject) t).getString("name"))),
                "info", special == null ? null : Jsons.object("name", special.getString("title"), "desc", special.getString("desc"),
                        "covers", Jsons.array(Jsons.object("url", StubServer.HOST + "static/cover_special_" + sid + ".png"))),
                "share", special == null ? null : Jsons.object("title", special.getString("title"), "desc", special.getString("desc"),
                        "url", StubServer.HOST + "wap/special?sid=" + sid, "img", StubServer.HOST + "static/cover_special_" + sid + ".png",
                        "direct", Routes.direct("special?sid=" + sid)));
        return Routes.modules(null, Store.page(items, r.page(), 10), ext);
    }

    /** A channel: its columns as tabs, and the first column's feed. */
    private Object channel(Req r) {
        JSONObject channel = r.has("cid") ? store.get("channels", r.integer("cid")) : null;
        if (channel == null && r.has("col_id")) {
            for (JSONObject c : store.rows("channels")) {
                if (c.getJSONArray("columns").contains(r.integer("col_id"))) {
                    channel = c;
                }
            }
        }
        if (channel == null) {
            throw new Req.Fail(404, "频道不存在");
        }
        JSONArray tabs = new JSONArray();
        for (Object id : channel.getJSONArray("columns")) {
            JSONObject column = column((Integer) id);
            tabs.add(Jsons.object("col_id", id, "col_name", column.getString("name"), "col_type", column.getIntValue("col_type"), "red_point", 0));
        }
        JSONObject ext = Jsons.object("title", channel.getString("title"), "tabs", tabs, "share_url", "", "share_title", "", "float_btn", "");
        return Routes.modules(null, new ArrayList<>(), ext);
    }

    /** The discover page: an entrance grid of the site's entrances, then the newest content. */
    private Object discover(Req r) {
        JSONArray entrances = Jsons.list(store.rows("entrances"), e -> Jsons.object("title", e.getString("title"), "icon",
                StubServer.HOST + "static/entrance_" + e.getIntValue("id") + ".png", "direct", e.getString("direct"),
                "subscript", 0, "need_login", e.getIntValue("need_login")));
        List<JSONObject> head = new ArrayList<>();
        head.add(Routes.item(320, Jsons.object("items", entrances, "row_num", 2, "item_per_row", 4, "title", "发现", "show_title", 0)));
        return Routes.modules(head, Store.page(feed("all", r.uid(), ""), 1, 10), Jsons.object());
    }

    private Object viewDuration(Req r) {
        for (Object o : r.list("list")) {
            JSONObject view = (JSONObject) o;
            String table = view.getIntValue("type") == 2 ? "sides" : "threads";
            JSONObject row = store.get(table, view.getIntValue("id"));
            if (row != null) {
                row.put("view_seconds", row.getIntValue("view_seconds") + view.getIntValue("seconds"));
            }
        }
        return null;
    }

    private Object entranceClick(Req r) {
        for (Object id : r.list("ids")) {
            JSONObject entrance = store.get("entrances", Integer.parseInt(String.valueOf(id)));
            if (entrance != null) {
                entrance.put("clicks", entrance.getIntValue("clicks") + 1);
            }
        }
        return null;
    }

    /** The newest version; an older client is told where to get it. */
    private Object version(Req r) {
        JSONObject latest = store.site.getJSONObject("version");
        if (compare(r.text("version"), latest.getString("version_name")) >= 0) {
            throw new Req.Fail(10001, "已是最新版本");
        }
        return latest;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p - q;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Counts a search, for the top searches. */
    void searched(String keyword) {
        String word = keyword == null ? "" : keyword.trim();
        if (!word.isEmpty()) {
            JSONObject row = store.first("searches", x -> x.getString("keyword").equals(word));
            if (row == null) {
                row = store.add("searches", Jsons.object("keyword", word, "count", 0));
            }
            row.put("count", row.getIntValue("count") + 1);
        }
    }

    /** The ten most searched words; the first three marked hot. */
    private Object topSearch(Req r) {
        List<JSONObject> words = store.find("searches", x -> true);
        words.sort((a, b) -> b.getIntValue("count") - a.getIntValue("count"));
        JSONArray items = new JSONArray();
        for (JSONObject word : Store.page(words, 1, 10)) {
            boolean hot = items.size() < 3;
            items.add(Jsons.object("cursor", items.size() + 1, "title", word.getString("keyword"), "subscript", hot ? 1 : 0,
                    "subscript_text", hot ? "热" : "", "subscript_bg_color", hot ? "#FF5A5A" : ""));
        }
        return Jsons.object("items", items);
    }

    /** Whether the text holds one of the site's filtered words. */
    private Object hasFilter(Req r) {
        return Jsons.object("has_filter", filtered(r.text("content")) ? 1 : 0);
    }

    boolean filtered(String text) {
        for (Object word : store.site.getJSONArray("filter_words")) {
            if (text != null && text.contains(String.valueOf(word))) {
                return true;
            }
        }
        return false;
    }

    /** The hot threads of the last days, one entry a day. */
    private Object dailyRecommend(Req r) {
        List<JSONObject> threads = store.find("threads", t -> routes.forum.visible(t, r.uid()));
        threads.sort((a, b) -> routes.forum.heat(b) - routes.forum.heat(a));
        JSONArray body = Jsons.list(Store.page(threads, r.page(), 5), t -> Jsons.object("cover", routes.forum.cover(t),
                "new_title", t.getString("title"), "type", 1, "dataid", String.valueOf(t.getIntValue("id")),
                "url", Routes.direct("thread?tid=" + t.getIntValue("id"))));
        if (body.isEmpty()) {
            return new JSONArray();
        }
        return Jsons.array(Jsons.object("pushtime", Store.date(Store.now(), "MM-dd HH:mm"), "items",
                Jsons.object("header", body.get(0), "body", body.subList(1, body.size()))));
    }

    /** The weather of a city the seed knows (the weather provider is outside). */
    private JSONObject city(Req r) {
        String name = r.has("city_name") ? r.text("city_name") : r.text("name");
        JSONObject found = store.first("weather", w -> name.isEmpty() || name.contains(w.getString("area")) || w.getString("area").contains(name));
        if (found == null) {
            throw new Req.Fail(404, "暂无该城市天气");
        }
        return found;
    }

    private Object weatherDetail(Req r) {
        JSONObject w = city(r);
        JSONObject[] days = new JSONObject[3];
        for (int i = 0; i < 3; i++) {
            // the seed's forecast of the city, from today
            JSONObject day = w.getJSONArray("days").getJSONObject(i);
            days[i] = Jsons.object("date", Store.date(Store.now() + i * 86400L, "MM-dd"), "weather", day.getString("weather"),
                    "temperature", day.getIntValue("min") + "~" + day.getIntValue("max") + "℃", "air_quality", day.getString("air_quality"), "weather_code", day.getString("weather_code"));
        }
        return Jsons.object("area", w.getString("area"), "weather", w.getString("weather"), "temperature", w.getString("temperature"),
                "weather_code", w.getString("weather_code"), "air_quality", w.getString("air_quality"), "air", w.getString("air_quality"),
                "wind_direction", w.getString("wind_direction"), "wind_power", w.getString("wind_power"),
                "uv", w.getString("weather").contains("晴") ? "强" : "弱", "uv_power", w.getString("weather").contains("晴") ? "7" : "1",
                "lunar", "", "season", "", "t1", days[0], "t2", days[1], "t3", days[2],
                "hourData", new JSONArray(), "advices", advices(w), "ad", new JSONArray());
    }

    /** The four advices the weather page shows, in its order: temperature, sun, air, clothes; from the city's weather. */
    private static JSONArray advices(JSONObject w) {
        int t = w.getIntValue("temperature");
        JSONObject today = w.getJSONArray("days").getJSONObject(0);
        boolean sunny = w.getString("weather").contains("晴");
        boolean clean = w.getString("air_quality").matches("优|良");
        return Jsons.array(Jsons.object("title", t < 10 ? "寒冷" : t < 20 ? "凉爽" : t < 28 ? "舒适" : "炎热", "detail", "气温" + t + "℃，最高" + today.getIntValue("max") + "℃，最低" + today.getIntValue("min") + "℃"),
                Jsons.object("title", sunny ? "紫外线强" : "紫外线弱", "detail", sunny ? "外出请涂防晒霜、戴遮阳帽" : "无需特别防护"),
                Jsons.object("title", "空气" + w.getString("air_quality"), "detail", clean ? "适宜户外活动" : "减少户外活动，外出戴口罩"),
                Jsons.object("title", t < 10 ? "穿羽绒服" : t < 20 ? "穿外套" : t < 28 ? "穿长袖" : "穿短袖", "detail", "按今天" + today.getIntValue("min") + "~" + today.getIntValue("max") + "℃的温差增减衣物"));
    }

    private Object weather15(Req r) {
        JSONObject w = city(r);
        JSONArray days = new JSONArray();
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        JSONArray forecast = w.getJSONArray("days");
        for (int i = 0; i < forecast.size(); i++) {
            long day = Store.now() + i * 86400L;
            JSONObject f = forecast.getJSONObject(i);
            days.add(Jsons.object("date", Store.date(day, "MM/dd"), "week", week[(int) ((day / 86400 + 4) % 7)],
                    "weather", f.getString("weather"), "weather_code", f.getString("weather_code"),
                    "max_temperature", f.getIntValue("max"), "min_temperature", f.getIntValue("min")));
        }
        return days;
    }

    private Object weatherCity(Req r) {
        String name = r.text("name");
        return Jsons.object("list", Jsons.list(store.find("weather", w -> name.isEmpty() || w.getString("area").contains(name)),
                w -> Jsons.object("city_id", String.valueOf(w.getIntValue("id")), "city_name", w.getString("area"), "area_name", w.getString("area"),
                        "area_code", w.getString("area_code"))));
    }

    /** The crash reports the app posts; kept as rows. */
    private Object uploadLog(Req r) {
        store.add("logs", Jsons.object("uid", r.uid(), "log", r.params));
        return "{\"code\":0,\"text\":\"\"}";
    }

    /** The pages the share links and a few directs point at: what they show, read from the state. */
    private Object sharePage(Req r) {
        try {
            switch (r.path.substring(4)) {
                case "thread":
                    return routes.forum.view(r).getString("data");
                case "side": {
                    JSONObject s = store.need("sides", r.integer("id"), "动态");
                    StringBuilder body = new StringBuilder("<p>" + Forum.smileys(Forum.escape(s.getString("content"))) + "</p>");
                    for (JSONObject a : routes.pai.attaches(s)) {
                        body.append("<img style=\"max-width:100%\" src=\"").append(a.getString("url")).append("\">");
                    }
                    return html(store.name(s.getIntValue("uid")) + "的动态", body.toString());
                }
                case "user": {
                    JSONObject u = store.need("users", r.integer("uid"), "用户");
                    return html(u.getString("username"), "<p>" + Forum.escape(u.getString("sign")) + "</p>");
                }
                case "topic": {
                    JSONObject t = store.need("topics", r.integer("id"), "话题");
                    return html("#" + t.getString("name") + "#", "<p>" + Forum.escape(t.getString("desc")) + "</p>");
                }
                case "forum": {
                    JSONObject f = store.need("forums", r.integer("fid"), "版块");
                    return html(f.getString("name"), "<p>" + Forum.escape(f.getString("desc")) + "</p>");
                }
                case "goods": {
                    JSONObject g = store.need("goods", r.integer("id"), "商品");
                    return html(g.getString("title"), "<p>¥" + g.getString("price") + "</p>");
                }
                case "live": {
                    JSONObject l = store.need("lives", r.integer("id"), "直播");
                    return html(l.getString("title"), "<p>" + Forum.escape(l.getString("bulletin")) + "</p>");
                }
                case "special": {
                    JSONObject sp = store.need("specials", r.integer("sid"), "专题");
                    StringBuilder body = new StringBuilder("<p>" + Forum.escape(sp.getString("desc")) + "</p>");
                    for (Object tid : sp.getJSONArray("tids")) {
                        JSONObject t = store.get("threads", (Integer) tid);
                        if (t != null && t.getIntValue("deleted") == 0) {
                            body.append("<p><a href=\"").append(StubServer.HOST).append("wap/thread?tid=").append(tid).append("\">")
                                    .append(Forum.escape(t.getString("title"))).append("</a></p>");
                        }
                    }
                    return html(sp.getString("title"), body.toString());
                }
                case "auth": {
                    JSONObject g = store.need("auth_groups", r.integer("group_id"), "认证");
                    return html(g.getString("name"), "<p>" + store.site.getString("auth_instructions") + "</p><p>请联系管理员申请认证。</p>");
                }
                default:
                    return html(store.site.getString("name"), "<p>" + store.site.getJSONObject("about").getString("content") + "</p>");
            }
        } catch (Req.Fail f) {
            return html("页面不存在", "<p>" + f.getMessage() + "</p>");
        }
    }

    /** The site's check-in page: the signed-in user checks in, once a day. */
    private Object sign(Req r) {
        if (r.user == null) {
            return html("签到", "<p>请先登录</p>");
        }
        String today = Store.date(Store.now(), "yyyy-MM-dd");
        boolean again = today.equals(r.user.getString("signed_on"));
        r.user.put("signed_on", today);
        return html("签到", again ? "<p>今天已经签到过了</p>" : "<p>签到成功</p>");
    }

    /** The signed-in user's bills as a page. */
    private Object bills(Req r, String title) {
        StringBuilder body = new StringBuilder();
        if (r.user != null) {
            for (JSONObject bill : store.find("bills", b -> b.getIntValue("uid") == r.uid())) {
                body.append("<p>").append(Store.date(bill.getIntValue("time"), "yyyy-MM-dd HH:mm")).append(' ')
                        .append(bill.getString("title")).append(' ').append(routes.wallet.amountText(bill)).append("</p>");
            }
        }
        return html(title, body.length() == 0 ? "<p>暂无记录</p>" : body.toString());
    }
}
