package com.android.knowme.stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.android.knowme.stubserver.StubServer.Fail;
import static com.android.knowme.stubserver.StubServer.Req;
import static com.android.knowme.stubserver.StubServer.ZHI;
import static com.android.knowme.stubserver.StubServer.hash;
import static com.android.knowme.stubserver.StubServer.m;
import static com.android.knowme.stubserver.StubServer.pick;
import static com.android.knowme.stubserver.StubServer.score;

/**
 * Stand-in for the app's REST server: charts and reports (numerology/*).
 * numerology/platoon stores the birth data under a new natalChartId. Everything else is made by
 * plain rules from that stored data, not by the real service's astrology: four pillars from the
 * date (StubServer.pillars), the life palace from month and hour branch, the 12 palaces in branch
 * order from it, main stars, scores and sentences picked from small lists by a hash of the chart's
 * name and date. Report sections answer only when bought (a paid order for that chart, year and
 * section or its bundle); the life overview (CongenitalFate) is free.
 */
final class LibraryRoutes {

    static final String[] PALACES = {"命宫", "兄弟", "夫妻", "子女", "财帛", "疾厄", "迁移", "交友", "官禄", "田宅", "福德", "父母"};
    static final String[] STARS = {"紫微", "天机", "太阳", "武曲", "天同", "廉贞", "天府", "太阴", "贪狼", "巨门", "天相", "天梁", "七杀", "破军"};
    static final String[] BRIGHT = {"庙", "旺", "得", "利", "平", "陷"};
    static final String[] ELEMENT = {"木", "木", "火", "火", "土", "土", "金", "金", "水", "水"};
    static final String[] PHRASES = {
            "做事踏实，重视积累，越到后期越能看到回报。", "思维灵活，善于抓住变化中的机会。",
            "待人真诚，容易得到身边人的信任与帮助。", "目标感强，遇到阻力时更能激发斗志。",
            "心思细腻，适合在需要耐心与专注的领域深耕。", "行动力强，但需留意急于求成带来的失误。",
            "适应力好，换一个环境往往能打开新局面。", "重视情感连接，稳定的关系让你更有安全感。",
            "有创造力，适合把兴趣发展为长期优势。", "处事稳重，宜多听取不同意见再做决定。"};
    /** Section codes per year kind; index 0 is the bundle. */
    static final String[] INNATE = {"Congenita", "CongenitalCause", "CongenitalEmotion", "CongenitalWealth", "CongenitalFriend", "CongenitalHealth"};
    static final String[] YEARLY = {"Yearly", "YearCause", "YearEmotion", "YearFortunes", "YearFriend", "YearHealth"};
    /** The topics of INNATE and YEARLY after their bundle, in their order. */
    static final String[] TOPICS = {"事业", "情感", "财运", "人际", "健康"};
    /** INNATE_SHARE: what each innate section adds to the innate bundle's price (five of them make INNATE_BUNDLE). */
    static final int SECTION_PRICE = 19, YEAR_PRICE = 9, INNATE_SHARE = 13, INNATE_BUNDLE = 5 * INNATE_SHARE, YEAR_BUNDLE = 36;

    private LibraryRoutes() {
    }

