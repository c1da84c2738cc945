package com.star.mobile;

/**
 * Order side, offset, hedge and price for which the native layer counts the openable or coverable quantity.
 */
public class SCalOpenCoverParam {

    private char direct;

    private char offset;

    private char hedge;

    private double orderPrice;

    public char getDirect() {
        return direct;
    }

    public char getHedge() {
        return hedge;
    }

    public char getOffset() {
        return offset;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setDirect(char direct) {
        this.direct = direct;
    }

    public void setHedge(char hedge) {
        this.hedge = hedge;
    }

    public void setOffset(char offset) {
        this.offset = offset;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }
}
