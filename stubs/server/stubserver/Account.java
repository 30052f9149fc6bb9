// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Accounts and users: SMS codes, registration, the logins, the profile, follows, the blacklist,
 * privacy and chat settings, the user centre and the person pages.
 */
final class Account {

    /** SMS code types that need an account holding the phone (login, find password). */
    private static final int SMS_REGISTER = 0;
    private static final int SMS_LOGIN = 2;
    private static final int SMS_FIND_PASSWORD = 5;

    private final Routes routes;
    private final Store store;

    Account(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
        // No image captcha is ever asked for here: open is always 0 and the captcha empty, and the
        // sessKey answered is the one sent or else a new random UUID.
        routes.on("user/img-code", r -> Jsons.object("sessKey", r.has("sessKey") ? r.text("sessKey") : UUID.randomUUID().toString(),
                "open", 0, "captcha", ""));
        routes.on("user/send-verify-code", this::sendCode);
        routes.on("wallet/send-code", this::sendCode);
        routes.on("user/check-verify-code", this::checkCode);
        routes.on("user/register", this::register);
        routes.on("user/login", this::login);
        routes.on("user/sms-login", this::smsLogin);
        routes.on("user/third-login", this::thirdLogin);
        routes.on("user/bind-third", this::bindThird);
        routes.on("user/relieve-bind", this::relieveBind);
        routes.on("user/bind-account", this::bindAccount);
        routes.on("user/one-click-phone", r -> {
            throw new Req.Fail(1, "一键登录不可用，请使用短信验证码登录");
        });
        routes.on("user/one-click-login", r -> {
            throw new Req.Fail(1, "一键登录凭证无效，请使用短信验证码登录");
        });
        routes.on("user/find-pwd-info", r -> Jsons.object("login_tip", store.site.getString("retrieve_password_tip")));
        routes.on("user/find-pwd", this::findPassword);
        routes.on("user/change-pwd", this::changePassword);
        routes.on("user/change-phone", this::changePhone);
        routes.on("user/bind-info", this::bindInfo);
        routes.on("user/national-mobile", this::countries);
        routes.on("user/verify-phone-type", r -> Jsons.object("type", r.user != null && has(r.user, "phone") ? 1 : 0));
        routes.on("user/login-status", this::loginStatus);
        routes.on("user/account-del", this::deleteAccount);
        routes.on("user/change-info", this::changeInfo);
        routes.on("user/update-avatar", this::updateAvatar);
        routes.on("user/edit-info", this::editInfo);
        routes.on("user/meet-info", this::meetInfo);
        routes.on("user/default-avatar", r -> Jsons.object("avatars", Jsons.array(StubServer.HOST + "static/avatar_default_" + r.integer("gender") + "_1.png",
                StubServer.HOST + "static/avatar_default_" + r.integer("gender") + "_2.png"), "register_text", "选择一个头像"));
        routes.on("user/change-bg", r -> {
            r.me().put("cover", r.text("cover"));
            return "";
        });
        routes.on("user/is-bind-phone", r -> userData(r.me(), false));
        routes.on("user/is-forbid", r -> Jsons.object("is_forbid", r.me().getIntValue("forbid"), "forbid_reason", r.me().getString("forbid_reason")));
        routes.on("user/follow", this::follow);
        routes.on("user/follow-users", this::followUsers);
        routes.on("user/my-friends", this::myFriends);
        routes.on("follow/recommend-users", this::recommendUsers);
        routes.on("user/contacts", r -> contacts(r.me(), null));
        routes.on("user/search", this::search);
        routes.on("user/set-remark", r -> {
            store.need("users", r.integer("uid"), "用户");
            Store.settings(r.me()).put("remark_" + r.integer("uid"), r.text("name").trim());
            return "";
        });
        routes.on("user/black-list", this::blackList);
        routes.on("chat/black-add", r -> black(r, true));
        routes.on("chat/black-remove", r -> black(r, false));
        routes.on("user/privacy-info", this::privacyInfo);
        routes.on("user/set-privacy", r -> setting(r, "privacy_status", r.integer("value")));
        routes.on("user/set-chat-privacy", r -> setting(r, "chat_privacy_status", r.integer("value")));
        routes.on("user/set-home-privacy", r -> setting(r, r.integer("type") == 1 ? "user_list_how_long" : "user_list_who", r.integer("value")));
        routes.on("user/chat-setting-list", this::chatSettings);
        routes.on("user/chat-setting", this::chatSetting);
        routes.on("user/set-reward-title", r -> {
            Store.settings(r.me()).put("reward_title", r.text("title"));
            return "";
        });
        routes.on("user/tags", this::tags);
        routes.on("user/set-tags", this::setTags);
        routes.on("user/tag-switch", r -> {
            // a held badge is shown by the name or hidden; the answer is its new is_show
            boolean shown = Store.holds(r.me(), "hidden_badges", r.integer("group_id"));
            Store.toggle(r.me(), "hidden_badges", r.integer("group_id"), !shown);
            return shown ? 1 : 0;
        });
        routes.on("user/auth-list", this::authList);
        routes.on("user/auth-live-list", this::authList);
        routes.on("user/profile-judge", this::profileJudge);
        routes.on("user/face-auth", this::faceAuth);
        routes.on("user/face-linked-phone", r -> Jsons.object("is_auth", faceStatus(r.me()), "auth_status", faceStatus(r.me()),
                "message", "", "phones", linkedPhones(r.text("idcard")), "action", 0, "action_str", ""));
        routes.on("user/face-result", r -> Jsons.object("status", faceStatus(r.me()), "reason",
                faceStatus(r.me()) == -1 ? "尚未认证" : ""));
        routes.on("user/center", this::center);
        routes.on("user/home", this::home);
        routes.on("user/profile", this::profile);
        routes.on("user/list", this::dynamics);
        routes.on("fenlei/user-infoes", this::dynamics);
        routes.on("user/gallery", this::gallery);
        routes.on("user/hot-list", this::hotList);
        routes.on("user/my-thread", this::myThreads);
        routes.on("user/my-side", this::mySides);
        routes.on("user/collect-list", this::collects);
        routes.on("user/collect-delete", this::deleteCollect);
    }

    private static boolean has(JSONObject row, String key) {
        return row.getString(key) != null && !row.getString(key).isEmpty();
    }

