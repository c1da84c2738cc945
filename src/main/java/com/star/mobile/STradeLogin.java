package com.star.mobile;

/**
 * Trade login (or logout) request handed to the native layer.
 */
public class STradeLogin {

    private String companyNo;

    /**
     * Names are carried alongside the company and address-type numbers; nothing here keeps the two
     * in step.
     */
    private String companyName;

    private String userNo;

    private String addrTypeNo;

    private String addrTypeName;

    private String tradeApi;

    private String systemInfo;

    /**
     * This length is not derived from systemInfo. setSystemInfo leaves it unchanged, so whoever
     * sets systemInfo must also set this length.
     */
    private int systemInfoLen;

    private String systemInfoIntegrity;

    /**
     * Reads 0 unless set; the integrity string next to it stays null.
     */
    private int systemInfoFlag;

    public String getAddrTypeName() {
        return addrTypeName;
    }

    public String getAddrTypeNo() {
        return addrTypeNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public int getSystemInfoFlag() {
        return systemInfoFlag;
    }

    public String getSystemInfoIntegrity() {
        return systemInfoIntegrity;
    }

    public int getSystemInfoLen() {
        return systemInfoLen;
    }

    public String getTradeApi() {
        return tradeApi;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddrTypeName(String addrTypeName) {
        this.addrTypeName = addrTypeName;
    }

    public void setAddrTypeNo(String addrTypeNo) {
        this.addrTypeNo = addrTypeNo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setSystemInfoFlag(int systemInfoFlag) {
        this.systemInfoFlag = systemInfoFlag;
    }

    public void setSystemInfoIntegrity(String systemInfoIntegrity) {
        this.systemInfoIntegrity = systemInfoIntegrity;
    }

    public void setSystemInfoLen(int systemInfoLen) {
        this.systemInfoLen = systemInfoLen;
    }

    public void setTradeApi(String tradeApi) {
        this.tradeApi = tradeApi;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
