/*
 * Pairs an index with a money value and converts the pair to the data-layer MoneyField bean;
 * SMoneyData keeps an array of these.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.MoneyField;

public class SMoneyField
{
    private short index;
    private double value;            /* 值 */

    public SMoneyField() {
    }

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

    /**
     * Each call returns a new bean that holds the same index and value.
     */
    public MoneyField toMoneyField()
    {
        MoneyField moneyField = new MoneyField();

        moneyField.setIndex(index);
        moneyField.setValue(value);

        return moneyField;
    }
}
