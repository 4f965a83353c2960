package com.android.knowme.stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.android.knowme.stubserver.StubServer.Fail;
import static com.android.knowme.stubserver.StubServer.Req;
import static com.android.knowme.stubserver.StubServer.ZHI;
import static com.android.knowme.stubserver.StubServer.hash;
import static com.android.knowme.stubserver.StubServer.m;
import static com.android.knowme.stubserver.StubServer.now;
import static com.android.knowme.stubserver.StubServer.pick;
import static com.android.knowme.stubserver.StubServer.today;

/**
 * Stand-in for the app's REST server: the Find tab (naming/*, bless/*, ts/getTsList, time/*).
 * Naming records, liked names, name analyses, prayers (progress, hearts, blessings, visibility,
 * photos) and time entries are kept per user. Names, their meanings and analyses and the Tai Sui
 * text are plain rules, not the real service's content: five-element shares from the four pillars
 * of the given date, given-name characters picked from a small list by a hash of surname, sex,
 * date and tier, stroke numbers and grids derived from those picks, Tai Sui relations by branch
 * distance from the current year. Paid name tiers and analyses need a paid order (markPaid).
 */
final class FindRoutes {

    /** Given-name characters: char, element, meaning, line of verse, source. */
    static final String[][] CHARS = {
            {"安", "土", "平安喜乐", "安得广厦千万间", "杜甫《茅屋为秋风所破歌》"}, {"宁", "火", "安宁沉静", "宁静致远", "诸葛亮《诫子书》"},
            {"瑾", "火", "美玉，品德高洁", "怀瑾握瑜兮", "屈原《九章》"}, {"瑜", "金", "美玉，光彩", "怀瑾握瑜兮", "屈原《九章》"},
            {"泽", "水", "恩泽，润泽", "泽被苍生", "《庄子》"}, {"涵", "水", "包容，涵养", "涵虚混太清", "孟浩然《望洞庭湖》"},
            {"清", "水", "清澈，纯洁", "清泉石上流", "王维《山居秋暝》"}, {"林", "木", "茂盛，栋梁之材", "林尽水源", "陶渊明《桃花源记》"},
            {"楠", "木", "珍贵的良木", "楠树色冥冥", "杜甫《高楠》"}, {"柏", "木", "坚贞长青", "岁寒然后知松柏之后凋", "《论语》"},
            {"晨", "金", "清晨，朝气", "晨兴理荒秽", "陶渊明《归园田居》"}, {"昕", "火", "黎明，光明", "昕明方昭", "《说文》"},
            {"煜", "火", "照耀，明亮", "煜煜其光", "《太玄》"}, {"辰", "土", "星辰，时光", "良辰美景奈何天", "汤显祖《牡丹亭》"},
            {"嘉", "木", "美好，嘉许", "嘉木繁阴", "欧阳修《醉翁亭记》"}, {"睿", "金", "睿智通达", "睿作圣", "《尚书》"},
            {"铭", "金", "铭记，不忘", "铭诸肺腑", "《后汉书》"}, {"诚", "金", "真诚守信", "诚者天之道也", "《中庸》"},
            {"思", "金", "思考，思念", "学而不思则罔", "《论语》"}, {"雅", "木", "高雅，文雅", "雅量高致", "《三国志》"},
            {"若", "木", "如同，顺从", "上善若水", "《道德经》"}, {"远", "土", "志向远大", "宁静致远", "诸葛亮《诫子书》"},
            {"航", "水", "远航，前行", "直挂云帆济沧海", "李白《行路难》"}, {"悦", "金", "喜悦，愉快", "不亦说乎", "《论语》"}};
    static final String SURNAMES = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦尤许何吕施张孔曹严华金魏陶姜戚谢邹喻柏水窦章云苏潘葛奚范彭郎鲁韦昌马苗凤花方俞任袁柳"
            + "鲍史唐费廉岑薛雷贺倪汤滕殷罗毕郝邬安常乐于时傅皮卞齐康伍余元卜顾孟平黄和穆萧尹姚邵湛汪祁毛禹狄米贝明臧计伏成戴谈宋茅庞熊纪舒屈项祝董梁"
            + "杜阮蓝闵席季麻强贾路娄危江童颜郭梅盛林刁钟徐邱骆高夏蔡田樊胡凌霍虞万支柯管卢莫房解应宗丁宣邓郁单杭洪包诸左石崔吉龚程邢裴陆荣翁荀羊惠甄"
            + "曲家封储靳焦牧山谷车侯宓全班仰秋仲伊宫宁仇栾暴甘厉戎祖武符刘景詹束龙叶幸司韶黎薄印宿白怀蒲邰从鄂索咸籍赖卓蔺屠蒙池乔阴胥能苍双闻莘党翟谭贡劳"
            + "逄姬申扶堵冉宰郦雍璩桑桂濮牛寿通边扈燕冀浦尚农温别庄晏柴瞿阎充慕连茹习宦艾鱼容向古易慎戈廖庾终暨居衡步都耿满弘匡国文寇广禄阙东欧殳沃利蔚越"
            + "夔隆师巩厍聂晁勾敖融冷訾辛阚那简饶空曾毋沙乜养鞠须丰巢关蒯相查后荆红游竺权逯盖益桓公万俟司马上官欧阳夏侯诸葛闻人东方赫连皇甫尉迟公羊澹台公冶宗政濮阳淳于单于太叔申屠公孙仲孙轩辕令狐钟离宇文长孙慕容司徒司空";
    static final String[] TIER_CODES = {"", "QMT", "QME", "QMV"};
    static final String[] OFFICIAL = {"家人安康", "学业进步", "事业顺利", "财源广进", "姻缘美满", "身体健康", "出行平安", "心想事成"};

