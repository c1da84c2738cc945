/*
 * Logs in by QR code. QRAction splits the QR URL into a token array, and the array's second
 * element is either signed with a certificate key or used as the challenge for a one-time
 * password. doQRLogin then posts the array with that value to loginByQRCode.action. The
 * certificate and token routes differ only in how the value is made and in the algorithm number
 * sent.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.QRAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

@Keep
public class QRManager {

    /**
     * Parses QR codes, builds the login request and parses its reply, and supplies the error
     * result when parsing or building returns null.
     */
    private QRAction imsQRAction;
    /**
     * Makes the certificate signature for qrLoginByCert.
     */
    private SignManager signManager;
    /**
     * Makes the one-time password for qrLoginByToken.
     */
    private TokenManager tokenManager;

    public QRManager(Context context) {
        imsQRAction = new QRAction(context);
        signManager = new SignManager(context);
        tokenManager = new TokenManager(context);

    }

    /***
     * 二维码登录服务后台
     * @param account
     * @param otoken
     * @param signValue
     * @param listener
     */
    private void doQRLogin(final @NonNull String account,
                           final String[] otoken,
                           final String signValue,
                           final int certAlg,
                           final @NonNull Result.ResultListener listener) {

        // signValue is either a certificate signature or an OTP, and certAlg is the value the
        // caller has already adjusted.
        Map<String, String> data = imsQRAction.buildQRLoginRequest(account, otoken, signValue, certAlg);
        if (data == null) {
            listener.handleResult(imsQRAction.getErrorResult());
            return;
        }

        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/qrcode/loginByQRCode.action", data, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {

                listener.handleResult(imsQRAction.parseQRLoginResult(resp));
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1036", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "二维码登录失败:" + error);
            }
        });
    }

    /**
     * 证书二维码登录
     * @param account
     * @param pin
     * @param qrUrl
     * @param certAlg
     * @param listener
     */
    public void qrLoginByCert(final @NonNull String account,
                              final @NonNull String pin,
                              final @NonNull String qrUrl,
                              final int certAlg,
                              final @NonNull Result.ResultListener listener) {

        // A null array means the QR URL could not be parsed, so nothing is signed or sent.
        String[] otoken = imsQRAction.parseQRCode(qrUrl);
        if (otoken == null) {
            listener.handleResult(imsQRAction.getErrorResult());
            return;
        }

        signManager.sign(account, pin, otoken[1].getBytes(), certAlg, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                if (TextUtils.equals("000000", result.getResultID())) {
                    String signValue = result.getResultDesc();

                    // The login request gets certAlg plus one; signing with certAlg 0 sends 1,
                    // while the token route always sends 0.
                    doQRLogin(account, otoken, signValue, certAlg + 1, listener);
                } else {
                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "二维码登录失败:" + result.toString());
                }
            }
        });
    }

    /**
     * 口令卡二维码登录
     * @param account
     * @param pin
     * @param qrUrl
     * @param listener
     */
    public void qrLoginByToken(final @NonNull String account,
                               final @NonNull String pin,
                               final @NonNull String qrUrl,
                               final @NonNull Result.ResultListener listener) {

        String[] otoken = imsQRAction.parseQRCode(qrUrl);
        if (otoken == null) {
            listener.handleResult(imsQRAction.getErrorResult());
            return;
        }

        // The OTP is computed over the current time in seconds (1,700,000,123,456 ms becomes
        // 1,700,000,123), with the token array's second element as challenge. The generated code
        // comes back in the result description.
        tokenManager.getOTP(account, pin, "GUOMI", System.currentTimeMillis() / 1000, otoken[1], 6, 60, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                if (TextUtils.equals("000000", result.getResultID())) {
                    String signValue = result.getResultDesc();

                    doQRLogin(account, otoken, signValue, 0, listener);
                } else {
                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "二维码登录失败:" + result.toString());
                }
            }
        });
    }

}