    static void register(StubServer s) {
        s.on("numerology/platoon", r -> {
            LocalDateTime t = StubServer.parseDate(r.need("date"));
            if (t == null || t.isAfter(LocalDateTime.now())) throw new Fail("出生日期不正确");
            int id = Integer.parseInt(s.newId());
            s.charts.put(id, m("natalChartId", id, "name", r.s("userName", r.s("name")), "date", t.format(StubServer.DT),
                    "sex", r.i("sex", 1), "isSunTime", r.s("isSunTime", "0"), "provincial", r.s("provincial"), "city", r.s("city"),
                    "bazi", StubServer.bazi(t), "createTime", StubServer.now()));
            return m("natalChartId", id);
        });
        s.on("numerology/getChart", r -> {
            Map<String, Object> c = chart(s, r);
            LocalDateTime t = birth(c);
            String name = (String) c.get("name");
            String[] p = StubServer.pillars(t);
            int ming = mingBranch(t);
            Map<String, Object> chart = m("id", c.get("natalChartId"), "name", name, "sex", male(c) ? "男" : "女",
                    "yinOryang", ((t.getYear() - 4) % 2 == 0 ? "阳" : "阴") + (male(c) ? "男" : "女"),
                    "pattern", pick(new String[]{"紫府同宫格", "机月同梁格", "杀破狼格", "日月并明格", "府相朝垣格", "石中隐玉格"}, name, c.get("date")),
                    "birthday", t.getYear() + "年" + t.getMonthValue() + "月" + t.getDayOfMonth() + "日 " + t.getHour() + "时",
                    "date", p[0] + "年 " + p[1] + "月 " + p[2] + "日 " + p[3] + "时",
                    "master", MASTER[ming], "owner", OWNER[Math.floorMod(t.getYear() - 4, 12) % 6], "bazi", String.join("", p),
                    "bucket", null, "lagerstroemiad", null, "palaceMap", m());
            return m("chart", chart, "palaceMap", palaces(c));
        });
        s.on("numerology/getBasicInfo", r -> {
            Map<String, Object> c = chart(s, r);
            String star = ((String) palaces(c).get(0).get("masterStar")).split(",")[0];
            String dm = dayMaster(c);
            Map<String, Object> ruling = m("star", star, "mettle", dm + "性", "representative", pick(new String[]{"诸葛亮", "范蠡", "苏轼", "李白", "曾国藩"}, c.get("name"), star) + " " + pick(PHRASES, c.get("name"), "rep"),
                    "image", "", "analysis", c.get("name") + "命宫主星" + star + "，日主" + dm + "。" + pick(PHRASES, c.get("date"), "an"),
                    "advantage", pick(PHRASES, c.get("name"), "adv"), "advantage_key", pick(new String[]{"稳重", "灵活", "果断", "细腻", "热情"}, c.get("date")));
            List<Map<String, Object>> pattern = new ArrayList<>();
            for (int i = 0; i < 2; i++) pattern.add(m("name", pick(new String[]{"紫府同宫格", "机月同梁格", "杀破狼格", "日月并明格", "府相朝垣格", "石中隐玉格"}, c.get("name"), i), "content", pick(PHRASES, c.get("date"), i)));
            return m("ruling", ruling, "pattern", pattern);
        });
        s.on("numerology/getPalaceIntroduce", r -> {
            Map<String, Object> c = chart(s, r);
            String palace = paletteName(r.s("palace", "mg"));
            List<Map<String, Object>> info = new ArrayList<>(); // row 0 the palace itself, then its main stars (SourceActivity reads it so)
            info.add(m("name", palace, "introduction", palace + "宫主" + pick(new String[]{"事业与名位", "婚姻与伴侣", "钱财与收入", "朋友与人缘", "身体与疾病", "性格与一生格局"}, palace) + "，" + pick(PHRASES, c.get("name"), palace)));
            for (Map<String, Object> p : palaces(c))
                if (palace.equals(p.get("name")))
                    for (String st : ((String) p.get("masterStar")).split(","))
                        if (st.length() >= 2) info.add(m("name", st.substring(0, 2), "introduction", st.substring(0, 2) + "坐" + palace + "：" + pick(PHRASES, st, c.get("name"))));
            return m("info", info);
        });
        s.on("numerology/getPalaceInfo", r -> {
            Map<String, Object> c = chart(s, r);
            String palace = r.s("palace", "命宫");
            for (Map<String, Object> p : palaces(c))
                if (palace.equals(p.get("name")) || palace.equals(p.get("dizhi")) || palace.equals(p.get("id")))
                    return m("info", m("name", p.get("name"), "dizhi", p.get("dizhi"), "masterStar", p.get("masterStar"),
                            "introduction", p.get("name") + "位于" + p.get("dizhi") + "，主星" + p.get("masterStar") + "。" + pick(PHRASES, c.get("name"), p.get("name"))));
            throw new Fail("宫位不存在");
        });
        s.on("numerology/getInnateReportHome", r -> reportHome(s, r, 0));
        s.on("numerology/getYearlyReportHome", r -> reportHome(s, r, r.i("year", LocalDate.now().getYear())));
        s.on("numerology/getReportHomePage", r -> {
            Map<String, Object> c = chart(s, r);
            Map<String, Object> u = s.users.get(r.s("customerId"));
            int y = LocalDate.now().getYear();
            Map<String, Object> out = m("chart", m("bazi", c.get("bazi"), "birthday", c.get("date"), "date", c.get("date"),
                    "master", MASTER[mingBranch(birth(c))], "owner", OWNER[Math.floorMod(birth(c).getYear() - 4, 12) % 6], "name", c.get("name")),
                    "innate", withState(s, c, 0, scores(c, 0, true)), "isVip", u == null ? 0 : u.get("isVip"), "portrait", u == null ? "" : u.get("portrait"));
            out.put("innat", bundlePrice(s, c, 0));
            String[] tags = {"first", "second", "third"}, prices = {"fr", "sc", "th"};
            for (int i = 0; i < 3; i++) {
                out.put(tags[i], withState(s, c, y + i, scores(c, y + i, false)));
                out.put(prices[i], bundlePrice(s, c, y + i));
            }
            return out;
        });
        s.on("numerology/getReportPrice", r -> {
            Map<String, Object> c = chart(s, r);
            String code = r.s("code", "Congenita");
            int year = r.i("year", code.startsWith("Year") ? LocalDate.now().getYear() : 0); // a yearly code without a year: this year's report
            int n = 0;
            for (Map<String, Object> o : s.orders.values()) if ("1".equals(o.get("payStatus")) && code.equals(o.get("code"))) n++;
            return m("price", bought(s, c, year, code) ? 0 : priceOf(code), "count", n);
        });
        String[][] sections = {
                {"numerology/getInnateCause", "CongenitalCause", "leaderShip,execution,pioneering,communicative,communication,score|leadershipMeans,executionMeans,pioneeringMeans,communicativeMeans,communicationMeans,causeType,causeTypeMeans,advantage,inferiority,meansPart1,meansPart2,meansPart3,influencingFactor"},
                {"numerology/getInnateEmotion", "CongenitalEmotion", "score|advantage,inferiority,influencingFactor,partMean1,partMean2,partMean3,starMean,style,styleMeans"},
                {"numerology/getInnateFortunes", "CongenitalWealth", "score|wealth,earn,abode,fortunesType,fortunesTypeMeans,meansPart1,meansPart2,meansPart3,influencingFactor"},
                {"numerology/getInnateFriend", "CongenitalFriend", "score,expressionAbility,comprehendAbility,teamworkAbility,empathyAbility|valuable,inferior,contactDesc,contactContent,meansPart1,meansPart2,meansPart3,influencingFactor"},
                {"numerology/getInnateHealth", "CongenitalHealth", "score,healthIndex|overview,spirit,spiritSuggest,part,analysis,partSuggest"},
                {"numerology/getYearlyCause", "YearCause", "score|boost,hinderMeans,keyword,partMean1,partMean2,partMean3,progress"},
                {"numerology/getYearlyEmotion", "YearEmotion", "score|analysis,attitude,emotionalAnalysis,factor,maintain,mode,opportunity,partMean1,partMean2,personality"},
                {"numerology/getYearlyFortunes", "YearFortunes", "score|consumption,difficult,moneyAttitude,moneySource,suggest"},
                {"numerology/getYearlyFriend", "YearFriend", "score|colleagueFactor,colleagueSuggest,friendFactor,friendSuggest,leaderFactor,leaderSuggest,personality,personalityChange,valuable"},
                {"numerology/getYearlyHealth", "YearHealth", "score|constitution,focus,part,source,suggest,suggestsh"}};
        for (String[] sec : sections)
            s.on(sec[0], r -> {
                Map<String, Object> c = chart(s, r);
                boolean yearly = sec[1].startsWith("Year");
                int year = yearly ? r.i("year", LocalDate.now().getYear()) : 0;
                if (!bought(s, c, year, sec[1])) throw new Fail("报告未解锁，请先购买");
                Map<String, Object> port = port(c, sec[1] + year, sec[2]);
                int id = (Integer) c.get("natalChartId");
                port.put("id", id);
                port.put(yearly ? "natalId" : "natalcharId", id);
                port.put("state", 1);
                if (yearly) port.put("year", year);
                if (sec[1].equals("CongenitalFriend")) {
                    port.put("pyIndex", score(c.get("name"), "py") + "%");
                    port.put("tsIndex", score(c.get("name"), "ts") + "%");
                }
                return m("port", port);
            });
        s.on("numerology/getInnateLife", r -> {
            Map<String, Object> c = chart(s, r);
            Map<String, Object> port = port(c, "life", "score|advantage,advantageKey,feature,inferiority,inferiorityKey,negative,persistent,persistentKey,personality,personalityMeans,positive");
            Map<String, Object> innat = bundlePrice(s, c, 0);
            innat.put("congenitalCause", INNATE_SHARE); // what the life report takes off the bundle per section bought
            Map<String, Object> out = m("port", port, "count", s.list("lifeShare", String.valueOf(c.get("natalChartId"))).size(), "innat", innat);
            out.putAll(scores(c, 0, true));
            List<Map<String, Object>> pattern = new ArrayList<>();
            for (int i = 0; i < 3; i++) pattern.add(m("name", pick(new String[]{"紫府同宫格", "机月同梁格", "杀破狼格", "日月并明格", "府相朝垣格", "石中隐玉格"}, c.get("name"), "life", i), "content", pick(PHRASES, c.get("date"), "life", i)));
            out.put("pattern", pattern);
            return out;
        });
        s.on("numerology/getBuyReportRecord", r -> {
            s.user(r);
            List<Map<String, Object>> rec = new ArrayList<>();
            for (String no : s.orderNumbers()) {
                Map<String, Object> o = s.orders.get(no);
                if (!"1".equals(o.get("payStatus")) || !"pay/reportOrder".equals(o.get("url")) || !r.s("customerId").equals(o.get("customerId")))
                    continue;
                int year = Integer.parseInt((String) o.getOrDefault("year", "0"));
                String code = (String) o.get("code"), goods = PayRoutes.goodsName(o);
                // a bundle is listed as one record for each report that it unlocks
                boolean bundle = code.equals(INNATE[0]) || code.equals(YEARLY[0]);
                String[] codes = !bundle ? new String[]{null, code} : year == 0 ? INNATE : YEARLY;
                for (int i = 1; i < codes.length; i++)
                    rec.add(m("code", codes[i], "createTime", o.get("payTime"), "natalId", Integer.parseInt((String) o.getOrDefault("natalChartId", "0")), "years", year,
                            "goods", !bundle ? goods : goods.substring(0, goods.indexOf('的') + 1) + (year == 0 ? "先天" : year) + TOPICS[i - 1] + "报告"));
            }
            return m("record", StubServer.page(rec, r.i("page", 1), 15));
        });
    }

