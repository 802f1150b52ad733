/*
 * Each request goes through handle, which waits out the test lag and parses query and body into a
 * Req. Under the class lock, it then routes /app/ calls to answer, which checks the sign and HTTPS
 * and then runs the call switch that builds the payload, and HTML paths to the page builders; any
 * other path is served as a stored file. All state sits in static maps shared by every port's
 * server: tables of JSON rows loaded from the seed, tokens to account ids, pending SMS codes and
 * uploads. Handlers change rows in place, while the rows hook hands out deep copies. An unknown
 * API with a valid sign, or an agreement page with no text, gives 404, and an unexpected exception
 * gives 500.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (http://app.service-host.example/app/... and the image host
 * http://app.imagehost.example/), which can't be had here: a small working replacement on the JDK's HTTP server
 * with Gson. Its state lives in memory, loaded at start from stubs/server/seed.json; every answer is computed from
 * that state and the request. Run alone with {@link #main}; tests call {@link #start()} (one instance per JVM).
 * It binds to the address of app.service-host.example, ports 80 and 7439 (the JVM's hosts file points the backend's names there),
 * and 443 for HTTPS, with a key and certificate for app.service-host.example that it makes once with the JDK's keytool
 * in the file the test JVM trusts (javax.net.ssl.trustStore). Logging in, registering and resetting a password are
 * refused over plain HTTP.
 *
 * Envelope of every /app/... answer (HTTP 200, JSON; the app parses the whole body into the call's result bean):
 * <pre>
 *   {"code": 0, "message": "...", payload keys...}  success; the payload keys sit beside code and message:
 *       rows + total  lists, paged by the request's rows (page size) and page (1-based); no rows = all
 *       info          details (a list for inviteList and getFeedbackInfo)
 *       data          time slices;  token + accoutInfo  login and register;  systemConfigInfo
 *       integral      points earned;  answer  quiz result (true when every answer is right)
 *   {"code": -999, "message": "..."}  the token is missing or unknown on a call that needs one
 *   {"code": -1, "message": "..."}    any other failure, the message is for the user
 * </pre>
 * Requests are POSTs, form-urlencoded or multipart (files). The text parameters except sign and key, sorted by
 * name, joined as name=value with "&", then "&key=" + the key appended, give the sign: the MD5 of that (UTF-8,
 * lowercase hex). A wrong sign answers {"code":-1,"message":"签名错误"}. SMS codes are printed on the console.
 * Uploaded files are kept in memory and served under their stored path (upload/...) on any host; other paths
 * are served from stubs/server/files. The web pages the app opens in its web views (/app/<table>/htmlView, signed
 * the same way) are HTML, and so are the centre's own pages (/equipment_app.html, /map_app.html,
 * /panoramicExpert_app.html), which the app opens at the setting centre.pages, pointed here for the runs, and
 * the service agreement and privacy policy (/fwxy.html, /yszc.html), which it opens on port 7439, served there too.
 */
public class BackendServer {

    private static final String KEY = "dalrevex-panoramic-app";
    private static final File DIR = new File(System.getProperty("user.dir"), "stubs/server");
    private static final String[] IMAGES = {"imgFileStream", "imgFileStream1", "imgFileStream2", "imgFileStream3",
            "imgFileStream4", "imgFileStream5", "imgFileStream6", "imgFileStream7", "imgFileStream8"};

    private static final String HTML_HEAD = "<html><head><meta charset=\"UTF-8\"></head><body>";

