package com.star.mobile;

/**
 * SSMSAuthData
 * <br>分 模 块 名：通知短信验证码
 * <br>功 能 说 明：通知短信验证码结构
 */
public class SSMSAuthData {
    // Fields
    // 短信验证码
    private String smsAuthCode;

    // Get Method
    public String getSMSAuthCode() {
        // The SMS code is held as a plain String, and it stays null until set.
        return smsAuthCode;
    }

    // Set Method
    public void setSMSAuthCode(String value) {
        smsAuthCode = value;
    }
}
