/*
 * Carries one message sent to an account and converts it to the data-layer MessageData bean. The
 * message holds its sender, send and valid times, level, title and content. The class is
 * Serializable, and its fields are strings, a long and a char, all of which Java serialization
 * writes directly. Fields are set after default construction, and toMessageData copies every one
 * of them into a new bean.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.MessageData;

import java.io.Serializable;

public class SMessageData implements Serializable
{
    private String companyNo;
    /**
     * The message id is a long that is 0 until set; no uniqueness is enforced here.
     */
    private long msgId;
    private String userNo;
    private String addressNo;
    private char level;
    private String sendNo;
    /**
     * Send and valid times are plain strings, so any comparison between them is left to callers.
     */
    private String sendDateTime;
    private String validDateTime;
    private String title;
    private String content;

    public SMessageData() {
    }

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

    public MessageData toMessageData()
    {
        MessageData messageData = new MessageData();

        messageData.setCompanyNo(companyNo);
        messageData.setUserNo(userNo);
        messageData.setAddressNo(addressNo);
        messageData.setLevel(level);
        messageData.setTitle(title);
        messageData.setContent(content);
        messageData.setMsgId(msgId);
        messageData.setSendNo(sendNo);
        messageData.setSendDateTime(sendDateTime);
        messageData.setValidDateTime(validDateTime);

        return messageData;
    }
}
