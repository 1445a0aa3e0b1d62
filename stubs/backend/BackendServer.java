/*
 * handle sends img/ and media/ paths to generated PNG and WAV writers. For any other path it
 * merges query, form and JSON input, takes a Bearer token and calls route while holding the lock
 * on the shared BackendState. The test-side methods hold that same lock. route answers sign-in and
 * SMS calls before looking up the user for the token; the other calls receive that user. send
 * writes each result as JSON with status 200. An ApiError keeps its own status, bad numbers or
 * JSON give 400, and any other runtime error gives 500.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import backend.BackendState.ApiError;
import backend.BackendState.Chapter;
import backend.BackendState.User;

/**
 * Stand-in for the app's backend (not the real service): a small local HTTP server on the JDK's
 * com.sun.net.httpserver that answers every path of app.remote.ApiService and
 * app.playlist.PlaylistApiService from BackendState, plus the images and chapter audio that its
 * answers point at (generated placeholders: one solid colour, silence). A success is the JSON of
 * the bean the app parses; a refusal is an HTTP error with {"code", "msg"} (401: token missing,
 * invalid or expired). The app reaches it through the system property audioapp.server.
 */
public final class BackendServer {
    private final BackendState state = new BackendState();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the system property audioapp.server. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code "sent" to the phone (tests are the only inbox), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Publishes a new release of the app, as its makers would (tests only). */
    public void publishVersion(int code, String name, String notes) {
        synchronized (state) {
            state.versionCode = code;
            state.versionName = name;
            state.versionNotes = notes;
        }
    }

