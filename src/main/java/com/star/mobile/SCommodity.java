/*
 * Describes one commodity: its number and name, price conversion values, fees, order and position
 * limits, several char codes, and links to related commodities, a contract, a currency and an
 * exchange. Setters fill the fields one at a time, and toCommodity then builds the common
 * Commodity bean, handing scalar fields over directly and turning each linked object into its own
 * bean through that object's converter. Because targetCommodity1 and targetCommodity2 are
 * themselves SCommodity, the conversion recurses down that chain. Any linked field may be null and
 * stays null in the result.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.Commodity;

import java.math.BigInteger;

public class SCommodity {

    private String commodityNo;
    private String commodityName;

    private double priceNume;  //价格分子，用价格分子和价格分母进行价格的转换
    /**
     * Denominator counterpart of priceNume; nothing here divides by it, so a zero value is stored
     * and passed on as is.
     */
    private int priceDeno;
    /**
     * Stored as given; no relation to priceNume or priceDeno is enforced here.
     */
    private double priceTick;

    private short pricePrec;  //品种的价格精度，指定小数点保留位数，供界面显示价格时使用
    /**
     * Kept as a float, coarser than the double price fields beside it.
     */
    private float priceMultiple; //价格倍数

    private double exerciseDot;  //期权行权手续费
    private double tradeDot;     //交易手续费

    private char coverMode;   //平仓提交方式
    private char spreadDirect;   //跨期指令时，指定是正跨期还是逆跨期
    private char optionExercise;   //期权行权方式
    private char optionProperty;  // 期权权利方向

    /**
     * BigInteger, so these are null when never set, unlike the primitive fields that default to
     * zero.
     */
    private BigInteger maxSingleOrderQty;   //单笔最大下单量
    private BigInteger maxPositionQty;    //最大持仓量

    /**
     * Links to other beans; any of them may be null, which toCommodity passes on as null.
     */
    private SCommodity targetCommodity1;
    private SContract targetContract1;

    /**
     * targetCommodity2 has no matching contract field, unlike targetCommodity1 which is paired
     * with targetContract1.
     */
    private SCommodity targetCommodity2;
    private SCurrency currency;
    private SExchange exchange;

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public char getCoverMode() {
        return coverMode;
    }

    public SCurrency getCurrency() {
        return currency;
    }

    public SExchange getExchange() {
        return exchange;
    }

    public double getExerciseDot() {
        return exerciseDot;
    }

    public BigInteger getMaxPositionQty() {
        return maxPositionQty;
    }

    public BigInteger getMaxSingleOrderQty() {
        return maxSingleOrderQty;
    }

    public char getOptionExercise() {
        return optionExercise;
    }

    public char getOptionProperty() {
        return optionProperty;
    }

    public int getPriceDeno() {
        return priceDeno;
    }

    public float getPriceMultiple() {
        return priceMultiple;
    }

    public double getPriceNume() {
        return priceNume;
    }

    public short getPricePrec() {
        return pricePrec;
    }

    public double getPriceTick() {
        return priceTick;
    }

    public char getSpreadDirect() {
        return spreadDirect;
    }

    public SCommodity getTargetCommodity1() {
        return targetCommodity1;
    }

    public SCommodity getTargetCommodity2() {
        return targetCommodity2;
    }

    public SContract getTargetContract1() {
        return targetContract1;
    }

    public double getTradeDot() {
        return tradeDot;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public void setCoverMode(char coverMode) {
        this.coverMode = coverMode;
    }

    public void setCurrency(SCurrency currency) {
        this.currency = currency;
    }

    public void setExchange(SExchange exchange) {
        this.exchange = exchange;
    }

    public void setExerciseDot(double exerciseDot) {
        this.exerciseDot = exerciseDot;
    }

    public void setMaxPositionQty(BigInteger maxPositionQty) {
        this.maxPositionQty = maxPositionQty;
    }

    public void setMaxSingleOrderQty(BigInteger maxSingleOrderQty) {
        this.maxSingleOrderQty = maxSingleOrderQty;
    }

    public void setOptionExercise(char optionExercise) {
        this.optionExercise = optionExercise;
    }

    public void setOptionProperty(char optionProperty) {
        this.optionProperty = optionProperty;
    }

    public void setPriceDeno(int priceDeno) {
        this.priceDeno = priceDeno;
    }

    public void setPriceMultiple(float priceMultiple) {
        this.priceMultiple = priceMultiple;
    }

    public void setPriceNume(double priceNume) {
        this.priceNume = priceNume;
    }

    public void setPricePrec(short pricePrec) {
        this.pricePrec = pricePrec;
    }

    public void setPriceTick(double priceTick) {
        this.priceTick = priceTick;
    }

    public void setSpreadDirect(char spreadDirect) {
        this.spreadDirect = spreadDirect;
    }

    public void setTargetCommodity1(SCommodity targetCommodity1) {
        this.targetCommodity1 = targetCommodity1;
    }

    public void setTargetCommodity2(SCommodity targetCommodity2) {
        this.targetCommodity2 = targetCommodity2;
    }

    public void setTargetContract1(SContract targetContract1) {
        this.targetContract1 = targetContract1;
    }

    public void setTradeDot(double tradeDot) {
        this.tradeDot = tradeDot;
    }

    /**
     * Builds a new Commodity on every call; scalar and BigInteger fields are handed over as they
     * are, with no range or null checks.
     */
    public Commodity toCommodity() {
        Commodity commodity = new Commodity();
        commodity.setCommodityNo(commodityNo);
        commodity.setCommodityName(commodityName);
        commodity.setCoverMode(coverMode);
        commodity.setPriceNume(priceNume);
        commodity.setPriceDeno(priceDeno);
        commodity.setPriceTick(priceTick);
        commodity.setPriceMultiple(priceMultiple);
        commodity.setExerciseDot(exerciseDot);
        commodity.setPricePrec(pricePrec);
        commodity.setTradeDot(tradeDot);
        commodity.setSpreadDirect(spreadDirect);
        commodity.setOptionExercise(optionExercise);
        commodity.setOptionProperty(optionProperty);
        commodity.setMaxSingleOrderQty(maxSingleOrderQty);
        commodity.setMaxPositionQty(maxPositionQty);

        // Each link is converted only when non-null, so a missing link never throws here. Links
        // must not form a cycle: a commodity reachable from its own targets makes this recurse
        // until StackOverflowError.
        commodity.setTargetCommodity1(targetCommodity1 == null ? null : targetCommodity1.toCommodity());
        commodity.setTargetCommodity2(targetCommodity2 == null ? null : targetCommodity2.toCommodity());
        commodity.setTargetContract1(targetContract1 == null ? null : targetContract1.toContract());
        // Currency and exchange get the same null guard before their own converters run.
        commodity.setCurrency(currency == null ? null : currency.toCurrency());
        commodity.setExchange(exchange == null ? null : exchange.toExchange());

        return commodity;
    }
}
