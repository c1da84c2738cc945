package com.zenbenia.data.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi MAC and IPv4 address of the device; "" when Wi-Fi gives none.
 */
public class EsNetHelper {

    private static WifiInfo getWifiInfo(Context context) {
        // Asked of the application context, so the manager keeps no reference to a shorter-lived
        // context passed in.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    public static String getMac(Context context) {
        WifiInfo info = getWifiInfo(context);
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    public static String getIpAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        if (info == null) {
            return "";
        }
        // The address is an int, lowest byte first (the form com.alvoto.ctp.info.IntIpToStringIp formats).
        int ip = info.getIpAddress();
        return (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >> 24 & 255);
    }
}
