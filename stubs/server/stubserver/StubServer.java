// Stand-in for the app's backend (a working replacement): an HTTP server on 127.0.0.1 that answers the
// paths the app calls with {code, msg, data}, computed from its own state; catalogue data comes from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/** Start with {@link #start()}; point the app's Url.baseUrl at {@link #baseUrl()}. */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private Routes routes;

    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.routes = new Routes(loadSeed(s.baseUrl()));
        // the seed's files (guides): text, or "base64:" bytes
        for (Map.Entry<String, JsonElement> e : s.routes.seed.getAsJsonObject("files").entrySet()) {
            String v = e.getValue().getAsString();
            s.files.put("files/" + e.getKey(), v.startsWith("base64:") ? Base64.getDecoder().decode(v.substring(7)) : v.getBytes(StandardCharsets.UTF_8));
        }
        s.http.createContext("/", ex -> {
            try {
                s.handle(ex);
            } catch (Exception e) {
                byte[] b = ("{\"code\":500,\"msg\":\"" + e + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } finally {
                ex.close();
            }
        });
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.start();
        return s;
    }

    /** Base address with a trailing '/', as Url.baseUrl expects; relative paths resolve against it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Address for Url.baseH5Url (agreement, contract, share and message pages). */
    public String h5Url() {
        return baseUrl() + "h5/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code the server issued for a mobile (null if none). */
    public String lastSmsCode(String mobile) {
        synchronized (routes) { return routes.sms.get(mobile); }
    }

    /** A payment provider's notice: the pay order / service order / purchase with this id is paid. */
    public void markPaid(int id) {
        synchronized (routes) { routes.paid(id); }
    }

    /** What the ID-card and face-verify provider would know for this mobile; without it both report not verified. */
    public void verifyIdentity(String mobile, String realName, String cardNo) {
        synchronized (routes) { routes.identities.put(mobile, new String[]{realName, cardNo}); }
    }

    /** The platform's reviewer: passes or fails the user's pending health and skill certificates. */
    public void review(String mobile, boolean pass) {
        synchronized (routes) { routes.review(mobile, pass); }
    }

    /** The platform's customer service: the user owes an information technology fee (as a broken service contract rules); unpaid until markPaid. */
    public int chargeTechnicalFee(String mobile, double money) {
        synchronized (routes) { return routes.technicalFee(mobile, money); }
    }

    /** The platform's operator publishes an app version: Index/getVersions offers it, its APK served under files/. */
    public void publishVersion(String version, byte[] apk) {
        files.put("files/app-" + version + ".apk", apk);
        synchronized (routes) {
            JsonObject v = routes.seed.getAsJsonObject("version");
            v.addProperty("upgradeVersion", version);
            v.addProperty("upgradeUrl", baseUrl() + "files/app-" + version + ".apk");
        }
    }

    /** The platform's operator sets a config value (Index/getConfig/<key>), e.g. a withdrawal window "1-31". */
    public void setConfig(String key, String value) {
        synchronized (routes) { routes.seed.getAsJsonObject("config").addProperty(key, value); }
    }

    /** The platform's customer service settles a disputed cancel: fault "E" (employer) or "S" (servicer) pays, "" nobody. */
    public void support(int orderId, String fault) {
        synchronized (routes) { routes.support(orderId, fault); }
    }

    /** Time passing: the server's clock (start times, lateness, cancel rules) runs on by minutes. */
    public void later(long minutes) {
        synchronized (routes) { routes.later += minutes; }
    }

    /** The platform's service behind a path fails once: the next request to it is answered {code 1, msg}. */
    public void failNext(String path) {
        synchronized (routes) { routes.failing.add(path); }
    }

    /** Log of received requests, each "METHOD path {param=value, ...}". */
    public List<String> requests() {
        synchronized (log) { return new ArrayList<>(log); }
    }

    /** Rows the server holds in a table (users, address, bill, skill, cert, health, order, pay, msg, ...), as JSON text. */
    public String table(String name) {
        synchronized (routes) { return GSON.toJson(routes.t(name)); }
    }

    static JsonObject loadSeed(String base) throws IOException {
        String text = null;
        for (String f : new String[]{System.getProperty("stubserver.seed", ""), "stubs/server/seed.json", "seed.json"}) {
            if (!f.isEmpty() && new File(f).isFile()) { text = Files.readString(new File(f).toPath()); break; }
        }
        if (text == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
                if (in == null) throw new IOException("seed.json not found");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        JsonObject seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        seed.addProperty("_base", base);
        return seed;
    }

    private void handle(HttpExchange ex) throws IOException {
        // an API path is taken as sent ("host//User/x" misses, as on a real server); files and pages are looked up leniently
        String raw = ex.getRequestURI().getPath().replaceFirst("^/", "").trim(), path = raw.replaceAll("/+", "/");
        if (path.startsWith("files/")) {
            byte[] b = files.getOrDefault(path, path.endsWith(".png") ? PNG : null);
            if (b == null) { ex.sendResponseHeaders(404, -1); return; }
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        if (path.startsWith("h5/")) {
            byte[] b;
            synchronized (routes) { b = routes.h5(path.substring(3), p).getBytes(StandardCharsets.UTF_8); }
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.contains("multipart/form-data")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), p);
        } else if (ct.contains("json") && body.length > 0) {
            JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (j.isJsonObject()) for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet())
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        String tokenHeader = ex.getRequestHeaders().getFirst("token");
        if (tokenHeader != null) p.putIfAbsent("token", tokenHeader);
        log.add(ex.getRequestMethod() + " " + raw + " " + p);
        JsonObject out;
        synchronized (routes) { out = routes.call(raw, p); }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Form fields go into p; each file is kept and served under files/, and its field gets that URL. */
    private void multipart(byte[] body, String boundary, Map<String, String> p) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            if (file == null) { p.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)); continue; }
            String key = "files/" + files.size() + "_" + file.replaceAll("[^\\w.]", "_");
            files.put(key, data.getBytes(StandardCharsets.ISO_8859_1));
            p.merge(name, baseUrl() + key, (a, b) -> a + "," + b);
        }
    }

    private static String attr(String head, String a) {
        int i = head.indexOf(" " + a + "=\"");
        if (i < 0) i = head.indexOf(";" + a + "=\"");
        if (i < 0) return null;
        int s = i + a.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }
}
