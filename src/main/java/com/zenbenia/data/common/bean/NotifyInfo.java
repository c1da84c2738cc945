package com.zenbenia.data.common.bean;

/**
 * A notice shown to the user, with its validity dates.
 */
public class NotifyInfo {

    private String msgNotifyData;

    /**
     * Start and end dates are strings; nothing checks that the end comes after the start.
     */
    private String msgNotifyEndDate;

    /**
     * 0 until set.
     */
    private long msgNotifyID;

    private String msgNotifyStartDate;

    private char msgNotifyType;

    public String getMsgNotifyData() {
        return msgNotifyData;
    }

    public String getMsgNotifyEndDate() {
        return msgNotifyEndDate;
    }

    public long getMsgNotifyID() {
        return msgNotifyID;
    }

    public String getMsgNotifyStartDate() {
        return msgNotifyStartDate;
    }

    public char getMsgNotifyType() {
        return msgNotifyType;
    }

    public void setMsgNotifyData(String msgNotifyData) {
        this.msgNotifyData = msgNotifyData;
    }

    public void setMsgNotifyEndDate(String msgNotifyEndDate) {
        this.msgNotifyEndDate = msgNotifyEndDate;
    }

    public void setMsgNotifyID(long msgNotifyID) {
        this.msgNotifyID = msgNotifyID;
    }

    public void setMsgNotifyStartDate(String msgNotifyStartDate) {
        this.msgNotifyStartDate = msgNotifyStartDate;
    }

    public void setMsgNotifyType(char msgNotifyType) {
        this.msgNotifyType = msgNotifyType;
    }
}
