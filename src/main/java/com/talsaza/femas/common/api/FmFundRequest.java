/*
 * Builds Retrofit clients over OkHttp and runs download and upload calls through one shared
 * enqueue wrapper. createApi makes a new client for every request: 10 s timeouts, a GET timestamp
 * interceptor, optional header logging, then any caller interceptors, plus a normalised base URL;
 * it returns null if Retrofit rejects the URL. Each public operation calls createApi, turns a null
 * result into onFailure(NullPointerException), and then enqueues. enqueue maps Retrofit's
 * callbacks onto FmFundCallBack in the order beforeRequest, onResponse, then onSuccess or
 * onFailure. Results arrive on a single-thread executor created per client, not on the Android
 * main thread.
 */
package com.talsaza.femas.common.api;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.talsaza.femas.common.bean.FmFileRequestBody;
import com.talsaza.femas.common.bean.UploadBean;
import com.talsaza.femas.common.interfaces.FmFundCallBack;
import com.talsaza.femas.common.util.FmFileUtil;
import com.talsaza.femas.common.util.FmStringUtil;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit请求
 * Retrofit: 通过 {@code okhttp3.OkHttpClient}.
 */
public class FmFundRequest {
    private static final String TAG = FmFundRequest.class.getSimpleName();

    /**
     * 创建api
     *
     * @param clazz   接口定义类
     * @param baseUrl 执行url
     * @param <T>     接口
     */
    public static <T> T createApi(String baseUrl, Class<T> clazz, Interceptor... interceptors) {
        // Interceptors run in the order they are added, so this one runs first. Logging and caller
        // interceptors therefore see the already timestamped GET URL.
        FmDefaultInterceptor fmDefaultInterceptor = new FmDefaultInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(fmDefaultInterceptor);
        if (FemasBaseApi.getInstance().isEnableDebug()) {
            //设置 Debug Log 模式
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("OkHttp", message));
            // HEADERS logs request and response lines and headers but not bodies, so streamed
            // download bodies are not read by the logger.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            builder.addInterceptor(loggingInterceptor);
        }
        // Null entries are skipped. Caller interceptors run last, which lets the upload
        // TimeoutInterceptor override the 10 s timeouts for its chain.
        if (interceptors != null && interceptors.length > 0) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        // Retrofit needs a base URL whose path ends in "/". Splitting on the first "?" only keeps
        // the query intact: "h/a?x=1" becomes "h/a/?x=1", and "h/a" becomes "h/a/". A null or
        // empty baseUrl is left as is and fails below.
        if (FmStringUtil.isNotEmpty(baseUrl)) {
            String[] split = baseUrl.split("\\?", 2);
            if (split.length > 1) {
                if (!split[0].endsWith("/")) {
                    baseUrl = split[0] + "/" + "?" + split[1];
                }
            } else {
                if (!baseUrl.endsWith("/")) {
                    baseUrl = baseUrl + "/";
                }
            }
        }
        OkHttpClient okHttpClient = builder.build();
        // Retrofit.Builder throws on a null or unparseable base URL; the exception is printed and
        // null is returned. The callback executor is a new single thread per call of createApi, so
        // listeners that touch the UI must switch threads themselves.
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(Executors.newSingleThreadExecutor())
                    .build();
            return retrofit.create(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 下载服务--url下载
     *
     * @param baseUrl
     * @param listener
     */
    public static void download(String baseUrl, @NotNull FmFundCallBack.FmDownloadListener listener) {
        // The same URL is used as the base and as the @Url argument. An absolute @Url replaces the
        // base, so the base only has to parse.
        final BusinessApi api = createApi(baseUrl, BusinessApi.class);
        if (api == null) {
            listener.onFailure(new NullPointerException());
            return;
        }
        // The download endpoint is @Streaming, so the listener receives an open, unbuffered
        // ResponseBody; reading and closing it is left to the listener.
        Call<ResponseBody> call = api.download(baseUrl);
        enqueue(call, new FmFundCallBack<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure(t);
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, ResponseBody response) {
                listener.onSuccess(response);
            }
        });
    }

    /**
     * 下载文件
     *
     * @param context
     * @param baseUrl
     * @param fileName
     * @param listener
     */
    public static void downloadFile(Context context, String baseUrl, String fileName, @NotNull FmFundCallBack.FmDownloadFileListener listener) {
        // FmFileUtil.setExternalFile supplies a File for fileName under
        // Environment.DIRECTORY_DOWNLOADS. Any exception from it, or from starting the request,
        // goes to listener.onFailure instead of the caller.
        try {
            downloadFile(baseUrl, FmFileUtil.setExternalFile(context, Environment.DIRECTORY_DOWNLOADS, fileName), listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(e);
        }
    }

    /**
     * url下载文件
     *
     * @param baseUrl
     * @param file
     * @param listener
     */
    public static void downloadFile(String baseUrl, File file, @NotNull FmFundCallBack.FmDownloadFileListener listener) {
        final BusinessApi api = createApi(baseUrl, BusinessApi.class);
        if (api == null) {
            listener.onFailure(new NullPointerException());
            return;
        }
        Call<ResponseBody> call = api.download(baseUrl);
        enqueue(call, new FmFundCallBack<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure(t);
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, ResponseBody response) {
                //保存文件
                InputStream is = null;
                FileOutputStream fos = null;
                // The body is copied in 2048-byte chunks, and onProgress fires after each chunk.
                byte[] buf = new byte[2048];
                int len;
                long tlen = 0;
                try {
                    is = response.byteStream();
                    fos = new FileOutputStream(file);
                    // contentLength() returns -1 when the server sends no length. The 1.0f factor
                    // forces float division: 2048 of 8192 bytes gives 0.25 * 100 = 25, where long
                    // division would give 0 until the end.
                    long total = response.contentLength();
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        //通知进度
                        tlen += len;
                        listener.onProgress((int) (1.0f * tlen / total * 100), tlen, total);
                    }
                    // onFinished runs only after the stream reaches -1. If an exception stops the
                    // copy, onFailure runs instead and the file may hold only part of the data.
                    listener.onFinished(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure(e);
                } finally {
                    // The input is closed before the output is flushed and closed. An IOException
                    // here is only printed, because onFinished or onFailure has already been
                    // called.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 执行
     * @param call
     * @param callback
     * @param <T>
     */
    public static <T> void enqueue(Call<T> call, FmFundCallBack<T> callback) {
        // A null call or callback returns without invoking any listener method.
        if (call == null || callback == null) {
            return;
        }
        // beforeRequest runs on the caller's thread before the request is queued. onResponse runs
        // on the callback executor before the result in both paths.
        callback.beforeRequest();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NotNull Call<T> call, @NotNull retrofit2.Response<T> response) {
                callback.onResponse();
                if (response == null) {
                    callback.onFailure(call, new NullPointerException());
                } else {
                    // The error body is read only for logging, and reading consumes it. For
                    // non-2xx responses body() is null, so the HTTP status and error text never
                    // reach the callback.
                    if (response.errorBody() != null) {
                        String result = null;
                        try {
                            result = response.errorBody().string();
                            Log.d(TAG, "onResponse: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    T data = response.body();
                    // A null body and an unsuccessful status both fail with a
                    // NullPointerException. Exceptions thrown inside onSuccess are caught and
                    // printed and never turn into onFailure.
                    if (data == null || !response.isSuccessful()) {
                        callback.onFailure(call, new NullPointerException());
                    } else {
                        try {
                            callback.onSuccess(call, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
                // Transport and conversion errors arrive here, after the same onResponse
                // notification.
                callback.onResponse();
                t.printStackTrace();
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * 上传服务
     *
     * @param baseUrl
     * @param fileList
     * @param listener
     */
    public static void uploadFiles(Context context, String baseUrl, List<UploadBean.FileItem> fileList, @NotNull FmFundCallBack.FmUploadFilesListener listener) {
        // TimeoutInterceptor raises connect, read and write timeouts to 300 s for this call,
        // replacing the client's 10 s values.
        final BusinessApi api = createApi(baseUrl,BusinessApi.class, new TimeoutInterceptor(300, 300, 300));
        if (api == null) {
            listener.onFailure(new NullPointerException());
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //file important
        for (int i = 0; i < fileList.size(); i++) {
            UploadBean.FileItem fileItem = fileList.get(i);
            File file = FmFileUtil.getFileFromUrl(context, fileItem.getFilePath());
            if (file == null) {
                continue;
            }
            String fileName = fileItem.getFileName();
            if (FmStringUtil.isNullOrEmpty(fileName)) {
                fileName = file.getName();
            }
            if (FmStringUtil.isNullOrEmpty(fileName)) {
                continue;
            }
            String mimeType = FmFileUtil.getMimeType(file.getPath());
            String fileType = null;
            if (FmStringUtil.isNullOrEmpty(mimeType)) {
                fileType = fileItem.getFileType();
                if ("image".equalsIgnoreCase(fileType)) {
                    mimeType = "image/*";
                } else if ("video".equalsIgnoreCase(fileType)) {
                    mimeType = "video/*";
                } else {
                    mimeType = "file/*";
                }
            }
            RequestBody imageBody = RequestBody.create(MediaType.parse(mimeType), file);
            // Every file is added under the same form field name, "file".
            builder.addFormDataPart("file", fileName, imageBody);
        }

        // FmFileRequestBody wraps the multipart body and reports bytes as they are written, which
        // drives notifyProgress.
        MultipartBody multipartBody = builder.build();
        //进度监听
        Call<UploadBean.Response> call = api.upload(baseUrl, new FmFileRequestBody(multipartBody,
                (bytesWritten, contentLength) -> notifyProgress(listener, bytesWritten, contentLength)));
        enqueue(call, new FmFundCallBack<UploadBean.Response>() {
            @Override
            public void onFailure(Call<UploadBean.Response> call, Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onSuccess(Call<UploadBean.Response> call, UploadBean.Response response) {
                listener.onFinished(response);
            }

        });
    }

    /**
     * The percentage is computed in float: 512 of 2048 gives 0.25, then 25. A contentLength of 0
     * produces NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
     */
    private static void notifyProgress(FmFundCallBack.FmUploadFilesListener listener, long bytesWritten, long contentLength) {
        float f = bytesWritten * 1.0f / contentLength;
        listener.onProgress((int) (f * 100), bytesWritten, contentLength);
    }

    /**
     * Installed on every client built by createApi. Non-GET requests pass through unchanged.
     */
    private static class FmDefaultInterceptor implements Interceptor {
        @Override
        public @NotNull Response intercept(@NotNull Chain chain) throws IOException {
            Request request = chain.request();
            // Every GET gets the current millis appended ("?" or, after an existing query, "&"), so
            // each request has a distinct URL that caches cannot serve.
            if ("GET".equalsIgnoreCase(request.method())) {//GET请求追加时间戳
                // The millis value is appended as a bare value with no parameter name, after "?"
                // when there is no query and after "&" otherwise.
                String finalUrl = request.url() + (request.url().query() == null ? "?" : "&") + System.currentTimeMillis();
                request = request.newBuilder().url(finalUrl).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Uses OkHttp's per-chain Chain.withXTimeout, in seconds, so only requests on clients carrying
     * this interceptor get these limits. The constructor takes arguments in the order connect,
     * read, write.
     */
    private static class TimeoutInterceptor implements Interceptor {
        private final int readTimeout;
        private final int connectTimeout;
        private final int writeTimeout;

        private TimeoutInterceptor(int connectTimeout, int readTimeout, int writeTimeout) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.writeTimeout = writeTimeout;
        }

        @Override
        public @NotNull Response intercept(@NotNull Chain chain) throws IOException {
            final Request request = chain.request();
            return chain.withConnectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.SECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.SECONDS)
                    .proceed(request);
        }
    }


}
