/*
 * A mutable holder of HTTP request settings: server URL, timeouts, headers, POST body, download
 * path, CA path and client certificate material. Values go in through setters and come back
 * through getters with no checking or copying. The header map is created lazily by addHeader,
 * while setHeaders swaps in the caller's own map. InfosecHttpRequest passes an instance to its
 * native configuration call. @Keep on the class and on every field except autoResume stops code
 * shrinking from removing or renaming them.
 */
package cn.com.brivotia.mobile.android.net;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.Jointer;

import java.util.HashMap;

/**
 * Class InfosecHttpParam 用于HTTP请求的参数处理
 *
 */
@Keep
public class InfosecHttpParam {
    /**
     * Path of the trust list set through setTrustCert on the connection wrapper; null until set.
     */
    @Keep
    private String caFile;
    /**
     * Milliseconds, as passed from setConnectTimeout(timeoutMillis) on the connection wrapper,
     * which starts it at 30000.
     */
    @Keep
    private int connectTimeout;
    /**
     * Stored as an int flag rather than a boolean; it is written only through setAutoRedictURL.
     */
    @Keep
    private int autoRedirectURL;
    private int autoResume;
    @Keep
    private HashMap<String, String> headers;
    @Keep
    private String serverURL;
    @Keep
    private String signCert;
    /**
     * The sign pair is set together with the enc pair and password by the five-argument
     * setClientCert, which requires only the sign pair to be non-empty.
     */
    @Keep
    private String signKey;
    @Keep
    private String encCert;
    @Keep
    private String encKey;
    @Keep
    private String sslPasswd;
    /**
     * Set as a pair with certPIN by the two-argument setClientCert, which rejects empty values for
     * either.
     */
    @Keep
    private String certAlias;
    @Keep
    private String certPIN;
    /**
     * Stored by reference, so bytes the caller changes after setPostField also change the body
     * that is sent.
     */
    @Keep
    private byte[] postField;
    @Keep
    private String filePath;
    @Keep
    private String userAgent;
    @Keep
    private int authDecompress;
    /**
     * Milliseconds, mapped from the connection wrapper's read timeout and defaulting there to
     * 30000.
     */
    @Keep
    private int requestTimeout;
    @Keep
    private String cookieFile;
    @Keep
    private int debug;
    @Keep
    private int verifyPeer;
    @Keep
    private int verifyHost;
    @Keep
    private Jointer jointer;

    /**
     * 添加请求头信息
     * @param key 请求头key
     * @param value 请求头value
     */
    @Keep
    public void addHeader(@NonNull String key, @NonNull String value) {
        // Lazy creation means getHeaders returns null until the first header is added.
        if (headers == null) {
            headers = new HashMap<>();
        }

        // A repeated key replaces the earlier value, and keys are case-sensitive, so "Accept" and
        // "accept" are kept as two entries.
        headers.put(key, value);
    }

    /**
     * 获取是否自动跳转
     * @return 是否跳转
     */
    public int getAutoRedictURL() {
        return autoRedirectURL;
    }

    /**
     * 获取是否自动重连
     * @return 是否重连的标志
     */
    public int getAutoResume() {
        return autoResume;
    }

    /**
     * 获取CA证书
     * @return CA证书
     */
    public String getCaFile() {
        return caFile;
    }

    /**
     *
     * @return 获取证书别名
     */
    public String getCertAlias() {
        return certAlias;
    }

    /**
     *
     * @return 获取证书保护口令
     */
    public String getCertPIN() {
        return certPIN;
    }

    /**
     *
     * @return 获取连接超时时间
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     *
     * @return 客户端加密证书
     */
    public String getEncCert() {
        return encCert;
    }

    /**
     *
     * @return 客户端加密证书的私钥
     */
    public String getEncKey() {
        return encKey;
    }

    /**
     *
     * @return 下载文件的本地保存路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     *
     * @return  HTTP头信息
     */
    public HashMap<String, String> getHeaders() {
        // Returns the live map, not a copy, and setIfModifiedSince removes entries through it.
        return headers;
    }


    /**
     *
     * @return 获取POST上来的数据字段
     */
    public byte[] getPostField() {
        return postField;
    }


    /**
     *
     * @return 获取请求的超时时间
     */
    public int getRequestTimeout() {
        return requestTimeout;
    }

    /**
     *
     * @return 服务器地址
     */
    public String getServerURL() {
        return serverURL;
    }


    /**
     *
     * @return 客户端签名证书
     */
    public String getSignCert() {
        return signCert;
    }

    /**
     *
     * @return 客户端签名证书的私钥
     */
    public String getSignKey() {
        return signKey;
    }

    /**
     *
     * @return  获取私钥保护口令
     */
    public String getSslPasswd() {
        return sslPasswd;
    }

    /**
     * 设置自动跳转
     * @param autoRedictURL
     */
    public void setAutoRedictURL(int autoRedictURL) {
        this.autoRedirectURL = autoRedictURL;
    }

    /**
     * 设置自动重连
     * @param autoResume
     */
    public void setAutoResume(int autoResume) {
        this.autoResume = autoResume;
    }

    /**
     * 设置CA证书
     * @param caFile
     */
    public void setCaFile(@NonNull String caFile) {
        this.caFile = caFile;
    }

    /**
     * 设置证书别名
     * @param certAlias
     */
    public void setCertAlias(String certAlias) {
        this.certAlias = certAlias;
    }

    /**
     * 设置证书保护口令
     * @param certPIN
     */
    public void setCertPIN(String certPIN) {
        this.certPIN = certPIN;
    }

    /**
     * 设置连接超时时间
     * @param connectTimeout
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * 设置客户端加密证书
     * @param encCert
     */
    public void setEncCert(String encCert) {
        this.encCert = encCert;
    }

    /**
     * 设置客户端加密证书的私钥
     * @param encKey
     */
    public void setEncKey(String encKey) {
        this.encKey = encKey;
    }

    /**
     * 设置HTTP下载的本地文件路径
     * @param filePath
     */
    public void setFilePath(@NonNull String filePath) {
        this.filePath = filePath;
    }

    /**
     * 设置HTTP Header
     * @param headers
     */
    public void setHeaders(@NonNull HashMap<String, String> headers) {
        // Drops every header added so far; later addHeader calls write into the caller's map.
        this.headers = headers;
    }

    /**
     * 设置post上来的数据字段
     * @param postField
     */
    public void setPostField(@NonNull byte[] postField) {
        // No copy is made, the same as the field itself.
        this.postField = postField;
    }

    /**
     * 设置请求超时时间
     * @param requestTimeout
     */
    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    /**
     * 设置服务器地址
     * @param serverURL
     */
    public void setServerURL(@NonNull String serverURL) {
        this.serverURL = serverURL;
    }

    /**
     * 设置客户端签名证书
     * @param signCert
     */
    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    /**
     * 设置客户端签名证书的私钥
     * @param signKey
     */
    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    /**
     * 设置私钥保护口令
     * @param sslPasswd
     */
    public void setSslPasswd(String sslPasswd) {
        this.sslPasswd = sslPasswd;
    }
}
