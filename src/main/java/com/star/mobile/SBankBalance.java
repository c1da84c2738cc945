/*
 * Holds one balance record keyed by company, user, address, bank, bank account and currency, with
 * the amount as a double. Setters fill the fields, and toBankBalance maps them one-to-one into a
 * BankBalance.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.BankBalance;

public class SBankBalance {

    private String companyNo;
    private String userNo;
    private String addressNo;
    private String bankNo;
    private String bankAccount;
    private String currencyNo;
    /**
     * A plain double, so amounts carry binary floating-point rounding; it reads 0.0 when never
     * set.
     */
    private double balance;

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

    /**
     * Returns a new BankBalance on each call; string fields go across as they are, nulls included.
     */
    public BankBalance toBankBalance() {
        BankBalance balance = new BankBalance();
        balance.setAddressNo(addressNo);
        // The local variable shadows the balance field, so the amount must be read as
        // this.balance; without this the call would pass the BankBalance object itself and not
        // compile.
        balance.setBalance(this.balance);
        balance.setBankAccount(bankAccount);
        balance.setBankNo(bankNo);
        balance.setCompanyNo(companyNo);
        balance.setCurrencyNo(currencyNo);
        balance.setUserNo(userNo);
        return balance;
    }
}
