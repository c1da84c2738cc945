/*
 * Declares native entry points for P10 requests, collaborative keys and signing, and holds a
 * method that POSTs signing init data over HTTPS and returns the server's data field. setUser must
 * run before that method, since the user name feeds both a form field and the OTP seed.
 */
package cn.com.brivotia.mobile.android;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import cn.com.brivotia.mobile.android.util.DeviceInfo;
import cn.com.brivotia.mobile.android.net.InfosecHttpsURLConnection;
import cn.com.brivotia.mobile.android.net.InfosecURLStreamHandler;
import cn.com.brivotia.mobile.android.otp.InfosecOTP;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class Jointer {

    @Keep
    public native byte[] genSM2P10RequestInfoNative(String tkid, String token, boolean containsIMEI);

    @Keep
    public native String makeSM2P10Native(byte[] p10DERString, String encryptedOTPString);

    public native String[] genHomoP10PubKeyNative(String alias, String pwd);
    public native boolean importHomoSignCertNative(String alias, String useralias, String pwd, String cert, String caCert);
    public native boolean importHomoEncCertNative(String alias, String pwd, String cert, String CACert, String encPair, byte[] licence);
    public native void deleteHomoKeyNative(long tkhd);
    public native long createHomoKeyNative(int keymode);
    public native byte[] decryptCipherNative(String useralias, String pwd, String pubkey, String priKey, byte[] ciper);
    public native boolean deleteHomoP10KeyNative(String alias, String KeyMode);
    public native String setServerKeyNative(String alias, String useralias, String pwd);
    public native String signFinalNative(String alias, String pwd, long tkhd, String useralias, byte[] indata, String sn, boolean isHash);
    public native String doSignForServerNative(String alias, String useralias, String pwd, String signeddata);
    public native byte[][] signPlainInitNative(long tkhd, byte[] pin, String alias);
    public native byte[][] signHashInitNative(long tkhd, byte[] hash);

    /**
     * 当前用户名，由协同签名回调使用
     */
    private String userName;

    /**
     * Not validated; a null name later makes the OTP seed concat in xtsignCallback throw
     * NullPointerException, which that method does not catch.
     */
    public void setUser(String user) {
        userName = user;
    }

    /**
     * Form-encodes each key and value and appends '&' after every pair, so {a=1, b=x y} gives
     * "a=1&b=x+y&" with a trailing ampersand; HashMap iteration means pair order is not fixed.
     */
    private byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("不支持的编码格式: " + paramsEncoding, uee);
        }
    }

    /**
     * 供本地代码回调：向服务器提交初始化数据，返回服务器响应中的 data 字段
     */
    @Keep
    private String xtsignCallback(byte[] initdata) {
        URL url;
        InfosecHttpsURLConnection conn = null;
        String path;
        String trustCert;
        String result = null;

        try {
            path = IMSSdk.networkInterface.getExactHost().concat("/")
                    .concat(IMSSdk.APP_NAME).concat("/user/getSignedValNew.do");

            url = new URL(path);
            trustCert = IMSSdk.networkInterface.getSSLTrustCert();

            // The cast assumes InfosecURLStreamHandler returns an InfosecHttpsURLConnection;
            // setTrustCert is called only when a non-empty certificate is configured.
            conn = (InfosecHttpsURLConnection) new InfosecURLStreamHandler().openConnection(url);
            if (!TextUtils.isEmpty(trustCert)) {
                conn.setTrustCert(trustCert);
            }

            conn.setRequestMethod("POST");
            conn.connect();

            Map<String, String> params = new HashMap<>();
            params.put("username", userName);
            String base64initdata = Base64.encodeToString(initdata, Base64.NO_WRAP);
            params.put("initdata", base64initdata);

            InfosecOTP totp = new InfosecOTP();
            // The seed is the user name plus a fixed suffix, so user u1 gives
            // "u1_COLLABORATIVE_OTP_SEED", and the time is passed in whole seconds since the
            // epoch.
            String otpseed = userName.concat("_").concat("COLLABORATIVE_OTP_SEED");

            long t = System.currentTimeMillis() / 1000;
            String otpString = totp.getOTP(otpseed, userName, "GUOMI", t,
                    null, 6, 60);
            params.put("num", otpString);
            params.put("imei", DeviceInfo.getImei(IMSSdk.mContext));

            // The network interface must be a SecureNetworkInterface or the cast throws an
            // uncaught ClassCastException; a null map becomes an IOException and so a null return.
            params = ((SecureNetworkInterface) IMSSdk.networkInterface).encodeParams(params);
            if (null == params) {
                throw new IOException("请求数据编码失败");
            }

            // The map returned by encodeParams, not the raw fields, is what gets form-encoded and
            // written as the body.
            conn.getOutputStream().write(encodeParameters(params, "UTF-8"));

            int code = conn.getResponseCode();
            // Any status other than 200 becomes an IOException carrying code and message, so the
            // method returns null.
            if (HttpURLConnection.HTTP_OK != code) {
                throw new IOException("invalid response ".concat(String.valueOf(code))
                        .concat(":").concat(conn.getResponseMessage()));
            }

            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; the whole body is buffered in
            // memory.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }

            byte[] response = out.toByteArray();

            // The body is decoded with the default charset and must be a JSON object with a data
            // field; a missing field throws JSONException.
            JSONObject rspjson = new JSONObject(new String(response));
            result = rspjson.getString("data");

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stays null after any caught IO or JSON failure, so null signals failure to the caller.
        return result;
    }
}
