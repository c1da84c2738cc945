/*
 * Stand-in for the business server on loopback (ephemeral port). It serves the link configuration
 * it is given, one JSON document per environment, where FemasBaseApi.requestMarketUrl asks for it:
 * GET /{env}/linkConfig?version=... . Other methods get 405, unknown paths or environments 404.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class BusinessServerStandIn {
    private final HttpServer server;
    private final Map<String, String> linkConfigs;

    /**
     * @param linkConfigs environment name → link configuration JSON ({"config_url":...,"link":[{"ip_push":...}]})
     */
    public BusinessServerStandIn(Map<String, String> linkConfigs) throws IOException {
        this.linkConfigs = linkConfigs;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            reply(ex, 405, "");
            return;
        }
        String[] path = ex.getRequestURI().getPath().split("/");
        String config = path.length == 3 && "linkConfig".equals(path[2]) ? linkConfigs.get(path[1]) : null;
        if (config == null) {
            reply(ex, 404, "");
            return;
        }
        ex.getResponseHeaders().add("Content-Type", "application/json");
        reply(ex, 200, config);
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
