/*
 * Holds one state entry as three strings: value, reason and update time. toOrderState copies them
 * unchanged into a new MonitorStateData, and SPMonitorOrder.toOrder calls it for each array
 * element up to the first null.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.MonitorStateData;

public class SPMonitorStateData {
    private String value;
    private String reason;
    private String updateTime;

    public String getReason() {
        return reason;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getValue() {
        return value;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns a new object on each call; null fields pass through as null.
     */
    public MonitorStateData toOrderState(){
        MonitorStateData orderState = new MonitorStateData();
        orderState.setValue(this.value);
        orderState.setReason(this.reason);
        orderState.setUpdateTime(this.updateTime);
        return orderState;
    }
}
