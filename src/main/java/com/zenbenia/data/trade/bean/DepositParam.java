/*
 * Holds the inputs and result of a margin figure for one contract: company and user, contract,
 * direct and hedge chars, the ratio and the amount. Values are stored exactly as given. The ratio
 * and amount are doubles starting at 0.0, and nothing here derives the amount from the ratio or
 * checks either for range.
 */
package com.zenbenia.data.trade.bean;

public class DepositParam {

    private String companyNo;
    private String userNo;
    private String contractNo;
    private char direct;
    private char hedge;
    private double ratio;
    private double amount;

    /**
     * 变动保证金
     */
    public double getAmount() {
        return amount;
    }

    /**
     * 配置编号
     */
    public String getCompanyNo() {
        return companyNo;
    }

    /**
     * 合约编号
     */
    public String getContractNo() {
        return contractNo;
    }

    /**
     * 买卖方向
     */
    public char getDirect() {
        return direct;
    }

    /**
     * 投机保值
     */
    public char getHedge() {
        return hedge;
    }

    /**
     * 保证金比率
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
     * Stores the amount without rounding, so the binary fraction of a double such as 0.1 passes
     * through unchanged to whoever reads it.
     */
    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setHedge(char hedge) {
        this.hedge = hedge;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

}
