package com.zenbenia.data.common.bean;

/**
 * A price-monitor order with its states.
 */
public class MonitorOrder {

    private String contractNo;

    /**
     * Null until set; null and an empty array are kept distinct.
     */
    private MonitorStateData[] data;

    /**
     * 0 until set, so a zero code cannot be told from an unset one.
     */
    private int errorCode;

    private String errorText;

    /**
     * The growth widths, like the price bounds, read 0 until set; nothing here keeps min at or
     * below max.
     */
    private double growthWidthMax;

    private double growthWidthMin;

    private String insertDateTime;

    private char monitorNum;

    private String orderNo;

    private char orderState;

    /**
     * An unset bound reads as a price of zero.
     */
    private double priceMax1;

    private double priceMin1;

    private String updateDateTime;

    public String getContractNo() {
        return contractNo;
    }

    public MonitorStateData[] getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public double getGrowthWidthMax() {
        return growthWidthMax;
    }

    public double getGrowthWidthMin() {
        return growthWidthMin;
    }

    public String getInsertDateTime() {
        return insertDateTime;
    }

    public char getMonitorNum() {
        return monitorNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public char getOrderState() {
        return orderState;
    }

    public double getPriceMax1() {
        return priceMax1;
    }

    public double getPriceMin1() {
        return priceMin1;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setData(MonitorStateData[] data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setGrowthWidthMax(double growthWidthMax) {
        this.growthWidthMax = growthWidthMax;
    }

    public void setGrowthWidthMin(double growthWidthMin) {
        this.growthWidthMin = growthWidthMin;
    }

    public void setInsertDateTime(String insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public void setMonitorNum(char monitorNum) {
        this.monitorNum = monitorNum;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(char orderState) {
        this.orderState = orderState;
    }

    public void setPriceMax1(double priceMax1) {
        this.priceMax1 = priceMax1;
    }

    public void setPriceMin1(double priceMin1) {
        this.priceMin1 = priceMin1;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
