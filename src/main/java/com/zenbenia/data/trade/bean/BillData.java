package com.zenbenia.data.trade.bean;

/**
 * A settlement bill of a trade account.
 */
public class BillData {

    private String addressNo;

    /**
     * A date kept as text, not parsed.
     */
    private String billDate;

    /**
     * billType and formatType are raw chars that read as the char 0 until set; nothing here maps
     * them to meanings.
     */
    private char billType;

    private String companyNo;

    /**
     * Held as received; nothing here parses it or checks it against formatType.
     */
    private String content;

    private char formatType;

    private String userNo;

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

    public String getContent() {
        return content;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setFormatType(char formatType) {
        this.formatType = formatType;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
