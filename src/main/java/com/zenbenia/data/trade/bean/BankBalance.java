package com.zenbenia.data.trade.bean;

/**
 * Balance of a signed bank account.
 */
public class BankBalance {

    /**
     * A plain holder: the setters take values as given, with no check for null or empty strings.
     */
    private String addressNo;

    /**
     * A double, so adding balances can carry binary rounding; nothing here uses currencyNo or
     * converts between currencies.
     */
    private double balance;

    private String bankAccount;

    private String bankNo;

    private String companyNo;

    private String currencyNo;

    private String userNo;

    public String getAddressNo() {
        return addressNo;
    }

    public double getBalance() {
        return balance;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
