/*
 * Handles clipboard access and a persistent device id for the web page. The "copy" action posts a
 * clipboard write to the WebView's UI thread. The "paste" query reads the primary clip on the
 * caller's thread and joins its text items. The "getDeviceId" query returns an id kept in private
 * SharedPreferences. On first use the id is derived from Build fields and the serial, or from a
 * random UUID, then hashed with Md5Util and upper-cased. Later calls return the stored value.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.UUID;

import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.util.Md5Util;

/**
 * 手机信息管理器
 */

public class DeviceHandler extends BaseModule {

    public DeviceHandler(Activity activity, WebView webView,
                         HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    /**
     * 获取设备唯一标识，格式为 MD5 字串
     * @return 设备唯一标识字串
     */
    private String loadOrCreateDeviceId() {
        // The id is cached in this private preferences file, so it is computed at most once per
        // app data lifetime.
        SharedPreferences prefs = activity.getSharedPreferences("hybridx_user_prefs",
                                                                Context.MODE_PRIVATE);
        // An empty stored value counts as missing and causes a new id to be generated.
        String deviceId = prefs.getString("hybridx_device_id", "");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        // Each Build field contributes one digit, its length modulo 10, after a fixed prefix; for
        // example a BOARD of length 12 adds "2". Only the hashCode of this string is used below.
        final String m_szDevIDShort = "35"
                + Build.BOARD.length() % 10 + Build.BRAND.length() % 10+Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10+Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10+Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10+Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        // Marker value that stays in place if reading SERIAL through reflection fails for any
        // reason.
        String m_szAndroidID = "serial";
        try {
            m_szAndroidID = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
            Log.e("DeviceManager", Log.getStackTraceString(e));
        }
        String deviceUuid;
        // When no usable serial is available, a random UUID is used, so a new id is produced
        // whenever the stored one is lost.
        if ("serial".equals(m_szAndroidID)||"unknown".equals(m_szAndroidID)){
            deviceUuid = UUID.randomUUID().toString();
        } else {
            // The two hashCodes become the most and least significant bits of the UUID, so the
            // same device fields always give the same id.
            deviceUuid = new UUID(m_szDevIDShort.hashCode(), m_szAndroidID.hashCode()).toString();
        }
        deviceId = Md5Util.md5(deviceUuid).toUpperCase();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("hybridx_device_id", deviceId);
        // apply() writes asynchronously, but the in-memory preferences are updated at once, so the
        // next call finds the id.
        editor.apply();

        return deviceId;
    }

    /**
     * 复制文本到剪贴板
     * @param text  被复制文本内容
     */
    private void copyText(String text) {
        // 在主线程执行
        webView.post(() -> setClipboard(text));
    }

    /**
     * 读取剪贴板内容
     */
    private String readClipboard() {
        // Stays empty when there is no clipboard service, no primary clip, or no item with text.
        String result = "";
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData data = clipboard.getPrimaryClip();
            if (data != null) {
                int itemCount = data.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    ClipData.Item item = data.getItemAt(i);
                    CharSequence text = item.getText();
                    if (text != null) {
                        // Text items are joined with no separator, and items without text are
                        // skipped.
                        result += text;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 设置剪贴板内容
     * @param text  被复制文本内容
     */
    private void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    @Override
    public void handleAction(String action, @Nullable JSONObject params) {
        if (params == null) {
            return;
        }

        // A missing "text" key copies an empty string, because optString returns "".
        if ("copy".equals(action)) {
            copyText(params.optString("text"));
            return;
        }
    }

    @Override
    public String handleQuery(String prop, @Nullable JSONObject params) {
        // Unlike copy, paste runs directly on the calling thread and returns its value
        // synchronously.
        if ("paste".equals(prop)) {
            return readClipboard();
        }
        if ("getDeviceId".equals(prop)) {
            return loadOrCreateDeviceId();
        }
        return null;
    }


}
