package com.zenbenia.data.trade.bean;

import com.star.mobile.SBillConfirmReq;

/**
 * A bill confirmation; toSBillConfirmReq hands the values on unchanged.
 */
public class BillConfirmReq {

    private String companyNo;

    private String userNo;

    private String addressNo;

    private String billDate;

    /**
     * A raw byte passed on unchanged; its values are not interpreted here, and it is 0 until set.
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

    /**
     * Each call builds a new native request; a field added to this class needs a matching setter
     * call here or it is dropped.
     */
    public SBillConfirmReq toSBillConfirmReq() {
        SBillConfirmReq request = new SBillConfirmReq();
        request.setCompanyNo(companyNo);
        request.setUserNo(userNo);
        request.setAddressNo(addressNo);
        request.setBillDate(billDate);
        request.setConfirmed(confirmed);
        return request;
    }
}
