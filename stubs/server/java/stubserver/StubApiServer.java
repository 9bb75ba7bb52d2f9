package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrora.android.encrypt.EncryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's API server (it can't be had here), on 127.0.0.1 at a port chosen when
 * it starts. It speaks the app's protocol: a GET query or POST form arrives as one encrypted
 * "json" value, uploads as multipart, replies go out as {"json": encrypted CodeDataMsg}; the
 * update check is plain both ways. Users, menus, the published patch and version come from
 * stub-server.json beside it. Codes: "200" success, negative codes are errors.
 */
public class StubApiServer {

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> issuedVerify = new HashMap<>();
    private final Map<String, byte[]> patches = new HashMap<>();
    private final File uploadDir;
    private String lastPath;
    private Map<String, Object> lastParams = new HashMap<>();
    private Map<String, String> lastHeaders = new HashMap<>();
    private HttpServer server;
    private String baseUrl;

    public StubApiServer() throws IOException {
        try (InputStream in = StubApiServer.class.getResourceAsStream("/stub-server.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        uploadDir = Files.createTempDirectory("stub-uploads").toFile();
    }

    /** Starts the server and answers the API base the app is pointed at. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/";
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS stand-in: the last code sent to a mobile. */
    public synchronized String lastCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /** Publishes a patch: the hotfix reply names it and the server serves its bytes; null, none. */
    public synchronized void publishPatch(String version, byte[] bytes) {
        if (version == null) {
            data.add("hotfix", null);
            return;
        }
        patches.put(version, bytes);
        JsonObject hotfix = new JsonObject();
        hotfix.addProperty("patch_version", version);
        hotfix.addProperty("needCache", true);
        hotfix.addProperty("content", baseUrl + "patch/" + version);
        data.add("hotfix", hotfix);
    }

    /** Whether a token is still logged in. */
    public synchronized boolean hasToken(String token) {
        return tokens.containsKey(token);
    }

    /** The path of the last API request, below the API base. */
    public synchronized String lastPath() {
        return lastPath;
    }

    /** The decrypted parameters of the last API request. */
    public synchronized Map<String, Object> lastParams() {
        return lastParams;
    }

    /** The headers of the last API request, names in lower case. */
    public synchronized Map<String, String> lastHeaders() {
        return lastHeaders;
    }

    /** Publishes a version for the update check. */
    public synchronized void publishVersion(String version, boolean force, String text, String url) {
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("version", version);
        upgrade.addProperty("force_update", force ? "1" : "0");
        upgrade.addProperty("text", text);
        upgrade.addProperty("url", url);
        data.add("upgrade", upgrade);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/api/v2/", "");
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                if (path.startsWith("patch/") && patches.containsKey(path.substring(6))) {
                    send(exchange, "application/octet-stream", patches.get(path.substring(6)));
                } else if (path.equals("app/check_for_update")) {
                    send(exchange, "application/json", reply("200", "", data.get("upgrade")).getBytes(StandardCharsets.UTF_8));
                } else {
                    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                    Map<String, Object> params = params(exchange, body, contentType);
                    String token = token(exchange.getRequestHeaders().getFirst("Authorization"));
                    lastPath = path;
                    lastParams = params;
                    lastHeaders = new HashMap<>();
                    for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
                        lastHeaders.put(header.getKey().toLowerCase(java.util.Locale.ROOT), header.getValue().get(0));
                    }
                    String answer = answer(path, params, token);
                    JsonObject wrapped = new JsonObject();
                    wrapped.addProperty("json", EncryptUtils.encrypt(null, answer));
                    send(exchange, "application/json", wrapped.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8), 500);
        }
    }

