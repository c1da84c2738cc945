/*
 * Stand-in for a Countly server on loopback (ephemeral port): records the "events" parameter of
 * every /i request (query or form body) and answers {"result":"Success"} as the SDK expects.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CountlyStandIn {
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public CountlyStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        // Any path and any app_key are taken here; a Countly server refuses an /i request without
        // app_key or device_id.
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(OssStandIn.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.startsWith("events=")) {
                events.add(URLDecoder.decode(part.substring(7), "UTF-8"));
            }
        }
        ex.getResponseHeaders().add("Content-Type", "application/json");
        OssStandIn.reply(ex, 200, "{\"result\":\"Success\"}");
    }
}
