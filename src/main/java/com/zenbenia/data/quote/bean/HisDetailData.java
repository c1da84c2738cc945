package com.zenbenia.data.quote.bean;

import java.math.BigInteger;

/**
 * One tick of the trade detail history.
 */
public class HisDetailData {

    private double buyPrice;

    /**
     * Quantities, position and time stamp are BigInteger, so they stay null until set, unlike the
     * primitive fields, which read 0.
     */
    private BigInteger buyQty;

    private BigInteger dateTimeStamp;

    private double lastPrice;

    /**
     * A long, unlike the BigInteger bid and ask quantities.
     */
    private long lastQty;

    private BigInteger position;

    /**
     * A signed int, so it can hold a drop as well as a rise.
     */
    private int positionChg;

    private double sellPrice;

    private BigInteger sellQty;

    /**
     * 0 until set.
     */
    private long tradeDate;

    public double getBuyPrice() {
        return buyPrice;
    }

    public BigInteger getBuyQty() {
        return buyQty;
    }

    public BigInteger getDateTimeStamp() {
        return dateTimeStamp;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public long getLastQty() {
        return lastQty;
    }

    public BigInteger getPosition() {
        return position;
    }

    public int getPositionChg() {
        return positionChg;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public BigInteger getSellQty() {
        return sellQty;
    }

    public long getTradeDate() {
        return tradeDate;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setBuyQty(BigInteger buyQty) {
        this.buyQty = buyQty;
    }

    public void setDateTimeStamp(BigInteger dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLastQty(long lastQty) {
        this.lastQty = lastQty;
    }

    public void setPosition(BigInteger position) {
        this.position = position;
    }

    public void setPositionChg(int positionChg) {
        this.positionChg = positionChg;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSellQty(BigInteger sellQty) {
        this.sellQty = sellQty;
    }

    public void setTradeDate(long tradeDate) {
        this.tradeDate = tradeDate;
    }
}