    private FindRoutes() {
    }

    static void register(StubServer s) {
        Map<Integer, Map<String, Object>> names = new ConcurrentHashMap<>();
        for (int i = 1; i <= OFFICIAL.length; i++)
            s.blesses.put(i, m("id", i, "customerId", "0", "nickName", "知我官方", "content", "愿你" + OFFICIAL[i - 1], "picture", "",
                    "fabulous", "已收到0个祝福", "totalDay", 0, "createTime", now(), "genre", "0", "isPublic", "1", "state", "1", "completed", 0,
                    "blessIndex", i, "pictureHigh", 0, "pictureWidth", 0, "portrait", "", "offiPicture", "", "startDate", today(), "endDate", "", "dkcontent", "愿你" + OFFICIAL[i - 1] + "&&祝你" + OFFICIAL[i - 1] + "，诸事顺遂"));

        // ---- naming ----
        s.on("naming/isCheckSurname", r -> m("isExistence", surnameKnown(r.need("surname")) ? "1" : "0", "collect", new ArrayList<>()));
        s.on("naming/getNameHome", r -> chartForName(r.need("surname"), r));
        s.on("naming/getName", r -> {
            Map<String, Object> u = s.user(r);
            String cid = (String) u.get("customerId"), surname = r.need("surname"), sex = r.s("sex", "1"), date = r.need("date");
            int type = r.i("type", 0);
            if (!surnameKnown(surname)) throw new Fail("该姓氏暂未收录");
            Map<String, Object> rec = null;
            for (Map<String, Object> x : s.list("nameRecord", cid))
                if (surname.equals(x.get("surname")) && sex.equals(x.get("sex")) && date.equals(x.get("birthday"))) rec = x;
            if (rec == null) {
                rec = m("id", s.newId(), "surname", surname, "sex", sex, "birthday", date, "createTime", now());
                s.list("nameRecord", cid).add(0, rec);
            }
            String nameId = (String) rec.get("id");
            int[] tiers = new int[4];
            for (int t = 1; t <= 3; t++) tiers[t] = paid(s, cid, "pay/nameOrder", nameId, TIER_CODES[t]) ? 1 : 0;
            if (type > 0 && type <= 3 && tiers[type] == 0) throw new Fail("该名单未解锁");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < (type == 0 ? 5 : 10); i++) {
                Map<String, Object> n = name(surname, sex, date, type, i);
                names.put((Integer) n.get("id"), n);
                String full = (String) n.get("fullName");
                n.put("state", s.list("likeName", cid).stream().anyMatch(x -> full.equals(x.get("name"))) ? "1" : "0");
                list.add(n);
            }
            return m("nameId", nameId, "nameList", list, "fir", tiers[1], "sec", tiers[2], "thr", tiers[3]);
        });
        s.on("naming/getNameDetails", r -> {
            Map<String, Object> n = names.get(r.i("id", -1));
            if (n == null) throw new Fail("名字不存在");
            return nameDetail((String) n.get("surname"), ((String) n.get("fullName")).substring(((String) n.get("surname")).length()), r.s("date", (String) n.get("date")), (String) n.get("sex"));
        });
        s.on("naming/collecName", r -> {
            s.user(r);
            // the app sends the given name and the surname; the liked name is kept whole (the library's unlike and the liked list use it)
            String name = r.need("name").startsWith(r.s("surname")) ? r.s("name") : r.s("surname") + r.s("name");
            List<Map<String, Object>> likes = s.list("likeName", r.s("customerId"));
            if (likes.stream().noneMatch(x -> name.equals(x.get("name"))))
                likes.add(0, m("name", name, "keyWord", r.s("keyWord"), "poetry", r.s("poetry"), "surname", r.s("surname"),
                        "wordMeans", meaning(name), "firMeans", meaningOf(name, 1), "secMeans", meaningOf(name, 2), "tickets", 0, "select", false, "check", false));
            return m("msg", "收藏成功");
        });
        s.on("naming/delCollecName", r -> {
            s.user(r);
            String name = r.need("name");
            if (!s.list("likeName", r.s("customerId")).removeIf(x -> name.equals(x.get("name")))) throw new Fail("未收藏该名字");
            return m("msg", "已取消收藏");
        });
        s.on("naming/getCollectList", r -> {
            s.user(r);
            List<Map<String, Object>> likes = s.list("likeName", r.s("customerId"));
            return m("collect", likes, "isExistence", likes.isEmpty() ? "0" : "1");
        });
        s.on("naming/makeNameVote", r -> {
            s.user(r);
            String[] picked = r.s("name", r.s("names")).split(",");
            if (picked.length < 2 || picked.length > 10 || picked[0].isEmpty()) throw new Fail("请选择2-10个名字");
            String voteId = s.newId();
            s.list("vote", r.s("customerId")).add(m("voteId", voteId, "names", String.join(",", picked), "createTime", now()));
            return m("voteId", voteId);
        });
        s.on("naming/getNameRecordList", r -> {
            s.user(r);
            return m("nameRecord", s.list("nameRecord", r.s("customerId")), "record", s.list("solution", r.s("customerId")));
        });
        s.on("naming/delNameRecord", r -> {
            String id = r.need("id");
            for (Map.Entry<String, List<Map<String, Object>>> e : s.lists.entrySet())
                if ((e.getKey().startsWith("nameRecord:") || e.getKey().startsWith("solution:")) && e.getValue().removeIf(x -> id.equals(x.get("id"))))
                    return m("msg", "删除成功", "collect", new ArrayList<>());
            throw new Fail("记录不存在");
        });
        s.on("naming/isCheckWord", r -> {
            String surname = r.need("surname"), name = r.need("name");
            if (!surnameKnown(surname)) throw new Fail("该姓氏暂未收录");
            if (!name.matches("[\\u4e00-\\u9fa5]{1,2}")) throw new Fail("名字须为1-2个汉字");
            return m("voteId", "");
        });
        s.on("naming/getSolutionNameHome", r -> {
            String full = r.need("name");
            String surname = r.s("surname", full.length() > 2 && surnameKnown(full.substring(0, 2)) ? full.substring(0, 2) : full.substring(0, 1));
            return chartForName(surname, r);
        });
        s.on("naming/solutionname", r -> {
            Map<String, Object> u = s.user(r);
            String surname = r.need("surname"), name = r.need("name"), date = r.need("date"), sex = r.s("sex", "1");
            String cid = (String) u.get("customerId");
            Map<String, Object> rec = null;
            for (Map<String, Object> x : s.list("solution", cid))
                if (surname.equals(x.get("surname")) && name.equals(x.get("name")) && date.equals(x.get("birthday"))) rec = x;
            if (rec == null) {
                rec = m("id", s.newId(), "surname", surname, "name", name, "sex", sex, "birthday", date, "state", "0", "stateX", "0", "createTime", now());
                s.list("solution", cid).add(0, rec);
            }
            return m("id", rec.get("id"), "score", StubServer.score(surname, name, date));
        });
        s.on("naming/getSolutionNameRecord", r -> {
            s.user(r);
            List<Map<String, Object>> out = s.list("solution", r.s("customerId"));
            for (Map<String, Object> x : out) {
                String st = paid(s, r.s("customerId"), "pay/solutionnameOrder", (String) x.get("id"), null) ? "1" : "0";
                x.put("state", st);
                x.put("stateX", st);
            }
            return m("record", out, "nameRecord", new ArrayList<>());
        });
        s.on("naming/getSolutionNameDetails", r -> {
            String surname = r.s("surname"), name = r.s("name"), date = r.s("date");
            for (Map.Entry<String, List<Map<String, Object>>> e : s.lists.entrySet()) {
                if (!e.getKey().startsWith("solution:")) continue;
                String cid = e.getKey().substring(9);
                if (!r.s("customerId").isEmpty() && !cid.equals(r.s("customerId"))) continue;
                for (Map<String, Object> x : e.getValue())
                    if (x.get("id").equals(r.s("id")) || (surname.equals(x.get("surname")) && name.equals(x.get("name")) && date.equals(x.get("birthday")))) {
                        if (!paid(s, cid, "pay/solutionnameOrder", (String) x.get("id"), null)) throw new Fail("解析报告未解锁，请先购买");
                        return nameDetail((String) x.get("surname"), (String) x.get("name"), (String) x.get("birthday"), (String) x.get("sex"));
                    }
            }
            throw new Fail("解析记录不存在");
        });

