/*
 * Holds a currency number with its exchange rate and interest rate as doubles, and builds a
 * Currency bean carrying the same three values.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.Currency;

public class SCurrency {

    private String currencyNo;
    private double exchangeRate;  //汇率
    private double interestRate;  //利息比例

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

    /**
     * Creates a new Currency each call; SCommodity.toCommodity calls this only when its currency
     * link is non-null.
     */
    public Currency toCurrency() {
        Currency currency = new Currency();
        currency.setCurrencyNo(currencyNo);
        currency.setExchangeRate(exchangeRate);
        currency.setInterestRate(interestRate);
        return currency;
    }
}
