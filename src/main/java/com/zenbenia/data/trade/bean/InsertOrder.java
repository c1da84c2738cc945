/*
 * Order request holding every parameter of one order. These run from account numbers and contract
 * code through price, quantity and validity, to strategy, two trigger settings, a stop price and
 * the parent links of a conditional order. Nearly all members are plain accessors that store and
 * return values as given, with no validation. getContract resolves the Contract for contractNo
 * through EsDataApi on first use and caches it, and setContractNo drops that cache so the two stay
 * consistent. getOrderPrice maps a null price to "0".
 */
package com.zenbenia.data.trade.bean;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Contract;

import java.math.BigInteger;

/**
 * ES Trade 下单请求类
 * 包含下单所需的所有参数
 *
 */

public class InsertOrder {
    /**
     * Filled lazily by getContract from contractNo. setContractNo clears it, so a changed code
     * is looked up again on the next getContract.
     */
    private Contract contract;              //合约实例
    private String companyNo;               //公司编号
    private String userNo;                  //用户编号
    private String addressNo;               //交易地址编号
    private String contractNo;              //合约代码
    private char orderType;                 //委托类型
    private char orderWay;                  //委托途径
    private char offset;                    //开平标志
    private char direct;                    //买入/卖出
    private BigInteger orderQty;            //委托数量
    private char hedge;                     //投机/保值
    private boolean autoCloseFlag;          //自动平仓标志
    private char validType;                 //有效期类型
    /**
     * Starts as the empty string, not null, so a new instance's getOrderPrice returns the empty
     * string until a setter runs. Only an explicit setOrderPrice(null) makes it report "0".
     */
    private String orderPrice = "";         //委托价
    private char orderPriceType;            //委托价类型
    /**
     * Stored as a double separate from orderPrice; nothing in this class adds it to the price.
     */
    private double orderPriceOver;          //委托超价
    private String timeCondition;           //(string)委托有效时效
    private char strategyType;                       //策略类型
    private char triggerMode;               //触发方式
    private char triggerCondition;          //触发条件
    /**
     * Trigger prices and stopPrice are doubles defaulting to 0.0, while orderPrice is text, so the
     * two kinds of price are held in different forms.
     */
    private double triggerPrice;                     //触发价1
    /**
     * The second trigger set (triggerMode2, triggerCondition2, triggerPrice2) is stored
     * independently of the first; nothing here ties the two sets together.
     */
    private char triggerMode2;
    private char triggerCondition2;
    private double triggerPrice2;
    private char stopPriceType;             //止损价类型
    private double stopPrice;               //止损价
    private String parentNo;                //条件单报单号
    /**
     * Defaults to 0 when no parent request is set.
     */
    private long parentReqId;               //条件单请求号
    /**
     * Null until set; nothing here compares it with orderQty.
     */
    private BigInteger maxOrderQty;         //最大委托数量
    private boolean addOne;

    public String getAddressNo() {
        return addressNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public Contract getContract() {
        // If the lookup returns null, contract stays null and the next call queries again; a
        // non-null result is reused until setContractNo runs. Example: setContractNo(A), then
        // getContract looks up A. A second getContract returns the same object without a lookup.
        // setContractNo(B) makes the next call look up B.
        if (contract == null) {
            contract = EsDataApi.getTradeContract(contractNo);
        }
        return contract;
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

    /**
     * 获取委托价格
     *
     * @return 委托价格
     */
    public String getOrderPrice() {
        //未指定价格时不抛异常，返回 "0"
        return orderPrice == null ? "0" : orderPrice;
    }

    public double getOrderPriceOver() {
        return orderPriceOver;
    }

    public char getOrderPriceType() {
        return orderPriceType;
    }

    /**
     * Returns null when no quantity has been set, unlike getOrderPrice, which substitutes a value.
     */
    public BigInteger getOrderQty() {
        return orderQty;
    }

    public char getOrderType() {
        return orderType;
    }

    public char getOrderWay() {
        return orderWay;
    }

    public String getParentNo() {
        return parentNo;
    }

    public long getParentReqId() {
        return parentReqId;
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

    public boolean isAddOne() {
        return addOne;
    }

    public boolean isAutoCloseFlag() {
        return autoCloseFlag;
    }

    public void setAddOne(boolean addOne) {
        this.addOne = addOne;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setAutoCloseFlag(boolean autoCloseFlag) {
        this.autoCloseFlag = autoCloseFlag;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    /**
     * Resets the cached contract, so a later getContract looks up the Contract for the new
     * contractNo.
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
        // Clearing is needed even when the new code equals the old or is null, because the cache
        // keeps no record of which code it came from. Without this, getContract would keep
        // returning the contract for the previous code.
        this.contract = null;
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

    /**
     * 指定委托价格
     *
     * @param orderPrice 委托价格
     */
    public void setOrderPrice(String orderPrice) {
        // Stores null as is; getOrderPrice turns it into "0" only when the price is read.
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

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public void setParentReqId(long parentReqId) {
        this.parentReqId = parentReqId;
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
