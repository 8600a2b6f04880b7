package com.albelor.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's own HTTP API server, which can't be had: a small working server on this
 * machine, state in memory from the seed data file (Store). Every path is a POST of a form or a
 * multipart body; the reply is the envelope {"code": 200, "msg": "...", "data": ...}, any other
 * code with the error in msg. It checks each request's sign (as the app's Sign makes it) and,
 * where a uid is sent, its token: an older token of an account signed in again answers
 * "账号已在其他设备登录".
 */
public class ApiServer {
    public static final String SIGNED_IN_ELSEWHERE = "账号已在其他设备登录";

    /** A path's work: takes the request, returns the reply's data or throws ApiError. */
    public interface Route {
        JsonElement handle(Request request);
    }

    /** A refusal whose message reaches the app word for word. */
    public static class ApiError extends RuntimeException {
        public ApiError(String msg) {
            super(msg);
        }
    }

    /** One request: its text fields, its files, and the user its uid and token name. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject user;

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        /** The field, or the refusal with msg when it is empty. */
        public String need(String name, String msg) {
            if (get(name).isEmpty()) {
                throw new ApiError(msg);
            }
            return get(name);
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final String signKey;
    public final Store store;

    public ApiServer(String signKey) {
        this.signKey = signKey;
        this.store = new Store();
        Routes.register(this);
    }

    /** A path that a guest may call too. */
    public void open(String path, Route route) {
        routes.put(path, route);
        needsUser.put(path, false);
    }

    /** A path for a signed-in user only. */
    public void user(String path, Route route) {
        routes.put(path, route);
        needsUser.put(path, true);
    }

    /** Serves on the host and port of the app's base URL (this machine). */
    public void start(String host, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        store.baseUrl = "http://" + host + ":" + port + "/";
        http.createContext("/", this::serve);
        http.start();
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith(Store.FILES)) {
            byte[] file = store.files.get(path.substring(Store.FILES.length()));
            reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Request request = parse(exchange);
            if (!path.equals("upload-image") && !sign(request.fields).equals(request.fields.get("sign"))) {
                throw new ApiError("签名错误");
            }
            String uid = request.get("uid");
            if (!uid.isEmpty()) {
                request.user = store.find("users", "uid", uid);
                if (request.user == null) {
                    throw new ApiError("用户不存在");
                }
                if (!request.user.get("token").getAsString().equals(request.get("token"))) {
                    throw new ApiError(SIGNED_IN_ELSEWHERE);
                }
            }
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError("接口不存在: " + path);
            }
            if (request.user == null && needsUser.get(path)) {
                throw new ApiError("请先登录");
            }
            JsonElement data = route.handle(request);
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "成功");
            envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (ApiError e) {
            envelope.addProperty("code", 400);
            envelope.addProperty("msg", e.getMessage());
        }
        reply(exchange, 200, new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The sign of the fields as the app makes it: MD5 of k=v&... sorted, then &key=secret. */
    String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (!field.getKey().equals("sign")) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        text.append("key=").append(signKey);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return request;
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                request.files.put(name, content);
            } else {
                request.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
