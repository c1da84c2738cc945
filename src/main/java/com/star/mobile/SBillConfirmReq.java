/*
 * Bean naming a bill by company, user, address and bill date, with a byte flag for its
 * confirmation state. SBillConfirmRsp carries the same four keys without the flag.
 */
package com.star.mobile;

public class SBillConfirmReq {

    private String companyNo;
    private String userNo;
    private String addressNo;
    private String billDate;
    /**
     * A byte rather than a boolean, so any value from -128 to 127 can be stored; it reads 0 until
     * set.
     */
    private byte confirmed;

    public String getAddressNo() {
        return addressNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public byte getConfirmed() {
        return confirmed;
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

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setConfirmed(byte confirmed) {
        this.confirmed = confirmed;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
