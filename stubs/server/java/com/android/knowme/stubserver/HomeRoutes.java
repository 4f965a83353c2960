/*
 * Routes read and write per-user rows through StubServer lists keyed by a kind and a customer id,
 * so a route sees what earlier calls stored. The topic price, id and open state come from the
 * catalogue number, not from stored rows. Routes other than the entropy content list, the article
 * browse and the empty path call s.user(r) before reading the user's lists. Today's entropy record
 * is made on first use by todayRecord.
 */
package com.android.knowme.stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.android.knowme.stubserver.StubServer.Fail;
import static com.android.knowme.stubserver.StubServer.Req;
import static com.android.knowme.stubserver.StubServer.m;
import static com.android.knowme.stubserver.StubServer.now;
import static com.android.knowme.stubserver.StubServer.pick;
import static com.android.knowme.stubserver.StubServer.score;
import static com.android.knowme.stubserver.StubServer.today;

/**
 * Stand-in for the app's REST server: the home cards (home/getHomeCard), entropy habits and daily
 * scores (entropy/*), topics and answers (topic/*), knowledge articles (knowledge/*) and the empty
 * today path. Habits (max 6, each ticked once a day, a daily limit of 100 points), collections,
 * browse records, shares and purchases are kept per user. Topics, answers, articles and daily
 * scores are plain rules, not the real service's content: a fixed small catalogue of topic
 * categories, answers and scores picked by a hash of the user's birth data and the day.
 */
final class HomeRoutes {