    static final String[] MASTER = {"贪狼", "巨门", "禄存", "文曲", "廉贞", "武曲", "破军", "武曲", "廉贞", "文曲", "禄存", "巨门"};
    static final String[] OWNER = {"火星", "天相", "天梁", "天同", "文昌", "天机"};

    static Map<String, Object> chart(StubServer s, Req r) {
        int id = r.i("natalChartId", r.i("natalId", -1));
        Map<String, Object> c = s.charts.get(id);
        Map<String, Object> u = s.users.get(String.valueOf(id));
        if (c == null && u != null) c = s.charts.get((Integer) u.get("natalId")); // a customerId sent as the chart id: that user's own chart
        if (c == null) throw new Fail("命盘不存在");
        return c;
    }

    static LocalDateTime birth(Map<String, Object> c) {
        return StubServer.parseDate((String) c.get("date"));
    }

    static boolean male(Map<String, Object> c) {
        return Integer.valueOf(1).equals(c.get("sex"));
    }

    static String dayMaster(Map<String, Object> c) {
        String bazi = (String) c.get("bazi");
        int stem = "甲乙丙丁戊己庚辛壬癸".indexOf(bazi.charAt(4));
        return bazi.charAt(4) + ELEMENT[stem];
    }

    /** Life palace branch: 寅 counted forward by month, back by hour branch. */
    static int mingBranch(LocalDateTime t) {
        return Math.floorMod(2 + t.getMonthValue() - 1 - ((t.getHour() + 1) / 2) % 12, 12);
    }

