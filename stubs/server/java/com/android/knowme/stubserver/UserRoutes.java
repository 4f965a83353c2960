package com.android.knowme.stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.android.knowme.stubserver.StubServer.Fail;
import static com.android.knowme.stubserver.StubServer.m;
import static com.android.knowme.stubserver.StubServer.now;
import static com.android.knowme.stubserver.StubServer.today;

/**
 * Stand-in for the app's REST server: users and sign-in (user/*, message/*, sys/getVersion),
 * relatives, system messages, feedback, coupons (coupon/*) and the flip-card promotion (flip/*).
 * Users live in memory by customerId; SMS codes are random, kept per phone and printed to stdout.
 */
final class UserRoutes {

    /** Coupon kinds: code -> desc, amount (yuan, always below every product price), genre (0/1 subtract), product code prefixes. */
    static final Map<String, String[]> COUPONS = new java.util.LinkedHashMap<>();

    static {
        COUPONS.put("C001", new String[]{"报告抵扣券", "3", "0", "DB,BB"});
        COUPONS.put("C002", new String[]{"起名抵扣券", "5", "0", "QM"});
        COUPONS.put("C003", new String[]{"单项报告优惠券", "3", "1", "DB"});
        COUPONS.put("C004", new String[]{"报告礼包优惠券", "5", "1", "BB"});
        COUPONS.put("C005", new String[]{"解名抵扣券", "5", "0", "JM"});
        COUPONS.put("C008", new String[]{"话题抵扣券", "1", "0", "HT"});
        COUPONS.put("F001", new String[]{"2元通用券", "2", "0", "DB,BB,QM,JM,HT"});
        COUPONS.put("F002", new String[]{"3元通用券", "3", "0", "DB,BB,QM,JM,HT"});
        COUPONS.put("F003", new String[]{"5元报告券", "5", "1", "DB,BB"});
    }

    private UserRoutes() {
    }

