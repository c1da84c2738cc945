package com.zenbenia.data.trade.bean;

/**
 * Funds of a trade account in one currency; the values are indexed fields.
 */
public class MoneyData {

    private String addressNo;

    private String companyNo;

    /**
     * Stored next to currencyNo; nothing here links the two.
     */
    private String currencyGroupNo;

    private String currencyNo;

    /**
     * May be null until set and is returned without a copy, so changes to the array show through
     * this object.
     */
    private MoneyField[] dataEx;

    /**
     * Held as given; nothing here applies it to the values in dataEx.
     */
    private double exchangeRate;

    private String userNo;

    public String getAddressNo() {
        return addressNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getCurrencyGroupNo() {
        return currencyGroupNo;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public MoneyField[] getDataEx() {
        return dataEx;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setCurrencyGroupNo(String currencyGroupNo) {
        this.currencyGroupNo = currencyGroupNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public void setDataEx(MoneyField[] dataEx) {
        this.dataEx = dataEx;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
