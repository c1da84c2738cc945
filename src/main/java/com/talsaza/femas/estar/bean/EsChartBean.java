/*
 * Mutable, serializable holder for one chart data point of a contract: bar prices, volumes,
 * average and last price, open interest, price tick, trading day and trade date. Each value has a
 * plain getter and setter with no validation or checks between fields.
 */
package com.talsaza.femas.estar.bean;

import java.io.Serializable;

public class EsChartBean implements Serializable {
    /**
     * Kept as text like the other price and volume fields; nothing here parses or checks the
     * numbers, so callers must convert before doing arithmetic.
     */
    private String timestamp;
    private String open;
    private String close;
    private String high;
    private String low;
    private String volume;
    private String totalVolume;
    private String averagePrice;
    private String price;
    private String openInterest;
    /**
     * The only numeric field; as a primitive int it reads 0 until setPriceTick runs, while every
     * String field reads null until set.
     */
    private int priceTick;
    /**
     * tradingDay and tradeDate are set independently, and nothing here keeps the two in step.
     */
    private String tradingDay;
    private String tradeDate;

    public String getAveragePrice() {
        return averagePrice;
    }

    public String getClose() {
        return close;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getOpen() {
        return open;
    }

    public String getOpenInterest() {
        return openInterest;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceTick() {
        return priceTick;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTotalVolume() {
        return totalVolume;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getTradingDay() {
        return tradingDay;
    }

    public String getVolume() {
        return volume;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setOpenInterest(String openInterest) {
        this.openInterest = openInterest;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceTick(int priceTick) {
        this.priceTick = priceTick;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalVolume(String totalVolume) {
        this.totalVolume = totalVolume;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setTradingDay(String tradingDay) {
        this.tradingDay = tradingDay;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields, quoting the String values and leaving priceTick bare; a
        // field never set prints as null, e.g. open='null'.
        return "EsChartBean{" +
                "timestamp='" + timestamp + '\'' +
                ", open='" + open + '\'' +
                ", close='" + close + '\'' +
                ", high='" + high + '\'' +
                ", low='" + low + '\'' +
                ", volume='" + volume + '\'' +
                ", averagePrice='" + averagePrice + '\'' +
                ", price='" + price + '\'' +
                ", openInterest='" + openInterest + '\'' +
                ", priceTick=" + priceTick +
                ", totalVolume='" + totalVolume + '\'' +
                ", tradingDay='" + tradingDay + '\'' +
                ", tradeDate='" + tradeDate + '\'' +
                '}';
    }
}
