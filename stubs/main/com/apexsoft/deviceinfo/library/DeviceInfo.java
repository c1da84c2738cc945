/*
 * Stand-in for the Apex device-info SDK (a vendor SDK that can't be had here). getInfo collects the
 * same device values as the CTP stand-in and returns them as Base64 JSON, unencrypted.
 */
package com.apexsoft.deviceinfo.library;

import android.content.Context;
import android.util.Base64;

import com.alvoto.ctp.info.DeviceInfoManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class DeviceInfo {

    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        return new DeviceInfo(context);
    }

    /**
     * The two ints pick the vendor's collection mode and key; the stand-in has one mode and no key.
     * Code is the number of values the device did not give (0: complete).
     */
    public DeviceResult getInfo(int mode, int key) {
        LinkedHashMap<String, String> values = DeviceInfoManager.read(context);
        int missing = 0;
        for (String value : values.values()) {
            if (value.isEmpty()) {
                missing++;
            }
        }
        byte[] json = new JSONObject(values).toString().getBytes(StandardCharsets.UTF_8);
        return new DeviceResult(Base64.encodeToString(json, Base64.NO_WRAP), "none", missing);
    }
}
