package com.talsaza.femas.deep.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.alvoto.ctp.info.IntIpToStringIp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 本机 IP：Wi-Fi 连接时取 WifiManager 的地址，其他网络取第一个非回环的 IPv4 地址；无网络时为 ""。
 */
public class IPUtil {

    private static final String TAG = IPUtil.class.getSimpleName();

    public static String getIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives "".
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi gives the address as an int; IntIpToStringIp turns it into dotted text.
            return IntIpToStringIp.INSTANCE.invoke(wifiManager.getConnectionInfo().getIpAddress());
        }
        try {
            // The first non-loopback IPv4 in enumeration order wins, so with several interfaces
            // the pick follows that order; a null enumeration fails inside the try and gives "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getIPAddress", e);
        }
        return "";
    }
}
