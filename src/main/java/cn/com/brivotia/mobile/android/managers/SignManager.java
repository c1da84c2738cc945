/*
 * Signs data with a stored certificate and verifies signatures. sign checks that the account, PIN
 * and data are non-empty and that a certificate exists, verifies the PIN through a new
 * CertManager, and then doSign either posts to getSignedValNew.do in collaborative mode or signs
 * locally. signHash runs the same PIN check and then calls doHashSign. On success the Result has
 * ID 000000 and the signature in its description, which is where PDFManager and QRManager read it.
 * Verification comes in pairs: online methods post to an endpoint and answer through a listener,
 * while local ones return a boolean at once.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.CertAction;
import cn.com.brivotia.mobile.android.IMSError;
import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.SignAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

@Keep
public class SignManager {
    /**
     * Builds and parses signing and verification requests, and performs local signing and
     * verification.
     */
    private SignAction imsSignAction;
    /**
     * Used only by sign, to check that a certificate is stored for the account.
     */
    private CertAction imsCertAction;

    public SignManager(Context context) {
        imsSignAction = new SignAction(context);
        imsCertAction = new CertAction(context);
    }

    /**
     * 执行签名操作,签名接口
     *
     * @param account
     * @param pin
     * @param data
     * @param certAlg
     * @param listener
     */
    private void doSign(final @NonNull String account,
                        final @NonNull String pin,
                        final @NonNull byte[] data,
                        final int certAlg,
                        final @NonNull Result.ResultListener listener) {

        // In collaborative mode the server takes part. parseSignResult receives the PIN, data and
        // algorithm along with the server's response and produces the final Result.
        if (imsSignAction.isCollaborative()) {
            Map<String, String> reqData = imsSignAction.buildSignRequest(account, data, false);
            if (reqData == null) {
                listener.handleResult(imsSignAction.getErrorResult());
                return;
            }

            IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/user/getSignedValNew.do", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
                @Override
                public void onSucceed(@NonNull JSONObject resp) {
                    Result result = imsSignAction.parseSignResult(account, pin, data, certAlg, resp);
                    listener.handleResult(result);
                }

                @Override
                public void onFailed(@NonNull String error) {
                    Result result = new Result("IE1007", error);

                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "签名失败:" + error);
                }
            });
        } else {
            // The local route runs synchronously and calls the listener before returning.
            String signValue = imsSignAction.signLocal(account, pin, data, certAlg);

            Result result;
            // A null or empty signature counts as failure, giving IE1007 with the text of a new
            // IMSError as the message.
            if (TextUtils.isEmpty(signValue)) {
                String errMsg = new IMSError().toString();

                IMSSdk.mLogger.log(Level.SEVERE, "签名失败:" + errMsg);
                result = new Result("IE1007", errMsg);
            } else {
                // On success the signature goes in the description, where callers read it with
                // getResultDesc.
                result = new Result("000000", signValue);
            }

            listener.handleResult(result);
        }
    }

    /***
     * 执行签名操作, 摘要签名接口
     * @param account
     * @param pin
     * @param data
     * @param certAlg
     * @param signAlg
     * @param listener
     */
    private void doHashSign(final @NonNull String account,
                            final @NonNull String pin,
                            final @NonNull byte[] data,
                            final int certAlg,
                            final @NonNull String signAlg,
                            final @NonNull Result.ResultListener listener) {

        if (imsSignAction.isCollaborative()) {
            // Differs from doSign only in passing true to buildSignRequest here and in using
            // signHashLocal with signAlg on the local route. The server response is parsed the
            // same way.
            Map<String, String> reqData = imsSignAction.buildSignRequest(account, data, true);
            if (reqData == null) {
                listener.handleResult(imsSignAction.getErrorResult());
                return;
            }

            IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/user/getSignedValNew.do", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
                @Override
                public void onSucceed(@NonNull JSONObject resp) {
                    Result result = imsSignAction.parseSignResult(account, pin, data, certAlg, resp);
                    listener.handleResult(result);
                }

                @Override
                public void onFailed(@NonNull String error) {
                    Result result = new Result("IE1007", error);

                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "签名失败:" + error);
                }
            });
        } else {
            // signAlg is used only on this local route; the collaborative request above does not
            // receive it.
            String signValue = imsSignAction.signHashLocal(account, pin, data, certAlg, signAlg);

            Result result;
            if (TextUtils.isEmpty(signValue)) {
                String errMsg = new IMSError().toString();

                IMSSdk.mLogger.log(Level.SEVERE, "签名失败:" + errMsg);
                result = new Result("IE1007", errMsg);
            } else {
                result = new Result("000000", signValue);
            }

            listener.handleResult(result);
        }
    }

    /***
     * attach验签
     * @param attachData
     * @param listener
     */
    public void attachVerifyOnLine(final @NonNull String attachData,
                                   final @NonNull Result.ResultListener listener) {

        // Only attachData is sent. All three online verifications parse the reply with
        // parseVerifyResult and report IE1042 on transport failure.
        Map<String, String> reqData = imsSignAction.buildAttachVerifyRequest(attachData);
        if (reqData == null) {
            listener.handleResult(imsSignAction.getErrorResult());
            return;
        }

        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/sign/attachedVerify.action", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {
                Result result = imsSignAction.parseVerifyResult(resp);

                listener.handleResult(result);
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1042", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "attach验签失败:" + error);
            }
        });
    }

    /***
     * attach验签本地
     * @param attachData
     * @return
     */
    public boolean attachVerifyLocal(final @NonNull String attachData) {

        // The local check returns a plain boolean, with no error detail and no listener.
        return imsSignAction.verifyAttached(attachData);
    }

    /***
     * detach在线验签
     * @param certData
     * @param signData
     * @param listener
     */
    public void detachVerifyOnLine(final @NonNull String certData,
                                   final @NonNull String signData,
                                   final @NonNull Result.ResultListener listener) {

        // Detached verification sends the certificate and the signature as separate fields to
        // detachedVerify.action.
        Map<String, String> reqData = imsSignAction.buildDetachVerifyRequest(certData, signData);
        if (reqData == null) {
            listener.handleResult(imsSignAction.getErrorResult());
            return;
        }

        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/sign/detachedVerify.action", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {

                Result result = imsSignAction.parseVerifyResult(resp);

                listener.handleResult(result);
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1042", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "detach验签失败:" + error);
            }
        });
    }

    /***
     * detach验签本地
     * @param content
     * @param signData
     * @return
     */
    public boolean detachVerifyLocal(final @NonNull String content,
                                     final @NonNull byte[] signData) {

        return imsSignAction.verifyDetached(content, signData);
    }

    /***
     * raw在线验签
     * @param certData
     * @param oriContent
     * @param signData
     * @param listener
     */
    public void rawVerifyOnLine(final @NonNull String certData,
                                final @NonNull String oriContent,
                                final @NonNull String signData,
                                final @NonNull Result.ResultListener listener) {

        // Raw verification sends the certificate, the original content and the signature. The
        // local variant takes the content as bytes instead.
        Map<String, String> reqData = imsSignAction.buildRawVerifyRequest(certData, oriContent, signData);
        if (reqData == null) {
            listener.handleResult(imsSignAction.getErrorResult());
            return;
        }

        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/sign/rawVerify.do", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {
                Result result = imsSignAction.parseVerifyResult(resp);

                listener.handleResult(result);
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1042", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "raw验签失败:" + error);
            }
        });
    }

    /***
     * raw验签本地
     * @param certData
     * @param oriContent
     * @param signData
     * @return
     */
    public boolean rawVerifyLocal(final @NonNull String certData,
                                  final @NonNull byte[] oriContent,
                                  final @NonNull String signData) {

        return imsSignAction.verifyRaw(certData, oriContent, signData);
    }

    /**
     * 签名入口
     *
     * @param account
     * @param pin
     * @param data
     * @param certAlg
     * @param listener
     */
    public void sign(final @NonNull String account,
                     final @NonNull String pin,
                     final @NonNull byte[] data,
                     final int certAlg,
                     final @NonNull Result.ResultListener listener) {

        // The cheap input checks come first. An empty account or PIN, or null or zero-length data
        // such as new byte[0], returns IE1013 at once without any certificate lookup.
        if (TextUtils.isEmpty(account)
                || TextUtils.isEmpty(pin)
                || data == null
                || data.length <= 0) {
            listener.handleResult(new Result("IE1013"));

            return;
        }

        // With valid input but no stored certificate for the account, the result is IE1005, still
        // before any PIN check.
        if (!imsCertAction.certExists(account)) {
            listener.handleResult(new Result("IE1005"));

            return;
        }

        //验证口令
        CertManager certManager = new CertManager(IMSSdk.mContext);
        // PIN verification answers through a callback. Only a 000000 result reaches doSign; any
        // other result is forwarded to the listener unchanged.
        certManager.verifyPIN(account, pin, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                if (TextUtils.equals("000000", result.getResultID())) {
                    doSign(account, pin, data, certAlg, listener);
                } else {
                    listener.handleResult(result);
                }
            }
        });
    }


    /***
     * 摘要签名
     * @param account
     * @param pin
     * @param data
     * @param certAlg
     * @param signAlg
     * @param listener
     */
    public void signHash(final @NonNull String account,
                         final @NonNull String pin,
                         final @NonNull byte[] data,
                         final int certAlg,
                         final @NonNull String signAlg,
                         final @NonNull Result.ResultListener listener) {

        //验证口令
        CertManager certManager = new CertManager(IMSSdk.mContext);
        // signHash goes straight to PIN verification, without the input and certificate checks
        // that sign makes. A passing PIN leads to doHashSign.
        certManager.verifyPIN(account, pin, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                if (TextUtils.equals("000000", result.getResultID())) {
                    doHashSign(account, pin, data, certAlg, signAlg, listener);
                } else {
                    listener.handleResult(result);
                }
            }
        });
    }
}
