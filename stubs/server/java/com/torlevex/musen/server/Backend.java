// Part of the backend stand-in (the real backend can't be had): the server core, the store and the helpers the modules use.
package com.torlevex.musen.server;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    public interface Api {
        /** The form holds the text fields; for a file part it holds the part's file name, and files holds its bytes. */
        Object answer(Map<String, String> form, Map<String, byte[]> files) throws Fail;
    }

    public interface Page {
        String html(Map<String, String> query) throws Fail;
    }

    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String BUCKET = "example-bucket";
    private static final Gson GSON = new Gson();

    private final int port;
    private final JsonObject data;
    private final Map<String, Api> posts = new HashMap<>();
    private final Map<String, Page> gets = new HashMap<>();
    /** Uploaded files (GET /files/name) and stored objects (GET /example-bucket/key): bytes stay out of the JSON store. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    private int ids;

    private Backend(int port, JsonObject data) {
        this.port = port;
        this.data = data;
    }

    public static Backend start(int port) throws IOException {
        String seed = System.getProperty("musen.seed", "stubs/server/seed.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        Backend b = new Backend(port, data);
        Accounts.register(b);
        Students.register(b);
        Media.register(b);
        Pages.register(b);
        Catalogue.register(b);
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::handle);
        b.pool = Executors.newCachedThreadPool();
        b.server.setExecutor(b.pool);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("musen.port", "18080"));
        Backend b = start(port);
        System.out.println("backend stand-in on " + b.base());
    }

    public String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    public JsonObject data() {
        return data;
    }

    public void api(String name, Api api) {
        posts.put("/api/" + name, api);
    }

    public void path(String path, Api api) {
        posts.put(path.startsWith("/") ? path : "/" + path, api);
    }

    public void page(String name, Page page) {
        gets.put("/h5/" + name, page);
    }

    /** Any other GET path answering HTML (e.g. the bridge page). */
    public void html(String path, Page page) {
        gets.put(path, page);
    }

    public String newId() {
        return String.format("n%07d%s", ++ids, Long.toHexString(System.currentTimeMillis()));
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A seeded demo video's relative path (files/…) as a full URL: the app hands video URLs to the player as they are. */
    public String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base() + path;
    }

    /** Keeps an uploaded file and answers its URL. */
    public String saveFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return base() + "files/" + name;
    }

    public JsonArray table(String key) {
        JsonElement e = data.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(key, e);
        }
        return e.getAsJsonArray();
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The records row of this student's test round, appended (with the student's fields) when missing. */
    public JsonObject round(String stuid, String number, String jlid) {
        for (JsonObject r : where("records", "terStuuuid", stuid)) {
            if (str(r, "terNumber").equals(number)) return r;
        }
        JsonObject coach = find("coaches", "uid", jlid);
        JsonObject r = new JsonObject();
        r.addProperty("terUuid", newId());
        r.addProperty("terStuuuid", stuid);
        Students.copyToRecord(find("students", "arStuuuid", stuid), r);
        r.addProperty("terCreatetime", now());
        r.addProperty("terYuliu4", "0");
        r.addProperty("terNumber", Students.num(number));
        r.addProperty("terJlid", jlid);
        r.addProperty("terJlname", str(coach, "name"));
        table("records").add(r);
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            byte[] body = readAll(ex.getRequestBody());
            String key = path.startsWith("/" + BUCKET + "/") ? path.substring(BUCKET.length() + 2)
                    : host.startsWith(BUCKET + ".") ? path.substring(1) : null;
            // Objects are kept in memory only, and the Content-Type sent with the PUT is dropped.
            // OSS stores that header and returns it on a later GET; here the type is guessed from
            // the key's extension instead. No request signature is read here, whereas OSS checks
            // the Authorization header on a bucket that is not public.
            if (key != null && method.equals("PUT")) {
                synchronized (this) {
                    objects.put(key, body);
                }
                ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", newId());
                ex.sendResponseHeaders(200, -1);
            } else if (key != null) {
                byte[] bytes;
                synchronized (this) {
                    bytes = objects.get(key);
                }
                send(ex, bytes == null ? 404 : 200, type(key), bytes == null ? new byte[0] : bytes);
            } else if (path.startsWith("/files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring(7));
                }
                send(ex, bytes == null ? 404 : 200, type(path), bytes == null ? new byte[0] : bytes);
            } else if (method.equals("GET") && gets.containsKey(path)) {
                Map<String, String> query = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), query);
                String html;
                try {
                    synchronized (this) {
                        html = gets.get(path).html(query);
                    }
                } catch (Fail f) {
                    html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>" + f.getMessage() + "</p></body></html>";
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && posts.containsKey(path)) {
                Map<String, String> form = new LinkedHashMap<>();
                Map<String, byte[]> parts = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), form);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/")) parseMultipart(type, body, form, parts);
                else parseForm(new String(body, StandardCharsets.UTF_8), form);
                JsonObject env = new JsonObject();
                try {
                    Object payload;
                    synchronized (this) {
                        payload = posts.get(path).answer(form, parts);
                    }
                    env.addProperty("code", "40000");
                    env.add("resobj", payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload));
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("resobj", f.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("no route " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            JsonObject env = new JsonObject();
            env.addProperty("code", "40004");
            env.addProperty("resobj", String.valueOf(e));
            send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to form; file parts put their file name in form and their bytes in files. */
    static void parseMultipart(String contentType, byte[] body, Map<String, String> form, Map<String, byte[]> files) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            byte[] bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (name != null && filename != null) {
                form.put(name, filename);
                files.put(name, bytes);
            } else if (name != null) {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attr(String head, String attr) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(attr + "=")) return piece.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
