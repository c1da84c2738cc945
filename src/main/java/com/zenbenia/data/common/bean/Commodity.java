package com.zenbenia.data.common.bean;

import java.math.BigInteger;

/**
 * A commodity: price conversion, fees, limits, and its exchange, currency and linked targets.
 */
public class Commodity {

    private String commodityName;

    private String commodityNo;

    private char coverMode;

    /**
     * Currency and Exchange are held by reference, so changes to the shared object show here too.
     */
    private Currency currency;

    private Exchange exchange;

    private double exerciseDot;

    /**
     * As a BigInteger this is null, not zero, until set; check for null before comparing.
     */
    private BigInteger maxPositionQty;

    private BigInteger maxSingleOrderQty;

    private char optionExercise;

    private char optionProperty;

    /**
     * This is an int, while priceNume is a double; both stay 0 until set.
     */
    private int priceDeno;

    /**
     * This is the only float here, so it holds fewer significant digits than the double fields.
     */
    private float priceMultiple;

    private double priceNume;

    /**
     * A short, which stays 0 until set.
     */
    private short pricePrec;

    private double priceTick;

    private char spreadDirect;

    /**
     * Links to other Commodity objects, held by reference; null until set.
     */
    private Commodity targetCommodity1;

    private Commodity targetCommodity2;

    /**
     * A Contract link, null until set.
     */
    private Contract targetContract1;

    private double tradeDot;

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public char getCoverMode() {
        return coverMode;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Exchange getExchange() {
        return exchange;
    }

    public double getExerciseDot() {
        return exerciseDot;
    }

    public BigInteger getMaxPositionQty() {
        // This returns the stored BigInteger itself; BigInteger is immutable, so callers cannot
        // change it.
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

    public Commodity getTargetCommodity1() {
        return targetCommodity1;
    }

    public Commodity getTargetCommodity2() {
        return targetCommodity2;
    }

    public Contract getTargetContract1() {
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

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setExchange(Exchange exchange) {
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

    /**
     * No check is made: 0 and negative values are stored as given.
     */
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

    /**
     * Stored unchecked; a tick of 0 or below is kept as given.
     */
    public void setPriceTick(double priceTick) {
        this.priceTick = priceTick;
    }

    public void setSpreadDirect(char spreadDirect) {
        this.spreadDirect = spreadDirect;
    }

    public void setTargetCommodity1(Commodity targetCommodity1) {
        this.targetCommodity1 = targetCommodity1;
    }

    public void setTargetCommodity2(Commodity targetCommodity2) {
        this.targetCommodity2 = targetCommodity2;
    }

    public void setTargetContract1(Contract targetContract1) {
        this.targetContract1 = targetContract1;
    }

    public void setTradeDot(double tradeDot) {
        this.tradeDot = tradeDot;
    }
}
