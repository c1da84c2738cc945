/*
 * Carries a quote login's number and password together with an error code and text, and
 * toQuoteLoginInfo copies those four values into a new QuoteLoginInfo.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.QuoteLoginInfo;

public class SQLoginInfo {
    // Fields
    private String loginNo;
    private String passWord;
    private int errorCode;
    private String errorText;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * A fresh object is built on each call. An unset error code goes across as 0 and unset strings
     * as null, and the password string is passed as the same reference this object holds.
     */
    public QuoteLoginInfo toQuoteLoginInfo() {
        QuoteLoginInfo quoteloginInfo = new QuoteLoginInfo();

        quoteloginInfo.setLoginNo(this.loginNo);
        quoteloginInfo.setPassWord(this.passWord);
        quoteloginInfo.setErrorCode(this.errorCode);
        quoteloginInfo.setErrorText(this.errorText);

        return quoteloginInfo;
    }
}
