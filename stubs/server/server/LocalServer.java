// Local stand-in for the app's servers: one HTTP server on
// 127.0.0.1 and a free port, for the REST API (AuthenticationRestApi: form posts to /vNN.Name with
// one "parameters" field), the uploads (UploadFileRestApi, multipart), the S3 uploads of
// WasabiFileUploader and the Firebase Functions stand-in's callables (POST /functions/<name>
// {"data":..} answered {"result":..}). It keeps what is posted in memory (Store) and answers from it.
//
// start() starts it once and sets the system property "karaoke.server" to its base URL, the setting
// that NetworkModule, the Functions stand-in and the upload hosts read (the code's own hosts stay
// their default). Other parts add routes in their own files: a class in package server.routes that
// implements server.Routes is found and registered at start (see Routes).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import server.live.LiveStreamServer;
import server.stream.EffectStreamServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalServer {
    /** A request as the routes see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Form fields (url-encoded or the text parts of a multipart body). */
        public final Map<String, String> form = new LinkedHashMap<>();
        /** File parts of a multipart body, by field name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final byte[] body;
        /** The signed-in Firebase user that called (Authorization: Bearer <uid>), or null. */
        public String caller;

        Request(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** The request JSON of a REST call: its "parameters" field, signed or in Base64, decoded. */
        public JsonObject parameters() {
            String value = form.get("parameters");
            if (value == null) value = query.get("parameters");
            if (value == null) return new JsonObject();
            return JsonParser.parseString(decodeParameters(value)).getAsJsonObject();
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An answer: a status and a body. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra headers of the answer (e.g. S3's ETag). */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Response(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** An error in the app's ErrorResponse form, {"message": ...}. */
        public static Response error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            return new Response(status, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** A Firebase callable: the "data" sent, the "result" answered. */
    public interface Callable {
        Object call(JsonElement data) throws Exception;
    }

    public static final Gson GSON = new Gson();
    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private static final Map<String, Callable> callables = new ConcurrentHashMap<>();
    private static final ThreadLocal<String> CALLER = new ThreadLocal<>();
    private static HttpServer server;
    private static String baseUrl;

    private LocalServer() {
    }

    /** Starts the server once; returns its base URL ("http://127.0.0.1:PORT") and sets karaoke.server to it. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", LocalServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "local-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            ApiRoutes.register();
            registerOtherRoutes();
            // the rank board's top of the recordings stored, where the Live tab reads it
            ApiRoutes.publishTop();
            EffectStreamServer.start();
            try {
                // Rooms created through the API get this live-room stream server's port (ApiRoutes).
                System.setProperty("karaoke.live.port", String.valueOf(new LiveStreamServer().getPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("karaoke.server", baseUrl);
        return baseUrl;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** Answers the path (exact match, e.g. "/v16.AddFriend"); a later registration replaces an earlier one. */
    public static void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static void callable(String name, Callable callable) {
        callables.put(name, callable);
    }

    /** A callable whose JSON answer goes back as a string, as the rooms read the result's text. */
    public static void jsonCallable(String name, Callable callable) {
        callable(name, data -> {
            Object out = callable.call(data);
            return out instanceof JsonElement ? out.toString() : out;
        });
    }

    /** The port of the live-room stream server that start() runs. */
    public static int livePort() {
        return Integer.getInteger("karaoke.live.port");
    }

    /** Inside a callable: the uid of the signed-in Firebase user that called it, or null. */
    public static String caller() {
        return CALLER.get();
    }

    /** "parameters" as DigitalSignature ("<base64>-<key>") or DigitalSignature2 (Base64) wrote it. */
    public static String decodeParameters(String value) {
        int dash = value.indexOf('-');
        String data = dash >= 0 ? value.substring(0, dash) : value;
        return new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
    }

    // ---- dispatch ----

    private static void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = read(exchange);
            String path = request.path;
            if (path.startsWith("/functions/")) {
                response = callFunction(path.substring("/functions/".length()), request);
            } else {
                Handler handler = routes.get(path);
                if (handler == null) {
                    handler = prefixRoute(path);
                }
                response = handler != null ? handler.handle(request) : Response.error(404, "Unknown path " + path);
            }
        } catch (Exception e) {
            response = Response.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    /** Routes registered with a trailing "*" answer every path that starts with what comes before it. */
    private static Handler prefixRoute(String path) {
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) return e.getValue();
        }
        return null;
    }

    private static Response callFunction(String name, Request request) throws Exception {
        Callable callable = callables.get(name);
        if (callable == null) return Response.error(404, "NOT_FOUND: no function " + name);
        JsonElement data = request.body.length == 0 ? JsonNull.INSTANCE
                : JsonParser.parseString(request.text()).getAsJsonObject().get("data");
        Object result;
        CALLER.set(request.caller);
        try {
            result = callable.call(data == null ? JsonNull.INSTANCE : data);
        } finally {
            CALLER.remove();
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return Response.json(answer);
    }

    private static Request read(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            body = out.toByteArray();
        }
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body);
        parseQuery(exchange.getRequestURI().getRawQuery(), request.query);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) request.caller = auth.substring("Bearer ".length());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(request.text(), request.form);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type, body, request);
        }
        return request;
    }

    private static void parseQuery(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String type, byte[] body, Request request) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = text.substring(start, headersEnd);
            byte[] content = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    request.files.put(name, content);
                    request.fileNames.put(name, fileName);
                } else {
                    request.form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    /** Registers every server.Routes found in package server.routes (a directory on the class path). */
    private static void registerOtherRoutes() {
        URL url = LocalServer.class.getClassLoader().getResource("server/routes");
        if (url == null || !"file".equals(url.getProtocol())) return;
        File[] classes = new File(url.getPath()).listFiles((dir, n) -> n.endsWith(".class") && !n.contains("$"));
        if (classes == null) return;
        for (File file : classes) {
            try {
                Class<?> type = Class.forName("server.routes." + file.getName().replace(".class", ""), true,
                        LocalServer.class.getClassLoader());
                if (Routes.class.isAssignableFrom(type)) {
                    ((Routes) type.getDeclaredConstructor().newInstance()).register();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
