package com.zenbenia.data.common.bean;

/**
 * An exchange: its code and name.
 */
public class Exchange {

    private String exchangeName;

    /**
     * Both fields stay null until set; nothing here checks their form.
     */
    private String exchangeNo;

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
}
