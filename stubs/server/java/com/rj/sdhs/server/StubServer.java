// Stand-in for the app's server: an HTTP server on 127.0.0.1 that answers the App/... endpoints.
package com.rj.sdhs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Every call is a form-encoded POST to /App/&lt;Ctrl&gt;/&lt;action&gt;; the reply is the envelope
 * {"status", "message", "data", "time"} (status 1 ok, -1 not signed in, 0 failed). The signed-in user
 * is the one whose token comes in the form field "token". GET serves uploaded images and share pages.
 */
public class StubServer {

    interface Route {
        Object handle(Req q);
    }

    private static StubServer running;
    private static String baseUrl;
    /** A route whose calls fail as when the server errs, or null. */
    private static volatile String failing;

    final Store st = new Store();
    final Views v = new Views(st);
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    StubServer() {
        new LoginApi(this);
        new SetApi(this);
        new ToolApi(this);
        new UploadApi(this);
        new HomeApi(this);
        new TribeApi(this);
        new CourseApi(this);
        new CollectionApi(this);
        new FriendsApi(this);
        new OrderApi(this);
        new UserInfoApi(this);
        new NoteApi(this);
    }

    void on(String path, Route r) {
        routes.put(path, r);
    }

    /** Starts the server once on 127.0.0.1 with a free port; returns "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (running == null) {
            StubServer s = new StubServer();
            int port = s.listen(0);
            running = s;
            baseUrl = "http://127.0.0.1:" + port;
        }
        return baseUrl;
    }

    /** Stops the running server and starts a new one from the seed data; returns its base URL. */
    public static synchronized String restart() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
        return start();
    }

    /** The last verification code that phoneCode issued for phone, or null. */
    public static String lastCode(String phone) {
        StubServer s = running;
        if (s == null) {
            return null;
        }
        synchronized (s.st) {
            return s.st.codes.get(phone);
        }
    }

    /** Makes the calls of a route (as "Ctrl/action") fail with status 0 until failing(null). */
    public static void failing(String route) {
        failing = route;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new StubServer().listen(port);
        System.out.println("sdhs server stand-in on http://127.0.0.1:" + port);
    }

    private int listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ex.close();
            }
        });
        http.start();
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Map<String, List<String>> form = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), form);
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
            synchronized (st) {
                get(ex, path, form, host);
            }
            return;
        }
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
        String key = path.replaceFirst("^/App/", "").replaceAll("/$", "");
        Route r = routes.get(key);
        JsonObject env = new JsonObject();
        synchronized (st) {
            Req q = new Req(st, form, host);
            if (r == null) {
                env.addProperty("status", 0);
                env.addProperty("message", "接口不存在: " + path);
            } else if (key.equals(failing)) {
                env.addProperty("status", 0);
                env.addProperty("message", "服务器错误");
            } else {
                try {
                    Object data = r.handle(q);
                    env.addProperty("status", 1);
                    env.addProperty("message", q.message);
                    env.add("data", Store.GSON.toJsonTree(data));
                } catch (Fail f) {
                    env.addProperty("status", f.status);
                    env.addProperty("message", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.addProperty("status", 0);
                    env.addProperty("message", "服务器错误");
                }
            }
            env.addProperty("time", st.nowSec());
        }
        send(ex, r == null ? 404 : 200, "application/json; charset=utf-8", Store.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** Uploaded images (a drawn placeholder for seed images) and the pages that share links open. */
    private void get(HttpExchange ex, String path, Map<String, List<String>> form, String host) throws IOException {
        String lower = path.toLowerCase();
        if (lower.startsWith("/uploads/") && lower.matches(".*\\.(png|jpe?g)$")) {
            byte[] bytes = st.files.get(path);
            send(ex, 200, lower.endsWith("png") ? "image/png" : "image/jpeg", bytes != null ? bytes : placeholder(path));
        } else if (path.startsWith("/App/Web/")) {
            String type = first(form, "type");
            String id = first(form, "id");
            JsonObject rec = type == null || id == null ? null : st.byId(type, id);
            String title = path.endsWith("AboutUs") ? "关于我们" : rec == null ? null : firstOf(rec, "title,name");
            String body = path.endsWith("AboutUs") ? Store.str(st.seed.getAsJsonObject("config"), "ABOUT_US")
                    : rec == null ? null : firstOf(rec, "content,details,introduction,process");
            if (title == null) {
                send(ex, 404, "text/plain; charset=utf-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
            } else {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                        + "</h3>" + body + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String firstOf(JsonObject rec, String keys) {
        for (String k : keys.split(",")) {
            if (!Store.str(rec, k).isEmpty()) {
                return Store.str(rec, k);
            }
        }
        return "";
    }

    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, path.toLowerCase().endsWith("png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static void parse(String raw, Map<String, List<String>> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String val = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(val);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
