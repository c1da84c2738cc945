/*
 * Holds one price level, a double price with a BigInteger quantity, which toQuoteField turns into
 * a new QuoteField; SQuoteSnapShotL2 keeps ten of these per snapshot.
 */
package com.star.mobile;

import com.zenbenia.data.quote.bean.QuoteField;

import java.math.BigInteger;

public class SQuoteFieldL2 {

    private double price;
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

    public QuoteField toQuoteField() {
        QuoteField field = new QuoteField();
        field.setPrice(price);
        field.setQty(qty);
        return field;
    }
}
