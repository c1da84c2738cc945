package com.zenbenia.data.quote.bean;

import java.math.BigInteger;

/**
 * One bar (K line or minute) of the quote history.
 */
public class HisQuoteData implements Cloneable {

    private long tradeDate;

    /**
     * Only readable as text through getDateTimeStamp; no getter returns the BigInteger.
     */
    private BigInteger dateTimeStamp;

    private BigInteger totalQty;

    private BigInteger position;

    private BigInteger volume;

    private double openPrice;

    private double highPrice;

    private double lowPrice;

    private double closePrice;

    private double settlePrice;

    private double avgPrice;

    /**
     * False until set.
     */
    private boolean validity;

    /**
     * Link to the previous bar, null until set; the chain is only as long as it was set, and clone
     * keeps the same link.
     */
    private HisQuoteData preKlineEntity;

    public double getAvgPrice() {
        return avgPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public BigInteger getPosition() {
        return position;
    }

    public HisQuoteData getPreKlineEntity() {
        return preKlineEntity;
    }

    public double getSettlePrice() {
        return settlePrice;
    }

    public BigInteger getTotalQty() {
        return totalQty;
    }

    public long getTradeDate() {
        return tradeDate;
    }

    public BigInteger getVolume() {
        return volume;
    }

    public boolean isValidity() {
        return validity;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public void setDateTimeStamp(BigInteger dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public void setPosition(BigInteger position) {
        this.position = position;
    }

    public void setPreKlineEntity(HisQuoteData preKlineEntity) {
        this.preKlineEntity = preKlineEntity;
    }

    public void setSettlePrice(double settlePrice) {
        this.settlePrice = settlePrice;
    }

    public void setTotalQty(BigInteger totalQty) {
        this.totalQty = totalQty;
    }

    public void setTradeDate(long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setValidity(boolean validity) {
        this.validity = validity;
    }

    public void setVolume(BigInteger volume) {
        this.volume = volume;
    }

    /**
     * The time stamp as its digits (yyyyMMddHHmmssSSS form), or null when not set.
     */
    public String getDateTimeStamp() {
        // BigInteger.toString gives plain decimal digits with no separators.
        return dateTimeStamp == null ? null : dateTimeStamp.toString();
    }

    /**
     * A shallow copy: the predecessor bar is shared, not copied.
     */
    @Override
    public HisQuoteData clone() {
        try {
            // Object.clone copies every field; BigInteger values are immutable, so sharing them
            // between copies is harmless, and setting a field on the copy leaves the original
            // unchanged.
            return (HisQuoteData) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
