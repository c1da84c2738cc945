/*
 * Stand-in for the market-authentication library (it can't be had here): gives this device's id
 * from the device and makes no licence, as only the market's own library can; the licence is ""
 * for any company and date.
 */
package com.talsaza.femas.authen;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

public class UserApi {
    private static volatile UserApi instance;
    private final Context context;

    private UserApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi(activity);
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getMarketAuthenInfo(String company, String date) {
        return "";
    }
}
