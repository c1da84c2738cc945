package com.zenbenia.data.quote.bean;

/**
 * A bar period: the bar type ('M' minute, 'H' hour, 'D' day, 'W' week, 'O' month...) and how many
 * of those units one bar spans.
 */
public class KLinePeriod {

    private char kLineType;

    private int kLineSlice;

    /**
     * Private fields with no setters, so a period cannot change after construction. Neither the
     * type letter nor the slice is checked.
     */
    public KLinePeriod(char kLineType, int kLineSlice) {
        this.kLineType = kLineType;
        this.kLineSlice = kLineSlice;
    }

    public char getKLineType() {
        return kLineType;
    }

    public int getKLineSlice() {
        return kLineSlice;
    }
}