    static void register(StubServer s) {
        Set<String> verified = new HashSet<>();

        s.on("message/sendSms", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            String code = s.sixDigits();
            s.smsCodes.put(phone, code);
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return m("msg", "验证码已发送");
        });
        s.on("message/CheckCode", r -> {
            String phone = r.need("phone");
            String code = s.smsCodes.get(phone);
            if (code == null || !code.equals(r.s("code"))) throw new Fail("验证码错误");
            s.smsCodes.remove(phone);
            verified.add(phone);
            return m("msg", "验证成功");
        });
        s.on("user/checkPhone", r -> {
            String id = r.s("unionId", r.s("openId"));
            Map<String, Object> u = byKey(s, "unionId", id);
            if (u == null) u = byKey(s, "openId", id);
            return m("isBind", u != null && !"".equals(u.get("phone")) ? "1" : "0");
        });
        s.on("user/login", r -> {
            // The WeChat sign-in of an account that has a phone sends phone "0" (no number).
            String unionId = r.s("unionId"), phone = "0".equals(r.s("phone")) ? "" : r.s("phone");
            Map<String, Object> u = unionId.isEmpty() ? null : byKey(s, "unionId", unionId);
            if (u == null && !phone.isEmpty()) u = byKey(s, "phone", phone);
            if (!phone.isEmpty() && (u == null || !phone.equals(u.get("phone"))) && !verified.contains(phone))
                throw new Fail("手机号未验证");
            if (u == null) {
                if (unionId.isEmpty() && phone.isEmpty()) throw new Fail("缺少登录信息");
                u = newUser(s);
            }
            if (!unionId.isEmpty()) u.put("unionId", unionId);
            if (!r.s("openId").isEmpty()) u.put("openId", r.s("openId"));
            if (!phone.isEmpty()) u.put("phone", phone);
            if (!r.s("nickName").isEmpty() && "".equals(u.get("nickName"))) u.put("nickName", r.s("nickName"));
            if (!r.s("portrait_url").isEmpty() && "".equals(u.get("portrait"))) u.put("portrait", r.s("portrait_url"));
            return m("userInfo", fresh(u));
        });
        s.on("user/getUserInfo", r -> m("userInfo", fresh(s.user(r))));
        s.on("user/updateUserInfo", r -> {
            Map<String, Object> u = s.user(r);
            int natal = r.i("natalChartId", 0);
            if (!s.charts.containsKey(natal)) throw new Fail("命盘不存在");
            u.put("realName", r.s("realName", (String) s.charts.get(natal).get("name")));
            u.put("birthday", r.s("date", (String) s.charts.get(natal).get("date")));
            u.put("natalId", natal);
            u.put("sex", r.i("sex", (Integer) s.charts.get(natal).get("sex")));
            u.put("provincial", r.s("provincial", null));
            u.put("city", r.s("city", null));
            u.put("isFir", r.i("isFir", 1));
            return m("isBind", "".equals(u.get("phone")) ? "0" : "1");
        });
        s.on("user/updateUserBasicInfo", r -> {
            Map<String, Object> u = s.user(r);
            String phone = r.s("phone");
            if (!phone.isEmpty() && !phone.equals(u.get("phone"))) {
                if (!verified.contains(phone)) throw new Fail("手机号未验证");
                Map<String, Object> other = byKey(s, "phone", phone);
                if (other != null && other != u) throw new Fail("该手机号已绑定其他账号");
                u.put("phone", phone);
            }
            if (!r.s("nickName").isEmpty()) u.put("nickName", r.s("nickName"));
            return m("msg", "修改成功");
        });
        s.on("user/delUser", r -> {
            Map<String, Object> u = s.user(r);
            s.users.remove((String) u.get("customerId"));
            s.relations.remove((String) u.get("customerId"));
            return m("msg", "账号已注销");
        });
        s.on("user/getCustomerRelation", r -> {
            Map<String, Object> u = s.user(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            if ((Integer) u.get("natalId") > 0) rows.add(relationRow(s, u, (Integer) u.get("natalId"), "本人", (String) u.get("customerId")));
            for (Map<String, Object> rel : relations(s, u)) rows.add(relationRow(s, u, (Integer) rel.get("natalId"), (String) rel.get("relationship"), (String) rel.get("id")));
            return m("customerRelation", StubServer.page(rows, r.i("page", 1), 20));
        });
        s.on("user/insertCustomerRelation", r -> {
            Map<String, Object> u = s.user(r);
            int natal = r.i("natalChartId", 0);
            if (!s.charts.containsKey(natal)) throw new Fail("命盘不存在");
            List<Map<String, Object>> rels = relations(s, u);
            if (rels.size() >= 10) throw new Fail("最多添加10个档案");
            Map<String, Object> c = s.charts.get(natal);
            if (!r.s("name").isEmpty()) c.put("name", r.s("name"));
            rels.add(m("id", s.newId(), "natalId", natal, "relationship", r.s("relationship", "亲友"), "createTime", now()));
            return m("msg", "添加成功", "shareId", String.valueOf(natal));
        });
        s.on("user/deleteCustomerRelation", r -> {
            String id = r.need("relationId");
            for (List<Map<String, Object>> rels : s.relations.values())
                if (rels.removeIf(x -> id.equals(x.get("id")))) return m("msg", "删除成功");
            throw new Fail("档案不存在");
        });
        s.on("user/getisSysMsg", r -> {
            s.user(r);
            boolean unread = messages(s, r.s("customerId")).stream().anyMatch(x -> "0".equals(x.get("state")));
            return m("isUnread", unread ? "1" : "0");
        });
        s.on("user/getSysMsgList", r -> {
            s.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : messages(s, r.s("customerId"))) {
                out.add(new java.util.LinkedHashMap<>(x));
                x.put("state", "1");
            }
            return m("sysMsg", out);
        });
        s.on("user/subIdea", r -> {
            s.user(r);
            if (r.s("content").isEmpty()) throw new Fail("请输入反馈内容");
            s.list("idea", r.s("customerId")).add(m("contact", r.s("contact"), "content", r.s("content"), "createTime", now()));
            message(s, r.s("customerId"), "感谢你的反馈，我们已收到：" + r.s("content"));
            return m("msg", "提交成功");
        });
        s.on("sys/getVersion", r -> m("version", "1.0.0", "versionCode", 1, "url", "", "content", "已是最新版本", "isUpdate", "0"));

