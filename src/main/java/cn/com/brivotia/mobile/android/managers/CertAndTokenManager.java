/*
 * Requests or renews a user's certificate over a chain of asynchronous POSTs, reporting results
 * through the listener. request and update only set the shared isUpdate flag and call doGet, which
 * rejects an unavailable cert or token, paired certificates, collaborative mode and server-side
 * P10 mode. In collaborate-key mode it generates a key, sends that response to the signing
 * endpoint, then submits the signing response for the certificate; otherwise it posts the request
 * parameters directly. isUpdate picks the update or request endpoint at whichever step submits the
 * certificate.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.ImsCertAndTokenAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

@Keep
public class CertAndTokenManager {

    private ImsCertAndTokenAction imsCertAndTokenAction;
    /**
     * True for update, false for request; it is read when the certificate POST is built, which in
     * collaborate-key mode is two network round trips after it was set, so a request or update
     * call in between changes which endpoint is used.
     */
    private boolean isUpdate;

    public CertAndTokenManager(Context context) {
        imsCertAndTokenAction = new ImsCertAndTokenAction(context);
    }

    /**
     * Last step of the collaborate-key chain: the signing endpoint's response goes into the
     * certificate parameters, the POST targets the update or request endpoint per isUpdate, and
     * parseCollaborateCertResult turns the reply into the listener's result.
     */
    private void collaborateCert(@NonNull final String userName,
                                 @NonNull final String password,
                                 @NonNull JSONObject initData,
                                 final Result.ResultListener listener) {
        Map<String, String> params = imsCertAndTokenAction.buildCollaborateCertParams(userName, null, null,
                null, password, initData);
        if (null == params) {
            listener.handleResult(imsCertAndTokenAction.getLastError());
            return;
        }

        String path = "/".concat(IMSSdk.APP_NAME);

        if (isUpdate) {
            path = path.concat("/cert/updateCertAndUpdateOptKey.do");
        } else {
            path = path.concat("/cert/requestCertAndGetOptKey.do");
        }

        IMSSdk.networkInterface.httpPost(path, params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject response) {
                Result result = imsCertAndTokenAction.parseCollaborateCertResult(userName, password, response);
                listener.handleResult(result);
            }

            @Override
            public void onFailed(@NonNull String errmsg) {
                Result result = new Result("IE1028", errmsg);
                listener.handleResult(result);

                IMSSdk.mLogger.log(Level.SEVERE, "协同证书失败:".concat(errmsg));
            }
        });
    }

    /**
     * Middle step: the key-generation response becomes initData for the signing endpoint, and on
     * success its response is passed straight to collaborateCert; a build or network failure ends
     * the chain with a result.
     */
    private void collaborateP10(@NonNull final String userName,
                                @NonNull final String password,
                                @NonNull JSONObject initData,
                                final Result.ResultListener listener) {
        Map<String, String> params = imsCertAndTokenAction.buildCollaborateP10Params(userName, password, initData);
        if (null == params) {
            listener.handleResult(imsCertAndTokenAction.getLastError());
            return;
        }

        String path = "/".concat(IMSSdk.APP_NAME).concat("/user/getSignedValNew.do");
        IMSSdk.networkInterface.httpPost(path, params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject response) {
                collaborateCert(userName, password, response, listener);
            }

            @Override
            public void onFailed(@NonNull String errmsg) {
                Result result = new Result("IE1028", errmsg);
                listener.handleResult(result);

                IMSSdk.mLogger.log(Level.SEVERE, "协同P10失败:".concat(errmsg));
            }
        });
    }

    /**
     * Shared body of request and update; each check below reports a result and returns before any
     * network call.
     */
    private void doGet(final String userName, final String password, final Result.ResultListener listener) {
        /** 检查证书和令牌是否可用 */
        if (!IMSSdk.isCertAvailable() || !IMSSdk.isTokenAvailable()) {
            Result result = new Result("IE1055");
            listener.handleResult(result);
            return;
        }

        /** 双证书暂不支持 */
        if (IMSSdk.isPairedCert()) {
            // The user name is passed as the log record's parameter, not concatenated into the
            // message.
            IMSSdk.mLogger.log(Level.SEVERE, "获取服务器公钥失败:不支持双证书模式", new String[]{userName});

            Result result = new Result("IE1013", "不支持双证书模式");
            listener.handleResult(result);
            return;
        }

        /** 协同模式暂不支持 */
        if (IMSSdk.isCollaborative()) {
            IMSSdk.mLogger.log(Level.SEVERE, "获取服务器公钥失败:不支持协同模式", new String[]{userName});

            Result result = new Result("IE1013", "不支持协同模式");
            listener.handleResult(result);
            return;
        }

        Map<String, String> params;
        String path;

        /** 服务器端生成P10模式暂不支持 */
        if (imsCertAndTokenAction.isServerP10Mode()) {
            IMSSdk.mLogger.log(Level.SEVERE, "获取服务器公钥失败:不支持服务器端生成P10模式", new String[]{userName});

            Result result = new Result("IE1013", "不支持服务器端生成P10模式");
            listener.handleResult(result);
            return;
        }

        /** 协同密钥模式 */
        if (imsCertAndTokenAction.isCollaborateKeyMode()) {
            // Collaborate-key mode starts the three-step chain here; a null map from the builder
            // reports its last error without calling the network.
            params = imsCertAndTokenAction.buildGenerateKeyParams(userName);
            if (null == params) {
                listener.handleResult(imsCertAndTokenAction.getLastError());
                return;
            }

            path = "/".concat(IMSSdk.APP_NAME).concat("/user/genenrateKey.do");
            IMSSdk.networkInterface.httpPost(path, params, new NetworkInterface.NetworkCallback<JSONObject>() {
                @Override
                public void onSucceed(@NonNull JSONObject response) {
                    collaborateP10(userName, password, response, listener);
                }

                @Override
                public void onFailed(@NonNull String errmsg) {
                    Result result = new Result("IE1028", errmsg);
                    listener.handleResult(result);

                    IMSSdk.mLogger.log(Level.SEVERE, "获取服务器公钥失败:".concat(errmsg));
                }
            });

            // Returns now because the rest of the chain runs in the callbacks; falling through
            // would also start a plain certificate request.
            return;
        }

        // Plain mode: one POST requests or renews the certificate directly, and
        // parseRequestCertResult receives the user name and password along with the response.
        params = imsCertAndTokenAction.buildRequestCertParams(userName, null, null, null, password);
        if (null == params) {
            Result result = imsCertAndTokenAction.getLastError();
            listener.handleResult(result);
            return;
        }

        path = "/".concat(IMSSdk.APP_NAME);

        if (isUpdate) {
            path = path.concat("/cert/updateCertAndUpdateOptKey.do");
        } else {
            path = path.concat("/cert/requestCertAndGetOptKey.do");
        }

        IMSSdk.networkInterface.httpPost(path, params, new NetworkInterface.NetworkCallback<JSONObject>() {

            @Override
            public void onSucceed(@NonNull JSONObject response) {
                Result result = imsCertAndTokenAction.parseRequestCertResult(userName, password, response);
                listener.handleResult(result);
            }

            @Override
            public void onFailed(@NonNull String errmsg) {
                // Every network failure in this class maps to IE1028 with the message, logged
                // under a step-specific label.
                Result result = new Result("IE1028", errmsg);
                listener.handleResult(result);

                IMSSdk.mLogger.log(Level.SEVERE, "申请证书失败:".concat(errmsg));
            }
        });
    }

    /**
     * 证书申请
     * @param userName 用户名
     * @param password 密码
     * @param listener 结果回调接口
     */
    public void request(@NonNull String userName, @NonNull String password, @NonNull Result.ResultListener listener) {
        // Set before doGet, because the endpoint choice reads it later, possibly inside callbacks.
        isUpdate = false;
        doGet(userName, password, listener);
    }

    /**
     * 证书更新
     * @param userName 用户名
     * @param password 密码
     * @param listener 结果回调接口
     */
    public void update(@NonNull final String userName, @NonNull String password, @NonNull final Result.ResultListener listener) {
        // Same flow as request, but the certificate POST goes to the update endpoint.
        isUpdate = true;
        doGet(userName, password, listener);
    }
}
