/*
 * Holds a string identifier and a numeric time value as a plain mutable bean that other code fills
 * and reads through its setters and getters.
 */
package com.zenbenia.data.trade.bean;

public class TrdSecondCheckCodeRsp {

    private String secondSerialID;

    private double effectiveTime;

    public double getEffectiveTime() {
        return effectiveTime;
    }

    public String getSecondSerialID() {
        return secondSerialID;
    }

    public void setEffectiveTime(double effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setSecondSerialID(String secondSerialID) {
        this.secondSerialID = secondSerialID;
    }
}
