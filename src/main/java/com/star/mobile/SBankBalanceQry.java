/*
 * Groups the inputs of a bank balance query: the same company, user, address, bank, account and
 * currency keys as an SBankBalance record, plus a transAuth string and a bank password. It is a
 * plain setter-and-getter bean with no conversion and no checks, so callers decide which fields
 * must be filled before use.
 */
package com.star.mobile;

public class SBankBalanceQry {

    private String companyNo;
    private String userNo;
    private String addressNo;
    private String bankNo;
    private String bankAccount;
    private String currencyNo;
    /**
     * transAuth and bankPsw have no default; if never set they read back as null.
     */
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

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