    static String url(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.startsWith("http")) {
            return keyOrUrl;
        }
        return StubServer.HOST + "files/" + keyOrUrl;
    }

    /** The account as the logins give it (UserDataEntity), with a fresh token when logging in. */
    JSONObject userData(JSONObject u, boolean newSession) {
        if (newSession) {
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            u.put("last_login", Store.now());
        }
        // Several fields are fixed here rather than kept per account: country and intelcode are
        // empty, rename_card is "0", bbscookiename is always bbs_token and is_avatar_verify is 0,
        // while ease_account is just the user id as text.
        return Jsons.object("user_id", u.getIntValue("id"), "username", u.getString("username"), "avatar", store.avatar(u),
                "phone", u.getString("phone"), "gender", u.getIntValue("gender"), "birthday", u.getString("birthday"),
                "sign", u.getString("sign"), "email", u.getString("email"), "country", "", "intelcode", "",
                "rename_card", "0", "ease_account", String.valueOf(u.getIntValue("id")), "easemob", u.getString("easemob"),
                "bbscookiename", "bbs_token", "bbscookievalue", u.getString("token"), "bearer_token", u.getString("token"),
                "is_avatar_verify", 0);
    }

    // ---- SMS codes (the SMS sender is outside: the code is kept and printed)

    private Object sendCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.replace("+", "").replace(" ", "").matches("[0-9]{6,15}")) {
            throw new Req.Fail(1, "手机号格式不正确");
        }
        int type = r.integer("type");
        JSONObject owner = store.userByPhone(phone);
        if (type == SMS_REGISTER && owner != null) {
            throw new Req.Fail(705, "该手机号已被注册");
        }
        if (type == SMS_LOGIN && owner == null) {
            // the app's SMS login takes this code to offer registering the phone
            throw new Req.Fail(709, "该手机号尚未注册");
        }
        if (type == SMS_FIND_PASSWORD && owner == null) {
            throw new Req.Fail(1, "该手机号尚未注册");
        }
        String code = store.code();
        store.smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return "";
    }

    /** Takes the SMS code: a wrong or used one is refused. */
    private void consume(String phone, String code) {
        if (code.isEmpty()) {
            throw new Req.Fail(1, "请输入验证码");
        }
        if (!code.equals(store.smsCodes.get(phone))) {
            throw new Req.Fail(1, "验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    private Object checkCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        consume(phone, r.has("verifyCode") ? r.text("verifyCode") : r.text("code"));
        store.table("verified_phones").put(phone.hashCode(), Jsons.object("id", phone.hashCode(), "phone", phone, "time", Store.now()));
        return "";
    }

    /** Whether the phone passed an SMS check in the last 30 minutes. */
    private boolean verified(String phone) {
        JSONObject verified = store.get("verified_phones", phone.hashCode());
        return verified != null && phone.equals(verified.getString("phone")) && Store.now() - verified.getIntValue("time") <= 1800;
    }

    /** As verified(phone), and the check is used up. */
    private boolean takeVerified(String phone) {
        boolean verified = verified(phone);
        store.remove("verified_phones", phone.hashCode());
        return verified;
    }

    /** The password as sent: Base64 when "encode" is 1, else plain. */
    private static String password(Req r) {
        String raw = r.text("password");
        if (r.integer("encode") == 1) {
            try {
                return new String(Base64.getMimeDecoder().decode(raw.trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Req.Fail(1, "密码格式不正确");
            }
        }
        return raw;
    }

    private JSONObject newUser(String username, String password, String phone, int gender) {
        if (username.length() < 2 || username.length() > 20) {
            throw new Req.Fail(1, "用户名长度应为2-20个字符");
        }
        if (store.userByName(username) != null) {
            throw new Req.Fail(1, "该用户名已被使用");
        }
        if (routes.home.filtered(username)) {
            throw new Req.Fail(1, "用户名含有敏感词");
        }
        if (password != null && password.length() < 6) {
            throw new Req.Fail(1, "密码至少6位");
        }
        JSONObject u = Jsons.object("username", username, "password", password, "phone", phone, "gender", gender,
                "avatar", "", "sign", "", "birthday", "", "email", "", "easemob", UUID.randomUUID().toString().substring(0, 12),
                "cash", 0, "gold", store.site.getIntValue("register_gold"), "created", Store.now());
        return store.add("users", u);
    }

    private Object register(Req r) {
        String username = r.need("username", "请输入用户名");
        String password = password(r);
        boolean third = r.has("thirdPartyType") && r.has("openId");
        if (password.isEmpty() && !third) {
            throw new Req.Fail(1, "请输入密码");
        }
        if (third && userByThird(r.text("thirdPartyType"), r.text("openId")) != null) {
            throw new Req.Fail(1, "该账号已绑定其他用户");
        }
        String phone = r.text("phone").trim();
        if (!phone.isEmpty()) {
            if (store.userByPhone(phone) != null) {
                throw new Req.Fail(705, "该手机号已被注册");
            }
            if (!verified(phone)) {
                throw new Req.Fail(10004, "验证码已失效，请返回重新获取");
            }
        } else if (store.site.getJSONObject("init").getIntValue("open_phone_reg") == 1) {
            throw new Req.Fail(1, "请先验证手机号");
        }
        // the verification is used up only by an account made: a refused name leaves it for the next try
        JSONObject u = newUser(username, password.isEmpty() ? null : password, phone, r.integer("gender"));
        takeVerified(phone);
        if (third) {
            third(u).put(r.text("thirdPartyType"), r.text("openId"));
        }
        return userData(u, true);
    }

    private void checkFrozen(JSONObject u) {
        if (u.getIntValue("frozen") == 1) {
            throw new Req.Fail(4, u.getString("frozen_reason"));
        }
    }

    private Object login(Req r) {
        String name = r.need("username", "请输入用户名");
        String password = password(r);
        if (password.isEmpty()) {
            throw new Req.Fail(1, "请输入密码");
        }
        JSONObject u = store.userByName(name);
        if (u == null) {
            u = store.userByPhone(name);
        }
        if (u == null || u.getIntValue("deleted") == 1) {
            throw new Req.Fail(1, "用户不存在");
        }
        if (!password.equals(u.getString("password"))) {
            throw new Req.Fail(1, "密码错误");
        }
        checkFrozen(u);
        return userData(u, true);
    }

    private Object smsLogin(Req r) {
        String phone = r.need("phone", "请输入手机号");
        consume(phone, r.text("verifyCode"));
        JSONObject u = store.userByPhone(phone);
        if (u == null || u.getIntValue("deleted") == 1) {
            throw new Req.Fail(1, "该手机号尚未注册");
        }
        checkFrozen(u);
        return userData(u, true);
    }

    static JSONObject third(JSONObject u) {
        JSONObject third = u.getJSONObject("third");
        if (third == null) {
            third = new JSONObject();
            u.put("third", third);
        }
        return third;
    }

    private JSONObject userByThird(String type, String openId) {
        return store.first("users", u -> openId.equals(third(u).getString(type)) && u.getIntValue("deleted") == 0);
    }

    private Object thirdLogin(Req r) {
        String type = r.need("thirdPartyType", "缺少登录方式");
        String openId = r.need("openId", "授权失败");
        JSONObject u = userByThird(type, openId);
        if (u == null) {
            throw new Req.Fail(1008, "该账号尚未绑定，请完善信息");
        }
        checkFrozen(u);
        return userData(u, true);
    }

    Object bindThird(Req r) {
        String type = r.need("thirdPartyType", "缺少绑定方式");
        String openId = r.need("openId", "授权失败");
        JSONObject other = userByThird(type, openId);
        if (other != null && other != r.me()) {
            throw new Req.Fail(1, "该账号已绑定其他用户");
        }
        third(r.me()).put(type, openId);
        return "";
    }

    /** Unbinds my social account, or (the bind conflict page, user_id given) frees the one that user holds for me. */
    private Object relieveBind(Req r) {
        JSONObject u = r.has("user_id") ? store.need("users", r.integer("user_id"), "用户") : r.me();
        String phone = r.text("phone");
        if (r.text("thirdPartyType").isEmpty() && !phone.isEmpty()) {
            // a phone that account holds: the code sent to it shows the caller has it, and it is freed from that account
            if (store.userByPhone(phone) != u || !verified(phone) && !r.text("phone_code").equals(store.smsCodes.get(phone))) {
                throw new Req.Fail(1, "验证码错误");
            }
            u.remove("phone");
            return "";
        }
        String type = r.need("thirdPartyType", "缺少解绑方式");
        if (u != r.me() && !r.text("openId").equals(third(u).getString(type))) {
            throw new Req.Fail(1, "该账号未绑定此用户");
        }
        third(u).remove(type);
        return "";
    }

    /** Binds a social account to an existing account given by its name (or phone, as at login) and password. */
    private Object bindAccount(Req r) {
        JSONObject u = store.userByName(r.need("username", "请输入用户名"));
        if (u == null) {
            u = store.userByPhone(r.text("username"));
        }
        if (u == null || !password(r).equals(u.getString("password"))) {
            throw new Req.Fail(1, "用户名或密码错误");
        }
        String type = r.need("thirdPartyType", "缺少绑定方式");
        String openId = r.need("openId", "授权失败");
        if (userByThird(type, openId) != null) {
            throw new Req.Fail(1, "该账号已绑定其他用户");
        }
        third(u).put(type, openId);
        return "";
    }

    private Object findPassword(Req r) {
        String phone = r.need("phone", "请输入手机号");
        JSONObject u = store.userByPhone(phone);
        if (u == null) {
            throw new Req.Fail(1, "该手机号尚未注册");
        }
        String password = password(r);
        if (password.length() < 6) {
            throw new Req.Fail(1, "密码至少6位");
        }
        if (!takeVerified(phone)) {
            throw new Req.Fail(10004, "验证码已失效，请返回重新获取");
        }
        u.put("password", password);
        return "";
    }

    private Object changePassword(Req r) {
        JSONObject me = r.me();
        if (!r.text("old_password").equals(me.getString("password"))) {
            throw new Req.Fail(1, "原密码错误");
        }
        if (r.text("new_password").length() < 6) {
            throw new Req.Fail(1, "密码至少6位");
        }
        me.put("password", r.text("new_password"));
        return "";
    }

    /** Who holds the phone, or (the withdrawal's WeChat bind) the social account; user_id 0 when no other user does. */
    private Object bindInfo(Req r) {
        boolean social = r.has("thirdPartyType");
        JSONObject u = social ? userByThird(r.text("thirdPartyType"), r.need("openId", "授权失败")) : store.userByPhone(r.need("phone", "请输入手机号"));
        if (u == null || u == r.user) {
            return Jsons.object("user_id", 0);
        }
        return Jsons.object("user_id", u.getIntValue("id"), "username", u.getString("username"), "avatar", store.avatar(u),
                "reg_time", Store.date(u.getIntValue("created"), "yyyy-MM-dd"), "login_time", Store.date(u.getIntValue("last_login"), "yyyy-MM-dd"),
                "thread_num", String.valueOf(store.find("threads", t -> t.getIntValue("uid") == u.getIntValue("id")).size()),
                "side_num", String.valueOf(store.find("sides", s -> s.getIntValue("uid") == u.getIntValue("id")).size()),
                "fenlei_num", "0", "cash", Store.yuan(u.getLongValue("cash")), "encourage", "0",
                "has_other_login", third(u).size() > (social ? 1 : 0) || social && has(u, "phone") ? 1 : 0, "unbind_max_num", 3, "unbind_num", 0);
    }

    private Object changePhone(Req r) {
        JSONObject me = r.me();
        String phone = r.need("phone", "请输入手机号");
        JSONObject owner = store.userByPhone(phone);
        if (owner != null && owner != me) {
            throw new Req.Fail(705, "该手机号已被其他账号绑定");
        }
        if (!takeVerified(phone)) {
            consume(phone, r.text("code"));
        }
        me.put("phone", phone);
        return "";
    }

    private Object countries(Req r) {
        Map<String, JSONArray> byLetter = new TreeMap<>();
        for (JSONObject c : store.rows("countries")) {
            byLetter.computeIfAbsent(c.getString("letter"), k -> new JSONArray())
                    .add(Jsons.object("country", c.getString("country"), "mobile_prefix", c.getString("mobile_prefix")));
        }
        JSONArray out = new JSONArray();
        byLetter.forEach((letter, list) -> out.add(Jsons.object("letter", letter, "list", list)));
        return out;
    }

    /** login_status 1 while the token sent is the account's current one. */
    private Object loginStatus(Req r) {
        JSONObject u = r.user;
        return Jsons.object("login_status", u == null ? 0 : 1, "is_admin", u == null ? 0 : u.getIntValue("is_admin"),
                "is_enterprise", u == null ? 0 : u.getIntValue("is_enterprise"), "is_service", false, "is_join_meet", u == null ? 0 : u.getIntValue("join_meet"),
                "third_app_token", u == null ? "" : u.getString("token"), "wapToken", u == null ? "" : u.getString("token"),
                "forbid_reason", u == null ? "" : u.getString("forbid_reason"), "is_forbid", u == null ? 0 : u.getIntValue("forbid"),
                "video_time_max", store.site.getJSONObject("init").getIntValue("video_time_max"));
    }

    private Object deleteAccount(Req r) {
        JSONObject me = r.me();
        me.put("deleted", 1);
        me.put("token", "");
        me.put("phone", "");
        return "";
    }

    private Object changeInfo(Req r) {
        JSONObject me = r.me();
        if (r.has("avatar")) {
            me.put("avatar", url(r.text("avatar")));
        }
        if (r.has("username")) {
            String name = r.text("username").trim();
            JSONObject other = store.userByName(name);
            if (other != null && other != me) {
                throw new Req.Fail(1, "该用户名已被使用");
            }
            me.put("username", name);
        }
        if (r.has("gender")) {
            me.put("gender", r.integer("gender"));
        }
        return Jsons.object("avatar", store.avatar(me));
    }

    private Object updateAvatar(Req r) {
        JSONObject me = r.me();
        if (r.has("avatar")) {
            me.put("avatar", url(r.text("avatar")));
        }
        for (String key : new String[]{"sign", "birthday"}) {
            if (r.params.containsKey(key)) {
                me.put(key, r.text(key));
            }
        }
        if (r.has("gender")) {
            me.put("gender", r.integer("gender"));
        }
        return Jsons.object("avatar", store.avatar(me), "is_avatar_verify", 0);
    }

    /** The make-friends profile: its fields, photos, audio and declaration. */
    private Object editInfo(Req r) {
        JSONObject me = r.me();
        JSONObject meet = meet(me);
        for (String key : new String[]{"gender", "birthday", "height", "weight", "education", "job", "income",
                "want_gender", "house", "car", "marital_status", "privacy_status", "sync_avatar", "declaration", "audio"}) {
            if (r.params.containsKey(key)) {
                // a choice comes as its place (from 1) in the site's list, a height or weight as its number; 0 is no answer
                JSONArray choices = store.site.getJSONObject("meet_options").getJSONArray(key);
                meet.put(key, choices != null ? (r.integer(key) > 0 && r.integer(key) <= choices.size() ? choices.getString(r.integer(key) - 1) : "")
                        : key.equals("height") || key.equals("weight") ? (r.integer(key) > 0 ? String.valueOf(r.integer(key)) : "") : r.params.get(key));
            }
        }
        if (r.params.containsKey("gender")) {
            me.put("gender", r.integer("gender"));
        }
        if (r.integer("birthday") > 0) {
            // the birthday comes as its time in seconds; the profile keeps and shows the date
            me.put("birthday", Store.date(r.integer("birthday"), "yyyy-MM-dd"));
        }
        JSONArray photos = Store.ids(meet, "photos");
        for (Object del : r.list("photo_del_ids")) {
            photos.removeIf(p -> String.valueOf(((JSONObject) p).get("id")).equals(String.valueOf(del)));
        }
        int next = photos.size() + 1;
        for (Object photo : r.list("photos")) {
            String key = photo instanceof JSONObject ? ((JSONObject) photo).getString("url") : String.valueOf(photo);
            photos.add(Jsons.object("id", next++, "url", url(key), "key", key));
        }
        me.put("join_meet", 1);
        return Jsons.object("all_photos", Jsons.list(photos, p -> {
            JSONObject photo = (JSONObject) p;
            return Jsons.object("url", photo.getString("url"), "big_url", photo.getString("url"), "key", photo.getString("key"), "width", 300, "height", 300);
        }), "share_txt", "");
    }

    /** Whether the user holds the dating VIP (bought on PayForMakeFriendsActivity) now. */
    static boolean meetVip(JSONObject u) {
        return u != null && u.getIntValue("meet_vip_until") > Store.now();
    }

    /** 1 where the site offers the dating VIP (the setting show_meet_vip_direct) to a user without it. */
    int showMeetVip(JSONObject u) {
        return store.site.getJSONObject("init").getIntValue("show_meet_vip_direct") == 1 && !meetVip(u) ? 1 : 0;
    }

    JSONObject meet(JSONObject u) {
        JSONObject meet = u.getJSONObject("meet");
        if (meet == null) {
            meet = new JSONObject(true);
            u.put("meet", meet);
        }
        return meet;
    }

    private Object meetInfo(Req r) {
        JSONObject u = r.has("uid") ? store.need("users", r.integer("uid"), "用户") : r.me();
        JSONObject meet = meet(u);
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"height", "weight", "education", "job", "income", "house", "car", "marital_status", "want_gender"}) {
            info.put(key, meet.getString(key));
        }
        // the gender as the edit screen shows it: the site's words for male (1) and female (2)
        JSONObject words = store.site.getJSONObject("app_config").getJSONObject("other_setting").getJSONObject("copywriting");
        int gender = u.getIntValue("gender");
        info.put("gender", gender == 1 ? words.getString("male") : gender == 2 ? words.getString("female") : "");
        info.put("birthday", u.getString("birthday"));
        JSONArray photos = Store.ids(meet, "photos");
        // the voice intro: the saved one, or an empty one (the edit screen reads it always)
        JSONObject audio = Jsons.object("url", "", "attach_time", 0, "txt", "", "is_delete", 0, "status", 1);
        if (meet.get("audio") instanceof JSONObject && meet.getJSONObject("audio").getIntValue("is_delete") == 0) {
            audio.putAll(meet.getJSONObject("audio"));
            audio.put("url", url(audio.getString("url")));
        }
        // each field that the site offers choices for is shown (1)
        JSONObject visible = new JSONObject(true);
        store.site.getJSONObject("meet_options").keySet().forEach(key -> visible.put(key, 1));
        JSONObject out = Jsons.object("audio", audio, "list", info, "photos", Jsons.list(photos, p -> Jsons.object("id", ((JSONObject) p).get("id"), "url", ((JSONObject) p).getString("url"))),
                "photos_num", photos.size(), "declaration", meet.getString("declaration"), "declaration_status", 1,
                "tags", tagsOf(u), "join_status", u.getIntValue("join_meet"), "join_status_me", r.user == null ? 0 : r.user.getIntValue("join_meet"),
                "is_friend", r.user != null && store.follows(r.uid(), u.getIntValue("id")) && store.follows(u.getIntValue("id"), r.uid()) ? 1 : 0,
                "privacy_status", meet.getIntValue("privacy_status"), "sync_avatar", meet.getIntValue("sync_avatar"),
                "profile_percent", Jsons.object("percent_int", Math.min(100, 10 * info.values().stream().filter(v -> v != null && !"".equals(v)).count())),
                "list_visible", visible, "review_status_me", 1, "admin_need_vip", store.site.getJSONObject("init").getIntValue("admin_need_vip"),
                "is_meet_vip", meetVip(r.user) ? 1 : 0, "distance", "");
        // the age the data tab shows (from the birthday, so not counted in the percent); "0岁" hides it
        info.put("age", (Others.age(u).isEmpty() ? "0" : Others.age(u)) + "岁");
        return out;
    }

    // ---- follows

    private Object follow(Req r) {
        JSONObject me = r.me();
        JSONObject target = store.need("users", r.integer("uid"), "用户");
        if (target == me) {
            throw new Req.Fail(1, "不能关注自己");
        }
        boolean on = r.integer("type") == 1;
        if (on && Store.holds(target, "blacklist", me.getIntValue("id"))) {
            throw new Req.Fail(1, "对方已将你拉黑，无法关注");
        }
        Store.toggle(me, "follows", target.getIntValue("id"), on);
        if (on) {
            routes.chat.notice(target.getIntValue("id"), "follow", me.getIntValue("id"), me.getString("username") + " 关注了你", 0);
        }
        return on ? "关注成功" : "已取消关注";
    }

    private Object followUsers(Req r) {
        JSONObject me = r.me();
        JSONArray uids = r.list("uids");
        if (r.has("uid")) {
            // one person (the suggestions page's row) is named by uid, several by uids
            uids.add(r.text("uid"));
        }
        for (Object uid : uids) {
            int id = Integer.parseInt(String.valueOf(uid));
            if (store.user(id) != null && id != me.getIntValue("id")) {
                Store.toggle(me, "follows", id, r.integer("type", 1) == 1);
            }
        }
        return "";
    }

    /** The person shape of the friend lists (PersonEntity). */
    JSONObject person(JSONObject u, int viewer) {
        int uid = u.getIntValue("id");
        return Jsons.object("uid", String.valueOf(uid), "user_id", String.valueOf(uid), "username", u.getString("username"),
                "avatar", store.avatar(u), "signature", u.getString("sign"), "show_name", remarkOf(viewer, u),
                "is_followed", store.follows(viewer, uid) ? 1 : 0, "hasFollowed", store.follows(viewer, uid) ? 1 : 0,
                "is_vip", 0, "badges", new JSONArray(), "tags", Jsons.object("groups", new JSONArray(), "is_join_meet", u.getIntValue("join_meet")));
    }

    /** type 0: whom the user follows; 1: the user's fans. */
    private Object myFriends(Req r) {
        JSONObject me = r.me();
        int uid = me.getIntValue("id");
        List<JSONObject> people = r.integer("type") == 1 ? store.followers(uid)
                : store.find("users", u -> Store.holds(me, "follows", u.getIntValue("id")));
        return Jsons.object("ext", Jsons.object("tab_id", r.integer("type")), "feed", Jsons.list(Store.page(people, r.page(), 20), u -> Jsons.object("data", person(u, uid))));
    }

    private Object recommendUsers(Req r) {
        int viewer = r.uid();
        List<JSONObject> people = store.find("users", u -> u.getIntValue("id") != viewer && !store.follows(viewer, u.getIntValue("id")));
        people.sort((a, b) -> store.followers(b.getIntValue("id")).size() - store.followers(a.getIntValue("id")).size());
        return Jsons.object("list", Jsons.list(Store.page(people, r.page(), Math.max(1, r.integer("limit", 10))), u -> Jsons.object("data", person(u, viewer))));
    }

    /**
     * The people one can pick (those one follows and one's fans), by first letter; in_group marks
     * members of the group given.
     */
    JSONArray contacts(JSONObject me, JSONObject group) {
        int uid = me.getIntValue("id");
        Map<String, JSONArray> byLetter = new TreeMap<>();
        for (JSONObject u : store.find("users", u -> u.getIntValue("id") != uid
                && (store.follows(uid, u.getIntValue("id")) || store.follows(u.getIntValue("id"), uid)))) {
            int id = u.getIntValue("id");
            String name = u.getString("username");
            String letter = name.isEmpty() || !Character.isLetter(name.charAt(0)) || name.charAt(0) > 'z' ? "#" : name.substring(0, 1).toUpperCase();
            byLetter.computeIfAbsent(letter, k -> new JSONArray()).add(Jsons.object("user_id", id, "uid", id, "nickname", name,
                    "avatar", store.avatar(u), "show_name", remarkOf(uid, u), "is_admin", u.getIntValue("is_admin"),
                    "in_group", group != null && Store.holds(group, "members", id) ? 1 : 0,
                    "is_friend", store.follows(uid, id) && store.follows(id, uid) ? 1 : 0));
        }
        JSONArray out = new JSONArray();
        byLetter.forEach((letter, list) -> out.add(Jsons.object("letter", letter, "list", list)));
        return out;
    }

    private Object search(Req r) {
        String keyword = r.text("keyword").trim();
        int viewer = r.uid();
        List<JSONObject> found = store.find("users", u -> !keyword.isEmpty() && u.getIntValue("id") != viewer
                && (u.getString("username").contains(keyword) || String.valueOf(u.getIntValue("id")).equals(keyword)));
        return Jsons.list(Store.page(found, r.page(), 20), u -> Jsons.object("user_id", u.getIntValue("id"), "uid", u.getIntValue("id"),
                "nickname", u.getString("username"), "show_name", remarkOf(viewer, u), "avatar", store.avatar(u),
                "is_friend", store.follows(viewer, u.getIntValue("id")) && store.follows(u.getIntValue("id"), viewer) ? 1 : 0));
    }

    /** The name the viewer gave a user, or "". */
    String remarkOf(int viewer, JSONObject u) {
        JSONObject me = store.user(viewer);
        String name = me == null ? null : Store.settings(me).getString("remark_" + u.getIntValue("id"));
        return name == null ? "" : name;
    }

    private Object blackList(Req r) {
        JSONObject me = r.me();
        List<JSONObject> people = new ArrayList<>();
        for (Object id : Store.ids(me, "blacklist")) {
            JSONObject u = store.user((Integer) id);
            if (u != null) {
                people.add(u);
            }
        }
        return Jsons.list(Store.page(people, r.page(), 20), u -> Jsons.object("user_id", u.getIntValue("id"), "nickname", u.getString("username"),
                "avatar", store.avatar(u), "hx_id", String.valueOf(u.getIntValue("id")), "remove", false));
    }

    private Object black(Req r, boolean on) {
        JSONObject me = r.me();
        JSONObject target = store.need("users", r.integer("uid"), "用户");
        Store.toggle(me, "blacklist", target.getIntValue("id"), on);
        if (on) {
            Store.toggle(me, "follows", target.getIntValue("id"), false);
            Store.toggle(target, "follows", me.getIntValue("id"), false);
        }
        return null;
    }

    // ---- settings

    private Object privacyInfo(Req r) {
        JSONObject s = Store.settings(r.me());
        return Jsons.object("privacy_status", s.getIntValue("privacy_status"), "chat_privacy_status", s.getIntValue("chat_privacy_status"),
                "user_list_who", s.getIntValue("user_list_who"), "user_list_how_long", s.getIntValue("user_list_how_long"),
                "join_status_me", r.me().getIntValue("join_meet"), "video_download", s.getIntValue("video_download"),
                "admin_need_vip", store.site.getJSONObject("init").getIntValue("admin_need_vip"), "is_enterprise", r.me().getIntValue("is_enterprise"),
                "show_meet_vip_direct", showMeetVip(r.me()), "delete_user_custom", 0,
                "delete_user_url", "", "delete_user_mobile", has(r.me(), "phone") ? 1 : 0);
    }

    private Object setting(Req r, String key, int value) {
        Store.settings(r.me()).put(key, value);
        return Jsons.object("is_success", true);
    }

    private JSONArray chatSettingList(JSONObject me) {
        JSONObject s = Store.settings(me);
        return Jsons.list(store.site.getJSONArray("chat_settings"), o -> {
            JSONObject item = (JSONObject) o;
            return Jsons.object("item", item.getIntValue("item"), "item_name", item.getString("item_name"),
                    "ignore_notice", s.getBooleanValue("chat_ignore_" + item.getIntValue("item")));
        });
    }

    private Object chatSettings(Req r) {
        return chatSettingList(r.me());
    }

    /** Turns one kind of chat notice off (value 1) or on (0). */
    private Object chatSetting(Req r) {
        Store.settings(r.me()).put("chat_ignore_" + r.integer("type"), r.integer("value") == 1);
        return Jsons.object("ret", 0, "data", chatSettingList(r.me()));
    }

    JSONArray tagsOf(JSONObject u) {
        JSONArray mine = Store.ids(meet(u), "tags");
        return Jsons.list(store.rows("tags"), t -> mine.contains(t.getIntValue("id")) ? tag(t) : null);
    }

    /** A tag by id and name; its colours are the app's own (resources it picks for a tag the user selects), so none come. */
    private static JSONObject tag(JSONObject t) {
        return Jsons.object("id", t.getIntValue("id"), "name", t.getString("name"), "textColor", 0, "background", 0);
    }

    private Object tags(Req r) {
        return Jsons.list(store.rows("tags"), Account::tag);
    }

    private Object setTags(Req r) {
        JSONArray chosen = new JSONArray();
        for (Object id : r.list("tags")) {
            int tagId = Integer.parseInt(String.valueOf(id));
            if (store.get("tags", tagId) != null) {
                chosen.add(tagId);
            }
        }
        meet(r.me()).put("tags", chosen);
        return "";
    }

    /** The identity groups of the site and which the user belongs to. */
    private Object authList(Req r) {
        JSONObject me = r.me();
        JSONArray mine = Store.ids(me, "auth_groups");
        // Every group gets allow_change 1 and is_vip 0 here, whatever its row holds; only the
        // name, colour and hidden state come from the data.
        return Jsons.object("instructions", store.site.getString("auth_instructions"), "list", Jsons.list(store.rows("auth_groups"), g ->
                (r.integer("type") == 2) == mine.contains(g.getIntValue("id")) ? Jsons.object("group_id", g.getIntValue("id"), "name", g.getString("name"),
                        "text", mine.contains(g.getIntValue("id")) ? "已认证" : "去申请", "color", g.getString("color").replace("#", ""),
                        "direct", StubServer.HOST + "wap/auth?group_id=" + g.getIntValue("id"), "is_show", Store.holds(me, "hidden_badges", g.getIntValue("id")) ? 0 : 1, "allow_change", 1, "is_vip", 0,
                        "tag", Jsons.array(Jsons.object("text", g.getString("name"), "color", "#FFFFFF", "bgcolor", g.getString("color"), "show", 1))) : null));
    }

    private Object profileJudge(Req r) {
        JSONObject me = r.me();
        int filled = 0;
        String[] fields = {"avatar", "sign", "birthday", "phone"};
        for (String field : fields) {
            if (has(me, field)) {
                filled++;
            }
        }
        int percent = 25 * filled;
        return Jsons.object("profile_done", percent == 100 ? 1 : 0, "profile_percent", percent + "%", "profile_url", "",
                "face_auth_status", faceStatus(me), "is_enterprise", me.getIntValue("is_enterprise"), "list", new JSONArray(),
                "profile_info", Jsons.array(Jsons.object("name", "资料完成度", "text", percent + "%", "color", "#2F86F6")));
    }

    /** -1 never verified, 0 under review, 1 passed, 2 rejected, 4 forbidden (the app's meanings). */
    private static int faceStatus(JSONObject me) {
        return me.containsKey("face_auth") ? me.getIntValue("face_auth") : -1;
    }

    /** The phones of the accounts that submitted this ID number, one a line. */
    private String linkedPhones(String idcard) {
        List<String> phones = new ArrayList<>();
        for (JSONObject u : store.find("users", u -> idcard.equals(u.getString("idcard")))) {
            phones.add(u.getString("phone"));
        }
        return String.join("\n", phones);
    }

    /** The identity check is a provider outside; the stand-in records the request as under review. */
    private Object faceAuth(Req r) {
        JSONObject me = r.me();
        r.need("name", "请输入姓名");
        if (!r.text("idcard").matches("[0-9]{17}[0-9Xx]")) {
            throw new Req.Fail(1, "身份证号格式不正确");
        }
        me.put("face_auth", 0);
        me.put("idcard", r.text("idcard"));
        return Jsons.object("is_auth", 0, "auth_status", 0, "message", "认证审核中", "phones", me.getString("phone"), "action", r.integer("action"), "action_str", "");
    }

    // ---- the user centre and person pages

    /** The "my" page: header, assets, entrances and settings; a guest sees the header alone. */
    private Object center(Req r) {
        JSONObject u = r.user;
        List<JSONObject> head = new ArrayList<>();
        head.add(Routes.item(132, Jsons.object("uid", r.uid(), "username", u == null ? "点击登录" : u.getString("username"),
                "avatar", u == null ? "" : store.avatar(u), "sign", u == null ? "" : u.getString("sign"),
                "direct", u == null ? "" : Routes.direct("user?uid=" + r.uid()))));
        if (u != null) {
            int uid = u.getIntValue("id");
            head.add(Routes.item(133, Jsons.object("is_signed", Store.date(Store.now(), "yyyy-MM-dd").equals(u.getString("signed_on")) ? 1 : 0,
                    "sign_direct", StubServer.HOST + "wap/sign", "items", Jsons.array(
                    Jsons.object("title", "余额", "value", Store.yuan(u.getLongValue("cash")), "direct", Routes.direct("wallet")),
                    Jsons.object("title", store.site.getString("gold_name"), "value", String.valueOf(u.getLongValue("gold")), "direct", Routes.direct("wallet")),
                    Jsons.object("title", "关注", "value", String.valueOf(Store.ids(u, "follows").size()), "direct", Routes.direct("myfriend")),
                    Jsons.object("title", "粉丝", "value", String.valueOf(store.followers(uid).size()), "direct", Routes.direct("myfriend"))))));
        }
        head.add(Routes.item(209, Jsons.object("title", "我的", "show_title", 0, "row_num", (store.site.getJSONArray("center_entrances").size() + 3) / 4, "item_per_row", 4,
                "items", Jsons.list(store.site.getJSONArray("center_entrances"), e -> {
                    JSONObject entrance = (JSONObject) e;
                    return Jsons.object("title", entrance.getString("title"), "icon", StubServer.HOST + "static/" + entrance.getString("icon") + ".png",
                            "direct", entrance.getString("direct"), "subscript", entrance.getIntValue("subscript"), "need_login", 1);
                }))));
        head.add(Routes.item(208, Jsons.object("title", "设置", "show_title", 0, "items", Jsons.array(
                Jsons.object("title", "设置", "icon", StubServer.HOST + "static/icon_setting.png", "direct", Routes.direct("setting"), "need_login", "0")))));
        String rewardTitle = u == null ? null : Store.settings(u).getString("reward_title");
        return Routes.modules(head, null, Jsons.object("reward_txt", rewardTitle == null ? "" : rewardTitle));
    }

    JSONObject commonUser(int uid, int viewer) {
        JSONObject u = store.user(uid);
        JSONObject out = routes.userBrief(uid);
        out.put("is_followed", store.follows(viewer, uid) ? 1 : 0);
        out.put("signature", u == null ? "" : u.getString("sign"));
        out.put("direct", Routes.direct("user?uid=" + uid));
        // Badges and tag groups are always empty here, and is_avatar_verify and is_vip are always
        // 0, for every user; only is_join_meet is read from the account.
        out.put("badges", new JSONArray());
        out.put("tags", Jsons.object("groups", new JSONArray(), "is_join_meet", u == null ? 0 : u.getIntValue("join_meet")));
        out.put("is_avatar_verify", 0);
        out.put("is_vip", 0);
        return out;
    }

    /** A person's home: the header and the relation to the viewer; tabs of posts, album and make-friends profile. */
    private Object home(Req r) {
        JSONObject u = store.need("users", r.integer("uid"), "用户");
        int uid = u.getIntValue("id");
        int viewer = r.uid();
        JSONObject settings = Store.settings(u);
        JSONArray top = Jsons.array(Routes.item(134, Jsons.object("user", commonUser(uid, viewer), "fans", String.valueOf(store.followers(uid).size()),
                "follows", String.valueOf(Store.ids(u, "follows").size()), "hot", String.valueOf(routes.wallet.popularity(uid)),
                "cover", u.getIntValue("cover"), "remark_name", remarkOf(viewer, u))));
        List<JSONObject> head = new ArrayList<>();
        if (Store.holds(u, "blacklist", viewer)) {
            head.add(Routes.item(140, Jsons.object("type", 2, "text", "你已被对方拉黑")));
        }
        JSONObject ext = Jsons.object("user", Jsons.object("user_id", uid, "hx_id", String.valueOf(uid), "username", u.getString("username"), "avatar", store.avatar(u)),
                "is_follow", store.follows(viewer, uid) ? 1 : 0, "is_be_followed", store.follows(uid, viewer) ? 1 : 0,
                "in_blacklist", Store.holds(store.user(viewer), "blacklist", uid) ? 1 : 0, "in_her_blacklist", Store.holds(u, "blacklist", viewer) ? 1 : 0,
                "is_service_account", u.getIntValue("is_service"), "is_user", 1, "remark_name", remarkOf(viewer, u), "is_join_meet", u.getIntValue("join_meet"), "is_logoff", u.getIntValue("deleted"),
                "home_page_privacy", Jsons.object("user_list_who", settings.getIntValue("user_list_who"), "user_list_how_long", settings.getIntValue("user_list_how_long")),
                "share", Jsons.object("title", u.getString("username") + "的主页", "content", u.getString("sign"), "url", StubServer.HOST + "wap/user?uid=" + uid,
                        "pic", store.avatar(u), "direct", Routes.direct("user?uid=" + uid)),
                "tabs", Jsons.array(Jsons.object("text", "动态", "type", 1, "url", ""), Jsons.object("text", "相册", "type", 2, "url", "")));
        if (u.getIntValue("join_meet") == 1) {
            // the make-friends profile (user/meet-info) as the page's data tab
            ext.getJSONArray("tabs").add(Jsons.object("text", "交友资料", "type", 3, "url", ""));
        }
        return Jsons.object("head", head, "top", top, "ext", ext);
    }

    /** The "about" tab of a person page: its profile as a list. */
    private Object profile(Req r) {
        JSONObject u = store.need("users", r.integer("uid"), "用户");
        List<JSONObject> feed = new ArrayList<>();
        feed.add(Routes.item(139, Jsons.object("title", "个人资料", "items", Jsons.array(Jsons.object("name", "性别", "text", u.getIntValue("gender") == 1 ? "男" : u.getIntValue("gender") == 2 ? "女" : "保密"),
                Jsons.object("name", "生日", "text", u.getString("birthday")), Jsons.object("name", "签名", "text", u.getString("sign")),
                Jsons.object("name", "注册时间", "text", Store.date(u.getIntValue("created"), "yyyy-MM-dd"))))));
        return Routes.modules(null, feed, Jsons.object());
    }

    /** A person's posts: threads and Pai posts, newest first, as dynamics (138). */
    private Object dynamics(Req r) {
        JSONObject u = store.need("users", r.integer("uid"), "用户");
        int uid = u.getIntValue("id");
        int viewer = r.uid();
        if (uid != viewer && Store.holds(u, "blacklist", viewer)) {
            return Routes.modules(null, Jsons.array(Routes.item(140, Jsons.object("type", 2, "text", "你已被对方拉黑"))), Jsons.object());
        }
        List<JSONObject> rows = new ArrayList<>();
        rows.addAll(store.find("threads", t -> t.getIntValue("uid") == uid && t.getIntValue("is_anonymous") == 0 && routes.forum.visible(t, viewer)));
        rows.addAll(store.find("sides", s -> s.getIntValue("uid") == uid));
        rows.sort((a, b) -> b.getIntValue("time") - a.getIntValue("time"));
        List<JSONObject> feed = new ArrayList<>();
        for (JSONObject row : Store.page(rows, r.page(), 10)) {
            boolean thread = row.containsKey("fid");
            int id = row.getIntValue("id");
            JSONArray likes = Store.ids(row, "likes");
            feed.add(Routes.item(138, Jsons.object("info", Jsons.object("tid", id, "is_like", likes.contains(viewer) ? 1 : 0, "like_num", String.valueOf(likes.size()),
                    "type", thread ? 1 : 2, "title", thread ? row.getString("title") : "", "content", thread ? routes.forum.summary(row) : row.getString("content"),
                    "time", Store.ago(row.getIntValue("time")), "year", Store.date(row.getIntValue("time"), "yyyy"),
                    "direct", Routes.direct(thread ? "thread?tid=" + id : "side?sid=" + id),
                    "attaches", thread ? routes.forum.images(row)
                            : row.getJSONObject("video") != null ? Jsons.array(Pai.videoAttach(row.getJSONObject("video"))) : row.getJSONArray("attaches")))));
        }
        if (feed.isEmpty() && r.page() == 1) {
            feed.add(Routes.item(140, Jsons.object("type", 1, "text", "还没有发布内容")));
        }
        // These paging cursors are always 0 here; the feed is paged by the page number instead, 10
        // rows a page.
        JSONObject ext = Jsons.object("last_year", "", "last_post_id", 0, "last_side_id", 0);
        return Routes.modules(null, feed, ext);
    }

    /** A person's album: the pictures of their Pai posts, by post. */
    private Object gallery(Req r) {
        int uid = r.integer("uid");
        int lastId = r.integer("last_id");
        List<JSONObject> sides = store.find("sides", s -> s.getIntValue("uid") == uid && (lastId == 0 || s.getIntValue("id") < lastId)
                && s.getJSONArray("attaches") != null && !s.getJSONArray("attaches").isEmpty());
        // Only the first 10 matching posts are ever returned; later pages come from last_id alone,
        // which keeps posts whose id is below it.
        return Jsons.list(Store.page(sides, 1, 10), s -> Jsons.object("dateline", Store.date(s.getIntValue("time"), "yyyy-MM-dd"),
                "direct", Routes.direct("side?sid=" + s.getIntValue("id")), "attaches", Jsons.list(s.getJSONArray("attaches"), a -> {
                    JSONObject attach = (JSONObject) a;
                    return Jsons.object("side_id", s.getIntValue("id"), "content", s.getString("content"), "url", attach.getString("url"), "big_url", attach.getString("url"),
                            "width", attach.getIntValue("width"), "height", attach.getIntValue("height"), "type", attach.getIntValue("type"),
                            "direct", Routes.direct("side?sid=" + s.getIntValue("id")));
                })));
    }

    /** The ranking of who gave a user the most gift popularity. */
    private Object hotList(Req r) {
        int uid = r.integer("uid");
        Map<Integer, Integer> byGiver = new TreeMap<>();
        for (JSONObject gift : store.find("gift_logs", g -> g.getIntValue("to_uid") == uid)) {
            byGiver.merge(gift.getIntValue("uid"), gift.getIntValue("popularity"), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(byGiver.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray rank = new JSONArray();
        int place = 1;
        for (Map.Entry<Integer, Integer> e : Store.page(ranked, r.page(), 20)) {
            JSONObject giver = routes.userBrief(e.getKey());
            giver.put("num", String.valueOf(e.getValue()));
            giver.put("rank", place++);
            rank.add(giver);
        }
        JSONObject mine = null;
        if (r.user != null && byGiver.containsKey(r.uid())) {
            mine = routes.userBrief(r.uid());
            mine.put("num", String.valueOf(byGiver.get(r.uid())));
        }
        return Jsons.object("rank", rank, "hot_king", rank.isEmpty() ? "" : rank.getJSONObject(0).getString("username"), "user_send", mine);
    }

    /** type 0: my threads; 1: threads I replied to. */
    private Object myThreads(Req r) {
        int uid = r.me().getIntValue("id");
        List<JSONObject> threads = r.integer("type") == 1
                ? store.find("threads", t -> !store.find("posts", p -> p.getIntValue("tid") == t.getIntValue("id") && p.getIntValue("uid") == uid).isEmpty())
                : store.find("threads", t -> t.getIntValue("uid") == uid);
        return Routes.modules(null, Jsons.list(Store.page(threads, r.page(), 10), routes.forum::threadModule), Jsons.object());
    }

    /** type 0: my Pai posts; 1: the Pai posts I commented on. */
    private Object mySides(Req r) {
        int uid = r.me().getIntValue("id");
        List<JSONObject> sides = r.integer("type") == 1
                ? store.find("sides", s -> !store.find("side_replies", p -> p.getIntValue("side_id") == s.getIntValue("id") && p.getIntValue("uid") == uid).isEmpty())
                : store.find("sides", s -> s.getIntValue("uid") == uid);
        return Jsons.object("feed", Jsons.list(Store.page(sides, r.page(), 10), s -> {
            JSONArray attaches = s.getJSONArray("attaches") == null ? new JSONArray() : s.getJSONArray("attaches");
            JSONObject first = attaches.isEmpty() ? null : attaches.getJSONObject(0);
            return Jsons.object("data", Jsons.object("id", s.getIntValue("id"), "content", s.getString("content"), "username", store.name(s.getIntValue("uid")),
                    "dateline", r.integer("type") == 1 ? Store.date(s.getIntValue("time"), "MM-dd HH:mm") : String.valueOf(s.getIntValue("time")),
                    "direct", Routes.direct("side?sid=" + s.getIntValue("id")),
                    "images", Jsons.list(attaches, a -> Jsons.object("url", ((JSONObject) a).getString("url"), "w", "300", "h", "300")),
                    "image", first == null ? null : Jsons.object("url", first.getString("url")), "imgstr", attaches.isEmpty() ? "" : attaches.size() + "张",
                    "tags", routes.pai.topicsOf(s)));
        }));
    }

    /** My collection: collected threads and Pai posts, newest first. */
    private Object collects(Req r) {
        int uid = r.me().getIntValue("id");
        List<JSONObject> feed = new ArrayList<>();
        for (JSONObject c : store.find("collects", c -> c.getIntValue("uid") == uid)) {
            if (c.getIntValue("source") == 0) {
                JSONObject t = store.get("threads", c.getIntValue("target"));
                if (t != null && t.getIntValue("deleted") == 0) {
                    feed.add(routes.forum.threadModule(t));
                }
            } else {
                JSONObject s = store.get("sides", c.getIntValue("target"));
                if (s != null && s.getIntValue("deleted") == 0) {
                    feed.add(routes.pai.paiModule(s, uid));
                }
            }
        }
        // The favourite cursors are always 0 and the list is not paged: every collected item not
        // deleted comes back at once.
        return Routes.modules(null, feed, Jsons.object("last_id", Jsons.object("post_favid", 0, "side_favid", 0)));
    }

    private Object deleteCollect(Req r) {
        int uid = r.me().getIntValue("id");
        int id = r.integer("id");
        JSONObject c = store.first("collects", x -> x.getIntValue("uid") == uid
                && x.getIntValue("target") == id && x.getIntValue("source") == r.integer("source"));
        if (c == null) {
            throw new Req.Fail(404, "收藏不存在");
        }
        store.remove("collects", c.getIntValue("id"));
        return null;
    }
}
