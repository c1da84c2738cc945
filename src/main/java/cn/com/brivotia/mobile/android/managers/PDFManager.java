/*
 * Wraps the server's PDF seal and signature endpoints in callback-style methods. Each method
 * builds a request map through a PDFAction and posts it with IMSSdk.networkInterface to a path
 * under "/" + IMSSdk.APP_NAME. The caller's listener then gets either the parsed response or a
 * Result holding an IE error code and the network error text. Stamping a PDF is a chain: signPDF
 * checks the PIN, doPDFDigest fetches PDF data, and doSignPDF picks one of three signing routes
 * from the collaborative and XT flags, the non-XT collaborative route going on into
 * doPDFcollaborateSign. Registering or updating a seal first signs the seal image content through
 * the SignManager and then uploads it with doSealerUpload.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.PDFAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.io.File;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

@Keep
public class PDFManager {

    /**
     * Builds every request map and parses every response here. It also reports the collaborative
     * and XT mode flags and supplies getErrorResult whenever a build or read step returns null or
     * empty.
     */
    private PDFAction imsPDFAction;
    /**
     * Used only to sign the seal image content before registeSealer or updateSealer upload it.
     */
    private SignManager signManager;

    /**
     * Both helpers are built from the given context, while signPDF builds its CertManager from
     * IMSSdk.mContext instead.
     */
    public PDFManager(Context context) {
        imsPDFAction = new PDFAction(context);
        signManager = new SignManager(context);
    }

    /***
     * pdf摘要签名
     * @param account
     * @param pin
     * @param certAlg
     * @param serialNo
     * @param fileName
     * @param position
     * @param offset
     * @param reason
     * @param listener
     */
    private void doPDFDigest(@NonNull final String account,
                             @NonNull final String pin,
                             final int certAlg,
                             @NonNull final String serialNo,
                             @NonNull final String fileName,
                             final int position,
                             @NonNull final Rect offset,
                             @NonNull final String reason,
                             @NonNull final Result.ResultListener listener) {

        // A null map means the request could not be built. The reason then comes from
        // imsPDFAction.getErrorResult() and no network call is made.
        Map<String, String> data = imsPDFAction.buildPDFDigestRequest(account, serialNo, certAlg, fileName, position, offset, reason);
        if (data == null) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        // The digest endpoint depends on both flags: only collaborative plus XT mode uses
        // initPdfData.do, and every other mix uses getPdfData.do. doSignPDF reads the same flags
        // again, so the endpoint chosen here pairs with the route taken there only if the flags
        // return the same values both times.
        String reqPath = "";
        if (imsPDFAction.isCollaborative() && imsPDFAction.isXTMode()) {
            reqPath = "/pdf/initPdfData.do";
        } else {
            reqPath = "/pdf/getPdfData.do";
        }

        // Paths are joined onto the app name; an APP_NAME of "ims" would give
        // "/ims/pdf/getPdfData.do".
        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + reqPath, data, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {
                // The digest response is not parsed here. It is passed whole as the data for the
                // signing step, together with the same account, PIN and serial number.
                doSignPDF(account, pin, serialNo, resp, listener);
            }

            @Override
            public void onFailed(@NonNull String error) {
                // Transport failures in any step of the PDF signing chain report IE1035 with the
                // network error text.
                Result result = new Result("IE1035", error);

                // The listener is told before the error is logged, so a listener that throws would
                // skip the log line.
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "PDF签章失败:" + error);
            }
        });
    }

    /***
     * pdf协同签章
     * @param account
     * @param pin
     * @param serialNo
     * @param data
     * @param listener
     */
    private void doPDFcollaborateSign(final @NonNull String account,
                                      final @NonNull String pin,
                                      final @NonNull String serialNo,
                                      final @NonNull JSONObject data,
                                      final @NonNull Result.ResultListener listener) {

        // The JSON passed in is the getSignedValNew.do response from doSignPDF, so this request is
        // the second server round trip of the non-XT collaborative route.
        Map<String, String> reqData = imsPDFAction.buildCollaborateSignRequest(account, pin, serialNo, data);
        if (reqData == null) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        // Shares the getPdfUrl endpoint and parsePDFSignResult with the non-collaborative route;
        // only the request builder differs.
        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/pdf/getPdfUrl", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {

                listener.handleResult(imsPDFAction.parsePDFSignResult(resp));
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1035", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "PDF签章失败:" + error);
            }
        });
    }

    /***
     * 上传印章
     * @param account
     * @param sealData
     * @param signValue
     * @param signAlg
     * @param sealName
     * @param isUpdate
     * @param listener
     */
    private void doSealerUpload(final @NonNull String account,
                                final String sealData,
                                final String signValue,
                                final int signAlg,
                                final String sealName,
                                final boolean isUpdate,
                                final @NonNull Result.ResultListener listener) {

        // sealData and signValue come from registeSealer or updateSealer: the seal content read
        // from the image and its signature made by SignManager.sign.
        Map<String, String> data = imsPDFAction.buildSealerUploadRequest(account, sealData, signValue, signAlg, sealName);
        if (data == null) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        // isUpdate picks the endpoint: true (from updateSealer) posts to update.do and false (from
        // registeSealer) posts to register. Everything else about the upload is the same.
        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + (isUpdate ? "/stamper/cert/update.do" : "/stamper/cert/register"), data, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {

                listener.handleResult(imsPDFAction.parseSealerUploadResult(resp));
            }

            @Override
            public void onFailed(@NonNull String error) {
                // Upload transport failures use IE1032 rather than the signing code IE1035.
                Result result = new Result("IE1032", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "签章上传失败:" + error);
            }
        });
    }

    /***
     * pdf签名
     * @param account
     * @param pin
     * @param serialNo
     * @param data
     * @param listener
     */
    private void doSignPDF(final @NonNull String account,
                           final @NonNull String pin,
                           final @NonNull String serialNo,
                           final @NonNull JSONObject data,
                           final @NonNull Result.ResultListener listener) {

        // There are three routes by mode. Collaborative XT posts once to getXTPdfUrl.do.
        // Collaborative without XT asks getSignedValNew.do for a signed value and then continues
        // in doPDFcollaborateSign. Non-collaborative builds the signature request directly and
        // posts it to getPdfUrl.
        if (imsPDFAction.isCollaborative()) {
            if (imsPDFAction.isXTMode()) {//XT
                // The XT request is built from the PIN and serial number as well as the digest
                // response.
                Map<String, String> reqData = imsPDFAction.buildXTSignRequest(account, pin, serialNo, data);
                if (reqData == null) {
                    listener.handleResult(imsPDFAction.getErrorResult());
                    return;
                }

                IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/pdf/getXTPdfUrl.do", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
                    @Override
                    public void onSucceed(@NonNull JSONObject resp) {

                        listener.handleResult(imsPDFAction.parsePDFSignResult(resp));
                    }

                    @Override
                    public void onFailed(@NonNull String error) {
                        Result result = new Result("IE1035", error);

                        listener.handleResult(result);
                        IMSSdk.mLogger.log(Level.SEVERE, "PDF签章失败:" + error);
                    }
                });

            } else {//原PDF协同
                // Only the account and the digest response go into this request; the PIN and
                // serial number are carried on to doPDFcollaborateSign.
                Map<String, String> reqData = imsPDFAction.buildSignedValueRequest(account, data);
                // This branch tests for non-null and reports getErrorResult in the else, which has
                // the same outcome as the early returns in the other branches.
                if (reqData != null) {
                    IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/user/getSignedValNew.do", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
                        @Override
                        public void onSucceed(@NonNull JSONObject resp) {
                            // The signed-value response is handed unparsed to the next step as its
                            // data.
                            doPDFcollaborateSign(account, pin, serialNo, resp, listener);
                        }

                        @Override
                        public void onFailed(@NonNull String error) {
                            Result result = new Result("IE1035", error);

                            listener.handleResult(result);
                            IMSSdk.mLogger.log(Level.SEVERE, "PDF签章失败:" + error);
                        }
                    });
                } else {
                    listener.handleResult(imsPDFAction.getErrorResult());
                }
            }
        } else {//PDF签章
            // The signature request is built straight from the digest response and sent in a
            // single call.
            Map<String, String> reqData = imsPDFAction.buildPDFSignRequest(account, pin, serialNo, data);
            if (reqData == null) {
                listener.handleResult(imsPDFAction.getErrorResult());
                return;
            }

            IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/pdf/getPdfUrl", reqData, new NetworkInterface.NetworkCallback<JSONObject>() {
                @Override
                public void onSucceed(@NonNull JSONObject resp) {

                    listener.handleResult(imsPDFAction.parsePDFSignResult(resp));
                }

                @Override
                public void onFailed(@NonNull String error) {
                    Result result = new Result("IE1035", error);

                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "PDF签章失败:" + error);
                }
            });
        }
    }

    /***
     * 下载印章
     * @param account
     * @param certAlg
     * @param listener
     */
    public void downloadSealer(final @NonNull String account,
                               final int certAlg,
                               final @NonNull Result.ResultListener listener) {

        // No PIN is needed; only the account and the certificate algorithm shape the request.
        Map<String, String> data = imsPDFAction.buildSealerDownloadRequest(account, certAlg);
        if (data == null) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        // The reply is decoded by parseSealerDownloadResult, and transport failures report IE1033.
        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/stamper/stamper/get", data, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {
                listener.handleResult(imsPDFAction.parseSealerDownloadResult(resp));
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1033", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "签章下载失败:" + error);
            }
        });
    }

    /***
     * 注册印章
     * @param account
     * @param pin
     * @param imgFile
     * @param signAlg
     * @param sealerName
     * @param listener
     */
    public void registeSealer(final @NonNull String account,
                              final @NonNull String pin,
                              final @NonNull File imgFile,
                              final int signAlg,
                              final @NonNull String sealerName,
                              final @NonNull Result.ResultListener listener) {

        // readSealerData turns the image file into seal content. Null or empty content stops here
        // with the PDFAction error, before any PIN check or network call.
        String sealData = imsPDFAction.readSealerData(imgFile);
        if (TextUtils.isEmpty(sealData)) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        // Signs the seal content, encoded with the platform default charset, using certificate
        // algorithm 0. SignManager.sign runs its own input, certificate and PIN checks before
        // signing.
        signManager.sign(account, pin, sealData.getBytes(), 0, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                // On success SignManager puts the signature in the result description, and that
                // becomes signValue for the register upload. Any other result goes back to the
                // caller unchanged.
                if (TextUtils.equals("000000", result.getResultID())) {
                    String signValue = result.getResultDesc();

                    doSealerUpload(account, sealData, signValue, signAlg, sealerName, false, listener);
                } else {
                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "签章注册失败:" + result.toString());
                }
            }
        });
    }

    /***
     * 二维码识别
     * @param qrUrl
     * @return
     */
    public String randomFromQR(final String qrUrl) {

        // Runs synchronously: the QR text is parsed locally, with no network call or listener.
        return imsPDFAction.getRandomFromQR(qrUrl);
    }

    /***
     * 上传本地文件二维码识别
     * @param account
     * @param imgFile
     * @param listener
     */
    public void randomFromFile(final @NonNull String account,
                               final @NonNull File imgFile,
                               final @NonNull Result.ResultListener listener) {

        // Unlike randomFromQR, this sends the image file to the server to be read. The answer
        // therefore comes back through the listener, with IE1031 on transport failure.
        Map<String, String> data = imsPDFAction.buildRandomFromFileRequest(account, imgFile);
        if (data == null) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/stamper/qrcode/image/get/base64", data, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {
                listener.handleResult(imsPDFAction.parseRandomFromFileResult(resp));
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1031", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "上传本地文件失败:" + error);
            }
        });
    }

    /***
     * pdf下载
     * @param account
     * @param random
     * @param listener
     */
    public void downloadPDF(final @NonNull String account,
                            final @NonNull String random,
                            final @NonNull Result.ResultListener listener) {

        // The request holds only the account and the random value. The response is decoded by
        // parsePDFDownloadResult, and transport failure gives IE1034.
        Map<String, String> data = imsPDFAction.buildPDFDownloadRequest(account, random);
        if (data == null) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/stamper/sign/pdf/plain/download", data, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {

                listener.handleResult(imsPDFAction.parsePDFDownloadResult(resp));
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1034", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "PDF下载失败:" + error);
            }
        });
    }

    /***
     * 更新印章
     * @param account
     * @param pin
     * @param imgFile
     * @param signAlg
     * @param sealerName
     * @param listener
     */
    public void updateSealer(final @NonNull String account,
                             final @NonNull String pin,
                             final @NonNull File imgFile,
                             final int signAlg,
                             final @NonNull String sealerName,
                             final @NonNull Result.ResultListener listener) {

        // Follows the same steps as registeSealer; the only difference is the true isUpdate flag
        // passed at upload, which selects the update endpoint.
        String sealData = imsPDFAction.readSealerData(imgFile);
        if (TextUtils.isEmpty(sealData)) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        signManager.sign(account, pin, sealData.getBytes(), 0, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                if (TextUtils.equals("000000", result.getResultID())) {
                    String signValue = result.getResultDesc();

                    doSealerUpload(account, sealData, signValue, signAlg, sealerName, true, listener);
                } else {
                    listener.handleResult(result);
                    IMSSdk.mLogger.log(Level.SEVERE, "签章更新失败:" + result.toString());
                }
            }
        });
    }

    /***
     * 验章
     * @param account
     * @param file
     * @param listener
     */
    public void verifyPDFFile(final String account,
                              final File file,
                              final Result.ResultListener listener) {

        // Verification needs no PIN. The file goes into the request built by PDFAction, the reply
        // is parsed by parsePDFVerifyResult, and transport failure reports IE1035, as for signing.
        Map<String, String> data = imsPDFAction.buildPDFVerifyRequest(account, file);
        if (data == null) {
            listener.handleResult(imsPDFAction.getErrorResult());
            return;
        }

        IMSSdk.networkInterface.httpPost("/" + IMSSdk.APP_NAME + "/sign/pdfSignedVerifyContent.do", data, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject resp) {

                listener.handleResult(imsPDFAction.parsePDFVerifyResult(resp));
            }

            @Override
            public void onFailed(@NonNull String error) {
                Result result = new Result("IE1035", error);

                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "PDF验签失败:" + error);
            }
        });
    }

    /**
     * pdf盖章,盖章签名
     *
     * @param account      账号
     * @param pin          口令
     * @param certAlg      证书算法
     * @param serialSn     签名证书序列号
     * @param fileName     需要签章pdf原文件名
     * @param position     签章位置
     * @param offset       签章位置
     * @param reason       签章原因
     * @param listener     签名结果
     */
    public void signPDF(final @NonNull String account,
                        final @NonNull String pin,
                        final int certAlg,
                        final @NonNull String serialSn,
                        final @NonNull String fileName,
                        final int position,
                        final @NonNull Rect offset,
                        final @NonNull String reason,
                        final @NonNull Result.ResultListener listener) {

        //验证口令
        CertManager certManager = new CertManager(IMSSdk.mContext);
        // This starts the stamping chain. The PIN is checked first, and only a result ID of 000000
        // goes on to doPDFDigest; any other result, such as a rejected PIN, is passed straight to
        // the listener.
        certManager.verifyPIN(account, pin, new Result.ResultListener() {
            @Override
            public void handleResult(Result result) {
                if (TextUtils.equals("000000", result.getResultID())) {
                    doPDFDigest(account, pin, certAlg, serialSn, fileName, position, offset, reason, listener);
                } else {
                    listener.handleResult(result);
                }
            }
        });
    }
}
