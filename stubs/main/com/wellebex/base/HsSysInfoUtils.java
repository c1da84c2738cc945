/*
 * Stand-in for the Hundsun terminal-info SDK (a vendor SDK that can't be had here). init collects
 * the same device values as the CTP stand-in; getSysInfo gives them as Base64 "name=value" pairs
 * joined by "@" (unencrypted), getSysInfoCompletion one '1'/'0' per value, getAbnormalType "0"
 * when all were given, else "1", and getDetailError the names of the missing ones.
 */
package com.wellebex.base;

import android.content.Context;
import android.util.Base64;

import com.alvoto.ctp.info.DeviceInfoManager;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HsSysInfoUtils {

    private static final HsSysInfoUtils instance = new HsSysInfoUtils();

    private final StringBuilder sysInfo = new StringBuilder();
    private final StringBuilder completion = new StringBuilder();
    private final StringBuilder missing = new StringBuilder();

    public static HsSysInfoUtils getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        LinkedHashMap<String, String> values = DeviceInfoManager.read(context);
        sysInfo.setLength(0);
        completion.setLength(0);
        missing.setLength(0);
        for (Map.Entry<String, String> value : values.entrySet()) {
            sysInfo.append(sysInfo.length() > 0 ? "@" : "").append(value.getKey()).append('=').append(value.getValue());
            completion.append(value.getValue().isEmpty() ? '0' : '1');
            if (value.getValue().isEmpty()) {
                missing.append(missing.length() > 0 ? "," : "").append(value.getKey());
            }
        }
    }

    public String getSysInfo() {
        return Base64.encodeToString(sysInfo.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String getSysInfoCompletion() {
        return completion.toString();
    }

    public String getAbnormalType() {
        return missing.length() == 0 ? "0" : "1";
    }

    public String getDetailError() {
        return missing.length() == 0 ? "" : "missing: " + missing;
    }
}
