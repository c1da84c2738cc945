/*
 * Holds a money count and a one-slot array of SMoneyField. The count is set separately, and
 * nothing ties it to the array.
 */
package com.star.mobile;

public class SMoneyFieldData
{
    private short moneyCount;
    private SMoneyField[] moneyFields=new SMoneyField[1];

    public SMoneyFieldData() {
    }

    public short getMoneyCount() {
        return moneyCount;
    }

    public SMoneyField[] getMoneyFields() {
        return moneyFields;
    }

    public void setMoneyCount(short moneyCount) {
        this.moneyCount = moneyCount;
    }

    /**
     * Stores the given field in slot 0 and replaces any earlier one; the array never grows.
     */
    public void setMoneyFields(SMoneyField moneyFields) {
        this.moneyFields[0] = moneyFields;
    }
}
