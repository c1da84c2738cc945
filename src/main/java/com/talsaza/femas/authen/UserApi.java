package com.talsaza.femas.authen;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import org.syvarel.hybridx.util.Md5Util;

/**
 * Market authentication of this device: its id and the licence string the market server checks
 * for a company and an expiry date.
 */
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

    /**
     * @return the licence of this device for the company until date, as the MD5 of
     * "company|deviceId|date"; "" when company or date is missing
     */
    public String getMarketAuthenInfo(String company, String date) {
        if (company == null || company.isEmpty() || date == null || date.isEmpty()) {
            return "";
        }
        return Md5Util.md5(company + "|" + getDeviceId() + "|" + date);
    }
}
