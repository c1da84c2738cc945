package com.talsaza.femas.common.interfaces;

import android.content.Context;

import java.util.Map;

/**
 * 统计事件回调
 */
public interface IFmAnalyticsListener {

    /**
     * 记录事件
     *
     * @param context  上下文
     * @param event    事件名
     * @param property 事件属性
     */
    void recordEvent(Context context, String event, Map<String, Object> property);
}
