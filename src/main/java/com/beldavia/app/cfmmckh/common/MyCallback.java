package com.beldavia.app.cfmmckh.common;

import android.content.Context;

import com.beldavia.app.cfmmckh.activity.BeldaviaMainActivity;
import com.beldavia.common.handle.MyHandle;

/**
 * Passes the video witness's answers to the page function the page named.
 */
public class MyCallback {

    private static MyCallback instance;
    private String callbackName = "";

    public static MyCallback getInstance(Context context) {
        if (instance == null) {
            instance = new MyCallback();
        }
        return instance;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    /**
     * @param status the step answered: "0" login, "1" queue, "2" leave, "3" queue query
     * @param result that step's result
     */
    public void callback(String status, String result) {
        MyHandle.getMyHandle().callJSFunc(callbackName + "('" + status + "','" + BeldaviaMainActivity.escapeJs(result) + "')");
    }

    public void errorInfo(String message) {
        callback("-1", message);
    }
}
