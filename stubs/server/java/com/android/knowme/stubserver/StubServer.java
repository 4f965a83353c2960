package com.android.knowme.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Stand-in for the app's REST server (base path /fate/), for local runs and tests only; loopback.
 * All app calls are POST with their parameters in the query string (also read from form bodies,
 * multipart for bless/uploadAzPic); "sign" and "timestamp" are ignored. Answers are JSON whose keys
 * are the app's entity field names, with state "1", or state "0" and msg on failure.
 * It keeps users, relatives, charts, prayers, time entries, collections, coupons, messages,
 * records and orders in memory. Content that is the real server's own domain (charts, reports,
 * names, topics, articles, Tai Sui text) is made by plain rules from the request's values and
 * the stored birth data (stems and branches from the date, picks from small lists by a hash of
 * the inputs); it is not the real service's content.
 * Orders start unpaid; only a test's call to markPaid(orderNo) makes one paid.
 * Routes: UserRoutes, LibraryRoutes, FindRoutes, HomeRoutes, PayRoutes.
 */
public class StubServer {

    /** One request: parameters (query + form/multipart text fields) and an uploaded file. */
    public static class Req {
        public final String path;
        public final Map<String, String> p = new LinkedHashMap<>();
        public byte[] file;
        public String fileName;

        Req(String path) {
            this.path = path;
        }

        public String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        public String s(String k, String def) {
            String v = s(k);
            return v.isEmpty() ? def : v;
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail("缺少参数" + k);
            return v;
        }
    }

    /** Thrown by a route to answer state "0" with msg. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final String[] GAN = "甲乙丙丁戊己庚辛壬癸".split("");
    static final String[] ZHI = "子丑寅卯辰巳午未申酉戌亥".split("");
    static final String[] SHENG_XIAO = "鼠牛虎兔龙蛇马羊猴鸡狗猪".split("");
    private final SecureRandom random = new SecureRandom();

    private final HttpServer http;
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    final AtomicInteger ids = new AtomicInteger(1000);

    // ---- the store (all in memory) ----
    final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();        // customerId -> userInfo
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();                  // phone -> code
    final Map<Integer, Map<String, Object>> charts = new ConcurrentHashMap<>();      // natalChartId -> birth data
    final Map<String, List<Map<String, Object>>> relations = new ConcurrentHashMap<>();
    final Map<Integer, Map<String, Object>> blesses = new ConcurrentHashMap<>();     // blessId -> prayer
    final Map<String, List<Map<String, Object>>> times = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> coupons = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> payRecords = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();       // orderno -> order
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> lastQueries = new ConcurrentHashMap<>();           // path -> raw query
    final Map<String, List<Map<String, Object>>> lists = new ConcurrentHashMap<>();  // "kind:customerId" -> rows

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/fate/", this::handle);
        UserRoutes.register(this);
        LibraryRoutes.register(this);
        FindRoutes.register(this);
        HomeRoutes.register(this);
        PayRoutes.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/fate/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
        System.out.println("Stand-in REST server at " + s.baseUrl());
        System.out.println("Point the app at it with -Dknowme.baseUrl=" + s.baseUrl());
    }

    // ---- test hooks ----

    /** The only way an order becomes paid; applies what the purchase unlocks. */
    public synchronized boolean markPaid(String orderNo) {
        return PayRoutes.markPaid(this, orderNo);
    }

    /** The last SMS code sent to this phone (also printed to stdout), or null. */
    public String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Test hook standing in for a friend opening this user's share link: counts a friend for the
     * flip cards, makes the report coupons claimable (state 1 -> 2), counts an opener of the
     * life report share of the user's chart and unlocks the topics the user shared (topic/topicShare).
     */
    public synchronized void shareOpened(String customerId) {
        Map<String, Object> u = users.get(customerId);
        if (u == null) return;
        u.put("friendCount", (Integer) u.get("friendCount") + 1);
        if (Integer.valueOf(1).equals(u.get("reportAllCoupon"))) u.put("reportAllCoupon", 2);
        if (Integer.valueOf(1).equals(u.get("reportOneCoupon"))) u.put("reportOneCoupon", 2);
        list("lifeShare", String.valueOf(u.get("natalId"))).add(m("time", now()));
        for (Map<String, Object> x : list("topicShare", customerId)) x.put("opened", true);
    }

    /** The stored user (userInfo fields) or null. */
    public Map<String, Object> user(String customerId) {
        return users.get(customerId);
    }

    /** The stored order (its request parameters plus orderno, payStatus) or null. */
    public Map<String, Object> order(String orderNo) {
        return orders.get(orderNo);
    }

    /** Order numbers in creation order. */
    public List<String> orderNumbers() {
        List<Map<String, Object>> all = new ArrayList<>(orders.values());
        all.sort((a, b) -> ((Integer) a.get("seq")).compareTo((Integer) b.get("seq")));
        List<String> out = new ArrayList<>();
        for (Map<String, Object> o : all) out.add((String) o.get("orderno"));
        return out;
    }

