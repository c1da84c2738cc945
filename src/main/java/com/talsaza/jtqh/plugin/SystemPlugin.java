/*
 * Exposes a plugin that a hybrid host calls with an action code and a message string. One action
 * downloads an APK from the URL in the message and then launches the installer. Another launches
 * the installer directly, and "alive" reports whether a fixed set of runtime permissions is
 * granted, requesting them if not. The download runs asynchronously on OkHttp: it streams the body
 * to a file in external downloads storage and reports percentages through the same callback
 * context before calling installApk. Both paths use the fixed file name jtqh-release.apk, so
 * installApk expects that file to be fully written.
 */
package com.talsaza.jtqh.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.talsaza.jtqh.util.StorageDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

import pub.devrel.easypermissions.EasyPermissions;

public class SystemPlugin implements Plugin {

    private static final String TAG = "SystemPlugin";

    /**
     * Action codes matched against the action string in execute; an action matching no case
     * returns without invoking any callback.
     */
    private static final String ACTION_DOWNLOAD = "1001";
    private static final String ACTION_INSTALL = "1002";
    private static final String ACTION_QUERY = "1003";
    private static final String DOWNLOAD_FAILED_MESSAGE = "文件下载失败";

    /**
     * Checked together by the "alive" action; hasPermissions reports true only when every one of
     * these is granted.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void execute(PluginCallContext callback, String action, String msg) {
        switch (action) {
            case ACTION_DOWNLOAD:
                // downloadApk only schedules the request, so this catch covers failures while
                // building it, such as a malformed URL; network and write errors are reported from
                // the OkHttp callback instead.
                try {
                    this.downloadApk(callback, callback.getActivity(), msg);
                } catch(Exception e) {
                    e.printStackTrace();
                    callback.invokeCallback(false, DOWNLOAD_FAILED_MESSAGE);
                }
                break;
            case ACTION_INSTALL:
                this.installApk(callback.getActivity());
                break;
            case "alive":
                // The caller gets "noPermissions" before the system prompt appears, so the user's
                // answer to the request is not delivered through this callback.
                if (!EasyPermissions.hasPermissions(callback.getActivity(), PERMISSIONS)) {
                    callback.invokeCallback(false, "noPermissions");
                    EasyPermissions.requestPermissions(callback.getActivity(), "应用需要获取权限以便使用直播功能", 0x70, PERMISSIONS);
                } else {
                    callback.invokeCallback(true, "havePermissions");
                }
                break;
        }
    }

    @Override
    public void destroy() {
        Log.i(TAG, "SystemPlugin destroy.");
    }

    private void downloadApk(final PluginCallContext callback, final Context context, String url) {
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, so results,
        // progress and the install launch all happen off the main thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                e.printStackTrace();
                callback.invokeCallback(false, DOWNLOAD_FAILED_MESSAGE);
            }
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // A non-success status closes the response and reports failure before any file
                    // is opened.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.invokeCallback(false, DOWNLOAD_FAILED_MESSAGE);
                        return;
                    }
                    File apkFile = StorageDirs.getExternalFile(context, Environment.DIRECTORY_DOWNLOADS, "jtqh-release.apk");
                    assert response.body() != null;
                    is = Objects.requireNonNull(response.body()).byteStream();
                    // Opening the stream truncates any earlier APK already stored at this path.
                    fos = new FileOutputStream(apkFile);
                    byte[] buf = new byte[2048];
                    int len;
                    long sum = 0;
                    long total = Objects.requireNonNull(response.body()).contentLength();
                    // Each chunk of up to 2048 bytes sends one progress report: with total 4096,
                    // after 1024 bytes the value is (int)(1024 / 4096 * 100) = 25, sent as "25".
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // report download progress as a percentage
                        callback.invokeCallback(true, (int) (sum * 1.0f / total * 100) + "");
                    }
                    // A final "100" is sent even if truncation left the last chunk's report below
                    // it, then the file is flushed and the installer launched.
                    callback.invokeCallback(true, "100");
                    fos.flush();
                    installApk(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.invokeCallback(false, DOWNLOAD_FAILED_MESSAGE);
                } finally {
                    // Close errors are only logged, because success or failure has already been
                    // reported to the caller.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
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
     * Builds an ACTION_VIEW intent for the APK. From Android N a file URI may not be shared with
     * another app, so it is swapped for a FileProvider content URI under packageName +
     * ".fileprovider" and read permission is granted.
     */
    private void installApk(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "jtqh-release.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets startActivity work even when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        // resolveActivity returns null when nothing can handle the archive; startActivity would
        // then throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }

}
