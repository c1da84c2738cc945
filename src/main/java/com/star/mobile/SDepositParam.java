/*
 * Describes a deposit setting for one contract: a direction char, a hedge char, and both a ratio
 * and a fixed amount as doubles.
 */
package com.star.mobile;

public class SDepositParam {

    private String contractNo;

    private char direct;  //买卖方向
    private char hedge;// 投保方向
    /**
     * Ratio and amount are independent fields; nothing here says which one applies or requires the
     * other to be zero.
     */
    private double ratio;//保证金比例
    private double amount;//保证金数量

    public double getAmount() {
        return amount;
    }

    public String getContractNo() {
        return contractNo;
    }

    public char getDirect() {
        return direct;
    }

    public char getHedge() {
        return hedge;
    }

    public double getRatio() {
        return ratio;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setDirect(char direct) {
        this.direct = direct;
    }

    public void setHedge(char hedge) {
        this.hedge = hedge;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
