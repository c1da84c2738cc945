/*
 * Carries one feedback event from the quote or trade service: source, event and chain codes, an
 * error code and text, a raw payload held as Object, and context such as company, user, trade API,
 * fund account, contract, K-line type and session ID. The setters and getters only store and
 * return values. toServiceInfo copies all thirteen values through the getters into a new
 * ServiceInfo.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.ServiceInfo;

/**
 * SServiceInfo
 * <br>分 模 块 名：行情和交易信息反馈
 * <br>功 能 说 明：行情和交易信息反馈结构
 */
public class SServiceInfo {
    // Fields
    // 服务源类型
    private short srvSrc;
    // 服务事件类型
    private short srvEvent;
    // 服务推送类型
    private char srvChain;
    // 服务返回码
    private int srvErrorCode;
    // 服务返回码信息
    private String srvErrorText;
    // 服务数据 原生数据，由使用方转换为具体类型
    private Object srvData = null;
    // 公司编号
    private String companyNo;
    // 用户编号
    private String userNo;
    // 交易API
    private String tradeApi;
    // 资金账号
    private String addressNo;
    // 合约代码
    private String contractNo;
    // K线类型
    private char kLineType;
    // 会话ID
    private long sessionId;

    // Get Method
    public String getAddressNo() {
        return addressNo;
    }
    public String getCompanyNo() {
        return companyNo;
    }
    public String getContractNo() {
        return contractNo;
    }
    public char getKLineType() {
        return kLineType;
    }
    /**
     * The session ID is a long and reads as 0 when not set.
     */
    public long getSessionId() {
        return sessionId;
    }
    public char getSrvChain() {
        return srvChain;
    }
    /**
     * Null unless set; whoever reads it decides its concrete type and must cast, and a wrong cast
     * fails with ClassCastException at that point.
     */
    public Object getSrvData() {
        return srvData;
    }
    public int getSrvErrorCode() {
        return srvErrorCode;
    }
    public String getSrvErrorText() {
        return srvErrorText;
    }
    /**
     * Source and event are short codes and chain is a char; their values are not interpreted in
     * this class.
     */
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

    // Set Method
    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }
    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }
    public void setKLineType(char kLineType) {
        this.kLineType = kLineType;
    }
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
    public void setSrvChain(char mSrvChain) {
        this.srvChain = mSrvChain;
    }
    /**
     * Any object is accepted, with no type check.
     */
    public void setSrvData(Object srvData) {
        this.srvData = srvData;
    }
    public void setSrvErrorCode(int mSrvErrorCode) {
        this.srvErrorCode = mSrvErrorCode;
    }
    public void setSrvErrorText(String mSrvErrorText) {
        this.srvErrorText = mSrvErrorText;
    }
    public void setSrvEvent(short mSrvEvent) {
        this.srvEvent = mSrvEvent;
    }
    public void setSrvSrc(short mSrvSrc) {
        this.srvSrc = mSrvSrc;
    }
    public void setTradeApi(String tradeApi) {
        this.tradeApi = tradeApi;
    }
    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    /**
     * Reads through the getters instead of the fields, so a subclass that overrides a getter
     * changes what is copied.
     */
    public ServiceInfo toServiceInfo(){
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.setSrvSrc(getSrvSrc());
        serviceInfo.setSrvEvent(getSrvEvent());
        serviceInfo.setSrvChain(getSrvChain());
        serviceInfo.setSrvErrorCode(getSrvErrorCode());
        serviceInfo.setSrvErrorText(getSrvErrorText());
        // The payload is handed over as the same untyped Object reference.
        serviceInfo.setSrvData(getSrvData());
        serviceInfo.setCompanyNo(getCompanyNo());
        serviceInfo.setUserNo(getUserNo());
        serviceInfo.setTradeApi(getTradeApi());
        serviceInfo.setAddressNo(getAddressNo());
        serviceInfo.setContractNo(getContractNo());
        // The target setter is named setkLineType with a lowercase k, unlike the getter here.
        serviceInfo.setkLineType(getKLineType());
        serviceInfo.setSessionId(getSessionId());

        return serviceInfo;
    }
}
