/*
 * Holds an exchange number and name and converts them to the data-layer Exchange bean.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.Exchange;

public class SExchange
{
    private String exchangeNo;
    private String exchangeName;

    public SExchange() {
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    /**
     * Builds a new Exchange on each call and passes both fields as they are; a null field stays
     * null in the result. Later setter calls here do not alter a bean already returned.
     */
    public Exchange toExchange()
    {
        Exchange exchange = new Exchange();
        exchange.setExchangeName(exchangeName);
        exchange.setExchangeNo(exchangeNo);

        return exchange;
    }
}
