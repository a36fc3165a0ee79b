// Stand-in for the app's backend (a working replacement): the path table and the state behind it
// (users, addresses, skills, certificates, orders, payments, messages, wallet, VIP, sign-in, black list).
package stubserver;

import static stubserver.StubServer.GSON;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Routes {
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    interface H { Object run(Req r); }

    final class Req {
        final Map<String, String> p;
        JsonObject u;
        Req(Map<String, String> p) { this.p = p; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
        int i(String k) { return (int) d(k); }
        JsonObject u() { if (u == null) throw new Fail(-1, "登录已失效，请重新登录"); return u; }
        int uid() { return gi(u(), "id"); }
        JsonObject order() { return find("order", i(p.containsKey("orderId") ? "orderId" : "id")); }
    }

    final JsonObject seed;
    final Map<String, String> sms = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, String[]> identities = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, H> routes = new HashMap<>();
    private final Random rnd = new Random();
    private int seq = 1000;
    long later;
    /** Paths whose next request fails (StubServer.failNext). */
    final Set<String> failing = new HashSet<>();

    Routes(JsonObject seed) {
        this.seed = seed;
        build();
    }

    JsonObject call(String path, Map<String, String> p) {
        Req r = new Req(p);
        if (p.containsKey("token")) r.u = byId("users", tokens.get(p.get("token")));
        if (r.u == null && path.startsWith("Login/public/")) r.u = byId("users", p.getOrDefault("userId", p.get("id")));
        t("order").forEach(this::expire);
        H h = routes.get(path);
        if (h == null && path.startsWith("Index/getConfig/")) h = x -> cfg(path.substring(16), null);
        JsonObject out = new JsonObject();
        try {
            if (h == null) throw new Fail(404, "接口不存在: " + path);
            if (failing.remove(path)) throw new Fail(1, "服务繁忙, 请稍后重试");
            Object d = h.run(r);
            out.addProperty("code", 0);
            out.addProperty("msg", "操作成功");
            out.add("data", d == null ? new JsonObject() : GSON.toJsonTree(d));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
            out.add("data", JsonNull.INSTANCE);
        }
        return out;
    }

    /** The web pages the app opens under Url.baseH5Url (point it at baseUrl + "h5/"): agreements from the seed, others titled. */
    String h5(String name, Map<String, String> p) {
        JsonObject art = seed.getAsJsonObject("articles");
        String body = name.equals("about.html") && art.has(p.getOrDefault("type", "")) ? gs(art, p.get("type")) : "<h1>" + name.replace(".html", "") + "</h1>";
        JsonObject n = name.equals("message.html") ? notice(byId("users", p.get("id")), p.getOrDefault("noticeId", "")) : null;
        if (n != null) body = "<h3>" + gs(n, "notice_title") + "</h3><p>" + gs(n, "create_time") + "</p>" + gs(n, "notice_content");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    // ---------- state helpers ----------
    List<JsonObject> t(String n) { return tables.computeIfAbsent(n, k -> new ArrayList<>()); }

    JsonObject find(String t, int id) {
        for (JsonObject o : t(t)) if (gi(o, "id") == id) return o;
        throw new Fail(1, "记录不存在");
    }

    private JsonObject byId(String t, String id) {
        if (id == null) return null;
        for (JsonObject o : t(t)) if (gs(o, "id").equals(id)) return o;
        return null;
    }

    private JsonObject first(String t, Predicate<JsonObject> f) {
        return t(t).stream().filter(f).findFirst().orElse(null);
    }

    private List<JsonObject> mine(String t, Req r) { return where(t, o -> gi(o, "user_id") == r.uid()); }

    private List<JsonObject> where(String t, Predicate<JsonObject> f) { return t(t).stream().filter(f).collect(Collectors.toList()); }

    private JsonObject add(String t, String tpl, Object... kv) {
        JsonObject o = tpl == null ? new JsonObject() : seed.getAsJsonObject("tpl").getAsJsonObject(tpl).deepCopy();
        o.addProperty("id", ++seq);
        o.addProperty("create_time", now());
        t(t).add(put(o, kv));
        return o;
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    /** Copies request params into o: "name" or "param>field". */
    private static JsonObject from(Req r, JsonObject o, String... keys) {
        for (String k : keys) {
            String[] a = k.split(">");
            if (r.p.containsKey(a[0])) o.addProperty(a.length > 1 ? a[1] : a[0], r.s(a[0]));
        }
        return o;
    }

    static int gi(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble(); } catch (RuntimeException x) { return 0; }
    }

    static double gd(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); } catch (RuntimeException x) { return 0; }
    }

    static String gs(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<JsonObject> page(List<JsonObject> l, Req r) {
        if (!r.p.containsKey("p")) return l;
        int from = (Math.max(1, r.i("p")) - 1) * 10;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + 10));
    }

    /** The server's clock: the time now, run on by a test's StubServer.later (time passing for start times and lateness). */
    LocalDateTime clock() { return LocalDateTime.now().plusMinutes(later); }

    String now() { return clock().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    /** A time as the app sends it ("yyyy-MM-dd HH:mm" or with seconds); null when empty. */
    private static LocalDateTime at(String s) {
        return s.isEmpty() ? null : LocalDateTime.parse((s.length() == 16 ? s + ":00" : s).replace(' ', 'T'));
    }

    private static String money(double v) { return String.format("%.2f", v); }

    String cfg(String k, String def) {
        JsonElement e = seed.getAsJsonObject("config").get(k);
        if (e == null && def == null) throw new Fail(1, "配置不存在: " + k);
        return e == null ? def : e.getAsString();
    }

    private double cfgD(String k) { return Double.parseDouble(cfg(k, "0")); }

    private JsonArray arr(String k) { return seed.getAsJsonArray(k); }

    private JsonObject product(int id) {
        for (JsonElement e : arr("products")) if (gi(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new Fail(1, "服务不存在");
    }

    private JsonObject module(int id) {
        for (JsonElement e : arr("modules")) if (gi(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new Fail(1, "表单模块不存在");
    }

    /** The product, when it has prices in the place (an address naming one of its cities); else the code the calling screen reads. */
    private JsonObject priced(int id, String address, int code) {
        JsonObject p = product(id);
        for (JsonElement c : p.getAsJsonArray("cities")) if (address.contains(c.getAsString())) return p;
        throw new Fail(code, "该地区暂无此服务的价格");
    }

    /** Unit price in the place: the fee of the chosen billing option (the lowest fee before one is chosen) plus the service place's surcharge. */
    private double unitPrice(Req r) {
        JsonObject p = priced(r.i("productId"), r.s("address"), 400);
        double price = Double.MAX_VALUE;
        for (JsonElement e : p.getAsJsonArray("fees"))
            if (r.s("charge").isEmpty() || gs(e.getAsJsonObject(), "charge_id").equals(r.s("charge"))) price = Math.min(price, gd(e.getAsJsonObject(), "price"));
        if (price == Double.MAX_VALUE) throw new Fail(1, "该服务没有此计费方式");
        for (JsonElement m : p.getAsJsonArray("modules"))
            if (gs(module(m.getAsInt()), "module_name").equals("服务场所"))
                for (JsonElement o : module(m.getAsInt()).getAsJsonArray("options")) if (gs(o.getAsJsonObject(), "title").equals(r.s("place"))) price += gd(o.getAsJsonObject(), "money");
        return price;
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw new Fail(1, "验证码错误");
        sms.remove(mobile);
    }

    private String login(JsonObject u) {
        String tok = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tok, gs(u, "id"));
        u.addProperty("token", tok);
        return tok;
    }

    /** Health state: 0 none, 1 pending, 2 passed, 3 failed, 4 expired. */
    private int health(int uid) {
        JsonObject h = first("health", o -> gi(o, "user_id") == uid);
        if (h == null) return 0;
        int st = gi(h, "status");
        return st == 2 && gs(h, "end_time").compareTo(LocalDate.now().toString()) < 0 ? 4 : st;
    }

    private JsonObject userOut(JsonObject u) {
        int uid = gi(u, "id");
        JsonObject o = u.deepCopy();
        for (String k : new String[]{"password", "sw", "pushToken", "bail", "parent_id"}) o.remove(k);
        JsonObject area = defaultArea(uid);
        return put(o, "serviceAddress", area == null ? "" : gs(area, "province") + gs(area, "city") + gs(area, "county") + gs(area, "street"),
                "isHealth", health(uid), "skillCount", where("skill", s -> gi(s, "user_id") == uid).size(),
                "skillPictureCount", where("cert", s -> gi(s, "user_id") == uid && gi(s, "status") == 2).size(),
                "unfinishedOrder", String.valueOf(where("order", x -> (gi(x, "user_id") == uid || gi(x, "service_id") == uid)
                        && gi(x, "status") >= 1 && gi(x, "status") <= 4 && gi(x, "employer_comment") == 0).size()));
    }

    /** The user's default service area (is_default 2, as the app reads it), or null. */
    private JsonObject defaultArea(int uid) {
        return first("address", a -> gi(a, "user_id") == uid && gi(a, "is_default") == 2);
    }

    /**
     * Changes a balance (integral, cash_money, bounty_money) and writes its log row: the amount unsigned, as the lists add "+"/"-" by
     * insert_type (1 income, 2 expense); a caller may set the row's status (the source the lists filter by). The row carries the number
     * of what made it: the order's sn, or without one (a withdrawal, an exchange, a sign-in) its own number.
     */
    private JsonObject wallet(JsonObject u, String field, double delta, String logTable, String content, String sn) {
        if (field.equals("integral")) u.addProperty(field, gi(u, field) + (int) delta);
        else u.addProperty(field, money(gd(u, field) + delta));
        JsonObject row = add(logTable, null, "user_id", gi(u, "id"), "content", content, "money", money(Math.abs(delta)), "integral", (int) Math.abs(delta), "type", delta >= 0 ? 1 : 2,
                "insert_type", delta >= 0 ? 1 : 2, "status", 0, "order_sn", sn, "intro", content, "order_no", sn);
        String no = sn.isEmpty() ? "L" + System.currentTimeMillis() + gi(row, "id") : sn;
        return put(row, "neworder_sn", no, "trade_no", no);
    }

    /**
     * An order message, filed under the tab User/getUserOrderMessagesList's status selects (1 新订单消息, 2 互动消息);
     * its type is "2" on an exclusive order (the app's 专属 flag), else "1".
     */
    private void msg(int uid, JsonObject order, String content, String status) {
        add("msg", null, "user_id", uid, "content", content, "is_read", 1, "level_id", 0, "status", Integer.parseInt(status),
                "type", gi(order, "exclusive_id") > 0 ? "2" : "1", "order_id", gi(order, "id"), "order_sn", gs(order, "order_sn"), "product_id", gi(order, "product_id"));
    }

    /** A message as the app opens it: service "2" for the employer's side; is_service/is_service_me when the order is taken, by this user. */
    private JsonObject msgOut(JsonObject m) {
        JsonObject o = byId("order", gs(m, "order_id"));
        int uid = gi(m, "user_id"), sid = o == null ? 0 : gi(o, "service_id");
        return put(m.deepCopy(), "service", o != null && gi(o, "user_id") == uid ? "2" : "1", "is_service", sid > 0 ? "1" : "0", "is_service_me", sid == uid ? "1" : "0");
    }

    /** New-order messages for the servicers who may take a newly open order: its exclusive servicer, or every servicer with its skill. */
    private void newOrderMessages(JsonObject o) {
        int emp = gi(o, "user_id"), ex = gi(o, "exclusive_id");
        for (JsonObject u : where("users", x -> ex > 0 ? gi(x, "id") == ex : gi(x, "servant") == 2 && gi(x, "id") != emp && skill(gi(x, "id"), gi(o, "product_id")) != null
                && first("black", b -> gi(b, "user_id") == emp && gi(b, "blocked_id") == gi(x, "id")) == null))
            msg(gi(u, "id"), o, ex > 0 ? "您收到一个专属订单，请及时处理" : "有新的" + gs(o, "title") + "订单，快去接单吧", "1");
    }

    /** Member messages: type 1 a new level, 2 a renewal, 3 the reminder to renew once a paid level is within vip_remind_days of its end (one per end date). */
    private void vipMsg(JsonObject u, String type, String content) {
        add("vipmsg", null, "user_id", gi(u, "id"), "content", content, "is_read", 1, "level_id", gi(u, "level"), "type", type, "end", gs(u, "expiration_time"));
    }

    private void remind(JsonObject u) {
        String end = gs(u, "expiration_time");
        if (gi(u, "level") < 3 || end.isEmpty() || LocalDate.now().plusDays(Integer.parseInt(cfg("vip_remind_days", "7"))).toString().compareTo(end) < 0
                || first("vipmsg", m -> gi(m, "user_id") == gi(u, "id") && gs(m, "type").equals("3") && gs(m, "end").equals(end)) != null) return;
        vipMsg(u, "3", "您的" + gs(level(gi(u, "level")), "level_name") + "有效期至" + end + "，请及时续费");
    }

    /**
     * An order message for a user and, for a push type (one the order screens' `when` branches handle; 0 none), a push on the order,
     * served by Product/orderPushInfo (the oldest of the order's status first) until Product/editUserOrderPush marks it handled. kv overrides map fields.
     */
    private void push(JsonObject o, int toUser, int type, String text, Object... kv) {
        if (toUser <= 0 || text.isEmpty()) return;
        msg(toUser, o, text, "2");
        if (type == 0) return;
        JsonObject map = put(obj("content", text, "orderId", gs(o, "id"), "orderSn", gs(o, "order_sn"), "productTitle", gs(o, "title"), "title", text,
                "reason", gs(o, "reason"), "cancelStatus", gs(o, "cancel_status"), "actualMoney", money(gd(o, "actual_money")), "penalty", gs(o, "penalty"),
                "damage_money", money(damage(o)), "faceCount", faceCount(o), "service_mobile", cfg("service_mobile", "")), kv);
        o.getAsJsonArray("pushes").add(obj("id", ++seq, "user_id", toUser, "order_id", gi(o, "id"), "content", text, "push_type", type, "type", type,
                "status", gi(o, "status"), "is_ball", 0, "is_dispose", 1, "create_time", now(),
                "contentData", List.of(obj("text", text, "title", text, "map", map))));
    }

    // ---------- payments ----------
    private JsonObject payable(int id) {
        JsonObject o = byId("order", String.valueOf(id));
        if (o != null && gi(o, "status") == 1) return o;
        JsonObject p = byId("pay", String.valueOf(id));
        if (p == null) throw new Fail(1, "订单不存在");
        if (gi(p, "status") == 1) throw new Fail(1, "订单已支付");
        return p;
    }

    /** A payment provider's notice for a service order or a pay record. */
    void paid(int id) {
        JsonObject o = payable(id);
        if (!o.has("kind")) {
            put(o, "status", 2, "paid", 1);
            msg(gi(o, "user_id"), o, "订单发布成功，等待服务者接单", "1");
            newOrderMessages(o);
            return;
        }
        o.addProperty("status", 1);
        o.addProperty("pay_time", now());
        JsonObject u = byId("users", gs(o, "user_id"));
        switch (gs(o, "kind")) {
            case "level":
                // gold is bought by the month, the others by the year; a renewal runs on from the current end
                JsonObject lv = level(gi(o, "level_id"));
                boolean renew = gi(u, "level") == gi(lv, "id") && gs(u, "expiration_time").compareTo(LocalDate.now().toString()) > 0;
                LocalDate from = renew ? LocalDate.parse(gs(u, "expiration_time").substring(0, 10)) : LocalDate.now();
                int n = Math.max(1, gi(o, "duration"));
                put(u, "level", gi(lv, "id"), "expiration_time", (gi(lv, "id") == 3 ? from.plusMonths(n) : from.plusYears(n)).toString());
                if (!renew) u.addProperty("levelTime", now());
                vipMsg(u, renew ? "2" : "1", (renew ? "您的" + gs(lv, "level_name") + "已续费" : "您已成为" + gs(lv, "level_name")) + "，有效期至" + gs(u, "expiration_time"));
                break;
            case "bond":
                JsonObject ord = find("order", gi(o, "order_id"));
                // the order went to another servicer (or ended) while this one paid: the bond is not taken, it goes back the way it came
                if (gi(ord, "status") != 2) {
                    put(o, "refund", 1, "refund_time", now());
                    break;
                }
                put(ord, "status", 3, "service_id", gi(u, "id"), "service_order_time", now(), "is_pay_bond", 1);
                add("bail", null, "user_id", gi(u, "id"), "money", money(gd(o, "money")), "trade_no", gs(o, "trade_no"), "type", 1, "pay_type", gi(o, "pay_type"),
                        "order_sn", gs(ord, "order_sn"), "content", "接单保证金", "pay_time", now());
                push(ord, gi(ord, "user_id"), 0, "您的订单已被接单");
                break;
            default:
                break;
        }
    }

    private JsonObject payRecord(Req r, String kind, double money, Object... kv) {
        JsonObject p = put(add("pay", null, "user_id", r.uid(), "kind", kind, "money", money, "status", 0, "trade_no", "", "pay_type", 0), kv);
        return put(p, "order_sn", "P" + gi(p, "id"));
    }

    private JsonObject level(int id) {
        for (JsonElement e : arr("levels")) if (gi(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new Fail(1, "会员等级不存在");
    }

    void review(String mobile, boolean pass) {
        JsonObject u = first("users", x -> gs(x, "mobile").equals(mobile));
        if (u == null) return;
        for (String t : new String[]{"health", "cert", "skill"})
            for (JsonObject o : where(t, x -> gi(x, "user_id") == gi(u, "id") && gi(x, "status") == 1))
                put(o, "status", pass ? 2 : 3, "check_time", now());
    }

    int technicalFee(String mobile, double money) {
        JsonObject p = add("pay", null, "user_id", gi(first("users", x -> gs(x, "mobile").equals(mobile)), "id"), "kind", "tech", "money", money, "status", 0,
                "trade_no", "", "pay_type", 0, "order_id", 0);
        return gi(put(p, "order_sn", "P" + gi(p, "id")), "id");
    }

    // ---------- orders ----------
    private boolean isEmployer(JsonObject o, Req r) { return gi(o, "user_id") == r.uid(); }

    private JsonObject orderOut(JsonObject o, Req r) {
        JsonObject x = o.deepCopy();
        x.remove("pushes");
        JsonObject emp = byId("users", gs(o, "user_id")), srv = byId("users", gs(o, "service_id")), exc = byId("users", gs(o, "exclusive_id"));
        // technicalOrder: only a technical service fee this user still owes on the order (the app then shows only its pay button)
        JsonObject tech = r.u == null ? null : first("pay", p -> gs(p, "kind").equals("tech") && gi(p, "order_id") == gi(o, "id") && gi(p, "user_id") == r.uid() && gi(p, "status") == 0);
        put(x, "employer", emp == null ? null : obj("employerMobile", gs(emp, "mobile"), "employerName", gs(emp, "real_name"), "face_image", gs(emp, "head_pic"),
                "money", gs(o, "total_price"), "orderSn", gs(o, "order_sn")),
                "service_info", srv == null ? null : obj("check_card", gi(o, "check_card"), "deal_count", dealCount(gi(srv, "id")), "face_image", gs(srv, "head_pic"),
                        "service_mobile", gs(srv, "mobile"), "service_name", gs(srv, "real_name"), "skill_star", gs(skill(gi(srv, "id"), gi(o, "product_id")), "skill_star")),
                "exclusive", exc == null ? null : obj("deal_count", dealCount(gi(exc, "id")), "exclusiveMobile", gs(exc, "mobile"), "exclusiveName", gs(exc, "real_name"),
                        "face_image", gs(exc, "head_pic"), "skill_star", gs(skill(gi(exc, "id"), gi(o, "product_id")), "skill_star")),
                "service_pay_money", cfg("servicer_bond", "0"), "is_service", r.u != null && gi(o, "service_id") == r.uid() ? "1" : "0",
                "is_service_me", r.u != null && gi(o, "exclusive_id") == r.uid() ? "1" : "0",
                "sendAction", List.of(gs(o, "send_action").split(",")), "technicalOrder", tech == null ? null : obj("order_id", gi(o, "id"), "user_id", gi(tech, "user_id"),
                        "service_id", gi(o, "service_id"), "damage", gd(tech, "damage"), "money", gd(tech, "money"), "serviceMoney", gd(tech, "money") - gd(tech, "damage"),
                        "id", gi(tech, "id")), "is_apply", applyState(o), "goodsRate", goodRate(gi(o, "service_id")));
        return x;
    }

    /** Kilometres from a point to the order's service address. */
    private static double km(double lat, double lng, JsonObject o) {
        return 111.2 * Math.hypot(lat - gd(o, "latitude"), (lng - gd(o, "longitude")) * Math.cos(Math.toRadians(gd(o, "latitude"))));
    }

    /** The servicer's share of good comments (type 1) in percent, as the app adds the "%"; 100 before any comment. */
    private String goodRate(int uid) {
        List<JsonObject> l = where("comment", c -> gi(c, "judged_id") == uid);
        return l.isEmpty() ? "100" : String.valueOf(Math.round(100.0 * l.stream().filter(c -> gi(c, "type") == 1).count() / l.size()));
    }

    private int dealCount(int uid) { return where("order", o -> gi(o, "service_id") == uid && gi(o, "status") >= 4).size(); }

    private JsonObject skill(int uid, int productId) {
        return first("skill", s -> gi(s, "user_id") == uid && gi(s, "product_id") == productId);
    }

    /** The rules a servicer must meet to take an order (codes 300–316 as the app's parsers read them). */
    private void canTake(Req r, JsonObject o) {
        JsonObject u = r.u();
        int uid = r.uid(), pid = gi(o, "product_id");
        if (gi(u, "servant") != 2) throw new Fail(300, "您当前不是服务者身份,不能接单");
        if (gi(u, "card_result") != 2) throw new Fail(301, "您未进行身份证认证");
        if (defaultArea(uid) == null) throw new Fail(302, "您未注册默认接单区域");
        JsonObject sk = skill(uid, pid);
        if (sk == null) throw new Fail(303, "您未注册服务技能");
        int h = health(uid);
        if (h == 0) throw new Fail(304, "您未上传健康证");
        if (h == 1) throw new Fail(312, "您的健康证正在审核中，暂时无法接单");
        if (h == 3) throw new Fail(311, "健康证审核失败");
        JsonObject hr = first("health", x -> gi(x, "user_id") == uid);
        if (h == 4 || gs(hr, "end_time").compareTo(gs(o, "start_time")) < 0) throw new Fail(306, "该订单的预约服务开始时间己超出您的健康证有效期范围");
        if (gi(product(pid), "is_certificate") == 1) {
            JsonObject c = first("cert", x -> gi(x, "user_id") == uid && gi(x, "product_id") == pid);
            if (c == null || gi(c, "status") != 2 || gs(c, "end_time").compareTo(LocalDate.now().toString()) < 0)
                throw new Fail(316, GSON.toJson(c == null ? certOut(sk) : c));
        }
        if (gi(sk, "skill_star") < gi(o, "service_stat")) throw new Fail(307, "您的服务技能星级不满足需求");
        if (gi(o, "status") != 2) throw new Fail(310, "该订单已被接单或已取消");
        if (gi(o, "user_id") == uid) throw new Fail(1, "不能接自己发布的订单");
        if (gi(o, "exclusive_id") > 0 && gi(o, "exclusive_id") != uid) throw new Fail(310, "该订单为专属订单");
        if (first("black", b -> gi(b, "user_id") == gi(o, "user_id") && gi(b, "blocked_id") == uid) != null) throw new Fail(310, "您无法接该雇主的订单");
    }

    private JsonObject certOut(JsonObject sk) {
        return obj("id", gi(sk, "id"), "product_id", gi(sk, "product_id"), "productTitle", gs(sk, "product_title"), "picture", "", "pictures", List.of(),
                "start_time", "", "end_time", "", "status", 0, "isUpload", 1, "skill_star", gi(sk, "skill_star"), "bit_order", 0, "read_state", 0);
    }

    /**
     * The order of the request, for who may act on it (E employer, S servicer, A either) in the statuses it applies to
     * ("-2/1": cancelled and waiting with cancel_status 1).
     */
    private JsonObject acting(Req r, char who, String from) {
        JsonObject o = r.order();
        boolean emp = isEmployer(o, r), srv = gi(o, "service_id") == r.uid() || (gi(o, "exclusive_id") == r.uid());
        if (who == 'E' ? !emp : who == 'S' ? !srv : !(emp || srv)) throw new Fail(1, "无权操作该订单");
        String f = "," + from + ",";
        if (!f.contains("," + gi(o, "status") + ",") && !f.contains("," + gi(o, "status") + "/" + gi(o, "cancel_status") + ","))
            throw new Fail(310, "订单状态已变化，请刷新");
        return o;
    }

    /**
     * An order action: who may call it and the statuses it applies to (see acting), then field=value pairs it sets ("now" is the
     * time, "$x" the request param x; "push=N" sends the text to the other party as push type N).
     */
    private void act(String paths, char who, String from, String text, String... sets) {
        for (String path : paths.split(" ")) routes.put(path, r -> {
            JsonObject o = acting(r, who, from);
            int type = 0;
            for (String s : sets) {
                String[] kv = s.split("=");
                String v = kv.length < 2 ? "" : kv[1].equals("now") ? now() : kv[1].startsWith("$") ? r.s(kv[1].substring(1)) : kv[1];
                if (kv[0].equals("push")) type = Integer.parseInt(v);
                else o.add(kv[0], v.matches("-?\\d+") ? GSON.toJsonTree(Integer.parseInt(v)) : GSON.toJsonTree(v));
            }
            o.addProperty("send_action", path.substring(path.indexOf('/') + 1));
            push(o, isEmployer(o, r) ? gi(o, "service_id") : gi(o, "user_id"), type, text);
            if (gi(o, "status") == -2 && gi(o, "cancel_status") == 0) settle(o, false);
            return gi(o, "id");
        });
    }

    /**
     * Moves the order money when an order ends; answers {employer's money back, servicer's bond back}. Finished: the servicer gets
     * the actual amount and the reward, the employer points and the rest of the payment. Cancelled: the payer (E/S) owes the
     * technical service fee. Damages the other party accepted (penalty 1) go from the late (late_type 1 employer, 2 servicer) or
     * paying party to the other's reward money. The payment and the bond go back less what their owner owes; a shortfall becomes
     * a technical-fee order (push 15 / 14).
     */
    private double[] settle(JsonObject o, boolean finished) {
        JsonObject emp = byId("users", gs(o, "user_id")), srv = byId("users", gs(o, "service_id"));
        String sn = gs(o, "order_sn"), faulty = finished ? (gi(o, "late_type") == 1 ? "E" : gi(o, "late_type") == 2 ? "S" : "") : gs(o, "payer");
        double d = gi(o, "penalty") == 1 && !faulty.isEmpty() ? damage(o) : 0, fee = finished || faulty.isEmpty() ? 0 : fee(o);
        double actual = !finished ? 0 : gd(o, "actual_money") > 0 ? gd(o, "actual_money") : gd(o, "total_price");
        double held = gi(o, "paid") == 1 ? gd(o, "total_price") - actual : 0;
        JsonObject bail = srv == null ? null : first("bail", b -> gi(b, "type") == 1 && gi(b, "user_id") == gi(srv, "id") && gs(b, "order_sn").equals(sn));
        double bond = bail == null ? 0 : gd(bail, "money"), empOwes = faulty.equals("E") ? fee + d : 0, srvOwes = faulty.equals("S") ? fee + d : 0;
        if (d > 0) wallet(faulty.equals("E") ? srv : emp, "bounty_money", d, "log_bounty", "订单赔偿金 " + sn, sn);
        if (finished && srv != null) {
            wallet(srv, "cash_money", actual, "log_cash", "订单收入 " + sn, sn);
            if (gd(o, "reward") > 0) wallet(srv, "bounty_money", gd(o, "reward"), "log_bounty", "订单赏金 " + sn, sn);
            wallet(emp, "integral", gd(o, "total_price"), "log_integral", "消费积分 " + sn, sn);
        }
        double empBack = held - Math.min(held, empOwes), bondBack = bond - Math.min(bond, srvOwes);
        if (gi(o, "paid") == 1) o.addProperty("paid", 2);
        if (empBack > 0) wallet(emp, "cash_money", empBack, "log_cash", "订单退款 " + sn, sn);
        if (bail != null && bondBack > 0) add("bail", null, "user_id", gi(srv, "id"), "money", money(bondBack), "trade_no", gs(bail, "trade_no"), "type", 2, "pay_type", gi(bail, "pay_type"),
                "order_sn", sn, "content", "接单保证金退还", "pay_time", now());
        owe(o, emp, empOwes - Math.min(held, empOwes), faulty.equals("E") ? fee : 0, 15);
        owe(o, srv, srvOwes - Math.min(bond, srvOwes), faulty.equals("S") ? fee : 0, 14);
        return new double[]{empBack, bondBack};
    }

    /**
     * What a party owes beyond what the platform holds for them (which pays the damages first): a technical-fee order of the fee and
     * the rest of the damages, paid through the order screen's 去支付.
     */
    private void owe(JsonObject o, JsonObject u, double amount, double fee, int type) {
        if (u == null || amount < 0.005) return;
        JsonObject t = add("pay", null, "user_id", gi(u, "id"), "kind", "tech", "money", Double.parseDouble(money(amount)), "damage", Double.parseDouble(money(Math.max(0, amount - fee))),
                "status", 0, "trade_no", "", "pay_type", 0, "order_id", gi(o, "id"));
        put(t, "order_sn", "P" + gi(t, "id"));
        push(o, gi(u, "id"), type, "您有待支付的费用", "refund_money", money(amount - gd(t, "damage")), "damage_money", money(gd(t, "damage")), "technical_id", gs(t, "id"));
    }

    // ---------- order times and penalties (config: free_cancel_hours, apply_start_hours, late_minutes, damage_rate, technical_fee_rate) ----------
    private double damage(JsonObject o) { return Double.parseDouble(money(gd(o, "total_price") * cfgD("damage_rate"))); }

    private double fee(JsonObject o) { return Double.parseDouble(money(gd(o, "total_price") * cfgD("technical_fee_rate"))); }

    private static boolean applied(JsonObject o) { return !gs(o, "apply_service_time").isEmpty(); }

    /** The servicer is late: applied to start (or not yet, by now) later than the start time and the grace minutes. */
    private boolean serverLate(JsonObject o) {
        LocalDateTime start = at(gs(o, "start_time"));
        return start != null && (applied(o) ? at(gs(o, "apply_service_time")) : clock()).isAfter(start.plusMinutes((long) cfgD("late_minutes")));
    }

    /** The employer is late: the servicer applied, and the start was confirmed (or not yet, by now) later than the start or the application and the grace. */
    private boolean employerLate(JsonObject o) {
        LocalDateTime start = at(gs(o, "start_time")), apply = at(gs(o, "apply_service_time"));
        if (start == null || apply == null) return false;
        LocalDateTime due = (apply.isAfter(start) ? apply : start).plusMinutes((long) cfgD("late_minutes"));
        return (gs(o, "affirm_start_time").isEmpty() ? clock() : at(gs(o, "affirm_start_time"))).isAfter(due);
    }

    /** Early enough before the start that cancelling costs only the technical service fee. */
    private boolean freeCancel(JsonObject o) {
        LocalDateTime start = at(gs(o, "start_time"));
        return start != null && clock().isBefore(start.minusHours((long) cfgD("free_cancel_hours")));
    }

    /** is_apply: 2 applied to start, 1 the servicer may apply (a taken order, from apply_start_hours before the start), 0 not yet. */
    private int applyState(JsonObject o) {
        LocalDateTime start = at(gs(o, "start_time"));
        return applied(o) ? 2 : gi(o, "status") == 3 && start != null && !clock().isBefore(start.minusHours((long) cfgD("apply_start_hours"))) ? 1 : 0;
    }

    /** The lateness answers of orderIsLate, orderFinishIsLate, serverIsLate and employerIsQuestion, as the order screens read them. */
    private JsonObject late(JsonObject o) {
        boolean sl = serverLate(o), el = employerLate(o), free = freeCancel(o);
        double d = damage(o);
        return obj("isServerLate", sl ? "2" : free ? "3" : "1", "lataServerDamageMoney", sl ? d : 0.0,
                "isEmployerLate", el ? "2" : free ? "3" : "1", "lataEmployerDamageMoney", el ? d : 0.0,
                "isLate", sl ? "2" : "1", "lataDamageMoney", sl ? d : 0.0,
                "isQuestion", el ? "4" : sl ? "1" : free ? "3" : "2", "damageMoney", el || !sl && !free ? d : 0.0);
    }

    /** Cancels a taken order: the payer (E/S) pays the technical fee, and the damages if the other party accepts them; cancel_status > 0 waits for that choice. */
    private JsonObject cancel(Req r, JsonObject o, int cancelStatus, String payer, int lateType) {
        put(o, "status", -2, "cancel_status", cancelStatus, "cancel_order_time", now(), "payer", payer, "late_type", lateType,
                isEmployer(o, r) ? "employer_status" : "service_status", 2);
        if (r.p.containsKey("reason")) o.addProperty("reason", r.s("reason"));
        if (cancelStatus == 0) settle(o, false);
        return o;
    }

    /** The other party's choice on a cancel or a lateness (penalty 1 accepts the damages, 2 forgives them). */
    private JsonObject decide(JsonObject o, int penalty, int cancelStatus) {
        if (penalty != 1 && penalty != 2) throw new Fail(1, "请选择接受或原谅");
        put(o, "penalty", penalty, "cancel_status", cancelStatus);
        if (gi(o, "status") == -2) settle(o, false);
        return o;
    }

    /** The amount is agreed: the order is settled and both parties are asked to comment (pushes 25 and 27 show the settlement). */
    private void finish(JsonObject o) {
        put(o, "affirm_money", 2, "cancel_status", 0, "employer_comment", 1, "service_comment", 1, "confirm_money_time", now());
        double[] back = settle(o, true);
        String d = gi(o, "penalty") == 1 ? money(damage(o)) : "";
        push(o, gi(o, "user_id"), 25, "订单进入结算，请评价", "bail_money", money(back[0]), "integral", String.valueOf((int) gd(o, "total_price")),
                "bounty_money", money(0), "damage_money", gi(o, "late_type") == 2 ? d : "");
        push(o, gi(o, "service_id"), 27, "订单进入结算，请评价", "bail_money", money(back[1]), "integral", "0", "damage_money", gi(o, "late_type") == 1 ? d : "");
    }

    /** An order still waiting for payment or a servicer when its start time passes expires (status -4); a payment made goes back. */
    private void expire(JsonObject o) {
        LocalDateTime start = at(gs(o, "start_time"));
        if ((gi(o, "status") == 1 || gi(o, "status") == 2) && start != null && clock().isAfter(start)) {
            put(o, "status", -4, "cancel_order_time", now());
            settle(o, false);
        }
    }

    /**
     * The platform's customer service settles a cancel the two sides disagree on (cancel_status 4): fault "E" or "S" pays the
     * technical fee and the damages, "" nobody (pushes 52/53, 55/54, 69/70).
     */
    void support(int id, String fault) {
        JsonObject o = find("order", id);
        if (gi(o, "status") != -2 || gi(o, "cancel_status") != 4) throw new Fail(310, "订单不在客服处理中");
        put(o, "cancel_status", 0, "terrace_status", 2, "payer", fault, "penalty", fault.isEmpty() ? 0 : 1);
        settle(o, false);
        int emp = gi(o, "user_id"), srv = gi(o, "service_id");
        if (fault.equals("E")) { push(o, emp, 52, "客服已处理该订单"); push(o, srv, 53, "客服已处理该订单"); }
        else if (fault.equals("S")) { push(o, emp, 55, "客服已处理该订单"); push(o, srv, 54, "客服已处理该订单"); }
        else { push(o, emp, 69, "客服已取消该订单"); push(o, srv, 70, "客服已取消该订单"); }
    }

    private String faceCount(JsonObject o) { return String.valueOf(1 + gi(o, "face_fails")); }

    /** The employer's fee to have the servicer face-verified before the start (the face check fee of cardMoney). */
    private JsonObject checkFee(JsonObject o) { return first("pay", p -> gs(p, "kind").equals("check") && gi(p, "order_id") == gi(o, "id")); }

    private static JsonObject technical(JsonObject o) {
        return o == null ? null : obj("order_id", gi(o, "id"), "user_id", gi(o, "user_id"), "service_id", gi(o, "service_id"));
    }

    /** An order the user owes a technical fee on, else an order of theirs still running or waiting on a cancel (null if none). */
    private JsonObject unfinished(int uid, boolean owedOnly) {
        JsonObject t = first("pay", p -> gs(p, "kind").equals("tech") && gi(p, "user_id") == uid && gi(p, "status") == 0 && gi(p, "order_id") > 0);
        if (t != null || owedOnly) return t == null ? null : find("order", gi(t, "order_id"));
        return first("order", o -> (gi(o, "user_id") == uid || gi(o, "service_id") == uid) && (gi(o, "status") >= 1 && gi(o, "status") <= 4
                && gi(o, "employer_comment") == 0 || gi(o, "status") == -2 && gi(o, "cancel_status") > 0));
    }

    // ---------- the path table ----------
    private void on(String paths, H h) { for (String p : paths.split(" ")) routes.put(p, h); }

    private void build() {
        // catalogue and config
        on("Index/getLaunchList", r -> seed.get("launch"));
        on("Index/getBannerList", r -> arr("banners"));
        on("Index/getServiceTypeList", r -> arr("serviceTypes"));
        on("Index/getServiceProductList Index/searchProductList Product/getServiceProductList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr("products")) {
                JsonObject p = e.getAsJsonObject();
                if ((r.i("typeId") == 0 || gi(p, "typeId") == r.i("typeId")) && gs(p, "title").contains(r.s("keywords")))
                    l.add(obj("id", gi(p, "id"), "title", gs(p, "title"), "thumb", gs(p, "thumb")));
            }
            return page(l, r);
        });
        on("User/userSkillProductList", r -> mine("skill", r).stream().map(s -> obj("id", gi(s, "product_id"), "title", gs(s, "product_title"))).collect(Collectors.toList()));
        on("Index/getProductIno", r -> {
            JsonObject p = priced(r.i("id"), r.s("address"), 314);
            List<JsonObject> prices = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("fees")) {
                JsonObject f = e.getAsJsonObject();
                prices.add(obj("charge_id", gi(f, "charge_id"), "height_name", "", "modelName", gs(f, "title"), "place_name", "", "price", gs(f, "price"),
                        "product_name", gs(p, "title"), "unit", gs(f, "unit")));
            }
            return obj("id", gi(p, "id"), "title", gs(p, "title"), "thumb", gs(p, "thumb"), "content", gs(p, "content"), "distance", gi(p, "distance"),
                    "bannerList", List.of(obj("id", 1, "product_banner", gs(p, "thumb"))), "priceList", prices);
        });
        on("Index/about", r -> obj("content", seed.getAsJsonObject("articles").has(r.s("type")) ? gs(seed.getAsJsonObject("articles"), r.s("type")) : ""));
        on("Index/instructionsList", r -> page(where0(arr("guides"), g -> r.i("type") == 0 || gi(g, "type") == r.i("type")), r));
        on("Index/getVersions", r -> seed.get("version"));
        on("Index/getChildCity", r -> {
            String parent = r.s("parentId").isEmpty() ? "0" : r.s("parentId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr("cities")) {
                JsonArray c = e.getAsJsonArray();
                if (c.get(2).getAsString().equals(parent)) l.add(obj("area_id", c.get(0).getAsString(), "area_name", c.get(1).getAsString(),
                        "parent_id", parent, "latitude", c.get(3).getAsString(), "longitude", c.get(4).getAsString(), "isChoosed", false));
            }
            return l;
        });
        on("Product/getStreet", r -> {
            JsonArray best = null;
            double bd = Double.MAX_VALUE;
            for (JsonElement e : arr("cities")) {
                JsonArray c = e.getAsJsonArray();
                double dd = Math.pow(c.get(3).getAsDouble() - r.d("latitude"), 2) + Math.pow(c.get(4).getAsDouble() - r.d("longitude"), 2);
                if (c.get(0).getAsString().length() > 6 && dd < bd) { bd = dd; best = c; }
            }
            return obj("site", best == null ? "" : best.get(1).getAsString());
        });
        on("Login/public/levelInfo", r -> where0(arr("levels"), l -> gd(l, "money") > 0));
        on("Login/public/getCardMoney", r -> arr("cardMoney"));
        on("Product/reasonCancellation", r -> arr("cancelReasons"));
        on("Product/getServiceMobile", r -> obj("mobile", cfg("service_mobile", "")));
        on("Product/maxRewardMoney", r -> obj("money", cfg("max_reward_money", "0")));
        on("Product/uploadPictureCount", r -> obj("count", cfg("upload_picture_count", "5")));
        on("Product/organizationFee", r -> obj("costMoney", Math.max(0, r.i("peopleNumber") - 2) * cfgD("organization_fee")));
        on("Product/exemptUpload", r -> Integer.parseInt(cfg("exempt_days", "7")));
        on("Product/makeOrderForm", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : product(r.i("productId")).getAsJsonArray("modules")) {
                JsonObject m = module(e.getAsInt()).deepCopy();
                m.remove("options");
                l.add(m);
            }
            return l;
        });
        on("Product/getProductTypeAttribute", r -> {
            // moduleId is the chosen billing option: its seed attrs are the counters and pickers the form shows for it
            for (JsonElement e : arr("modules")) for (JsonElement o : e.getAsJsonObject().getAsJsonArray("options")) {
                JsonObject op = o.getAsJsonObject();
                if (gi(op, "id") != r.i("moduleId") || !op.has("attrs")) continue;
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement a : op.getAsJsonArray("attrs")) l.add(put(a.getAsJsonObject().deepCopy(), "id", gi(op, "id") * 10 + l.size() + 1, "input_type", 1));
                return l;
            }
            throw new Fail(1, "表单模块不存在");
        });
        on("Product/serviceProductType", r -> {
            // 计费方式 offers the options the product has fees for, at the product's price
            JsonObject m = module(r.i("moduleId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("options")) {
                JsonObject o = put(e.getAsJsonObject().deepCopy(), "num", 0, "choosed", false);
                o.remove("attrs");
                List<JsonObject> fee = where0(product(r.i("productId")).getAsJsonArray("fees"), f -> gi(f, "charge_id") == gi(o, "id"));
                if (gs(m, "module_name").equals("计费方式") && fee.isEmpty()) continue;
                if (!fee.isEmpty()) o.addProperty("money", gd(fee.get(0), "price"));
                l.add(o);
            }
            return l;
        });
        on("Product/getServiceLevel", r -> {
            // level 1 is the unit price with the chosen categories; each higher level adds its seed surcharge (none: not offered)
            double base = unitPrice(r) + r.d("typePrice");
            JsonObject out = obj("price", money(base));
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("starPrice").entrySet())
                out.addProperty(e.getKey(), e.getValue().getAsDouble() > 0 ? base + e.getValue().getAsDouble() : 0);
            return out;
        });
        on("Product/getServicePrice Product/getAddressPrice", r -> obj("price", money(unitPrice(r))));
        on("Product/getUserOrderMoney", r -> {
            double mult = Math.max(1, r.d("peopleNumber")) * Math.max(1, r.d("longTime")) * Math.max(1, r.d("quantity")) * Math.max(1, r.d("acreage"));
            return obj("price", money((r.d("servicePrice") + r.d("moduleMoney")) * mult + r.d("reward")));
        });
        on("Index/getServicePrice", r -> product(r.i("productId")).get("fees"));
        on("Product/lookService", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : where("skill", s -> gi(s, "product_id") == r.i("productId"))) {
                JsonObject a = first("address", x -> gi(x, "user_id") == gi(s, "user_id"));
                if (a != null) l.add(obj("id", gi(s, "id"), "user_id", gi(s, "user_id"), "product_id", gi(s, "product_id"), "latitude", gd(a, "latitude"),
                        "longitude", gd(a, "longitude"), "picture", gs(byId("users", gs(s, "user_id")), "head_pic"), "status", 1,
                        "start_time", "", "end_time", "", "create_time", gs(s, "create_time")));
            }
            return l;
        });

        // account
        on("Login/public/sendSms", r -> {
            if (!r.s("mobile").matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
            boolean known = first("users", u -> gs(u, "mobile").equals(r.s("mobile"))) != null;
            if (r.s("type").equals("register") && known) throw new Fail(1, "该手机号已注册");
            if (!r.s("type").equals("register") && !known) throw new Fail(1, "该手机号未注册");
            // Unlike the backend it imitates, nothing is sent to the phone: the six-digit code is
            // only kept in sms under the mobile number, where a test can read it.
            sms.put(r.s("mobile"), String.format("%06d", rnd.nextInt(1000000)));
            return null;
        });
        on("Login/public/register", r -> {
            checkCode(r.s("mobile"), r.s("code"));
            if (first("users", u -> gs(u, "mobile").equals(r.s("mobile"))) != null) throw new Fail(1, "该手机号已注册");
            if (r.s("password").length() < 6 || !r.s("password").equals(r.s("rePassword"))) throw new Fail(1, "密码至少6位且两次输入一致");
            JsonObject u = from(r, add("users", "user", "mobile", r.s("mobile"), "password", r.s("password")),
                    "province", "city", "county", "street", "latitude", "longitude");
            put(u, "invitation_code", "J" + gi(u, "id"), "level_code", String.format("%08d", gi(u, "id")), "nick_name", "用户" + r.s("mobile").substring(7), "register_position", r.s("city"));
            login(u);
            return userOut(u);
        });
        on("Login/public/login", r -> {
            JsonObject u = first("users", x -> gs(x, "mobile").equals(r.s("mobile")));
            if (u == null || !gs(u, "password").equals(r.s("password"))) throw new Fail(1, "手机号或密码错误");
            login(u);
            return userOut(u);
        });
        on("Login/public/findPassword", r -> {
            JsonObject u = first("users", x -> gs(x, "mobile").equals(r.s("mobile")));
            if (u == null) throw new Fail(1, "该手机号未注册");
            checkCode(r.s("mobile"), r.s("code"));
            u.addProperty("password", r.s("password"));
            return null;
        });
        on("User/userInfo", r -> userOut(r.u()));
        on("Login/public/pushToken", r -> { r.u().addProperty("pushToken", r.s("pushToken")); return "ok"; });
        on("Login/public/delPushToken", r -> { r.u().addProperty("pushToken", ""); return null; });
        on("Login/public/editUserName", self("realName>real_name"));
        on("User/editInfo", self("head_pic", "intro"));
        on("Index/editUserPosition", self("province", "city", "county", "street", "latitude", "longitude"));
        on("User/setEmergencyContact", self("emergencyContact>emergency_contact", "emergencyContactMobile>emergency_contact_mobile"));
        on("User/checkCode", r -> { checkCode(r.s("mobile"), r.s("code")); return null; });
        on("User/editPassword", r -> {
            checkCode(gs(r.u(), "mobile"), r.s("code"));
            if (!r.s("password").equals(r.s("rePassword"))) throw new Fail(1, "两次密码不一致");
            r.u().addProperty("password", r.s("password"));
            return null;
        });
        on("User/editPayPassword", self("payPassword>pay_password"));
        on("User/checkPayPassword", r -> {
            if (gs(r.u(), "pay_password").isEmpty()) throw new Fail(1, "请先设置支付密码");
            if (!gs(r.u(), "pay_password").equals(r.s("payPassword"))) throw new Fail(1, "支付密码错误");
            return null;
        });
        on("User/editUserMobile", r -> {
            if (first("users", x -> gs(x, "mobile").equals(r.s("mobile"))) != null) throw new Fail(1, "该手机号已注册");
            checkCode(r.s("mobile"), r.s("code"));
            return self("mobile").run(r);
        });
        on("User/getUserMessagesSwitch", r -> put(r.u().getAsJsonObject("sw").deepCopy(), "id", r.uid(), "userId", r.uid()));
        on("User/setUserMessagesSwitch", r -> {
            JsonObject sw = r.u().getAsJsonObject("sw");
            for (String k : sw.keySet().toArray(new String[0])) if (r.p.containsKey(k)) sw.add(k, GSON.toJsonTree(k.endsWith("Time") ? r.s(k) : r.i(k)));
            return put(sw.deepCopy(), "id", r.uid(), "userId", r.uid());
        });
        on("User/logoutVerify", r -> {
            JsonObject o = unfinished(r.uid(), false);
            return obj("code", o == null ? 0 : 1, "data", o == null ? 1 : 0, "msg", o == null ? "" : "您有未完成的订单，暂不能注销", "technicalOrder", technical(o));
        });
        on("User/logout", r -> {
            if (!gs(userOut(r.u()), "unfinishedOrder").equals("0")) throw new Fail(1, "您有未完成的订单，暂不能注销");
            t("users").remove(r.u());
            tokens.values().removeIf(v -> v.equals(String.valueOf(r.uid())));
            return null;
        });
        // The info string has a fixed app_id and no sign, so it can't start an Alipay
        // authorisation the way the backend's signed string does.
        on("User/alipayInfoStr", r -> obj("info", "apiname=com.alipay.account.auth&app_id=stub&target_id=" + r.uid()));

        // invitation
        on("User/bindingSuperiors", r -> {
            JsonObject up = first("users", x -> gs(x, "invitation_code").equalsIgnoreCase(r.s("invitationCode")));
            if (up == null) throw new Fail(1, "邀请码不存在");
            if (up == r.u()) throw new Fail(1, "不能绑定自己");
            if (!gs(r.u(), "parent_code").isEmpty()) throw new Fail(1, "已绑定上级");
            put(r.u(), "parent_code", gs(up, "invitation_code"), "parent_id", gi(up, "id"));
            return null;
        });
        on("User/getUserInvitationCount", r -> {
            List<JsonObject> l = where("users", x -> gi(x, "parent_id") == r.uid());
            int[] c = new int[5];
            for (JsonObject x : l) c[Math.max(0, Math.min(4, gi(x, "level") - 1))]++;
            return obj("invitationCount", l.size(), "touristCount", c[0], "generalCount", c[1], "goldCount", c[2], "platinumCount", c[3], "diamondCount", c[4]);
        });
        on("User/getUserInvitationList", r -> page(where("users", x -> gi(x, "parent_id") == r.uid()).stream().map(x -> obj("id", gi(x, "id"),
                "create_time", gs(x, "create_time"), "level_code", gs(x, "level_code"), "level", gi(x, "level"), "mobile", gs(x, "mobile"),
                "servant", gi(x, "servant"), "real_name", gs(x, "real_name"))).collect(Collectors.toList()), r));
        on("User/getUserSharePoster", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr("sharePictures")) l.add(obj("id", gs(e.getAsJsonObject(), "id"), "fileUrl", gs(e.getAsJsonObject(), "picture"),
                    "picture", gs(e.getAsJsonObject(), "picture"), "isCheck", 0, "type", 1));
            return obj("file_url", l.isEmpty() ? "" : gs(l.get(0), "picture"), "invitation_code", gs(r.u(), "invitation_code"), "qr_code", "", "shareList", l);
        });
        on("User/getUserSharePicture", r -> arr("sharePictures").get(0));
        on("User/loadUrl", r -> { r.u(); return null; });
        on("Login/public/saveErrorFaceDiscern", r -> {
            JsonObject o = byId("order", r.s("serviceId"));
            if (o == null || gi(o, "service_id") != r.uid()) return null;
            o.addProperty("face_fails", gi(o, "face_fails") + 1);
            if (gi(o, "status") == 3 && gi(o, "check_status") == 1) { // the employer's check still waits: asked again, now with the fee
                for (JsonElement e : o.getAsJsonArray("pushes")) if (gi(e.getAsJsonObject(), "push_type") == 29) e.getAsJsonObject().addProperty("is_dispose", 2);
                push(o, r.uid(), 29, "人脸识别未通过，请再次验证");
            }
            return null;
        });

        // identity and face (not verified unless a test gave the provider the identity)
        on("Login/putFaceOrder", r -> gi(payRecord(r, "face", r.d("money"), "type", r.i("type")), "id"));
        on("User/getUserCard", r -> {
            if (gi(r.u(), "card_result") != 2) throw new Fail(1, "您还未通过身份认证");
            return obj("id", r.uid(), "real_name", gs(r.u(), "real_name"), "card_no", gs(r.u(), "card_no"), "birthday", gs(r.u(), "birthday"),
                    "sex", gi(r.u(), "sex") == 1 ? "男" : "女", "address", "", "card_front", gs(r.u(), "card_front"), "card_side", gs(r.u(), "card_side"),
                    "head_pic", gs(r.u(), "head_pic"), "status", true);
        });
        on("Login/public/cardParse Login/public/checkCard Login/public/cardDiscern", r -> {
            String[] id = identities.get(gs(r.u(), "mobile"));
            if (id == null) throw new Fail(1, "身份证识别失败，请上传清晰的身份证照片");
            String no = id[1], birth = no.length() >= 14 ? no.substring(6, 10) + "-" + no.substring(10, 12) + "-" + no.substring(12, 14) : "";
            int age = 0;
            try { age = java.time.Period.between(LocalDate.parse(birth), LocalDate.now()).getYears(); } catch (RuntimeException e) { /* no birth date on the card */ }
            String sex = no.length() >= 17 && (no.charAt(16) - '0') % 2 == 1 ? "男" : "女";
            if (r.p.containsKey("orderId") && !r.s("orderId").isEmpty() && gi(find("pay", r.i("orderId")), "status") != 1) throw new Fail(1, "请先支付信息验证费");
            if (r.i("isVerifyAge") == 1 && age < Integer.parseInt(cfg("service_age", "18"))) throw new Fail(1, "服务者注册年龄为" + cfg("service_age", "18") + "周岁以上");
            if (r.p.containsKey("cardImage") && r.p.containsKey("id"))
                put(r.u(), "real_name", id[0], "birthday", birth, "sex", sex.equals("男") ? 1 : 2, "card_result", 2, "age_state", 0, "card_no", no,
                        "card_front", r.s("cardImage"), "card_side", r.s("sideImage"));
            return obj("Name", id[0], "IdNum", no, "Sex", sex, "Birth", birth, "Address", "", "Nation", "汉", "Authority", "", "ValidDate", "", "RequestId", "",
                    "AdvancedInfo", "", "realName", id[0], "cardNo", no, "sex", sex, "birthday", birth, "age", age, "address", "", "status", 1, "userId", r.uid(),
                    "orderId", r.s("orderId"), "cardFront", gs(r.u(), "card_front"), "cardSide", gs(r.u(), "card_side"), "headPic", gs(r.u(), "head_pic"), "checkTime", now());
        });
        // faceId, nonce and both signs are random here rather than issued by a face verification
        // provider, so whether a face check passes rests only on identities.
        on("Login/public/getSignInfo Product/getSignInfo", r -> obj("faceId", "F" + (++seq), "nonce", UUID.randomUUID().toString().substring(0, 16), "order_sn",
                "F" + seq, "sign", UUID.randomUUID().toString().replace("-", ""), "nonceSign", UUID.randomUUID().toString().replace("-", ""), "userId", String.valueOf(r.uid())));
        on("Login/public/faceDiscern Login/public/saveFaceDiscern Login/public/saveSuccessFaceDiscern Product/userFaceCheck", r -> {
            if (!identities.containsKey(gs(r.u(), "mobile"))) throw new Fail(1, "人脸识别未通过");
            r.u().addProperty("face_result", 2);
            JsonObject o = r.p.containsKey("orderId") ? byId("order", r.s("orderId")) : null;
            if (o != null) put(o, "userFaceTime", now(), "service_confirmation", 1);
            return 1;
        });
        on("Index/registerService", r -> {
            if (gi(r.u(), "card_result") != 2) throw new Fail(301, "您未进行身份证认证");
            r.u().addProperty("servant", 2);
            return null;
        });

        // VIP
        on("Login/public/myLevel", r -> obj("level", gi(r.u(), "level"), "create_time", gs(r.u(), "levelTime"), "max_order", gs(level(Math.max(1, gi(r.u(), "level"))), "max_order")));
        on("Login/buyLevel", r -> gi(payRecord(r, "level", r.d("money"), "level_id", level(r.i("levelId")).get("id"), "duration", r.i("duration")), "id"));
        on("Login/public/upgradeLevel", r -> {
            if (gi(r.u(), "level") < 2) r.u().addProperty("level", 2);
            return null;
        });
        // the channel (pay_type 1 WeChat, 2 Alipay) comes from the route; the request's type names what is paid for
        for (String[] channel : new String[][]{{"Pay/wxPay", "1"}, {"Pay/AliPay", "2"}}) on(channel[0], r -> {
            JsonObject o = payable(r.i("orderId"));
            o.addProperty("pay_type", Integer.parseInt(channel[1]));
            String no = "T" + gs(o, "id") + System.currentTimeMillis();
            o.addProperty("trade_no", no);
            // The payment fields are made up (a fixed appid and partnerid, a string hash as sign),
            // so no WeChat or Alipay order stands behind them; the record becomes paid only when
            // paid() runs for its id.
            return obj("appid", "wxstub", "partnerid", "stub", "prepayid", no, "noncestr", UUID.randomUUID().toString().substring(0, 16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(no.hashCode()), "trade_type", "APP",
                    "success", "app_id=stub&out_trade_no=" + no + "&total_amount=" + gs(o, o.has("kind") ? "money" : "total_price"));
        });

        // addresses: service areas (address) and billing addresses (bill)
        on("Login/public/putUserAddress User/editUserAddress", r -> {
            JsonObject a = r.p.containsKey("userId") ? add("address", "address", "user_id", r.uid()) : find("address", r.i("id"));
            if (gi(a, "user_id") != r.uid()) throw new Fail(1, "记录不存在");
            from(r, a, "province", "city", "county", "street", "label", "latitude", "longitude", "isDefault>is_default");
            if (gi(a, "is_default") == 2 || mine("address", r).size() == 1) setDefault(r, a);
            return gi(a, "id");
        });
        on("User/setDefaultAddress", r -> { setDefault(r, find("address", r.i("id"))); return r.i("id"); });
        on("User/getUserAddressList", r -> page(mine("address", r), r));
        on("User/putBillAddress User/editBillAddress", r -> {
            JsonObject a = r.p.containsKey("id") ? find("bill", r.i("id")) : add("bill", "bill", "user_id", r.uid(), "real_name", gs(r.u(), "real_name"), "mobile", gs(r.u(), "mobile"));
            if (gi(a, "user_id") != r.uid()) throw new Fail(1, "记录不存在");
            return gi(from(r, a, "province", "city", "county", "street", "address", "firstLabel>first_label", "secondLabel>second_label", "latitude", "longitude",
                    "realName>real_name", "mobile", "sex"), "id");
        });
        on("User/getUserBillAddress", r -> page(mine("bill", r), r));
        del("User/deleteUserAddress", "address", "id", "id");
        del("User/deleteUserBillAddress", "bill", "id", "id");
        del("User/deleteUserSkill", "skill", "productId", "product_id");
        del("User/deleteUserBlacklist", "black", "blockedId", "blocked_id");
        del("User/deleteUserComment", "comment", "id", "id");
        del("User/deleteUserBailLog", "bail", "id", "id");
        del("User/deleteUserService", "exclusive", "exclusiveId", "exclusive_id");
        on("User/deleteUserExclusive", r -> {
            t("exclusive").removeIf(x -> gi(x, "user_id") == r.uid() && gi(x, "exclusive_id") == r.i("exclusiveId") && gi(x, "product_id") == r.i("productId"));
            return r.i("exclusiveId");
        });

        // skills and certificates
        on("User/getUserService", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr("products")) {
                JsonObject p = e.getAsJsonObject();
                if ((r.i("typeId") == 0 || gi(p, "typeId") == r.i("typeId")) && gs(p, "title").contains(r.s("keywords")))
                    l.add(obj("id", gi(p, "id"), "title", gs(p, "title"), "thumb", gs(p, "thumb"), "distance", 0, "is_add", skill(r.uid(), gi(p, "id")) == null ? 0 : 1,
                            "is_certificate", gi(p, "is_certificate"), "user_hint", gs(p, "user_hint")));
            }
            return page(l, r);
        });
        on("Login/public/putUserSkill Index/putUserServiceFee", r -> {
            JsonObject p = product(r.i("productId")), s = skill(r.uid(), r.i("productId"));
            if (s == null) s = add("skill", "skill", "user_id", r.uid(), "product_id", gi(p, "id"), "product_title", gs(p, "title"));
            if (!r.s("picture").isEmpty()) {
                JsonObject c = first("cert", x -> gi(x, "user_id") == r.uid() && gi(x, "product_id") == gi(p, "id"));
                if (c == null) c = add("cert", "cert", "user_id", r.uid(), "product_id", gi(p, "id"), "productTitle", gs(p, "title"));
                put(from(r, c, "picture", "startTime>start_time", "endTime>end_time"), "status", 1, "read_state", 0);
            }
            return gi(from(r, s, "feeJson"), "id");
        });
        on("User/getUserSkillList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : mine("skill", r)) {
                JsonObject p = product(gi(s, "product_id"));
                JsonArray fees = p.getAsJsonArray("fees").deepCopy();
                JsonElement set = JsonParser.parseString(gs(s, "feeJson").isEmpty() ? "[]" : gs(s, "feeJson"));
                for (JsonElement f : fees)
                    for (JsonElement g : set.isJsonArray() ? set.getAsJsonArray() : new JsonArray())
                        if (gi(g.getAsJsonObject(), "id") == gi(f.getAsJsonObject(), "id")) f.getAsJsonObject().addProperty("price", gs(g.getAsJsonObject(), "money"));
                for (JsonElement f : fees) f.getAsJsonObject().addProperty("money", gs(f.getAsJsonObject(), "price"));
                JsonObject c = first("cert", x -> gi(x, "user_id") == r.uid() && gi(x, "product_id") == gi(s, "product_id"));
                l.add(put(s.deepCopy(), "is_add", 1, "serviceFeeList", fees, "user_hint", gs(p, "user_hint"), "userSkill", c == null ? certOut(s) : certJson(c)));
            }
            return obj("count", l.size(), "list", page(l, r));
        });
        on("User/getUserSkill", r -> obj("count", mine("skill", r).size(), "list", certs(r)));
        on("User/getUserSkillPicture", r -> page(certs(r), r));
        on("User/editUserSkill", r -> {
            JsonObject s = byId("skill", r.s("id")), c = byId("cert", r.s("id"));
            if (c == null) {
                if (s == null) throw new Fail(1, "技能不存在");
                c = first("cert", x -> gi(x, "user_id") == r.uid() && gi(x, "product_id") == gi(s, "product_id"));
                if (c == null) c = add("cert", "cert", "user_id", r.uid(), "product_id", gi(s, "product_id"), "productTitle", gs(s, "product_title"));
            }
            return gi(put(from(r, c, "picture", "startTime>start_time", "endTime>end_time"), "status", 1, "read_state", 0), "id");
        });
        on("Login/public/putUserHealth", r -> {
            JsonObject h = first("health", x -> gi(x, "user_id") == r.uid());
            if (h == null) h = add("health", "cert", "user_id", r.uid());
            return gi(put(from(r, h, "picture", "startTime>start_time", "endTime>end_time"), "status", 1, "read_state", 0), "id");
        });
        on("User/getUserHealth", r -> {
            JsonObject h = first("health", x -> gi(x, "user_id") == r.uid());
            return h == null ? obj("id", 0, "user_id", r.uid(), "picture", "", "picture_array", List.of(), "start_time", "", "end_time", "", "check_time", "",
                    "create_time", "", "status", 0) : put(h.deepCopy(), "status", health(r.uid()), "picture_array", List.of(gs(h, "picture").split(",")));
        });
        on("User/getUserCertificateCount", r -> {
            // what needs the user's eye: a failed ID check, review results (passed or failed) not yet read
            Predicate<JsonObject> news = x -> gi(x, "user_id") == r.uid() && (gi(x, "status") == 2 || gi(x, "status") == 3) && gi(x, "read_state") == 0;
            int card = gi(r.u(), "card_result") == 3 ? 1 : 0, h = where("health", news).size(), sk = where("cert", news).size();
            return obj("card", card, "health", h, "skill", sk, "total", card + h + sk);
        });
        on("User/getUserCertificateRead", r -> {
            JsonObject c = byId(r.s("type").equals("2") ? "health" : "cert", r.s("id"));
            if (c != null) c.addProperty("read_state", 1);
            return null;
        });

        // orders
        on("Product/billServiceOrder", r -> {
            JsonObject p = priced(r.i("productId"), r.s("site") + r.s("address"), 400);
            if (r.s("address").isEmpty()) throw new Fail(1, "请选择服务地址");
            if (r.s("startTime").isEmpty()) throw new Fail(1, "请选择预约服务时间");
            if (first("pay", x -> gs(x, "kind").equals("tech") && gi(x, "user_id") == r.uid() && gi(x, "status") == 0 && gd(x, "money") > 0) != null)
                throw new Fail(305, "您有未支付的信息技术服务费或赔偿金");
            JsonObject o = from(r, add("order", "order", "user_id", r.uid(), "product_id", gi(p, "id"), "title", gs(p, "title"), "productTitle", gs(p, "title")),
                    "picture", "servicePrice>service_price", "starPrice>star_price", "property", "totalPrice>total_price", "serviceStat>service_stat", "type",
                    "exclusiveId>exclusive_id", "reward", "startTime>start_time", "endTime>end_time", "site", "address", "realName", "mobile", "sex", "firstLabel",
                    "secondLabel", "longitude", "latitude", "invoice", "order_sex", "additionalTools", "vaccine", "journey", "serviceFee>service_fee");
            for (String k : new String[]{"service_price", "star_price", "total_price", "reward", "service_fee"}) o.addProperty(k, gd(o, k));
            for (String k : new String[]{"exclusive_id", "type", "invoice", "service_stat"}) o.addProperty(k, gi(o, k));
            put(o, "order_sn", "S" + gi(o, "id"), "serviceAddress", gs(o, "address"), "serviceTime", gs(o, "start_time") + "~" + gs(o, "end_time"),
                    "service_address", 0, "actual_money", gd(o, "total_price"), "list", List.of());
            return gi(o, "id");
        });
        on("Product/getUserServiceOrderList", r -> page(where("order", o -> gi(o, "user_id") == r.uid() && gi(o, "employer_delete") == 0 && tab(o, r.i("status")))
                .stream().map(o -> orderOut(o, r)).collect(Collectors.toList()), r));
        on("Product/getUserTakeOrderList", r -> page(where("order", o -> gi(o, "service_id") == r.uid() && gi(o, "service_delete") == 0 && tab(o, r.i("status")))
                .stream().map(o -> orderOut(o, r)).collect(Collectors.toList()), r));
        on("Product/getUserServiceTakeOrderList", r -> {
            r.u();
            return page(where("order", o -> gi(o, "status") == 2 && gi(o, "user_id") != r.uid() && (gi(o, "exclusive_id") == 0 || gi(o, "exclusive_id") == r.uid())
                    && (r.i("type") == 0 || gi(o, "type") == r.i("type")) && (r.i("product_id") == 0 || gi(o, "product_id") == r.i("product_id"))
                    && first("black", b -> gi(b, "user_id") == gi(o, "user_id") && gi(b, "blocked_id") == r.uid()) == null)
                    .stream().map(o -> orderOut(o, r)).collect(Collectors.toList()), r);
        });
        on("Product/getUserOrderInfo Product/getUserOrderInfoPlus User/employerDeleteServiceOrder User/serviceDeleteServiceOrder", r -> {
            JsonObject o = r.order();
            // a servicer who grabbed the order (a bond asked for) learns what became of it: taken by another, or cancelled or expired
            boolean grabbed = first("pay", p -> gs(p, "kind").equals("bond") && gi(p, "order_id") == gi(o, "id") && gi(p, "user_id") == r.uid()) != null;
            if (!isEmployer(o, r) && gi(o, "service_id") > 0 && gi(o, "service_id") != r.uid() && grabbed) throw new Fail(500, "该订单已被别人抢单");
            if (!isEmployer(o, r) && gi(o, "service_id") != r.uid() && gi(o, "status") != 2 && !grabbed) throw new Fail(1, "无权查看该订单");
            if (r.p.containsKey("sendAction")) o.addProperty("send_action", r.s("sendAction"));
            return orderOut(o, r);
        });
        routes.put("User/employerDeleteServiceOrder", deleting(routes.get("User/employerDeleteServiceOrder"), "employer_delete"));
        routes.put("User/serviceDeleteServiceOrder", deleting(routes.get("User/serviceDeleteServiceOrder"), "service_delete"));
        on("Product/userBillCount", r -> obj("count", where("order", o -> gi(o, "user_id") == r.uid()).size()));
        on("Product/userTaskCount", r -> obj("count", where("order", o -> gi(o, "service_id") == r.uid()).size()));
        on("Product/CheckTheDistance", r -> {
            JsonObject o = r.order(), a = defaultArea(r.uid());
            return obj("distance", money(km(r.d("latitude"), r.d("longitude"), o)),
                    "max_distance", a == null ? "" : money(km(gd(a, "latitude"), gd(a, "longitude"), o)));
        });
        on("Product/orderReceiving", r -> {
            JsonObject o = r.order();
            canTake(r, o);
            // the app asks again every 3 s until it has an answer: the same grab keeps its unpaid bond
            JsonObject pay = first("pay", p -> gs(p, "kind").equals("bond") && gi(p, "order_id") == gi(o, "id") && gi(p, "user_id") == r.uid() && gi(p, "status") == 0);
            if (pay == null) pay = payRecord(r, "bond", cfgD("servicer_bond"), "order_id", gi(o, "id"));
            if (cfgD("servicer_bond") <= 0) paid(gi(pay, "id"));
            return obj("orderId", gi(pay, "id"));
        });
        on("Product/getUserTechnicalOrder", r -> {
            JsonObject o = r.p.containsKey("orderId") || r.p.containsKey("id") ? r.order() : null;
            JsonObject pay = first("pay", x -> gs(x, "kind").equals("tech") && gi(x, "user_id") == r.uid() && (o == null || gi(x, "order_id") == gi(o, "id")));
            if (pay == null) pay = payRecord(r, "tech", o == null ? 0 : gd(o, "service_fee"), "order_id", o == null ? 0 : gi(o, "id"));
            return put(pay.deepCopy(), "order_sn", o == null ? gs(pay, "order_sn") : gs(o, "order_sn"));
        });
        on("Product/addServerAppendTime", r -> r.p.containsKey("orderId")
                ? gi(payRecord(r, "append", gd(arr("appendTime").get(0).getAsJsonObject(), "money"), "order_id", gi(r.order(), "id")), "id") : arr("appendTime"));
        on("Product/checkServicePop", r -> obj("status", gs(r.order(), "check_status"), "faceCount", faceCount(r.order())));
        on("Product/checkEmployerOrder", r -> {
            JsonObject p = checkFee(r.order());
            return obj("check_price", gd(arr("cardMoney").get(1).getAsJsonObject(), "money"), "is_check", p != null && gi(p, "status") == 1 ? 1 : 0);
        });
        on("Product/orderIsLate Product/orderFinishIsLate Product/serverIsLate Product/employerIsQuestion", r -> late(acting(r, 'A', "3,4")));
        on("Product/getOrderUserLate", r -> {
            JsonObject o = acting(r, 'A', "4,5");
            return obj("penalty", o.has("penalty") ? gi(o, "penalty") : -1, "user_id", gi(o, "user_id"), "type", gi(o, "late_type"));
        });
        on("Product/orderPushInfo", r -> {
            JsonObject o = r.order();
            for (JsonElement e : o.getAsJsonArray("pushes")) // a push made before the order moved on is stale
                if (gi(e.getAsJsonObject(), "user_id") == r.uid() && gi(e.getAsJsonObject(), "is_dispose") == 1 && gi(e.getAsJsonObject(), "status") == gi(o, "status")) return e;
            throw new Fail(1, "暂无新的订单消息");
        });
        on("Product/editUserOrderPush", r -> {
            for (JsonObject o : t("order"))
                for (JsonElement e : o.getAsJsonArray("pushes"))
                    if (gi(e.getAsJsonObject(), "id") == r.i("id") && gi(e.getAsJsonObject(), "user_id") == r.uid()) {
                        e.getAsJsonObject().addProperty("is_dispose", 2);
                        return r.i("id");
                    }
            throw new Fail(1, "记录不存在");
        });
        act("Product/cancelEmployerOrder", 'E', "1,2", "雇主已取消订单", "status=-2", "cancel_order_time=now", "reason=$reason", "employer_status=2");
        on("Product/cancelServiceOrder", r -> {
            if (!r.p.containsKey("penalty")) return routes.get("Product/cancelEmployerOrder").run(r);
            JsonObject o = decide(acting(r, 'E', "-2/5"), r.i("penalty"), 0);
            push(o, gi(o, "service_id"), 65, "雇主已选择" + (r.i("penalty") == 1 ? "接受赔偿金" : "原谅"));
            return gi(o, "id");
        });
        act("Product/cancelEmployerOrder2", 'E', "3,4", "雇主申请取消订单", "status=-2", "cancel_status=3", "reason=$reason", "cancel_order_time=now", "payer=S",
                "employer_status=2", "push=3");
        act("Product/refuseServiceOrder", 'S', "2", "服务者拒绝了专属订单", "status=-1");
        on("Product/cancelOrderReceiving", r -> {
            // leaving the order's page before the bond is paid drops the grab; a paid bond keeps the order taken
            JsonObject o = r.order();
            t("pay").removeIf(p -> gs(p, "kind").equals("bond") && gi(p, "order_id") == gi(o, "id") && gi(p, "user_id") == r.uid() && gi(p, "status") == 0);
            return gi(o, "id");
        });
        // the taken order: the servicer applies to start, the employer confirms it or has the servicer face-verified first
        on("Product/applyServiceOrder", r -> {
            JsonObject o = acting(r, 'S', "3"), owed = first("pay", p -> gs(p, "kind").equals("tech") && gi(p, "user_id") == r.uid() && gi(p, "status") == 0 && gi(p, "order_id") > 0);
            if (owed != null) { // money: the fee alone, as the app's fee dialog shows it beside the damages
                JsonObject of = find("order", gi(owed, "order_id"));
                throw new Fail(305, GSON.toJson(obj("id", gi(owed, "id"), "order_id", gi(of, "id"), "order_sn", gs(of, "order_sn"), "title", gs(of, "title"), "user_id", r.uid(),
                        "money", gd(owed, "money") - gd(owed, "damage"), "damage", gd(owed, "damage"), "service_money", gd(owed, "money") - gd(owed, "damage"), "status", 0)));
            }
            if (applyState(o) != 1) throw new Fail(310, applyState(o) == 2 ? "已申请开始服务" : "服务开始前" + cfg("apply_start_hours", "2") + "小时内才能申请开始服务");
            put(o, "apply_service_time", now(), "employer_order_status", 1, "apply_latitude", r.s("latitude"), "apply_longitude", r.s("longitude"));
            push(o, gi(o, "user_id"), 26, "服务者已申请开始服务，请确认");
            return gi(o, "id");
        });
        on("Product/applyCloseService", r -> {
            JsonObject o = acting(r, 'S', "3");
            if (!applied(o)) throw new Fail(310, "还未申请开始服务");
            return gi(put(o, "apply_service_time", "", "employer_order_status", 0, "check_service_button", 0), "id");
        });
        act("Product/editCheckServiceButton", 'E', "3", "", "check_service_button=2");
        act("Product/affirmService", 'E', "3", "雇主已确认开始服务", "status=4", "affirm_start_time=now", "employer_order_status=0", "push=28");
        on("Product/checkOrder", r -> {
            JsonObject o = acting(r, 'E', "3"), p = checkFee(o);
            if (!applied(o)) throw new Fail(310, "服务者还未申请开始服务");
            if (p == null) p = payRecord(r, "check", gd(arr("cardMoney").get(1).getAsJsonObject(), "money"), "order_id", gi(o, "id"));
            if (gi(p, "status") == 1) throw new Fail(1, "验证费已支付");
            return obj("money", gd(p, "money"), "orderId", gi(p, "id"));
        });
        on("Product/checkService", r -> {
            JsonObject o = acting(r, 'E', "3"), p = checkFee(o);
            if (p == null || gi(p, "status") != 1) throw new Fail(1, "请先支付验证费");
            o.addProperty("check_status", 1);
            push(o, gi(o, "service_id"), 29, "雇主发起对您进行人脸识别验证，请开始您的验证！");
            return gi(o, "id");
        });
        on("Product/faceOrderPush", r -> {
            JsonObject o = acting(r, 'S', "3,4");
            if (!identities.containsKey(gs(r.u(), "mobile"))) throw new Fail(1, "人脸识别未通过");
            r.u().addProperty("face_result", 2);
            put(o, "userFaceTime", now(), "check_card", 1, "service_confirmation", 1);
            if (gi(o, "status") == 3) {
                put(o, "status", 4, "affirm_start_time", now(), "employer_order_status", 0);
                push(o, gi(o, "user_id"), 31, "服务者认证成功，已开始服务");
            }
            return gi(o, "id");
        });
        act("Product/verifyDuty", 'S', "3,4", "服务者已提交身份信息", "check_card=1");
        // in service: the servicer applies for the check, the employer passes it with the actual amount or fails it
        act("Product/applyCheckService", 'S', "4", "服务者申请验收，请验收服务", "service_order_status=1", "employer_order_status=2", "apply_check_time=now", "push=21");
        on("Product/checkServiceOrder", r -> {
            JsonObject o = acting(r, 'E', "4");
            if (gi(o, "employer_order_status") != 2 || gi(o, "affirm_money") == 1 || gi(o, "affirm_money") == 2) throw new Fail(310, "订单状态已变化，请刷新");
            if (r.i("type") == 3) {
                put(o, "service_order_status", 0, "employer_order_status", 0, "affirm_money", 0);
                push(o, gi(o, "service_id"), 22, "雇主验收不合格");
            } else {
                if (gs(o, "check_acceptance_time").isEmpty()) o.addProperty("check_acceptance_time", now());
                if (r.p.containsKey("money")) {
                    if (r.d("money") <= 0) throw new Fail(1, "请输入金额");
                    put(o, "actual_money", r.d("money"), "affirm_money", 1, "service_order_status", 2);
                    push(o, gi(o, "service_id"), 23, "雇主验收合格，请确认实际金额");
                }
            }
            return gi(o, "id");
        });
        on("Product/serviceConfirmationMoney", r -> {
            JsonObject o = acting(r, 'A', "4");
            if (gi(o, "affirm_money") != 1) throw new Fail(310, "订单状态已变化，请刷新");
            if (isEmployer(o, r)) {
                if (gi(o, "cancel_status") != 6) throw new Fail(310, "订单状态已变化，请刷新");
                push(decide(o, r.i("penalty"), 0), gi(o, "service_id"), 65, "雇主已选择" + (r.i("penalty") == 1 ? "接受赔偿金" : "原谅"));
                finish(put(o, "late_type", 2));
            } else if (r.i("type") == 2) {
                o.addProperty("affirm_money", 3);
                push(o, gi(o, "user_id"), 24, "服务者对金额有异议，请重新输入实际金额");
            } else finish(o);
            return gi(o, "id");
        });
        on("Product/orderFinishPushEmployer", r -> {
            JsonObject o = acting(r, 'S', "4");
            if (gi(o, "affirm_money") != 1 || !serverLate(o)) throw new Fail(310, "订单状态已变化，请刷新");
            o.addProperty("cancel_status", 6);
            push(o, gi(o, "user_id"), 57, "服务者触犯迟到罚则，请选择是否接受赔偿金");
            return gi(o, "id");
        });
        on("Product/orderLateRepalIs", r -> {
            JsonObject o = acting(r, 'S', "4");
            if (gi(o, "affirm_money") != 1 || !employerLate(o)) throw new Fail(310, "订单状态已变化，请刷新");
            push(decide(o, r.i("type"), 0), gi(o, "user_id"), 66, "服务者已选择" + (r.i("type") == 1 ? "接受赔偿金" : "原谅"));
            finish(put(o, "late_type", 1));
            return gi(o, "id");
        });
        // cancelling a taken order (the rule comes from orderIsLate / employerIsQuestion); cancel_status > 0 waits for the other party
        on("Product/cancelOrderNoProblem", r -> {
            JsonObject o = acting(r, 'A', "3");
            boolean emp = isEmployer(o, r);
            cancel(r, o, 0, emp ? "E" : "S", 0);
            push(o, emp ? gi(o, "service_id") : gi(o, "user_id"), emp ? 64 : 63, (emp ? "雇主" : "服务者") + "已取消订单");
            return gi(o, "id");
        });
        on("Product/employerCancelPushServeLateForgive", r -> {
            JsonObject o = acting(r, 'E', "3");
            boolean late = employerLate(o);
            push(cancel(r, o, late ? 1 : 2, "E", late ? 1 : 0), gi(o, "service_id"), 41, "雇主已取消订单，请选择是否接受赔偿金");
            return gi(o, "id");
        });
        on("Product/serveCancelPushEmployerLateForgive", r -> {
            JsonObject o = cancel(r, acting(r, 'S', "3"), 7, "E", 1);
            push(o, gi(o, "user_id"), 73, "服务者已取消订单");
            push(o, r.uid(), 74, "雇主触犯迟到罚则，请选择是否接受赔偿金");
            return gi(o, "id");
        });
        on("Product/serviceLateIsQuestionPush", r -> {
            JsonObject o = cancel(r, acting(r, 'S', "3"), 5, "S", 2);
            push(o, gi(o, "user_id"), 59, "服务者已取消订单，请选择是否接受赔偿金");
            return gi(o, "id");
        });
        on("Product/serviceCancelPush", r -> {
            JsonObject o = cancel(r, acting(r, 'S', "3"), 8, "S", 0);
            push(o, gi(o, "user_id"), 56, "服务者已取消订单，请选择是否接受赔偿金");
            return gi(o, "id");
        });
        on("Product/employerIsQuestionPush", r -> {
            JsonObject o = cancel(r, acting(r, 'E', "3"), 9, "S", 2);
            push(o, gi(o, "service_id"), 71, "雇主已取消订单");
            push(o, r.uid(), 72, "服务者触犯迟到罚则，请选择是否接受赔偿金");
            return gi(o, "id");
        });
        on("Product/serviceIsQuestionPush", r -> {
            JsonObject o = cancel(r, acting(r, 'E', "3"), 3, "S", 0);
            push(o, gi(o, "service_id"), 51, "雇主申请取消订单，请确认理由");
            return gi(o, "id");
        });
        act("Product/serviceQuestionPush", 'S', "-2/3", "服务者已确认取消理由，请选择是否接受赔偿金", "cancel_status=5", "push=39");
        act("Product/serviceQuestionReject Product/discrepancy", 'S', "-2/3", "取消订单理由双方意见不一致，请联系客服", "cancel_status=4", "push=40");
        // the other party's choice: penalty 1 accepts the damages, 2 forgives them
        for (String[] a : new String[][]{{"Product/employerCancelServiceOrder", "S", "-2/1,-2/2", "66"}, {"Product/serveCancelPushEmployerLateOrder", "S", "-2/7", "66"},
                {"Product/serviceCancelEmployerOrder", "E", "-2/8", "65"}, {"Product/employerCancelPushServeLateOrder", "E", "-2/9", "65"},
                {"Product/employerCancelServiceQuestionOrder", "E", "-2/5", "65"}, {"Product/acceptOrderMoney", "E", "-2/4", "65"}})
            on(a[0], r -> {
                JsonObject o = decide(acting(r, a[1].charAt(0), a[2]), r.i("penalty"), 0);
                push(o, a[1].equals("E") ? gi(o, "service_id") : gi(o, "user_id"), Integer.parseInt(a[3]), (a[1].equals("E") ? "雇主" : "服务者") + "已选择"
                        + (r.i("penalty") == 1 ? "接受赔偿金" : "原谅"));
                return gi(o, "id");
            });
        on("Product/modifySurplusSeniority", r -> {
            JsonObject o = acting(r, 'S', "-2/0");
            if (gi(o, "penalty") != 2) throw new Fail(310, "订单状态已变化，请刷新");
            return gi(put(o, "surplus_damage_money", money(0)), "id");
        });
        act("Product/CancelServeForgive", 'A', "3,4", "平台免责，订单已取消", "status=-2", "cancel_order_time=now", "penalty=0");

        // comments, black list, exclusive servicers
        on("User/userComment", r -> {
            JsonObject o = find("order", r.i("orderId"));
            JsonObject c = add("comment", null, "user_id", r.uid(), "order_id", gi(o, "id"), "order_sn", gs(o, "order_sn"), "title", gs(o, "title"),
                    "judged_id", r.i("judgedId"), "comment_type", r.i("commentType"), "product_id", r.i("productId"), "type", r.i("type"));
            o.addProperty(isEmployer(o, r) ? "employer_comment" : "service_comment", 2);
            o.addProperty(isEmployer(o, r) ? "employer_comment_time" : "service_comment_time", now());
            if (gi(o, "employer_comment") == 2 && gi(o, "service_comment") == 2) o.addProperty("status", 5);
            return gi(c, "id");
        });
        on("User/getUserCommentList", r -> page(mine("comment", r).stream().filter(c -> r.i("type") == 0 || gi(c, "type") == r.i("type")).collect(Collectors.toList()), r));
        on("User/insetBlacklist", r -> {
            if (byId("users", r.s("blockedId")) == null) throw new Fail(1, "用户不存在");
            if (first("black", b -> gi(b, "user_id") == r.uid() && gi(b, "blocked_id") == r.i("blockedId")) != null) throw new Fail(1, "已在黑名单中");
            return gi(add("black", null, "user_id", r.uid(), "blocked_id", r.i("blockedId")), "id");
        });
        on("User/getUserBlacklist", r -> page(mine("black", r).stream().map(b -> put(person(gi(b, "blocked_id")), "blocked_id", gs(b, "blocked_id"), "create_time", gs(b, "create_time")))
                .filter(b -> gs(b, "real_name").contains(r.s("keywords")) || gs(b, "mobile").contains(r.s("keywords"))).collect(Collectors.toList()), r));
        on("User/insertUserService", r -> {
            JsonObject s = skill(r.i("exclusiveId"), r.i("productId"));
            if (s == null) throw new Fail(1, "该服务者没有此项技能");
            if (first("exclusive", x -> gi(x, "user_id") == r.uid() && gi(x, "exclusive_id") == r.i("exclusiveId") && gi(x, "product_id") == r.i("productId")) != null)
                throw new Fail(1, "已添加为专属服务者");
            return gi(add("exclusive", null, "user_id", r.uid(), "exclusive_id", r.i("exclusiveId"), "product_id", r.i("productId")), "id");
        });
        on("User/getUserServiceList", r -> {
            Map<Integer, JsonObject> m = new java.util.LinkedHashMap<>();
            for (JsonObject x : mine("exclusive", r)) {
                JsonObject s = skill(gi(x, "exclusive_id"), gi(x, "product_id")), p = person(gi(x, "exclusive_id"));
                if ((r.p.containsKey("productId") && gi(x, "product_id") != r.i("productId")) || (r.p.containsKey("sex") && gi(p, "sex") != r.i("sex"))
                        || (r.p.containsKey("skillStar") && (s == null || gi(s, "skill_star") < r.i("skillStar"))) || !gs(p, "real_name").contains(r.s("keywords"))) continue;
                m.putIfAbsent(gi(x, "exclusive_id"), put(p, "id", gi(x, "id"), "exclusive_id", gi(x, "exclusive_id"), "create_time", gs(x, "create_time")));
            }
            return page(new ArrayList<>(m.values()), r);
        });
        on("User/exclusiveUserInfo", r -> {
            int sid = r.i("userId");
            JsonObject p = person(sid);
            List<JsonObject> has = new ArrayList<>(), without = new ArrayList<>();
            for (JsonObject s : where("skill", x -> gi(x, "user_id") == sid)) {
                boolean in = first("exclusive", x -> gi(x, "user_id") == r.uid() && gi(x, "exclusive_id") == sid && gi(x, "product_id") == gi(s, "product_id")) != null;
                (in ? has : without).add(obj("id", gi(s, "id"), "product_id", gi(s, "product_id"), "title", gs(s, "product_title"), "skill_star", gi(s, "skill_star"), "check_state", in));
            }
            return put(p, "face_image", gs(p, "head_pic"), "has_service", has, "withoutList", without, "is_exclusive", has.isEmpty() ? 0 : 1);
        });
        on("User/getUserIdentity", r -> obj("is_black", first("black", b -> gi(b, "user_id") == r.uid() && gi(b, "blocked_id") == r.i("userId")) == null ? 0 : 1,
                "is_exclusive", first("exclusive", b -> gi(b, "user_id") == r.uid() && gi(b, "exclusive_id") == r.i("userId")) == null ? 0 : 1));

        // messages
        on("User/getUserSysMessagesList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : notices(r.i("type")))
                l.add(obj("id", gi(n, "id"), "notice_id", gs(n, "id"), "notice_title", gs(n, "notice_title"), "create_time", gs(n, "create_time"), "flag", read(r.u(), n) ? "1" : "0"));
            return obj("count", String.valueOf(l.stream().filter(n -> gs(n, "flag").equals("0")).count()), "list", page(l, r));
        });
        on("User/sysMessagesInfo", r -> {
            JsonObject n = notice(r.u(), r.s("id"));
            if (n == null) throw new Fail(1, "消息不存在");
            return obj("notice_title", gs(n, "notice_title"), "notice_content", gs(n, "notice_content"));
        });
        on("User/getUserOrderMessagesList", r -> page(mine("msg", r).stream().filter(m -> r.i("status") == 0 || gi(m, "status") == r.i("status"))
                .sorted((a, b) -> gi(b, "id") - gi(a, "id")).map(this::msgOut).collect(Collectors.toList()), r));
        on("User/getUserLevelMessage", r -> {
            remind(r.u());
            List<JsonObject> l = page(mine("vipmsg", r).stream().sorted((a, b) -> gi(b, "id") - gi(a, "id")).collect(Collectors.toList()), r);
            List<JsonObject> out = l.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
            l.forEach(m -> m.addProperty("is_read", 2)); // the app has no read call: the list, once seen, is read
            return out;
        });
        on("User/userOrderMessageRead", r -> {
            mine("msg", r).stream().filter(m -> r.i("status") == 0 || gi(m, "status") == r.i("status")).forEach(m -> m.addProperty("is_read", 2));
            return 1;
        });
        on("User/orderMessagesRead", r -> { find("msg", r.i("id")).addProperty("is_read", 2); return 1; });
        on("User/deleteOrderMessages", r -> {
            t("msg").removeIf(m -> gi(m, "user_id") == r.uid() && (!r.p.containsKey("id") || gi(m, "id") == r.i("id")));
            return 1;
        });
        on("User/getUserMessageCount", r -> {
            int uid = r.uid();
            remind(r.u());
            List<JsonObject> emp = where("order", o -> gi(o, "user_id") == uid), srv = where("order", o -> gi(o, "service_id") == uid);
            int news = unread(mine("msg", r), 1), mutual = unread(mine("msg", r), 2), level = unread(mine("vipmsg", r), 0);
            int notices = (int) notices(0).stream().filter(n -> !read(r.u(), n)).count();
            int inform = (int) notices(2).stream().filter(n -> !read(r.u(), n)).count();
            int open = where("order", o -> gi(o, "status") == 2 && gi(o, "user_id") != uid).size();
            int excl = where("order", o -> gi(o, "status") == 2 && gi(o, "exclusive_id") == uid).size();
            return obj("allOrderCount", emp.size() + srv.size(), "levelMessageCount", level, "all_count", news + mutual + level + notices,
                    "bill", obj("billOrderCount", emp.size(), "waitingTakeOrderCount", count(emp, 2), "waitingServiceOrderCount", count(emp, 3),
                            "serviceIngOrderCount", count(emp, 4), "finishOrderCount", count(emp, 5)),
                    "notice", obj("informCount", inform, "noticeAllCount", notices, "noticeCount", notices - inform),
                    "orderMessage", obj("OrderMessageCount", news + mutual, "mutualOrderMessageCount", mutual, "newOrderMessageCount", news),
                    "serviceTake", obj("takeServiceOrderCount", count(srv, 4), "takeCount", srv.size(), "haveOrderCount", count(srv, 3)),
                    "service", obj("takeOrderAllCount", open, "takeOrderCount", open, "takeOrderCountTint", open, "exclusiveOrderCountTint", excl, "exclusiveOrderCount", excl));
        });

        // wallet, integral, sign-in
        // the lists' totals (总积分, 总金额) are of the rows listed; the balances are the user's
        on("User/getUserIntegralLogList", r -> {
            List<JsonObject> l = logs("log_integral", r);
            return obj("integral", gi(r.u(), "integral"), "sum_integral", String.valueOf((int) total(l, "integral", r)), "list", page(l, r));
        });
        on("User/userCashMoneyList", r -> {
            List<JsonObject> l = logs("log_cash", r);
            return obj("money", money(total(l, "money", r)), "cash_money", gs(r.u(), "cash_money"), "list", page(l, r));
        });
        on("User/userBountyMoneyList", r -> {
            List<JsonObject> l = logs("log_bounty", r);
            return obj("money", money(total(l, "money", r)), "bounty_money", gs(r.u(), "bounty_money"), "list", page(l, r));
        });
        on("User/getUserBailLogList", r -> page(mine("bail", r).stream().filter(b -> (r.i("type") == 0 || gi(b, "type") == r.i("type"))
                && gs(b, "pay_time").startsWith(r.s("pay_time"))).collect(Collectors.toList()), r));
        on("User/getUserIntegral", r -> {
            // the year's integral (time, yyyy); the dividend needs dividend_integral of it within the current year
            String year = r.s("time").isEmpty() ? String.valueOf(LocalDate.now().getYear()) : r.s("time");
            int n = (int) total(mine("log_integral", r).stream().filter(l -> gs(l, "create_time").startsWith(year)).collect(Collectors.toList()), "integral", r);
            return obj("integral", n, "difference", Math.max(0, Integer.parseInt(cfg("dividend_integral", "0")) - n),
                    "display", year.equals(String.valueOf(LocalDate.now().getYear())) ? 1 : 0, "isConvert", gi(r.u(), "integral") > 0 ? 1 : 0);
        });
        on("User/creditsExchange", r -> obj("year", LocalDate.now().getYear(), "surplus", gi(r.u(), "integral"),
                "price", 1.0 / cfgD("integral_per_yuan"), "money", Double.parseDouble(money(gi(r.u(), "integral") / cfgD("integral_per_yuan")))));
        on("User/convertMoney", r -> {
            int n = r.p.containsKey("surplus") ? r.i("surplus") : gi(r.u(), "integral");
            if (n <= 0 || n > gi(r.u(), "integral")) throw new Fail(1, "积分不足");
            wallet(r.u(), "integral", -n, "log_integral", "积分兑换奖励金", "");
            wallet(r.u(), "bounty_money", n / cfgD("integral_per_yuan"), "log_bounty", "积分兑换", "").addProperty("status", 2);
            r.u().addProperty("isConvert", 1);
            return null;
        });
        on("Product/serviceCharge", r -> {
            double tax = r.d("money") * cfgD("withdraw_tax");
            return obj("paid", Double.parseDouble(money(tax)), "actual_money", Double.parseDouble(money(r.d("money") - tax)));
        });
        on("User/userWithdraw", r -> {
            JsonObject u = r.u(), owed = unfinished(r.uid(), true);
            if (owed != null) return obj("code", 305, "msg", "您有未支付的信息技术服务费，请先支付", "technicalOrder", technical(owed));
            if (gi(u, "face_result") != 2) throw new Fail(1, "请先完成实名认证");
            boolean bounty = r.i("type") == 2;
            String field = bounty ? "bounty_money" : "cash_money";
            if (r.d("money") <= 0 || r.d("money") > gd(u, field)) throw new Fail(1, "可提取金额不足");
            wallet(u, field, -r.d("money"), bounty ? "log_bounty" : "log_cash", "提现", "");
            return obj("code", 0, "msg", "提现申请已提交", "technicalOrder", null);
        });
        on("User/getUserSign", r -> {
            String month = r.s("month").isEmpty() ? LocalDate.now().toString().substring(0, 7) : r.s("month");
            List<JsonObject> signs = mine("sign", r);
            String year = String.valueOf(LocalDate.now().getYear());
            int yearIntegral = signs.stream().filter(s -> gs(s, "sign_day_time").startsWith(year)).mapToInt(s -> gi(s, "integral")).sum();
            return obj("continuous_day", streak(signs), "integral", yearIntegral, "day_integral", Integer.parseInt(cfg("sign_integral", "5")),
                    "isSign", signs.stream().anyMatch(s -> gs(s, "sign_day_time").equals(LocalDate.now().toString())) ? 1 : 0,
                    "singInfo", signs.stream().filter(s -> gs(s, "sign_day_time").startsWith(month)).collect(Collectors.toList()));
        });
        on("User/userSign", r -> {
            List<JsonObject> signs = mine("sign", r);
            if (signs.stream().anyMatch(s -> gs(s, "sign_day_time").equals(LocalDate.now().toString()))) throw new Fail(1, "今日已签到");
            JsonObject s = add("sign", null, "user_id", r.uid(), "sign_day_time", LocalDate.now().toString());
            signs.add(s);
            s.addProperty("continuous_day", streak(signs));
            int n = Integer.parseInt(cfg("sign_integral", "5"));
            s.addProperty("integral", n);
            wallet(r.u(), "integral", n, "log_integral", "签到奖励", "").addProperty("status", 1);
            return n;
        });

        // file upload (multipart; the server keeps the file and answers its URL)
        on("Index/upload", r -> {
            for (String v : r.p.values()) if (v.startsWith(gs(seed, "_base") + "files/")) return v;
            throw new Fail(1, "未收到文件");
        });
    }

    /** One certificate row per skill of the user (a blank one where none was uploaded). */
    private List<JsonObject> certs(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : mine("skill", r)) {
            JsonObject c = first("cert", x -> gi(x, "user_id") == r.uid() && gi(x, "product_id") == gi(s, "product_id"));
            l.add(c == null ? certOut(s) : certJson(c));
        }
        return l;
    }

    private H self(String... keys) {
        return r -> { from(r, r.u(), keys); return null; };
    }

    private static List<JsonObject> where0(JsonArray a, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private void setDefault(Req r, JsonObject a) {
        for (JsonObject x : mine("address", r)) x.addProperty("is_default", x == a ? 2 : 1);
    }

    private void del(String path, String table, String param, String field) {
        routes.put(path, r -> {
            if (!t(table).removeIf(x -> gi(x, "user_id") == r.uid() && gs(x, field).equals(r.s(param)))) throw new Fail(1, "记录不存在");
            return r.i(param);
        });
    }

    private H deleting(H view, String flag) {
        return r -> {
            JsonObject o = r.order();
            if (gi(o, "status") >= 2 && gi(o, "status") <= 4) throw new Fail(1, "进行中的订单不能删除");
            Object out = view.run(r);
            o.addProperty(flag, 1);
            return out;
        };
    }

    /** Order list tabs: 0 all, 2 awaiting a servicer, 3 taken, 4 in service, 5 ended (done, refused, cancelled, expired). */
    private static boolean tab(JsonObject o, int tab) {
        int s = gi(o, "status");
        return tab == 0 || s == tab || (tab == 5 && s < 0) || (tab == 2 && s == 1);
    }

    /** The seed's system messages of a type (1 通知, 2 公告; 0 both). */
    private List<JsonObject> notices(int type) { return where0(arr("notices"), n -> type == 0 || gi(n, "type") == type); }

    private static boolean read(JsonObject u, JsonObject n) { return u != null && u.has("readNotices") && u.getAsJsonArray("readNotices").contains(n.get("id")); }

    /** The system message with this id, now read by u (its detail page was opened). */
    private JsonObject notice(JsonObject u, String id) {
        JsonObject n = notices(0).stream().filter(x -> gs(x, "id").equals(id)).findFirst().orElse(null);
        if (n == null || u == null || read(u, n)) return n;
        if (!u.has("readNotices")) u.add("readNotices", new JsonArray());
        u.getAsJsonArray("readNotices").add(n.get("id"));
        return n;
    }

    /** Unread messages in a tab (status; 0 all). */
    private static int unread(List<JsonObject> l, int status) {
        return (int) l.stream().filter(m -> gi(m, "is_read") == 1 && (status == 0 || gi(m, "status") == status)).count();
    }

    private static int count(List<JsonObject> l, int status) { return (int) l.stream().filter(o -> gi(o, "status") == status).count(); }

    private JsonObject person(int uid) {
        JsonObject u = byId("users", String.valueOf(uid));
        return u == null ? obj("real_name", "", "head_pic", "", "sex", 0, "level_code", "", "mobile", "")
                : obj("real_name", gs(u, "real_name"), "head_pic", gs(u, "head_pic"), "sex", gi(u, "sex"), "level_code", gs(u, "level_code"), "mobile", gs(u, "mobile"),
                "create_time", gs(u, "create_time"));
    }

    private JsonObject certJson(JsonObject c) {
        return put(c.deepCopy(), "pictures", gs(c, "picture").isEmpty() ? List.of() : List.of(gs(c, "picture").split(",")), "isUpload", gs(c, "picture").isEmpty() ? 1 : 0);
    }

    /** A wallet log filtered as the lists ask: type (1 income, 2 expense), status (the source, 0 all) and startTime (a year or month). */
    private List<JsonObject> logs(String t, Req r) {
        return mine(t, r).stream().filter(l -> (r.i("type") == 0 || gi(l, "type") == r.i("type")) && (r.i("status") == 0 || gi(l, "status") == r.i("status"))
                        && gs(l, "create_time").startsWith(r.s("startTime"))).sorted((a, b) -> gi(b, "id") - gi(a, "id")).collect(Collectors.toList());
    }

    /** Income less expense of the rows (field k), or the sum of the one side a type filter lists. */
    private static double total(List<JsonObject> l, String k, Req r) {
        double s = l.stream().mapToDouble(x -> (gi(x, "insert_type") == 1 ? 1 : -1) * gd(x, k)).sum();
        return r.i("type") == 0 ? s : Math.abs(s);
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    private static int streak(List<JsonObject> signs) {
        java.util.Set<String> days = signs.stream().map(x -> gs(x, "sign_day_time")).collect(Collectors.toSet());
        LocalDate d = days.contains(LocalDate.now().toString()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        for (; days.contains(d.toString()); d = d.minusDays(1)) n++;
        return n;
    }
}
