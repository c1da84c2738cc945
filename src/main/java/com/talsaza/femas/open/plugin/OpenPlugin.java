package com.talsaza.femas.open.plugin;

import android.app.Activity;
import android.content.Intent;

import com.beldavia.app.cfmmckh.activity.BeldaviaMainActivity;

import org.json.JSONObject;

/**
 * Opens the account-opening screen from the page's params JSON.
 */
public class OpenPlugin {

    public interface IFemasBeldaviaListener {
        void callback(boolean result, String jsonMsg, Intent intent);
    }

    /**
     * params: {"brokerId":"...", "channel":"...", "beldaviaUrl":"..."}; brokerId is required.
     */
    public void goBeldavia(Activity activity, String params, IFemasBeldaviaListener listener) {
        String brokerId = "";
        JSONObject json = null;
        try {
            json = new JSONObject(params);
            brokerId = json.optString("brokerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json == null || brokerId.isEmpty()) {
            listener.callback(false, "{\"code\":-1,\"msg\":\"brokerId is empty\"}", null);
            return;
        }
        Intent intent = new Intent(activity, BeldaviaMainActivity.class);
        intent.putExtra("brokerId", brokerId);
        intent.putExtra("channel", json.optString("channel"));
        intent.putExtra("beldaviaUrl", json.optString("beldaviaUrl"));
        listener.callback(true, "{\"code\":0}", intent);
    }
}
