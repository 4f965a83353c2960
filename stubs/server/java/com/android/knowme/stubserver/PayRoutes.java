package com.android.knowme.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.android.knowme.stubserver.StubServer.Fail;
import static com.android.knowme.stubserver.StubServer.m;
import static com.android.knowme.stubserver.StubServer.now;

/**
 * Stand-in for the app's REST server: orders and payment state (pay/*, and the order paths the
 * app posts through @Url). Every order is stored with its request parameters and starts unpaid.
 * Nothing here makes an order paid: no WeChat Pay or Alipay notification exists in the stand-in,
 * pay/modifyPayStatus answers an unpaid order with state "0" and payStatus "0" (未支付),
 * pay/modifyPayState (the zero-price path) refuses unpaid orders, and only a test's call to
 * StubServer.markPaid(orderno) pays one and applies what it buys (reports, name tiers, a name
 * analysis, a topic, a subscription, a Tai Sui order).
 */
final class PayRoutes {

    static final String[] ORDER_PATHS = {"pay/reportOrder", "pay/nameOrder", "pay/solutionnameOrder", "pay/topicDy", "pay/topicOrder", "pay/tsOrder"};

    private PayRoutes() {
    }

    /** The stand-in's price of a product code (PayActivity's DB/BB/QM/JM/HT/DY codes); every coupon is below it. */
    static int price(String code) {
        if (code == null) return 6;
        if (code.startsWith("DB")) return code.compareTo("DB006") < 0 ? LibraryRoutes.SECTION_PRICE : LibraryRoutes.YEAR_PRICE;
        if (code.equals("BB001")) return LibraryRoutes.INNATE_BUNDLE;
        if (code.equals("BB002")) return LibraryRoutes.YEAR_BUNDLE;
        if (code.startsWith("QM")) return 200;
        if (code.startsWith("JM")) return 39;
        if (code.startsWith("DY")) return 12;
        return 6;
    }

    static void register(StubServer s) {
        for (String path : ORDER_PATHS)
            s.on(path, r -> {
                s.user(r);
                String no = "KM" + LocalDate.now().toString().replace("-", "") + s.newId();
                Map<String, Object> o = m();
                o.putAll(r.p);
                o.put("url", path);
                o.put("orderno", no);
                o.put("payStatus", "0");
                o.put("seq", s.ids.get());
                o.put("createTime", now());
                s.orders.put(no, o);
                return m("orderno", no, "msg", "下单成功");
            });
        s.on("pay/getAliOrder", r -> {
            Map<String, Object> o = s.orders.get(r.need("orderno"));
            if (o == null) throw new Fail("订单不存在");
            return m("orderno", "app_id=stub&out_trade_no=" + o.get("orderno") + "&total_amount=" + r.s("amount") + "&subject=" + r.s("desc"), "msg", "成功");
        });
        s.on("pay/modifyPayStatus", r -> {
            Map<String, Object> o = s.orders.get(r.need("orderNum"));
            if (o == null) throw new Fail("订单不存在");
            boolean paid = "1".equals(o.get("payStatus"));
            return m("state", paid ? "1" : "0", "payStatus", o.get("payStatus"), "msg", paid ? "支付成功" : "未支付");
        });
        s.on("pay/modifyPayState", r -> {
            Map<String, Object> o = s.orders.get(r.need("orderNum"));
            if (o == null) throw new Fail("订单不存在");
            if (!"1".equals(o.get("payStatus"))) throw new Fail("订单未支付");
            return m("msg", "支付成功");
        });
        s.on("pay/getPayRecord", r -> {
            s.user(r);
            String month = r.s("date");
            List<Map<String, Object>> rec = new ArrayList<>();
            for (String no : s.orderNumbers()) {
                Map<String, Object> o = s.orders.get(no);
                if ("1".equals(o.get("payStatus")) && r.s("customerId").equals(o.get("customerId"))
                        && ((String) o.get("payTime")).startsWith(month))
                    rec.add(0, m("amount", o.get("amount"), "createTime", o.get("payTime"), "goodsName", goodsName(o), "orderno", no,
                            "source", "微信支付"));
            }
            return m("record", StubServer.page(rec, r.i("page", 1), 15));
        });
    }

    static String goodsName(Map<String, Object> o) {
        Object g = o.get("goodsName");
        if (g != null && !"".equals(g)) return (String) g;
        switch ((String) o.get("url")) {
            case "pay/topicDy": return "话题订阅";
            case "pay/topicOrder": return "话题解锁";
            case "pay/nameOrder": return "宝宝起名";
            case "pay/solutionnameOrder": return "姓名解析";
            case "pay/tsOrder": return "太岁符";
            default: return "命理报告";
        }
    }

    static boolean markPaid(StubServer s, String orderNo) {
        Map<String, Object> o = s.orders.get(orderNo);
        if (o == null || "1".equals(o.get("payStatus"))) return false;
        o.put("payStatus", "1");
        o.put("payTime", now());
        String cid = (String) o.get("customerId");
        Map<String, Object> u = s.users.get(cid);
        switch ((String) o.get("url")) {
            case "pay/topicDy": {
                int months = new int[]{1, 1, 3, 6, 12}[Math.max(0, Math.min(4, (int) Double.parseDouble((String) o.getOrDefault("type", "1"))))];
                String dy = (String) u.get("dyTime");
                LocalDate from = dy.isEmpty() || LocalDate.parse(dy).isBefore(LocalDate.now()) ? LocalDate.now() : LocalDate.parse(dy);
                u.put("dyTime", from.plusMonths(months).toString());
                u.put("isDy", "1");
                break;
            }
            case "pay/topicOrder":
                s.list("topicBuy", cid).add(m("topicId", o.get("topicId"), "createTime", now()));
                break;
            default:
                break;
        }
        UserRoutes.message(s, cid, "你已成功购买" + goodsName(o) + "，订单号" + orderNo);
        return true;
    }
}
