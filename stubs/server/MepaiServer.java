package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's servers, which can't be had: the current API on https://api.photoapp.example
 * (net.PostServer: answers net.ClientReq {code, message, time, data}; "100001" success, "100002" a
 * missing or expired token) and the older version's index.php?app=keyiweb&mod=..&act=.. on its www hosts
 * (answers the http.res Res* shape {status, info, error_id, error_info, data}; status 0 is an error,
 * error_id 118 an expired token). Data lives in memory (Store), seeded at start. Other paths answer a
 * file: *.apk a small download, *.htm(l) a small page, anything else a small PNG (the image hosts).
 * A host that is not the app's (X-Original-Host, LocalHosts.isAppHost: the crash reporter's...) gets 404.
 *
 * Use: MepaiServer s = MepaiServer.start(); LocalHosts.install(s.port()); ... s.stop();
 * Alone: java -cp ... server.MepaiServer   (prints the port, runs until killed)
 */
public class MepaiServer implements HttpHandler {

    /** One request: path, parameters (query and url-encoded form body merged), headers. */
    public static class Req {
        public String path, method;
        public final Map<String, String> p = new HashMap<String, String>();
        public final Map<String, String> headers = new HashMap<String, String>();

        public String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        public int num(String k, int def) {
            try {
                return Integer.parseInt(get(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final Gson GSON = new Gson();
    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final Store store = new Store();
    private final OldApi oldApi = new OldApi(store);
    private final NewApi newApi = new NewApi(store);

    private MepaiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts a server with fresh seeded data on a free local port. */
    public static MepaiServer start() {
        try {
            return new MepaiServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        MepaiServer s = start();
        System.out.println(s.port());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath();
            r.method = ex.getRequestMethod();
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            String host = r.headers.get(LocalHosts.HOST_HEADER.toLowerCase());
            if (host != null && !LocalHosts.isAppHost(host)) {
                reply(ex, 404, "text/plain", ("not found: " + host + r.path).getBytes("UTF-8"));
                return;
            }
            parse(r, ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = read(ex.getRequestBody());
            if (type == null || type.contains("x-www-form-urlencoded")) parse(r, new String(body, "UTF-8"));
            String p = r.path;
            int code = 200;
            boolean old = p.endsWith("/index.php");
            if (old || p.matches("/(v\\d+|system|goms)/.*")) {
                byte[] json;
                synchronized (store) {
                    Object res = old ? oldApi.handle(r) : newApi.handle(r);
                    json = GSON.toJson(res != null ? res : NewApi.fail("404", "not found")).getBytes("UTF-8");
                    if (res == null) code = 404;
                }
                reply(ex, code, "application/json; charset=utf-8", json);
            } else if (p.endsWith(".apk")) {
                reply(ex, 200, "application/vnd.android.package-archive", new byte[64 * 1024]);
            } else if (p.endsWith(".html") || p.endsWith(".htm")) {
                reply(ex, 200, "text/html; charset=utf-8", "<html><body>PhotoApp</body></html>".getBytes("UTF-8"));
            } else {
                reply(ex, 200, "image/png", upload(p));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    /** An uploaded picture's bytes ("upload/<attach id>.<ext>"), else the small PNG. */
    private byte[] upload(String path) {
        synchronized (store) {
            for (Store.Attach a : store.attaches) {
                if (path.contains("/upload/" + a.id + a.ext) && a.bytes != null) return a.bytes;
            }
        }
        return PNG;
    }

    private static void parse(Req r, String q) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            r.p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}
