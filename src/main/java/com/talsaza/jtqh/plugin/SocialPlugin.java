/*
 * Asks the user for a fixed set of Android runtime permissions whenever the page calls this
 * plugin, whatever the action or params.
 */
package com.talsaza.jtqh.plugin;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class SocialPlugin implements Plugin {
    @Override
    public void execute(PluginCallContext callContext, String action, String params) {
        // Runtime permission requests exist only from Android 6.0; on older versions nothing is
        // requested. Request code 123 tags the answer delivered to the activity's permission
        // result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 请求android权限
            ActivityCompat.requestPermissions(callContext.getActivity(), new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CALL_PHONE,
                    android.Manifest.permission.READ_LOGS, android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.SET_DEBUG_APP,
                    android.Manifest.permission.SYSTEM_ALERT_WINDOW, android.Manifest.permission.GET_ACCOUNTS,
                    android.Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }


    @Override
    public void destroy() {

    }
}
