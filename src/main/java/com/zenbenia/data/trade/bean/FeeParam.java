/*
 * Holds the inputs and result of a trading fee for one commodity: company and user, commodityNo,
 * the offset char, a ratio and an amount. Every field is stored exactly as set and none is
 * computed from another here, so ratio and amount stay 0.0 until their setters run.
 */
package com.zenbenia.data.trade.bean;

public class FeeParam {

    private String companyNo;
    private String userNo;
    private String commodityNo;
    private char offset;
    private double ratio;
    private double amount;

    /**
     * 手续费
     */
    public double getAmount() {
        return amount;
    }

    /**
     * 品种编号
     */
    public String getCommodityNo() {
        return commodityNo;
    }

    /**
     * 配置编码
     */
    public String getCompanyNo() {
        return companyNo;
    }

    /**
     * 开平
     */
    public char getOffset() {
        return offset;
    }

    /**
     * 交易费率
     */
    public double getRatio() {
        return ratio;
    }

    /**
     * 交易用户
     */
    public String getUserNo() {
        return userNo;
    }

    /**
     * No sign or range check is made, so any double, including a negative value or NaN, is kept.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setOffset(char offset) {
        this.offset = offset;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
