/*
 * Holds four depth counts, price and quantity levels for the bid and for the ask side. Each is a
 * short set on its own after default construction, and there is no conversion method.
 */
package com.star.mobile;

public class SImpliedDepthL2
{
    /**
     * All four start at 0 and are kept as given, with no check that the price and quantity depth
     * of a side agree.
     */
    private short bidPriceDepth;
    private short bidQtyDepth;
    private short askPriceDepth;
    private short askQtyDepth;

    public SImpliedDepthL2() {

    }

    public short getAskPriceDepth() {
        return askPriceDepth;
    }

    public short getAskQtyDepth() {
        return askQtyDepth;
    }

    public short getBidPriceDepth() {
        return bidPriceDepth;
    }

    public short getBidQtyDepth() {
        return bidQtyDepth;
    }

    public void setAskPriceDepth(short askPriceDepth) {
        this.askPriceDepth = askPriceDepth;
    }

    public void setAskQtyDepth(short askQtyDepth) {
        this.askQtyDepth = askQtyDepth;
    }

    public void setBidPriceDepth(short bidPriceDepth) {
        this.bidPriceDepth = bidPriceDepth;
    }

    public void setBidQtyDepth(short bidQtyDepth) {
        this.bidQtyDepth = bidQtyDepth;
    }
}
