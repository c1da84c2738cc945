package com.zenbenia.data.trade.bean;

import com.star.mobile.SCalOpenCoverParam;

/**
 * Parameters for counting the openable or coverable quantity; toSCalOpenCoverParam hands them on unchanged.
 */
public class CalOpenCoverParam {

    private char direct;

    private char offset;

    private char hedge;

    /**
     * Passed on as given; a price of 0 gets no special handling here.
     */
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

    /**
     * Builds a new native object each call; a field added to this class needs a matching setter
     * call here or it is lost.
     */
    public SCalOpenCoverParam toSCalOpenCoverParam() {
        SCalOpenCoverParam request = new SCalOpenCoverParam();
        request.setDirect(direct);
        request.setOffset(offset);
        request.setHedge(hedge);
        request.setOrderPrice(orderPrice);
        return request;
    }
}
