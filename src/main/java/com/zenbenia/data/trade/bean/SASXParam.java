package com.zenbenia.data.trade.bean;

/**
 * A parameter item of a commodity.
 */
public class SASXParam {

    private String commodityNo;

    private String itemNo;

    private int itemNum;

    /**
     * itemValue and itemValueDouble are separate fields. Setting one leaves the other as it was,
     * so an item set through one reads 0 through the other.
     */
    private int itemValue;

    private double itemValueDouble;

    public String getCommodityNo() {
        return commodityNo;
    }

    public String getItemNo() {
        return itemNo;
    }

    public int getItemNum() {
        return itemNum;
    }

    public int getItemValue() {
        return itemValue;
    }

    public double getItemValueDouble() {
        return itemValueDouble;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setItemValue(int itemValue) {
        this.itemValue = itemValue;
    }

    public void setItemValueDouble(double itemValueDouble) {
        this.itemValueDouble = itemValueDouble;
    }
}
