/*
 * Holds the user, company, channel and contract codes, an order number, and an action-type and a
 * strategy-type char code as a mutable bean. It has one plain getter and setter per field and no
 * conversion method, so callers fill the fields and read them back. Nothing is validated, and
 * unset Strings read as null.
 */
package com.star.mobile;

public class SOrderDelete {
    private String userNo;                      // 用户编号
    private String companyNo;                   // 公司编号
    private String addressNo;                    // 通道编号
    private String contractNo;                   // 合约编号
    /**
     * Char code that reads as char value 0 until set; the setter accepts any character.
     */
    private char orderActionType;                // 报单变更条件
    private char strategyType;                      // 策略类型
    private String orderNo;                         //  委托号

    public String getAddressNo() {
        return addressNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public char getOrderActionType() {
        return orderActionType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public char getStrategyType() {
        return strategyType;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setOrderActionType(char orderActionType) {
        this.orderActionType = orderActionType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStrategyType(char strategyType) {
        this.strategyType = strategyType;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
