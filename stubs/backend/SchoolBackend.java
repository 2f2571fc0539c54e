package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the school backend (https://service.example/... and the base URL
 * https://api.school.example/), which cannot be had here: a small HTTP server on 127.0.0.1 that
 * keeps its state in memory, seeded from school-seed.json beside this file. Each route answers
 * from that state and the call's form fields; writes change the state. The app reaches it when the
 * system property student.api.host (read by app.net.support.RequestInterceptor) names its url().
 */
public class SchoolBackend {
    private final HttpServer server;
    /** The whole state: the seed, then whatever the calls changed. */
    public final JsonObject state;
    /** token -> the user logged in with it. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, Function<Call, JsonElement>> routes = new HashMap<>();
    /** Files fetched by a plain GET (the file urls the replies hand out): path -> bytes. */
    private final Map<String, byte[]> downloads = new HashMap<>();

    /** One request: its path, form fields and the user its token names (null before login). */
    public static class Call {
        public final String path;
        public final Map<String, String> form;
        public final JsonObject user;
        /** The file parts of a multipart upload: part name -> bytes (the form holds the file name). */
        public final Map<String, byte[]> files = new HashMap<>();

        Call(String path, Map<String, String> form, JsonObject user) {
            this.path = path;
            this.form = form;
            this.user = user;
        }

        public String field(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }
    }

    public SchoolBackend(int port) throws IOException {
        state = JsonParser.parseReader(new InputStreamReader(
                SchoolBackend.class.getResourceAsStream("school-seed.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        Routes.register(this);
    }

    /** Starts a server on the port given (0: a free one). */
    public static SchoolBackend start(int port) throws IOException {
        SchoolBackend backend = new SchoolBackend(port);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Paths are matched without regard to case: the app writes "Subjectsbook" and "subjectsbook". */
    public void route(String path, Function<Call, JsonElement> handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Serves the bytes at the path (matched without regard to case) to a plain GET, as a file server does. */
    public void serve(String path, byte[] bytes) {
        downloads.put(path.toLowerCase(Locale.ROOT), bytes);
    }

    /** Adds the top-level entries of another seed file beside this one to the state; lists add up. */
    public void seed(String resource) {
        JsonObject more = JsonParser.parseReader(new InputStreamReader(
                SchoolBackend.class.getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : more.entrySet()) {
            JsonElement known = state.get(entry.getKey());
            if (known != null && known.isJsonArray() && entry.getValue().isJsonArray()) {
                known.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
            } else {
                state.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Logs a user in under a new token. */
    public String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    public static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    public static JsonObject ok(JsonElement data) {
        return reply(0, "success", data);
    }

    /** The element of an array whose field equals the value, or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && value.equals(object.get(field).getAsString())) {
                return object;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        byte[] download = downloads.get(path);
        if (download != null && "GET".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, download.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(download);
            }
            return;
        }
        Map<String, String> form = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        }
        Map<String, byte[]> files = new HashMap<>();
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type, body, form, files);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject user = token == null ? null : sessions.get(token);
        Function<Call, JsonElement> handler = routes.get(path);
        int status = 200;
        JsonElement answer;
        if (handler == null) {
            status = 404;
            answer = reply(404, "no such call: " + path, null);
        } else if (user == null && !Routes.OPEN.contains(path)) {
            answer = reply(401, "请先登录", null);
        } else {
            Call call = new Call(path, form, user);
            call.files.putAll(files);
            answer = handler.apply(call);
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to the form; a file part puts its file name in the form and its bytes in files. */
    private static void parseMultipart(String type, byte[] body, Map<String, String> form, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                form.put(name.group(1), new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        SchoolBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }
}
