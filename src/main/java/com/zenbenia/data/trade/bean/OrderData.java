package com.zenbenia.data.trade.bean;

import java.math.BigInteger;

/**
 * An order and its state as the trade server reports it.
 */
public class OrderData {

    /**
     * addOne, autoCloseFlag, deleted and riskOrder are plain booleans and read as false until set.
     */
    private boolean addOne;

    private String addressNo;

    private boolean autoCloseFlag;

    private String companyNo;

    private String contractNo;

    /**
     * Here the accessors are isDeleted and setDeleted, unlike setIsDeleted in MatchData; mapping
     * bean properties by name must follow each class as it stands.
     */
    private boolean deleted;

    /**
     * The char fields hold raw codes as the server reports them and read as the char 0 until set;
     * nothing here maps them to meanings.
     */
    private char direct;

    /**
     * 0 until set, so an unset code cannot be told apart from a reported 0; errorText is set
     * separately.
     */
    private int errorCode;

    private String errorText;

    private char hedge;

    /**
     * Date and time kept as text and not parsed; comparing two values compares strings.
     */
    private String insertDateTime;

    private String insertNo;

    /**
     * localNo, orderNo, systemNo, insertNo and updateNo are separate identifiers, each set on its
     * own; nothing here derives one from another.
     */
    private String localNo;

    private double matchPrice;

    /**
     * May be null until set; compare with compareTo, not ==, since BigInteger is an object.
     * Nothing here keeps it at or below orderQty.
     */
    private BigInteger matchQty;

    private char offset;

    private String orderNo;

    private double orderPrice;

    /**
     * Set on its own; nothing here adds it to orderPrice.
     */
    private double orderPriceOver;

    private char orderPriceType;

    /**
     * May be null until set.
     */
    private BigInteger orderQty;

    private String orderRef;

    /**
     * Zero until set, so an unset request id cannot be told apart from an id of 0; the same holds
     * for parentReqId.
     */
    private long orderReqId;

    private char orderState;

    private char orderType;

    private char orderWay;

    /**
     * parentNo and parentReqId are set separately; nothing here keeps them pointing at the same
     * order.
     */
    private String parentNo;

    private long parentReqId;

    private boolean riskOrder;

    private String seatNo;

    private String sessionNo;

    /**
     * stopPrice and stopPriceType are set independently; nothing here checks one against the
     * other.
     */
    private double stopPrice;

    private char stopPriceType;

    private char strategyType;

    /**
     * Zero until set; nothing here sorts by it.
     */
    private long streamId;

    private String systemNo;

    /**
     * timeCondition and validTime are text, validType a char; all are stored unparsed and
     * unchecked against each other.
     */
    private String timeCondition;

    /**
     * Two trigger sets, the second with suffix 2, each made of condition, mode and price; every
     * field is set on its own and nothing keeps a set complete.
     */
    private char triggerCondition;

    private char triggerCondition2;

    private char triggerMode;

    private char triggerMode2;

    private double triggerPrice;

    private double triggerPrice2;

    private String updateDateTime;

    private String updateNo;

    private String userNo;

    private String validTime;

    private char validType;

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

    public boolean isAddOne() {
        return addOne;
    }

    public boolean isAutoCloseFlag() {
        return autoCloseFlag;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isRiskOrder() {
        return riskOrder;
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

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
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

    public void setRiskOrder(boolean riskOrder) {
        this.riskOrder = riskOrder;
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
}
