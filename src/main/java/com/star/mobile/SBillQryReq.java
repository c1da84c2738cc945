package com.star.mobile;

/**
 * Request for the settlement bill of one date.
 */
public class SBillQryReq {

    private String companyNo;

    private String userNo;

    private String addressNo;

    private char billType;

    /**
     * The date is a plain String and is not checked for format here.
     */
    private String billDate;

    private char formatType;

    public String getAddressNo() {
        return addressNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public char getBillType() {
        return billType;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public char getFormatType() {
        return formatType;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillType(char billType) {
        this.billType = billType;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setFormatType(char formatType) {
        this.formatType = formatType;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
