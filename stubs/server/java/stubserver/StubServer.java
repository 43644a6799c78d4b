/*
 * Stand-in for the app's backend and sign-in services (configuration, feature flags, CMS settings,
 * token endpoint, profile, cart, catalogue, orders, slots). The real services can't be had here.
 *
 * One small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson). The app rewrites the
 * scheme://host:port of every request to this server and keeps path and query, so routes are
 * matched on the end of the path: the base path in front of an endpoint (which depends on the
 * server environment) is ignored. Every reply is computed from the request and the state in
 * State, loaded from stubs/server/data.json.
 *
 * Start: java -cp <classes>:<gson.jar> stubserver.StubServer   (port: -Dstub.port=8089,
 * data file: -Dstub.data=stubs/server/data.json)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** scheme://host:port the current request reached this server at (for absolute image links). */
    static final ThreadLocal<String> BASE = ThreadLocal.withInitial(() -> "http://127.0.0.1:" + DEFAULT_PORT);

    private final HttpServer http;
    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private final List<Handler> fallbacks = new ArrayList<>();
    /** Print one line per request (on when started from main). */
    volatile boolean log;

    /** A handler for one route; it returns the reply to send. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** Thrown by handlers for a bad request; turned into the error body the app's handlers parse. */
    public static class ApiError extends RuntimeException {
        final int status;
        final String code;

        public ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One incoming request: method, path, query, headers, body and the path parameters matched. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        private final HttpExchange ex;
        final String baseUrl;

        Req(HttpExchange ex, String body, String baseUrl) {
            this.ex = ex;
            // a client that can't send PATCH (the JVM's HttpURLConnection) posts with the method in this header
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            this.method = (override != null && "POST".equalsIgnoreCase(ex.getRequestMethod())
                    ? override : ex.getRequestMethod()).toUpperCase(Locale.ROOT);
            this.path = ex.getRequestURI().getRawPath();
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = body;
            this.baseUrl = baseUrl;
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String q(String name) {
            return query.get(name);
        }

        /** The body as a JSON object; a missing or malformed body is a bad request. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body == null ? "" : body);
                if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // reported below
            }
            throw new ApiError(400, "400", "Request body must be a JSON object");
        }

        /** The body as form fields (token endpoint). */
        public Map<String, String> form() {
            return parseForm(body);
        }

        /** The account named by the bearer token; null when none or invalid. */
        public State.Account account(State state) {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) return null;
            return state.accountByToken(auth.substring(7).trim());
        }
    }

    /** A reply: status, body, content type. */
    public static class Reply {
        final int status;
        final String body;
        final String contentType;
        byte[] raw;

        Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Reply bytes(byte[] b, String type) {
            Reply r = new Reply(200, "", type);
            r.raw = b;
            return r;
        }

        public static Reply json(Object o) {
            return new Reply(200, o instanceof String ? (String) o : GSON.toJson(o), "application/json");
        }

        public static Reply json(int status, Object o) {
            return new Reply(status, o instanceof String ? (String) o : GSON.toJson(o), "application/json");
        }

        public static Reply text(String s) {
            return new Reply(200, s, "text/plain");
        }
    }

    static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            this.names = new ArrayList<>();
            StringBuilder re = new StringBuilder("^(?:.*?)");
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start())));
                re.append("([^/]*)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last))).append("/?$");
            this.pattern = Pattern.compile(re.toString());
        }
    }

    public StubServer(int port, Path dataFile) throws IOException {
        this.state = State.load(dataFile);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.createContext("/", this::dispatch);
        this.http.setExecutor(Executors.newFixedThreadPool(4));
        AuthRoutes.register(this, state);
        AppRoutes.register(this, state);
        AccountRoutes.register(this, state);
        CartRoutes.register(this, state);
        CatalogRoutes.register(this, state);
        OrderRoutes.register(this, state);
        DealsRoutes.register(this, state);
        CheckoutRoutes.register(this, state);
        PharmacyRoutes.register(this, state);
        StoreRoutes.register(this, state);
        FulfillmentRoutes.register(this, state);
        SubscriptionRoutes.register(this, state);
        RefundRoutes.register(this, state);
        LegacyRoutes.register(this, state);
        EditOrderRoutes.register(this, state);
        ProtectionRoutes.register(this, state);
    }

    /**
     * Adds a route. The template is matched against the end of the request path; {name} matches
     * one path segment. Routes are tried in the order they were added, so longer ones go first.
     */
    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /**
     * Adds a handler tried when no route matches the path; it returns null when the request is not
     * one it answers (used for services whose base path the app takes from settings).
     */
    public void fallback(Handler handler) {
        fallbacks.add(handler);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** Starts a server on the given port (0 = any free port) with the default data file. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, dataPath()).start();
    }

    static Path dataPath() {
        return Paths.get(System.getProperty("stub.data", DEFAULT_DATA));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        String body = readAll(ex.getRequestBody());
        String baseUrl = "http://127.0.0.1:" + port();
        Req req = new Req(ex, body, baseUrl);
        BASE.set(AuthRoutes.ownBase(req));
        try {
            reply = route(req);
        } catch (ApiError e) {
            reply = Reply.json(e.status, errorBody(e.status, e.code, e.getMessage()));
        } catch (Exception e) {
            reply = Reply.json(500, errorBody(500, "500", "Stand-in server error: " + e));
        }
        if (log) System.out.println(req.method + " " + ex.getRequestURI() + " -> " + reply.status);
        byte[] out = reply.raw != null ? reply.raw : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.contentType : reply.contentType + "; charset=utf-8");
        if ("HEAD".equals(req.method)) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        }
        ex.close();
    }

    private Reply route(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals("*") && !r.method.equals(req.method)) continue;
            req.params.clear();
            for (int i = 0; i < r.names.size(); i++) {
                req.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return r.handler.handle(req);
        }
        if (pathKnown) throw new ApiError(405, "405", "Method " + req.method + " not allowed on " + req.path);
        for (Handler h : fallbacks) {
            Reply r = h.handle(req);
            if (r != null) return r;
        }
        throw new ApiError(404, "404", "No such endpoint: " + req.path);
    }

    /**
     * The error body: the app's handlers read errorCode / errorMessage (most services), userMessage
     * (catalogue) or errors[0].code / message (profile services), so all are given.
     */
    static JsonObject errorBody(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        o.addProperty("userMessage", message);
        o.addProperty("message", message);
        com.google.gson.JsonArray errs = new com.google.gson.JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        errs.add(e);
        o.add("errors", errs);
        return o;
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stub.port", DEFAULT_PORT);
        StubServer s = new StubServer(port, dataPath());
        s.log = true;
        s.start();
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.port()
                + " (data " + dataPath().toAbsolutePath() + ")");
    }
}
