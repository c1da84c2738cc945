package com.zenbenia.data.trade.bean;

/**
 * The push client registration sent with a trade login.
 */
public class PushClientInfo {

    /**
     * A plain holder with no checks: each setter stores the value as given, and a field never set
     * reads as null, '\0' or 0.
     */
    private String appId;

    private String appKey;

    private String appMasterSecret;

    private String CID;

    /**
     * deviceType and langType are raw codes passed through unchanged; nothing here limits their
     * range.
     */
    private char deviceType;

    private int langType;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppMasterSecret() {
        return appMasterSecret;
    }

    public String getCID() {
        return CID;
    }

    public char getDeviceType() {
        return deviceType;
    }

    public int getLangType() {
        return langType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppMasterSecret(String appMasterSecret) {
        this.appMasterSecret = appMasterSecret;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setDeviceType(char deviceType) {
        this.deviceType = deviceType;
    }

    public void setLangType(int langType) {
        this.langType = langType;
    }
}
