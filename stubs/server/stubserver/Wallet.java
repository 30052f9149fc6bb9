// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Money: the wallet (cash in cents, gold), bills, orders and their payment, recharge, gold,
 * withdrawal, the pay password, addresses, red packets, gifts and rewards. Paying with cash or
 * gold settles at once; the outside payment providers (WeChat 4, Alipay 8) leave an order unpaid
 * until a test marks it paid ({@link StubServer#markPaid}).
 */
final class Wallet {

    static final int PAY_GOLD = 1;
    static final int PAY_BALANCE = 2;
    static final int PAY_WX = 4;
    static final int PAY_ALI = 8;
    /** Gift source types (GiftSourceEntity): 1 thread, 2 Pai post, 4 a user's page, 6 a live. */
    static final int GIFT_USER = 4;
    static final int GIFT_LIVE = 6;

    private final Routes routes;
    private final Store store;

    Wallet(Routes routes) {
        this.routes = routes;
        this.store = routes.store;
        routes.on("wallet/my", this::my);
        routes.on("wallet/recharge-info", r -> Jsons.object("min", store.site.getString("recharge_min"), "order_id", 0));
        routes.on("wallet/recharge", this::recharge);
        routes.on("wallet/buy-gold-info", r -> Jsons.object("price", store.site.getString("gold_price"), "gold_name", store.site.getString("gold_name")));
        routes.on("wallet/buy-gold", this::buyGold);
        routes.on("wallet/bill-list", this::bills);
        routes.on("wallet/bill-info", this::bill);
        routes.on("wallet/reward-list", this::rewards);
        routes.on("wallet/withdraw-info", this::withdrawInfo);
        routes.on("wallet/withdraw", this::withdraw);
        routes.on("wallet/set-pay-password", this::setPayPassword);
        routes.on("wallet/send-code", this::sendCode);
        routes.on("wallet/verify-code", this::verifyCode);
        routes.on("wallet/bind-third-info", r -> {
            JSONObject linked = Account.third(r.me());
            return Jsons.object("qq", linked.containsKey("qq") ? 1 : 0, "wechat", linked.containsKey("wechat") ? 1 : 0,
                    "weibo", linked.containsKey("sinaweibo") ? 1 : 0);
        });
        routes.on("wallet/bind-third", this::bindThird);
        routes.on("wallet/create-order", this::createOrderJs);
        routes.on("payment/create-for-js-v22", this::createOrderJs);
        routes.on("payment/info-for-pay", this::payInfo);
        routes.on("payment/pay", this::pay);
        routes.on("payment/query-is-pay", r -> Jsons.object("is_pay", order(r.integer("order_id"), r.me()).getIntValue("paid")).toJSONString());
        routes.on("/wap/pay", r -> Home.html("等待支付", "<p>订单号 " + r.integer("order_id") + " 等待第三方支付结果。</p>"));
        routes.on("address/list", this::addresses);
        routes.on("address/add", r -> saveAddress(r, null));
        routes.on("address/edit", r -> saveAddress(r, address(r)));
        routes.on("address/delete", r -> {
            address(r).put("deleted", 1);
            return "";
        });
        routes.on("address/set-default", r -> {
            makeDefault(address(r));
            return "";
        });
        routes.on("address/provinces", r -> areas(0));
        routes.on("address/cities", r -> areas(r.integer("province_id")));
        routes.on("address/areas", r -> areas(r.integer("city_id")));
        routes.on("envelope/config", this::envelopeConfig);
        routes.on("envelope/create", this::createEnvelope);
        routes.on("envelope/receive", this::receive);
        routes.on("envelope/detail", this::envelopeDetail);
        routes.on("envelope/record", this::envelopeRecord);
        routes.on("envelope/list", this::userEnvelopes);
        routes.on("envelope/open", this::openUserEnvelope);
        routes.on("envelope/skin", this::openUserEnvelope);
        routes.on("envelope/check-code", this::checkEnvelopeCode);
        routes.on("gift/dialog-list", r -> Jsons.list(store.rows("gifts"), g -> Jsons.object("id", g.getIntValue("id"), "name", g.getString("name"),
                "icon", StubServer.HOST + "static/gift_" + g.getIntValue("id") + ".png", "gold", g.getIntValue("gold"), "popularity", g.getIntValue("popularity"))));
        routes.on("gift/send", this::sendGift);
        routes.on("gift/list", this::giftList);
        routes.on("gift/received", this::giftsReceived);
        routes.on("gift/sent", this::giftsSent);
        routes.on("gift/convert-index", this::convertIndex);
        routes.on("gift/convert", this::convert);
        routes.on("gift/convert-list", this::convertList);
        routes.on("reward/reward", this::reward);
        routes.on("reward/user-info", this::rewardInfo);
        routes.on("reward/reward-list", this::rewardRank);
    }

    String amountText(JSONObject bill) {
        long amount = bill.getLongValue("amount");
        String sign = amount >= 0 ? "+" : "-";
        return "cash".equals(bill.getString("asset")) ? sign + Store.yuan(Math.abs(amount)) + "元" : sign + Math.abs(amount) + store.site.getString("gold_name");
    }

    static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (NumberFormatException | NullPointerException e) {
            throw new Req.Fail(1, "金额格式不正确");
        }
    }

    private Object my(Req r) {
        JSONObject me = r.me();
        return Jsons.object("balance", Store.yuan(me.getLongValue("cash")), "gold", String.valueOf(me.getLongValue("gold")),
                "gold_name", store.site.getString("gold_name"), "buy_gold", 1, "cash", 1, "charge", 1, "show_store_entry", 0,
                "encourage_desc", "", "encourage_coin", "0.00", "tips", "", "tips_type", 0, "gold_store_name", "", "gold_url", "", "store_url", "",
                "encourage_transfer_url", "", "record", StubServer.HOST + "wap/wallet-record", "open_tbk", 0);
    }

    // ---- orders

    JSONObject newOrder(JSONObject me, String kind, long cents, long gold, String title, int target) {
        return store.add("orders", Jsons.object("uid", me.getIntValue("id"), "kind", kind, "amount", cents, "gold", gold, "title", title,
                "target", target, "paid", 0));
    }

    JSONObject order(int id, JSONObject me) {
        JSONObject o = store.need("orders", id, "订单");
        if (o.getIntValue("uid") != me.getIntValue("id")) {
            throw new Req.Fail(404, "订单不存在");
        }
        return o;
    }

    private Object recharge(Req r) {
        long cents = Math.round(r.decimal("amount") * 100);
        if (cents < cents(store.site.getString("recharge_min"))) {
            throw new Req.Fail(1, "充值金额不能低于" + store.site.getString("recharge_min") + "元");
        }
        return Jsons.object("order_id", newOrder(r.me(), "recharge", cents, 0, "余额充值", 0).getIntValue("id"), "min", store.site.getString("recharge_min"));
    }

    private Object buyGold(Req r) {
        int gold = r.integer("gold");
        if (gold <= 0) {
            throw new Req.Fail(1, "请输入购买数量");
        }
        long cents = Math.round(gold * cents(store.site.getString("gold_price")));
        return newOrder(r.me(), "gold", cents, gold, "购买" + store.site.getString("gold_name"), 0).getIntValue("id");
    }

    /** An order a web page made (js item JSON): its title and price. */
    private Object createOrderJs(Req r) {
        JSONObject item;
        try {
            item = JSON.parseObject(r.has("json") ? r.text("json") : r.text("item"));
        } catch (RuntimeException e) {
            throw new Req.Fail(1, "订单数据格式不正确");
        }
        if (item == null || !item.containsKey("price") && !item.containsKey("amount")) {
            throw new Req.Fail(1, "订单缺少金额");
        }
        String price = item.containsKey("price") ? item.getString("price") : item.getString("amount");
        JSONObject o = newOrder(r.me(), "js", cents(price), 0, item.getString("title") == null ? "订单" : item.getString("title"), 0);
        o.put("item", item);
        return Jsons.object("order_id", String.valueOf(o.getIntValue("id")));
    }

    private Object payInfo(Req r) {
        JSONObject me = r.me();
        JSONObject o = order(r.integer("order_id"), me);
        if (o.getIntValue("paid") == 1) {
            throw new Req.Fail(1, "订单已支付");
        }
        JSONArray types = new JSONArray();
        if (!"recharge".equals(o.getString("kind"))) {
            boolean noPassword = Store.settings(me).getString("pay_password") == null;
            int err = noPassword ? 1 : me.getLongValue("cash") < o.getLongValue("amount") ? 2 : 0;
            types.add(Jsons.object("pay_type", PAY_BALANCE, "is_default", err == 0 ? 1 : 0, "err_code", err, "desc", "余额 " + Store.yuan(me.getLongValue("cash")) + "元"));
        }
        types.add(Jsons.object("pay_type", PAY_WX, "is_default", 0, "err_code", 0, "desc", "微信支付"));
        types.add(Jsons.object("pay_type", PAY_ALI, "is_default", 0, "err_code", 0, "desc", "支付宝支付"));
        return Jsons.object("title", o.getString("title"), "price", Store.yuan(o.getLongValue("amount")), "pay_types", types);
    }

    private Object pay(Req r) {
        JSONObject me = r.me();
        JSONObject o = order(r.integer("order_id"), me);
        if (o.getIntValue("paid") == 1) {
            throw new Req.Fail(1, "订单已支付");
        }
        int type = r.integer("pay_type");
        o.put("pay_type", type);
        if (type == PAY_BALANCE) {
            if ("recharge".equals(o.getString("kind"))) {
                throw new Req.Fail(1, "充值不能使用余额支付");
            }
            String password = Store.settings(me).getString("pay_password");
            if (password == null) {
                throw new Req.Fail(1, "请先设置支付密码");
            }
            if (!password.equals(r.text("key"))) {
                throw new Req.Fail(1, "支付密码错误");
            }
            store.charge(me, "cash", -o.getLongValue("amount"), o.getString("title"), 2);
            settle(o);
            return Jsons.object("is_pay", 1, "href", "");
        }
        if (type == PAY_GOLD) {
            if (o.getLongValue("gold") <= 0 || "gold".equals(o.getString("kind"))) {
                throw new Req.Fail(1, "该订单不支持" + store.site.getString("gold_name") + "支付");
            }
            store.charge(me, "gold", -o.getLongValue("gold"), o.getString("title"), 1);
            settle(o);
            return Jsons.object("is_pay", 1, "href", "");
        }
        if (type != PAY_WX && type != PAY_ALI) {
            throw new Req.Fail(1, "不支持的支付方式");
        }
        return Jsons.object("is_pay", 0, "href", StubServer.HOST + "wap/pay?order_id=" + o.getIntValue("id"));
    }

    /** The outside provider reports the order paid (a test's call). */
    void markPaid(int orderId) {
        JSONObject o = store.get("orders", orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (o.getIntValue("paid") == 0) {
            settle(o);
        }
    }

    /** What a paid order does. */
    private void settle(JSONObject o) {
        o.put("paid", 1);
        JSONObject payer = store.user(o.getIntValue("uid"));
        switch (o.getString("kind")) {
            case "recharge":
                store.charge(payer, "cash", o.getLongValue("amount"), "余额充值", 2);
                break;
            case "gold":
                store.charge(payer, "gold", o.getLongValue("gold"), "购买" + store.site.getString("gold_name"), 1);
                break;
            case "vip": {
                int from = Math.max(Store.now(), payer.getIntValue("meet_vip_until"));
                payer.put("meet_vip_until", from + store.need("vip_cards", o.getIntValue("target"), "会员卡").getIntValue("days") * 86400);
                break;
            }
            case "envelope": {
                JSONObject envelope = store.need("envelopes", o.getIntValue("target"), "红包");
                envelope.put("active", 1);
                postEnvelope(payer, envelope);
                break;
            }
            case "reward":
                store.charge(store.user(o.getIntValue("target")), "cash", o.getLongValue("amount"), "收到打赏", 2);
                store.add("rewards", o.getJSONObject("reward"));
                break;
            default:
                break;
        }
        routes.chat.notice(payer.getIntValue("id"), "wallet", 0, "订单「" + o.getString("title") + "」已支付 " + Store.yuan(o.getLongValue("amount")) + "元", o.getIntValue("id"));
    }

    // ---- bills

    /** type 1 gold, 2 cash, 4 bounty. */
    private Object bills(Req r) {
        int uid = r.me().getIntValue("id");
        String asset = r.integer("type") == 1 ? "gold" : r.integer("type") == 2 ? "cash" : "bounty";
        return Jsons.list(Store.page(store.find("bills", b -> b.getIntValue("uid") == uid && asset.equals(b.getString("asset"))), r.page(), 20),
                b -> Jsons.object("id", b.getIntValue("id"), "title", b.getString("title"), "date", Store.date(b.getIntValue("time"), "yyyy-MM-dd HH:mm"),
                        "amount", amountText(b), "balance", "cash".equals(asset) ? Store.yuan(b.getLongValue("balance")) : String.valueOf(b.getLongValue("balance")),
                        "tips", ""));
    }

    private Object bill(Req r) {
        JSONObject b = store.need("bills", r.integer("id"), "账单");
        if (b.getIntValue("uid") != r.me().getIntValue("id")) {
            throw new Req.Fail(404, "账单不存在");
        }
        return Jsons.object("note", "", "list", Jsons.array(Jsons.object("key", "类型", "val", b.getString("title")), Jsons.object("key", "金额", "val", amountText(b)),
                Jsons.object("key", "时间", "val", Store.date(b.getIntValue("time"), "yyyy-MM-dd HH:mm:ss")), Jsons.object("key", "账单编号", "val", String.valueOf(b.getIntValue("id")))));
    }

    /** The rewards I received: type 1 in cash, 2 in gold. */
    private Object rewards(Req r) {
        int uid = r.me().getIntValue("id");
        String asset = r.integer("type") == 2 ? "gold" : "cash";
        return Jsons.list(Store.page(store.find("rewards", w -> w.getIntValue("to_uid") == uid && asset.equals(w.getString("asset"))), r.page(), 20),
                w -> Jsons.object("user", routes.account.commonUser(w.getIntValue("uid"), uid), "date", Store.date(w.getIntValue("time"), "yyyy-MM-dd HH:mm"),
                        "desc", w.getString("desc"), "amount", "cash".equals(asset) ? Store.yuan(w.getLongValue("amount")) : String.valueOf(w.getLongValue("amount")),
                        "sourcetype", w.getIntValue("target_type"), "sourceid", String.valueOf(w.getIntValue("target_id")), "sourcelink", w.getString("link")));
    }

    // ---- withdrawal and the pay password

    private Object withdrawInfo(Req r) {
        JSONObject me = r.me();
        JSONObject third = Store.settings(me).getJSONObject("wallet_third");
        JSONObject wx = third == null ? null : third.getJSONObject("wechat");
        // the site pays out by WeChat and Alipay; the WeChat bound here while it is still the account's WeChat link
        String nickname = wx != null && wx.getString("openid").equals(Account.third(me).getString("wechat")) ? wx.getString("nickname") : "";
        return Jsons.object("balance", Store.yuan(me.getLongValue("cash")), "pwd", Store.settings(me).getString("pay_password") == null ? 0 : 1,
                "is_wx", 1, "nickname", nickname,
                "is_ali", 1, "account", "", "ali_nickname", "", "phone", me.getString("phone") == null || me.getString("phone").isEmpty() ? 0 : 1,
                "min", store.site.getIntValue("withdraw_min"), "max", "5000", "fee", 0, "fee_min", 0, "fee_max", 0, "tips", "提现将在1-3个工作日内到账");
    }

    private Object withdraw(Req r) {
        JSONObject me = r.me();
        String password = Store.settings(me).getString("pay_password");
        if (password == null) {
            throw new Req.Fail(1, "请先设置支付密码");
        }
        if (!password.equals(r.text("password"))) {
            throw new Req.Fail(1, "支付密码错误");
        }
        long cents = Math.round(r.decimal("amount") * 100);
        if (cents < store.site.getIntValue("withdraw_min") * 100L) {
            throw new Req.Fail(1, "提现金额不能低于" + store.site.getIntValue("withdraw_min") + "元");
        }
        if (r.integer("type") == PAY_ALI && (r.text("account").isEmpty() || r.text("name").isEmpty())) {
            throw new Req.Fail(1, "请填写支付宝账号和姓名");
        }
        // The cash is only taken from the balance here, and the fixed reply follows; no payout to
        // WeChat or Alipay is made or queued, and nothing about the withdrawal is kept besides the
        // bill that store.charge writes.
        store.charge(me, "cash", -cents, "提现", 2);
        return "提现申请已提交";
    }

    private Object setPayPassword(Req r) {
        JSONObject me = r.me();
        String password = r.need("password", "请输入支付密码");
        JSONObject settings = Store.settings(me);
        settings.put("pay_password", password);
        settings.remove("pay_verified");
        return "";
    }

    /** Sends a code to the signed-in user's phone (the phone screen's verification). */
    private Object sendCode(Req r) {
        JSONObject me = r.me();
        String phone = me.getString("phone");
        if (phone == null || phone.isEmpty()) {
            throw new Req.Fail(2005, "请先绑定手机号");
        }
        String code = store.code();
        store.smsCodes.put(phone, code);
        // The code is only printed to standard output and kept in store.smsCodes, where verifyCode
        // looks it up by phone; unlike a real service, no text message is sent, so a test reads
        // the code from the log or from the store.
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return "";
    }

    private Object verifyCode(Req r) {
        JSONObject me = r.me();
        String phone = r.has("phone") ? r.text("phone") : me.getString("phone");
        String code = r.text("code");
        if (code.isEmpty() && r.integer("type") == 8 && r.params.containsKey("phone")) {
            // the change of phone verified by typing the bound number (user/verify-phone-type answers 1); an empty one is wrong too
            String typed = r.text("phone");
            if (!typed.substring(typed.indexOf(' ') + 1).equals(me.getString("phone"))) {
                throw new Req.Fail(1, "手机号不正确");
            }
        } else if (code.isEmpty() || !code.equals(store.smsCodes.get(phone))) {
            throw new Req.Fail(1, "验证码错误");
        }
        store.smsCodes.remove(phone);
        Store.settings(me).put("pay_verified", Store.now());
        return "";
    }

    /** Binds a WeChat for withdrawal (type 0 first, 2 again): it becomes the account's WeChat link, and its name is kept here. */
    private Object bindThird(Req r) {
        routes.account.bindThird(r);
        JSONObject settings = Store.settings(r.me());
        JSONObject bound = settings.getJSONObject("wallet_third");
        if (bound == null) {
            bound = new JSONObject();
            settings.put("wallet_third", bound);
        }
        bound.put(r.text("thirdPartyType"), Jsons.object("openid", r.text("openId"), "nickname", r.text("nickname")));
        return "";
    }

    // ---- addresses

    private JSONObject address(Req r) {
        JSONObject a = store.need("addresses", r.integer("aid"), "地址");
        if (a.getIntValue("uid") != r.me().getIntValue("id")) {
            throw new Req.Fail(404, "地址不存在");
        }
        return a;
    }

    private void makeDefault(JSONObject a) {
        for (JSONObject other : store.find("addresses", x -> x.getIntValue("uid") == a.getIntValue("uid"))) {
            other.put("is_default", other == a ? 1 : 0);
        }
    }

    private Object saveAddress(Req r, JSONObject existing) {
        JSONObject me = r.me();
        String name = r.need("name", "请输入收货人");
        String mobile = r.need("mobile", "请输入手机号");
        String detail = r.need("detail", "请输入详细地址");
        JSONObject a = existing != null ? existing : store.add("addresses", Jsons.object("uid", me.getIntValue("id")));
        a.put("name", name);
        a.put("mobile", mobile);
        a.put("province", r.text("province"));
        a.put("city", r.text("city"));
        a.put("area", r.text("area"));
        a.put("detail", detail);
        if (r.integer("is_default") == 1 || store.find("addresses", x -> x.getIntValue("uid") == me.getIntValue("id")).size() == 1) {
            makeDefault(a);
        }
        return "";
    }

    private Object addresses(Req r) {
        int uid = r.me().getIntValue("id");
        return Jsons.list(store.find("addresses", a -> a.getIntValue("uid") == uid), a -> Jsons.object("aid", a.getIntValue("id"), "name", a.getString("name"),
                "mobile", a.getString("mobile"), "is_default", a.getIntValue("is_default"), "province", a.getString("province"),
                "city", a.getString("city"), "area", a.getString("area"), "detail", a.getString("detail")));
    }

    private Object areas(int parent) {
        List<JSONObject> areas = store.find("areas", a -> a.getIntValue("parent") == parent);
        areas.sort((a, b) -> a.getIntValue("id") - b.getIntValue("id"));
        return Jsons.list(areas, a -> Jsons.object("id", a.getIntValue("id"), "name", a.getString("name")));
    }

    // ---- red packets (target_type / source: 1 thread, 2 Pai, 3 chat, 4 group, 5 again)

    private Object envelopeConfig(Req r) {
        return Jsons.object("share_status", store.site.getJSONObject("init").getIntValue("package_share_status"), "share_num", 100, "share_max", 200, "share_min", 1, "bottom_text", "未领取的红包将于24小时后退回",
                "description_text", "红包金额由发红包的人支付");
    }

    private Object createEnvelope(Req r) {
        JSONObject me = r.me();
        int num = r.integer("num");
        long cents = cents(r.text("amount"));
        if (num <= 0) {
            throw new Req.Fail(1, "请输入红包个数");
        }
        if (cents < num) {
            throw new Req.Fail(1, "单个红包金额不能低于0.01元");
        }
        if (cents > 20000 * 100L) {
            throw new Req.Fail(1, "红包金额过大");
        }
        JSONObject envelope = store.add("envelopes", Jsons.object("uid", me.getIntValue("id"), "type", r.integer("type"), "num", num, "amount", cents,
                "msg", r.has("msg") ? r.text("msg") : "恭喜发财，大吉大利", "target_type", r.integer("target_type"), "target_id", r.integer("target_id"),
                "active", 0, "takes", new JSONArray()));
        return newOrder(me, "envelope", cents, 0, "发红包", envelope.getIntValue("id")).getIntValue("id");
    }

    /** The paid share packet of a thread (1) or Pai post (2), as the post's page reads it: its id and status (1 some left, 2 all taken), or null. */
    JSONObject sharePacket(int type, int id) {
        List<JSONObject> paid = store.find("envelopes", e -> e.getIntValue("target_type") == type && e.getIntValue("target_id") == id && e.getIntValue("active") == 1);
        return paid.isEmpty() ? null : Jsons.object("id", paid.get(0).getIntValue("id"),
                "status", paid.get(0).getJSONArray("takes").size() >= paid.get(0).getIntValue("num") ? 2 : 1);
    }

    /** The share packet's status (0 none). */
    int sharePacketStatus(int type, int id) {
        JSONObject packet = sharePacket(type, id);
        return packet == null ? 0 : packet.getIntValue("status");
    }

    /** A paid packet for a chat (3: the other user's id) or a group (4) arrives there as the payer's message. */
    private void postEnvelope(JSONObject payer, JSONObject envelope) {
        int type = envelope.getIntValue("target_type"), target = envelope.getIntValue("target_id");
        if (type != 3 && type != 4) {
            return;
        }
        JSONObject ext = Jsons.object("from_uid", String.valueOf(payer.getIntValue("id")), "from_nickname", payer.getString("username"), "from_avatar", store.avatar(payer),
                "red_packet", Jsons.object("red_packet_id", envelope.getIntValue("id"), "red_packet_msg", envelope.getString("msg"), "red_packet_status", 1));
        if (type == 3) {
            JSONObject to = store.need("users", target, "用户");
            ext.putAll(Jsons.object("to_uid", String.valueOf(target), "to_nickname", to.getString("username"), "to_avatar", store.avatar(to)));
        } else {
            JSONObject group = store.need("groups", target, "群组");
            ext.putAll(Jsons.object("group_name", group.getString("name"), "group_avatar", routes.chat.cover(group)));
        }
        routes.im.post(payer, type == 3 ? 1 : 2, String.valueOf(target), "[红包]" + envelope.getString("msg"), ext);
    }

    private long share(JSONObject envelope) {
        JSONArray takes = envelope.getJSONArray("takes");
        long left = envelope.getLongValue("amount");
        for (Object t : takes) {
            left -= ((JSONObject) t).getLongValue("amount");
        }
        int remaining = envelope.getIntValue("num") - takes.size();
        if (remaining <= 1 || envelope.getIntValue("type") == 0) {
            return remaining <= 1 ? left : envelope.getLongValue("amount") / envelope.getIntValue("num");
        }
        long max = left - (remaining - 1);
        return 1 + (long) (store.random.nextDouble() * Math.max(0, Math.min(max, 2 * left / remaining) - 1));
    }

    /** Takes a share of a red packet into the taker's cash. */
    private Object receive(Req r) {
        JSONObject me = r.me();
        JSONObject envelope = store.need("envelopes", r.integer("id"), "红包");
        JSONArray takes = envelope.getJSONArray("takes");
        int uid = me.getIntValue("id");
        JSONObject js = Jsons.object("pid", envelope.getIntValue("id"), "text", envelope.getString("msg"), "username", store.name(envelope.getIntValue("uid")),
                "avatar", store.avatar(store.user(envelope.getIntValue("uid"))), "uid", envelope.getIntValue("uid"), "need_read", 0, "read_time_max", 0);
        if (envelope.getIntValue("active") == 0) {
            return Jsons.object("status", 3, "msg", "红包尚未支付", "js_data", js);
        }
        int target = envelope.getIntValue("target_id");
        JSONObject group = envelope.getIntValue("target_type") == 4 ? store.get("groups", target) : null;
        if (envelope.getIntValue("target_type") == 3 && uid != target
                || envelope.getIntValue("target_type") == 4 && !Store.holds(group, "members", uid)) {
            throw new Req.Fail(1, "这个红包不是发给你的");
        }
        for (Object t : takes) {
            if (((JSONObject) t).getIntValue("uid") == uid) {
                js.put("amt", Store.yuan(((JSONObject) t).getLongValue("amount")));
                return Jsons.object("status", 2, "msg", "你已领取过该红包", "js_data", js);
            }
        }
        if (takes.size() >= envelope.getIntValue("num")) {
            return Jsons.object("status", 3, "msg", "红包已被抢完", "js_data", js);
        }
        long amount = share(envelope);
        takes.add(Jsons.object("uid", uid, "amount", amount, "time", Store.now()));
        store.charge(me, "cash", amount, "领取红包", 2);
        js.put("amt", Store.yuan(amount));
        return Jsons.object("status", 1, "msg", "领取成功", "js_data", js);
    }

    private Object envelopeDetail(Req r) {
        JSONObject envelope = store.need("envelopes", r.integer("pid"), "红包");
        int uid = r.uid();
        JSONArray takes = envelope.getJSONArray("takes");
        long best = 0;
        for (Object t : takes) {
            best = Math.max(best, ((JSONObject) t).getLongValue("amount"));
        }
        final long lucky = best;
        String mine = "";
        for (Object t : takes) {
            if (((JSONObject) t).getIntValue("uid") == uid) {
                mine = Store.yuan(((JSONObject) t).getLongValue("amount"));
            }
        }
        JSONObject sender = store.user(envelope.getIntValue("uid"));
        return Jsons.object("user_id", envelope.getIntValue("uid"), "username", sender.getString("username"), "avatar", store.avatar(sender),
                "msg", envelope.getString("msg"), "type", envelope.getIntValue("type"), "source", envelope.getIntValue("target_type"),
                "sourceid", envelope.getIntValue("target_id"), "amt", mine, "status", takes.size() >= envelope.getIntValue("num") ? 0 : 1,
                "expire", false, "needRead", false, "read_amt", mine.isEmpty() ? "0.00" : mine, "need_read", "0", "read_time_max", "0",
                "user_list", Jsons.list(Store.page(new ArrayList<>(takes), r.page(), 20), t -> {
                    JSONObject take = (JSONObject) t;
                    return Jsons.object("itemType", 1, "type", 1, "user_id", take.getIntValue("uid"), "nickname", store.name(take.getIntValue("uid")),
                            "avatar", store.avatar(store.user(take.getIntValue("uid"))), "time", Store.date(take.getIntValue("time"), "MM-dd HH:mm"),
                            "amt", Store.yuan(take.getLongValue("amount")), "lucky", envelope.getIntValue("type") == 1 && take.getLongValue("amount") == lucky ? 1 : 0);
                }));
    }

    /** type 1: the packets I took, else the ones I sent. */
    private Object envelopeRecord(Req r) {
        int uid = r.me().getIntValue("id");
        long sum = 0;
        JSONArray list = new JSONArray();
        if (r.integer("type") != 1) {
            for (JSONObject e : store.find("envelopes", e -> e.getIntValue("uid") == uid && e.getIntValue("active") == 1)) {
                sum += e.getLongValue("amount");
                list.add(Jsons.object("title", e.getString("msg"), "time", Store.date(e.getIntValue("time"), "MM-dd HH:mm"), "read_amt", Store.yuan(e.getLongValue("amount")),
                        "state", e.getJSONArray("takes").size() + "/" + e.getIntValue("num"), "type", e.getIntValue("type"),
                        "direct", Routes.direct("packetdetail?pid=" + e.getIntValue("id"))));
            }
        } else {
            for (JSONObject e : store.find("envelopes", e -> true)) {
                for (Object t : e.getJSONArray("takes")) {
                    JSONObject take = (JSONObject) t;
                    if (take.getIntValue("uid") == uid) {
                        sum += take.getLongValue("amount");
                        list.add(Jsons.object("title", store.name(e.getIntValue("uid")) + "的红包", "time", Store.date(take.getIntValue("time"), "MM-dd HH:mm"),
                                "read_amt", Store.yuan(take.getLongValue("amount")), "state", "已领取", "type", e.getIntValue("type"),
                                "direct", Routes.direct("packetdetail?pid=" + e.getIntValue("id"))));
                    }
                }
            }
        }
        return Jsons.object("list", Store.page(list, r.page(), 20), "sum", Store.yuan(sum), "num", String.valueOf(list.size()));
    }

    /** The packets a user won (the site's activity prizes, seeded as user_envelopes). */
    private Object userEnvelopes(Req r) {
        int uid = r.me().getIntValue("id");
        return Jsons.list(Store.page(store.find("user_envelopes", e -> e.getIntValue("uid") == uid), r.page(), 20), this::userEnvelope);
    }

    /**
     * The packet's state as the app's lists show it: 1 still to open; once opened (the row's own
     * status 1), 3 for cash that reached the balance, 4 for a prize to pick up (prize 1) and 5 once
     * it is redeemed, 2 for nothing won.
     */
    private static int shownStatus(JSONObject e) {
        return e.getIntValue("status") == 0 ? 1 : e.getLongValue("cash") > 0 ? 3
                : e.getIntValue("prize") == 1 ? (e.getIntValue("redeemed") > 0 ? 5 : 4) : 2;
    }

    /** A prize's redeem code (its merchant gives it at the pickup), "" when a confirmation is enough. */
    private static String redeemCode(JSONObject e) {
        return e.getString("code") == null ? "" : e.getString("code");
    }

    private JSONObject userEnvelope(JSONObject e) {
        // the envelope is what the open dialog shows: its cover, and the coin to tap while unopened (0)
        JSONObject envelope = Jsons.object("cover", StubServer.HOST + "static/cover_envelope.png", "notice", e.getString("reward"),
                "status", e.getIntValue("status"), "cover_theme", 0, "packetName", e.getString("name"),
                "user_envelope_id", e.getIntValue("id"), "packetId", 0, "source", e.getString("source"), "scheme", "");
        return Jsons.object("user_envelope_id", e.getIntValue("id"), "status", shownStatus(e), "envelope", envelope, "item_id", e.getIntValue("item_id"),
                "name", e.getString("name"), "source", e.getString("source"), "get_time", Store.date(e.getIntValue("time"), "yyyy-MM-dd"),
                "open_time", e.getIntValue("opened") == 0 ? "" : Store.date(e.getIntValue("opened"), "yyyy-MM-dd"), "reward", e.getString("reward"),
                "active_time", e.containsKey("active_days") ? Store.date(e.getIntValue("time") + e.getIntValue("active_days") * 86400L, "yyyy-MM-dd") : "",
                "real_code", redeemCode(e).isEmpty() ? 0 : 1, "real_linkman", e.getString("real_linkman"), "real_tel", e.getString("real_tel"),
                "real_address", e.getString("real_address"));
    }

    /** Opens a won packet: a cash prize goes to the wallet. */
    private Object openUserEnvelope(Req r) {
        JSONObject me = r.me();
        JSONObject e = store.need("user_envelopes", r.has("user_envelope_id") ? r.integer("user_envelope_id") : r.integer("packet_id"), "红包");
        if (e.getIntValue("uid") != me.getIntValue("id")) {
            throw new Req.Fail(404, "红包不存在");
        }
        if (e.getIntValue("status") == 0) {
            e.put("status", 1);
            e.put("opened", Store.now());
            if (e.getLongValue("cash") > 0) {
                store.charge(me, "cash", e.getLongValue("cash"), "红包奖励", 2);
            }
        }
        // the award as the detail shows it: the amount, then its unit
        boolean cash = e.getLongValue("cash") > 0;
        return Jsons.object("status", shownStatus(e), "award_name", cash ? Store.yuan(e.getLongValue("cash")) : e.getString("reward"),
                "award_name_unit", cash ? "元" : "", "award_desc", e.getString("name"),
                "packetName", e.getString("name"), "user_envelope_id", e.getIntValue("id"), "user_envelope", userEnvelope(e),
                "cover", StubServer.HOST + "static/cover_envelope.png", "story_items", new JSONArray(), "custom_cover", 0, "story_type", 0);
    }

    /** Redeems an opened prize with its code (or, for one without a code, the confirmation's empty one). */
    private Object checkEnvelopeCode(Req r) {
        JSONObject e = store.need("user_envelopes", r.integer("id"), "红包");
        if (e.getIntValue("uid") != r.me().getIntValue("id") || shownStatus(e) != 4) {
            throw new Req.Fail(1, "该红包没有待兑换的奖品");
        }
        if (!r.text("code").equals(redeemCode(e))) {
            throw new Req.Fail(1, "核销码错误");
        }
        e.put("redeemed", Store.now());
        return "";
    }

    // ---- gifts

    /** Sends gifts: their gold goes from the sender, half of it to the receiver's gift income. */
    private Object sendGift(Req r) {
        JSONObject me = r.me();
        JSONObject gift = store.need("gifts", r.integer("gift_id"), "礼物");
        // a live's gift goes to its streamer (the app sends a fixed to_uid there)
        JSONObject to = r.integer("type") == GIFT_LIVE ? store.user(store.need("lives", r.integer("target_id"), "直播").getIntValue("uid"))
                : store.need("users", r.integer("to_uid"), "用户");
        if (to == me) {
            throw new Req.Fail(1, "不能给自己送礼物");
        }
        int num = Math.max(1, r.integer("num"));
        long cost = (long) gift.getIntValue("gold") * num;
        store.charge(me, "gold", -cost, "赠送" + gift.getString("name"), 1);
        JSONObject log = store.add("gift_logs", Jsons.object("uid", me.getIntValue("id"), "to_uid", to.getIntValue("id"), "gift_id", gift.getIntValue("id"),
                "num", num, "gold", cost, "popularity", gift.getIntValue("popularity") * num, "type", r.integer("type"), "target_id", r.integer("target_id")));
        to.put("gift_gold", to.getLongValue("gift_gold") + cost / 2);
        if (r.integer("type") == GIFT_LIVE) {
            routes.others.liveGift(r.integer("target_id"), me, gift, num);
        } else if (r.integer("type") == GIFT_USER) {
            // a gift to a person shows in the chat with them as a gift card (type 1: the receiver may give one back)
            JSONObject card = Jsons.object("icon", StubServer.HOST + "static/gift_" + gift.getIntValue("id") + ".png", "title", gift.getString("name") + "×" + num,
                    "desc", "人气+" + log.getIntValue("popularity"), "right", cost + store.site.getString("gold_name"), "bottom", "", "url", "", "type", 1);
            routes.im.post(me, 1, String.valueOf(to.getIntValue("id")), "[礼物]" + gift.getString("name"), Jsons.object("from_uid", String.valueOf(me.getIntValue("id")),
                    "from_nickname", me.getString("username"), "from_avatar", store.avatar(me), "to_uid", String.valueOf(to.getIntValue("id")),
                    "to_nickname", to.getString("username"), "to_avatar", store.avatar(to), "card", card));
        }
        return log.getIntValue("id");
    }

    int popularity(int uid) {
        int sum = 0;
        for (JSONObject log : store.find("gift_logs", g -> g.getIntValue("to_uid") == uid)) {
            sum += log.getIntValue("popularity");
        }
        return sum;
    }

    private JSONObject record(JSONObject log, boolean sent) {
        JSONObject gift = store.get("gifts", log.getIntValue("gift_id"));
        int other = sent ? log.getIntValue("to_uid") : log.getIntValue("uid");
        return Jsons.object("user_id", other, "user_name", store.name(other), "avatar", store.avatar(store.user(other)), "type", log.getIntValue("type"),
                "target_id", log.getIntValue("target_id"), "gift_info", gift.getString("name") + "×" + log.getIntValue("num"),
                "type_name", sent ? "送出" : "收到", "cost", log.getLongValue("gold") + store.site.getString("gold_name"), "is_vip", 0,
                "time", Store.date(log.getIntValue("time"), "MM-dd HH:mm"));
    }

    private JSONArray giftTotals(List<JSONObject> logs) {
        Map<Integer, Integer> count = new LinkedHashMap<>();
        for (JSONObject log : logs) {
            count.merge(log.getIntValue("gift_id"), log.getIntValue("num"), Integer::sum);
        }
        JSONArray out = new JSONArray();
        count.forEach((id, n) -> out.add(Jsons.object("num", n, "cover", StubServer.HOST + "static/gift_" + id + ".png", "name", store.get("gifts", id).getString("name"))));
        return out;
    }

    /** The gifts a thread (type 1), Pai post (2), user (4) or live (6) got, and who gave most. */
    private Object giftList(Req r) {
        int type = r.integer("type"), id = r.integer("id");
        List<JSONObject> logs = store.find("gift_logs", g -> type == GIFT_USER ? g.getIntValue("to_uid") == id : g.getIntValue("type") == type && g.getIntValue("target_id") == id);
        Map<Integer, Long> byGiver = new LinkedHashMap<>();
        for (JSONObject log : logs) {
            byGiver.merge(log.getIntValue("uid"), log.getLongValue("gold"), Long::sum);
        }
        List<Map.Entry<Integer, Long>> ranked = new ArrayList<>(byGiver.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray rank = new JSONArray();
        int place = 1;
        JSONObject mine = null;
        for (Map.Entry<Integer, Long> e : ranked) {
            JSONObject row = Jsons.object("sender_id", e.getKey(), "sender_name", store.name(e.getKey()), "avatar", store.avatar(store.user(e.getKey())),
                    "gold_cost", String.valueOf(e.getValue()), "cash_cost", "0", "hot", String.valueOf(e.getValue()), "rank", String.valueOf(place++), "is_vip", 0);
            rank.add(row);
            if (e.getKey() == r.uid()) {
                mine = row;
            }
        }
        return Jsons.object("items", giftTotals(logs), "rank", Store.page(rank, r.page(), 20), "user_send", mine);
    }

    private Object giftsReceived(Req r) {
        JSONObject me = r.me();
        int uid = me.getIntValue("id");
        List<JSONObject> logs = store.find("gift_logs", g -> g.getIntValue("to_uid") == uid);
        return Jsons.object("gifts_num", String.valueOf(logs.stream().mapToInt(g -> g.getIntValue("num")).sum()), "gold", String.valueOf(me.getLongValue("gift_gold")),
                "cash", Store.yuan(me.getLongValue("gift_gold") * cents(store.site.getString("gold_price"))), "cash_convert", 1, "gold_convert", 1, "pay_enable", 1,
                "log", Jsons.list(Store.page(logs, r.page(), 20), g -> record(g, false)));
    }

    private Object giftsSent(Req r) {
        int uid = r.me().getIntValue("id");
        List<JSONObject> logs = store.find("gift_logs", g -> g.getIntValue("uid") == uid);
        return Jsons.object("items", giftTotals(logs), "log", Jsons.list(Store.page(logs, r.page(), 20), g -> record(g, true)));
    }

    private Object convertIndex(Req r) {
        JSONObject me = r.me();
        long gold = me.getLongValue("gift_gold");
        return Jsons.object("gold", Jsons.object("is_open", 1, "num", String.valueOf(gold), "text", "可兑换" + store.site.getString("gold_name")),
                "cash", Jsons.object("is_open", 1, "num", Store.yuan(gold * cents(store.site.getString("gold_price"))), "text", "可兑换现金"));
    }

    /** Turns the whole gift income (gold) into gold (type 0) or into cash at the gold price (type 1). */
    private Object convert(Req r) {
        JSONObject me = r.me();
        long gold = me.getLongValue("gift_gold");
        if (gold <= 0) {
            throw new Req.Fail(1, "可兑换数量不足");
        }
        me.put("gift_gold", 0);
        boolean cash = r.integer("type") == 1;
        long amount = cash ? gold * cents(store.site.getString("gold_price")) : gold;
        store.charge(me, cash ? "cash" : "gold", amount, "礼物兑换", 2);
        store.add("conversions", Jsons.object("uid", me.getIntValue("id"), "type", cash ? 1 : 0, "amount", amount));
        return Jsons.object("title", "兑换成功", "msg", "已兑换" + (cash ? Store.yuan(amount) + "元到余额" : amount + store.site.getString("gold_name")));
    }

    /** The conversions of one type (0 gold, 1 cash), newest first, and their total. */
    private Object convertList(Req r) {
        int uid = r.me().getIntValue("id");
        boolean cash = r.integer("type") == 1;
        List<JSONObject> rows = store.find("conversions", c -> c.getIntValue("uid") == uid && c.getIntValue("type") == (cash ? 1 : 0));
        long total = rows.stream().mapToLong(c -> c.getLongValue("amount")).sum();
        return Jsons.object("total", cash ? Store.yuan(total) : String.valueOf(total), "list", Jsons.list(Store.page(rows, r.page(), 20),
                c -> Jsons.object("num", cash ? Store.yuan(c.getLongValue("amount")) : String.valueOf(c.getLongValue("amount")),
                        "time", Store.date(c.getIntValue("time"), "yyyy-MM-dd HH:mm"))));
    }

    // ---- rewards (tips on a post)

    /** rewardtype 1 gold, 2 cash: moves the amount from the giver to the author. */
    private Object reward(Req r) {
        JSONObject me = r.me();
        JSONObject to = store.need("users", r.integer("touid"), "用户");
        if (to == me) {
            throw new Req.Fail(1, "不能打赏自己");
        }
        boolean gold = r.integer("rewardtype") == 1;
        long amount = gold ? Math.round(r.decimal("gold")) : Math.round(r.decimal("gold") * 100);
        if (amount <= 0) {
            throw new Req.Fail(1, "请选择打赏金额");
        }
        JSONObject reward = Jsons.object("uid", me.getIntValue("id"), "to_uid", to.getIntValue("id"), "asset", gold ? "gold" : "cash", "amount", amount,
                "target_type", r.integer("targettype"), "target_id", r.integer("targetid"), "link", r.text("targetlink"), "desc", r.text("desc"));
        if (!gold) {
            // A cash reward is an order the app then pays (its pay screen gets the order id); it counts once paid.
            JSONObject o = newOrder(me, "reward", amount, 0, "打赏" + to.getString("username"), to.getIntValue("id"));
            o.put("reward", reward);
            return Jsons.object("gold", 0, "cash", o.getIntValue("id"));
        }
        store.charge(me, "gold", -amount, "打赏" + to.getString("username"), 1);
        store.charge(to, "gold", amount, "收到打赏", 1);
        store.add("rewards", reward);
        return Jsons.object("gold", amount, "cash", 0);
    }

    private Object rewardInfo(Req r) {
        JSONObject u = store.need("users", r.integer("uid"), "用户");
        String title = Store.settings(u).getString("reward_title");
        JSONObject user = Jsons.object("username", u.getString("username"), "avatar", store.avatar(u), "default_desc", title == null ? "感谢你的支持" : title,
                "default_placeholder_desc", "说点什么吧");
        // the preset amounts of each kind of tip, one for each of the tip screen's five tiles (a kind that is closed has none: null)
        return Jsons.object("user", user, "reward", Jsons.object("gold", Jsons.array("1", "5", "10", "50", "100"), "cash", Jsons.array("1", "2", "5", "10", "20"),
                "beg_text", title == null ? "" : title, "default_text", "感谢你的支持"));
    }

    /** Who rewarded a post most (type 1 thread, 2 Pai). */
    private Object rewardRank(Req r) {
        int type = r.integer("type"), id = r.integer("id");
        Map<Integer, Long> byGiver = new LinkedHashMap<>();
        for (JSONObject w : store.find("rewards", w -> w.getIntValue("target_type") == type && w.getIntValue("target_id") == id)) {
            byGiver.merge(w.getIntValue("uid"), "cash".equals(w.getString("asset")) ? w.getLongValue("amount") : w.getLongValue("amount") * 10, Long::sum);
        }
        List<Map.Entry<Integer, Long>> ranked = new ArrayList<>(byGiver.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        int floor = 1;
        for (Map.Entry<Integer, Long> e : Store.page(ranked, r.page(), 20)) {
            list.add(Jsons.object("user", routes.account.commonUser(e.getKey(), r.uid()), "amount", Store.yuan(e.getValue()), "floor", String.valueOf(floor++)));
        }
        return Jsons.object("list", list);
    }
}
