/*
 * Stand-in for the app's backend server, which is not reachable here: a small HTTP server on
 * 127.0.0.1 answering every request the app sends. The config answers the country ("ome") the
 * request's "ueec" header gives, the server list and the ad config come from backend-data.json
 * beside this file, reports (usage, install referrer, ad revenue) are taken and answered with an
 * empty payload, each in the Base64 envelope the app opens. The IP lookup answers the caller's
 * address and the same country, as plain JSON.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public final class BackendServer {
    private final HttpServer server;
    private final JSONObject data;
    /** The requests answered so far, oldest first. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(read(BackendServer.class.getResourceAsStream("backend-data.json")),
                StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(http, data);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String ipUrl() {
        return baseUrl() + "ip";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String country = exchange.getRequestHeaders().getFirst("ueec");
        country = country == null ? "" : country;
        requests.add(new Request(exchange.getRequestMethod(), path, country, body));
        try {
            String answer;
            switch (path) {
                case "/ip":
                    answer = new JSONObject().put("ip", exchange.getRemoteAddress().getAddress().getHostAddress())
                            .put("country", country).toString();
                    break;
                case "/config/":
                    answer = envelope(new JSONObject().put("ome", country));
                    break;
                case "/servers/":
                    answer = envelope(data.getJSONObject("servers"));
                    break;
                case "/uu_c/ty_ed/ir/hp_en/":
                    answer = envelope(data.getJSONObject("ads"));
                    break;
                case "/":
                    answer = envelope(new JSONObject());
                    break;
                default:
                    answer = null;
            }
            respond(exchange, answer == null ? 404 : 200, answer == null ? "" : answer);
        } catch (JSONException e) {
            respond(exchange, 500, e.getMessage());
        }
    }

    private static String envelope(JSONObject payload) throws JSONException {
        String json = new JSONObject().put("inc_c", 200).put("oin_m", "").put("nbe_i", payload).toString();
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request as the server took it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String country;
        public final String body;

        Request(String method, String path, String country, String body) {
            this.method = method;
            this.path = path;
            this.country = country;
            this.body = body;
        }
    }
}
