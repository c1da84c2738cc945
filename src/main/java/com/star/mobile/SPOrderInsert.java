/*
 * Holds one condition set on a contract: two price maxima and minima, position bounds, a volume,
 * growth-width and growth-speed bounds, a condition count and remark, limit-up and limit-down
 * flags, and a last volume. The constructor seeds the eight double bounds and lastVol with
 * 0xFFFFFFFFL and both flags with false. positionMax, positionMin, volume, contractNo and
 * monitorRemark stay null, and monitorNum stays char value 0. SPMonitorOrder extends this class
 * and reads these private fields back through the getters.
 */
package com.star.mobile;

import java.math.BigInteger;

public class SPOrderInsert {
    private String contractNo;                  // 合约代码
    private double priceMax1;                   //  设定价格最大值
    private double priceMax2;                   //  设定价格最高
    private double priceMin1;                   //  设定价格最小值
    private double priceMin2;                   //  设定价格最低
    private BigInteger positionMax;                  // 持仓量上限
    private BigInteger positionMin;                  // 持仓量下限
    private BigInteger volume;                       // 设定成交量
    private double growthWidthMax;              // 增长幅度最大值
    private double growthWidthMin;              // 增长幅度最小值
    private double growthSpeedMax;              // 增长速度最大值
    private double growthSpeedMin;              // 增长速度最小值
    /**
     * Stored as a char; this class does no conversion between digit characters and numbers.
     */
    private char monitorNum;                    // 监控条件数量
    private String monitorRemark;               // 监控条件备注
    private boolean limitUp;
    private boolean limitDown;
    private BigInteger lastVol;

    public SPOrderInsert() {
        // 0xFFFFFFFFL is the long 4294967295, widened here to the double 4.294967295E9; each price
        // and growth bound starts with this value.
        this.priceMax1 = 0xFFFFFFFFL;
        this.priceMax2 = 0xFFFFFFFFL;
        this.priceMin1 = 0xFFFFFFFFL;
        this.priceMin2 = 0xFFFFFFFFL;
        this.growthWidthMax = 0xFFFFFFFFL;
        this.growthWidthMin = 0xFFFFFFFFL;
        this.growthSpeedMax = 0xFFFFFFFFL;
        this.growthSpeedMin = 0xFFFFFFFFL;
        // lastVol gets the same number as a BigInteger, while positionMax, positionMin and volume
        // get no initial value.
        this.lastVol = BigInteger.valueOf(0xFFFFFFFFL);
        // Setting false explicitly matches Java's default for boolean fields.
        this.limitUp = false;
        this.limitDown = false;
    }

    public String getContractNo() {
        return contractNo;
    }

    public double getGrowthSpeedMax() {
        return growthSpeedMax;
    }

    public double getGrowthSpeedMin() {
        return growthSpeedMin;
    }

    public double getGrowthWidthMax() {
        return growthWidthMax;
    }

    public double getGrowthWidthMin() {
        return growthWidthMin;
    }

    public BigInteger getLastVol() {
        return lastVol;
    }

    public char getMonitorNum() {
        return monitorNum;
    }

    public String getMonitorRemark() {
        return monitorRemark;
    }

    public BigInteger getPositionMax() {
        return positionMax;
    }

    public BigInteger getPositionMin() {
        return positionMin;
    }

    public double getPriceMax1() {
        return priceMax1;
    }

    public double getPriceMax2() {
        return priceMax2;
    }

    public double getPriceMin1() {
        return priceMin1;
    }

    public double getPriceMin2() {
        return priceMin2;
    }

    public BigInteger getVolume() {
        return volume;
    }

    public boolean isLimitDown() {
        return limitDown;
    }

    public boolean isLimitUp() {
        return limitUp;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setGrowthSpeedMax(double growthSpeedMax) {
        this.growthSpeedMax = growthSpeedMax;
    }

    public void setGrowthSpeedMin(double growthSpeedMin) {
        this.growthSpeedMin = growthSpeedMin;
    }

    public void setGrowthWidthMax(double growthWidthMax) {
        this.growthWidthMax = growthWidthMax;
    }

    public void setGrowthWidthMin(double growthWidthMin) {
        this.growthWidthMin = growthWidthMin;
    }

    /**
     * Replaces the constructor's initial value; null is accepted.
     */
    public void setLastVol(BigInteger lastVol) {
        this.lastVol = lastVol;
    }

    public void setLimitDown(boolean limitDown) {
        this.limitDown = limitDown;
    }

    public void setLimitUp(boolean limitUp) {
        this.limitUp = limitUp;
    }

    public void setMonitorNum(char monitorNum) {
        this.monitorNum = monitorNum;
    }

    public void setMonitorRemark(String monitorRemark) {
        this.monitorRemark = monitorRemark;
    }

    public void setPositionMax(BigInteger positionMax) {
        this.positionMax = positionMax;
    }

    public void setPositionMin(BigInteger positionMin) {
        this.positionMin = positionMin;
    }

    /**
     * Any double is accepted, including one below priceMin1; nothing enforces an order between the
     * max and min bounds.
     */
    public void setPriceMax1(double priceMax1) {
        this.priceMax1 = priceMax1;
    }

    public void setPriceMax2(double priceMax2) {
        this.priceMax2 = priceMax2;
    }

    public void setPriceMin1(double priceMin1) {
        this.priceMin1 = priceMin1;
    }

    public void setPriceMin2(double priceMin2) {
        this.priceMin2 = priceMin2;
    }

    public void setVolume(BigInteger volume) {
        this.volume = volume;
    }
}
