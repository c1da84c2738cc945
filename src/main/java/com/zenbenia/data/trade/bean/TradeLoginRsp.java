package com.zenbenia.data.trade.bean;

/**
 * The answer to a trade login.
 */
public class TradeLoginRsp {

    private String addrTypeNo;

    private String companyNo;

    /**
     * errorCode and errorText are stored as given; nothing here ties one to the other.
     */
    private int errorCode;

    private String errorText;

    /**
     * A signed byte: a flag sent as 255 reads back as -1, so compare it after masking with 0xff.
     */
    private byte forceChgPsw;

    private String userNo;

    public String getAddrTypeNo() {
        return addrTypeNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public byte getForceChgPsw() {
        return forceChgPsw;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddrTypeNo(String addrTypeNo) {
        this.addrTypeNo = addrTypeNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setForceChgPsw(byte forceChgPsw) {
        this.forceChgPsw = forceChgPsw;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
