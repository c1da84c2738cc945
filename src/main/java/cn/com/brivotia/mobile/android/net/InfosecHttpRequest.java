package cn.com.brivotia.mobile.android.net;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Class InfosecHttpRequest 使用底层JNI实现HTTP连接
 *
 */
@Keep
public class InfosecHttpRequest {
    /**
     * errNo, errMsg and contentType have no setters here; they are only written from outside Java
     * and are kept so those names hold.
     */
    @Keep
    private int errNo;
    @Keep
    private String errMsg;
    @Keep
    private String contentType;
    /**
     * Stays -1 until a request sets it, so -1 means no response code was recorded.
     */
    public int responseCode = -1;
    private byte[] header;
    // form表单信息
    private long formHandle = 0;
    // context的句柄
    private long context = 0;
    private ProgressCallback progressCallback;


    public InfosecHttpRequest() {
        // Each instance owns one native context from construction on; close must be called to
        // release it.
        this.context = createContextNative();
    }

    /**
     * 释放context的内存空间
     */
    @Keep
    private static native void deleteContextNative(long context, InfosecHttpRequest httpRequest);

    /**
     * 创建context的内存空间
     */
    @Keep
    private native long createContextNative();

    /**
     * 设置HTTP配置参数
     * @param context
     * @param param
     * @return
     */
    @Keep
    private native int setConfigNative(long context, InfosecHttpParam param);

    /**
     * 初始化向服务器的连接
     * @param context
     * @return
     */
    @Keep
    private native int initConnectNative(long context);

    /**
     * 执行GET命令
     * @param context
     * @return
     */
    @Keep
    private native byte[] performGetNative(long context);

    /**
     * 执行POST命令
     * @param context
     * @return
     */
    @Keep
    private native byte[] performPostNative(long context, long formHandle);

    @Keep
    private static native int closeConnectNative(long context);

    @Keep
    private static native long formAddBufferNative(long formHandle, String fieldName, byte[] data,
                                                   String remoteFileName, String contentType);

    @Keep
    private static native long formAddFileNative(long formHandle, String fieldName, String localFileName, String contentType);

    @Keep
    private native int performDownloadNative(long context);

    @Keep
    private static native long formFreeNative(long formHandle);

    /**
     * 进度回调
     * @param nowSize  当前已下载的大小
     * @param totalSize  总需要下载的大小
     * @param percent  百分比
     */
    @Keep
    public void progressCallback(long nowSize, long totalSize, float percent) {
        // The callback may be unset, so progress reports are simply dropped when none is
        // registered.
        if (this.progressCallback != null) {
            this.progressCallback.onProgress(nowSize, totalSize, percent);
        }
    }

    /**
     * 关闭HTTP连接
     */
    public void close() {
        // The guard makes close idempotent: a second call does nothing.
        if (0 != context) {
            // The connection is closed before the context is deleted, because the close call still
            // needs a live context.
            closeConnectNative(context);
            deleteContextNative(context, this);
            context = 0;
        }
    }

    /**
     * 下载文件
     * @param param HTTP请求参数
     * @return 是否下载成功
     */
    public boolean downloadFile(@NonNull InfosecHttpParam param) {
        // Status codes from configuration and connection are ignored; only the download status
        // decides the result.
        setConfigNative(context, param);
        initConnectNative(context);

        int status = performDownloadNative(context);
        // Only a native status of 0 counts as success.
        return status == 0;
    }

    /**
     * 添加多个数据
     * @param fieldName 字段名称
     * @param data 数据
     * @param remoteFileName 远程文件名称
     * @param contentType 数据格式
     */
    public void formAddBuffer(String fieldName, byte[] data, String remoteFileName, String contentType) {
        // The native call may return a new head handle, so the result must replace the stored one
        // before the next addition.
        formHandle = formAddBufferNative(formHandle, fieldName, data, remoteFileName, contentType);
    }

    /**
     * 添加文件到form表单中
     * @param fieldName 字段名称
     * @param fileName 文件名称
     * @param contentType 文件数据格式
     */
    public void formAddFile(String fieldName, String fileName, String contentType) {
        formHandle = formAddFileNative(formHandle, fieldName, fileName, contentType);
    }

    /**
     * 释放form占用的内存
     * @param formHandle form的句柄
     * @return form的句柄
     */
    public long formFree(long formHandle) {
        // This frees only the handle passed in and does not clear the stored formHandle.
        return formFreeNative(formHandle);
    }

    /**
     * 执行GET请求
     * @param param 请求参数
     * @return 服务器返回数据
     */
    public String get(@NonNull InfosecHttpParam param) {
        setConfigNative(context, param);
        initConnectNative(context);

        byte[] result = performGetNative(context);
        // An empty body is reported as null, the same as a failure; check getErrNo to tell the two
        // apart.
        if (result != null && result.length > 0) {
            // The bytes are decoded with the platform default charset, not the response's content
            // type.
            return new String(result);
        }

        return null;
    }

    /**
     * 获取请求失败之后的错误信息
     * @return 错误信息
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * 获取错误码
     * @return 错误码
     */
    public int getErrNo() {
        return errNo;
    }

    /**
     * 返回HTTP头信息
     * @return HTTP 头信息
     */
    public String getHeader() {
        return header == null ? null : new String(header);
    }

    /**
     * 执行POST请求
     * @param param 请求参数
     * @return 服务器返回数据
     */
    public String post(@NonNull InfosecHttpParam param) {
        setConfigNative(context, param);
        initConnectNative(context);

        // A form handle of 0 means a plain POST whose body comes from the param's postField.
        byte[] result = performPostNative(context, 0);
        if (result != null && result.length > 0) {
            return new String(result);
        }

        return null;
    }

    /**
     * POST表单
     * @param param 请求参数
     * @return 服务器返回数据
     */
    public String postForm(@NonNull InfosecHttpParam param) {
        setConfigNative(context, param);
        initConnectNative(context);

        // Sends any fields added through formAddBuffer or formAddFile; with none added the handle
        // is still 0.
        byte[] result = performPostNative(context, formHandle);
        if (result != null && result.length > 0) {
            return new String(result);
        }

        return null;
    }

    /**
     * 设置下载进度回调
     * @param callback
     */
    public void setProgressCallback(ProgressCallback callback) {
        this.progressCallback = callback;
    }

    /**
     * 获取下载进度
     */
    @Keep
    public interface ProgressCallback {
        /**
         * 进度回调
         *
         * @param nowSize    当前完成大小
         * @param totalSize  总大小
         * @param percent  完成百分比
         */
        void onProgress(long nowSize, long totalSize, float percent);
    }
}
