/*
 * Carries out page-level requests from the web content. handleAction maps each action name to a
 * private method, and most of these post their work to the WebView's UI thread. That work opens
 * HybridActivity, RemoteActivity or an app activity chosen by class name, finishes the activity
 * with or without a result, views external URIs, captures or picks media, and forwards full-screen
 * and refresh or load-more signals to HostCallback. Capture and pick first hand the page's
 * requestCode to the host and then start with fixed request codes. When a permission is missing
 * the request is only asked for, and the page has to call again. handleQuery answers getParams and
 * getOrientation synchronously.
 */
package org.syvarel.hybridx.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import org.json.JSONObject;
import org.syvarel.hybridx.HybridActivity;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.R;
import org.syvarel.hybridx.RemoteActivity;
import org.syvarel.hybridx.util.MediaHelper;
import org.syvarel.hybridx.views.gallery.loader.GlideImageLoader;
import org.syvarel.hybridx.views.picker.PictureSelector;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 页面管理器
 */

public class PageHandler extends BaseModule {


    public PageHandler(Activity activity, WebView webView, HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    /**
     * 关闭当前 Activity
     */
    private void close() {
        // 在主线程执行
        webView.post(this::finishActivity);
    }

    /**
     * 以名称打开一个内部（当前应用）Activity
     */
    private void launchActivity(String className, String params) {
        if (className == null) {
            Log.e("PageManager", "launch() className cannot be null");
            return;
        }
        // 在主线程执行
        webView.post(() -> startActivityByClassName(className, params));
    }

    /**
     * 以名称打开一个内部（当前应用）Activity，并在 Activity 退出后接收响应
     */
    private void launchForResult(String className, String params, int requestCode) {
        if (className == null) {
            Log.e("PageManager", "launch() className cannot be null");
            return;
        }
        // 在主线程执行
        webView.post(() -> startActivityForResultByClassName(className, params, requestCode));
    }

    /**
     * 以名称打开一个内部（当前应用）Activity
     * @param className  目标页面类型名称
     * @param params     动作参数
     */
    private void startActivityByClassName(String className, String params) {
        Intent intent = new Intent();
        // The class is resolved inside the activity's own package, so className must be the fully
        // qualified name.
        intent.setClassName(activity, className);
        // The raw params string reaches the target activity as the "params" extra.
        intent.putExtra("params", params);   // 动作数据作为 params 传给目标页面
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {  // 没有找到页面类型
            Log.e("PageManager", Log.getStackTraceString(e));
            // Only the user sees this failure; nothing is reported back to the page.
            showToast(activity, "Activity not found with className: " + className);
        } catch (Exception e) {  // 其他错误
            Log.e("PageManager", Log.getStackTraceString(e));
        }
    }

    /**
     * 以名称打开一个内部（当前应用）Activity，并在 Activity 退出后接收响应
     * @param className  目标页面类型名称
     * @param params     动作参数
     * @param requestCode  请求代码
     */
    private void startActivityForResultByClassName(String className, String params, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(activity, className);
        intent.putExtra("params", params);   // 动作数据作为 params 传给目标页面
        try {
            // The page's requestCode is passed straight through, so the result arrives in the
            // hosting activity's onActivityResult.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {  // 没有找到页面类型
            Log.e("PageManager", Log.getStackTraceString(e));
            showToast(activity, "Activity not found with className: " + className);
        } catch (Exception e) {  // 其他错误
            Log.e("PageManager", Log.getStackTraceString(e));
        }
    }

    /**
     * 要求结束当前 Activity
     */
    private void finishActivity() {
        activity.finish();
    }

    /**
     * 打开一个新的 HybridActivity
     * @param url  目标页面的 URI
     */
    private void openPage(String url, String params, String options) {
        // 在主线程执行
        webView.post(() -> openHybridActivity(url, params, options));
    }

    /**
     * 打开一个新的 HybridActivity，并在 Activity 退出后接收响应
     * @param url  目标页面的 URI
     */
    private void openPageForResult(String url, String params, String options, int requestCode) {
        // 在主线程执行
        webView.post(() -> openHybridActivityForResult(url, params, options, requestCode));
    }

    private void beginRefresh() {
        // The startRefresh action ends here as a page reload request to the host.
        callback.onPageReload();
    }

    private void finishRefresh() {
        // stopRefresh is reported to the host as onPageShow.
        callback.onPageShow();
    }

    private void startRefresh() {
        // 在主线程执行
        webView.post(this::beginRefresh);
    }

    private void stopRefresh() {
        // 在主线程执行
        webView.post(this::finishRefresh);
    }

    private void beginLoadMore() {
        // startLoadMore is reported to the host as onPageLoad.
        callback.onPageLoad();
    }

    private void finishLoadMore() {
        // stopLoadMore is reported to the host as onPageError.
        callback.onPageError();
    }

    private void startLoadMore() {
        // 在主线程执行
        webView.post(this::beginLoadMore);
    }

    private void stopLoadMore() {
        // 在主线程执行
        webView.post(this::finishLoadMore);
    }

    private void notifyPageEvent(String type, String params) {
        // The event name and data strings are passed to the host unchanged.
        callback.onPageEvent(type, params);
    }

    /**
     * 触发页面事件
     * @param type    事件类型
     * @param params  事件参数
     */
    private void fireEvent(String type, String params) {
        // 在主线程执行
        webView.post(() -> notifyPageEvent(type, params));
    }

    /**
     * 在 RemoteActivity 中打开一个链接
     * @param url      链接地址
     * @param options  打开参数
     */
    private void openUrl(String url, String options) {
        // 在主线程执行
        webView.post(() -> openRemoteActivity(url, options));
    }

    /**
     * Posted so that permission requests and startActivity run on the UI thread.
     */
    private void viewUri(String uri, String mime) {
        // 在主线程执行
        webView.post(() -> openExternalUri(uri, mime));
    }

    /**
     * 捕获一个照片或视频
     * @param mime  捕获类型
     * @param edit  是否编辑
     */
    private void capture(String mime, boolean edit, int requestCode) {
        // 在主线程执行
        webView.post(() -> captureMedia(requestCode, mime, edit));
    }

    /**
     * 选择一个或多个照片或视频
     * @param mime   选中文件类型
     * @param multi  是否多选
     * @param edit   是否编辑
     */
    private void pick(String mime, boolean multi, boolean edit, int requestCode) {
        // 在主线程执行
        webView.post(() -> pickMedia(requestCode, mime, multi, edit));
    }

    /**
     * 设置是否全屏
     * @param fullScreen  是否全屏
     */
    private void setFullScreen(boolean fullScreen) {
        // 在主线程执行
        webView.post(() -> applyFullScreen(fullScreen));
    }

    /**
     * 关闭当前 Activity 并返回响应值
     * @param completed  是否成功
     * @param message    响应消息
     */
    private void closeWithResult2(boolean completed, String message) {
        // The request is logged at once, before the posted finish actually runs.
        Log.d("PageManager",
                String.format("closeWithResult(%b, '%s')", completed, message));
        // 在主线程执行
        webView.post(() -> finishWithResult(completed, message));
    }

    /**
     * 获取打开本页面的执行参数
     * @return   执行参数
     */
    private String getParams() {
        // The host's page URL is what the page receives as its params.
        return callback.getPageUrl();
    }

    /**
     * 获取本页面的当前方向
     * @return   Configuration.ORIENTATION_LANDSCAPE：横向
     *           Configuration.ORIENTATION_PORTRAIT：纵向
     */
    private int getOrientation() {
        Log.d("PageManager", "PageManager.getOrientation()");

        // Reads the configuration of the WebView's context; handleQuery turns the constant into
        // text, such as "1" for portrait.
        Configuration cfg = webView.getContext().getResources().getConfiguration();
        return cfg.orientation;
    }

    /**
     * 调起本地应用打开指定的 URI
     * @param uri    URI 地址
     * @param mime   mime类型
     */
    private void openExternalUri(String uri, String mime) {
        // A null or empty URI is ignored without any message.
        if (uri == null || uri.isEmpty()) {
            return;
        }

        Uri u = Uri.parse(uri);
        String scheme = u.getScheme();
        // Only tel and sms URIs need a runtime permission here; every other scheme is launched
        // directly.
        if ("tel".equals(scheme)) {
            //打电话权限
            if (!EasyPermissions.hasPermissions(activity, Manifest.permission.CALL_PHONE)){
                // The request is only made (code 2100) and this call returns; after the permission
                // is granted, the page must issue the view again.
                EasyPermissions.requestPermissions(activity, activity.getString(R.string.perms_require), 2100,
                        Manifest.permission.CALL_PHONE);
                return;
            }
        }
        else if ("sms".equals(scheme)) {
            //发短信权限
            if (!EasyPermissions.hasPermissions(activity, Manifest.permission.SEND_SMS)) {
                EasyPermissions.requestPermissions(activity, activity.getString(R.string.perms_sms), 2102,
                        Manifest.permission.SEND_SMS);
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starts the handling app in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // 新的Task
        if (mime != null && !mime.isEmpty()) {
            // Supplying a mime type makes the system match handlers by type as well as by URI.
            intent.setDataAndType(u, mime);
        } else {
            intent.setData(u);
        }

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {  // 没有找到页面类型
            Log.e("PageManager", Log.getStackTraceString(e));
            showToast(activity, activity.getString(R.string.cannot_view_uri) + uri);
        } catch (Exception e) {  // 其他错误
            Log.e("PageManager", Log.getStackTraceString(e));
        }
    }

    /**
     * 处理捕获图片或视频
     * @param requestCode 动作请求代号
     * @param mime   捕捉文件类型
     * @param edit   是否编辑
     */
    private void captureMedia(final int requestCode, String mime, boolean edit) {
        // All three permissions must already be granted; otherwise they are requested with code
        // 2104 and the capture is dropped.
        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            EasyPermissions.requestPermissions(activity, activity.getString(R.string.perms_camera),
                    2104,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }

        // Capture and pick both stop with a toast when external storage is not mounted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            showToast(activity, activity.getString(R.string.insert_sdcard));
            return;
        }

        // The page's requestCode goes to the host here, because the activity is started below with
        // a fixed code taken from actionType.
        callback.onPageStateChange(requestCode);

        Intent intent = new Intent();
        Uri outputUri;
        int actionType;
        if (mime.contains("image")) {
            actionType = edit ? 2002 : 2001;
            outputUri = MediaHelper.createImageUri(activity, "Camera");
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        } else if (mime.contains("video")) {
            actionType = 2003;
            outputUri = MediaHelper.createVideoUri(activity, "Camera");
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {  // 未知格式
            showToast(activity, activity.getString(R.string.unknown_mime_type));
            return;
        }

        // The output URI goes to the host before launch, so the captured file can be found when
        // the result arrives.
        callback.onPageNavigate(outputUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, true);   // 横向或纵向都支持
        // The grant flags let the camera app read and write the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, actionType);
        } catch (ActivityNotFoundException e) {  // 没有找到页面类型
            Log.e("PageManager", Log.getStackTraceString(e));
            showToast(activity, activity.getString(R.string.cannot_select_media));
        } catch (Exception e) {  // 其他错误
            Log.e("PageManager", Log.getStackTraceString(e));
        }
    }

    /**
     * 处理选择图片或视频
     * @param requestCode 动作请求代号
     * @param mime   捕捉文件类型
     * @param multi  是否多选
     * @param edit   是否编辑
     */
    private void pickMedia(final int requestCode, String mime, boolean multi, boolean edit) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            showToast(activity, activity.getString(R.string.insert_sdcard));
            return;
        }

        callback.onPageStateChange(requestCode);

        int actionType;
        boolean theme;  // 主题类型
        // Images use result code 2007 and show only images; videos use 2008 and show only videos,
        // through the theme flag.
        if (mime.contains("image")) {
            actionType = 2007;
            theme = true;
        } else if (mime.contains("video")) {
            actionType = 2008;
            theme = false;
        } else {  // 未知格式
            showToast(activity, activity.getString(R.string.unknown_mime_type));
            return;
        }
        // A single pick allows 1 item and a multi pick allows up to 9.
        int maxSelectNum = 1;
        if (multi) {
            maxSelectNum = 9;
        }
        // 图片选择
        PictureSelector.getInstance()
                // 主题
                .showImage(theme)
                .showVideo(!theme)
                // 最大图片选择数量
                .setMaxCount(maxSelectNum)
                .showCamera(true)
                // 设置图片加载器（图片加载框架）
                .setImageLoader(new GlideImageLoader(activity))
                // 是否可编辑
                .setEditable(edit)
                .start(activity, actionType);
    }

