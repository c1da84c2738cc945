/*
 * Serializable bean that the plugin fills with the device IP, MAC and collected payload and hands
 * to Gson. Gson reads fields directly, so type is written when set even though it has no getter.
 * The default Gson setup leaves null fields out.
 */
package com.talsaza.femas.deep.bean;

import java.io.Serializable;

public class DeepSupervise implements Serializable {

    /**
     * Stays 0 unless set. The plugin sets it to the DeviceInfo result code, or to -1 for the other
     * collectors.
     */
    private int code;

    private String keyVersion;

    private String ip;

    private String mac;

    private String collectInfo;

    private String type;

    /**
     * keyVersion, code and type are not set by the constructor and are assigned afterwards through
     * setters.
     */
    public DeepSupervise(String ip, String mac, String collectInfo) {
        this.ip = ip;
        this.mac = mac;
        this.collectInfo = collectInfo;
    }

    public int getCode() {
        return code;
    }

    public String getCollectInfo() {
        return collectInfo;
    }

    public String getIp() {
        return ip;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public String getMac() {
        return mac;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCollectInfo(String collectInfo) {
        this.collectInfo = collectInfo;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setKeyVersion(String keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setType(String type) {
        this.type = type;
    }
}
