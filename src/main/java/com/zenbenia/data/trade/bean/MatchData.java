package com.zenbenia.data.trade.bean;

import java.math.BigInteger;

/**
 * A fill (match) of an order.
 */
public class MatchData {

    private boolean addOne;

    private String companyNo;

    private String contractNo;

    /**
     * direct, offset, hedge and matchWay are raw chars that read as the char 0 until set.
     */
    private char direct;

    private String feeCurrencyNo;

    private char hedge;

    /**
     * The accessors are isDeleted and setIsDeleted; code that maps bean properties by name has to
     * use them as they stand.
     */
    private boolean isDeleted;

    /**
     * Date and time kept as text, not parsed, so comparing two values compares strings.
     */
    private String matchDateTime;

    /**
     * The fee and feeCurrencyNo are set separately; nothing here keeps them consistent or converts
     * the fee.
     */
    private double matchFee;

    private String matchNo;

    private double matchPrice;

    /**
     * May be null until set. Compare with compareTo or equals, not ==, since BigInteger is an
     * object.
     */
    private BigInteger matchQty;

    private char matchWay;

    private char offset;

    private String orderNo;

    private double premium;

    /**
     * Zero until set; nothing here orders or deduplicates fills by it.
     */
    private long streamId;

    private String userNo;

    public String getCompanyNo() {
        return companyNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public char getDirect() {
        return direct;
    }

    public String getFeeCurrencyNo() {
        return feeCurrencyNo;
    }

    public char getHedge() {
        return hedge;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public double getMatchFee() {
        return matchFee;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public double getMatchPrice() {
        return matchPrice;
    }

    public BigInteger getMatchQty() {
        return matchQty;
    }

    public char getMatchWay() {
        return matchWay;
    }

    public char getOffset() {
        return offset;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPremium() {
        return premium;
    }

    public long getStreamId() {
        return streamId;
    }

    public String getUserNo() {
        return userNo;
    }

    public boolean isAddOne() {
        return addOne;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setAddOne(boolean addOne) {
        this.addOne = addOne;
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

    public void setFeeCurrencyNo(String feeCurrencyNo) {
        this.feeCurrencyNo = feeCurrencyNo;
    }

    public void setHedge(char hedge) {
        this.hedge = hedge;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public void setMatchFee(double matchFee) {
        this.matchFee = matchFee;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public void setMatchPrice(double matchPrice) {
        this.matchPrice = matchPrice;
    }

    public void setMatchQty(BigInteger matchQty) {
        this.matchQty = matchQty;
    }

    public void setMatchWay(char matchWay) {
        this.matchWay = matchWay;
    }

    public void setOffset(char offset) {
        this.offset = offset;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
