package com.zenbenia.data.common.bean;

/**
 * A request to act on (pause, resume...) a price-monitor order.
 */
public class MonitorOrderAction {

    private String orderNo;

    private String contractNo;

    private char orderActionType;

    public String getContractNo() {
        return contractNo;
    }

    public char getOrderActionType() {
        return orderActionType;
    }

    public String getOrderNo() {
        return orderNo;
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
}
