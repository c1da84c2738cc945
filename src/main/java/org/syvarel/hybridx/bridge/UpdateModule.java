/*
 * Answers the page's update check. The check action saves a validated callback name, asks the
 * UpdateManager singleton to check, and passes the result to sendCheckResult. That method turns
 * the current and updating download records into JSON and posts a script that calls the page
 * function with needUpdate and both objects, then clears the name.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.update.UpdateManager;
import org.syvarel.hybridx.update.model.DownloadRecord;
import org.syvarel.hybridx.update.model.PackageInfo;
import org.syvarel.hybridx.update.model.PackageInfo2;

/**
 * 更新检查模块，将检查结果回调给页面。
 */
public class UpdateModule extends BaseModule {

    // 回调函数名：标识符或以点分隔的成员路径
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[\\p{L}_$][\\p{L}\\p{N}_$]*(\\.[\\p{L}_$][\\p{L}\\p{N}_$]*)*");

    /**
     * Callback name for the latest check, read when the result arrives; an empty name means the
     * result is discarded.
     */
    private String cb;

    public UpdateModule(Activity activity, WebView webView, HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    @Override
    public void handleAction(String action, @Nullable JSONObject data) {
        // Every action needs a payload, so null data ends the call.
        if (null == data) {
            return;
        }
        if ("check".equals(action)) {
            // 检查更新
            String name = data.optString("callback");
            // A missing or malformed name becomes empty, because the name is spliced into script
            // text.
            cb = CALLBACK_NAME.matcher(name).matches() ? name : "";
            UpdateManager.getInstance().checkForUpdate((needUpdate, currentApp, updatingApp) ->
                    sendCheckResult(needUpdate, currentApp, updatingApp));
        }
    }

    @Override
    public String handleQuery(String action, @Nullable JSONObject data) {
        return null;
    }

    private void sendCheckResult(boolean needUpdate, DownloadRecord currentApp, DownloadRecord updatingApp) {
        if (null == cb || cb.isEmpty()) {
            return;
        }
        String currJson = toJson(currentApp);
        String updateJson = toJson(updatingApp);
        // %b prints true or false, and a null record is passed as the literal null, so the page
        // may get cb(true,{...},null) when updatingApp is null.
        String script = String.format(
                "javascript:(function(){if(typeof %s ==='function'){%s(%b,%s,%s);%s=undefined;}})();",
                cb,
                cb,
                needUpdate,
                currJson,
                updateJson,
                cb);
        // The script is posted so that it runs on the WebView's thread, whichever thread calls the
        // update listener.
        this.webView.post(() -> evaluate(script));
    }

    private void evaluate(String script) {
        this.webView.evaluateJavascript(script, null);
    }

    private String toJson(DownloadRecord downFile) {
        // A null record becomes the text null, which is usable directly as a script argument.
        if (null == downFile) {
            return "null";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", downFile.getSize());
            json.put("name", downFile.getUrl());
            json.put("desc", downFile.getMd5());
            json.put("mode", downFile.getState());
            json.put("type", downFile.getProgress());
            json.put("mainCode", downFile.getType());
            json.put("subCode", downFile.getRetryCount());
            PackageInfo2 pkg = downFile.getPackageInfo();
            // The nested release object appears only when package info exists, and its pkg entry
            // only when a version exists.
            if (null != pkg) {
                JSONObject item = new JSONObject();
                item.put("id", pkg.getPackageId());
                item.put("backlog", pkg.getName());
                PackageInfo version = pkg.getVersion();
                if (null != version) {
                    JSONObject itemV = new JSONObject();
                    itemV.put("id", version.getId());
                    itemV.put("name", version.getName());
                    itemV.put("size", version.getSize());
                    item.put("pkg", itemV);
                }
                json.put("release", item);
            }

        } catch (JSONException ex) {
            Log.e("UpdateManager", ex.getMessage(), ex);
        }

        return json.toString();
    }
}
