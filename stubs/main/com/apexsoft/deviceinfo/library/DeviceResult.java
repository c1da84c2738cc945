/*
 * Stand-in for the Apex device-info SDK's result (see DeviceInfo): the collected blob, the key
 * version it was encrypted with ("none": the stand-in does not encrypt) and a result code.
 */
package com.apexsoft.deviceinfo.library;

public class DeviceResult {

    private final String result;
    private final String rsaVersion;
    private final int code;

    DeviceResult(String result, String rsaVersion, int code) {
        this.result = result;
        this.rsaVersion = rsaVersion;
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public String getRsaVersion() {
        return rsaVersion;
    }

    public int getCode() {
        return code;
    }
}
