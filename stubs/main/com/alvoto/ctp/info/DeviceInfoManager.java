/*
 * Stand-in for the CTP terminal-info collector (a vendor SDK that can't be had here). It collects
 * the device values below from the device APIs and returns them unencrypted as UTF-8
 * "name=value" pairs joined by "@"; the vendor's blob is encrypted.
 */
package com.alvoto.ctp.info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.talsaza.femas.deep.util.IPUtil;
import com.talsaza.femas.deep.util.MacUtil;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceInfoManager {

    public static byte[] p(Context context) {
        StringBuilder info = new StringBuilder();
        for (Map.Entry<String, String> value : read(context).entrySet()) {
            if (info.length() > 0) {
                info.append('@');
            }
            info.append(value.getKey()).append('=').append(value.getValue());
        }
        return info.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The device values, "" where the device gives none (phone ids need READ_PHONE_STATE). The
     * Apex and Hundsun stand-ins report the same values.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static LinkedHashMap<String, String> read(Context context) {
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        String ip = IPUtil.getIPAddress(context);
        values.put("os", "Android " + Build.VERSION.RELEASE);
        values.put("model", Build.MODEL);
        values.put("ip", ip);
        values.put("mac", MacUtil.getMacAddress(context, ip));
        values.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean phone = tm != null && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        values.put("imei", phone ? tm.getImei() : "");
        values.put("imsi", phone ? tm.getSubscriberId() : "");
        values.put("iccid", phone ? tm.getSimSerialNumber() : "");
        values.replaceAll((name, value) -> value == null ? "" : value);
        return values;
    }
}
