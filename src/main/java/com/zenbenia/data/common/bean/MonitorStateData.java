package com.zenbenia.data.common.bean;

/**
 * One state entry of a price-monitor order.
 */
public class MonitorStateData {

    private String reason;

    private String updateTime;

    /**
     * Kept as text even when numeric, so it must be parsed before comparing or sorting.
     */
    private String value;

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
}
