package com.star.mobile;

import java.math.BigInteger;

/**
 * Order insert request handed to the native layer.
 */
public class SOrderInsert {

    private String contractNo;

    private String companyNo;

    private String userNo;

    private String addressNo;

    private char orderWay;

    private char orderType;

    private char validType;

    private double orderPrice;

    private double orderPriceOver;

    /**
     * As a BigInteger, the quantity has no upper bound and is null, not 0, when never set.
     */
    private BigInteger orderQty;

    private char offset;

    private char direct;

    private char hedge;

    private char strategyType;

    private char orderPriceType;

    /**
     * Unlike the char order fields, the time condition is a String and is null until set.
     */
    private String timeCondition;

    /**
     * The first trigger: price, mode and condition.
     */
    private double triggerPrice;

    private char triggerMode;

    private char triggerCondition;

    private double triggerPrice2;

    private char triggerMode2;

    private char triggerCondition2;

    private char stopPriceType;

    private double stopPrice;

    /**
     * The cap is independent of orderQty; nothing here checks that orderQty stays within it.
     */
    private BigInteger maxOrderQty;

    /**
     * Flags held as bytes; both read 0 unless set.
     */
    private byte autoCloseFlag;

    private byte addOne;

    public byte getAddOne() {
        return addOne;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public byte getAutoCloseFlag() {
        return autoCloseFlag;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public char getDirect() {
        return direct;
    }

    public char getHedge() {
        return hedge;
    }

    /**
     * BigInteger is immutable, so returning the stored reference lets no caller alter this order's
     * quantity.
     */
    public BigInteger getMaxOrderQty() {
        return maxOrderQty;
    }

    public char getOffset() {
        return offset;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getOrderPriceOver() {
        return orderPriceOver;
    }

    public char getOrderPriceType() {
        return orderPriceType;
    }

    public BigInteger getOrderQty() {
        return orderQty;
    }

    public char getOrderType() {
        return orderType;
    }

    public char getOrderWay() {
        return orderWay;
    }

    public double getStopPrice() {
        return stopPrice;
    }

    public char getStopPriceType() {
        return stopPriceType;
    }

    public char getStrategyType() {
        return strategyType;
    }

    public String getTimeCondition() {
        return timeCondition;
    }

    public char getTriggerCondition() {
        return triggerCondition;
    }

    public char getTriggerCondition2() {
        return triggerCondition2;
    }

    public char getTriggerMode() {
        return triggerMode;
    }

    public char getTriggerMode2() {
        return triggerMode2;
    }

    public double getTriggerPrice() {
        return triggerPrice;
    }

    public double getTriggerPrice2() {
        return triggerPrice2;
    }

    public String getUserNo() {
        return userNo;
    }

    public char getValidType() {
        return validType;
    }

    public void setAddOne(byte addOne) {
        this.addOne = addOne;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setAutoCloseFlag(byte autoCloseFlag) {
        this.autoCloseFlag = autoCloseFlag;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setDirect(char direct) {
        this.direct = direct;
    }

    public void setHedge(char hedge) {
        this.hedge = hedge;
    }

    public void setMaxOrderQty(BigInteger maxOrderQty) {
        this.maxOrderQty = maxOrderQty;
    }

    public void setOffset(char offset) {
        this.offset = offset;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderPriceOver(double orderPriceOver) {
        this.orderPriceOver = orderPriceOver;
    }

    public void setOrderPriceType(char orderPriceType) {
        this.orderPriceType = orderPriceType;
    }

    public void setOrderQty(BigInteger orderQty) {
        this.orderQty = orderQty;
    }

    public void setOrderType(char orderType) {
        this.orderType = orderType;
    }

    public void setOrderWay(char orderWay) {
        this.orderWay = orderWay;
    }

    public void setStopPrice(double stopPrice) {
        this.stopPrice = stopPrice;
    }

    public void setStopPriceType(char stopPriceType) {
        this.stopPriceType = stopPriceType;
    }

    public void setStrategyType(char strategyType) {
        this.strategyType = strategyType;
    }

    public void setTimeCondition(String timeCondition) {
        this.timeCondition = timeCondition;
    }

    public void setTriggerCondition(char triggerCondition) {
        this.triggerCondition = triggerCondition;
    }

    public void setTriggerCondition2(char triggerCondition2) {
        this.triggerCondition2 = triggerCondition2;
    }

    public void setTriggerMode(char triggerMode) {
        this.triggerMode = triggerMode;
    }

    public void setTriggerMode2(char triggerMode2) {
        this.triggerMode2 = triggerMode2;
    }

    public void setTriggerPrice(double triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setTriggerPrice2(double triggerPrice2) {
        this.triggerPrice2 = triggerPrice2;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setValidType(char validType) {
        this.validType = validType;
    }
}