    /** The recharge orders of the account with this phone, oldest first, as "fee channel paid|unpaid". */
    public List<String> orders(String phone) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (BackendState.Order order : state.orders.values()) {
                if (phone.equals(order.user.phone)) {
                    out.add(order.tier.fee + " " + order.channel + (order.paid ? " paid" : " unpaid"));
                }
            }
            return out;
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server alone: java backend.BackendServer [port], 8123 by default. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("Backend stand-in listening on " + server.getUrl()
                + " (run the app with -Daudioapp.server=" + server.getUrl() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                image(exchange, path);
                return;
            }
            if (path.startsWith("media/")) {
                audio(exchange, path);
                return;
            }
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = null;
            if (type != null && type.startsWith("application/json")) {
                body = gson.fromJson(text, JsonObject.class);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(text));
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            String host = exchange.getRequestHeaders().getFirst("Host");
            Object answer;
            synchronized (state) {
                state.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
                answer = route(exchange.getRequestMethod() + " " + path, params, body, token);
            }
            send(exchange, 200, answer);
        } catch (ApiError e) {
            send(exchange, e.status, BackendState.map("code", e.code, "msg", e.getMessage()));
        } catch (IllegalArgumentException | com.google.gson.JsonParseException e) {
            send(exchange, 400, BackendState.map("code", 400, "msg", "参数错误"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, BackendState.map("code", 500, "msg", "服务器错误"));
        }
    }

    private Object route(String call, Map<String, String> p, JsonObject body, String token) {
        BackendState s = state;
        // Signing in needs no token: a stale one the app still holds is not looked at.
        switch (call) {
            case "POST sms/send": return s.sendSms(p.get("phone"));
            case "POST user/register":
                return s.register(str(body, "phone_number"), str(body, "password"), str(body, "user_nick"),
                        str(body, "device_id"), str(body, "code"));
            case "POST user/login": return s.login(str(body, "username"), str(body, "password"), str(body, "device_id"));
            case "POST user/login_qq": return s.loginThirdParty("qq:", str(body, "openid"), "QQ用户", str(body, "device_id"));
            case "POST user/login_wechat": return s.loginThirdParty("wx:", str(body, "auth_code"), "微信用户", str(body, "device_id"));
            case "POST user/refresh_token": return s.refreshToken(p.get("refresh_token"));
            case "POST user/reset_password": return s.resetPassword(p.get("phone"), p.get("password"), p.get("code"));
            default: break;
        }
        User user = s.userOf(token);
        switch (call) {
            case "GET app/version": return s.appVersion();
            case "POST user/bind_phone":
                User owner = user != null ? user : s.userOf(str(body, "authorization"));
                return s.bindPhone(BackendState.need(owner), str(body, "phone"), str(body, "code"));
            case "GET user/info": return s.userInfo(BackendState.need(user));
            case "POST user/update": return s.updateNick(BackendState.need(user), str(body, "user_nick"));
            case "GET user/premium_log": return s.premiumLog(BackendState.need(user), num(p, "limit"), num(p, "offset"));
            case "POST user/listen_time": return s.listenTime(BackendState.need(user), Long.parseLong(p.get("seconds")));
            case "POST user/read_log":
                return s.saveReadLog(BackendState.need(user), p.get("book_id"), num(p, "chapter_id"), num(p, "end_time"));
            case "GET user/read_history": return s.readHistory(BackendState.need(user));
            case "GET user/purchase_ids": return s.purchaseIds(p.get("book_id"), user);
            case "GET user/purchased_books": return s.purchasedBooks(BackendState.need(user), num(p, "page"), num(p, "limit"));
            case "GET user/consume_detail": return s.consumeDetail(BackendState.need(user), num(p, "book_id"));
            case "GET user/consume_records": return s.consumeRecords(BackendState.need(user), num(p, "next_id"), num(p, "type"));
            case "POST user/redeem": return s.redeem(BackendState.need(user), p.get("code"));
            case "POST shelf/add": return s.addToShelf(BackendState.need(user), Long.parseLong(p.get("book_id")));
            case "GET shelf/list": return s.shelf(BackendState.need(user));
            case "GET shelf/updates": return s.shelfUpdates(BackendState.need(user), num(p, "site_id"));
            case "GET store/banners": return s.banners();
            case "GET store/sections": return s.sections(num(p, "site_id"), user);
            case "GET store/rank": return s.rank(p.get("type"), num(p, "site_id"));
            case "GET store/recommend": return s.recommend(p.get("type"), num(p, "site_id"), user);
            case "GET book/classes": return s.bookClasses(num(p, "site_id"));
            case "GET book/class_books":
                return s.classBooks(p.get("class_id"), num(p, "site_id"), num(p, "offset"), num(p, "limit"));
            case "GET book/search": return s.search(p.get("keyword"), num(p, "site_id"), num(p, "offset"), num(p, "limit"));
            case "POST book/updates": return s.updates(longs(body, "book_ids"));
            case "GET book/share": return s.share(p.get("book_id"));
            case "GET pay/recharge_list": return s.rechargeList();
            case "POST pay/order":
                return s.createOrder(BackendState.need(user), str(body, "order_fee"), str(body, "channel_id"), str(body, "type"));
            case "GET pay/wechat": return s.wechatOrder(BackendState.need(user), p.get("order_id"));
            case "GET pay/alipay": return s.alipayOrder(BackendState.need(user), p.get("order_id"));
            case "GET pay/log": return s.payLog(BackendState.need(user), p.get("start"), num(p, "limit"));
            case "GET welfare/sign_list": return s.signList(user);
            case "POST welfare/sign": return s.sign(BackendState.need(user));
            case "GET welfare/tasks": return s.welfareTasks(p.get("once_task"), user);
            case "POST welfare/task/complete": return s.completeTask(BackendState.need(user), num(p, "task_id"));
            case "POST welfare/task/receive": return s.claimTask(BackendState.need(user), num(p, "task_id"));
            case "GET audio/audio_detail": return s.album(p.get("id"), user);
            case "GET audio/catalog": return s.catalog(p.get("id"));
            case "GET audio/audio_url":
                return s.audioUrl(Long.parseLong(p.get("id")), num(p, "episode_id"),
                        Boolean.parseBoolean(p.get("auto_purchase")), user);
            default: throw new ApiError(404, 404, "接口不存在");
        }
    }

    private static int num(Map<String, String> params, String name) {
        return Integer.parseInt(params.get(name));
    }

    private static String str(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static List<Long> longs(JsonObject body, String name) {
        List<Long> values = new ArrayList<>();
        if (body != null && body.has(name)) {
            for (JsonElement value : body.getAsJsonArray(name)) {
                values.add(value.getAsLong());
            }
        }
        return values;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** img/NAME.png: a square of one colour picked from the name. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** media/CHAPTER.wav: the chapter's length of silence, 8 kHz 8-bit mono PCM. */
    private void audio(HttpExchange exchange, String path) throws IOException {
        Chapter chapter;
        synchronized (state) {
            chapter = state.chapters.get(Integer.parseInt(path.substring("media/".length(), path.length() - ".wav".length())));
        }
        if (chapter == null) {
            send(exchange, 404, BackendState.map("code", 40002, "msg", "章节不存在"));
            return;
        }
        int rate = 8000;
        int size = chapter.duration * rate;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        header.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 44L + size);
        byte[] silence = new byte[rate];
        Arrays.fill(silence, (byte) 0x80);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(header.array());
            for (int second = 0; second < chapter.duration; second++) {
                out.write(silence);
            }
        }
    }
}
