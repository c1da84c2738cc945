/*
 * Carries one trade match record and converts it to the data-layer MatchData bean. The record
 * covers the account, contract, side, offset, hedge, price, quantity, fee, premium and stream
 * number. Fields are set one by one after default construction. toMatchData then builds a new
 * bean, copying most fields unchanged and turning the two byte flags into booleans.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.MatchData;

import java.math.BigInteger;

public class SMatchData
{
    private byte addOne;            /* 添加 */
    /**
     * The address number is kept on the record, but toMatchData does not copy it, so the bean
     * never receives it.
     */
    private String addressNo;         /* 地址 */
    private String companyNo;         /* 公司 */
    private String contractNo;        /* 合约代码 */
    private char direct;           /* 买卖 */
    private char offset;           /* 开平 */
    private char hedge;           /* 投保 */
    private byte isDeleted;        /* 已删除 */
    private double matchFee;       /* 手续费 */
    private String matchNo;           /* 成交编号 */
    private double matchPrice;     /* 成交价 */
    /**
     * The quantity is a BigInteger that starts as null, and an unset null reaches the bean
     * unchanged.
     */
    private BigInteger matchQty;         /* 成交量 */
    private char matchWay;        /* 成交方式 */
    private String orderNo;           /* 报单编号 */
    private String userNo;            /* 资金账号 */
    /**
     * The match date and time stay a string; nothing here parses it or checks its format.
     */
    private String matchDateTime;     /* 成交日期时间 */
    private String feeCurrencyNo;       /* 手续费货币 */
    private double premium;        /* 权利金 */
    /**
     * The stream number is a long copied straight across; nothing here orders or checks it.
     */
    private long streamId;          /* 流号 */

    public SMatchData() {
    }

    public byte getAddOne() {
        return addOne;
    }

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

    public String getFeeCurrencyNo() {
        return feeCurrencyNo;
    }

    public char getHedge() {
        return hedge;
    }

    public byte getIsDeleted() {
        return isDeleted;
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

    public void setAddOne(byte addOne) {
        this.addOne = addOne;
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

    public void setFeeCurrencyNo(String feeCurrencyNo) {
        this.feeCurrencyNo = feeCurrencyNo;
    }

    public void setHedge(char hedge) {
        this.hedge = hedge;
    }

    public void setIsDeleted(byte isDeleted) {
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

    /**
     * Creates a fresh MatchData on each call, so later changes to this record do not touch a bean
     * already returned.
     */
    public MatchData toMatchData()
    {
        MatchData matchData = new MatchData();

        matchData.setCompanyNo(companyNo);
        matchData.setMatchNo(matchNo);
        matchData.setUserNo(userNo);
        matchData.setContractNo(contractNo);
        matchData.setDirect(direct);
        matchData.setOffset(offset);
        matchData.setHedge(hedge);
        matchData.setMatchPrice(matchPrice);
        matchData.setMatchQty(matchQty);
        matchData.setMatchWay(matchWay);
        matchData.setMatchDateTime(matchDateTime);
        matchData.setOrderNo(orderNo);
        matchData.setFeeCurrencyNo(feeCurrencyNo);
        matchData.setMatchFee(matchFee);
        matchData.setPremium(premium);
        // Each flag is true only when it equals exactly 1. Example: addOne 1 gives true and
        // isDeleted 0 gives false, and any other byte value, such as 2 or -1, also gives false.
        matchData.setAddOne(addOne == 1);
        matchData.setIsDeleted(isDeleted == 1);
        matchData.setStreamId(streamId);

        return matchData;
    }
}
