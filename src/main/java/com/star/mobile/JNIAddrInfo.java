/*
 * Mutable ip and port pair that converts into an AddrInfo holding the same two values.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.AddrInfo;

public class JNIAddrInfo {

    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Each call builds a new AddrInfo, so later setter calls here leave it unchanged.
     */
    public AddrInfo toAddrInfo() {
        AddrInfo info = new AddrInfo();
        info.setIp(ip);
        info.setPort(port);
        return info;
    }
}
