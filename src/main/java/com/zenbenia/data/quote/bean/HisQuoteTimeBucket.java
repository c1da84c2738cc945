/*
 * One time bucket of historical quote data: begin and end times, a position index, a count, a date
 * flag and a trading state. Accessors store values unchecked, so nothing ensures beginTime is at
 * most endTime.
 */
package com.zenbenia.data.quote.bean;

public class HisQuoteTimeBucket {

    private long beginTime;

    /**
     * A short, so counts above 32767 cannot be stored; a cast from a larger int would wrap to a
     * negative value.
     */
    private short calCount;

    private char dateFlag;

    private long endTime;

    /**
     * Also a short, limiting bucket positions to 32767.
     */
    private short index;

    private char tradeState;

    public long getBeginTime() {
        return beginTime;
    }

    public short getCalCount() {
        return calCount;
    }

    public char getDateFlag() {
        return dateFlag;
    }

    public long getEndTime() {
        return endTime;
    }

    public short getIndex() {
        return index;
    }

    public char getTradeState() {
        return tradeState;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCalCount(short calCount) {
        this.calCount = calCount;
    }

    public void setDateFlag(char dateFlag) {
        this.dateFlag = dateFlag;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIndex(short Index) {
        this.index = Index;
    }

    public void setTradeState(char TradeState) {
        this.tradeState = TradeState;
    }
}
