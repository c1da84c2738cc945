/*
 * Collects the fields of a bank balance query through setters: company, user, address, bank,
 * account, currency, transAuth and bankPsw. It then hands them on as an SBankBalanceQry built by
 * toSBankBalanceQry. The setters do no validation, so the conversion forwards whatever has been
 * set, including null for any field never set.
 */
package com.zenbenia.data.trade.bean;

import com.star.mobile.SBankBalanceQry;

public class BankBalanceQry {

    private String companyNo;
    private String userNo;
    private String addressNo;
    private String bankNo;
    private String bankAccount;
    private String currencyNo;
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

    /**
     * Builds a new SBankBalanceQry on each call and copies all eight fields across one to one.
     * Setter calls made afterwards on this object do not change a query already returned, because
     * only the String references held at call time are passed.
     */
    public SBankBalanceQry toSBankBalanceQry() {
        SBankBalanceQry sBankBalanceQry = new SBankBalanceQry();
        sBankBalanceQry.setCompanyNo(companyNo);
        sBankBalanceQry.setUserNo(userNo);
        sBankBalanceQry.setAddressNo(addressNo);
        sBankBalanceQry.setBankNo(bankNo);
        sBankBalanceQry.setBankAccount(bankAccount);
        sBankBalanceQry.setCurrencyNo(currencyNo);
        sBankBalanceQry.setTransAuth(transAuth);
        sBankBalanceQry.setBankPsw(bankPsw);
        return sBankBalanceQry;
    }
}
