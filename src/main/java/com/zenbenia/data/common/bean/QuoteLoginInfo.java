/*
 * Carries the login number and password sent to log in to the quote service, plus the error code
 * and text of the reply. Setters only store values, and the error text is resolved only when it is
 * read.
 */
package com.zenbenia.data.common.bean;

import com.zenbenia.data.api.EsDataApi;

public class QuoteLoginInfo {

    private String loginNo;

    private String passWord;

    private int errorCode;

    private String errorText;

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The stored text is not returned as is: EsDataApi.getErrorMessage receives the module tag
     * "QuoteApi", the error code and the stored text, and its result is what callers see.
     */
    public String getErrorText() {
        return EsDataApi.getErrorMessage("QuoteApi", errorCode, errorText);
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

}