    private String answer(String path, Map<String, Object> params, String token) throws IOException {
        String mobile = (String) params.get("mobile");
        String user = token == null ? null : tokens.get(token);
        switch (path) {
            case "user/code":
                if (mobile == null || !mobile.matches("\\d{11}")) {
                    return reply("-1", "请输入正确的手机号", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
                System.out.println("[stub SMS] " + mobile + " code " + code);
                return reply("200", "发送成功", null);
            case "user/login/code":
                return login(mobile, (String) params.get("code"));
            case "user/home":
                if (user == null) {
                    return reply("-100", "请先登录", null);
                }
                JsonObject home = new JsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("truename", findUser(user).get("name").getAsString());
                home.add("userInfo", info);
                home.add("menus", data.get("menus"));
                return reply("200", "", home);
            case "app/uploadFile":
                Object file = params.get("file");
                if (!(file instanceof Part)) {
                    return reply("-1", "没有文件", null);
                }
                Part part = (Part) file;
                File saved = new File(uploadDir, System.currentTimeMillis() + "_" + new File(part.fileName).getName());
                Files.write(saved.toPath(), part.bytes);
                JsonObject uploaded = new JsonObject();
                uploaded.addProperty("file_name", saved.getName());
                uploaded.addProperty("file_size", part.bytes.length);
                uploaded.addProperty("file_path", "uploads/" + saved.getName());
                uploaded.addProperty("url", baseUrl + "uploads/" + saved.getName());
                return reply("200", "", uploaded);
            case "user/checkVerify":
                if (user == null) {
                    return reply("-100", "请先登录", null);
                }
                String[] issued = issuedVerify.get(user);
                boolean authorized = issued != null && issued[0].equals(params.get("params")) && issued[1].equals(params.get("sign"));
                if (authorized) {
                    findUser(user).addProperty("verified", true);
                    issuedVerify.remove(user);
                }
                JsonObject verify = new JsonObject();
                verify.addProperty("authorized", authorized ? "1" : "0");
                return reply("200", "", verify);
            case "user/logout":
                if (token != null) {
                    tokens.remove(token);
                }
                return reply("200", "", null);
            case "app/hotfix":
                JsonElement hotfix = data.get("hotfix");
                if (hotfix == null || hotfix.isJsonNull()) {
                    JsonObject none = new JsonObject();
                    none.addProperty("needCache", false);
                    return reply("200", "", none);
                }
                return reply("200", "", hotfix);
            default:
                return reply("-404", "没有这个接口: " + path, null);
        }
    }

    private String login(String mobile, String code) {
        String[] sent = mobile == null ? null : smsCodes.get(mobile);
        boolean stale = sent != null && System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60 * 1000;
        if (sent == null || stale || !sent[0].equals(code)) {
            return reply("-2", "验证码错误或已过期", null);
        }
        JsonObject user = findUser(mobile);
        if (user == null) {
            return reply("-3", "该手机号没有开通经纪人账号", null);
        }
        smsCodes.remove(mobile);
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("uuid", UUID.nameUUIDFromBytes(mobile.getBytes(StandardCharsets.UTF_8)).toString());
        login.addProperty("name", user.get("name").getAsString());
        login.addProperty("id_number", user.get("id_number").getAsString());
        boolean verified = user.get("verified").getAsBoolean();
        login.addProperty("is_verified", verified ? "1" : "0");
        if (!verified) {
            String params = UUID.randomUUID().toString().replace("-", "");
            String sign = Integer.toHexString((mobile + params).hashCode()) + Long.toHexString(random.nextLong());
            issuedVerify.put(mobile, new String[]{params, sign});
            JsonObject verifyParams = new JsonObject();
            verifyParams.addProperty("app_id", "1000");
            verifyParams.addProperty("params", params);
            verifyParams.addProperty("sign", sign);
            login.add("verifyParams", verifyParams);
        }
        return reply("200", "登录成功", login);
    }

    private JsonObject findUser(String mobile) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private String reply(String code, String message, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", payload);
        return gson.toJson(reply);
    }

    private static String token(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
    }

    /** The request's parameters: the decrypted "json" value's fields, and any uploaded file. */
    private Map<String, Object> params(HttpExchange exchange, byte[] body, String contentType) {
        Map<String, Object> params = new LinkedHashMap<>();
        String encrypted = null;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            for (Part part : Part.parse(body, contentType.substring(contentType.indexOf("boundary=") + 9))) {
                if (part.fileName != null) {
                    params.put(part.name, part);
                } else if ("json".equals(part.name)) {
                    encrypted = new String(part.bytes, StandardCharsets.UTF_8);
                }
            }
        } else {
            String query = "GET".equals(exchange.getRequestMethod())
                    ? exchange.getRequestURI().getRawQuery() : new String(body, StandardCharsets.UTF_8);
            encrypted = formValue(query, "json");
        }
        if (encrypted != null) {
            String plain = EncryptUtils.decrypt(null, encrypted);
            if (!plain.isEmpty()) {
                for (Map.Entry<String, JsonElement> field : new JsonParser().parse(plain).getAsJsonObject().entrySet()) {
                    params.put(field.getKey(), field.getValue().getAsString());
                }
            }
        }
        return params;
    }

    private static String formValue(String form, String name) {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        send(exchange, type, bytes, 200);
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes, int status) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One part of a multipart body. */
    static class Part {
        String name;
        String fileName;
        byte[] bytes;

        static java.util.List<Part> parse(byte[] body, String boundary) {
            java.util.List<Part> parts = new java.util.ArrayList<>();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = chunk.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = chunk.substring(0, headerEnd);
                Part part = new Part();
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                part.name = name.find() ? name.group(1) : null;
                part.fileName = file.find() ? file.group(1) : null;
                String content = chunk.substring(headerEnd + 4, chunk.length() - 2);
                part.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                parts.add(part);
            }
            return parts;
        }
    }
}
