package com.talsaza.femas.open.plugin;

import android.app.Activity;
import android.content.Intent;

import com.beldavia.app.cfmmckh.activity.BeldaviaMainActivity;
import com.beldavia.app.cfmmckh.handle.BeldaviaCallback;
import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.manager.FmBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the account-opening screen from the page's params JSON.
 */
public class OpenPlugin {
    /**
     * The local broadcast that tells the pages how the account opening ended: data {"backCode", "backData"}
     */
    public static final String ACTION_BELDAVIA_BACK = "BELDAVIA_BACK";

    public interface IFemasBeldaviaListener {
        void callback(boolean result, String jsonMsg, Intent intent);
    }

    /**
     * params: {"brokerId":"...", "channel":"...", "beldaviaUrl":"..."}; brokerId is required.
     */
    public void goBeldavia(Activity activity, String params, IFemasBeldaviaListener listener) {
        String brokerId = "";
        JSONObject json = null;
        // Malformed params leave json null; a missing brokerId gives "" from optString; both lead
        // to the failure callback.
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
        // The intent goes back to the listener, which starts it; this method never starts the
        // activity.
        Intent intent = new Intent(activity, BeldaviaMainActivity.class);
        intent.putExtra("brokerId", brokerId);
        intent.putExtra("channel", json.optString("channel"));
        intent.putExtra("beldaviaUrl", json.optString("beldaviaUrl"));
        // The callback holds no reference to the activity or listener and reaches the pages only
        // through the broadcast.
        intent.putExtra("beldaviaCallback", new BroadcastBack());
        // Code 0 means the intent is ready, not that the account opening took place.
        listener.callback(true, "{\"code\":0}", intent);
    }

    /**
     * Hands how the account opening ended to the pages, as {@link #ACTION_BELDAVIA_BACK}; it travels in
     * the intent, so it sends through the application.
     */
    static class BroadcastBack implements BeldaviaCallback {
        @Override
        public void beldaviaBack(int backCode, String backData) {
            JSONObject data = new JSONObject();
            try {
                // org.json's put removes the key for a null value, so a null backData leaves
                // "backData" out of the data.
                data.put("backCode", backCode).put("backData", backData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FmBroadcastManager.send(FemasBaseApi.getInstance().getApplication(), ACTION_BELDAVIA_BACK, data.toString());
        }
    }
}
