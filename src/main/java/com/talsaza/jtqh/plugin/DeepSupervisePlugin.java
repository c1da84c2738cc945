/*
 * Gathers device information for regulatory reporting and returns it as JSON to the web page
 * through the stored callback context. execute first checks runtime permissions; without them it
 * answers with a failure and asks the user, and collection waits for a later call. With
 * permissions granted, the data code picks one of two routes: a background task that
 * Base64-encodes collected bytes, or the UserApi system-info call, whose onCompleted listener
 * delivers the result. Both routes end in sendDeviceInfo, which uses the activity and context set
 * by the latest execute.
 */
package com.talsaza.jtqh.plugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.talsaza.jtqh.bean.DeepSupervise;
import com.talsaza.jtqh.util.DeviceIdUtil;
import com.talsaza.jtqh.util.JsonUtil;
import com.talsaza.jtqh.util.MacAddressUtil;

import org.syvarel.deepsupervise.UserApi;
import org.syvarel.hybridx.f.a;
import org.syvarel.hybridx.f.b;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能描述：穿透式监管，采集设备信息
 */

public class DeepSupervisePlugin implements UserApi.Listener, a {

    private static final String TAG = "DeepSupervisePlugin";
    /**
     * Overwritten on every execute, so results from an earlier request are sent through the most
     * recent context.
     */
    private b pluginContext;
    private Activity activity;


    @Override
    public void execute(b pluginContext, String action, String data) {
        this.pluginContext = pluginContext;
        this.activity = pluginContext.a();
        // 读取手机设备权限
        String[] perms;
        // READ_PHONE_NUMBERS exists only from API 26 onward, so it is requested only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            perms = new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,  //相关网络权限
                    Manifest.permission.ACCESS_WIFI_STATE, // WIFI状态权限
                    Manifest.permission.READ_PHONE_STATE,  //读取手机状态权限
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.ACCESS_FINE_LOCATION,  //位置权限，用于高精度的定位
                    Manifest.permission.ACCESS_COARSE_LOCATION, // 位置权限，用于稍微降低一点精度的定位
            };
        } else {
            perms = new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,  //相关网络权限
                    Manifest.permission.ACCESS_WIFI_STATE, // WIFI状态权限
                    Manifest.permission.READ_PHONE_STATE,  //读取手机状态权限
                    Manifest.permission.ACCESS_FINE_LOCATION,  //位置权限，用于高精度的定位
                    Manifest.permission.ACCESS_COARSE_LOCATION, // 位置权限，用于稍微降低一点精度的定位
            };
        }
        // 判断权限
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            // do not have permissions
            pluginContext.a(false,"noPermissions");
            // 112 is the request code for the permission result; nothing is collected in this
            // call, even if the user grants access.
            EasyPermissions.requestPermissions(activity, "应用需要访问您的设备信息以便进行穿透式监管信息采集", 112, perms);

        } else {
            // Any other data value, including null, starts no collection and gives no callback.
            if ("210".equals(data) || "221".equals(data) || "232".equals(data)) {
                new CollectInfoTask().execute();
            } else if ("111".equals(data)) {
                UserApi.getInstance(activity).cffexit_staticGetSystemInfo(this);
            }
        }
    }

    @Override
    public void destroy() {
        Log.i(TAG, "destroy.");
    }

    @Override
    public void onPrepared(int status, String cert) {
        Log.i(TAG, "PREPARE: status= " + status + ", cert= " + cert);
    }

    @Override
    public void onCompleted(int status, String cert) {
        Log.i(TAG, "onCompleted: status= " + status + ", cert= " + cert);
        // The cert string from the SDK becomes the collectInfo of the reply.
        sendDeviceInfo(cert);
    }

    private void sendDeviceInfo(String collectInfo) {
        // The device id is passed as the first DeepSupervise argument, which fills the field named
        // ip.
        String deviceId = DeviceIdUtil.getDeviceId(activity);
        String macAddress = MacAddressUtil.getMacAddress(activity, deviceId);
        DeepSupervise deepSupervise = new DeepSupervise(deviceId, macAddress, collectInfo);
        pluginContext.a(true, JsonUtil.toJson(deepSupervise));
    }

    @SuppressLint("StaticFieldLeak")
    private class CollectInfoTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            return collectDeviceInfo(params);
        }

        @Override
        protected void onPostExecute(String info) {
            onInfoReady(info);
        }

        /** 子线程中获取信息 */
        protected String collectDeviceInfo(Void... params) {
            // Runs off the main thread; NO_WRAP keeps the Base64 text on a single line.
            return Base64.encodeToString(com.alvoto.ctp.a.a.a(activity), Base64.NO_WRAP);
        }

        /**
         * Called from onPostExecute on the main thread, so the reply is sent from there.
         */
        protected void onInfoReady(String info) {
            sendDeviceInfo(info);
        }
    }
}
