package com.zenbenia.data.quote.bean;

import java.math.BigInteger;

/**
 * One price level: price and quantity, and whether each is implied.
 */
public class QuoteField {

    /**
     * Price and quantity each carry their own implied flag; nothing here ties the two together.
     */
    private boolean impliedPrice;

    private boolean impliedQty;

    private double price;

    /**
     * May be null until setQty is called; nothing here defaults it to zero.
     */
    private BigInteger qty;

    public double getPrice() {
        return price;
    }

    public BigInteger getQty() {
        return qty;
    }

    public boolean isImpliedPrice() {
        return impliedPrice;
    }

    public boolean isImpliedQty() {
        return impliedQty;
    }

    public void setImpliedPrice(boolean impliedPrice) {
        this.impliedPrice = impliedPrice;
    }

    public void setImpliedQty(boolean impliedQty) {
        this.impliedQty = impliedQty;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQty(BigInteger qty) {
        this.qty = qty;
    }
}
