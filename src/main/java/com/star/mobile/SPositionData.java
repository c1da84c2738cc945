package com.star.mobile;

import com.zenbenia.data.trade.bean.PositionData;

import java.math.BigInteger;

/**
 * SPositionData
 * <br>分 模 块 名：持仓信息
 * <br>功 能 说 明：持仓信息结构
 */
public class SPositionData {
    // Fields
    // 公司编号
    private String companyNo;
    // 本地持仓号
    private String positionNo;
    // 以下为持仓合同基本信息
    // 用户编号
    private String userNo;
    // 资金账号
    private String addressNo;
    // 合约编号
    private String contractNo;
    // 买卖类型
    private char direct;
    // 投机套保类型
    private char hedge;
    // 持仓均价
    private double positionPrice;
    // 持仓数量
    private BigInteger positionQty;
    // 昨日持仓
    private BigInteger prePositionQty;
    // 成交号
    private String matchNo;
    // 成交日期时间
    private String matchDateTime;
    // 以下为持仓合同风控参数信息
    // 盈亏计算价
    private double profitCalcPrice;
    // 浮动盈亏
    private double floatProfit;
    // 浮动盈亏(逐笔)
    private double floatProfitTBT;
    // 保证金计算价
    private double depositCalcPrice;
    // 保证金
    private double deposit;
    // 维持保证金
    private double keepDeposit;
    // 市值
    private double marketValue;
    // 以下为持仓合同其它参数信息
    // 可平仓量
    private BigInteger canCoverQty;
    // 冻结量
    private BigInteger frozenQty;
    // 成交流号
    private long streamId;

    // Get Method
    public String getAddressNo() {
        return addressNo;
    }
    /**
     * Null until setCanCoverQty is called, so a caller doing arithmetic such as
     * canCoverQty.compareTo(...) must check for null first.
     */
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
    /**
     * Kept separately from floatProfit; the two are never reconciled or recomputed here, so each
     * must be set by whoever fills the record.
     */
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
    /**
     * The previous-day quantity is independent of positionQty; no relation, such as prePositionQty
     * not exceeding positionQty, is enforced on set.
     */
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

    // Set Method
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
    /**
     * Only the reference is stored; BigInteger is immutable, so the caller cannot change the held
     * quantity afterwards through that object.
     */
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
    /**
     * Builds a new PositionData on each call and copies the fields one by one in declaration
     * order, passing BigInteger and String references as they are. A field added to this class is
     * lost in conversion unless a matching set call is added here.
     */
    public PositionData toPosition(){
        PositionData position = new PositionData();
        position.setCompanyNo(this.companyNo);
        position.setPositionNo(this.positionNo);
        position.setUserNo(this.userNo);
        position.setAddressNo(this.addressNo);
        position.setContractNo(this.contractNo);
        position.setDirect(this.direct);
        position.setHedge(this.hedge);
        position.setPositionPrice(this.positionPrice);
        position.setPositionQty(this.positionQty);
        position.setPrePositionQty(this.prePositionQty);
        position.setMatchNo(this.matchNo);
        position.setMatchDateTime(this.matchDateTime);
        position.setProfitCalcPrice(this.profitCalcPrice);
        position.setFloatProfit(this.floatProfit);
        position.setFloatProfitTBT(this.floatProfitTBT);
        position.setDepositCalcPrice(this.depositCalcPrice);
        position.setDeposit(this.deposit);
        position.setKeepDeposit(this.keepDeposit);
        position.setMarketValue(this.marketValue);
        position.setCanCoverQty(this.canCoverQty);
        position.setFrozenQty(this.frozenQty);
        position.setStreamId(this.streamId);

        // Nothing is validated before returning, so null quantities or empty identifiers reach the
        // PositionData exactly as stored.
        return position;
    }
}
