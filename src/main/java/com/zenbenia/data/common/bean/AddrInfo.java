package com.zenbenia.data.common.bean;

/**
 * A server address (IP and port) reported by the native layer.
 */
public class AddrInfo {

    /**
     * Stays null until setIp is called.
     */
    private String ip;

    /**
     * Stays 0 until setPort is called; no range is checked.
     */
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
}