    /** The raw query string (sign and timestamp included) of the last request to this path, or null. */
    public String lastQuery(String path) {
        return lastQueries.get(path);
    }

    /** The bytes stored by bless/uploadAzPic under a files/ URL's last segment, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    // ---- routing ----

    void on(String path, Function<Req, Object> fn) {
        routes.put(path, fn);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").substring("/fate/".length()).trim();
        while (path.startsWith("/")) path = path.substring(1).trim();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("files/")) {
            byte[] f = files.get(path.substring(6));
            send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f,
                    path.endsWith(".html") ? "text/html;charset=UTF-8" : path.endsWith(".png") ? "image/png" : "image/jpeg");
            return;
        }
        Req r = new Req(path);
        String query = ex.getRequestURI().getRawQuery();
        lastQueries.put(path, query == null ? "" : query);
        parseForm(query, r.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) parseMultipart(body, type, r);
        else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        r.p.remove("sign");
        r.p.remove("timestamp");
        Object out;
        Function<Req, Object> fn = routes.get(path);
        if (fn == null) {
            out = m("state", "0", "msg", "未知接口 " + path);
        } else {
            try {
                synchronized (this) {
                    out = fn.apply(r);
                }
                if (out instanceof Map && !((Map<?, ?>) out).containsKey("state")) {
                    @SuppressWarnings("unchecked") Map<String, Object> mo = (Map<String, Object>) out;
                    mo.put("state", "1");
                    mo.putIfAbsent("msg", "成功");
                }
            } catch (Fail f) {
                out = m("state", "0", "msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = m("state", "0", "msg", "服务器错误 " + e);
            }
        }
        send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parseForm(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            try {
                into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is dropped
            }
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        byte[] sep = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null || "image".equals(name)) {
                r.file = data;
                r.fileName = fileName;
            } else if (name != null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers shared by the route files ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(DT);
    }

    static String today() {
        return LocalDate.now().format(D);
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String sixDigits() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** A stable non-negative number from the inputs, used to pick from small lists. */
    static int hash(Object... parts) {
        return Math.abs(Arrays.deepToString(parts).hashCode() % 100_000);
    }

    static String pick(String[] from, Object... parts) {
        return from[hash(parts) % from.length];
    }

    /** A score 60..99 from the inputs. */
    static int score(Object... parts) {
        return 60 + hash(parts) % 40;
    }

    List<Map<String, Object>> list(String kind, String customerId) {
        return lists.computeIfAbsent(kind + ":" + customerId, k -> new ArrayList<>());
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The signed-in user, or a failure when the id is unknown. */
    Map<String, Object> user(Req r) {
        Map<String, Object> u = users.get(r.s("customerId"));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** Parses "yyyy-MM-dd[ HH:mm[:ss]]" (or with "/"); null if unparsable. */
    static LocalDateTime parseDate(String s) {
        if (s == null) return null;
        String t = s.trim().replace('/', '-').replace('T', ' ');
        try {
            if (t.length() >= 19) return LocalDateTime.parse(t.substring(0, 19), DT);
            if (t.length() >= 16) return LocalDateTime.parse(t.substring(0, 16) + ":00", DT);
            if (t.length() >= 10) return LocalDate.parse(t.substring(0, 10), D).atStartOfDay();
        } catch (RuntimeException ignored) {
            // falls through to null
        }
        return null;
    }

    static int age(LocalDateTime birth) {
        return birth == null ? 0 : (int) ChronoUnit.YEARS.between(birth.toLocalDate(), LocalDate.now());
    }

    /** Four pillars by plain rules: year by (y-4), month branch by calendar month, day by day count, hour by 2-hour branch. */
    static String[] pillars(LocalDateTime t) {
        int ys = Math.floorMod(t.getYear() - 4, 10), yb = Math.floorMod(t.getYear() - 4, 12);
        int mb = t.getMonthValue() % 12;
        int ms = Math.floorMod((ys % 5) * 2 + 2 + Math.floorMod(mb - 2, 12), 10);
        long days = ChronoUnit.DAYS.between(LocalDate.of(1900, 1, 1), t.toLocalDate());
        int dc = (int) Math.floorMod(days + 10, 60L);
        int hb = ((t.getHour() + 1) / 2) % 12;
        int hs = Math.floorMod((dc % 10 % 5) * 2 + hb, 10);
        return new String[]{GAN[ys] + ZHI[yb], GAN[ms] + ZHI[mb], GAN[dc % 10] + ZHI[dc % 12], GAN[hs] + ZHI[hb]};
    }

    static String bazi(LocalDateTime t) {
        return String.join("", pillars(t));
    }
}
