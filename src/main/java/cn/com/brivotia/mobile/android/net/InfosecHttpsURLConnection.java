/*
 * Adapts the HttpURLConnection API onto InfosecHttpRequest. The URL, request properties, timeouts
 * and certificate settings are stored in an InfosecHttpParam, and the exchange runs lazily in
 * getInputStream. That method chooses get or post from the method and caches the body and the raw
 * header text. Header lookups re-parse that CRLF-separated text on each call. Once connected is
 * set by connect or getInputStream, request-property and certificate setters throw
 * IllegalStateException, so configure everything and write any body to getOutputStream before the
 * first read.
 */
package cn.com.brivotia.mobile.android.net;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketPermission;
import java.net.URL;
import java.security.Permission;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Class InfosecHttpsURLConnection 继承系统的HttpURLConnection
 *
 */
@Keep
public class InfosecHttpsURLConnection extends HttpURLConnection {
    /**
     * setRequestMethod accepts only these two exact strings.
     */
    private static final Set<String> METHODS = new LinkedHashSet<>(Arrays.asList("GET", "POST"));
    /**
     * Response header text is split into lines on CRLF, and each line is split into name and value
     * on ": ".
     */
    private static final Pattern CRLF = Pattern.compile("\r\n");
    private static final Pattern SEMICOLON = Pattern.compile(";");
    private static final Pattern COLON_SPACE = Pattern.compile(": ");
    private InfosecHttpRequest httpRequest;
    private InfosecHttpParam httpParam;
    private String responseHeader;
    private String responseBody;
    private ByteArrayOutputStream outputStream;
    private ByteArrayInputStream inputStream;

    /**
     * 构造方法
     *
     * @param url 服务器URL
     */
    public InfosecHttpsURLConnection(@NonNull URL url) {
        super(url);
        httpRequest = new InfosecHttpRequest();
        httpParam = new InfosecHttpParam();
        // 设定默认时间
        httpParam.setConnectTimeout(30000);
        httpParam.setRequestTimeout(30000);

        // 设定URL
        httpParam.setServerURL(url.toString());
    }

    /**
     * 获取端口号
     * @param protocol 协议名称
     * @return 端口号
     */
    private int getDefaultPort(@NonNull String protocol) {
        // The match is case-sensitive, so only "http" yields 80; "https", and even "HTTP", yield
        // 443.
        if (TextUtils.equals("http", protocol)) {
            return 80;
        }
        return 443;
    }

    @Override
    public void addRequestProperty(@NonNull String key, @NonNull String value) {
        // Because this delegates to addHeader, a second value for the same key replaces the first
        // instead of adding to it.
        setRequestProperty(key, value);
    }

    @Override
    public void connect() {
        // Does no network work; it only sets the flag that locks the setters.
        if (!connected) {
            connected = true;
        }
    }

    @Override
    public void disconnect() {
        // Clears the flag only; the native context in httpRequest is not closed here.
        connected = false;
    }

    @Override
    public int getConnectTimeout() {
        return httpParam.getConnectTimeout();
    }

    @Override
    public InputStream getErrorStream() {
        // For example, errNo 7 with errMsg "x" gives "7:x", and a null message gives "7:null".
        String errstr = httpRequest.getErrNo() + ":" + httpRequest.getErrMsg();

        return new ByteArrayInputStream(errstr.getBytes());
    }

    @Override
    public String getHeaderField(int pos) {
        if (TextUtils.isEmpty(responseHeader)) {
            return null;
        }

        // TextUtils.split returns an empty array for empty input; here the input is known to be
        // non-empty, and a position outside the split lines yields null.
        String[] headerStrings = TextUtils.split(responseHeader, CRLF);
        // Lines are not filtered here, so position 0 can be the status line.
        if (pos < 0 || pos >= headerStrings.length) {
            return null;
        }

        return headerStrings[pos];
    }

    @Override
    public String getHeaderField(@NonNull String key) {
        // Builds a new map from the raw text on every call.
        Map<String, List<String>> headerFields = getHeaderFields();
        if (headerFields == null || headerFields.size() <= 0) {
            return null;
        }

        // Header names are matched by value here, ignoring case
        List<String> valueList = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            if (key != null && key.equalsIgnoreCase(entry.getKey())) {
                valueList.addAll(entry.getValue());
            }
        }
        if (valueList.size() <= 0) {
            return null;
        }

        // Rejoins the values that getHeaderFields split on ';'. For example, ["text/html", "
        // charset=UTF-8"] becomes "text/html; charset=UTF-8;", and the trailing ';' is then cut.
        StringBuilder value = new StringBuilder();
        for (String valueStr : valueList) {
            value.append(valueStr.concat(";"));
        }

