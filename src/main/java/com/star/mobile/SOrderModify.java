/*
 * Holds a full set of order parameters as a mutable bean: identity codes, direction, offset and
 * hedge codes, price and price excess, quantity and maximum quantity, two trigger sets and stop
 * settings. Each field has a plain getter and setter with no checks, and the class has no
 * conversion method, so the code that builds it must fill every field its reader uses. Unset chars
 * read as char value 0, doubles as 0.0, and String and BigInteger fields as null.
 */
package com.star.mobile;

import java.math.BigInteger;

public class SOrderModify {
    /**
     * userNo through orderNo share their names with SOrderData's identifier fields, but nothing in
     * this class links the two.
     */
    private String userNo;
    private String companyNo;
    private String addressNo;
    private String contractNo;
    private String orderNo;
    private char orderType;           // 下单类型
    private char orderWay;            // 委托类型
    private char validType;           // 有效类型
    private String validTime;         // 有效日期
    private char direct;              // 委托方向
    private char offset;              // 开平
    private char hedge;               // 投保
    /**
     * Char code with no range check; the setter stores any character.
     */
    private char  orderActionType;    // 修改条件
    private double orderPrice;        // 委托价格
    private double orderPriceOver;    // 委托价格超价
    /**
     * orderQty and maxOrderQty are independent, and no setter checks that orderQty stays at or
     * below maxOrderQty.
     */
    private BigInteger orderQty;      // 委托量
    /**
     * There is no match price, order state or error field here, unlike SOrderData.
     */
    private double triggerPrice;      // 触发价
    private char strategyType;        // 策略类型
    private char orderPriceType;      // 委托价格条件
    private char triggerMode;         // 触发模式
    private char triggerCondition;    // 触发条件
    private String timeCondition;     // 有效周期
    /**
     * The second trigger set is stored apart from the first; setting triggerPrice2 does not
     * require triggerMode2 or triggerCondition2.
     */
    private double triggerPrice2;     // 触发价2
    private char triggerMode2;        // 触发模式2
    private char triggerCondition2;   // 触发条件2
    /**
     * stopPriceType and stopPrice are separate, so setting one leaves the other at its default.
     */
    private char stopPriceType;       // 止损价格模式
    private double stopPrice;         // 止损价
    /**
     * BigInteger, so it reads null rather than zero until setMaxOrderQty is called.
     */
    private BigInteger maxOrderQty;        // 最大委托量


    public String getAddressNo() {
        return addressNo;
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

    public BigInteger getMaxOrderQty() {
        return maxOrderQty;
    }

    public char getOffset() {
        return offset;
    }

    public char getOrderActionType() {
        return orderActionType;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getValidTime() {
        return validTime;
    }

    public char getValidType() {
        return validType;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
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

    /**
     * Stores the reference as given; null is accepted.
     */
    public void setMaxOrderQty(BigInteger maxOrderQty) {
        this.maxOrderQty = maxOrderQty;
    }

    public void setOffset(char offset) {
        this.offset = offset;
    }

    public void setOrderActionType(char orderActionType) {
        this.orderActionType = orderActionType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    /**
     * Stores the reference as given, with no sign or bound check, so a negative quantity is kept.
     */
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

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setValidType(char validType) {
        this.validType = validType;
    }
}