    private static HttpServer server;
    private static JsonObject seed;
    private static final Map<String, List<JsonObject>> tables = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();   // token -> account id
    private static final Map<String, String> smsCodes = new HashMap<>(); // phone -> code
    private static final Map<String, byte[]> uploads = new HashMap<>();  // stored path -> content
    private static final Random random = new Random();

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in backend listening on " + server.getAddress());
    }

    /** Starts the one server of this JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(new File(DIR, "seed.json").toPath()),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("timeSlices")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
        for (int port : new int[]{7439, 80}) {   // 7439: the agreement pages' host
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("app.service-host.example"), port), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("app.service-host.example"), 443), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tls.createContext("/", BackendServer::handle);
        tls.start();
    }

    /** The HTTPS key and certificate for app.service-host.example, in the store the test JVM trusts; made when missing. */
    private static SSLContext tlsContext() throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore", "target/stub-tls.p12");
        String password = System.getProperty("javax.net.ssl.trustStorePassword", "stub-tls");
        if (!new File(file).isFile()) {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=app.service-host.example", "-ext", "SAN=dns:app.service-host.example",
                    "-storetype", "PKCS12", "-keystore", file, "-storepass", password).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(new File(file).toPath())) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ---- hooks for tests

    private static volatile long lag;

    /** Test hook: a slow network; every answer from now on comes after the given milliseconds (0: at once). */
    public static void lag(long millis) {
        lag = millis;
    }

    /** The last SMS code made for the phone and not yet used. */
    public static synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Write hook: adds the row to the table, or takes an equal row out again (e.g. a newer app version for a while). */
    public static synchronized void toggleRow(String table, JsonObject row) {
        if (!t(table).remove(row)) {
            t(table).add(row);
        }
    }

    /** Copies of the rows the server holds in a table (accounts, orders, reports, cases, comments, ...). */
    public static synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : t(table)) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    /** A stored file (upload/... or a file under stubs/server/files), or null. */
    public static synchronized byte[] file(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        File f = new File(DIR, "files/" + path);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    // ---- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Thread.sleep(lag);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int status = 200;
        byte[] body = new byte[0];
        String type = "application/json; charset=UTF-8";
        try {
            String path = ex.getRequestURI().getPath();
            boolean html = path.endsWith("/htmlView") || path.endsWith(".html");
            if (path.startsWith("/app/") || html) {
                Req r = parse(ex);
                String text;
                synchronized (BackendServer.class) {
                    text = path.endsWith("/htmlView") ? htmlView(path.substring(4), r)
                            : path.endsWith("_app.html") ? centrePage(path, r)
                            : html ? textPage(path.substring(1, path.length() - 5))
                            : answer(path.substring(4), r, ex instanceof HttpsExchange);
                }
                if (text == null) {
                    status = 404;
                } else {
                    body = text.getBytes(StandardCharsets.UTF_8);
                    type = html ? "text/html; charset=UTF-8" : type;
                }
            } else {
                byte[] f = file(path.substring(1));
                if (f == null) {
                    status = 404;
                } else {
                    body = f;
                    type = contentType(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".pdf") ? "application/pdf" : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** A request's text parameters and files. */
    private static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String name) {
            String v = p.get(name);
            return v == null ? "" : v;
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        String raw = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
        if (ct != null && ct.startsWith("multipart/") && boundary.find()) {
            for (String part : raw.split(Pattern.quote("--" + boundary.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                String name = h < 0 ? null : attribute(part.substring(0, h), "name");
                if (name == null) {
                    continue;
                }
                byte[] data = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length())
                        .getBytes(StandardCharsets.ISO_8859_1);
                String fileName = attribute(part.substring(0, h), "filename");
                if (fileName == null) {
                    r.p.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    r.files.put(name, data);
                    r.fileNames.put(name, fileName);
                }
            }
        } else {
            form(r, raw);
        }
        return r;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void form(Req r, String s) throws UnsupportedEncodingException {
        if (s == null) {
            return;
        }
        for (String kv : s.split("&")) {
            if (!kv.isEmpty()) {
                int i = kv.indexOf('=');
                r.p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sign of the text parameters, as the app's SignUtils makes it. */
    static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("key")) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return md5(sb + "&key=" + KEY);
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static String answer(String api, Req r, boolean secure) {
        JsonObject env = new JsonObject();
        try {
            if (!sign(r.p).equals(r.p.get("sign"))) {
                throw new Fail(-1, "签名错误");
            }
            if (!secure && api.matches("/accoutInfo/(login|smsLogin|register|resetPassword)")) {
                throw new Fail(-1, "请使用 HTTPS");
            }
            JsonObject out = call(api, r);
            if (out == null) {
                return null;
            }
            env.addProperty("code", 0);
            env.addProperty("message", "操作成功");
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                env.add(e.getKey(), e.getValue());
            }
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("message", f.getMessage());
        }
        return env.toString();
    }

    /** The pages the app's web views show (/app/<table>/htmlView, signed like the calls): a row's details, an item's fee, the system texts. */
    private static String htmlView(String api, Req r) {
        String[] page = {""};
        switch (api) {
            case "/newsInfo/htmlView":
                page = new String[]{"news", "title", "createTime"};
                break;
            case "/equipment/htmlView":
                page = new String[]{"equipment", "name", "subtitle", "summary"};
                break;
            case "/expert/htmlView":
                page = new String[]{"experts", "name", "jobTitle", "subtitle", "summary"};
                break;
            case "/company/htmlView":
                page = new String[]{"companies", "name", "summary", "address", "busAddress", "phone"};
                break;
        }
        StringBuilder html = new StringBuilder(HTML_HEAD);
        JsonObject row = page.length > 1 ? byId(page[0], r.s("id")) : null;
        if (!sign(r.p).equals(r.p.get("sign"))) {
            html.append("签名错误");
        } else if ("/systemConfigInfo/htmlView".equals(api)) {
            // 关于我们、常见问题、注册协议：系统配置里按 type 存的文字
            html.append("<p>").append(s(seed.getAsJsonObject("systemConfigInfo"), r.s("type"))).append("</p>");
        } else if (row == null) {
            html.append("页面不存在");
        } else if ("price".equals(r.s("type"))) {
            // 费用参考：所选项目（设备）的检查费用，预约页以项目 id 打开它
            html.append("<p>").append(s(row, "name")).append("：").append(s(row, "price")).append(" 元</p>");
        } else {
            for (int i = 1; i < page.length; i++) {
                html.append(i == 1 ? "<h3>" : "<p>").append(s(row, page[i])).append(i == 1 ? "</h3>" : "</p>");
            }
            if ("equipment".equals(page[0])) {
                Map<String, String> fee = new HashMap<>();
                fee.put("type", "price");
                fee.put("id", s(row, "id"));
                html.append("<a href=\"htmlView?type=price&id=").append(s(row, "id")).append("&sign=").append(sign(fee))
                        .append("\">费用参考</a>");
            }
        }
        return html.append("</body></html>").toString();
    }

    /** The service agreement (fwxy) and privacy policy (yszc) pages that the first-run dialog and Settings open on port 7439: the system config's texts. */
    private static String textPage(String name) {
        String text = s(seed.getAsJsonObject("systemConfigInfo"), name);
        return text.isEmpty() ? null : HTML_HEAD + "<p>" + text + "</p></body></html>";
    }

    /** The centre's own pages (CenterIntroduceAty, ?id=&lng=&lat=): its equipment, its address at its map position, its experts. */
    private static String centrePage(String path, Req r) {
        JsonObject c = byId("companies", r.s("id"));
        StringBuilder html = new StringBuilder(HTML_HEAD);
        if (c == null) {
            html.append("页面不存在");
        } else if ("/map_app.html".equals(path)) {
            html.append("<h3>").append(s(c, "name")).append("</h3><p>").append(s(c, "address")).append("</p><p>")
                    .append(s(c, "busAddress")).append("</p><p>经度 ").append(s(c, "lon")).append("，纬度 ").append(s(c, "lat")).append("</p>");
        } else {
            boolean experts = "/panoramicExpert_app.html".equals(path);
            for (JsonObject row : where(experts ? "experts" : "equipment", x -> s(c, "id").equals(s(x, "companyId")))) {
                html.append("<h3>").append(s(row, "name")).append("</h3><p>").append(s(row, experts ? "jobTitle" : "remark")).append("</p>");
            }
        }
        return html.append("</body></html>").toString();
    }

    // ---- state helpers

    private static List<JsonObject> t(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            tables.put(table, rows = new ArrayList<>());
        }
        return rows;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                j.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Boolean) {
                j.addProperty((String) kv[i], (Boolean) v);
            } else if (v instanceof Number) {
                j.addProperty((String) kv[i], (Number) v);
            } else if (v != null) {
                j.addProperty((String) kv[i], v.toString());
            }
        }
        return j;
    }

    /** The row with the request's text parameters of the names put in. */
    private static JsonObject put(JsonObject row, Req r, String... keys) {
        for (String key : keys) {
            row.addProperty(key, r.s(key));
        }
        return row;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject j = new JsonObject();
        for (String k : keys) {
            if (src != null && src.has(k)) {
                j.add(k, src.get(k).deepCopy());
            }
        }
        return j;
    }

    private static List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, row -> !value.isEmpty() && value.equals(s(row, key)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    private static JsonObject need(JsonObject row, String message) {
        if (row == null) {
            throw new Fail(-1, message);
        }
        return row;
    }

    private static String nextId(String table) {
        int max = 0;
        for (JsonObject row : t(table)) {
            max = Math.max(max, num(s(row, "id"), 0));
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject add(String table, JsonObject row) {
        t(table).add(row);
        return row;
    }

    private static int num(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim().replace("+", ""));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean has(String value, String part) {
        return part.isEmpty() || value.contains(part);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** A stored date text as epoch milliseconds (the fields the app formats with DateUtil.timet1). */
    private static String millis(String date) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return String.valueOf(new SimpleDateFormat(pattern).parse(date).getTime());
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return date;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row);
        }
        return a;
    }

    private static <T> List<T> newestFirst(List<T> rows) {
        List<T> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    /** rows + total, paged by the request's rows and page. */
    private static JsonObject page(Req r, List<JsonObject> all) {
        int size = num(r.s("rows"), 0);
        List<JsonObject> rows = all;
        if (size > 0) {
            int from = Math.min(all.size(), (num(r.s("page"), 1) - 1) * size);
            rows = all.subList(from, Math.min(all.size(), from + size));
        }
        return o("rows", arr(rows), "total", all.size());
    }

    private static JsonObject message(String message) {
        return o("message", message);
    }

    /** Stores an uploaded file and gives its path. */
    private static String store(Req r, String param) {
        if (!r.files.containsKey(param)) {
            return null;
        }
        String path = "upload/" + (uploads.size() + 1) + "_" + r.fileNames.get(param).replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, r.files.get(param));
        return path;
    }

    /** The uploaded images as the JSON text [{"url": path}, ...] the app parses, "" without images. */
    private static String images(Req r) {
        JsonArray a = new JsonArray();
        for (String name : IMAGES) {
            String path = store(r, name);
            if (path != null) {
                a.add(o("url", path));
            }
        }
        return a.size() == 0 ? "" : a.toString();
    }

    // ---- accounts

    private static JsonObject me(Req r) {
        JsonObject a = byId("accounts", viewer(r));
        if (a == null) {
            throw new Fail(-999, "登录已失效，请重新登录");
        }
        return a;
    }

    /** The token's account id, "" when the call is made without a known token. */
    private static String viewer(Req r) {
        return tokens.getOrDefault(r.s("token"), "");
    }

    private static JsonObject byPhone(String phone) {
        JsonObject a = find("accounts", "phone", phone);
        return a != null ? a : find("accounts", "loginName", phone);
    }

    private static int points(String accountId) {
        int sum = 0;
        for (JsonObject log : where("integralLog", l -> accountId.equals(s(l, "accountId")))) {
            sum += num(s(log, "integral"), 0);
        }
        return sum;
    }

    private static void earn(String accountId, String title, String points) {
        add("integralLog", o("accountId", accountId, "title", title, "integral", "+" + points, "createTime", now("yyyy-MM-dd HH:mm:ss")));
    }

    private static JsonObject person(JsonObject a) {
        return pick(a, "id", "loginName", "realName", "alias", "phone", "headImg");
    }

    private static JsonObject accoutInfo(JsonObject a) {
        String id = s(a, "id");
        JsonObject v = pick(a, "id", "loginName", "realName", "alias", "phone", "password", "hxPassword", "headImg",
                "userType", "authState", "salePerson", "appointmentRights", "companyId");
        v.addProperty("integral", String.valueOf(points(id)));
        v.addProperty("notReadMessageCount", String.valueOf(where("messages",
                m -> id.equals(s(m, "accountId")) && "0".equals(s(m, "read"))).size()));
        JsonObject sale = byId("accounts", s(a, "saleAccountId"));
        if (sale != null) {
            v.add("saleAccoutInfo", pick(sale, "id", "realName", "phone"));
        }
        return v;
    }

    private static JsonObject login(JsonObject a) {
        String token = md5(s(a, "id") + ":" + System.nanoTime() + ":" + random.nextLong());
        tokens.put(token, s(a, "id"));
        return o("message", "登录成功", "token", token, "accoutInfo", accoutInfo(a));
    }

    private static void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail(-1, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private static String inviteState(JsonObject a) {
        List<JsonObject> orders = where("orders", o -> s(a, "id").equals(s(o, "accountId")));
        if (!"2".equals(s(a, "authState"))) {
            return "未认证";
        } else if (orders.isEmpty()) {
            return "未预约";
        }
        return orders.stream().anyMatch(o -> "4".equals(s(o, "state"))) ? "已完成" : "已预约";
    }

    // ---- content with likes, collections and comments

    private static boolean marks(JsonObject c, String accountId, String channelCode, String id, String type) {
        return (accountId == null || accountId.equals(s(c, "accountId"))) && channelCode.equals(s(c, "channelCode"))
                && id.equals(s(c, "channelDataId")) && type.equals(s(c, "type"));
    }

    /** An academic item or a case with its counts and the viewer's like ("1"/"0") and collection. */
    private static JsonObject counted(JsonObject row, String channelCode, String viewer) {
        String id = s(row, "id");
        JsonObject v = row.deepCopy();
        v.addProperty("commentCount", String.valueOf(where("comments",
                c -> channelCode.equals(s(c, "channelCode")) && id.equals(s(c, "channelDataId"))).size()));
        v.addProperty("pointCount", String.valueOf(where("collections", c -> marks(c, null, channelCode, id, "1")).size()));
        v.addProperty("collectionCount", String.valueOf(where("collections", c -> marks(c, null, channelCode, id, "0")).size()));
        v.addProperty("myPoint", where("collections", c -> marks(c, viewer, channelCode, id, "1")).isEmpty() ? "0" : "1");
        v.addProperty("myCollection", where("collections", c -> marks(c, viewer, channelCode, id, "0")).isEmpty() ? "0" : "1");
        return v;
    }

    /** A comment with its author's account info, which a closed account (no longer in accounts) leaves out. */
    private static JsonObject comment(JsonObject c) {
        JsonObject author = byId("accounts", s(c, "accountId"));
        JsonObject v = o("id", s(c, "id"), "content", s(c, "content"), "createTime", s(c, "createTime"),
                "loginName", s(author, "loginName"), "accoutInfo", author == null ? null : person(author));
        JsonObject parent = byId("comments", s(c, "parentId"));
        if (parent != null) {
            JsonObject parentAuthor = byId("accounts", s(parent, "accountId"));
            v.add("parentUserComment", o("id", s(parent, "id"), "content", s(parent, "content"),
                    "loginName", s(parentAuthor, "loginName"), "accoutInfo", parentAuthor == null ? null : person(parentAuthor)));
        }
        return v;
    }

    // ---- orders and reports

    private static JsonObject order(JsonObject o) {
        String id = s(o, "id");
        JsonObject v = o.deepCopy();
        v.addProperty("appointmentDate", millis(s(o, "appointmentDate")));
        v.addProperty("packUp", "0");
        v.add("company", pick(byId("companies", s(o, "companyId")), "id", "code", "name", "address", "phone"));
        v.add("accoutInfo", person(byId("accounts", s(o, "accountId"))));
        List<JsonObject> reports = new ArrayList<>();
        for (JsonObject rep : where("reports", rep -> id.equals(s(rep, "orderId")))) {
            reports.add(pick(rep, "id", "checkNo", "checkType", "checkLocation", "checkTime", "reportNo"));
        }
        v.add("checkReportList", arr(reports));
        return v;
    }

    private static List<JsonObject> orders(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : newestFirst(rows)) {
            out.add(order(row));
        }
        return out;
    }

    private static JsonObject report(Req r) {
        me(r);
        return need(byId("reports", r.s("id")), "报告不存在");
    }

    // ---- the API

    private static JsonObject call(String api, Req r) {
        switch (api) {
            case "/accoutInfo/sendSmsCode": {
                String phone = r.s("phone"), type = r.s("type");
                boolean known = byPhone(phone) != null;
                if (known && ("reg".equals(type) || "updatePhone".equals(type))) {
                    throw new Fail(-1, "该手机号已注册");
                } else if (!known && !("reg".equals(type) || "updatePhone".equals(type))) {
                    throw new Fail(-1, "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[stand-in backend] SMS code for " + phone + " (" + type + "): " + code);
                return message("验证码已发送");
            }
            case "/accoutInfo/register": {
                String phone = r.s("phone");
                checkCode(phone, r.s("smsCode"));
                JsonObject a = add("accounts", o("id", nextId("accounts"), "loginName", phone, "phone", phone,
                        "password", r.s("password"), "hxPassword", r.s("password"), "userType", r.s("userType"),
                        "authState", "0", "salePerson", "1", "appointmentRights", "0", "companyId", r.s("companyId"),
                        "createTime", now("yyyy-MM-dd HH:mm:ss")));
                JsonObject out = login(a);
                out.addProperty("message", "注册成功");
                return out;
            }
            case "/accoutInfo/login": {
                JsonObject a = byPhone(r.s("loginName"));
                if (a == null || !r.s("password").equals(s(a, "password"))) {
                    throw new Fail(-1, "账号或密码错误");
                }
                return login(a);
            }
            case "/accoutInfo/smsLogin": {
                JsonObject a = need(byPhone(r.s("loginName")), "该手机号未注册");
                checkCode(r.s("loginName"), r.s("smsCode"));
                return login(a);
            }
            case "/accoutInfo/resetPassword": {
                JsonObject a = need(byPhone(r.s("phone")), "该手机号未注册");
                checkCode(r.s("phone"), r.s("smsCode"));
                a.addProperty("password", r.s("password"));
                return message("密码修改成功");
            }
            case "/accoutInfo/getInfo":
                return o("info", accoutInfo(me(r)));
            case "/accoutInfo/baseInfo": {
                JsonObject a = me(r);
                String head = store(r, "headImgFile");
                if (head != null) {
                    a.addProperty("headImg", head);
                }
                if (!r.s("realName").isEmpty()) {   // the nickname screen's field, which the app reads back as alias
                    a.addProperty("alias", r.s("realName"));
                }
                return message("修改成功");
            }
            case "/accoutInfo/authInfo": {
                JsonObject a = me(r);
                for (String key : new String[]{"cardNoImg", "cardNoImg1", "skillImg", "skillImg1", "handCardNoImg"}) {
                    String path = store(r, key);
                    if (path != null) {
                        a.addProperty(key, path);
                    }
                }
                a.addProperty("authState", "1");
                return message("资质认证已提交");
            }
            case "/accoutInfo/validatePhone": {
                JsonObject a = me(r);
                if (!r.s("phone").equals(s(a, "phone"))) {
                    throw new Fail(-1, "手机号与账号不符");
                }
                checkCode(r.s("phone"), r.s("smsCode"));
                return message("验证成功");
            }
            case "/accoutInfo/updatePhone": {
                JsonObject a = me(r);
                checkCode(r.s("phone"), r.s("smsCode"));
                a.addProperty("phone", r.s("phone"));
                return message("手机号修改成功");
            }
            case "/accoutInfo/inviteList": {
                String me = s(me(r), "id");
                List<JsonObject> info = new ArrayList<>();
                for (JsonObject a : where("accounts", a -> me.equals(s(a, "inviterId")))) {
                    JsonObject v = pick(a, "id", "headImg", "realName", "loginName");
                    v.addProperty("inviteState", inviteState(a));
                    v.addProperty("integral", s(seed.getAsJsonObject("points"), "invite"));
                    info.add(v);
                }
                return o("info", arr(info));
            }
            case "/systemConfigInfo/view":
                return o("systemConfigInfo", seed.get("systemConfigInfo").deepCopy());
            case "/appVersion/getAppVersionInfo": {
                List<JsonObject> rows = where("versions", v -> r.s("type").equals(s(v, "type")));
                rows.sort((a, b) -> num(s(a, "version"), 0) - num(s(b, "version"), 0));
                return page(r, rows.subList(Math.max(rows.size() - 1, 0), rows.size()));   // the current version alone
            }
            case "/dataDictionary/getListByParentIdOrCode": {
                JsonElement rows = seed.getAsJsonObject("dictionary").get(r.s("code"));
                return o("rows", rows == null ? new JsonArray() : rows.deepCopy(), "total", rows == null ? 0 : rows.getAsJsonArray().size());
            }
            case "/company/list":
                return page(r, where("companies", c -> has(s(c, "name"), r.s("name"))));
            case "/company/getCompanyByLocation": {
                JsonObject best = t("companies").get(0);
                try {
                    double lon = Double.parseDouble(r.s("lon")), lat = Double.parseDouble(r.s("lat")), min = Double.MAX_VALUE;
                    for (JsonObject c : t("companies")) {
                        double dx = (Double.parseDouble(s(c, "lon")) - lon) * Math.cos(Math.toRadians(lat));
                        double dy = Double.parseDouble(s(c, "lat")) - lat;
                        if (dx * dx + dy * dy < min) {
                            min = dx * dx + dy * dy;
                            best = c;
                        }
                    }
                } catch (NumberFormatException unknownPlace) {
                    // no location: the first centre
                }
                return o("info", best.deepCopy());
            }
            case "/equipment/list": {
                String type = r.s("type");   // FacilityAty sends the equipment type's name
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject e : t("equipment")) {
                    if ((r.s("companyId").isEmpty() || r.s("companyId").equals(s(e, "companyId")))
                            && (type.isEmpty() || type.equals(s(e, "equipmentTypeName")))
                            && (r.s("recommend").isEmpty() || r.s("recommend").equals(s(e, "recommend")))) {
                        JsonObject v = e.deepCopy();
                        v.add("company", pick(byId("companies", s(e, "companyId")), "id", "code", "name"));
                        rows.add(v);
                    }
                }
                return page(r, rows);
            }
            case "/expert/list":
                return page(r, where("experts", e -> r.s("companyId").isEmpty() || r.s("companyId").equals(s(e, "companyId"))));
            case "/newsInfo/list":
                return page(r, newestFirst(where("news", n -> (r.s("newsTypeId").isEmpty() || r.s("newsTypeId").equals(s(n, "newsTypeId")))
                        && (r.s("companyId").isEmpty() || r.s("companyId").equals(s(n, "companyId"))) && has(s(n, "title"), r.s("title")))));
            case "/collectionPoint/add": {
                String me = s(me(r), "id"), channel = r.s("channelCode"), id = r.s("channelDataId"), type = r.s("type");
                t("collections").removeIf(c -> marks(c, me, channel, id, type));
                boolean delete = "true".equals(r.s("isDelete"));
                if (!delete) {
                    add("collections", o("accountId", me, "channelCode", channel, "channelDataId", id, "type", type));
                }
                return message("1".equals(type) ? (delete ? "已取消点赞" : "点赞成功") : (delete ? "已取消收藏" : "收藏成功"));
            }
            case "/collectionPoint/deleteAllCollection": {
                String me = s(me(r), "id");
                t("collections").removeIf(c -> me.equals(s(c, "accountId")) && "0".equals(s(c, "type"))
                        && "academicExchange".equals(s(c, "channelCode")) && r.s("type").equals(s(byId("academic", s(c, "channelDataId")), "type")));
                return message("已清空收藏");
            }
            case "/academicExchange/list": {
                boolean collected = "true".equals(r.s("isCollection"));
                String viewer = collected ? s(me(r), "id") : viewer(r);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : newestFirst(t("academic"))) {
                    JsonObject v = counted(a, "academicExchange", viewer);
                    if ((r.s("type").isEmpty() || r.s("type").equals(s(a, "type"))) && has(s(a, "title"), r.s("title"))
                            && (!collected || "1".equals(s(v, "myCollection")))) {
                        rows.add(v);
                    }
                }
                return page(r, rows);
            }
            case "/userComment/add": {
                String me = s(me(r), "id");
                add("comments", o("id", nextId("comments"), "accountId", me, "channelCode", r.s("channelCode"),
                        "channelDataId", r.s("channelDataId"), "parentId", r.s("commentId"), "content", r.s("content"),
                        "createTime", now("yyyy-MM-dd HH:mm:ss")));
                return message("评论成功");
            }
            case "/userComment/list": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : newestFirst(where("comments", c -> r.s("channelCode").equals(s(c, "channelCode"))
                        && r.s("channelDataId").equals(s(c, "channelDataId"))))) {
                    rows.add(comment(c));
                }
                return page(r, rows);
            }
            case "/successCase/list": {
                String viewer = viewer(r);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : newestFirst(t("cases"))) {
                    if (has(s(c, "title"), r.s("title")) && (r.s("equipmentType").isEmpty() || r.s("equipmentType").equals(s(c, "equipmentType")))
                            && (r.s("systemType").isEmpty() || r.s("systemType").equals(s(c, "systemType")))
                            && (r.s("caseType").isEmpty() || r.s("caseType").equals(s(c, "caseType")))) {
                        rows.add(counted(c, "successCase", viewer));
                    }
                }
                return page(r, rows);
            }
            case "/successCase/getInfo": {
                JsonObject c = need(byId("cases", r.s("id")), "病例不存在");
                c.addProperty("viewCount", String.valueOf(num(s(c, "viewCount"), 0) + 1));
                return o("info", counted(c, "successCase", viewer(r)));
            }
            case "/successCase/add": {
                String me = s(me(r), "id");
                String id = nextId("cases");
                add("cases", o("id", id, "accountId", me, "title", r.s("title"), "equipmentType", r.s("equipmentType"),
                        "systemType", r.s("systemType"), "caseType", r.s("caseType"), "checkRealName", r.s("checkRealName"),
                        "checkSex", r.s("checkSex"), "checkAge", r.s("checkAge"), "content", r.s("content"),
                        "content1", r.s("content1"), "imgFilesJson", images(r), "viewCount", "0", "createTime", now("yyyy-MM-dd")));
                String points = s(seed.getAsJsonObject("points"), "caseAdd");
                earn(me, "上传病例", points);
                return o("message", id, "integral", points);
            }
            case "/imageAsk/list": {
                String me = s(me(r), "id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : newestFirst(where("imageAsks", a -> me.equals(s(a, "accountId"))
                        && (r.s("status").isEmpty() || r.s("status").equals(s(a, "status")))))) {
                    JsonObject v = pick(a, "id", "title", "remark", "status");
                    v.addProperty("createTime", millis(s(a, "createTime")));
                    rows.add(v);
                }
                return page(r, rows);
            }
            case "/imageAsk/getInfo": {
                me(r);
                JsonObject v = need(byId("imageAsks", r.s("id")), "求助不存在").deepCopy();
                v.addProperty("createTime", millis(s(v, "createTime")));
                return o("info", v);
            }
            case "/imageAsk/addContent": {
                me(r);
                need(byId("imageAsks", r.s("imageAskId")), "求助不存在").getAsJsonArray("imageAskContenList")
                        .add(o("submitContent", r.s("submitContent"), "createTime", now("yyyy-MM-dd HH:mm:ss")));
                return message("追加成功");
            }
            case "/imageAsk/add": {
                String me = s(me(r), "id");
                add("imageAsks", o("id", nextId("imageAsks"), "accountId", me, "status", "0", "title", r.s("title"),
                        "equipmentType", r.s("equipmentType"), "systemType", r.s("systemType"), "caseType", r.s("caseType"),
                        "checkSex", r.s("checkSex"), "checkAge", r.s("checkAge"), "ageUnit", r.s("ageUnit"),
                        "content", r.s("content"), "content1", r.s("content1"), "remark", r.s("remark"),
                        "imgFile", images(r), "createTime", now("yyyy-MM-dd HH:mm:ss"), "imageAskContenList", new JsonArray()));
                return message("提交成功");
            }
            case "/messageInfo/list": {
                String me = s(me(r), "id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : newestFirst(where("messages", m -> me.equals(s(m, "accountId"))))) {
                    JsonObject v = pick(m, "id", "title", "content", "createTime", "read");
                    v.add("physucalOrder", order(byId("orders", s(m, "orderId"))));
                    rows.add(v);
                }
                return page(r, rows);
            }
            case "/messageInfo/getInfo": {
                me(r);
                JsonObject m = need(byId("messages", r.s("id")), "消息不存在");
                m.addProperty("read", "1");
                return o("info", m.deepCopy());
            }
            case "/messageInfo/deleteAll": {
                String me = s(me(r), "id");
                t("messages").removeIf(m -> me.equals(s(m, "accountId")));
                return message("消息已清空");
            }
            case "/integralLog/list": {
                String me = s(me(r), "id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject l : newestFirst(where("integralLog", l -> me.equals(s(l, "accountId"))))) {
                    rows.add(pick(l, "title", "integral", "createTime"));
                }
                return page(r, rows);
            }
            case "/scientificProject/list": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject p : newestFirst(t("projects"))) {
                    rows.add(pick(p, "id", "projectName", "createTime", "exampleNum", "logo", "companyId"));
                }
                return page(r, rows);
            }
            case "/scientificProject/getInfo": {
                JsonObject p = need(byId("projects", r.s("id")), "项目不存在").deepCopy();
                p.add("company", pick(byId("companies", s(p, "companyId")), "id", "code", "name"));
                return o("info", p);
            }
            case "/applyScientificProject/add": {
                add("applications", put(o("id", nextId("applications"), "accountId", s(me(r), "id"), "createTime",
                        now("yyyy-MM-dd HH:mm:ss")), r, "scientificProjectId", "companyId", "orgName", "contactPerson", "address",
                        "phone", "content", "techContent", "cooperation"));
                return message("申请已提交");
            }
            case "/cooperation/add":
                add("cooperations", o("id", nextId("cooperations"), "accountId", s(me(r), "id"), "phone", r.s("phone"),
                        "content", r.s("content"), "createTime", now("yyyy-MM-dd HH:mm:ss")));
                return message("申请已提交");
            case "/surveyInfo/list": {
                String me = s(me(r), "id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject q : newestFirst(t("surveys"))) {
                    JsonObject v = pick(q, "id", "title", "logo", "startTime", "endTime", "integral");
                    v.addProperty("join", find("feedbacks", "key", me + ":" + s(q, "id")) == null ? "0" : "1");
                    rows.add(v);
                }
                return page(r, rows);
            }
            case "/surveyInfo/getInfo": {
                JsonObject q = need(byId("surveys", r.s("id")), "竞猜不存在");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : q.getAsJsonArray("questions")) {
                    JsonObject question = e.getAsJsonObject();
                    List<JsonObject> options = new ArrayList<>();
                    for (JsonElement option : question.getAsJsonArray("options")) {
                        options.add(o("value", option.getAsString()));
                    }
                    list.add(o("surveyQuestionPoolId", s(question, "surveyQuestionPoolId"), "surveyQuestionPool",
                            o("title", s(question, "title"), "surveyOptionList", arr(options))));
                }
                return o("info", o("id", s(q, "id"), "title", s(q, "title"), "logo1", s(q, "logo1"), "surveyQuestionList", arr(list)));
            }
            case "/surveyInfo/getFeedbackInfo": {
                JsonObject f = find("feedbacks", "key", s(me(r), "id") + ":" + r.s("id"));
                return o("info", f == null ? new JsonArray() : f.get("answers").deepCopy());
            }
            case "/surveyInfo/add": {
                String me = s(me(r), "id");
                JsonObject q = need(byId("surveys", r.s("surveyId")), "竞猜不存在");
                Map<String, String> given = new HashMap<>();
                JsonArray answers = new JsonArray();
                for (JsonElement e : JsonParser.parseString(r.s("surveyQuestionFeedbackList")).getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    given.put(s(a, "surveyQuestionPoolId"), s(a, "answer"));
                    answers.add(o("surveyQuestionPoolId", s(a, "surveyQuestionPoolId"), "answer", s(a, "answer")));
                }
                List<String> wrong = new ArrayList<>();
                for (JsonElement e : q.getAsJsonArray("questions")) {
                    JsonObject question = e.getAsJsonObject();
                    if (!s(question, "answer").equals(given.get(s(question, "surveyQuestionPoolId")))) {
                        wrong.add(s(question, "title") + " 正确答案：" + s(question, "answer"));
                    }
                }
                add("feedbacks", o("key", me + ":" + s(q, "id"), "accountId", me, "surveyId", s(q, "id"), "answers", answers,
                        "right", wrong.isEmpty(), "createTime", now("yyyy-MM-dd HH:mm:ss")));
                if (!wrong.isEmpty()) {
                    return o("answer", false, "integral", "0", "message", String.join(";", wrong));
                }
                earn(me, "有奖竞猜：" + s(q, "title"), s(q, "integral"));
                return o("answer", true, "integral", s(q, "integral"), "message", s(q, "id"));
            }
            case "/physucalOrder/list": {
                JsonObject me = me(r);
                String id = s(me, "id");
                if ("sale".equals(r.s("searchOrderType"))) {
                    return page(r, orders(where("orders", o -> id.equals(s(byId("accounts", s(o, "accountId")), "saleAccountId")))));
                }
                String state = r.s("state"), complete = r.s("completeState");
                return page(r, orders(where("orders", o -> id.equals(s(o, "accountId"))
                        && (state.isEmpty() || state.equals(s(o, "state")))
                        && (complete.isEmpty() || ("1".equals(complete) == "4".equals(s(o, "state")) && !"5".equals(s(o, "state"))))
                        && has(s(o, "checkRealName"), r.s("checkRealName")))));
            }
            case "/physucalOrder/getInfo":
                return o("info", order(need(byId("orders", r.s("id")), "预约不存在")));
            case "/physucalOrder/delete": {
                me(r);
                t("orders").remove(need(byId("orders", r.s("id")), "预约不存在"));
                t("messages").removeIf(m -> r.s("id").equals(s(m, "orderId")));
                return message("删除成功");
            }
            case "/physucalOrder/getModalityTimeSlice": {
                me(r);
                JsonObject company = need(find("companies", "code", r.s("hospCode")), "中心不存在");
                JsonObject e = need(where("equipment", x -> s(company, "id").equals(s(x, "companyId"))
                        && r.s("modalityId").equals(s(x, "equipmentId"))).stream().findFirst().orElse(null), "设备不存在");
                List<JsonObject> data = new ArrayList<>();
                JsonArray slices = seed.getAsJsonArray("timeSlices");
                for (int i = 0; i < slices.size(); i++) {
                    String id = r.s("modalityId") + "-" + r.s("Date") + "-" + (i + 1);
                    if (where("orders", o -> id.equals(s(o, "timeSliceId")) && !"5".equals(s(o, "state"))).isEmpty()) {
                        data.add(o("id", id, "startTime", slices.get(i).getAsJsonArray().get(0).getAsString(),
                                "endTime", slices.get(i).getAsJsonArray().get(1).getAsString(), "modalityId", s(e, "equipmentId"),
                                "modality", s(e, "name"), "modalityGroupName", s(e, "modalityGroupName"),
                                "modalityGroupId", s(e, "modalityGroupId"), "location", s(e, "location"), "room", s(e, "room"),
                                "modalityTypeId", s(e, "equipmentTypeId")));
                    }
                }
                return o("data", arr(data));
            }
            case "/physucalOrder/add": {
                String id = nextId("orders");
                add("orders", put(o("id", id, "accountId", s(me(r), "id"), "appointmentNo",
                        "YY" + now("yyyyMMdd") + String.format("%03d", num(id, 0)), "state", "1",
                        "physucalName", s(byId("equipment", r.s("physucalId")), "name"), "voiceFile", store(r, "voiceFileStream"),
                        "imgFile", images(r), "createTime", now("yyyy-MM-dd HH:mm:ss")), r, "loginName", "companyId",
                        "orderType", "physucalId", "appointmentDate", "appointmentHour", "checkRealName", "checkPhone", "remark",
                        "scanTech", "checkPosition", "voiceTime", "checkSex", "modalityId", "timeSliceId", "source", "modality",
                        "modalityType", "location", "room", "modalityGroup", "modalityGroupId", "modalityTypeId"));
                return o("message", id);
            }
            case "/checkReport/getInfo": {
                JsonObject info = report(r).deepCopy();
                info.addProperty("checkRealName", s(byId("orders", s(info, "orderId")), "checkRealName"));
                return o("info", info);
            }
            case "/checkReport/updateBack": {
                JsonObject rep = put(report(r), r, "backType", "backRemark", "backVoiceTime");
                String voice = store(r, "voiceFileStream");
                if (voice != null) {
                    rep.addProperty("backVoiceFile", voice);
                }
                rep.addProperty("backImgFile", images(r));
                rep.addProperty("backTime", now("yyyy-MM-dd HH:mm:ss"));
                return message("反馈已提交");
            }
            case "/checkReport/updateEvaluate": {
                put(report(r), r, "evaluateImgScored", "evaluateImgKeys", "evaluateImgContent", "evaluateReportScored",
                        "evaluateReportKeys", "evaluateReportContent").addProperty("evaluateState", "1");
                String points = s(seed.getAsJsonObject("points"), "evaluate");
                earn(s(me(r), "id"), "影像评价", points);
                return o("message", points, "integral", points);
            }
            default:
                return null;
        }
    }
}
