/*
 * Holds an order number, three candidate labels and a creation time; getLabel returns the first
 * non-empty of label, alias and fallbackLabel, while getRawLabel returns label unchanged.
 */
package com.zenbenia.database.entity;

import android.text.TextUtils;

public class TradeLogEntry {
    private String orderNo;
    private String label;
    private String alias;
    private String fallbackLabel;
    private Long createTime;

    /**
     * Labels start as "" and createTime as 0L; orderNo alone is left null.
     */
    public TradeLogEntry() {
        this.label = "";
        this.alias = "";
        this.fallbackLabel = "";
        this.createTime = 0L;
    }

    public TradeLogEntry(String orderNo, String label, String alias, String fallbackLabel, Long createTime) {
        this.orderNo = orderNo;
        this.label = label;
        this.alias = alias;
        this.fallbackLabel = fallbackLabel;
        this.createTime = createTime;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike; e.g. label "" and alias "Buy" give "Buy", and
     * when all three are empty the fallbackLabel value itself, "" or null, is returned.
     */
    public String getLabel() {
        String name = this.label;
        if (TextUtils.isEmpty(name)) {
            name = this.alias;
            if (TextUtils.isEmpty(name)) {
                name = this.fallbackLabel;
            }
        }
        return name;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Reads the stored label without the alias fallback.
     */
    public String getRawLabel() {
        return label;
    }

    public String getAlias() {
        return alias;
    }

    public void setFallbackLabel(String fallbackLabel) {
        this.fallbackLabel = fallbackLabel;
    }

    public String getFallbackLabel() {
        return fallbackLabel;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
