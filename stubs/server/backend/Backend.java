// Stand-in for the app's backend server, which can't be had. A small local HTTP server on this
// machine that speaks the protocol as ApiClient reads it: a reply is one JSON object whose code and
// data share the blank key the client reads them under, so it answers OK (1) or session-expired
// (44007) and keeps the requests. A session ends through endSession or an account deletion
// (account_delete); later requests carrying its token get 44007. An upload gets OK when it holds a file.
// Run: java -cp target/classes server.backend.Backend [port]   (default 8080; the app's
// ConfigKeys.getBaseUrl() reads the system property backend.url, default http://localhost:8080/).
package server.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class Backend {
    /** Reply codes of the protocol as the client reads them. */
    public static final int OK = 1;
    public static final int SESSION_EXPIRED = 44007;
    public static final int NO_FILE = 40001;

    private final HttpServer server;
    private final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> endedSessions = Collections.synchronizedSet(new HashSet<>());

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Ends a session on the server side: later requests carrying this token get 44007. */
    public void endSession(String token) {
        endedSessions.add(token);
    }

    public List<JSONObject> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (path.startsWith("/order")) {
            send(exchange, 200, "text/html", orderPage());
        } else if (type != null && type.startsWith("multipart/form-data")) {
            send(exchange, 200, "application/json", upload(body));
        } else {
            // The client ends each URL with its digest of the body: one path segment under the root.
            if (path.indexOf('/', 1) >= 0) {
                send(exchange, 404, "text/plain", "no such path");
                return;
            }
            JSONObject params;
            try {
                params = new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                send(exchange, 400, "text/plain", "body is not JSON");
                return;
            }
            send(exchange, 200, "application/json", answer(path, params));
        }
    }

    private String answer(String path, JSONObject params) {
        for (java.util.Iterator<String> it = params.keys(); it.hasNext(); ) {
            Object value = params.opt(it.next());
            if (value instanceof String && endedSessions.contains(value)) {
                return reply(SESSION_EXPIRED);
            }
        }
        requests.add(params);
        if (path.equals("/account_delete")) {
            endSession(params.optString("token"));
        }
        return reply(OK);
    }

    private String upload(byte[] body) {
        return reply(new String(body, StandardCharsets.ISO_8859_1).contains("filename=\"") ? OK : NO_FILE);
    }

    private String orderPage() {
        return "<html><body><p>" + requests.size() + " requests</p></body></html>";
    }

    /** The client reads code and data under the same blank key, so a reply holds one value. */
    private static String reply(int code) {
        try {
            return new JSONObject().put("", code).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
