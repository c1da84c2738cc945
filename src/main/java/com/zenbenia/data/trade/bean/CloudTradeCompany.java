package com.zenbenia.data.trade.bean;

/**
 * A broker reachable through the cloud trade service.
 */
public class CloudTradeCompany {

    private String addrTypeName;

    private String addrTypeNo;

    private String companyName;

    private String companyNo;

    /**
     * A char flag rather than a boolean; it reads as the char 0 until set, so compare against the
     * exact char the source sends.
     */
    private char simulateTrade;

    /**
     * Held as plain text; nothing here checks or resolves it.
     */
    private String tradeApi;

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

    public char getSimulateTrade() {
        return simulateTrade;
    }

    public String getTradeApi() {
        return tradeApi;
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

    public void setSimulateTrade(char simulateTrade) {
        this.simulateTrade = simulateTrade;
    }

    public void setTradeApi(String tradeApi) {
        this.tradeApi = tradeApi;
    }
}
