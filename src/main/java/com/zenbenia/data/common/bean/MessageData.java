package com.zenbenia.data.common.bean;

/**
 * A message sent to a trade account.
 */
public class MessageData {

    private String addressNo;

    private String companyNo;

    private String content;

    private char level;

    /**
     * 0 until set, so a zero id cannot be told from a missing one.
     */
    private long msgId;

    /**
     * Send and valid date-times are strings; they compare and sort only as text, and nothing
     * checks that validity ends after sending.
     */
    private String sendDateTime;

    private String sendNo;

    private String title;

    private String userNo;

    private String validDateTime;

    public String getAddressNo() {
        return addressNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getContent() {
        return content;
    }

    public char getLevel() {
        return level;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getSendDateTime() {
        return sendDateTime;
    }

    public String getSendNo() {
        return sendNo;
    }

    public String getTitle() {
        return title;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getValidDateTime() {
        return validDateTime;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(char level) {
        this.level = level;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setSendDateTime(String sendDateTime) {
        this.sendDateTime = sendDateTime;
    }

    public void setSendNo(String sendNo) {
        this.sendNo = sendNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setValidDateTime(String validDateTime) {
        this.validDateTime = validDateTime;
    }
}
