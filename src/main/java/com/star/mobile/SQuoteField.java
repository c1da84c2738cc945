package com.star.mobile;

import java.math.BigInteger;

/**
 * SQuoteField
 * <br>分 模 块 名：行情字段
 * <br>功 能 说 明：快照中的一个字段，价格类字段用 price，数量类字段用 qty
 */
public class SQuoteField {

    private double price;
    /**
     * An unused price reads 0.0, but an unused qty reads null.
     */
    private BigInteger qty;

    public double getPrice() {
        return price;
    }

    public BigInteger getQty() {
        return qty;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQty(BigInteger qty) {
        this.qty = qty;
    }
}
