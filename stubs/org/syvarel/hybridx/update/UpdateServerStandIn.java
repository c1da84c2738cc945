/*
 * Stand-in for the hot-update server (none can be had here): a small HTTP server on 127.0.0.1 with
 * its own test RSA key pair. It offers one web package (a "sub" version) for one main version:
 *   GET /api/v1/versions/latest?app_key&timestamp&nonce&signature&platform&main_code&sub_code
 *     -> {"status":200,"content":{"sub":{...}}} when the caller's sub_code is older, else no version
 *   GET /api/v1/packages/{id}?app_key&timestamp&nonce&signature
 *     -> the zip, header Signature = Base64 SHA1withRSA of the body's hex MD5 (test private key)
 * Requests must carry the signature the app makes (SHA-1 of app key, secret, timestamp, nonce);
 * the app's secret is the test public key. The start command's launch.update starts it with
 * serve(0, wwwDir, 1, 2), offering that folder's files as they are.
 */
package org.syvarel.hybridx.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UpdateServerStandIn {
    public static final String APP_KEY = "hybridx-test-app";
    /** Test key pair of this stand-in only: Base64 X.509 public key (the app's secret). */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrYZVCkUzg5RG2FDTAd60Q6AK/9+srmpL18MW9lcMqDuvcxpmES5+eYUPCcwsoUY+ZRzxXNn2+JVxNbxS8UUbt8/i7vg0CpgfPQgRkZJJRe0RrWIPG7k0snDJ4ZyBh43jKOagN8FMMy9+DTd2J/i8q9O8lwWEinW2Ly8Kso9cV0wIDAQAB";
    private static final String PRIVATE_KEY = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgEAAoGBAKthlUKRTODlEbYUNMB3rRDoAr/36yuakvXwxb2VwyoO69zGmYRLn55hQ8JzCyhRj5lHPFc2fb4lXE1vFLxRRu3z+Lu+DQKmB89CBGRkklF7RGtYg8buTSycMnhnIGHjeMo5qA3wUwzL34NN3Yn+Lyr07yXBYSKdbYvLwqyj1xXTAgMBAAECgYBg9x1URJGSzQhwVI5kN1IcNqkXpFXSnep4bHn1Aj8iFL8ucs95IrB1E+MaqayuazcsKjnhvlr2sny+8xJwWiwemKcnmSYrn610xnsrG3H1cRHw7xQ8HFdBdIRr1zluecru1xGyCHr5wxAOKsf9NbXlZYfHD4cMPcxn6gmLr1kBAQJBANp8ZaN5Ijaqu75qZ6un9RVntB+DqK2VmrtLeOTlib8IHKGlW0h6lk0V1zMrJlxbkDY4wsd1YyYGoFZ3xOWhmEMCQQDIzq93jGMvEO+WDKNBlFvTHX0qtwY5EmLnxAim7DW8+yPjAwWLM2oU5UeeKVvcPZK2cnmSJzTpSSpgyp4AkLsxAkBbdKDy+dy5d2RZQ58bupWbnSpH2su7xZjcd64mWnL7dQDPJTF9uFq7772CHLjVBjrqh335EgkrvLBXIZFY8fiTAkAwZwmKgm9h5+4oN/GeHBmqIKCMDEPWu+TVQr5nJeaqH8r9rDvI2uLGGKITsJpw0vKrQZqmLQcm+DjbzdsZ/cjxAkAgbx3kta5tb70ZFrbiZQ2qFlfSizr1lw4+JOWbetBruNk6y+bh8P3NQ/zSfpbCmC2B9MM5IH1WZU+bW6oWuwaM";
    private static final long PACKAGE_ID = 42;

    private final HttpServer server;
    private final int mainCode;
    private final int subCode;
    private final byte[] zip;

    public UpdateServerStandIn(int port, int mainCode, int subCode, byte[] zip) throws IOException {
        this.mainCode = mainCode;
        this.subCode = subCode;
        this.zip = zip;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/versions/latest", this::latest);
        server.createContext("/api/v1/packages/", this::download);
    }

    public UpdateServerStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A zip holding www/name=content for each pair. */
    public static byte[] zipOf(String... nameContent) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (int i = 0; i < nameContent.length; i += 2) {
            files.put(nameContent[i], nameContent[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return zipOf(files);
    }

    /** A zip holding www/name with the bytes of each file. */
    private static byte[] zipOf(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                out.putNextEntry(new ZipEntry("www/" + file.getKey()));
                out.write(file.getValue());
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String q = exchange.getRequestURI().getQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return map;
    }

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    private static boolean signed(Map<String, String> q) throws Exception {
        String[] args = {q.get("app_key"), PUBLIC_KEY, q.get("timestamp"), q.get("nonce")};
        if (!APP_KEY.equals(args[0]) || args[2] == null || args[3] == null) {
            return false;
        }
        Arrays.sort(args);
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        return hex(sha1.digest(String.join("", args).getBytes(StandardCharsets.UTF_8))).equals(q.get("signature"));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void latest(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> q = query(exchange);
            if (!signed(q)) {
                send(exchange, 401, new byte[0]);
                return;
            }
            String content = "{}";
            if (Integer.parseInt(q.get("main_code")) == mainCode && Integer.parseInt(q.get("sub_code")) < subCode) {
                content = String.format("{\"sub\":{\"id\":7,\"name\":\"www\",\"type\":1,\"mode\":0,"
                        + "\"mainCode\":%d,\"subCode\":%d,\"desc\":\"web package %d\",\"release\":{\"id\":3,"
                        + "\"backlog\":\"fixes\",\"pkg\":{\"id\":%d,\"name\":\"www.zip\",\"size\":%d}}}}",
                        mainCode, subCode, subCode, PACKAGE_ID, zip.length);
            }
            send(exchange, 200, ("{\"status\":200,\"message\":\"ok\",\"content\":" + content + "}")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> q = query(exchange);
            if (!signed(q) || !exchange.getRequestURI().getPath().endsWith("/" + PACKAGE_ID)) {
                send(exchange, 404, new byte[0]);
                return;
            }
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            signer.update(hex(MessageDigest.getInstance("MD5").digest(zip)).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().add("Signature", Base64.getEncoder().encodeToString(signer.sign()));
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"www.zip\"");
            send(exchange, 200, zip);
        } catch (Exception e) {
            send(exchange, 500, new byte[0]);
        }
    }

    /** Starts a stand-in offering the files of dir (top level) as the given sub version. */
    public static UpdateServerStandIn serve(int port, File dir, int main, int sub) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (File f : dir.listFiles(File::isFile)) {
            files.put(f.getName(), Files.readAllBytes(f.toPath()));
        }
        return new UpdateServerStandIn(port, main, sub, zipOf(files)).start();
    }
}
