/*
 * Stand-in for the app's servers (central API, retail API, weather, payment, event sync, profile
 * and version hosts), which cannot be had here. A small HTTP server on the loopback address: it
 * keeps what the app posts or puts in memory and answers later reads from what it holds; content,
 * reference lists and sign-in accounts come from a data file. The app reaches it through the
 * system property farmx.backend; every request keeps its path and query and carries the host it
 * was meant for in X-Forwarded-Host. The paths are listed in /work/tools/backend-api.md.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One incoming request: its path parameters, query, headers, body and signed-in user. */
    static final class Req {
        String method;
        String host;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        String body = "";
        JsonObject account;

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        /** The body as JSON; the ")]}'" prefix Gson may write is skipped by the lenient parser. */
        JsonElement json() {
            try {
                return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new Reply.Error(400, "Invalid JSON body: " + e.getMessage());
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Reply.Error(400, "A JSON object is expected");
            return e.getAsJsonObject();
        }
    }

    /** A reply: status, body and content type. */
    static final class Reply {
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        static Reply json(int code, JsonElement e) {
            return new Reply(code, GSON.toJson(e).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply ok(JsonElement e) {
            return json(200, e);
        }

        /** Thrown by handlers to answer with an error status and {"success":false,"message"}. */
        static final class Error extends RuntimeException {
            final int code;

            Error(int code, String message) {
                super(message);
                this.code = code;
            }
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** Matches the pattern against the last segments of the path, so any base prefix works. */
        boolean matches(List<String> segs, Map<String, String> params) {
            int off = segs.size() - pattern.length;
            if (off < 0) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String s = segs.get(off + i);
                if (pattern[i].startsWith("{")) found.put(pattern[i].substring(1, pattern[i].length() - 1), s);
                else if (!pattern[i].equals(s)) return false;
            }
            params.putAll(found);
            return true;
        }
    }

    final JsonObject data;
    final List<JsonObject> accounts = new ArrayList<>();
    /** Records the app posted or put, per collection (the path's resource name). */
    final Map<String, List<JsonObject>> records = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, byte[]> reports = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService pool;
    private final Content content;
    private final Payments payments;
    private final Events events;
    private final Forms forms;

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement e : arr(data, "accounts")) accounts.add(e.getAsJsonObject().deepCopy());
        content = new Content(this);
        payments = new Payments(this);
        events = new Events(this);
        forms = new Forms(this);
        addRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    public static BackendServer start(int port, Path dataFile) {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new BackendServer(port, JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in: " + e.getMessage(), e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length < 2) {
            System.err.println("usage: BackendServer <port> <dataFile>");
            System.exit(2);
        }
        BackendServer s = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("backend stand-in listening on " + s.url());
        Thread.currentThread().join();
    }

    private void addRoutes() {
        // sign-in, registration, profiles, versions
        for (String kind : new String[]{"login-email", "login-username", "login-phone-number"}) {
            route("POST", kind, true, r -> login(r, kind));
        }
        route("POST", "registration", true, this::register);
        route("GET", "auth/checkUpdate", true, r -> Reply.ok(success("Latest version",
                object("appVersion", str(obj(data, "app"), "appVersion"), "forceUpdate", str(obj(data, "app"), "forceUpdate")))));
        route("GET", "user-metadata", true, this::metadata);
        route("POST", "farmer-forgot-password", false, this::changePassword);
        route("GET", "userprofile/{user}", false, r -> profiles(r.p("user"), false));
        route("GET", "staff-by-username/{user}", false, r -> profiles(r.p("user"), true));
        route("POST", "api/index.php/farmer-apps/profile", false, content::profileApi);
        route("GET", "fbs/latest-app-version", true, content::version);
        // content
        route("GET", "library/news", false, r -> content.library("news", "news", "date_created"));
        route("GET", "library/video", false, r -> content.library("videos", "video", "date_created"));
        route("GET", "library/document", false, r -> content.library("documents", "document", "date_created"));
        route("GET", "training/{id}", false, r -> content.trainings("_farmers", r.p("id"), "farmer"));
        route("GET", "training-by-staff-id/{id}", false, r -> content.trainings("_staff", r.p("id"), "training"));
        route("GET", "demoplot-by-farmerid/{id}", false, r -> content.rows("demoplots", "_farmers", r.p("id")));
        route("GET", "demoplot-by-partnerid/{id}", false, r -> content.rows("demoplots", "_partner", r.p("id")));
        route("GET", "demoplotaction-by-id/{id}", false, r -> content.demoplotActions(r.p("id"), null, null));
        route("GET", "demoplotaction-by-id/{id}/{month}/{year}", false,
                r -> content.demoplotActions(r.p("id"), r.p("month"), r.p("year")));
        route("GET", "price-info", false, content::priceInfo);
        route("GET", "activity-recommendation", false, content::recommendation);
        route("POST", "ranking-point/save", false, content::postRanking);
        route("POST", "analytics", false, r -> saved("analytics", r, null));
        route("GET", "ranking-point-and-score/{id}", false, r -> content.ranking(r.p("id")));
        route("GET", "weather", true, r -> Reply.ok(Weather.current(this, r)));
        route("GET", "forecast", true, r -> Reply.ok(Weather.forecast(this, r)));
        route("POST", "report/financial", false, content::reportUrl);
        route("GET", "report/financial/{file}", false, r -> {
            byte[] b = reports.get(r.p("file"));
            if (b == null) throw new Reply.Error(404, "No report " + r.p("file"));
            return new Reply(200, b, "application/vnd.ms-excel");
        });
        // records the app uploads, and the lists it downloads again
        route("POST", "task/save", false, r -> saved("task", r, null));
        route("GET", "task/{user}", false, r -> list("task", r, null));
        route("POST", "transaction/save", false, r -> saved("transaction", r, null));
        route("GET", "transaction/{user}/{type}", false, r -> list("transaction", r, r.p("type")));
        for (String c : new String[]{"sales", "sales_detail", "product_prices", "stock", "product_discount", "expense",
                "products", "product_images", "customers", "suppliers", "nursery", "ao", "ao_detail", "coaching",
                "coaching_detail"}) {
            route("POST", c, false, r -> saved(c, r, "POST"));
            route("PUT", c, false, r -> saved(c, r, "PUT"));
        }
        String range = "start_date/{from}/end_date/{to}/useJwtInfo";
        route("GET", "customersfdp/createdby/{user}/" + range, false, r -> content.rows("farmers", "_staff", r.p("user")));
        route("GET", "customers/createdby/{user}/" + range, false, r -> list("customers", r, null));
        route("GET", "expense/{user}/" + range, false, r -> list("expense", r, null));
        route("GET", "suppliers/createdby/{user}/useJwtInfo", false, r -> list("suppliers", r, null));
        for (String c : new String[]{"ao", "coaching", "nursery"}) {
            route("GET", c + "/{user}/useJwtInfo", false, r -> list(c, r, null));
        }
        route("GET", "farmer-lookup/{id}", false, content::lookupFarmer);
        route("GET", "reference/{name}", false, r -> reference(r.p("name")));
        route("GET", "{name}/useJwtInfo", false, r -> reference(r.p("name")));
        // event sync (the ktv_setting URLs; their own credentials), settings and metadata, and the
        // payment server
        route("POST", "events/upload", true, events::upload);
        route("GET", "events/download", true, events::download);
        route("GET", "data_adm/sync_data/view_to_mobile", false, forms::view);
        route("GET", "api/payment/list", false, payments::list);
        route("POST", "api/payment/check-payment-bulky-status", false, r -> payments.bulky(r, false));
        route("POST", "api/payment/submit-payment-bulky", false, r -> payments.bulky(r, true));
        route("POST", "api/payment/status", false, payments::status);
        route("POST", "api/payment/charge", false, payments::charge);
        route("GET", "api/payment/bank", false, payments::bank);
        route("GET", "api/payment/reference", false, payments::reference);
        route("POST", "api/payment/submit", false, payments::submit);
        route("GET", "api/payment/method", false, payments::methods);
    }

    private void route(String method, String pattern, boolean open, Handler h) {
        routes.add(new Route(method, pattern, open, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.host = ex.getRequestHeaders().getFirst("X-Forwarded-Host");
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.trim().isEmpty()) segs.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8").trim());
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (kv.isEmpty()) continue;
                    r.query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            r.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = dispatch(r, segs);
            }
        } catch (Reply.Error e) {
            reply = Reply.json(e.code, failure(e.getMessage()));
        } catch (Exception e) {
            reply = Reply.json(500, failure(e.toString()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req r, List<String> segs) throws Exception {
        boolean pathFound = false;
        for (Route route : routes) {
            Map<String, String> params = new HashMap<>();
            if (!route.matches(segs, params)) continue;
            pathFound = true;
            if (!route.method.equals(r.method)) continue;
            r.path.putAll(params);
            if (!route.open) r.account = authenticate(r);
            return route.handler.handle(r);
        }
        throw new Reply.Error(pathFound ? 405 : 404, "No " + r.method + " /" + String.join("/", segs)
                + (r.host == null ? "" : " on " + r.host));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Checks the credentials a request carries: a token issued at sign-in (Authorization, with or
     * without "Bearer ", or a "token" header), or HTTP basic auth with an account's name and
     * password. A request that carries none passes unauthenticated; a wrong one is refused.
     */
    JsonObject authenticate(Req r) {
        String auth = r.headers.getOrDefault("authorization", "").trim();
        if (auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String[] up;
            try {
                up = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            } catch (IllegalArgumentException e) {
                throw new Reply.Error(401, "Malformed basic credentials");
            }
            JsonObject a = findAccount("username", up[0]);
            if (a == null) a = findAccount("email", up[0]);
            if (a == null || up.length < 2 || !up[1].equals(str(a, "password"))) throw new Reply.Error(401, "Wrong user name or password");
            return a;
        }
        String token = auth.replaceFirst("(?i)^(Bearer|JWT|Token)(\\s+|$)", "");
        if (token.isEmpty()) token = r.headers.getOrDefault("token", "").trim();
        if (token.isEmpty()) return null;
        JsonObject a = tokens.get(token);
        if (a == null) throw new Reply.Error(401, "Invalid or expired token");
        return a;
    }

    JsonObject findAccount(String kind, String value) {
        if (value == null || value.trim().isEmpty()) return null;
        for (JsonObject a : accounts) {
            String v = str(a, kind);
            if ("phone".equals(kind) ? phone(v).equals(phone(value)) : v.equalsIgnoreCase(value.trim())) return a;
        }
        return null;
    }

    /** Phone numbers compare by digits, with a leading 0 read as the country code 62. */
    static String phone(String s) {
        String d = s.replaceAll("\\D", "");
        return d.startsWith("0") ? "62" + d.substring(1) : d;
    }

    JsonObject accountByAttribute(String attribute, String value) {
        for (JsonObject a : accounts) {
            if (!value.isEmpty() && value.equalsIgnoreCase(str(obj(a, "attributes"), attribute))) return a;
        }
        return null;
    }

    /** The account's attributes as the app reads them, with its sign-in names added. */
    static JsonObject attributes(JsonObject account) {
        JsonObject at = visible(obj(account, "attributes"));
        at.addProperty("username", str(account, "username"));
        at.addProperty("email", str(account, "email"));
        at.addProperty("handphone", str(account, "phone"));
        at.addProperty("phone", str(account, "phone"));
        at.addProperty("role", str(account, "role"));
        return at;
    }

    private JsonObject signedIn(JsonObject account, String message) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, account);
        JsonObject user = object("id", str(account, "username"), "type", "user");
        user.add("attributes", attributes(account));
        JsonObject o = success(message, user);
        o.addProperty("token", token);
        return o;
    }

    private Reply login(Req r, String kind) {
        JsonObject b = r.jsonObject();
        String by = kind.endsWith("email") ? "email" : kind.endsWith("username") ? "username" : "phone";
        String given = "phone".equals(by) ? field(b, "phonenumber", "phone", "handphone") : field(b, by);
        JsonObject a = findAccount(by, given);
        if (a == null) return Reply.ok(loginFailure("No account with the " + by + " " + given));
        if (!field(b, "password").equals(str(a, "password"))) return Reply.ok(loginFailure("Wrong password"));
        return Reply.ok(signedIn(a, "Login success"));
    }

    private static JsonObject loginFailure(String detail) {
        JsonObject o = failure(detail);
        o.add("data", object("detail", detail));
        return o;
    }

    private Reply register(Req r) {
        JsonObject b = r.jsonObject();
        String email = field(b, "email");
        String password = field(b, "password");
        String confirm = field(b, "confirmpassword", "passwordconfirmation", "confirm");
        String name = field(b, "name", "fullname");
        String phoneNo = field(b, "phonenumber", "phone", "handphone");
        String role = field(b, "rolename", "role", "usertype");
        String username = field(b, "username");
        if (username.isEmpty()) username = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        String problem = !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "A valid email is required"
                : password.length() < 6 ? "The password needs at least 6 characters"
                : !confirm.isEmpty() && !confirm.equals(password) ? "The passwords do not match"
                : name.isEmpty() ? "A name is required"
                : findAccount("email", email) != null ? "The email " + email + " is already registered"
                : findAccount("username", username) != null ? "The user name " + username + " is taken"
                : !phoneNo.isEmpty() && findAccount("phone", phoneNo) != null ? "The phone number " + phoneNo + " is already registered"
                : null;
        if (problem != null) return Reply.ok(failure(problem));
        if (role.isEmpty()) role = "farmer";
        boolean farmer = role.equalsIgnoreCase("farmer");
        String id = farmer ? String.valueOf(1001 + accounts.size()) : "S-" + String.format(Locale.ROOT, "%04d", accounts.size() + 1);
        JsonObject a = object("username", username, "email", email, "phone", phoneNo, "password", password, "role", role);
        JsonObject at = object("fullname", name, farmer ? "farmerid" : "staffid", id, "partnerid", "",
                "object_type", farmer ? "farmer" : role, "object_id", id, "simple_id", id);
        a.add("attributes", at);
        accounts.add(a);
        return Reply.ok(signedIn(a, "Registration success"));
    }

    /** A new password for the signed-in account named in the body; later sign-ins take it. */
    private Reply changePassword(Req r) {
        JsonObject b = r.jsonObject();
        if (r.account == null || !str(r.account, "username").equalsIgnoreCase(field(b, "username"))) {
            throw new Reply.Error(401, "Only the signed-in user can change their password");
        }
        String password = field(b, "password");
        if (password.length() < 6) return Reply.ok(failure("The password needs at least 6 characters"));
        r.account.addProperty("password", password);
        return Reply.ok(success("Password changed", null));
    }

    private Reply metadata(Req r) {
        JsonObject a = r.headers.containsKey("authorization") || r.headers.containsKey("token") ? tokens.get(
                r.headers.getOrDefault("authorization", r.headers.get("token")).replaceFirst("(?i)^Bearer\\s+", "").trim()) : null;
        if (a != null) return Reply.ok(success("Metadata of " + str(a, "username"), attributes(a)));
        JsonObject o = failure("A valid token is required");
        o.addProperty("error_message", "A valid token is required");
        return Reply.ok(o);
    }

    private Reply profiles(String user, boolean staffOnly) {
        JsonObject a = findAccount("username", user);
        List<JsonElement> out = new ArrayList<>();
        if (a != null && !(staffOnly && "farmer".equalsIgnoreCase(str(a, "role")))) out.add(attributes(a));
        return listReply(out);
    }

    /** The record's key: its uid, else its transaction code (kode_transaksi), else its id. */
    private static String key(String collection, JsonObject o) {
        for (String k : collection.endsWith("_detail") ? new String[]{"uid", "id"} : new String[]{"uid", "kodetransaksi", "id"}) {
            if (!field(o, k).isEmpty()) return k + "=" + field(o, k);
        }
        return null;
    }

    /** Adds a record or, when one with the same key is held, merges the new fields into it. */
    List<JsonObject> upsert(String collection, JsonObject o, String key) {
        List<JsonObject> list = records.computeIfAbsent(collection, c -> new ArrayList<>());
        if (key != null) {
            for (JsonObject held : list) {
                if (key.equals(key(collection, held))) {
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) held.add(e.getKey(), e.getValue());
                    return list;
                }
            }
        }
        list.add(o.deepCopy());
        return list;
    }

    private Reply saved(String collection, Req r, String method) {
        JsonElement body = r.json();
        JsonArray items = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (body.isJsonObject()) items.add(body);
        JsonArray keys = new JsonArray();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) throw new Reply.Error(400, "Each record must be a JSON object");
            JsonObject o = e.getAsJsonObject();
            String key = key(collection, o);
            if ("PUT".equals(method) && key == null) throw new Reply.Error(400, "An update needs the record's key");
            if (r.account != null) o.addProperty("_owner", str(r.account, "username"));
            upsert(collection, o, key);
            keys.add(key == null ? JsonNull.INSTANCE : new JsonPrimitive(key));
        }
        int n = items.size();
        JsonObject reply = success(n + " record" + (n == 1 ? "" : "s") + " saved in " + collection, object("saved", n));
        reply.getAsJsonObject("data").add("keys", keys);
        return Reply.ok(reply);
    }

    /**
     * The held records of a collection stored by the path's user, without deleted ones, within
     * the path's date range when it has one. For transactions the type picks money in or out.
     */
    private Reply list(String collection, Req r, String type) {
        String user = r.p("user");
        String from = r.p("from");
        String to = r.p("to");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : records.getOrDefault(collection, new ArrayList<>())) {
            String owner = field(o, "owner", "createdby", "storedby", "username");
            if (!owner.isEmpty() && !owner.equalsIgnoreCase(user)) continue;
            if (field(o, "status", "statuscode").equalsIgnoreCase("nullified") || field(o, "action").equals("TO_DELETE")) continue;
            String date = day(field(o, "inoutdate", "tanggaltransaksi", "startdate", "createdat", "datecreated"));
            if (from != null && !date.isEmpty() && (date.compareTo(day(from)) < 0 || date.compareTo(day(to)) > 0)) continue;
            if (type != null && !field(o, "moneytype").equals(type.equalsIgnoreCase("MoneyIn") ? "1" : "2")) continue;
            out.add(visible(o));
        }
        return listReply(out);
    }

    private Reply reference(String name) {
        JsonObject ref = obj(data, "reference");
        if (!ref.has(name)) throw new Reply.Error(404, "No reference list " + name);
        return listReply(visible(arr(ref, name)));
    }

    static JsonObject success(String message, JsonElement data) {
        JsonObject o = object("success", true, "message", message);
        o.add("data", data);
        return o;
    }

    static JsonObject failure(String message) {
        return object("success", false, "message", message);
    }

    /** The CommonResponse<CommonListData<T>> shape: {"success","message","data":{"list":[...]}}. */
    static Reply listReply(Iterable<JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return Reply.ok(success(a.size() + " items", wrapList(a)));
    }

    static JsonObject wrapList(JsonArray a) {
        JsonObject d = new JsonObject();
        d.add("list", a);
        return d;
    }

    static JsonObject object(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k, double def) {
        return number(str(o, k), def);
    }

    static double number(String s, double def) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A number as text, without ".0" when it is whole. */
    static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /**
     * Reads a field the app wrote under any naming style: names compare without case and
     * underscores, so "created_by", "createdBy" and "CreatedBy" are one.
     */
    static String field(JsonObject o, String... names) {
        for (String n : names) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().replace("_", "").equalsIgnoreCase(n) && !e.getValue().isJsonNull()) {
                    return e.getValue().isJsonPrimitive() ? e.getValue().getAsString().trim() : e.getValue().toString();
                }
            }
        }
        return "";
    }

    /** A copy without the data file's internal keys (those starting with "_"). */
    static JsonObject visible(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        }
        return c;
    }

    static List<JsonElement> visible(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.isJsonObject() ? visible(e.getAsJsonObject()) : e);
        return out;
    }

    static boolean listed(JsonObject o, String key, String value) {
        JsonElement e = o.get(key);
        if (e == null || value == null || value.isEmpty()) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.getAsString().equalsIgnoreCase(value)) return true;
            return false;
        }
        return e.getAsString().equalsIgnoreCase(value);
    }

    /** "yyyy-MM-dd" of a date text or of epoch milliseconds; "" when it is neither. */
    static String day(String s) {
        if (s == null) return "";
        if (s.matches("\\d{12,14}")) return format("yyyy-MM-dd", Long.parseLong(s));
        return s.length() >= 10 && s.substring(0, 10).matches("\\d{4}-\\d{2}-\\d{2}") ? s.substring(0, 10) : "";
    }

    static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String now() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }
}
