/*
 * Holds one order record as a mutable bean: identifiers, order settings, prices, quantities, two
 * trigger sets, stop settings, state and error fields, each with a plain getter and setter.
 * toOrderData copies most of these fields into a new OrderData from the com.zenbenia trade package
 * and turns the byte addOne flag into a boolean. No setter validates or transforms its argument,
 * so unset fields keep Java's defaults (0, 0.0, char value 0, null). The setters can be called in
 * any order. Only the values present when toOrderData runs reach the OrderData.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.OrderData;

import java.math.BigInteger;

public class SOrderData {
    /**
     * A long, so it reads 0 until set; toOrderData copies it unchanged as the first field.
     */
    private long orderReqId;                  // 用户自定义下单请求号
    /**
     * orderNo, localNo and systemNo are stored separately and each goes to its own OrderData
     * field; nothing here keeps them consistent with each other.
     */
    private String orderNo;                // 交易所/委托单号
    private String localNo;                // 本地委托号
    private String systemNo;               // 服务器委托号
    /**
     * seatNo has no format or range check and is copied through toOrderData like the other
     * identifiers.
     */
    private String seatNo;
    private String companyNo;              // 交易公司代码
    private String userNo;                 // 用户ID
    private String addressNo;              // 通道代码
    private String contractNo;             // 合约代码
    private String insertNo;               // 插入人
    /**
     * Date-time values are plain strings; this class never parses or checks their format.
     */
    private String insertDateTime;         // 插入时间
    private String updateNo;               // 更新人
    private String updateDateTime;         // 更新时间
    /**
     * The char codes from orderType through hedge read as char value 0 when never set, and
     * toOrderData passes that value on unchanged.
     */
    private char orderType;                // 下单类型
    private char orderWay;                 // 委托类型
    private char validType;                // 有效类型
    private String validTime;              // 有效期
    private char direct;                   // 委托方向
    private char offset;                   // 开平
    private char hedge;                    // 投保
    /**
     * Prices are doubles defaulting to 0.0; no rounding to any tick size happens in this class.
     */
    private double orderPrice;             // 委托价格
    private double orderPriceOver;         // 委托价格的超价数值
    private double matchPrice;             // 成交均价
    /**
     * The BigInteger quantities stay null until set, and toOrderData then hands null to OrderData,
     * not zero.
     */
    private BigInteger orderQty;           // 委托量
    private BigInteger matchQty;           // 成交量
    private char orderState;              // 委托单状态
    private char strategyType;            // 策略类型
    private char orderPriceType;          // 报单价格条件
    /**
     * timeCondition is a String while validType and validTime are separate fields; all three are
     * stored and copied independently.
     */
    private String timeCondition;         // 有效日期
    private double triggerPrice;          // 触发价格
    private char triggerMode;             // 触发模式
    private char triggerCondition;        // 触发条件
    /**
     * The second trigger set is independent of the first; nothing requires triggerMode2 or
     * triggerCondition2 to be set when triggerPrice2 is.
     */
    private double triggerPrice2;         // 第二触发价
    private char triggerMode2;            // 第二触发模式
    private char triggerCondition2;       // 第二触发条件
    private char stopPriceType;           // 止损/止盈价格条件
    private double stopPrice;             // 止损/止盈价
    /**
     * toOrderData does not copy this field, so it is read back only through getAutoCloseFlag.
     */
    private byte autoCloseFlag;           // 自动触发开平止损
    private String sessionNo;
    private String orderRef;           // 报单引用
    /**
     * Stored as a byte; toOrderData maps exactly 1 to true and every other value, such as 0, 2 or
     * -1, to false.
     */
    private byte addOne;                 // 是否待加一
    /**
     * errorCode reads 0 and errorText null until their setters are called.
     */
    private int errorCode;
    private String errorText;
    /**
     * streamId, parentReqId and parentNo are kept in this bean, but toOrderData copies none of the
     * three.
     */
    private long streamId;                // 下单ID（外部）
    private long parentReqId;             // 父引用
    private String parentNo;           // 父委托号（交易所）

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

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public char getHedge() {
        return hedge;
    }

    public String getInsertDateTime() {
        return insertDateTime;
    }

    public String getInsertNo() {
        return insertNo;
    }

    public String getLocalNo() {
        return localNo;
    }

    public double getMatchPrice() {
        return matchPrice;
    }

    /**
     * Returns null if setMatchQty was never called.
     */
    public BigInteger getMatchQty() {
        return matchQty;
    }

    public char getOffset() {
        return offset;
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

    /**
     * Returns null if setOrderQty was never called.
     */
    public BigInteger getOrderQty() {
        return orderQty;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public long getOrderReqId() {
        return orderReqId;
    }

    public char getOrderState() {
        return orderState;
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

    public String getSeatNo() {
        return seatNo;
    }

    public String getSessionNo() {
        return sessionNo;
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

    public long getStreamId() {
        return streamId;
    }

    public String getSystemNo() {
        return systemNo;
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

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public String getUpdateNo() {
        return updateNo;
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

    /**
     * Any byte is accepted here; only the value 1 later becomes true in toOrderData.
     */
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

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setHedge(char hedge) {
        this.hedge = hedge;
    }

    public void setInsertDateTime(String insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public void setInsertNo(String insertNo) {
        this.insertNo = insertNo;
    }

    public void setLocalNo(String localNo) {
        this.localNo = localNo;
    }

    public void setMatchPrice(double matchPrice) {
        this.matchPrice = matchPrice;
    }

    public void setMatchQty(BigInteger matchQty) {
        this.matchQty = matchQty;
    }

    public void setOffset(char offset) {
        this.offset = offset;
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

    public void setOrderQty(BigInteger orderQty) {
        this.orderQty = orderQty;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setOrderReqId(long orderReqId) {
        this.orderReqId = orderReqId;
    }

    public void setOrderState(char orderState) {
        this.orderState = orderState;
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

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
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

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setSystemNo(String systemNo) {
        this.systemNo = systemNo;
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

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setUpdateNo(String updateNo) {
        this.updateNo = updateNo;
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

    /**
     * Builds a new OrderData on each call, so repeated calls return separate objects; String and
     * BigInteger fields are passed as the same references this bean holds.
     */
    public OrderData toOrderData() {
        OrderData orderData = new OrderData();
        // Identifiers go first: request id, the three order numbers, seat, company, user, channel
        // and contract codes, then the insert and update records.
        orderData.setOrderReqId(this.orderReqId);
        orderData.setOrderNo(this.orderNo);
        orderData.setLocalNo(this.localNo);
        orderData.setSystemNo(this.systemNo);
        orderData.setSeatNo(this.seatNo);
        orderData.setCompanyNo(this.companyNo);
        orderData.setUserNo(this.userNo);
        orderData.setAddressNo(this.addressNo);
        orderData.setContractNo(this.contractNo);
        orderData.setInsertNo(this.insertNo);
        orderData.setInsertDateTime(this.insertDateTime);
        orderData.setUpdateNo(this.updateNo);
        orderData.setUpdateDateTime(this.updateDateTime);
        // Char codes pass straight through without any mapping, so OrderData receives the same
        // character values.
        orderData.setOrderType(this.orderType);
        orderData.setOrderWay(this.orderWay);
        orderData.setValidType(this.validType);
        orderData.setValidTime(this.validTime);
        orderData.setDirect(this.direct);
        orderData.setOffset(this.offset);
        orderData.setHedge(this.hedge);
        // Prices and quantities keep their raw values; for example, an orderQty that was never set
        // is passed as null.
        orderData.setOrderPrice(this.orderPrice);
        orderData.setOrderPriceOver(this.orderPriceOver);
        orderData.setMatchPrice(this.matchPrice);
        orderData.setOrderQty(this.orderQty);
        orderData.setOrderState(this.orderState);
        orderData.setStrategyType(this.strategyType);
        orderData.setOrderPriceType(this.orderPriceType);
        orderData.setTimeCondition(this.timeCondition);
        // Both trigger sets and the stop settings are copied whatever strategyType holds.
        orderData.setTriggerPrice(this.triggerPrice);
        orderData.setTriggerMode(this.triggerMode);
        orderData.setTriggerCondition(this.triggerCondition);
        orderData.setTriggerPrice2(this.triggerPrice2);
        orderData.setTriggerMode2(this.triggerMode2);
        orderData.setTriggerCondition2(this.triggerCondition2);
        orderData.setStopPriceType(this.stopPriceType);
        orderData.setStopPrice(this.stopPrice);
        orderData.setSessionNo(this.sessionNo);
        orderData.setOrderRef(this.orderRef);
        // Worked example: addOne 1 gives true, while addOne 0 or 5 gives false.
        orderData.setAddOne(this.addOne == 1);
        orderData.setErrorCode(this.errorCode);
        orderData.setErrorText(this.errorText);
        orderData.setMatchQty(this.matchQty);
        return orderData;
    }
}
