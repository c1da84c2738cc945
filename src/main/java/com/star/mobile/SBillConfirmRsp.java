/*
 * Carries the company, user, address and bill date keys of a bill, matching SBillConfirmReq minus
 * the confirmed flag, so the two can be matched on these four strings.
 */
package com.star.mobile;

public class SBillConfirmRsp {

    private String companyNo;
    private String userNo;
    private String addressNo;
    /**
     * Bill date is kept as an unparsed string.
     */
    private String billDate;

    public String getAddressNo() {
        return addressNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCompanyNo() {
        return companyNo;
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

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