    /**
     * 打开一个新的 HybridActivity
     */
    private void openHybridActivity(String url, String params, String options) {
        // The uri, params and options strings are passed on as extras without being parsed.
        Intent intent = new Intent(activity, HybridActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("params", params);
        intent.putExtra("options", options);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {  // 没有找到 Activity
            Log.e("PageManager", Log.getStackTraceString(e));
            showToast(activity, "HybridActivity Not Found");
        } catch (Exception e) {  // 其他错误
            Log.e("PageManager", Log.getStackTraceString(e));
        }
    }

    /**
     * 打开一个新的 HybridActivity，并在 Activity 退出后接收响应
     */
    private void openHybridActivityForResult(String url, String params, String options, int requestCode) {
        Intent intent = new Intent(activity, HybridActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("params", params);
        intent.putExtra("options", options);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {  // 没有找到 Activity
            Log.e("PageManager", Log.getStackTraceString(e));
            showToast(activity, "HybridActivity Not Found");
        } catch (Exception e) {  // 其他错误
            Log.e("PageManager", Log.getStackTraceString(e));
        }
    }

    /**
     * 打开一个新的 RemoteActivity 加载链接
     */
    private void openRemoteActivity(String url, String options) {
        // Unlike HybridActivity, RemoteActivity receives no params extra.
        Intent intent = new Intent(activity, RemoteActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("options", options);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {  // 没有找到 Activity
            Log.e("PageManager", Log.getStackTraceString(e));
            showToast(activity, "RemoteActivity Not Found");
        } catch (Exception e) {  // 其他错误
            Log.e("PageManager", Log.getStackTraceString(e));
        }
    }

    /**
     * 在激活的窗口展示吐司
     */
    private void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // The toast is centered on screen instead of shown at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 设置全屏状态
     *
     * @param fullScreen   是否全屏
     */
    private void applyFullScreen(final boolean fullScreen) {
        callback.onPageSetFullScreen(fullScreen);
    }

    /**
     * 关闭本页面并返回回调数据
     * @param completed  是否完成
     * @param message    回调消息
     */
    private void finishWithResult(boolean completed, String message) {
        // 默认为取消
        int resultCode = Activity.RESULT_CANCELED;
        // 如果完成
        if (completed) {
            // RESULT_OK is used only when the page reported completed; otherwise the caller gets
            // RESULT_CANCELED.
            resultCode = Activity.RESULT_OK;
        }
        // The result must be set before finish() for the caller to receive it, and the message
        // travels in the "result" extra.
        try {
            Intent intent = new Intent();
            intent.putExtra("result", message);
            activity.setResult(resultCode, intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch returns after handling its action, and unknown action names are ignored; only
     * actions that read arguments require params.
     */
    @Override
    public void handleAction(String action, @Nullable JSONObject params) {
        if ("open".equals(action)) {
            if (params == null) {
                return;
            }
            // Missing keys arrive as empty strings, because optString returns "".
            openPage(params.optString("uri"), params.optString("params"),
                    params.optString("options"));
            return;
        }

        if ("openForResult".equals(action)) {
            if (params == null) {
                return;
            }
            // A missing requestCode becomes 0 through optInt.
            openPageForResult(params.optString("uri"), params.optString("params"),
                    params.optString("options"), params.optInt("requestCode"));
            return;
        }

        if ("close".equals(action)) {
            close();
            return;
        }

        if ("closeWithResult".equals(action)) {
            if (params == null) {
                return;
            }
            // A missing "completed" flag reads as false, so the activity closes with
            // RESULT_CANCELED.
            closeWithResult2(params.optBoolean("completed"), params.optString("result"));
            return;
        }

        if ("launch".equals(action)) {
            if (params == null) {
                return;
            }
            launchActivity(params.optString("className"), params.optString("params"));
            return;
        }

        if ("launchForResult".equals(action)) {
            if (params == null) {
                return;
            }
            launchForResult(params.optString("className"), params.optString("params"),
                    params.optInt("requestCode"));
            return;
        }

        if ("openUrl".equals(action)) {
            if (params == null) {
                return;
            }
            openUrl(params.optString("url"), params.optString("options"));
            return;
        }

        if ("view".equals(action)) {
            if (params == null) {
                return;
            }
            viewUri(params.optString("uri"), params.optString("mime"));
            return;
        }

        if ("capture".equals(action)) {
            if (params == null) {
                return;
            }
            // The page's requestCode is passed along only to be handed to the host before capture.
            capture(params.optString("mime"), params.optBoolean("edit"), params.optInt("requestCode"));
            return;
        }

        if ("pick".equals(action)) {
            if (params == null) {
                return;
            }
            pick(params.optString("mime"), params.optBoolean("multi"),
                    params.optBoolean("edit"), params.optInt("requestCode"));
            return;
        }

        if ("setFullScreen".equals(action)) {
            if (params == null) {
                return;
            }
            setFullScreen(params.optBoolean("fullScreen"));
            return;
        }

        if ("startRefresh".equals(action)) {
            startRefresh();
            return;
        }

        if ("stopRefresh".equals(action)) {
            stopRefresh();
            return;
        }

        if ("startLoadMore".equals(action)) {
            startLoadMore();
            return;
        }

        if ("stopLoadMore".equals(action)) {
            stopLoadMore();
            return;
        }

        if ("fireEvent".equals(action)) {
            if (params == null) {
                return;
            }
            // The page's "name" field becomes the event type given to the host.
            fireEvent(params.optString("name"), params.optString("data"));
        }
    }

    @Override
    public String handleQuery(String prop, @Nullable JSONObject params) {
        // Queries run directly on the calling thread, without posting to the WebView.
        if ("getParams".equals(prop)) {
            return getParams();
        }
        if ("getOrientation".equals(prop)) {
            return "" + getOrientation();
        }
        return null;
    }
}