        // ---- prayers ----
        s.on("bless/getBlessingList", r -> {
            Map<String, Object> u = s.user(r);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> b : s.blesses.values()) if ("1".equals(b.get("isPublic")) && !"0".equals(b.get("state"))) all.add(b);
            all.sort((a, b) -> Integer.compare((Integer) a.get("id"), (Integer) b.get("id")));
            Map<String, Object> self = null;
            for (Map<String, Object> b : s.blesses.values()) if (u.get("customerId").equals(b.get("customerId")) && "1".equals(b.get("state"))) self = b;
            boolean any = s.blesses.values().stream().anyMatch(b -> u.get("customerId").equals(b.get("customerId")));
            return m("bless", StubServer.page(all, r.i("page", 1), 20), "self", self, "showType", self != null ? 1 : any ? 3 : 2);
        });
        s.on("bless/getBlessingPage", r -> {
            List<Map<String, Object>> off = new ArrayList<>();
            for (int i = 1; i <= OFFICIAL.length; i++) off.add(s.blesses.get(i));
            return m("bless", off);
        });
        s.on("bless/getTopicBless", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> b : s.blesses.values()) if ("1".equals(b.get("isPublic")) && "1".equals(b.get("state"))) all.add(b);
            return m("bless", StubServer.page(all, r.i("page", 1), 10));
        });
        s.on("bless/isFirstBless", r -> {
            Map<String, Object> u = s.user(r);
            boolean any = false, active = false;
            for (Map<String, Object> b : s.blesses.values())
                if (u.get("customerId").equals(b.get("customerId"))) {
                    any = true;
                    active |= "1".equals(b.get("state"));
                }
            return m("isFirst", any ? "0" : "1", "isBless", active ? "0" : "1");
        });
        s.on("bless/insertBless", r -> {
            Map<String, Object> u = s.user(r);
            String content = r.need("content");
            for (Map<String, Object> b : s.blesses.values())
                if (u.get("customerId").equals(b.get("customerId")) && "1".equals(b.get("state"))) throw new Fail("你已有进行中的祈福");
            int id = Integer.parseInt(s.newId());
            int days = r.i("days", 0);
            s.blesses.put(id, m("id", id, "customerId", u.get("customerId"), "nickName", u.get("nickName"), "content", content, "picture", "",
                    "fabulous", "已收到0个祝福", "totalDay", days, "createTime", now(), "genre", r.s("genre", "1"), "isPublic", "1", "state", "1", "completed", 0,
                    "blessIndex", 9, "pictureHigh", 0, "pictureWidth", 0, "portrait", u.get("portrait"), "offiPicture", "", "startDate", today(),
                    "endDate", days > 0 ? LocalDate.now().plusDays(days - 1).toString() : "", "dkcontent", ""));
            return m("blessId", id, "msg", "祈福已开始");
        });
        s.on("bless/getMyBless", r -> {
            Map<String, Object> u = s.user(r);
            String type = r.s("type", "1");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.blesses.values())
                if (u.get("customerId").equals(b.get("customerId")) && type.equals(b.get("state"))) out.add(0, b);
            return m("bless", StubServer.page(out, r.i("page", 1), 15));
        });
        s.on("bless/getBlessDetails", r -> {
            Map<String, Object> b = bless(s, r);
            String key = "heart:" + b.get("id");
            return m("bless", b, "isFabulous", s.list(key, r.s("customerId")).stream().anyMatch(x -> today().equals(x.get("date"))) ? "1" : "0");
        });
        s.on("bless/fabulous", r -> {
            Map<String, Object> b = bless(s, r);
            int n = Math.max(1, r.i("count", 1));
            b.put("fabulous", "已收到" + (Integer.parseInt(((String) b.get("fabulous")).replaceAll("\\D", "")) + n) + "个祝福");
            s.list("heart:" + b.get("id"), r.s("customerId")).add(m("date", today(), "count", n));
            if (!r.s("content").isEmpty()) {
                Map<String, Object> u = s.users.get(r.s("customerId"));
                s.list("blessing", String.valueOf(b.get("id"))).add(0, m("customerId", r.s("customerId"), "content", r.s("content"),
                        "nickName", u == null ? "" : u.get("nickName"), "portrait", u == null ? "" : u.get("portrait"), "createTime", now()));
            }
            return m("msg", "已送出祝福");
        });
        s.on("bless/getFabulousRecord", r -> {
            Map<String, Object> b = bless(s, r);
            List<Map<String, Object>> rec = s.list("blessing", String.valueOf(b.get("id")));
            Map<String, Object> self = null;
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> x : rec)
                if (!r.s("customerId").equals(x.get("customerId"))) others.add(x);
                else if (self == null) self = x;
            return m("offi", m("content", b.get("content"), "nickName", b.get("nickName"), "portrait", b.get("portrait")), "record", others, "self", self);
        });
        s.on("bless/getBlessDate", r -> {
            Map<String, Object> b = bless(s, r);
            String[] ym = r.s("date").split("-"); // the app asks "2026-9" for September, and "2026-09" at the start
            String month = String.format("%s-%02d", ym[0], Integer.parseInt(ym[1]));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.list("progress", String.valueOf(b.get("id"))))
                if (((String) p.get("createTime")).startsWith(month)) out.add(m("createTime", p.get("createTime")));
            return m("dateList", out);
        });
        s.on("bless/insertBlessProgress", r -> {
            Map<String, Object> b = bless(s, r);
            if (!"1".equals(b.get("state"))) throw new Fail("祈福已结束");
            List<Map<String, Object>> prog = s.list("progress", String.valueOf(b.get("id")));
            if (prog.stream().anyMatch(p -> ((String) p.get("createTime")).startsWith(today()))) throw new Fail("今日已打卡");
            prog.add(0, m("content", r.s("content"), "createTime", now()));
            b.put("completed", (Integer) b.get("completed") + 1);
            b.put("dkcontent", r.s("content"));
            return m("blessState", "1", "msg", "打卡成功");
        });
        s.on("bless/getBlessProgress", r -> {
            Map<String, Object> b = bless(s, r);
            List<Map<String, Object>> prog = s.list("progress", String.valueOf(b.get("id")));
            boolean done = prog.stream().anyMatch(p -> ((String) p.get("createTime")).startsWith(today()));
            return m("bless", StubServer.page(prog, r.i("page", 1), 20), "today", done ? "1" : "0");
        });
        s.on("bless/openPermission", r -> {
            Map<String, Object> b = bless(s, r);
            b.put("isPublic", r.i("type", 0) == 1 ? "1" : "0");
            return m("blessId", b.get("id"), "msg", "1".equals(b.get("isPublic")) ? "已公开" : "已设为私密");
        });
        s.on("bless/completeBless", r -> endBless(bless(s, r), "3", "祈福已完成"));
        s.on("bless/terminationBless", r -> endBless(bless(s, r), "0", "祈福已终止"));
        s.on("bless/uploadAzPic", r -> {
            if (r.file == null || r.file.length == 0) throw new Fail("请选择图片");
            String name = s.newId() + ".jpg";
            s.files.put(name, r.file);
            String url = "http://127.0.0.1:" + s.port() + "/fate/files/" + name;
            if (!r.s("blessId").isEmpty()) {
                Map<String, Object> b = bless(s, r);
                b.put("picture", url);
                b.put("pictureHigh", r.i("height", 0));
                b.put("pictureWidth", r.i("width", 0));
                return m("blessId", b.get("id"), "msg", "上传成功", "url", url);
            }
            s.user(r).put("portrait", url);
            return m("msg", "上传成功", "url", url);
        });

        // ---- Tai Sui ----
        s.on("ts/getTsList", r -> {
            int y = LocalDate.now().getYear();
            int yb = Math.floorMod(y - 4, 12);
            String gz = StubServer.GAN[Math.floorMod(y - 4, 10)] + ZHI[yb];
            List<Map<String, Object>> details = new ArrayList<>();
            for (int b = 0; b < 12; b++) {
                int d = Math.floorMod(b - yb, 12);
                String sit = d == 0 ? "值太岁" : d == 6 ? "冲太岁" : (b + yb) % 12 == 7 ? "害太岁" : (d == 3 || d == 9) ? "刑太岁" : "";
                if (sit.isEmpty()) continue;
                details.add(m("zodiac", StubServer.SHENG_XIAO[b], "situation", sit,
                        "content", "属" + StubServer.SHENG_XIAO[b] + "者今年" + sit + "，" + pick(LibraryRoutes.PHRASES, b, y)));
            }
            return m("info", m("years", gz + "年", "lunar", gz + "年（" + StubServer.SHENG_XIAO[yb] + "年）", "taisui", gz + "太岁", "photo", "",
                    "content", y + "年为" + gz + "年，" + details.size() + "个生肖犯太岁，宜安太岁祈平安。"), "details", details);
        });

        // ---- time entries ----
        s.on("time/getTime", r -> {
            s.user(r);
            return m("time", s.list("time", r.s("customerId")));
        });
        s.on("time/addTimeManagement", r -> {
            s.user(r);
            String title = r.need("title");
            LocalDateTime t = StubServer.parseDate(r.need("date"));
            if (t == null) throw new Fail("日期格式不正确");
            s.list("time", r.s("customerId")).add(m("id", Integer.parseInt(s.newId()), "title", title, "time", t.format(StubServer.DT),
                    "type", r.i("type", 1), "bgId", r.i("bgId", 0)));
            return m("msg", "添加成功");
        });
        s.on("time/delTime", r -> {
            int id = r.i("id", -1);
            for (Map.Entry<String, List<Map<String, Object>>> e : s.lists.entrySet())
                if (e.getKey().startsWith("time:") && e.getValue().removeIf(x -> id == (Integer) x.get("id"))) return m("msg", "删除成功");
            throw new Fail("记录不存在");
        });
    }

    /** One character from the single surnames, or two that stand as a pair among the compound ones (from 万俟 on). */
    static boolean surnameKnown(String surname) {
        int compound = SURNAMES.indexOf("万俟");
        if (surname.matches("[\\u4e00-\\u9fa5]")) return SURNAMES.substring(0, compound).contains(surname);
        for (int i = compound; surname.length() == 2 && i < SURNAMES.length(); i += 2)
            if (SURNAMES.startsWith(surname, i)) return true;
        return false;
    }

    static boolean paid(StubServer s, String cid, String url, String nameId, String code) {
        for (Map<String, Object> o : s.orders.values())
            if ("1".equals(o.get("payStatus")) && url.equals(o.get("url")) && cid.equals(o.get("customerId"))
                    && (nameId.equals(o.get("nameId")) || nameId.equals(o.get("solutionId"))) && (code == null || code.equals(o.get("code")))) return true;
        return false;
    }

    static Map<String, Object> bless(StubServer s, Req r) {
        Map<String, Object> b = s.blesses.get(r.i("blessId", -1));
        if (b == null) throw new Fail("祈福不存在");
        return b;
    }

    static Map<String, Object> endBless(Map<String, Object> b, String state, String msg) {
        if (!"1".equals(b.get("state")) || (Integer) b.get("blessIndex") < 9) throw new Fail("该祈福不能结束");
        b.put("state", state);
        b.put("endDate", today());
        return m("blessId", b.get("id"), "msg", msg);
    }

    /** Element shares (of 1) of the eight characters of the four pillars of the date. */
    static double[] elements(LocalDateTime t) {
        String bz = StubServer.bazi(t);
        String zhiEl = "水土木木土火火土金金土水";
        double[] n = new double[5];
        String order = "金木水火土";
        for (int i = 0; i < 8; i++) {
            char ch = bz.charAt(i);
            String el = i % 2 == 0 ? LibraryRoutes.ELEMENT["甲乙丙丁戊己庚辛壬癸".indexOf(ch)] : String.valueOf(zhiEl.charAt("子丑寅卯辰巳午未申酉戌亥".indexOf(ch)));
            n[order.indexOf(el)] += 0.125;
        }
        return n;
    }

    static Map<String, Object> chartForName(String surname, Req r) {
        LocalDateTime t = StubServer.parseDate(r.need("date"));
        if (t == null) throw new Fail("出生日期不正确");
        double[] e = elements(t);
        String order = "金木水火土";
        int weak = 0, next = 1;
        for (int i = 1; i < 5; i++) if (e[i] < e[weak]) weak = i;
        if (weak == 1) next = 0;
        for (int i = 0; i < 5; i++) if (i != weak && e[i] < e[next]) next = i;
        String[] p = StubServer.pillars(t);
        String dmEl = LibraryRoutes.ELEMENT["甲乙丙丁戊己庚辛壬癸".indexOf(p[2].charAt(0))], dm = p[2].substring(0, 1) + dmEl;
        // dat: the day master's element; usegod: the useful then the favourable element (the weakest two)
        return m("bazi", String.join("", p), "jin", e[0], "mu", e[1], "shui", e[2], "huo", e[3], "tu", e[4],
                "lunarDate", p[0] + "年 " + p[1] + "月 " + p[2] + "日 " + p[3] + "时", "dat", dmEl,
                "usegod", "" + order.charAt(weak) + order.charAt(next), "yd", "日主" + dm + "，八字中" + order.charAt(weak) + "最弱，喜用神为" + order.charAt(weak) + "。",
                "zx", surname + "姓宜取五行属" + order.charAt(weak) + "的字。", "yl", pick(LibraryRoutes.PHRASES, surname, t),
                "leftMap", m("id", hash(surname, t) % 12 + 1, "star", pick(LibraryRoutes.STARS, surname, t), "palace", "命宫",
                        "means", pick(LibraryRoutes.PHRASES, t, surname), "key_word", pick(new String[]{"稳重", "灵动", "坚毅", "温和", "聪慧"}, t)));
    }

    static int strokes(String ch) {
        return 4 + hash(ch) % 14;
    }

    static String[] charOf(String ch) {
        for (String[] c : CHARS) if (c[0].equals(ch)) return c;
        return new String[]{ch, "土", "寓意美好", "", ""};
    }

    static String meaning(String full) {
        return full.length() < 2 ? "" : charOf(full.substring(full.length() - 2, full.length() - 1))[2] + "，" + charOf(full.substring(full.length() - 1))[2];
    }

    static String meaningOf(String full, int pos) {
        return full.length() < 2 ? "" : charOf(full.substring(full.length() - (pos == 1 ? 2 : 1), full.length() - (pos == 1 ? 1 : 0)))[2];
    }

    /** One name of a tier's list: two characters picked by hash; fields as NameListEntity.NameListBean. */
    static Map<String, Object> name(String surname, String sex, String date, int type, int i) {
        String[] a = CHARS[hash(surname, sex, date, type, i, 1) % CHARS.length];
        String[] b = CHARS[hash(surname, sex, date, type, i, 2) % CHARS.length];
        if (a == b) b = CHARS[(hash(surname, sex, date, type, i, 2) + 1) % CHARS.length];
        String full = surname + a[0] + b[0];
        int st = strokes(surname) + strokes(a[0]) + strokes(b[0]);
        return m("id", hash(full, date) + 1, "fullName", full, "surname", surname, "sex", sex, "date", date, "key_word", a[2] + "、" + b[2],
                "strokes", st, "mathematical", st % 10 < 5 ? "吉" : "半吉", "hexagram", pick(new String[]{"乾", "坤", "震", "巽", "坎", "离", "艮", "兑"}, full),
                "wxgroup", "水木木火火土土金金水".charAt((strokes(surname) + 1) % 10) + a[1] + b[1], "avg", StubServer.score(full, date), "state", "0",
                "firSound", "平", "secSound", "仄", "firSurSound", "仄", "secSurSound", "平", "firPro", a[1], "secPro", b[1],
                "firTitle", a[4], "secTitle", b[4], "firPoetry", a[3], "secPoetry", b[3], "firPoet", a[4], "secPoet", b[4],
                "firStructure", "左右结构", "secStructure", "上下结构", "firSurStruc", "独体字");
    }

    static Map<String, Object> grid(int n, String label) {
        boolean good = n % 10 == 1 || n % 10 == 3 || n % 10 == 5 || n % 10 == 6 || n % 10 == 8;
        return m("id", n, "strokes", n, "mathematical", String.valueOf(n), "jx", good ? "吉" : "凶",
                "mean", label + "数" + n + (good ? "，主顺遂" : "，宜守成"), "introduce", label + "为" + n + "画，" + pick(LibraryRoutes.PHRASES, label, n));
    }

    /** Full name detail (NameDetailEntity) by plain rules: grids from the derived stroke numbers, elements from the date. */
    static Map<String, Object> nameDetail(String surname, String given, String date, String sex) {
        LocalDateTime t = StubServer.parseDate(date);
        if (t == null) throw new Fail("出生日期不正确");
        String full = surname + given;
        String c1 = given.isEmpty() ? "" : given.substring(0, 1), c2 = given.length() > 1 ? given.substring(1, 2) : "";
        int s0 = strokes(surname), s1 = c1.isEmpty() ? 0 : strokes(c1), s2 = c2.isEmpty() ? 0 : strokes(c2);
        double[] e = elements(t);
        String[] a = charOf(c1), b = charOf(c2);
        Map<String, Object> out = m("bazi", StubServer.bazi(t), "jin", e[0], "mu", e[1], "shui", e[2], "huo", e[3], "tu", e[4],
                "lunarDate", String.join(" ", StubServer.pillars(t)), "percent", StubServer.score(full, date) + "%",
                "matching", a[1] + b[1] + "与八字" + (e["金木水火土".indexOf(a[1])] < 0.25 ? "相合" : "平衡"),
                "firGod", a[1], "secGod", b[1], "firPro", a[1], "secPro", b[1], "tone", "平仄相间", "struc", "结构匀称",
                "heaven", grid(s0 + 1, "天格"), "man", grid(s0 + s1, "人格"), "land", grid(s1 + s2, "地格"),
                "outer", grid(Math.max(2, s2 + 1), "外格"), "total", grid(s0 + s1 + s2, "总格"),
                "fir", m("id", 1, "word", c1, "strokes", s1, "tone", 1, "moral", a[2], "poetrys", a[3], "poet", a[4], "title", a[4]),
                "sec", m("id", 2, "word", c2, "strokes", s2, "tone", 2, "moral", b[2], "poetrys", b[3], "poet", b[4], "title", b[4]),
                // wxGroup: the surname's element (by its heaven grid) and each given character's; positions: upper and lower trigram (1-8) by strokes
                "sc", m("means", "三才" + a[1] + b[1] + "，" + pick(LibraryRoutes.PHRASES, full), "wxGroup", "水木木火火土土金金水".charAt((s0 + 1) % 10) + a[1] + b[1], "god", a[1]),
                "gx", m("portrait", "", "hexagram", pick(new String[]{"乾", "坤", "震", "巽", "坎", "离", "艮", "兑"}, full), "symbolic", a[2],
                        "means", pick(LibraryRoutes.PHRASES, full, "gx"), "positions", ((s0 + 7) % 8 + 1) * 10 + (s1 + s2 + 7) % 8 + 1, "keyWord", b[2]),
                "nameInfo", m("id", String.valueOf(hash(full, date) + 1), "name", full, "sex", sex, "keyWord", a[2] + "、" + b[2],
                        "wordMeans", a[2] + "，" + b[2], "firKeyWord", a[2], "firMeans", a[2], "secKeyWord", b[2], "secMeans", b[2],
                        "firPoetry", a[3], "firPoet", a[4], "firTitle", a[4], "secPoetry", b[3], "secPoet", b[4], "secTitle", b[4]));
        return out;
    }
}
