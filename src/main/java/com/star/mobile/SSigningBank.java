/*
 * Describes one signed bank link for a fund account: company, user and account numbers, bank
 * number, bank account, currency, bank name, and two status values for currency swap and transfer.
 * Fields are stored and returned as given, and toSigningBank copies all nine into a new
 * SigningBank.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.SigningBank;

/**
 * SSigningBank
 * <br>分 模 块 名：签约银行信息
 * <br>功 能 说 明：签约银行信息结构
 */

public class SSigningBank {
    // Fields
    // 公司编号
    private String companyNo;
    // 用户编号
    private String userNo;
    // 资金账号
    private String addressNo;
    // 银行编号
    private String bankNo;
    // 银行账户
    private String bankAccount;
    // 币种
    private String currencyNo;
    // 签约银行名称
    private String bankName;
    // 签约换汇状态
    private byte swapState;
    // 签约转账状态
    private char transState;

    // Get Method
    public String getAddressNo() {
        return addressNo;
    }
    /**
     * The bank account is stored as the String given, with no format check.
     */
    public String getBankAccount() {
        return bankAccount;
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
    public String getCurrencyNo() {
        return currencyNo;
    }
    /**
     * The swap state is a byte while the transfer state is a char; each is passed on in its own
     * type, with no mapping between them.
     */
    public byte getSwapState() {
        return swapState;
    }
    public char getTransState() {
        return transState;
    }
    public String getUserNo() {
        return userNo;
    }

    // Set Method
    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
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
    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }
    public void setSwapState(byte swapState) {
        this.swapState = swapState;
    }
    public void setTransState(char transState) {
        this.transState = transState;
    }
    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public SigningBank toSigningBank(){
        SigningBank signingBank = new SigningBank();

        signingBank.setCompanyNo(this.companyNo);
        signingBank.setUserNo(this.userNo);
        signingBank.setAddressNo(this.addressNo);
        signingBank.setBankNo(this.bankNo);
        signingBank.setBankAccount(this.bankAccount);
        signingBank.setCurrencyNo(this.currencyNo);
        signingBank.setBankName(this.bankName);
        signingBank.setSwapState(this.swapState);
        signingBank.setTransState(this.transState);

        return signingBank;
    }
}