    /** Topic types: code, tag, and the label that AnswerQuestionTypeActivity maps to the code (the question cards send it). */
    static final String[][] TOPIC_TYPES = {{"m", "人生", "你在2020"}, {"rs", "人生", "人生80问"}, {"cy", "财运", "财运30问"}, {"rj", "人际", "人际30问"},
            {"gq", "感情", "情感50问"}, {"zc", "职场", "职场30问"}, {"xy", "学业", "学业30问"}};
    static final String[] QUESTIONS = {"我今年最大的机会在哪里？", "我适合换一个方向发展吗？", "我该如何把握身边的贵人？",
            "我什么时候运势会好转？", "我性格里最需要改变的是什么？", "我做决定时最容易忽略什么？"};
    /** Habit catalogue by genre dk001..dk005 (the app's tabs 饮食, 运动, 喝水, 睡眠, 其他). */
    static final String[][] HABITS = {
            {"认真吃早餐", "不吃夜宵", "多吃蔬菜", "不喝含糖饮料", "细嚼慢咽"},
            {"跑步30分钟", "散步一万步", "做一组拉伸", "骑行半小时", "跳绳500下"},
            {"喝八杯水", "起床喝一杯温水", "饭前喝一杯水"},
            {"十一点前睡觉", "早起", "午休20分钟", "睡前不看手机"},
            {"阅读30分钟", "冥想10分钟", "写日记", "和家人聊聊天"}};
    static final int HABIT_POINTS = 17, MAX_HABITS = 6;
    static final String[] ARTICLES = {"命宫主星如何影响性格", "十二宫位入门", "五行相生相克", "如何看懂自己的八字", "流年运势怎么看",
            "天干地支的由来", "紫微斗数的十四主星", "二十四节气与养生", "生肖与太岁", "名字里的五行", "财帛宫看理财观", "夫妻宫看相处之道",
            "官禄宫看职业方向", "疾厄宫与健康习惯", "交友宫看人际关系", "福德宫看精神世界", "迁移宫与外出机遇", "田宅宫与家庭"};

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        for (int i = 0; i < ARTICLES.length; i++)
            s.files.put("article-" + (i + 1) + ".html", ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + ARTICLES[i] + "</h3><p>"
                    + LibraryRoutes.PHRASES[i % LibraryRoutes.PHRASES.length] + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        s.files.put("solar.png", solarImage());
        s.on("", r -> m("msg", "成功"));

        // ---- entropy ----
        s.on("entropy/getEntropy", r -> {
            Map<String, Object> u = s.user(r);
            Map<String, Object> out = daily(u);
            out.put("entropy", todayRecord(s, (String) u.get("customerId")).get("entropyLess"));
            return out;
        });
        s.on("entropy/getEntropyDetails", r -> {
            Map<String, Object> u = s.user(r);
            String cid = (String) u.get("customerId");
            Map<String, Object> rec = todayRecord(s, cid);
            Map<String, Object> d = daily(u);
            Map<String, Object> er = m("contentLess", rec.get("contentLess"), "entropyLess", rec.get("entropyLess"), "contentAdd", "", "entropyAdd", 0,
                    "entropyMeans", "今日已熵减" + rec.get("entropyLess") + "点");
            for (String k : new String[]{"cause", "emotion", "fortunes", "friend", "health"}) {
                er.put(k, d.get(k));
                er.put(k + "Means", pick(LibraryRoutes.PHRASES, u.get("birthday"), today(), k));
            }
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> h : s.list("habit", cid)) content.add(m("content", h.get("content"), "value", HABIT_POINTS));
            List<Map<String, Object>> answer = new ArrayList<>();
            answer.add(m("title", "今日宜", "answer", pick(new String[]{"整理房间", "早睡", "运动", "读书", "联系老朋友"}, u.get("birthday"), today())));
            answer.add(m("title", "今日忌", "answer", pick(new String[]{"冲动消费", "熬夜", "争执", "拖延", "暴饮暴食"}, u.get("birthday"), today())));
            return m("content", content, "entropyCount", content.size(), "entropy", rec.get("entropyLess"), "entropyRecord", er, "answer", answer);
        });
        s.on("entropy/entropyLess", r -> {
            Map<String, Object> u = s.user(r);
            String cid = (String) u.get("customerId"), content = r.need("content");
            if (s.list("habit", cid).stream().noneMatch(h -> content.equals(h.get("content")))) throw new Fail("请先添加该习惯");
            Map<String, Object> rec = todayRecord(s, cid);
            int total = (Integer) rec.get("entropyLess");
            if (total >= 100) throw new Fail("每天最多熵减6项哦~");
            if (("|" + rec.get("contentLess")).contains("|" + content + "|")) throw new Fail("今天已经打过卡了");
            rec.put("contentLess", rec.get("contentLess") + content + "|");
            rec.put("entropyLess", Math.min(100, total + HABIT_POINTS));
            return m("msg", "熵减成功", "entropy", rec.get("entropyLess"));
        });
        s.on("entropy/getEntropyContent", r -> {
            int g = r.i("genre", -1);
            String genre = r.s("genre");
            if (genre.startsWith("dk")) g = Integer.parseInt(genre.substring(2)) - 1;
            if (g < 0 || g >= HABITS.length) throw new Fail("分类不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String h : HABITS[g]) out.add(m("content", h));
            return m("content", out);
        });
        s.on("entropy/addEntropyContent", r -> {
            s.user(r);
            String content = r.need("content");
            List<Map<String, Object>> habits = s.list("habit", r.s("customerId"));
            boolean known = false;
            for (String[] g : HABITS) for (String h : g) known |= h.equals(content);
            if (!known) throw new Fail("习惯不存在");
            if (habits.stream().anyMatch(h -> content.equals(h.get("content")))) throw new Fail("已添加该习惯");
            if (habits.size() >= MAX_HABITS) throw new Fail("最多添加6个习惯");
            habits.add(m("content", content, "createTime", now()));
            return m("msg", "添加成功");
        });
        s.on("entropy/delEntropyContent", r -> {
            s.user(r);
            String content = r.need("content");
            if (!s.list("habit", r.s("customerId")).removeIf(h -> content.equals(h.get("content")))) throw new Fail("习惯不存在");
            return m("msg", "删除成功");
        });
        s.on("entropy/getEntropyLessList", r -> {
            s.user(r);
            String month = r.s("date");
            List<Map<String, Object>> out = new ArrayList<>();
            int sum = 0;
            for (Map<String, Object> rec : s.list("entropy", r.s("customerId")))
                if (((String) rec.get("date")).startsWith(month)) {
                    out.add(0, m("createTime", rec.get("date"), "contentLess", rec.get("contentLess"), "entropyLess", rec.get("entropyLess"), "entropyAdd", 0));
                    sum += (Integer) rec.get("entropyLess");
                }
            return m("entropyLess", sum, "entropyRecord", StubServer.page(out, r.i("page", 1), 31));
        });

        // ---- topics ----
        s.on("topic/getTopicList", r -> {
            Map<String, Object> u = s.user(r);
            String type = r.s("type");
            List<Map<String, Object>> all = new ArrayList<>();
            for (int n = 1; n <= TOPIC_TYPES.length * QUESTIONS.length; n++) {
                Map<String, Object> t = topic(s, u, tid(n));
                if (type.isEmpty() || type.equals(t.get("type")) || type.equals(t.get("tag"))) all.add(t);
            }
            List<Map<String, Object>> pageRows = StubServer.page(all, r.i("page", 1), 10);
            return m("doubt", pageRows, "topicList", pageRows);
        });
        s.on("topic/getRankingByType", r -> m("doubt", ranked(s, s.user(r), r.s("type", "0"), 10)));
        s.on("topic/getTopicRanking", r -> m("doubt", ranked(s, s.user(r), "0", 7)));
        s.on("topic/getHomeDoubt", r -> m("doubt", ranked(s, s.user(r), "1", 4)));
        s.on("topic/getTopic", r -> m("topic", ranked(s, s.user(r), "free", 1).get(0)));
        s.on("topic/getTopicAnswer", r -> {
            Map<String, Object> u = s.user(r);
            String id = topicId(r);
            Map<String, Object> t = topic(s, u, id);
            if (!"1".equals(t.get("isOpen"))) throw new Fail((Double) t.get("price") == 1024 ? "分享后即可查看" : "话题未解锁");
            s.list("topicLook", "all").add(m("topicId", id));
            List<Map<String, Object>> browse = s.list("browse", (String) u.get("customerId"));
            browse.removeIf(x -> id.equals(x.get("topicId")));
            browse.add(0, m("topicId", id, "updateTime", now()));
            int h = StubServer.hash(u.get("birthday"), index(id));
            return m("answer", u.get("realName") + "，" + LibraryRoutes.PHRASES[h % 10] + LibraryRoutes.PHRASES[(h + 3) % 10],
                    "collect", t.get("collect"), "count", t.get("lookCount"), "tag", t.get("tag"), "updateTime", today());
        });
        s.on("topic/collectTopic", r -> {
            Map<String, Object> u = s.user(r);
            String id = topicId(r);
            List<Map<String, Object>> col = s.list("topicCollect", (String) u.get("customerId"));
            if (col.stream().noneMatch(x -> id.equals(x.get("topicId")))) col.add(0, m("topicId", id, "createTime", now()));
            return m("msg", "收藏成功", "doubt", new ArrayList<>());
        });
        s.on("topic/cancelTopicCollect", r -> {
            Map<String, Object> u = s.user(r);
            String id = topicId(r);
            if (!s.list("topicCollect", (String) u.get("customerId")).removeIf(x -> id.equals(x.get("topicId"))))
                throw new Fail("未收藏该话题");
            return m("msg", "已取消收藏", "record", new ArrayList<>());
        });
        s.on("topic/getTopicCollect", r -> {
            Map<String, Object> u = s.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : s.list("topicCollect", (String) u.get("customerId"))) out.add(topic(s, u, (String) x.get("topicId")));
            return m("topicList", StubServer.page(out, r.i("page", 1), 15));
        });
        s.on("topic/getMyBrowseRecord", r -> {
            Map<String, Object> u = s.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : s.list("browse", (String) u.get("customerId"))) {
                Map<String, Object> t = topic(s, u, (String) x.get("topicId"));
                t.put("updateTime", x.get("updateTime"));
                t.put("buyCount", s.orders.values().stream().filter(o -> "1".equals(o.get("payStatus")) && x.get("topicId").equals(o.get("topicId"))).count());
                t.put("check", false);
                out.add(t);
            }
            return m("record", StubServer.page(out, r.i("page", 1), 15));
        });
        s.on("topic/delBrowseRecord", r -> {
            Map<String, Object> u = s.user(r);
            List<String> ids = java.util.Arrays.asList(r.need("topicId").split(","));
            s.list("browse", (String) u.get("customerId")).removeIf(x -> ids.contains(x.get("topicId")));
            return m("msg", "删除成功", "record", new ArrayList<>());
        });
        s.on("topic/getBuyTopicRecord", r -> {
            Map<String, Object> u = s.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : s.list("topicBuy", (String) u.get("customerId"))) {
                Map<String, Object> t = topic(s, u, (String) x.get("topicId"));
                t.put("createTime", x.get("createTime"));
                out.add(0, t);
            }
            return m("record", StubServer.page(out, r.i("page", 1), 15));
        });
        s.on("topic/topicShare", r -> {
            Map<String, Object> u = s.user(r);
            String id = topicId(r);
            s.list("topicShare", (String) u.get("customerId")).add(m("topicId", id, "createTime", now(), "opened", false));
            return m("msg", "分享成功", "shareId", s.newId());
        });
        s.on("topic/getDyList", r -> {
            Map<String, Object> u = s.user(r);
            String dy = (String) u.get("dyTime");
            boolean active = "1".equals(u.get("isDy")) && !dy.isEmpty() && !LocalDate.parse(dy).isBefore(LocalDate.now());
            return m("isDy", active ? dy : "0", "dy", java.util.Arrays.asList(
                    m("id", 1, "type", 1, "title", "1个月", "price", 12), m("id", 2, "type", 2, "title", "3个月", "price", 30),
                    m("id", 3, "type", 3, "title", "6个月", "price", 58), m("id", 4, "type", 4, "title", "12个月", "price", 98)));
        });

        // ---- knowledge ----
        s.on("knowledge/getHomeKnowledge", r -> knowledge(s, r, 1, 5));
        s.on("knowledge/getKnowledgeList", r -> knowledge(s, r, r.i("page", 1), 15));
        s.on("knowledge/browse", r -> {
            int id = r.i("artId", -1);
            if (id < 1 || id > ARTICLES.length) throw new Fail("文章不存在");
            s.list("artView", String.valueOf(id)).add(m("time", now()));
            return m("msg", "成功");
        });
        s.on("knowledge/collect", r -> {
            s.user(r);
            int id = r.i("artId", -1);
            if (id < 1 || id > ARTICLES.length) throw new Fail("文章不存在");
            List<Map<String, Object>> col = s.list("artCollect", r.s("customerId"));
            boolean has = col.stream().anyMatch(x -> Integer.valueOf(id).equals(x.get("artId")));
            if ("del".equals(r.s("genre"))) {
                if (!has) throw new Fail("未收藏该文章");
                col.removeIf(x -> Integer.valueOf(id).equals(x.get("artId")));
                return m("msg", "已取消收藏");
            }
            if (!has) col.add(0, m("artId", id));
            return m("msg", "收藏成功");
        });
        s.on("knowledge/getCollectList", r -> {
            s.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : s.list("artCollect", r.s("customerId"))) {
                Map<String, Object> a = article(s, r.s("customerId"), (Integer) x.get("artId"));
                a.put("art_id", a.remove("artId"));
                out.add(a);
            }
            return m("collect", StubServer.page(out, r.i("page", 1), 15));
        });

        // ---- home cards ----
        s.on("home/getHomeCard", r -> m("cardInfo", cards(s, s.user(r))));
    }

    static String topicId(Req r) {
        String id = r.s("topicId");
        if (index(id) < 0) throw new Fail("话题不存在");
        return id;
    }

    /** Catalogue topic n (1..42) has the id its type code + its number in the type, e.g. "rs01": the app reads the first two characters as its type. */
    static String tid(int n) {
        return TOPIC_TYPES[(n - 1) / QUESTIONS.length][0] + String.format("%02d", (n - 1) % QUESTIONS.length + 1);
    }

    /** The catalogue number of a topic id, or -1. */
    static int index(String id) {
        for (int n = 1; n <= TOPIC_TYPES.length * QUESTIONS.length; n++) if (tid(n).equals(id)) return n;
        return -1;
    }

    static boolean subscribed(Map<String, Object> u) {
        String dy = (String) u.get("dyTime");
        return "1".equals(u.get("isDy")) && !dy.isEmpty() && !LocalDate.parse(dy).isBefore(LocalDate.now());
    }

    /**
     * A catalogue topic (ids m01..xy06, numbered 1..42 in the catalogue) with this user's collect/bought/shared/open state. Price 0 free, 1024 share-to-unlock
     * (open once a friend opened the user's share link: StubServer.shareOpened); prices go out as decimals ("0.0").
     */
    static Map<String, Object> topic(StubServer s, Map<String, Object> u, String id) {
        String cid = (String) u.get("customerId");
        int n = index(id);
        String[] type = TOPIC_TYPES[(n - 1) / QUESTIONS.length];
        double price = n % 3 == 1 ? 0 : n % 3 == 2 ? 1024 : 6 + n % 4;
        boolean bought = s.list("topicBuy", cid).stream().anyMatch(x -> id.equals(x.get("topicId")));
        boolean shared = s.list("topicShare", cid).stream().anyMatch(x -> id.equals(x.get("topicId")) && Boolean.TRUE.equals(x.get("opened")));
        boolean collect = s.list("topicCollect", cid).stream().anyMatch(x -> id.equals(x.get("topicId")));
        boolean open = price == 0 || (price == 1024 ? shared : bought || subscribed(u));
        long looks = 100 + StubServer.hash(n) % 900 + s.list("topicLook", "all").stream().filter(x -> id.equals(x.get("topicId"))).count();
        return m("topicId", id, "topic", type[1] + "：" + QUESTIONS[(n - 1) % QUESTIONS.length], "tag", type[1], "type", type[0], "price", price,
                "lookCount", (int) looks, "collect", collect ? "1" : "0", "isBuy", bought ? "1" : "0", "isShare", shared ? 1 : 0,
                "isOpen", open ? "1" : "0", "open", open, "drawable", 0, "state", open ? 1 : 0, "updateTime", today());
    }

    /** Type "0" most viewed, "1" most collected, "2" most bought (paid orders), "free" free topics only; else a daily order. */
    static List<Map<String, Object>> ranked(StubServer s, Map<String, Object> u, String type, int n) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 1; i <= TOPIC_TYPES.length * QUESTIONS.length; i++) all.add(topic(s, u, tid(i)));
        all.sort(Comparator.comparing(t -> StubServer.hash(t.get("topicId"), today())));
        if ("0".equals(type)) all.sort(Comparator.comparing(t -> -(Integer) t.get("lookCount")));
        else if ("1".equals(type)) all.sort(Comparator.comparing(t -> -count(s, "topicCollect:", t.get("topicId"))));
        else if ("2".equals(type)) all.sort(Comparator.comparing(t -> -count(s, "topicBuy:", t.get("topicId"))));
        else if ("free".equals(type)) all = all.stream().filter(t -> (Double) t.get("price") == 0).collect(Collectors.toList());
        return new ArrayList<>(all.subList(0, Math.min(n, all.size())));
    }

    /** How many rows of every user's list of this kind hold this topic id. */
    static long count(StubServer s, String kind, Object topicId) {
        return s.lists.entrySet().stream().filter(e -> e.getKey().startsWith(kind))
                .flatMap(e -> e.getValue().stream()).filter(x -> topicId.equals(x.get("topicId"))).count();
    }

    static Map<String, Object> article(StubServer s, String cid, int id) {
        boolean col = s.list("artCollect", cid).stream().anyMatch(x -> Integer.valueOf(id).equals(x.get("artId")));
        return m("artId", id, "title", ARTICLES[id - 1], "picture", "", "url", "http://127.0.0.1:" + s.port() + "/fate/files/article-" + id + ".html",
                "totalview", 50 + StubServer.hash(id) % 500 + s.list("artView", String.valueOf(id)).size(), "state", col ? "1" : "0");
    }

    static Map<String, Object> knowledge(StubServer s, Req r, int page, int size) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 1; i <= ARTICLES.length; i++) all.add(article(s, r.s("customerId"), i));
        List<Map<String, Object>> banner = new ArrayList<>();
        for (int i = 0; i < 3; i++) banner.add(m("pic", "", "url", all.get(i).get("url")));
        return m("banner", banner, "list", StubServer.page(all, page, size));
    }

    /** Today's five scores for the user, from birth data and the date. */
    static Map<String, Object> daily(Map<String, Object> u) {
        Map<String, Object> out = m();
        for (String k : new String[]{"cause", "emotion", "fortunes", "friend", "health"}) out.put(k, score(u.get("birthday"), today(), k));
        return out;
    }

    static Map<String, Object> todayRecord(StubServer s, String cid) {
        List<Map<String, Object>> recs = s.list("entropy", cid);
        for (Map<String, Object> rec : recs) if (today().equals(rec.get("date"))) return rec;
        Map<String, Object> rec = m("date", today(), "contentLess", "", "entropyLess", 0);
        recs.add(rec);
        return rec;
    }

    static Map<String, Object> card(int genre, String cardId, String name, Map<String, Object> map) {
        return m("genre", genre, "cardId", cardId, "name", name, "img", "", "img2", "", "map", map);
    }

    /** The card list from the user's data; each card carries the map fields its view reads. */
    static List<Map<String, Object>> cards(StubServer s, Map<String, Object> u) {
        String cid = (String) u.get("customerId");
        List<Map<String, Object>> out = new ArrayList<>();
        int hour = LocalDateTime.now().getHour();
        String realName = (String) u.get("realName");
        out.add(card(0, "HY", "欢迎", m("title", (hour < 12 ? "早上好" : hour < 18 ? "下午好" : "晚上好") + "，" + (realName.isEmpty() ? u.get("nickName") : realName))));
        LocalDateTime birth = StubServer.parseDate((String) u.get("birthday"));
        int natal = (Integer) u.get("natalId");
        if (birth != null) {
            Map<String, Object> d = daily(u);
            d.put("week", LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.CHINA));
            d.put("weekMeans", pick(LibraryRoutes.PHRASES, u.get("birthday"), today()));
            out.add(card(2, "JR", "今日的我", d));
            out.add(card(1, "SJ", "熵减", m("count", s.list("habit", cid).size(), "entropy", todayRecord(s, cid).get("entropyLess"), "title", "今日熵减",
                    "subtitle", "已打卡" + todayRecord(s, cid).get("entropyLess") + "%，共" + s.list("habit", cid).size() + "项习惯")));
            List<Map<String, Object>> times = new ArrayList<>();
            for (Map<String, Object> t : s.list("time", cid)) times.add(m("id", t.get("id"), "bgId", t.get("bgId"), "time", t.get("time"), "title", t.get("title"), "type", t.get("type")));
            out.add(card(3, "SG", "时光", m("time", times)));
            if (birth.getMonthValue() == LocalDate.now().getMonthValue() && birth.getDayOfMonth() == LocalDate.now().getDayOfMonth())
                out.add(card(15, "SR", "生日", m("title", "生日快乐，" + realName, "subtitle", "今天是你" + StubServer.age(birth) + "岁生日")));
        }
        if (natal > 0 && s.charts.containsKey(natal)) {
            Map<String, Object> c = s.charts.get(natal);
            String[] codes = {"cause", "emotion", "fortunes", "friend", "health"};
            String[] inn = {"CongenitalCause", "CongenitalEmotion", "CongenitalWealth", "CongenitalFriend", "CongenitalHealth"};
            String[] yr = {"YearCause", "YearEmotion", "YearFortunes", "YearFriend", "YearHealth"};
            int k = LocalDate.now().getDayOfYear() % 5, y = LocalDate.now().getYear();
            out.add(card(10, "BG", "先天报告", report(codes[k], 0, LibraryRoutes.bought(s, c, 0, inn[k]), c)));
            out.add(card(11, "LN", "流年报告", report(yr[k], y, LibraryRoutes.bought(s, c, y, yr[k]), c)));
            out.add(card(12, "LB", "流年报告包", report(yr[(k + 1) % 5], y, LibraryRoutes.bought(s, c, y, yr[(k + 1) % 5]), c)));
            boolean all = LibraryRoutes.bought(s, c, 0, "Congenita");
            // the card opens the report tab once the five-report bundle is bought, else the bundle offer
            out.add(card(13, "XT", "先天报告包", m("isReport", all ? 1 : 0, "isBuy", all ? 1 : 0)));
            out.add(card(14, "MP", "命盘", m("isReport", 1, "title", c.get("name") + "的命盘", "subtitle", c.get("bazi"))));
        } else {
            out.add(card(10, "BG", "先天报告", m("isReport", 0, "isBuy", 0, "year", 0, "code", "cause", "title", "先天报告", "subtitle", "完善出生信息后查看")));
        }
        int named = 0, solved = 0;
        for (Map.Entry<String, List<Map<String, Object>>> e : s.lists.entrySet()) {
            if (e.getKey().startsWith("nameRecord:")) named += e.getValue().size();
            if (e.getKey().startsWith("solution:")) solved += e.getValue().size();
        }
        out.add(card(5, "QM", "宝宝起名", m("count", named)));
        out.add(card(18, "JM", "姓名解析", m("count", solved)));
        for (Map<String, Object> b : s.blesses.values())
            if (cid.equals(b.get("customerId")) && "1".equals(b.get("state"))) out.add(card(6, "QF", "我的祈福", m("bless", b)));
        out.add(card(23, "GF", "官方祈福", m("bless", s.blesses.get(1 + LocalDate.now().getDayOfYear() % FindRoutes.OFFICIAL.length))));
        if ((Integer) u.get("isGift") == 0) out.add(card(20, "XR", "新人礼包", m("title", "新人专享优惠券")));
        out.add(card(21, "FP", "翻牌有礼", m("count", 3 - Math.min(3, UserRoutes.flipsToday(s, cid).size()))));
        out.add(card(7, "JS", "知我介绍", m("title", "认识知我")));
        if (!subscribed(u)) out.add(card(8, "DY", "话题订阅", m("title", "订阅话题", "subtitle", "订阅后付费话题免费看")));
        out.add(card(9, "WD", "问答", m("title", "热门问题")));
        String[] type = TOPIC_TYPES[1 + LocalDate.now().getDayOfYear() % (TOPIC_TYPES.length - 1)];
        out.add(card(4, "HT", type[1], m("title", type[2], "subtitle", QUESTIONS[LocalDate.now().getDayOfYear() % QUESTIONS.length], "img", "")));
        out.add(card(16, "JQ", "节气", m("solar", "http://127.0.0.1:" + s.port() + "/fate/files/solar.png")));
        int year = LocalDate.now().getYear();
        out.add(card(19, "TS", "太岁", m("title", "安太岁", "subtitle", year + "年值年太岁属" + StubServer.SHENG_XIAO[Math.floorMod(year - 4, 12)]
                + (birth == null ? "" : "，你属" + StubServer.SHENG_XIAO[Math.floorMod(birth.getYear() - 4, 12)]))));
        out.add(card(22, "WZ1", "知识馆", m("img", "")));
        // QuestCard's texts for DY3..DY9 tell of 2020, 人生, 情感, 职场, 财运, 学业, 人际
        int q = LocalDate.now().getDayOfYear() % 7;
        out.add(card(99, "DY" + (3 + q), TOPIC_TYPES[new int[]{0, 1, 4, 5, 2, 6, 3}[q]][2], m()));
        return out;
    }

    static Map<String, Object> report(String code, int year, boolean bought, Map<String, Object> c) {
        return m("isReport", 1, "isBuy", bought ? 1 : 0, "year", year, "code", code, "title", (year == 0 ? "先天" : year + "年") + "报告",
                "subtitle", LibraryRoutes.text(c, code + year), "img", "", "img2", "");
    }

    static byte[] solarImage() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0x4F8A5B);
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", bo);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bo.toByteArray();
    }
}