    static List<Map<String, Object>> palaces(Map<String, Object> c) {
        LocalDateTime t = birth(c);
        int ming = mingBranch(t);
        int ys = Math.floorMod(t.getYear() - 4, 10);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            int b = Math.floorMod(ming - i, 12);
            int h = hash(c.get("name"), c.get("date"), i);
            String stars = h % 4 == 0 && i > 0 ? "" : STARS[h % 14] + BRIGHT[h % 6] + (h % 3 == 0 ? "," + STARS[(h / 14) % 14] + BRIGHT[(h / 6) % 6] : "");
            int minAge = 2 + ((i * 10) % 120);
            out.add(m("id", String.valueOf(i + 1), "natalid", String.valueOf(c.get("natalChartId")), "name", PALACES[i], "dizhi", ZHI[b],
                    "tiangan", StubServer.GAN[Math.floorMod((ys % 5) * 2 + 2 + Math.floorMod(b - 2, 12), 10)], "masterStar", stars,
                    "minAge", String.valueOf(minAge), "maxAge", String.valueOf(minAge + 9)));
        }
        return out;
    }

    static String paletteName(String code) {
        switch (code) {
            case "gl": return "官禄";
            case "fq": return "夫妻";
            case "cb": return "财帛";
            case "rj": return "交友";
            case "jk": return "疾厄";
            default: return "命宫";
        }
    }

    /** The five section scores (and the life score for innate), keyed as InnateReport/YearReport/GetInnateLife want. */
    static Map<String, Object> scores(Map<String, Object> c, int year, boolean lowerFirst) {
        String[] codes = year == 0 ? new String[]{"CongenitalCause", "CongenitalEmotion", "CongenitalWealth", "CongenitalFriend", "CongenitalHealth", "CongenitalFate"}
                : new String[]{"YearCause", "YearEmotion", "YearFortunes", "YearFriend", "YearHealth"};
        Map<String, Object> out = m();
        for (String code : codes) {
            String key = lowerFirst ? Character.toLowerCase(code.charAt(0)) + code.substring(1) : code;
            if (year != 0) key = "year" + code.substring(4);
            out.put(key, score(c.get("name"), c.get("date"), code, year));
        }
        return out;
    }

    /** getReportHomePage's entries as the app reads them: {score, state}, state 1 when that section is bought. */
    static Map<String, Object> withState(StubServer s, Map<String, Object> c, int year, Map<String, Object> scores) {
        scores.replaceAll((k, v) -> m("score", v, "state", bought(s, c, year, Character.toUpperCase(k.charAt(0)) + k.substring(1)) ? 1 : 0));
        return scores;
    }

    static boolean bought(StubServer s, Map<String, Object> c, int year, String code) {
        if (code.equals("CongenitalFate")) return true;
        String bundle = year == 0 ? "Congenita" : "Yearly";
        for (Map<String, Object> o : s.orders.values())
            if ("1".equals(o.get("payStatus")) && "pay/reportOrder".equals(o.get("url"))
                    && String.valueOf(c.get("natalChartId")).equals(o.get("natalChartId"))
                    && String.valueOf(year).equals(o.getOrDefault("year", "0"))
                    && (code.equals(o.get("code")) || bundle.equals(o.get("code")))) return true;
        return false;
    }

    static int priceOf(String code) {
        if (code.equals("Congenita")) return INNATE_BUNDLE;
        if (code.equals("Yearly")) return YEAR_BUNDLE;
        return code.startsWith("Year") ? YEAR_PRICE : SECTION_PRICE;
    }

    /**
     * {discountPrice, price, years}: price = sum of unbought sections, discountPrice the bundle price (0 when all
     * bought): innate, INNATE_SHARE per unbought section; yearly, YEAR_BUNDLE or the sum if lower.
     */
    static Map<String, Object> bundlePrice(StubServer s, Map<String, Object> c, int year) {
        String[] codes = year == 0 ? INNATE : YEARLY;
        int sum = 0, left = 0;
        for (int i = 1; i < codes.length; i++) if (!bought(s, c, year, codes[i])) { sum += priceOf(codes[i]); left++; }
        return m("price", sum, "discountPrice", year == 0 ? left * INNATE_SHARE : sum == 0 ? 0 : Math.min(sum, priceOf(codes[0])), "years", year);
    }

    static Map<String, Object> reportHome(StubServer s, Req r, int year) {
        Map<String, Object> c = chart(s, r);
        String[] codes = year == 0 ? INNATE : YEARLY;
        Map<String, Object> out = scores(c, year, false);
        if (year != 0) {
            out = m();
            for (int i = 1; i < codes.length; i++) out.put(codes[i], score(c.get("name"), c.get("date"), codes[i], year));
        }
        Map<String, Object> price = m(codes[0], bought(s, c, year, codes[0]) ? 0 : priceOf(codes[0]));
        for (int i = 1; i < codes.length; i++) price.put(codes[i], bought(s, c, year, codes[i]) ? 0 : priceOf(codes[i]));
        if (year == 0) price.put("CongenitalFate", 0);
        out.put("price", price);
        out.put("innat", bundlePrice(s, c, year));
        String[] info = year == 0
                ? "earn,fc_meansPart1,fc_meansPart2,fd_contactDesc,fd_meansPart2,fe_partMean1,fe_partMean3,fh_analysis,fh_overview,fl_negative,fl_personality,fl_personality_means,fl_positive,wealth,fh_part".split(",")
                : "attitude,boost,constitution,difficult,money_source,opportunity,personality_change,progress,source,valuable".split(",");
        Map<String, Object> ii = m();
        for (String k : info) ii.put(k, text(c, k + year));
        out.put("innateInfo", ii);
        return out;
    }

    /** A report section: numbers before '|', sentences after, all derived from the chart. */
    static Map<String, Object> port(Map<String, Object> c, String section, String spec) {
        String[] parts = spec.split("\\|");
        Map<String, Object> port = m();
        for (String k : parts[0].split(",")) port.put(k, score(c.get("name"), c.get("date"), section, k.equals("score") ? "" : k));
        for (String k : parts[1].split(",")) port.put(k, text(c, section + k));
        return port;
    }

    static String text(Map<String, Object> c, String seed) {
        return c.get("name") + "日主" + dayMaster(c) + "，" + pick(PHRASES, c.get("name"), c.get("date"), seed);
    }
}
