/*
 * Adds a fixed set of device and app-version keys to each accepted event's property map, then
 * hands the event to the subclass hook. recordEvent is final, so subclasses cannot skip this step.
 */
package com.talsaza.femas.common.interfaces.impl;

import android.content.Context;

import com.talsaza.femas.common.bean.FmDeviceInfo;
import com.talsaza.femas.common.interfaces.IFmAnalyticsListener;
import com.talsaza.femas.common.util.FmStringUtil;
import com.talsaza.femas.common.util.FmSystemInfoUtil;

import java.util.Map;

public abstract class BaseAnalytics implements IFmAnalyticsListener {

    /**
     * Called only after recordEvent has rejected bad input and added the ext_ keys; property is
     * the caller's own map, already changed.
     */
    protected abstract void onRecordEvent(String event, Map<String, Object> property);

    @Override
    public final void recordEvent(Context context, String event, Map<String, Object> property) {
        // Events that FmStringUtil.isNullOrEmpty rejects, and null maps, are dropped without
        // error, so onRecordEvent never sees them.
        if (FmStringUtil.isNullOrEmpty(event) || property == null) {
            return;
        }

        FmDeviceInfo deviceInfo = new FmDeviceInfo.Builder().build();
        String versionName = FmSystemInfoUtil.getVersionName(context);
        // The ext_ keys are written into the caller's map and overwrite any keys of the same name;
        // an unmodifiable map would throw UnsupportedOperationException here.
        property.put("ext_platform", "android");
        property.put("ext_model", deviceInfo.getOsModel());
        property.put("ext_manufacturer", deviceInfo.getOsManufacturer());
        property.put("ext_brand", deviceInfo.getOsBrand());
        property.put("ext_system_version", deviceInfo.getOsVersion());
        property.put("ext_app_version", versionName);

        onRecordEvent(event, property);
    }
}
