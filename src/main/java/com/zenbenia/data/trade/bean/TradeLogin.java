package com.zenbenia.data.trade.bean;

/**
 * A trade account that has logged in: broker, user, API and trade dates.
 */
public class TradeLogin {

    private String addrTypeName;

    private String addrTypeNo;

    private String companyName;

    private String companyNo;

    private String systemInfo;

    private int systemInfoFlag;

    private String systemInfoIntegrity;

    /**
     * systemInfoLen is stored apart from systemInfo; nothing keeps it equal to the text's length.
     */
    private int systemInfoLen;

    private String tradeApi;

    /**
     * The setter keeps the caller's array and the getter hands out that same array, so a change to
     * its elements by either side shows in the other. Null is stored as is.
     */
    private String[] tradeDate;

    private String userNo;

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

    public String[] getTradeDate() {
        return tradeDate;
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

    public void setTradeDate(String[] tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
