/*
 * Stand-in for the OSS object store and its STS token server, on loopback at the given port (the
 * hs_proper_oss_endpoint setting's).
 * POST /sts answers a temporary key as {"data":{accessKeyId,accessKeySecret,securityToken}};
 * PUT /{bucket}/{key} (path style, as the OSS SDK uses for an IP endpoint) stores the body under
 * "bucket/key" and answers with an ETag.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssStandIn {
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpServer server;

    public OssStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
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
        byte[] body = readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath();
        if ("POST".equals(ex.getRequestMethod()) && path.equals("/sts")) {
            reply(ex, 200, "{\"data\":{\"accessKeyId\":\"STS.id\",\"accessKeySecret\":\"secret\",\"securityToken\":\"token\"}}");
        } else if ("PUT".equals(ex.getRequestMethod()) && path.length() > 1) {
            // Nothing checks Authorization or the security token here. The ETag is a hash code,
            // not the body's MD5 that OSS gives for a simple upload.
            objects.put(path.substring(1), body);
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", Long.toString(System.nanoTime()));
            reply(ex, 200, "");
        } else {
            reply(ex, 404, "");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
        ex.close();
    }
}
