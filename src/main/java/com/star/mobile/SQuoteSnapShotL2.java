/*
 * Holds ten level-two price slots, which setData fills from the front.
 */
package com.star.mobile;

public class SQuoteSnapShotL2 {

    private SQuoteFieldL2[] data = new SQuoteFieldL2[10];

    public SQuoteFieldL2[] getData() {
        return data;
    }

    public void setData(SQuoteFieldL2[] mData) {
        short count = (short) mData.length;
        // An input of 4 replaces slots 0-3 and leaves 4-9 as before; an input of 15 copies only
        // the first 10.
        if (count > 10)
            count = 10;
        for (short index = 0; index < count; index++) {
            data[index] = mData[index];
        }
    }
}