        // ---- coupons ----
        s.on("coupon/addCoupon", r -> {
            Map<String, Object> u = s.user(r);
            String cid = (String) u.get("customerId");
            int added = 0;
            for (String code : r.need("code").split(",")) {
                code = code.trim();
                if (!COUPONS.containsKey(code)) continue;
                final String c = code;
                if (coupons(s, cid).stream().anyMatch(x -> c.equals(x.get("coupon_id")))) continue;
                coupons(s, cid).add(coupon(s, code, r.s("source", "sysCoupon")));
                added++;
                if (code.equals("C003") && "sysCoupon".equals(r.s("source"))) u.put("reportOneCoupon", 3);
                if (code.equals("C004") && "sysCoupon".equals(r.s("source"))) u.put("reportAllCoupon", 3);
            }
            if ("newCoupon".equals(r.s("source"))) u.put("isGift", 1);
            if (added == 0) throw new Fail("已领取过");
            message(s, cid, "你已领取" + added + "张优惠券，请在 个人中心-优惠券 查看");
            return m("msg", "领取成功");
        });
        s.on("coupon/getCouponList", r -> {
            s.user(r);
            String genre = r.s("genre", "1");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : coupons(s, r.s("customerId")))
                if ("1".equals(genre) == "1".equals(c.get("state"))) out.add(c);
            return m("coupon", out);
        });
        s.on("coupon/getCustomerUesCoupon", r -> {
            s.user(r);
            String code = r.s("code");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : coupons(s, r.s("customerId"))) {
                String[] kind = COUPONS.get((String) c.get("coupon_id"));
                boolean fits = false;
                for (String prefix : kind[3].split(",")) fits |= !code.isEmpty() && code.startsWith(prefix);
                if ("1".equals(c.get("state")) && fits && (Integer) c.get("amount") < PayRoutes.price(code))
                    out.add(m("id", c.get("id"), "coupon_id", c.get("coupon_id"), "amount", c.get("amount"),
                            "desc", c.get("desc"), "genre", c.get("genre"), "check", false));
            }
            return m("coupon", out);
        });
        s.on("coupon/uptCustomerCouponState", r -> {
            s.user(r);
            int id = r.i("couponId", -1);
            for (Map<String, Object> c : coupons(s, r.s("customerId")))
                if (id == (Integer) c.get("id")) {
                    if (!"1".equals(c.get("state"))) throw new Fail("优惠券已使用");
                    c.put("state", "2");
                    return m("msg", "优惠券已使用");
                }
            throw new Fail("优惠券不存在");
        });
        s.on("coupon/couponShare", r -> {
            s.user(r);
            String shareId = s.newId();
            s.list("share", r.s("customerId")).add(m("shareId", shareId, "createTime", now()));
            return m("couponId", shareId);
        });

        // ---- flip cards: three cards a day; cards 4-6 need three friends who opened the share ----
        s.on("flip/getFlip", r -> {
            Map<String, Object> u = s.user(r);
            List<Map<String, Object>> flips = flipsToday(s, (String) u.get("customerId"));
            List<Map<String, Object>> gift = new ArrayList<>();
            for (Map<String, Object> f : flips) gift.add(m("desc", f.get("ff_name"), "nick_name", u.get("nickName"), "portrait", u.get("portrait")));
            return m("count", (Integer) u.get("friendCount"), "flip", flips, "gift", gift,
                    "text", "今日还可翻" + (3 - Math.min(3, flips.size())) + "张");
        });
        s.on("flip/flipCard", r -> {
            Map<String, Object> u = s.user(r);
            String cid = (String) u.get("customerId");
            int num = r.i("num", 0);
            List<Map<String, Object>> flips = flipsToday(s, cid);
            if (num < 1 || num > 6) throw new Fail("卡片不存在");
            if (num > 3 && (Integer) u.get("friendCount") < 3) throw new Fail("邀请3位好友后可翻");
            for (Map<String, Object> f : flips) if ((Integer) f.get("position") == num) throw new Fail("这张卡已翻开");
            String code = StubServer.pick(new String[]{"F001", "F002", "F003"}, cid, today(), num);
            coupons(s, cid).add(coupon(s, code, "flip"));
            String desc = COUPONS.get(code)[0];
            flips.add(m("position", num, "ff_name", desc, "date", today()));
            return m("info", m("desc", desc, "ff_name", desc));
        });
    }

    static Map<String, Object> newUser(StubServer s) {
        String id = s.newId();
        Map<String, Object> u = m("customerId", id, "natalId", 0, "nickName", "", "portrait", "", "openId", "", "unionId", "",
                "phone", "", "realName", "", "birthday", "", "sex", 0, "provincial", null, "city", null, "isDy", "0", "dyTime", "",
                "buyDate", today(), "isVip", 0, "isFir", 0, "isGift", 0, "reportAllCoupon", 1, "reportOneCoupon", 1,
                "friendCount", 0, "createTime", now());
        s.users.put(id, u);
        message(s, id, "欢迎来到知我，完善出生信息即可查看你的命盘");
        return u;
    }

    /** Clears an expired subscription before the user is answered. */
    static Map<String, Object> fresh(Map<String, Object> u) {
        if ("1".equals(u.get("isDy")) && !HomeRoutes.subscribed(u)) u.put("isDy", "0");
        return u;
    }

    static Map<String, Object> byKey(StubServer s, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, Object> u : s.users.values()) if (value.equals(u.get(key))) return u;
        return null;
    }

    static List<Map<String, Object>> relations(StubServer s, Map<String, Object> u) {
        return s.relations.computeIfAbsent((String) u.get("customerId"), k -> new ArrayList<>());
    }

    /** One row of user/getCustomerRelation (the union of LibraryMainUser's and UserRelationEntity's rows). */
    static Map<String, Object> relationRow(StubServer s, Map<String, Object> u, int natal, String relationship, String id) {
        Map<String, Object> c = s.charts.get(natal);
        int bought = 0;
        for (Map<String, Object> o : s.orders.values())
            if ("1".equals(o.get("payStatus")) && String.valueOf(natal).equals(o.get("natalChartId"))) bought++;
        return m("id", id, "natalId", natal, "name", c.get("name"), "birthday", c.get("date"), "sex", c.get("sex"),
                "bazi", c.get("bazi"), "score", StubServer.score(c.get("date"), c.get("name")), "relationship", relationship,
                "count", bought, "createTime", c.get("createTime"), "check", false);
    }

    static List<Map<String, Object>> coupons(StubServer s, String cid) {
        return s.coupons.computeIfAbsent(cid, k -> new ArrayList<>());
    }

    static Map<String, Object> coupon(StubServer s, String code, String source) {
        String[] k = COUPONS.get(code);
        return m("id", Integer.parseInt(s.newId()), "coupon_id", code, "amount", Integer.parseInt(k[1]), "desc", k[0],
                "genre", Integer.parseInt(k[2]), "rule", "满" + (Integer.parseInt(k[1]) + 1) + "元可用，限" + k[3].replace(",", "/") + "类商品",
                "source", source, "state", "1", "createTime", now());
    }

    static List<Map<String, Object>> messages(StubServer s, String cid) {
        return s.messages.computeIfAbsent(cid, k -> new ArrayList<>());
    }

    static void message(StubServer s, String cid, String content) {
        messages(s, cid).add(0, m("content", content, "createTime", now(), "state", "0"));
    }

    static List<Map<String, Object>> flipsToday(StubServer s, String cid) {
        List<Map<String, Object>> all = s.list("flip", cid);
        all.removeIf(f -> !today().equals(f.get("date")));
        return all;
    }
}
