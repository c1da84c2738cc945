/*
 * Answers plugin calls from a hybrid container. Method "1001" returns the device MAC at once; any
 * other method checks permissions and then runs one of three device-info collectors. Each
 * collector's output is wrapped with the current IP and MAC in a DeepSupervise bean, turned into
 * JSON and returned through a call context. execute must run first, because it sets the activity
 * and callback fields that every helper reads. When permissions are missing, the caller gets false
 * with "noPermissions" straight away and a permission request is started; the collection is not
 * retried here.
 */
package com.talsaza.femas.deep.plugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.apexsoft.deviceinfo.library.DeviceInfo;
import com.apexsoft.deviceinfo.library.DeviceResult;
import com.alvoto.ctp.info.DeviceInfoManager;
import com.talsaza.femas.deep.bean.DeepSupervise;
import com.talsaza.femas.deep.util.GsonUtil;
import com.talsaza.femas.deep.util.IPUtil;
import com.talsaza.femas.deep.util.MacUtil;

import org.syvarel.deepsupervise.UserApi;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Each call stores the call context; background results go to the call that started them.
 */
public class DeepSupervisePlugin implements Plugin {

    private static final String TAG = DeepSupervisePlugin.class.getSimpleName();

    private Activity activity;

    /**
     * Each execute overwrites this field. The async task and the UserApi listener copy it when
     * they are created, so a later call cannot take over their result.
     */
    private PluginCallContext callback;


    @Override
    public void destroy() {
        Log.d(TAG, "destroy.");
    }

    @Override
    public void execute(PluginCallContext callContext, String method, String param) {
        this.callback = callContext;
        this.activity = callContext.getActivity();
        if (method.equals("1001")) {
            String ip = IPUtil.getIPAddress(activity);
            String mac = MacUtil.getMacAddress(activity, ip);
            // This branch returns the bare MAC string, not JSON. It is empty when no source gave a
            // usable address.
            callback.invokeCallback(true, mac);
        } else {
            dispatchCollect(param);
        }
    }

    private void dispatchCollect(String param) {
        String[] perms;
        // READ_PHONE_NUMBERS exists only from API 26 (O), so older devices get the same list
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            perms = new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
        } else {
            perms = new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
        }
        // All listed permissions must be granted. If even one is missing, nothing is collected and
        // the else branch runs.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            // The param picks the collector: "432" or "411" use DeviceInfo, "111" uses UserApi,
            // anything else runs DeviceInfoManager off the main thread.
            if ("432".equals(param) || "411".equals(param)) {
                reportDeviceInfo(activity);
            } else if ("111".equals(param)) {
                collectSystemInfo(activity);
            } else {
                new CollectInfoTask().execute();
            }
        } else {
            // The failure goes back before the request dialog has an answer, so granting
            // permission does not complete this call. The caller has to call again.
            callback.invokeCallback(false, "noPermissions");
            EasyPermissions.requestPermissions(
                    activity,
                    "应用需要访问您的设备信息以便进行穿透式监管信息采集",
                    112, //requestCode
                    perms);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class CollectInfoTask extends AsyncTask<Void, Void, String> {

        /**
         * The field initializer runs when the task is constructed on the calling thread, fixing
         * the target call context before doInBackground starts.
         */
        private final PluginCallContext taskCallback = callback;

        @Override
        protected String doInBackground(Void... voids) {
            // 采集用户硬件信息
            byte[] collectInfo = DeviceInfoManager.p(activity);
            // NO_WRAP keeps the Base64 text on one line, so the JSON string holds no line breaks.
            return Base64.encodeToString(collectInfo, Base64.NO_WRAP);
        }

        @Override
        protected void onPostExecute(String collectInfo) {
            // onPostExecute runs on the main thread. It passes a null key version and code -1
            // because this collector supplies neither.
            reportSupervise(taskCallback, collectInfo, null, -1);
            Log.d(TAG, "CTP");
        }
    }

    private void reportDeviceInfo(Context context) {
        // Runs synchronously on the calling thread, and its result code and RSA key version are
        // passed through unchanged.
        DeviceResult result = DeviceInfo.getInstance(context).getInfo(0, 0);
        reportSupervise(callback, result.getResult(), result.getRsaVersion(), result.getCode());
        Log.d(TAG, "ApexSoft");
    }

    /**
     * IP and MAC are looked up again when the report is built, not when collection started.
     * activity is read from the field, so it is the activity of the most recent call.
     */
    private void reportSupervise(PluginCallContext target, String collectInfo, String keyVersion, int code) {
        String ip = IPUtil.getIPAddress(activity);
        String mac = MacUtil.getMacAddress(activity, ip);
        DeepSupervise deepSupervise = new DeepSupervise(ip, mac, collectInfo);
        deepSupervise.setKeyVersion(keyVersion);
        deepSupervise.setCode(code);
        target.invokeCallback(true, GsonUtil.toJson(deepSupervise));
    }

    private void collectSystemInfo(Context context) {
        // A final local copy is used because the listener may complete after another execute has
        // replaced the callback field.
        final PluginCallContext listenerCallback = callback;
        UserApi.getInstance(context).cffexit_staticGetSystemInfo(new UserApi.Listener() {
            // onPrepared is ignored, so only completion produces a reply.
            @Override
            public void onPrepared(int code, String msg) {
            }

            @Override
            public void onCompleted(int code, String result) {
                // The code from onCompleted is dropped. The report always carries -1 and a null
                // key version.
                reportSupervise(listenerCallback, result, null, -1);
                Log.d(TAG, "Femas");
            }
        });
    }

}
