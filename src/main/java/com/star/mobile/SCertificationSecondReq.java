/*
 * Holds two char codes, loginType and passwordType, and a verification code string for a second
 * certification step; all three are set and read independently.
 */
package com.star.mobile;

public class SCertificationSecondReq {

    /**
     * Char fields read as the null char until set.
     */
    private char loginType;
    private char passwordType;
    private String vertificateCode;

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
