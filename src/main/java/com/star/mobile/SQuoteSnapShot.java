package com.star.mobile;

/**
 * SQuoteSnapShot
 * <br>分 模 块 名：品种行情快照
 * <br>功 能 说 明：品种行情快照结构
 */

public class SQuoteSnapShot {
    // Fields
    private SQuoteField[] data = new SQuoteField[128];

    // Get Method
    public SQuoteField[] getData() {
        // Returns the internal 128-slot array itself. Changes made to it alter this snapshot.
        return data;
    }

    // Set Method
    public void setData(SQuoteField[] mData) {
        // Copies at most 128 entries. Slots past the input length keep their old values.
        short count = (short) mData.length;
        if (count > 128)
            count = 128;
        for (short index = 0; index < count; index++) {
            data[index] = mData[index];
        }
    }
}
