/*
 * Stand-in for the app's back end, which can't be had: the main API (ApiRetrofit's Observable calls,
 * answering {"EncryptionJson": "<inner JSON>"}), the second API (getAPI2(), plain JSON) and the YQPC
 * server (getAPIYQPC()). One JDK HTTP server on 127.0.0.1 with a port of its own choosing serves all
 * three under /api/, /api2/ and /yqpc/. Every answer is computed from an in-memory Store seeded from
 * the class-path resource /seed.json and from the request; nothing is canned.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One API method: gets the request, gives the JSON to answer. */
    interface Handler {
        JsonElement answer(Received request);
    }

    /** Ends a request with an HTTP error status and a short text. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String text) {
            super(text);
            this.status = status;
        }
    }

    /** A request the server took: prefix ("api", "api2", "yqpc"), method name, JSON body (JsonNull if none), query. */
    public static final class Received {
        public final String prefix;
        public final String method;
        public final JsonElement body;
        public final Map<String, String> query;

        Received(String prefix, String method, JsonElement body, Map<String, String> query) {
            this.prefix = prefix;
            this.method = method;
            this.body = body;
            this.query = query;
        }

        @Override
        public String toString() {
            return "/" + prefix + "/" + method + " " + query + " " + body;
        }
    }

    /** Keeps nulls (e.g. "MyProfileObjModel": null) and writes <, >, & as they are. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    final Store store;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        serve("api", "POST", new MainApi(store).methods());
        serve("api2", "GET POST", new Api2(store).methods());
        serve("yqpc", "GET", new Yqpc(store).methods());
        http.createContext("/", new QiniuHost(store, received));
        http.createContext("/H5/", new DeclareApi(store)::page);
    }

    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer server = new StubServer(http, Store.fromSeed("127.0.0.1:" + http.getAddress().getPort()));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of a prefix: url("api") (or "/api/") gives "http://127.0.0.1:PORT/api/". */
    public String url(String prefix) {
        return "http://127.0.0.1:" + port() + "/" + prefix.replace("/", "") + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Every request taken so far, oldest first. */
    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The bodies of the requests taken for one method name, oldest first. */
    public List<JsonElement> received(String method) {
        List<JsonElement> bodies = new ArrayList<>();
        for (Received r : received) {
            if (r.method.equals(method)) {
                bodies.add(r.body);
            }
        }
        return bodies;
    }

    /** The dispatcher of one prefix: /prefix/Method → handlers.get("Method"). */
    private void serve(String prefix, String verb, Map<String, Handler> handlers) {
        http.createContext("/" + prefix + "/", ex -> {
            try {
                String method = ex.getRequestURI().getPath().substring(prefix.length() + 2);
                Handler handler = handlers.get(method);
                if (handler == null) {
                    throw new HttpError(404, "no such method: /" + prefix + "/" + method);
                }
                if (!verb.contains(ex.getRequestMethod())) {
                    throw new HttpError(405, "use " + verb + " for /" + prefix + "/" + method);
                }
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Received request = new Received(prefix, method, parse(text), query(ex.getRequestURI().getRawQuery()));
                received.add(request);
                reply(ex, 200, GSON.toJson(handler.answer(request)));
            } catch (HttpError e) {
                reply(ex, e.status, GSON.toJson(e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(ex, 500, GSON.toJson("server error: " + e));
            }
        });
    }

    /** Strict JSON; an empty body is JsonNull. */
    private static JsonElement parse(String text) {
        if (text.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            JsonElement element = GSON.getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new HttpError(400, "bad JSON: text after the value");
            }
            return element;
        } catch (IOException | RuntimeException e) {
            if (e instanceof HttpError) {
                throw (HttpError) e;
            }
            throw new HttpError(400, "bad JSON: " + e.getMessage());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone until the process is ended, printing the three base URLs. */
    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println("BASE_URL  " + server.url("api"));
        System.out.println("BASE_URL2 " + server.url("api2"));
        System.out.println("YQPC_URL  " + server.url("yqpc"));
        System.out.println("UPLOAD_URL 127.0.0.1:" + server.port());
        System.out.println("H5_URL    http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }
}
