/*
 * Carries three values for that request: the passwordType and loginType chars and the
 * vertificateCode string. It uses unchecked accessors, so unset chars read as the char value zero
 * and the code reads as null.
 */
package com.zenbenia.data.trade.bean;

/**
 * 二次登录鉴权请求
 */

public class CertificationSecondReq {
    private char passwordType;
    private String vertificateCode;
    private char loginType;

    public char getLoginType() {
        return loginType;
    }

    public char getPasswordType() {
        return passwordType;
    }

    public String getVertificateCode() {
        return vertificateCode;
    }

    public void setLoginType(char loginType) {
        this.loginType = loginType;
    }

    public void setPasswordType(char passwordType) {
        this.passwordType = passwordType;
    }

    public void setVertificateCode(String vertificateCode) {
        this.vertificateCode = vertificateCode;
    }
}
