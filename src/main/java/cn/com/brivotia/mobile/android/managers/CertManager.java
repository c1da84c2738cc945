/*
 * Wraps a CertAction with certificate operations: requesting and updating certificates over HTTP,
 * checking PINs with account locking, and local encrypt, decrypt, envelope and signing calls. A
 * certificate request can run as a chain of asynchronous posts. In collaborative mode, doGetCert
 * asks the server for key material, then collaborateP10 posts the next step, then collaborateCert
 * posts the final request; otherwise doGetCert makes a single post. The isUpdate flag is set by
 * requestCert or updateCert before the chain starts, is read from the network callbacks, and picks
 * the update or the request endpoint. The asynchronous methods report through a
 * Result.ResultListener, and the PIN-guarded ones run verifyPIN first and continue only when its
 * result is 000000.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.i0;

import cn.com.brivotia.mobile.android.IMSError;
import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.CertAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * 证书管理
 */
@Keep
public class CertManager {
    /**
     * Receives every build, parse and local certificate call this class makes; its getErrorResult
     * is what the listener gets whenever a builder returns a null parameter map.
     */
    private CertAction imsCertAction;
    /**
     * Read by doGetCert and collaborateCert to choose between the update and request endpoints;
     * requestCert sets it false and updateCert sets it true before the chain starts.
     */
    private boolean isUpdate;

    public CertManager(Context context) {
        imsCertAction = new CertAction(context);
    }

    /**
     * Final step of the collaborative chain: builds parameters from the caller's fields plus the
     * previous step's server response, posts them, and hands CertAction's parsed outcome to the
     * listener. A null map stops the chain before any request is made.
     */
    private void collaborateCert(@i0 final String userName, @i0 final String certAlias, @i0 final String certSn, @i0 final String certType, @i0 final String pin, @i0 JSONObject response, final Result.ResultListener listener) {
        Map<String, String> params = imsCertAction.buildCollaborateCertParams(userName, certAlias, certSn, certType, pin, response);
        if (params == null) {
            listener.handleResult(imsCertAction.getErrorResult());
            return;
        }

        String url;
        // Associate mode is checked before isUpdate, so in that mode an update also goes to the
        // associate endpoint.
        if (imsCertAction.isAssociateMode()) {
            url = "/cert/associateRequestCert";
        } else if (isUpdate) {
            url = "/cert/updateCert.action";
        } else {
            url = "/cert/requestCert.action";
        }

        // The full path is "/" plus APP_NAME plus the chosen endpoint, the same pattern every post
        // in this class uses.
        IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat(url), params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@i0 JSONObject response) {
                listener.handleResult(imsCertAction.parseCollaborateCertResult(userName, pin, response));
            }

