/*
 * STAND-IN for the broker's account-opening site, its CA and its picture-upload server (they can't be
 * had here), on this machine at the address the app's settings name (R.string.beldaviaUrl,
 * crh_server_domain / crh_server_port):
 * - GET  /cfmmckh/index.html, /indexnew: the page (a session cookie is set);
 * - POST /cert: body a PKCS#10 request (base64); the CA issues its certificate, answer
 *   {"sn":"hex serial","cert":"base64 DER"};
 * - POST /uploadImage: multipart picture upload; the parts are kept (see lastUpload), answer
 *   {"code":0,"attr":"...","size":bytes of the picture}.
 * The pages' script runs in a browser only; under Robolectric the tests play its calls.
 */
package com.beldavia.site;

import android.content.Context;
import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AccountSiteServer {

    private static AccountSiteServer running;
    private final HttpServer server;
    private final KeyPair caKeys;
    private final X500Name caName = new X500Name("CN=Stand-in Account CA,C=CN");
    private final BouncyCastleProvider bc = new BouncyCastleProvider();
    /** The parts of the last picture upload, by name (file part: its bytes' count as text). */
    public volatile Map<String, String> lastUpload;

    /** Starts the site once per process, on the port of the app's setting. */
    public static synchronized AccountSiteServer start(Context context) throws Exception {
        if (running == null) {
            Uri url = Uri.parse(context.getString(sdk.kh.base.core.R.string.beldaviaUrl));
            running = new AccountSiteServer(url.getHost(), url.getPort());
        }
        return running;
    }

    private AccountSiteServer(String host, int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", bc);
        generator.initialize(2048);
        caKeys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/cfmmckh/index.html", this::page);
        server.createContext("/indexnew", this::page);
        server.createContext("/cert", this::issue);
        server.createContext("/uploadImage", this::upload);
        // started from a daemon thread, so its dispatcher thread is a daemon and ends with the run
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    private void page(HttpExchange ex) throws java.io.IOException {
        ex.getResponseHeaders().add("Set-Cookie", "KHSESSION=" + UUID.randomUUID() + "; Path=/");
        answer(ex, 200, "text/html", "<html><body>开户</body></html>");
    }

    private void issue(HttpExchange ex) throws java.io.IOException {
        try {
            PKCS10CertificationRequest csr = new JcaPKCS10CertificationRequest(Base64.decode(read(ex.getRequestBody())));
            BigInteger serial = new BigInteger(64, new java.security.SecureRandom());
            long now = System.currentTimeMillis();
            X509Certificate cert = new JcaX509CertificateConverter().setProvider(bc).getCertificate(
                    new JcaX509v3CertificateBuilder(caName, serial, new Date(now - 60000), new Date(now + 365L * 86400000),
                            csr.getSubject(), new JcaPKCS10CertificationRequest(csr).setProvider(bc).getPublicKey())
                            .build(new JcaContentSignerBuilder("SHA256withRSA").setProvider(bc).build(caKeys.getPrivate())));
            answer(ex, 200, "application/json", "{\"sn\":\"" + serial.toString(16) + "\",\"cert\":\""
                    + Base64.toBase64String(cert.getEncoded()) + "\"}");
        } catch (Exception e) {
            answer(ex, 400, "application/json", "{\"code\":-1}");
        }
    }

    private void upload(HttpExchange ex) throws java.io.IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(ex.getRequestBody());
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, String> parts = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headEnd + 4, part.length() - 2);
            boolean file = part.substring(0, headEnd).contains("filename=");
            parts.put(name, file ? String.valueOf(value.length()) : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        lastUpload = parts;
        answer(ex, 200, "application/json", "{\"code\":0,\"attr\":\"" + parts.get("attr") + "\",\"size\":" + parts.get("file") + "}");
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange ex, int code, String type, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The page script's call to the CA: the certificate issued for a request, as {sn, cert}. */
    public String requestCertificate(String csr) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://"
                + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/cert").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(csr.getBytes(StandardCharsets.UTF_8));
        return new String(read(c.getInputStream()), StandardCharsets.UTF_8);
    }
}