        String result = value.toString();
        if (result.endsWith(";")) {
            return result.substring(0, result.length() - 1);
        }

        return result;
    }

    @Override
    public String getHeaderFieldKey(int pos) {
        if (TextUtils.isEmpty(responseHeader)) {
            return null;
        }

        String[] headerStrings = TextUtils.split(responseHeader, CRLF);

        if (pos < 0 || pos >= headerStrings.length) {
            return null;
        }

        // Returns the text before the first ": ". A status line such as "HTTP/1.1 200 OK" has no
        // such separator, so the whole line comes back.
        return TextUtils.split(headerStrings[pos], COLON_SPACE)[0];
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        if (TextUtils.isEmpty(responseHeader)) {
            return null;
        }

        String[] headerStrings = TextUtils.split(responseHeader, CRLF);
        if (headerStrings == null || headerStrings.length <= 0) {
            return null;
        }

        // Two lines with the same name are merged into one entry instead of overwriting each
        // other.
        Map<String, List<String>> headers = new HashMap<>();
        for (String headerString : headerStrings) {
            // Blank lines and status lines carry no name/value pair, so they are skipped.
            if (TextUtils.isEmpty(headerString) || headerString.startsWith("HTTP/")) {
                continue;
            }

            // A line with no colon or an empty value yields an empty value list.
            String[] keyAndValue = headerString.split(":\\s*", 2);
            String key = keyAndValue[0];
            // "Content-Type: text/html; charset=UTF-8" gives ["text/html", " charset=UTF-8"], and
            // the leading space is kept.
            String[] valueStrings = TextUtils.split(keyAndValue.length > 1 ? keyAndValue[1] : "", SEMICOLON);
            List<String> values = headers.containsKey(key) ? headers.get(key)
                    : new ArrayList<String>(valueStrings.length);
            values.addAll(Arrays.asList(valueStrings));

            headers.put(key, values);
        }

        return headers;
    }

    @Override
    public InputStream getInputStream() throws ProtocolException {
        // A cached body is replayed without a new request. An empty body is not cached, so the
        // next call sends the request again.
        if (!TextUtils.isEmpty(responseBody)) {
            inputStream = new ByteArrayInputStream(responseBody.getBytes());

            return inputStream;
        }

        if (!doInput) {
            throw new ProtocolException("This protocol does not support input");
        }

        // Bytes written through getOutputStream become the POST body.
        boolean sentPostFile = outputStream != null && outputStream.size() > 0;
        if (sentPostFile) {
            httpParam.setPostField(outputStream.toByteArray());
        }

        responseBody = null;

        // Method comparison ignores case. setRequestMethod admits only GET and POST, so one branch
        // always runs.
        if ("GET".equalsIgnoreCase(method)) {
            responseBody = httpRequest.get(httpParam);

        } else if ("POST".equalsIgnoreCase(method)) {
            responseBody = httpRequest.post(httpParam);

        }

        // The header is read after the request so that it reflects this exchange, and responseCode
        // is copied from httpRequest's public field.
        responseHeader = httpRequest.getHeader();
        responseCode = httpRequest.responseCode;

        if (TextUtils.isEmpty(responseHeader) && TextUtils.isEmpty(responseBody)) {
            disconnect();
        }

        // Runs whatever the check above found, so connected ends up true and the request setters
        // are locked.
        connect();

        if (!TextUtils.isEmpty(responseBody)) {
            inputStream = new ByteArrayInputStream(responseBody.getBytes());
        } else {
            // Returns an empty stream, never null, when there is no body.
            inputStream = new ByteArrayInputStream(new byte[0]);
        }

        return inputStream;
    }

    @Override
    public OutputStream getOutputStream() {
        // Each call makes a new buffer, so anything written to an earlier stream is no longer
        // sent.
        outputStream = new ByteArrayOutputStream();
        // As with HttpURLConnection, a body written to a GET connection sends it as a POST.
        if ("GET".equals(method)) {
            // The case-sensitive equals matches here because setRequestMethod stores only
            // uppercase names.
            method = "POST";
        }

        return outputStream;
    }

    @Override
    public Permission getPermission() throws IOException {
        super.getPermission();
        URL url = this.getURL();
        String hostname = url.getHost();
        // getPort returns -1 when the URL has no explicit port.
        int hostPort = url.getPort() != -1 ? url.getPort() : getDefaultPort(url.getProtocol());
        String hostAndPort = hostname + ":" + hostPort;

        return new SocketPermission(hostAndPort, "connect, resolve");
    }

    @Override
    public int getReadTimeout() {
        return httpParam.getRequestTimeout();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        if (connected) {
            throw new IllegalStateException("Cannot access request header fields after connection is set");
        }
        HashMap<String, String> headers = httpParam.getHeaders();
        if (headers == null || headers.size() <= 0) {
            // Returns null, not an empty map, when no header was set.
            return null;
        }

        Map<String, List<String>> result = new HashMap<>(headers.size());

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Each list has a single element because httpParam keeps one value per key.
            List<String> values = new ArrayList<>();
            values.add(entry.getValue());
            result.put(entry.getKey(), values);
        }

        return result;
    }

    @Override
    public String getRequestProperty(@NonNull String key) {
        if (connected) {
            throw new IllegalStateException("Cannot access request header fields after connection is set");
        }

        HashMap<String, String> headers = httpParam.getHeaders();
        // The lookup is exact-case, unlike getHeaderField(String).
        return headers == null ? null : headers.get(key);
    }

    @Override
    public boolean usingProxy() {
        return false;
    }

    /**
     * 获取CA证书的路径
     *
     * @return CA证书路径
     */
    public String getTrustCert() {
        return httpParam.getCaFile();
    }

    /**
     * 设置客户端证书，使用的是签名密钥对用于双向TLS
     *
     * @param certAlias 证书别名
     * @param certPIN   证书PIN值
     */
    public void setClientCert(@NonNull String certAlias, @NonNull String certPIN) {
        if (connected) {
            throw new IllegalStateException("Cannot set trustCert after connection is made");
        }

        if (TextUtils.isEmpty(certAlias) || TextUtils.isEmpty(certPIN)) {
            throw new IllegalArgumentException("certAlias or certPIN is empty");
        }

        httpParam.setCertAlias(certAlias);
        httpParam.setCertPIN(certPIN);

    }

    /**
     * 设置客户端证书，可以设置为单一签名证书也可以设置为SM2的两个密钥对证书
     *
     * @param signCertPath 签名证书
     * @param signKeyPath  签名密钥
     * @param encCertPath  加密证书
     * @param encKeyPath   加密密钥
     * @param passPIN      保护PIN
     */
    public void setClientCert(@NonNull String signCertPath, @NonNull String signKeyPath, @Nullable String encCertPath,
            @Nullable String encKeyPath, @Nullable String passPIN) {
        if (connected) {
            throw new IllegalStateException("Cannot set trustCert after connection is made");
        }

        // Only the sign pair is required. The enc pair and PIN may be null and are stored as
        // given.
        if (TextUtils.isEmpty(signCertPath) || TextUtils.isEmpty(signKeyPath)) {
            throw new IllegalArgumentException("signCert is empty");
        }

        httpParam.setSignCert(signCertPath);
        httpParam.setSignKey(signKeyPath);
        httpParam.setEncCert(encCertPath);
        httpParam.setEncKey(encKeyPath);
        httpParam.setSslPasswd(passPIN);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        httpParam.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        super.setIfModifiedSince(newValue);
        // super stores the value in ifModifiedSince, and 0 means no condition.
        if (ifModifiedSince != 0) {
            // The format uses RFC 1123 layout in GMT. Locale.US keeps day and month names in
            // English, for example "Jan".
            DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            dateFormat.setLenient(false);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Replaces any earlier If-Modified-Since value through addHeader's overwrite.
            httpParam.addHeader("If-Modified-Since", dateFormat.format(new Date(ifModifiedSince)));
        } else if (httpParam.getHeaders() != null) {
            // Removes the header through the live map returned by getHeaders.
            httpParam.getHeaders().remove("If-Modified-Since");
        }
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        httpParam.setRequestTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(@NonNull String method) throws ProtocolException {
        // Case-sensitive, so "get" is rejected.
        if (!METHODS.contains(method)) {
            throw new ProtocolException("Expected one of " + METHODS + " but was " + method);
        }
        this.method = method;
    }

    @Override
    public void setRequestProperty(@NonNull String key, @NonNull String value) {
        if (connected) {
            throw new IllegalStateException("Cannot add request property after connection is made");
        }

        httpParam.addHeader(key, value);
    }

    /**
     * 设置证书信任列表
     *
     * @param caPath 信任列表证书
     */
    public void setTrustCert(@NonNull String caPath) {
        if (connected) {
            throw new IllegalStateException("Cannot set trustCert after connection is made");
        }
        httpParam.setCaFile(caPath);
    }
}