            @Override
            public void onFailed(@i0 String error) {
                // Transport failures in all three certificate steps share code IE1028 with the
                // error text as description; only the log message tells which step failed.
                Result result = new Result("IE1028", error);
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "协同证书失败:".concat(error));
            }
        });
    }

    /**
     * Middle step of the chain: only userName, pin and the key response go into these parameters,
     * while the certificate fields are carried through unchanged so collaborateCert can use them
     * once this post succeeds.
     */
    private void collaborateP10(@i0 final String userName, @i0 final String certAlias, @i0 final String certSn, @i0 final String certType, @i0 final String pin, @i0 JSONObject response, final Result.ResultListener listener) {
        Map<String, String> params = imsCertAction.buildCollaborateP10Params(userName, pin, response);
        if (params == null) {
            listener.handleResult(imsCertAction.getErrorResult());
            return;
        }

        // As in collaborateCert, associate mode selects a different endpoint for this step.
        String url = imsCertAction.isAssociateMode() ? "/user/initP10.do" : "/user/getSignedValNew.do";

        IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat(url), params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@i0 JSONObject response) {
                collaborateCert(userName, certAlias, certSn, certType, pin, response, listener);
            }

            @Override
            public void onFailed(@i0 String error) {
                Result result = new Result("IE1028", error);
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "协同P10失败:".concat(error));
            }
        });
    }

    /**
     * Shared by requestCert and updateCert. Collaborative mode starts the three-post chain (key,
     * then P10, then certificate); otherwise one post sends the certificate request and its reply
     * is parsed directly. In both branches a null parameter map is reported through getErrorResult
     * without touching the network.
     */
    private void doGetCert(@i0 final String userName, @i0 final String certAlias, @i0 final String certSn, @i0 final String certType, @i0 final String pin, @i0 final Result.ResultListener listener) {
        if (imsCertAction.isCollaborative()) {
            Map<String, String> params = imsCertAction.buildGenerateKeyParams(userName);
            if (params == null) {
                listener.handleResult(imsCertAction.getErrorResult());
                return;
            }

            IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/genenrateKey.do"), params, new NetworkInterface.NetworkCallback<JSONObject>() {
                @Override
                public void onSucceed(@i0 JSONObject response) {
                    // The key response is passed on unparsed; collaborateP10's builder decides
                    // whether it is usable, returning null to stop the chain.
                    collaborateP10(userName, certAlias, certSn, certType, pin, response, listener);
                }

                @Override
                public void onFailed(@i0 String error) {
                    Result result = new Result("IE1028", error);
                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "获取服务器公钥失败:".concat(error));
                }
            });
        } else {
            Map<String, String> params = imsCertAction.buildRequestCertParams(userName, certAlias, certSn, certType, pin);
            if (params == null) {
                listener.handleResult(imsCertAction.getErrorResult());
                return;
            }

            String url;
            // Non-collaborative requests have no associate endpoint, so only isUpdate decides the
            // path here.
            if (isUpdate) {
                url = "/cert/updateCert.action";
            } else {
                url = "/cert/requestCert.action";
            }

            IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat(url), params, new NetworkInterface.NetworkCallback<JSONObject>() {
                @Override
                public void onSucceed(@i0 JSONObject response) {
                    listener.handleResult(imsCertAction.parseRequestCertResult(userName, pin, response));
                }

                @Override
                public void onFailed(@i0 String error) {
                    Result result = new Result("IE1028", error);
                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "申请证书失败:".concat(error));
                }
            });
        }
    }

    /**
     * Reached from verifyPIN when CertAction reports zero and the user is not yet locked. A
     * successful lock (000000) is turned into IE1045, the same code an already locked user gets; a
     * failed lock passes UserManager's own result through unchanged.
     */
    private void doLockUser(final String userName, final Result.ResultListener listener) {
        UserManager userManager = new UserManager(IMSSdk.mContext);
        userManager.lockUser(userName, new Result.ResultListener() {
            public void handleResult(Result result) {
                if (TextUtils.equals("000000", result.getResultID())) {
                    Result lockResult = new Result("IE1045");
                    IMSSdk.mLogger.log(Level.SEVERE, "PIN尝试次数达到上限,该用户已经被锁定", userName);
                    listener.handleResult(lockResult);
                    return;
                }
                IMSSdk.mLogger.log(Level.SEVERE, "PIN尝试次数达到上限,但用户锁定失败", userName);
                listener.handleResult(result);
            }
        });
    }

    /**
     * 修改口令
     * @param userName 用户名
     * @param oldPin 旧口令
     * @param newPin 新口令
     * @param listener 结果回调
     */
    public void changePIN(@i0 final String userName, @i0 final String oldPin, @i0 final String newPin, final Result.ResultListener listener) {
        // Empty arguments give IE1013 and a missing certificate gives IE1005 before any PIN check;
        // verifyPIN would return the same codes for these cases.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(oldPin) || TextUtils.isEmpty(newPin)) {
            listener.handleResult(new Result("IE1013"));
            return;
        }

        if (!isCertExist(userName)) {
            listener.handleResult(new Result("IE1005"));
            return;
        }

        verifyPIN(userName, oldPin, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                // The PIN is changed only after the old one verifies. A failed verification is
                // forwarded unchanged. If the change itself fails, the IMSError fields are logged
                // and IE1012 is returned. On success the verify result, 000000, is reported.
                if (TextUtils.equals("000000", result.getResultID())
                        && !imsCertAction.changePIN(userName, oldPin, newPin)) {
                    IMSSdk.mLogger.log(Level.SEVERE, "修改PIN失败:", new String[]{userName,
                            String.valueOf(IMSError.errCode),
                            IMSError.errMessage,
                            IMSError.errDetail});
                    listener.handleResult(new Result("IE1012"));
                    return;
                }

                listener.handleResult(result);
            }
        });
    }

    /**
     * 清除证书数据
     * @param certName 证书标识
     * @return 清除结果
     */
    public boolean clearCertData(@i0 String certName) {
        return imsCertAction.clearCertData(certName);
    }

    /**
     * 利用证书解密数据
     * @param userName 用户名
     * @param pin 口令
     * @param encryptedValue 加密的数据
     * @param listener 结果回调
     */
    public void decryptByCert(@i0 final String userName, @i0 final String pin, byte[] encryptedValue, @i0 final Result.ResultListener listener) {
        final byte[] data = encryptedValue;

        verifyPIN(userName, pin, new Result.ResultListener() {
            @Override
            public void handleResult(Result verifyResult) {
                if (TextUtils.equals("000000", verifyResult.getResultID())) {
                    // The PIN is checked first, so IE1056 for an uninitialized CertAction only
                    // appears after a correct PIN; on success the decrypted bytes go
                    // Base64-encoded without line breaks into the description of the 000000
                    // result.
                    boolean isInit = imsCertAction.isInitialized();
                    if (isInit) {
                        byte[] result = imsCertAction.decryptByCert(userName, pin, data);
                        verifyResult.setResultDesc(Base64.encodeToString(result, Base64.NO_WRAP));
                    } else {
                        verifyResult = new Result("IE1056");
                    }
                }
                listener.handleResult(verifyResult);
            }
        });
    }

    /**
     * 销毁证书
     * @param certName 证书标识
     * @return 销毁结果
     */
    public boolean deleteCert(@i0 String certName) {
        return imsCertAction.deleteCert(certName);
    }

    /**
     * 利用证书加密数据
     * @param certName 证书标识
     * @param data 待加密数据
     * @return 加密后数据
     */
    public byte[] encryptByCert(@i0 String certName, byte[] data) {
        // Returns null without calling CertAction when it is not initialized; no PIN is taken for
        // this operation.
        boolean isInit = imsCertAction.isInitialized();
        if (!isInit) {
            return null;
        }
        return imsCertAction.encryptByCert(certName, data);
    }

    /**
     * 根据证书标识获取对应的证书
     * @param certName 证书标识
     * @return 证书
     */
    public String getCert(@i0 String certName) {
        return imsCertAction.getCert(certName);
    }

    /**
     * 获取证书的某个域值
     * @param certName 证书标识
     * @param field 证书域
     * @return 证书域值
     */
    public String getCertField(@i0 String certName, int field) {
        return imsCertAction.getCertField(certName, field);
    }

    /**
     * 获取证书公钥
     * @param certName 证书标识
     * @return 证书公钥
     */
    public String getCertPubKey(@i0 String certName) {
        return imsCertAction.getCertPubKey(certName);
    }

    /**
     * 获取用户在线状态
     * @param userName 用户名
     * @param listener 结果回调
     */
    public void getStatusOnLine(@i0 String userName, @i0 final Result.ResultListener listener) {
        Map<String, String> params = imsCertAction.buildUserStateParams(userName);
        if (params == null) {
            listener.handleResult(imsCertAction.getErrorResult());
            return;
        }

        IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/getUserState.do"), params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@i0 JSONObject response) {
                listener.handleResult(imsCertAction.parseUserStateResult(response));
            }

            @Override
            public void onFailed(@i0 String error) {
                Result result = new Result("IE1029", error);
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "获取状态失败:".concat(error));
            }
        });
    }

    /**
     * 判断证书是否存在
     * @param certName 证书标识
     * @return 判断结果
     */
    public boolean isCertExist(@i0 String certName) {
        return imsCertAction.isCertExist(certName);
    }

    /**
     * 根据指定证书标识与参数生成信封
     * @param certName 证书标识
     * @param alg 算法
     * @param data 数据
     * @return 信封
     */
    public String makeEnvelop(@i0 String certName, @i0 String alg, @i0 byte[] data) {
        // Same initialization guard as encryptByCert: null is returned when CertAction is not
        // initialized, and the arguments are passed on unchecked.
        boolean isInit = imsCertAction.isInitialized();
        if (!isInit) {
            return null;
        }
        return imsCertAction.makeEnvelop(certName, alg, data);
    }

    /**
     * 根据证书生成信封
     * @param cert 证书
     * @param alg 算法
     * @param data 数据
     * @return 信封
     */
    public String makeEnvelopWithCert(@i0 String cert, @i0 String alg, @i0 byte[] data) {
        // Unlike makeEnvelop, the input is checked here and no initialization check is made: an
        // empty certificate or algorithm, or null or zero-length data, returns null without
        // calling CertAction.
        if (TextUtils.isEmpty(cert)
                || TextUtils.isEmpty(alg)
                || (data == null)
                || (data.length <= 0)) {
            return null;
        }
        return imsCertAction.makeEnvelopWithCert(cert, alg, data);
    }

    /**
     * 生成签名信封
     * @param userName 用户名
     * @param pin 口令
     * @param certSn 证书序列
     * @param data 待处理的数据
     * @param begin_timestamp 时间戳
     * @param listener 结果回调
     */
    public void makeSignedEnvelop(@i0 final String userName, @i0 final String pin, @i0 final String certSn, byte[] data, @i0 final String begin_timestamp, @i0 final Result.ResultListener listener) {
        // Invalid arguments fail with IE1013 synchronously, before any thread is created.
        if (TextUtils.isEmpty(userName)
                || TextUtils.isEmpty(pin)
                || TextUtils.isEmpty(certSn)
                || (data == null)
                || (data.length <= 0)
                || TextUtils.isEmpty(begin_timestamp)) {
            listener.handleResult(new Result("IE1013"));
            return;
        }

        final byte[] signedData = data;
        // The signing call runs on a new HandlerThread so the caller is not blocked; the thread
        // handles one message and then quits.
        final HandlerThread handlerThread = new HandlerThread("makeSignedEnvelop");
        handlerThread.start();

        // delivers the result back on the calling thread
        final Handler resultHandler = new Handler() {
            @Override
            public void handleMessage(@i0 Message msg) {
                super.handleMessage(msg);
                // A null or empty envelope from CertAction becomes IE1021; otherwise the envelope
                // string is the description of a 000000 result.
                String signedResult = (String) msg.obj;
                if (TextUtils.isEmpty(signedResult)) {
                    listener.handleResult(new Result("IE1021"));
                } else {
                    listener.handleResult(new Result("000000", signedResult));
                }
            }
        };

        Handler handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@i0 Message msg) {
                // The digest algorithm is fixed to sm3 here; callers cannot choose it.
                String signed = imsCertAction.makeSignedEnvelop(userName, pin, certSn, signedData, "sm3", begin_timestamp);
                Message.obtain(resultHandler, 0, signed).sendToTarget();
                // Quitting after the single message lets the thread end. Returning false lets
                // Handler also call its own handleMessage, which does nothing for a plain Handler.
                handlerThread.quit();
                return false;
            }
        });

        // The empty message only triggers the callback above; its what value is not read.
        handler.sendEmptyMessage(0);
    }

    /**
     * 解密信封
     * @param userName 用户名
     * @param pin 口令
     * @param envelop 信封
     * @param listener 结果回调
     */
    public void openEnvelop(@i0 final String userName, @i0 final String pin, @i0 final String envelop, @i0 final Result.ResultListener listener) {
        // Same flow as decryptByCert: the PIN is verified, IE1056 is returned if CertAction is not
        // initialized, and otherwise the opened data goes Base64-encoded into the description.
        verifyPIN(userName, pin, new Result.ResultListener() {
            @Override
            public void handleResult(Result verifyResult) {
                if (TextUtils.equals("000000", verifyResult.getResultID())) {
                    boolean isInit = imsCertAction.isInitialized();
                    if (isInit) {
                        byte[] data = imsCertAction.openEnvelop(userName, pin, envelop);
                        verifyResult.setResultDesc(Base64.encodeToString(data, Base64.NO_WRAP));
                    } else {
                        verifyResult = new Result("IE1056");
                    }
                }
                listener.handleResult(verifyResult);
            }
        });
    }

    /**
     * 根据（证书标识及口令）打开信封
     * @param userName 用户名
     * @param cert 证书
     * @param pin 口令
     * @param envelop 信封
     * @return 解密后数据
     */
    public byte[] openEnvelopWithCert(@i0 String userName, @i0 String cert, @i0 String pin, @i0 String envelop) {
        // Unlike openEnvelop, no PIN verification or initialization check is made; the PIN goes
        // straight to CertAction.
        return imsCertAction.openEnvelopWithCert(userName, cert, pin, envelop);
    }

    /**
     * 请求证书
     * @param userName 用户名
     * @param certAlias 证书别名
     * @param certSn 证书序列
     * @param certType 证书类型
     * @param pin 口令
     * @param listener 结果回调
     */
    public void requestCert(@i0 String userName, @i0 String certAlias, @i0 String certSn, @i0 String certType, @i0 String pin, @i0 Result.ResultListener listener) {
        // Set before doGetCert because the endpoint is chosen inside it and inside its callbacks.
        this.isUpdate = false;
        doGetCert(userName, certAlias, certSn, certType, pin, listener);
    }

    /**
     * 更新证书
     * @param userName 用户名
     * @param certAlias 证书别名
     * @param certSn 证书序列
     * @param certType 证书类型
     * @param pin 口令
     * @param listener 结果回调
     */
    public void updateCert(@i0 final String userName, @i0 final String certAlias, @i0 final String certSn, @i0 final String certType, @i0 final String pin, @i0 final Result.ResultListener listener) {
        // The flag is set before PIN verification, so it is already true when doGetCert runs; a
        // failed verification returns its result and no request is made.
        this.isUpdate = true;
        verifyPIN(userName, pin, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                if (TextUtils.equals("000000", result.getResultID())) {
                    doGetCert(userName, certAlias, certSn, certType, pin, listener);
                } else {
                    listener.handleResult(result);
                }
            }
        });
    }

    /**
     * 验证口令
     * @param userName 用户名
     * @param pin 口令
     * @param listener 结果回调
     */
    public void verifyPIN(@i0 String userName, @i0 String pin, @i0 final Result.ResultListener listener) {
        // Maps CertAction's numeric result to codes. For example, 10000 gives 000000; 3 gives
        // IE1010 with description "3"; 0 leads to locking and IE1045; -1 gives IE1044 and logs the
        // IMSError fields. Empty input gives IE1013, and a missing certificate gives IE1005.
        Result result;
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pin)) {
            result = new Result("IE1013");
            listener.handleResult(result);
            return;
        }

        if (!isCertExist(userName)) {
            result = new Result("IE1005");
            listener.handleResult(result);
            return;
        }

        int verifyRet = imsCertAction.verifyPIN(userName, pin);
        if (10000 == verifyRet) {
            result = new Result("000000");
        } else if (verifyRet > 0) {
            IMSSdk.mLogger.log(Level.SEVERE, "尝试验证PIN,但验证失败", new String[]{userName, String.valueOf(verifyRet)});
            result = new Result("IE1010", String.valueOf(verifyRet));
        } else if (verifyRet == 0) {
            UserManager userManager = new UserManager(IMSSdk.mContext);
            // An unlocked user goes through doLockUser, which calls the listener itself, hence the
            // return; an already locked user gets IE1045 here.
            if (!userManager.isLocked(userName)) {
                doLockUser(userName, listener);
                return;
            }
            result = new Result("IE1045");
            IMSSdk.mLogger.log(Level.SEVERE, "PIN尝试次数达到上限,该用户已经被锁定", userName);
        } else {
            result = new Result("IE1044");
            IMSSdk.mLogger.log(Level.SEVERE, "验证PIN码时发生错误", new String[]{userName,
                    String.valueOf(IMSError.errCode),
                    IMSError.errMessage,
                    IMSError.errDetail});
        }
        listener.handleResult(result);
    }
}
