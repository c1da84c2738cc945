/*
 * Result bean for a password change: company, user and address keys plus an int error code and
 * error text. No code here decides which error code means success; it only stores what the setters
 * receive.
 */
package com.star.mobile;

public class SChangePwdRsp {

    private String companyNo;
    private String userNo;
    private String addressNo;
    /**
     * Reads 0 when never set.
     */
    private int errorCode;
    private String errorText;

    public String getAddressNo() {
        return addressNo;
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

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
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

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
