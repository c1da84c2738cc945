/*
 * Mutable, serializable snapshot of one contract's quote: name and update timing, last and session
 * prices, volume and open interest with their previous values, previous settlement and close,
 * limit prices, change figures, one best bid and ask, and block volume, plus three integer
 * attributes. Each field has a plain getter and setter with no validation or checks between
 * fields, and toString dumps all twenty-five values.
 */
package com.talsaza.femas.estar.bean;

import java.io.Serializable;

public class EsContractBean implements Serializable {
    private String name;
    private String tradingDay;
    private String updateTime;
    /**
     * Prices, volumes and open interest are all stored as text in whatever form the caller
     * supplies; this class never parses, rounds or formats them, so any arithmetic must convert
     * first.
     */
    private String price;
    private String open;
    private String high;
    private String low;
    private String close;
    private String tradeVolume;
    /**
     * The pre-prefixed fields hold prior values next to the current ones, so a reader can compute
     * a change such as openInterest minus preOpenInterest; that subtraction is never done here.
     */
    private String preOpenInterest;
    private String openInterest;
    private String preSettl;
    private String preClose;
    private String upperLimit;
    private String lowerLimit;
    /**
     * priceRise and priceRiseDiff are set directly by callers; the bean never derives them from
     * price, preClose or preSettl.
     */
    private String priceRise;
    private String priceRiseDiff;
    /**
     * Only one bid price and volume pair and one ask price and volume pair are held.
     */
    private String bidPrice1;
    private String bidVolume1;
    private  String askPrice1;
    private String askVolume1;
    private String blockVolume;

    /**
     * The three int fields read 0 until their setters run, unlike the String fields, which read
     * null, so a caller cannot tell an unset int from a real 0.
     */
    private int priceTick; //合约报价尺
    private int nature; //合约性质
    private int foreignPriceDeno;   // 外盘报价分母


    public String getAskPrice1() {
        return askPrice1;
    }

    public String getAskVolume1() {
        return askVolume1;
    }


    public String getBidPrice1() {
        return bidPrice1;
    }

    public String getBidVolume1() {
        return bidVolume1;
    }

    public String getBlockVolume() {
        return blockVolume;
    }

    public String getClose() {
        return close;
    }

    public int getForeignPriceDeno() {
        return foreignPriceDeno;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public String getName() {
        return name;
    }

    public int getNature() {
        return nature;
    }

    public String getOpen() {
        return open;
    }

    public String getOpenInterest() {
        return openInterest;
    }

    public String getPreClose() {
        return preClose;
    }

    public String getPreOpenInterest() {
        return preOpenInterest;
    }

    public String getPreSettl() {
        return preSettl;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceRise() {
        return priceRise;
    }

    public String getPriceRiseDiff() {
        return priceRiseDiff;
    }

    public int getPriceTick() {
        return priceTick;
    }

    public String getTradeVolume() {
        return tradeVolume;
    }

    public String getTradingDay() {
        return tradingDay;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setAskPrice1(String askPrice1) {
        this.askPrice1 = askPrice1;
    }

    public void setAskVolume1(String askVolume1) {
        this.askVolume1 = askVolume1;
    }

    public void setBidPrice1(String bidPrice1) {
        this.bidPrice1 = bidPrice1;
    }

    public void setBidVolume1(String bidVolume1) {
        this.bidVolume1 = bidVolume1;
    }

    public void setBlockVolume(String blockVolume) {
        this.blockVolume = blockVolume;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setForeignPriceDeno(int foreignPriceDeno) {
        this.foreignPriceDeno = foreignPriceDeno;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setOpenInterest(String openInterest) {
        this.openInterest = openInterest;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public void setPreOpenInterest(String preOpenInterest) {
        this.preOpenInterest = preOpenInterest;
    }

    public void setPreSettl(String preSettl) {
        this.preSettl = preSettl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceRise(String priceRise) {
        this.priceRise = priceRise;
    }

    public void setPriceRiseDiff(String priceRiseDiff) {
        this.priceRiseDiff = priceRiseDiff;
    }

    public void setPriceTick(int priceTick) {
        this.priceTick = priceTick;
    }

    public void setTradeVolume(String tradeVolume) {
        this.tradeVolume = tradeVolume;
    }

    public void setTradingDay(String tradingDay) {
        this.tradingDay = tradingDay;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, quoting Strings and leaving ints bare; a String
        // never set prints as 'null', and the priceTick value carries the label PriceTick.
        return "EsContractBean{" +
                ", name='" + name + '\'' +
                ", tradingDay='" + tradingDay + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", price='" + price + '\'' +
                ", open='" + open + '\'' +
                ", high='" + high + '\'' +
                ", low='" + low + '\'' +
                ", close='" + close + '\'' +
                ", tradeVolume='" + tradeVolume + '\'' +
                ", preOpenInterest='" + preOpenInterest + '\'' +
                ", openInterest='" + openInterest + '\'' +
                ", preSettl='" + preSettl + '\'' +
                ", preClose='" + preClose + '\'' +
                ", upperLimit='" + upperLimit + '\'' +
                ", lowerLimit='" + lowerLimit + '\'' +
                ", priceRise='" + priceRise + '\'' +
                ", priceRiseDiff='" + priceRiseDiff + '\'' +
                ", bidPrice1='" + bidPrice1 + '\'' +
                ", bidVolume1='" + bidVolume1 + '\'' +
                ", askPrice1='" + askPrice1 + '\'' +
                ", askVolume1='" + askVolume1 + '\'' +
                ", blockVolume='" + blockVolume + '\'' +
                ", PriceTick=" + priceTick +
                ", nature=" + nature +
                ", foreignPriceDeno=" + foreignPriceDeno +
                '}';
    }
}
