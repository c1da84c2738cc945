/*
 * Holds an account string and a one-character type as a plain mutable bean, with no validation in
 * its getters or setters.
 */
package com.zenbenia.data.trade.bean;

public class TrdSecondCheckCodeInfo {

    private String sendAccount;

    private char sendType;

    public String getSendAccount() {
        return sendAccount;
    }

    public char getSendType() {
        return sendType;
    }

    public void setSendAccount(String sendAccount) {
        this.sendAccount = sendAccount;
    }

    public void setSendType(char sendType) {
        this.sendType = sendType;
    }
}
