/*
 * Finds a device MAC by trying sources in a fixed order: the interface named wlan0, then the first
 * up, non-loopback, non-virtual interface, then the interface bound to the given IP, and last the
 * WifiManager connection info. Byte results become lowercase hex with no separators, while the
 * WifiManager fallback keeps its colon form. The known all-zero and 02:00:00:00:00:00 placeholders
 * are turned into an empty string, so callers get either an address or "".
 */
package com.talsaza.femas.deep.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;

public class MacUtil {

    private static final String TAG = MacUtil.class.getSimpleName();

    @SuppressLint("HardwareIds")
    private static String getWifiMacAddress(Context context) {
        // A null context gives "" rather than null, so getMacAddress can still call trim on the
        // result.
        if (context == null) {
            return "";
        }
        WifiManager wifiService = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiService.getConnectionInfo();
        if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
            // The trimmed value is compared here because the later placeholder check in
            // getMacAddress only matches the separator-free hex form.
            if ("02:00:00:00:00:00".equals(wifiInfo.getMacAddress().trim())) {
                return "";
            }
            return wifiInfo.getMacAddress().trim();
        }
        return "";
    }

    private static String bytesToHex(byte[] bytes) {
        // The capacity is only a starting size. The buffer grows to two characters per byte.
        StringBuffer md5str = new StringBuffer(bytes.length);
        for (byte aByte : bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff", not "ffffffff".
            // Single digits are zero-padded, so bytes {0x0A, 0xFF} give "0aff".
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() == 1) {
                md5str.append("0");
            }
            md5str.append(hex);
        }
        return String.valueOf(md5str);
    }

    private static byte[] getMacFromInterfaces() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (null == networkInterfaces) {
                return null;
            }
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface ni = networkInterfaces.nextElement();
                if (ni == null) {
                    continue;
                }
                // The first interface that passes this filter wins. If its hardware address is
                // null, null is returned and getMacAddress moves on to the next source.
                if (ni.isLoopback() || ni.isVirtual() || !ni.isUp()) {
                    continue;
                }
                return ni.getHardwareAddress();
            }
        } catch (SocketException e) {
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

    private static byte[] getMacByHost(String address) {
        try {
            // Any failure, including an unresolvable address, is logged and gives null.
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByName(address));
            if (null != ni) {
                return ni.getHardwareAddress();
            }
        } catch (Exception exp) {
            Log.e(TAG, exp.getMessage());
        }
        return null;
    }

    private static byte[] getWlan0MacAddress() {
        try {
            Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            if (interfaceEnumeration == null) {
                return null;
            }
            while (interfaceEnumeration.hasMoreElements()) {
                NetworkInterface intf = interfaceEnumeration.nextElement();
                if (intf == null) {
                    continue;
                }
                // The name match ignores case. A matching interface whose hardware address is null
                // still ends this search with null.
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    return intf.getHardwareAddress();
                }
            }
        } catch (Exception exp) {
            Log.e(TAG, exp.getMessage());
        }
        return null;
    }

    public static String getMacAddress(Context context, String ip) {
        // Uses a throwaway map, so the source record is discarded.
        return getMacAddress(context, ip, new HashMap<>());
    }

    /**
     * Same lookup; info records which source answered ("macSource") for the caller's event log.
     */
    public static String getMacAddress(Context context, String ip, HashMap<String, Object> info) {
        String mac;
        byte[] macBytes = getWlan0MacAddress();
        // macSource is overwritten at each fallback step. It ends up naming the last source tried,
        // which is "wifi" even when that source also returns "".
        info.put("macSource", "wlan0");
        if (macBytes == null) {
            macBytes = getMacFromInterfaces();
            info.put("macSource", "interfaces");
        }
        if (macBytes == null) {
            macBytes = getMacByHost(ip);
            info.put("macSource", "host");
        }
        if (macBytes != null) {
            mac = MacUtil.bytesToHex(macBytes);
        } else {
            mac = MacUtil.getWifiMacAddress(context);
            info.put("macSource", "wifi");
        }
        // Both the 020000000000 and 000000000000 placeholders become "". An empty byte array also
        // ends as "", because bytesToHex returns an empty string for it.
        if ("020000000000".equals(mac.trim()) || "000000000000".equals(mac.trim())) {
            return "";
        }
        return mac;
    }

}
