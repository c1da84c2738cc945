package com.zenbenia.data.trade.bean;

import java.math.BigInteger;

/**
 * A position of a trade account.
 */
public class PositionData {

    private String addressNo;

    /**
     * May be null until set; nothing here keeps it within positionQty less frozenQty. Compare
     * BigInteger values with compareTo, not ==.
     */
    private BigInteger canCoverQty;

    private String companyNo;

    private String contractNo;

    /**
     * deposit and keepDeposit are separate values, each set on its own; neither is derived from
     * depositCalcPrice here.
     */
    private double deposit;

    private double depositCalcPrice;

    /**
     * direct and hedge are raw chars that read as the char 0 until set.
     */
    private char direct;

    /**
     * floatProfit and floatProfitTBT are both stored as given; nothing here derives one from the
     * other or from profitCalcPrice.
     */
    private double floatProfit;

    private double floatProfitTBT;

    /**
     * May be null until set.
     */
    private BigInteger frozenQty;

    private char hedge;

    private double keepDeposit;

    private double marketValue;

    private String matchDateTime;

    private String matchNo;

    /**
     * positionNo, matchNo and matchDateTime are text kept as received; matchDateTime is not
     * parsed, so comparisons are string comparisons.
     */
    private String positionNo;

    /**
     * Stored as given, not recomputed here.
     */
    private double positionPrice;

    /**
     * positionQty and prePositionQty may be null until set, so guard before subtract or compareTo.
     */
    private BigInteger positionQty;

    private BigInteger prePositionQty;

    private double profitCalcPrice;

    /**
     * Zero until set; nothing here orders positions by it.
     */
    private long streamId;

    private String userNo;

    public String getAddressNo() {
        return addressNo;
    }

    public BigInteger getCanCoverQty() {
        return canCoverQty;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getDepositCalcPrice() {
        return depositCalcPrice;
    }

    public char getDirect() {
        return direct;
    }

    public double getFloatProfit() {
        return floatProfit;
    }

    public double getFloatProfitTBT() {
        return floatProfitTBT;
    }

    public BigInteger getFrozenQty() {
        return frozenQty;
    }

    public char getHedge() {
        return hedge;
    }

    public double getKeepDeposit() {
        return keepDeposit;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public String getPositionNo() {
        return positionNo;
    }

    public double getPositionPrice() {
        return positionPrice;
    }

    public BigInteger getPositionQty() {
        return positionQty;
    }

    public BigInteger getPrePositionQty() {
        return prePositionQty;
    }

    public double getProfitCalcPrice() {
        return profitCalcPrice;
    }

    public long getStreamId() {
        return streamId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setCanCoverQty(BigInteger canCoverQty) {
        this.canCoverQty = canCoverQty;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setDepositCalcPrice(double depositCalcPrice) {
        this.depositCalcPrice = depositCalcPrice;
    }

    public void setDirect(char direct) {
        this.direct = direct;
    }

    public void setFloatProfit(double floatProfit) {
        this.floatProfit = floatProfit;
    }

    public void setFloatProfitTBT(double floatProfitTBT) {
        this.floatProfitTBT = floatProfitTBT;
    }

    public void setFrozenQty(BigInteger frozenQty) {
        this.frozenQty = frozenQty;
    }

    public void setHedge(char hedge) {
        this.hedge = hedge;
    }

    public void setKeepDeposit(double keepDeposit) {
        this.keepDeposit = keepDeposit;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public void setPositionNo(String positionNo) {
        this.positionNo = positionNo;
    }

    public void setPositionPrice(double positionPrice) {
        this.positionPrice = positionPrice;
    }

    public void setPositionQty(BigInteger positionQty) {
        this.positionQty = positionQty;
    }

    public void setPrePositionQty(BigInteger prePositionQty) {
        this.prePositionQty = prePositionQty;
    }

    public void setProfitCalcPrice(double profitCalcPrice) {
        this.profitCalcPrice = profitCalcPrice;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
