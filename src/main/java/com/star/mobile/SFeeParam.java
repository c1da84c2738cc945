/*
 * Plain holder for one fee parameter of a contract: an offset flag plus a ratio and an amount.
 * Fields are set through setters after default construction, and there is no conversion method.
 */
package com.star.mobile;

public class SFeeParam
{
    private String contractNo;       /* 合约号 */
    private char offset;           /* 开平 */
    /**
     * Ratio and amount are separate doubles that both start at 0.0; nothing here combines them or
     * checks their sign.
     */
    private double ratio;           /* 比例 */
    private double amount;          /* 数量 */

    public SFeeParam()
    {

    }

    public double getAmount() {
        return amount;
    }

    public String getContractNo() {
        return contractNo;
    }

    public char getOffset() {
        return offset;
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

    public void setOffset(char offset) {
        this.offset = offset;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
