/*
 * Carries out device-level requests from hybrid pages, selected by event code. These cover keeping
 * the screen on, blocking screenshots, opening a URL in a browser, downloading and installing an
 * APK, and saving a Base64 image to the gallery. execute dispatches each code either to a window
 * flag change or to a private helper. downloadApk asks FmFileUtil.setExternalFile for a file with
 * the same directory and name that installApk opens, then calls installApk. Event "1002" installs
 * whatever file is already at that path. Results go back through the PluginCallContext callback
 * only for the download; the other events report through toasts or not at all.
 */
package com.talsaza.femas.common.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.manager.FmWidgetManager;
import com.talsaza.femas.common.util.Base64ImageUtil;
import com.talsaza.femas.common.util.DebugLogUtil;
import com.talsaza.femas.common.util.FmFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 系统服务类，负责处理系统功能性服务，如防截屏，保持屏幕常亮
 */
@SuppressWarnings({"unused"})
public class SystemPlugin implements Plugin {

    private static final String LOG_TAG = "SystemPlugin";

    private void saveImage(Activity activity, String data) {
        // Names the image by the current time in milliseconds, so saves made in different
        // milliseconds get different file names.
        String fileName = System.currentTimeMillis() + ".jpg";
        boolean ret = false;

        try {
            Bitmap bitmap = Base64ImageUtil.decodeBase64Image(data);

            // Before Android 10, the image is written straight into the public DCIM/Camera folder,
            // which needs storage permissions. From Android 10, the MediaStore insert below needs
            // no such permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Only asks for permission and returns. The image is not saved on this call
                    // and no toast is shown, so the page must send the request again after the
                    // user grants it. 1007 is the request code the permission result will carry.
                    EasyPermissions.requestPermissions(activity, "应用需要获取存储权限", 1007, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }

                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    FmWidgetManager.toast(activity, activity.getString(R.string.storageUnavailable), 0);
                    return;
                }

                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                File file = new File(appDir, fileName);

                FileOutputStream fos = new FileOutputStream(file);
                // Uses JPEG quality 60 on this path, versus 100 on the MediaStore path. ret holds
                // the compress outcome, which decides the final toast.
                ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
                fos.close();

                Uri uri = Uri.fromFile(file);
                // Asks the media scanner to index the new file so it appears in the gallery.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } else {
                // 创建图片的类型
                ContentValues values = new ContentValues();
                // 设置description
                values.put(MediaStore.Images.Media.DESCRIPTION, "Captured by Femas");
                // 存储的文件名
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                // 图片文件的类型
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // name
                values.put(MediaStore.Images.Media.TITLE, fileName);
                // 存储的路径
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
                // 插入图片信息
                Uri imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // 保存图片
                OutputStream outputStream = activity.getContentResolver().openOutputStream(imageUri);
                // Writes through the content URI returned by the insert. The RELATIVE_PATH set
                // above places the image under DCIM/Camera.
                ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
            }
        } catch (IOException e) {
            // Only IOException is caught here. ret then stays false and the failure toast follows,
            // while other exceptions propagate out of execute.
            e.printStackTrace();
        }

        FmWidgetManager.toast(activity, ret ? "已保存至本地相册" : "保存失败，请重试", 0);
    }

    private void installApk(Context context) {
        // Uses a fixed name in the app-specific external Downloads directory, the same directory
        // and name that downloadApk requests.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "femasapp-release.apk");

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
        );

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".femas.provider", file);

            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        }

        // 判断设备上是否有安装器
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 跳转到安装界面
        context.startActivity(intent);
    }

    private void downloadApk(final PluginCallContext callContext, Context context, String url) {
        // 创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建一个Request
        final Request request = new Request.Builder().url(url).build();
        // new Call对象
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // OkHttp runs these callbacks on its own worker thread, not the UI thread, so
                // invokeCallback is called from there.
                e.printStackTrace();
                callContext.invokeCallback(false, "文件下载失败");
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status closes the response and reports failure before any file is
                    // created.
                    if (!response.isSuccessful()) {
                        response.close();
                        callContext.invokeCallback(false, "文件下载失败");
                        return;
                    }
                    File file = FmFileUtil.setExternalFile(context, Environment.DIRECTORY_DOWNLOADS, "femasapp-release.apk");

                    assert response.body() != null;

                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    long total = response.body().contentLength();
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is sum over total as a percentage truncated to int. With a
                        // total of 10000, 2048 bytes gives 20.48, sent as "20", and 6144 bytes
                        // gives "61". Each 2048-byte chunk sends success true with this string, so
                        // the page sees many callbacks.
                        callContext.invokeCallback(true, "" + (int) (sum * 1.0f / total * 100));
                    }

                    // This extra "100" follows the loop, so the page can receive 100 twice when
                    // the last chunk already reached it.
                    callContext.invokeCallback(true, "100");

                    // Flushed before installApk opens the file. The stream itself closes only in
                    // the finally block, after installation has started.
                    fos.flush();

                    // 安装应用
                    installApk(context);

                } catch (Exception e) {
                    e.printStackTrace();
                    callContext.invokeCallback(false, "文件下载失败");
                } finally {
                    // Closes both streams whatever happened. Close errors are only printed.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void destroy() {
        DebugLogUtil.logDebug(LOG_TAG, "SystemPlugin destroy.");
    }

    @Override
    public void execute(PluginCallContext callContext, String event, String parameter) {

        switch (event) {
            case "1009": {
                // Only the exact string "true" keeps the screen on. Any other value, such as
                // "TRUE" or "1", clears the flag.
                boolean ret = parameter.equals("true");
                /**
                 * 屏幕常亮
                 * true 保持常亮
                 * false 恢复锁屏
                 */
                Window _window = callContext.getActivity().getWindow();
                if (ret) {
                    _window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    _window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
            }
            case "1005": {
                // 禁止截屏
                Window _window = callContext.getActivity().getWindow();
                // FLAG_SECURE blocks screenshots and screen recording of this window. No event
                // here removes it.
                _window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                break;
            }
            case "1006": {
                // 在浏览器中打开
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // CATEGORY_BROWSABLE limits matches to activities that can be opened from a
                // browser link. The parameter is used as the raw URL string.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(parameter));
                callContext.getActivity().startActivity(intent);
                break;
            }
            case "1001": {
                /*
                 * 下载APK包
                 */
                try {
                    // The catch covers only synchronous setup errors, such as an invalid URL that
                    // Request.Builder.url rejects with IllegalArgumentException. Download failures
                    // come back through the OkHttp callbacks.
                    downloadApk(callContext, callContext.getActivity(), parameter);
                } catch (Exception e) {
                    e.printStackTrace();
                    callContext.invokeCallback(false, "文件下载失败");
                }
                break;
            }
            case "1002": {
                /*
                 * 安装APK包
                 */
                installApk(callContext.getActivity());
                break;
            }
            case "1007": {
                /*
                 * 保存图片
                 */
                saveImage(callContext.getActivity(), parameter);
                break;
            }
            default: {
                break;
            }
        }
    }
}
