// Stub server: replaces the app's remote servers (m.mallservice.example, m.fuelservice.example,
// m.oilmall.example, m.fuelshop.example) with one small local HTTP/HTTPS service on 127.0.0.1
// that answers the app's API paths from a JSON data file (stubs/stubserver/data.json).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Local replacement for the app's remote servers, answering every host name by path. */
public class StubServer {

    /** The running instance, or null. */
    private static StubServer instance;

    /** Plain HTTP server on 127.0.0.1:80. */
    private final HttpServer http;
    /** HTTPS server on 127.0.0.1:443, or null when no keystore is configured. */
    private final HttpsServer https;
    /** Worker threads shared by both servers. */
    private final ExecutorService pool;
    /** Path of the data file currently served. */
    private volatile Path dataFile;
    /** Parsed contents of the data file. */
    private volatile JSONObject db;
    /** When true, every request is dropped without an answer. */
    private volatile boolean allDown;
    /** Paths whose requests are dropped without an answer. */
    private final Set<String> downPaths = ConcurrentHashMap.newKeySet();

    /** Creates and starts both servers serving the given data file. */
    private StubServer(Path dataFile) throws Exception {
        setData(dataFile);
        String ks = System.getProperty("stub.keystore");
        SSLContext ssl = ks == null || ks.isEmpty() ? null : sslContext(Paths.get(ks));
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http = HttpServer.create();
        http.bind(new InetSocketAddress("127.0.0.1", 80), 50); // the JDK sets SO_REUSEADDR on Linux
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        if (ssl != null) {
            https = HttpsServer.create();
            try {
                https.bind(new InetSocketAddress("127.0.0.1", 443), 50);
            } catch (IOException e) {
                http.stop(0); // free port 80 again before failing
                pool.shutdownNow();
                throw e;
            }
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handle);
            https.setExecutor(pool);
        } else {
            https = null;
        }
        http.start();
        if (https != null) https.start();
    }

    /** Starts the server, or reuses the running one switched to (and reloading) this data file; also clears any "down" state. */
    public static synchronized StubServer start(Path dataFile) {
        try {
            if (instance == null) {
                instance = new StubServer(dataFile);
            } else {
                instance.setData(dataFile);
                instance.setDown(false);
                instance.downPaths.clear();
            }
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    /** Stops both servers at once and frees the ports. */
    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (https != null) https.stop(0);
            pool.shutdownNow();
            if (instance == this) instance = null;
        }
    }

    /** Loads (or reloads) the data file that answers are computed from. */
    public void setData(Path file) {
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Feature.OrderedField);
            dataFile = file;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** Returns the data file currently served. */
    public Path getData() {
        return dataFile;
    }

    /** When down, every request's connection is closed without any response (simulated network failure). */
    public void setDown(boolean down) {
        allDown = down;
    }

    /** Like setDown(boolean), but only for requests to one path such as "/shop/index.dos", or over one scheme ("http"). */
    public void setDown(String path, boolean down) {
        if (down) downPaths.add(path); else downPaths.remove(path);
    }

    /** Runs the server until killed; args[0] is the data file (default stubs/stubserver/data.json). */
    public static void main(String[] args) {
        StubServer s = start(Paths.get(args.length > 0 ? args[0] : "stubs/stubserver/data.json"));
        System.out.println("stub server on 127.0.0.1:80" + (s.https != null ? " and :443" : "") + " serving " + s.dataFile);
    }

    /** Builds the TLS context from the PKCS12 keystore (password "changeit"). */
    private static SSLContext sslContext(Path keystore) throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Handles one request: drops it when down, otherwise answers JSON for its path. */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (allDown || downPaths.contains(path) || downPaths.contains(ex instanceof HttpsExchange ? "https" : "http")) { ex.close(); return; } // no headers sent: client sees a dropped connection
        try {
            Map<String, String> p = params(ex);
            JSONObject answer = route(path, p, ex);
            send(ex, answer == null ? 404 : 200, answer == null ? fail("404") : answer);
        } catch (RuntimeException e) {
            send(ex, 500, fail("9999"));
        }
    }

    /** Computes the answer for a path, or null for an unknown path. */
    private JSONObject route(String path, Map<String, String> p, HttpExchange ex) {
        JSONObject d = db;
        switch (path) {
            case "/shop/index.dos": {
                if (missing(d, "categories", "goods", "mallBanners")) return fail("9999");
                return ok(map("category", d.getJSONArray("categories"),
                        "good", page(d.getJSONArray("goods"), num(p.get("page"), 1), num(p.get("rows"), 10)),
                        "banner", d.getJSONArray("mallBanners")));
            }
            case "/index/urgentNotice.dos": {
                if (missing(d, "urgentNotices")) return fail("9999");
                JSONArray all = d.getJSONArray("urgentNotices");
                return ok(map("urgentNotice", page(all, 1, num(p.get("limit"), all.size()))));
            }
            case "/activity/getAllActivity.dos": {
                if (missing(d, "activities")) return fail("9999");
                JSONArray rows = filter(d.getJSONArray("activities"), "type", p.get("type"));
                return map("success", true, "errorCode", "0000", "page", pageObject(rows, num(p.get("pageOn"), 1), num(p.get("pageSize"), 10)));
            }
            case "/aboutus/newsInformationList.dos": {
                if (missing(d, "news")) return fail("9999");
                String proId = header(ex, "proId", p);
                JSONArray rows = d.getJSONObject("news").getJSONArray(proId == null ? "" : proId);
                return ok(map("page", pageObject(rows == null ? new JSONArray() : rows,
                        num(header(ex, "pageOn", p), 1), num(header(ex, "pageSize", p), 10))));
            }
            case "/product/getPorductList.dos": {
                if (missing(d, "packages")) return fail("9999");
                JSONArray list = d.getJSONObject("packages").getJSONArray(String.valueOf(p.get("type")));
                return ok(map("list", list == null ? new JSONArray() : list));
            }
            case "/index/index.dos": {
                if (missing(d, "homeBanners", "hostProducts")) return fail("9999");
                return ok(map("banner", d.getJSONArray("homeBanners"), "hostProduct", d.getJSONArray("hostProducts")));
            }
            case "/shop/hotList.dos": {
                if (missing(d, "weekHot")) return fail("9999");
                return ok(map("middlebanner", page(d.getJSONArray("weekHot"), num(p.get("page"), 1), num(p.get("rows"), 10))));
            }
            case "/member/getOilCity.dos": {
                if (missing(d, "oilPrices")) return fail("9999");
                String city = p.getOrDefault("city", "").replaceAll("[省市]$", "");
                JSONObject prices = d.getJSONObject("oilPrices").getJSONObject(city);
                return prices == null ? fail("9999") : ok(map("oilCty", prices));
            }
            case "/accountIndex/info.dos": {
                if (missing(d, "members")) return fail("9999");
                JSONObject m = member(d, p);
                if (m == null) return fail("9998");
                JSONObject out = new JSONObject(true);
                for (String k : new String[]{"realName", "mobilePhone", "realVerify", "sex", "unTiedCardTitle", "free", "wprincipal",
                        "winterest", "myPoints", "availableExperience", "unUseFavourable", "tender", "tenderFinished"}) out.put(k, m.get(k));
                return ok(out);
            }
            case "/member/myFuelCard.dos": {
                if (missing(d, "members", "fuelCards")) return fail("9999");
                if (member(d, p) == null) return fail("9998");
                JSONArray cards = d.getJSONObject("fuelCards").getJSONArray(p.get("uid"));
                return ok(map("myFuelCardList", cards == null ? new JSONArray() : cards));
            }
            case "/activity/index.dos": {
                if (missing(d, "members", "coupons")) return fail("9999");
                if (member(d, p) == null) return fail("9998");
                JSONArray coupons = d.getJSONObject("coupons").getJSONArray(p.get("uid"));
                coupons = filter(filter(coupons == null ? new JSONArray() : coupons, "status", p.get("status")), "type", p.get("type"));
                return ok(map("list", coupons));
            }
            case "/memberSetting/index.dos": {
                if (missing(d, "members")) return fail("9999");
                JSONObject m = member(d, p);
                if (m == null) return fail("9998");
                return ok(map("realVerify", m.get("realVerify"), "tpwdFlag", m.get("tpwdFlag")));
            }
            default:
                return null;
        }
    }

    /** True when any of the named sections is absent from the data file. */
    private static boolean missing(JSONObject d, String... sections) {
        for (String s : sections) if (d.get(s) == null) return true;
        return false;
    }

    /** The profile of the request's uid, or null when the uid is empty or unknown. */
    private static JSONObject member(JSONObject d, Map<String, String> p) {
        String uid = p.get("uid");
        return uid == null || uid.isEmpty() ? null : d.getJSONObject("members").getJSONObject(uid);
    }

    /** A request header, falling back to the query/form parameter of that name. */
    private static String header(HttpExchange ex, String name, Map<String, String> p) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v != null ? v : p.get(name);
    }

    /** The items whose field equals the wanted value (all items when no value is wanted). */
    private static JSONArray filter(JSONArray items, String field, String wanted) {
        if (wanted == null || wanted.isEmpty()) return items;
        JSONArray out = new JSONArray();
        for (Object o : items) if (wanted.equals(String.valueOf(((JSONObject) o).get(field)))) out.add(o);
        return out;
    }

    /** One 1-based page of a list. */
    private static JSONArray page(JSONArray all, int page, int size) {
        JSONArray out = new JSONArray();
        int from = Math.max(page - 1, 0) * Math.max(size, 0);
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    /** A page object: rows, pageOn, pageSize, total, totalPage. */
    private static JSONObject pageObject(JSONArray all, int pageOn, int size) {
        return map("rows", page(all, pageOn, size), "pageOn", pageOn, "pageSize", size,
                "total", all.size(), "totalPage", size <= 0 ? 0 : (all.size() + size - 1) / size);
    }

    /** Parses a number parameter, or returns the default. */
    private static int num(String s, int dflt) {
        try { return s == null || s.isEmpty() ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    /** An ordered JSON object from key/value pairs. */
    private static JSONObject map(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** A success answer carrying the given map. */
    private static JSONObject ok(JSONObject m) {
        return map("success", true, "errorCode", "0000", "map", m);
    }

    /** A failure answer with the given error code and an empty map. */
    private static JSONObject fail(String code) {
        return map("success", false, "errorCode", code, "map", new JSONObject());
    }

    /** Query parameters merged with url-encoded form fields of the body (form wins). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type == null || type.toLowerCase().contains("x-www-form-urlencoded")) decode(new String(body, StandardCharsets.UTF_8), p);
        return p;
    }

    /** Adds the pairs of an url-encoded string to the map. */
    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Writes a JSON answer with the given status. */
    private static void send(HttpExchange ex, int status, JSONObject body) throws IOException {
        byte[] bytes = JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
