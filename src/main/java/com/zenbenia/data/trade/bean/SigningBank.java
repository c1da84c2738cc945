package com.zenbenia.data.trade.bean;

/**
 * A bank account signed to a trade account.
 */
public class SigningBank {

    /**
     * A plain holder: setters store what they are given without checks, and an unset field reads
     * as null, '\0' or 0.
     */
    private String addressNo;

    private String bankAccount;

    private String bankName;

    private String bankNo;

    private String companyNo;

    private String currencyNo;

    /**
     * Java bytes are signed, so a state sent as 200 reads back as -56. Mask with 0xff (giving 200)
     * before comparing it as unsigned.
     */
    private byte swapState;

    private char transState;

    private String userNo;

    public String getAddressNo() {
        return addressNo;
    }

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

    public byte getSwapState() {
        return swapState;
    }

    public char getTransState() {
        return transState;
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
}
