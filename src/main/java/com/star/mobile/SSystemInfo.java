/*
 * Holds client environment values: terminal type, app width and height, system version and name,
 * idfv, host name, IP and app product version. Each field has only a getter and a setter, with no
 * other logic.
 */
package com.star.mobile;

public class SSystemInfo {

    private char terminalType;
    private float appWidth;
    private float appHeight;
    private String sysVer;
    private String sysName;
    private String idfv;
    private String hostName;
    private String ip;
    private String appProductVersion;

    /**
     * Width and height are floats, 0.0f until set; no unit is fixed here.
     */
    public float getAppHeight() {
        return appHeight;
    }

    public String getAppProductVersion() {
        return appProductVersion;
    }

    public float getAppWidth() {
        return appWidth;
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * The ip accessors use the upper-case form getIP and setIP.
     */
    public String getIP() {
        return ip;
    }

    public String getIdfv() {
        return idfv;
    }

    public String getSysName() {
        return sysName;
    }

    public String getSysVer() {
        return sysVer;
    }

    /**
     * The terminal type is a char code that this class does not interpret.
     */
    public char getTerminalType() {
        return terminalType;
    }

    public void setAppHeight(float appHeight) {
        this.appHeight = appHeight;
    }

    public void setAppProductVersion(String appProductVersion) {
        this.appProductVersion = appProductVersion;
    }

    public void setAppWidth(float appWidth) {
        this.appWidth = appWidth;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public void setSysVer(String sysVer) {
        this.sysVer = sysVer;
    }

    public void setTerminalType(char terminalType) {
        this.terminalType = terminalType;
    }
}
