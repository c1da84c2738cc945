package com.beldavia.app.sjkh.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class NetworkUtil {

    /**
     * The active network as text: type, typeName, state, isConnectedOrConnecting, isAvailable;
     * with no network: type "-1", typeName "NONE", state "DISCONNECTED", "false", "false".
     */
    public static Map<String, String> getNetInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like no active network, so callers always get
        // all five keys.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null) {
            info.put("type", "-1");
            info.put("typeName", "NONE");
            info.put("state", NetworkInfo.State.DISCONNECTED.name());
            info.put("isConnectedOrConnecting", "false");
            info.put("isAvailable", "false");
        } else {
            info.put("type", String.valueOf(network.getType()));
            info.put("typeName", network.getTypeName());
            // State is the enum name, e.g. "CONNECTED". Type is the numeric constant as text.
            info.put("state", network.getState().name());
            info.put("isConnectedOrConnecting", String.valueOf(network.isConnectedOrConnecting()));
            info.put("isAvailable", String.valueOf(network.isAvailable()));
        }
        return info;
    }
}
