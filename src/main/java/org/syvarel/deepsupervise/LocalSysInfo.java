package org.syvarel.deepsupervise;

/**
 * 终端采集信息，由 UserApi 填写后交给 native 层加密。toString 按字段顺序输出 "名=值"，以 "|" 分隔，
 * exceptionFlag 为 '0'（齐全）或 '3'（有缺项）。
 */
public class LocalSysInfo {

    private String acquireTime;
    private String deviceMacAddress;
    private String deviceName;
    private String deviceSerialNumber;
    private String deviceType;
    private String gpsInfo;
    private String iccid;
    private String imei1;
    private String imei2;
    private String imsi;
    private String meid;
    private String mobilePhoneNumber;
    private String mobileTerminalIP;
    private String osVersion;
    /**
     * Holds a character code ('0' or '3'), printed as a char by toString. The default 0 prints a
     * NUL character.
     */
    private byte exceptionFlag;

    public void setAcquireTime(String acquireTime) {
        this.acquireTime = acquireTime;
    }

    public void setDeviceMacAddress(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGpsInfo(String gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    public void setICCID(String iccid) {
        this.iccid = iccid;
    }

    public void setIMEI1(String imei1) {
        this.imei1 = imei1;
    }

    public void setIMEI2(String imei2) {
        this.imei2 = imei2;
    }

    public void setIMSI(String imsi) {
        this.imsi = imsi;
    }

    public void setMEID(String meid) {
        this.meid = meid;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setMobileTerminalIP(String mobileTerminalIP) {
        this.mobileTerminalIP = mobileTerminalIP;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setExceptionFlag(byte exceptionFlag) {
        this.exceptionFlag = exceptionFlag;
    }

    @Override
    public String toString() {
        // Field order and names make up the output format, so changing either changes what is
        // handed on. Null fields print as "null". Values are not escaped, so a '|' or '=' inside
        // one shifts any split on those characters.
        return "AcquireTime=" + acquireTime
                + "|DeviceMacAddress=" + deviceMacAddress
                + "|DeviceName=" + deviceName
                + "|DeviceSerialNumber=" + deviceSerialNumber
                + "|DeviceType=" + deviceType
                + "|GpsInfo=" + gpsInfo
                + "|ICCID=" + iccid
                + "|IMEI1=" + imei1
                + "|IMEI2=" + imei2
                + "|IMSI=" + imsi
                + "|MEID=" + meid
                + "|MobilePhoneNumber=" + mobilePhoneNumber
                + "|MobileTerminalIP=" + mobileTerminalIP
                + "|OsVersion=" + osVersion
                + "|ExceptionFlag=" + (char) exceptionFlag;
    }
}
