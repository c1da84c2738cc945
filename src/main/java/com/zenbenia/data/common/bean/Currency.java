package com.zenbenia.data.common.bean;

/**
 * A currency with its exchange and interest rates.
 */
public class Currency {

    private String currencyNo;

    /**
     * Both rates read 0 until set, so a zero rate cannot be told from a missing one.
     */
    private double exchangeRate;

    private double interestRate;

    public String getCurrencyNo() {
        return currencyNo;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }
}
