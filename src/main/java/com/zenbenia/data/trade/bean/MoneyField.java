package com.zenbenia.data.trade.bean;

/**
 * One indexed value of the funds data.
 */
public class MoneyField {

    /**
     * A short, so it holds at most 32767; it is 0 until set.
     */
    private short index;

    private double value;

    public short getIndex() {
        return index;
    }

    public double getValue() {
        return value;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
