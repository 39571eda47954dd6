package com.lanletia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's own backend, which can't be had here: every host the app names (admin,
 * on-demand, onboarding, Consts.DOMAIN, Everee) is pointed at this one server, so requests are
 * routed by path only. Answers are computed from the in-memory {@link ServerState}, seeded from
 * server-data.json; the routes live in {@link Endpoints}.
 */
public class StandInServer {

    /** Answers one routed request. */
    public interface Handler {
        Reply handle(Request request);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final ServerState state;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(HttpServer http, ServerState state) {
        this.http = http;
        this.state = state;
        this.executor = Executors.newCachedThreadPool();
        Endpoints.register(this);
        http.createContext("/", this::dispatch);
        http.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StandInServer server = new StandInServer(http, ServerState.seeded());
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Adds a route; {name} in the pattern matches one path segment, readable as request.param(name). */
    void route(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
        StringBuilder regex = new StringBuilder("^");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last))).append("$");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? readForm(exchange.getRequestBody())
                : contentType != null && contentType.startsWith("multipart/form-data")
                ? readMultipart(exchange.getRequestBody(), contentType.substring(contentType.indexOf("boundary=") + 9))
                : readBody(exchange.getRequestBody());
        Reply reply = null;
        synchronized (state) {
            state.requests.add(method + " " + path + (query == null ? "" : "?" + query));
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!route.method.equals(method) || !m.matches()) continue;
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < route.names.size(); i++) {
                    params.put(route.names.get(i), decode(m.group(i + 1)));
                }
                Request request = new Request(state, params, parseQuery(query), body,
                        exchange.getRequestHeaders().getFirst("Authorization"));
                request.rawQuery = query;
                try {
                    reply = route.handler.handle(request);
                } catch (RuntimeException e) {
                    reply = Reply.error(500, String.valueOf(e), "server_error");
                }
                break;
            }
        }
        if (reply == null) reply = Reply.error(404, "Not found: " + method + " /" + path, "not_found");
        byte[] bytes = (reply.html ? reply.body.getAsString() : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(InputStream in) {
        try {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return new JsonObject();
        }
    }

    /** A form-encoded body (Retrofit's @FormUrlEncoded calls) as a JSON object of its fields. */
    private static JsonObject readForm(InputStream in) throws IOException {
        JsonObject body = new JsonObject();
        parseQuery(new String(in.readAllBytes(), StandardCharsets.UTF_8)).forEach(body::addProperty);
        return body;
    }

    /**
     * A multipart body (Retrofit's @Multipart calls) as a JSON object: each text part by its name;
     * a file part by its name as {"filename", "content_type", "size"}.
     */
    private static JsonObject readMultipart(InputStream in, String boundaryValue) throws IOException {
        JsonObject body = new JsonObject();
        String boundary = "--" + boundaryValue.replace("\"", "");
        String raw = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                JsonObject upload = new JsonObject();
                upload.addProperty("filename", file.group(1));
                Matcher type = Pattern.compile("(?i)Content-Type: *(\\S+)").matcher(headers);
                upload.addProperty("content_type", type.find() ? type.group(1) : "");
                upload.addProperty("size", content.length());
                body.add(name.group(1), upload);
            } else {
                body.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new HashMap<>();
        if (query == null) return values;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.putIfAbsent(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return values;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Starts the server on the port given (default 8080) and blocks; the README's start command uses it. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** One routed request: path parameters, query, JSON body and the Authorization header. */
    public static final class Request {
        public final ServerState state;
        public final JsonObject body;
        public final String authorization;
        private final Map<String, String> params;
        private final Map<String, String> query;
        private String rawQuery;

        Request(ServerState state, Map<String, String> params, Map<String, String> query, JsonObject body, String authorization) {
            this.state = state;
            this.params = params;
            this.query = query;
            this.body = body;
            this.authorization = authorization;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** Every value of a repeated query parameter (Retrofit sends a list as name=a&name=b). */
        public List<String> queryAll(String name) {
            List<String> values = new ArrayList<>();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) values.add(decode(pair.substring(eq + 1)));
            }
            return values;
        }

        /** A body field as text, or "" when it is absent or null. */
        public String field(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /** An HTTP status with its JSON body. */
    public static final class Reply {
        final int status;
        final JsonElement body;
        boolean html;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        /** The shape RetrofitRequest.getErrorMsg reads (NetworkErrorResponse): message and error. */
        public static Reply error(int status, String message, String error) {
            JsonObject body = new JsonObject();
            body.addProperty("success", false);
            body.addProperty("message", message);
            body.addProperty("error", error);
            return new Reply(status, body);
        }

        /** A plain HTML page: the stand-in of an embedded web app that isn't rebuilt here. */
        public static Reply page(String html) {
            Reply reply = new Reply(200, new JsonPrimitive(html));
            reply.html = true;
            return reply;
        }
    }
}
