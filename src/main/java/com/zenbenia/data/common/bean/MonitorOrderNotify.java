package com.zenbenia.data.common.bean;

/**
 * Notification of a price-monitor order state change.
 */
public class MonitorOrderNotify {

    private String contractNo;

    /**
     * Kept as a string, so it sorts only as text.
     */
    private String dateTime;

    private int errorCode;

    private String errorText;

    private String orderNo;

    /**
     * 0 until set.
     */
    private int orderReqId;

    private char orderState;

    public String getContractNo() {
        return contractNo;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderReqId() {
        return orderReqId;
    }

    public char getOrderState() {
        return orderState;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderReqId(int orderReqId) {
        this.orderReqId = orderReqId;
    }

    public void setOrderState(char orderState) {
        this.orderState = orderState;
    }
}
