/*
 * Mutable holder of four BigInteger quantities: a total, an available figure, and their totalT and
 * availableT counterparts. Each is set and read through plain accessors, with no checks between
 * them.
 */
package com.zenbenia.data.trade.bean;

import java.math.BigInteger;

/**
 * Every field stays null until its setter runs. Nothing here keeps available within total, or
 * availableT within totalT.
 */
public class AvailableQty {
    private BigInteger total;
    private BigInteger available;
    private BigInteger totalT;
    private BigInteger availableT;

    public BigInteger getAvailable() {
        return available;
    }

    public BigInteger getAvailableT() {
        return availableT;
    }

    public BigInteger getTotal() {
        return total;
    }

    public BigInteger getTotalT() {
        return totalT;
    }

    public void setAvailable(BigInteger available) {
        this.available = available;
    }

    public void setAvailableT(BigInteger availableT) {
        this.availableT = availableT;
    }

    public void setTotal(BigInteger total) {
        this.total = total;
    }

    public void setTotalT(BigInteger totalT) {
        this.totalT = totalT;
    }
}
