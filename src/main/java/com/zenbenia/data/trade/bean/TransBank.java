package com.zenbenia.data.trade.bean;

/**
 * A bank that funds can be transferred with.
 */
public class TransBank {

    /**
     * A plain holder with no checks; every field is text and null until set.
     */
    private String bankBrchNo;

    private String bankName;

    private String bankNo;

    private String companyNo;

    public String getBankBrchNo() {
        return bankBrchNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setBankBrchNo(String bankBrchNo) {
        this.bankBrchNo = bankBrchNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }
}
