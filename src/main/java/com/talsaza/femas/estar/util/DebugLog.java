/*
 * Writes Android debug log entries only when debugging is enabled, returning Log.d's result or -1.
 */
package com.talsaza.femas.estar.util;

import android.util.Log;

import com.talsaza.femas.estar.api.FemasEstarApi;

public class DebugLog {
    public static int debug(String tag, String message){
        if(FemasEstarApi.getInstance().isEnableDebug()){
            return Log.d(tag, message);
        }
        return -1;
    }
}
