package com.star.mobile;

import java.math.BigInteger;

/**
 * SQuoteUpdate
 * <br>分 模 块 名：多品种行情变化快照
 * <br>功 能 说 明：多品种行情变化快照结构
 */
public class SQuoteUpdate {
    // Fields
    // 变化通知响应时间
    private BigInteger dateTime;
    // 变化品种数量
    private short count;
    // 变化的行情字段
    private SQuoteField[] field = null;

    // Get Method
    public short getCount() {
        return count;
    }
    public BigInteger getDateTime() {
        return dateTime;
    }
    public SQuoteField[] getField() {
        return field;
    }

    // Set Method
    public void setCount(short count) {
        this.count = count;
    }
    public void setDateTime(BigInteger dateTime) {
        this.dateTime = dateTime;
    }
    /**
     * Replaces field with a new array of the input's length. count is not updated here.
     */
    public void setField(SQuoteField[] mData) {
        // The length is cast to short, so more than 32767 entries would give a negative size.
        short count = (short) mData.length;
        field = new SQuoteField[count];
        for (short i = 0; i < count; i++)
            field[i] = mData[i];
    }
}
