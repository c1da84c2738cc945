/*
 * Pairs a config switch key string with an int value; the value reads 0 until set and nothing here
 * limits its range.
 */
package com.star.mobile;

public class SConfigSwitchInfo {

    private String configSwitchNo;
    private int configSwitchValue;

    public String getConfigSwitchNo() {
        return configSwitchNo;
    }

    public int getConfigSwitchValue() {
        return configSwitchValue;
    }

    public void setConfigSwitchNo(String configSwitchNo) {
        this.configSwitchNo = configSwitchNo;
    }

    public void setConfigSwitchValue(int configSwitchValue) {
        this.configSwitchValue = configSwitchValue;
    }
}
