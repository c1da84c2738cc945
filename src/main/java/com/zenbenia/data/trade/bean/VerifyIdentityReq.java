/*
 * Carries a user number, a one-character certificate type, a certificate number, an email and a
 * phone number as a plain mutable bean with no checks on any value.
 */
package com.zenbenia.data.trade.bean;

public class VerifyIdentityReq {

    private String userNo;

    private char certificateType;

    private String certificateNo;

    private String email;

    private String phoneNumber;

    public String getCertificateNo() {
        return certificateNo;
    }

    public char getCertificateType() {
        return certificateType;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCertificateType(char certificateType) {
        this.certificateType = certificateType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
