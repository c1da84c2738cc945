package com.zenbenia.data.common.bean;

public class ServiceInfo {

    private short srvSrc;

    private short srvEvent;

    private char srvChain;

    private int srvErrorCode;

    private String srvErrorText;

    /**
     * Declared as Object, so readers must cast it to whatever type the sender stored; a wrong cast
     * fails only at run time with ClassCastException.
     */
    private Object srvData;

    private String companyNo;

    private String userNo;

    private String tradeApi;

    private String addressNo;

    private String contractNo;

    private char kLineType;

    /**
     * A long, so session ids over the int range are kept without truncation.
     */
    private long sessionId;

    public String getAddressNo() {
        return addressNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public long getSessionId() {
        return sessionId;
    }

    public char getSrvChain() {
        return srvChain;
    }

    public Object getSrvData() {
        return srvData;
    }

    public int getSrvErrorCode() {
        return srvErrorCode;
    }

    public String getSrvErrorText() {
        return srvErrorText;
    }

    public short getSrvEvent() {
        return srvEvent;
    }

    public short getSrvSrc() {
        return srvSrc;
    }

    public String getTradeApi() {
        return tradeApi;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * The lowercase k after get makes bean introspection derive the property name kLineType;
     * renaming to getKLineType would change the derived name to KLineType.
     */
    public char getkLineType() {
        return kLineType;
    }

    /**
     * The capitalised parameter names only differ in case from the fields; the explicit this.
     * keeps the assignment going to the field.
     */
    public void setAddressNo(String AddressNo) {
        this.addressNo = AddressNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setContractNo(String ContractNo) {
        this.contractNo = ContractNo;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSrvChain(char srvChain) {
        this.srvChain = srvChain;
    }

    public void setSrvData(Object srvData) {
        this.srvData = srvData;
    }

    public void setSrvErrorCode(int srvErrorCode) {
        this.srvErrorCode = srvErrorCode;
    }

    public void setSrvErrorText(String srvErrorText) {
        this.srvErrorText = srvErrorText;
    }

    public void setSrvEvent(short srvEvent) {
        this.srvEvent = srvEvent;
    }

    public void setSrvSrc(short srvSrc) {
        this.srvSrc = srvSrc;
    }

    public void setTradeApi(String tradeApi) {
        this.tradeApi = tradeApi;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setkLineType(char kLineType) {
        this.kLineType = kLineType;
    }
}
