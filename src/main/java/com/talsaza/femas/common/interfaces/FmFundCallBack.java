/*
 * Callback contracts for Retrofit requests. FmFundCallBack receives the Call along with either the
 * typed response or a Throwable, and its beforeRequest and onResponse hooks default to doing
 * nothing. The nested listeners report file-download progress and final path, a raw ResponseBody
 * download, and upload progress ending in an UploadBean.Response.
 */
package com.talsaza.femas.common.interfaces;

import com.talsaza.femas.common.bean.UploadBean;

import okhttp3.ResponseBody;
import retrofit2.Call;

public interface FmFundCallBack<T> {
    /**
     * 请求开始前
     */
    default void beforeRequest() {
    }

    /**
     * 请求完成
     */
    default void onResponse() {
    }

    /**
     * 成功回调
     * @param call 请求
     * @param rsp 响应数据
     */
    void onSuccess(Call<T> call, T rsp);

    /**
     * 失败回调
     * @param call 请求
     * @param throwable 异常
     */
    void onFailure(Call<T> call, Throwable throwable);

    /**
     * Nested interfaces are implicitly public and static, so they can be implemented without any
     * FmFundCallBack instance.
     */
    interface FmDownloadFileListener {
        void onProgress(int progress, long contentLength, long downloadId);
        void onFinished(String path);
        void onFailure(Throwable throwable);
    }

    interface FmDownloadListener {
        void onSuccess(ResponseBody responseBody);
        void onFailure(Throwable throwable);
    }

    interface FmUploadFilesListener {
        void onProgress(int progress, long contentLength, long uploadId);
        /**
         * Receives the parsed upload response, whose data list and error code are defined in
         * UploadBean.Response.
         */
        void onFinished(UploadBean.Response response);
        void onFailure(Throwable throwable);
    }
}
