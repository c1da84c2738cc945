/*
 * Result bean for a fund password change, with the same keys and error pair as SChangePwdRsp plus
 * a currencyNo string. Like that class, it only stores and returns values and gives no meaning to
 * any error code.
 */
package com.star.mobile;

public class SChgFundPwdRsp {

    private String companyNo;
    private String userNo;
    private String addressNo;
    /**
     * The one extra key compared with SChangePwdRsp; it is not checked against anything here.
     */
    private String currencyNo;
    /**
     * An int that reads 0 until set; its meaning is left to the caller.
     */
    private int errorCode;
    private String errorText;

    public String getAddressNo() {
        return addressNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
