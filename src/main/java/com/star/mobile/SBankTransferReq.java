package com.star.mobile;

/**
 * Bank-futures transfer request handed to the native layer.
 */
public class SBankTransferReq {

    private String companyNo;

    private String userNo;

    private String addressNo;

    private String bankNo;

    private String bankAccount;

    private String currencyNo;

    private char transDirect;

    /**
     * The amount is a binary double, so a figure such as 0.1 is carried only approximately.
     */
    private double transFund;

    private String transAuth;

    private String bankPsw;

    public String getAddressNo() {
        return addressNo;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankPsw() {
        return bankPsw;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public String getTransAuth() {
        return transAuth;
    }

    public char getTransDirect() {
        return transDirect;
    }

    public double getTransFund() {
        return transFund;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankPsw(String bankPsw) {
        this.bankPsw = bankPsw;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public void setTransAuth(String transAuth) {
        this.transAuth = transAuth;
    }

    public void setTransDirect(char transDirect) {
        this.transDirect = transDirect;
    }

    public void setTransFund(double transFund) {
        this.transFund = transFund;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
