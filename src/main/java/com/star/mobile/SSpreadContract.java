/*
 * Groups a two-leg spread: one SContract per leg, a calculation mode, a ratio and a quantity for
 * each leg, and a quote snapshot. Values are stored and returned as given; nothing here combines
 * the legs or applies the ratios.
 */
package com.star.mobile;

import java.math.BigInteger;

/**
 * SSpreadContract
 * <br>分 模 块 名：带快照T线合约信息
 * <br>功 能 说 明：带快照T线合约结构
 */

public class SSpreadContract {
    // Fields
    // 1腿合约信息
    private SContract contract1 = null;
    // 2腿合约信息
    private SContract contract2 = null;
    // 计算方式
    private char rateMode;
    // 1腿比例
    private double spreadRate1;
    // 2腿比例
    private double spreadRate2;
    // 1腿数量
    private BigInteger spreadQty1;
    // 2腿数量
    private BigInteger spreadQty2;
    // 快照
    private SQuoteSnapShot snapShot = null;

    // Get Method
    public SContract getContract1() {
        // Both legs and the snapshot are null until set.
        return contract1;
    }
    public SContract getContract2() {
        return contract2;
    }
    /**
     * The mode is a char code that no method in this class interprets.
     */
    public char getRateMode() {
        return rateMode;
    }
    /**
     * Returns the stored SQuoteSnapShot itself, so a later setData on that object changes what
     * this spread shows.
     */
    public SQuoteSnapShot getSnapShot() {
        return snapShot;
    }
    /**
     * Leg quantities are BigInteger and leg ratios are double; nothing here checks that they are
     * consistent with each other.
     */
    public BigInteger getSpreadQty1() {
        return spreadQty1;
    }
    public BigInteger getSpreadQty2() {
        return spreadQty2;
    }
    public double getSpreadRate1() {
        return spreadRate1;
    }
    public double getSpreadRate2() {
        return spreadRate2;
    }

    // Set Method
    public void setContract1(SContract contract) {
        contract1 = contract;
    }
    public void setContract2(SContract contract) {
        contract2 = contract;
    }
    public void setRateMode(char rateMode) {
        this.rateMode = rateMode;
    }
    public void setSnapShot(SQuoteSnapShot snapShot) {
        this.snapShot = snapShot;
    }
    public void setSpreadQty1(BigInteger spreadQty1) {
        this.spreadQty1 = spreadQty1;
    }
    public void setSpreadQty2(BigInteger spreadQty2) {
        this.spreadQty2 = spreadQty2;
    }
    public void setSpreadRate1(double spreadRate1) {
        this.spreadRate1 = spreadRate1;
    }
    public void setSpreadRate2(double spreadRate2) {
        this.spreadRate2 = spreadRate2;
    }

}
