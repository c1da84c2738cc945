/*
 * Describes one quote server address entry: owning company number and name, site address number
 * and name, address type, IP, port, broker, and the login name and password for that company.
 * Values are only stored and returned, with no parsing, no checks and no conversion to another
 * type.
 */
package com.star.mobile;

/**
 * SQuoteLink
 * <br>分 模 块 名：行情地址信息
 * <br>功 能 说 明：行情地址信息结构
 */
public class SQuoteLink {
    // Fields
    // 公司名称编号
    private String companyNo;
    // 公司名称
    private String companyName;
    // 行情地址编号
    private String siteAddrNo;
    // 行情地址名称
    private String siteAddrName;
    // 地址类型
    private char addrType;
    // 行情IP地址
    private String ip;
    // 行情端口地址
    private int port;
    // 行情经纪商
    private String broker;
    // 行情公司登录名
    private String userNo;
    // 行情公司登录密码
    private String pass;

    // Get Method
    public char getAddrType() {
        return addrType;
    }
    public String getBroker() {
        return broker;
    }
    public String getCompanyName() {
        return companyName;
    }
    public String getCompanyNo() {
        return companyNo;
    }
    public String getIp() {
        // The IP is kept as the raw string given, so nothing confirms it is a valid address.
        return ip;
    }
    public String getPass() {
        return pass;
    }
    /**
     * Plain int with no range check; 0 until setPort is called.
     */
    public int getPort() {
        return port;
    }
    public String getSiteAddrName() {
        return siteAddrName;
    }
    public String getSiteAddrNo() {
        return siteAddrNo;
    }
    public String getUserNo() {
        return userNo;
    }

    // Set Method
    public void setAddrType(char mAddrType) {
        this.addrType = mAddrType;
    }
    public void setBroker(String mBroker) {
        this.broker = mBroker;
    }
    public void setCompanyName(String mMname) {
        this.companyName = mMname;
    }
    public void setCompanyNo(String mCompanyNo) {
        this.companyNo = mCompanyNo;
    }
    public void setIp(String mIP) {
        this.ip = mIP;
    }
    public void setPass(String mPass) {
        this.pass = mPass;
    }
    /**
     * The argument, whatever its name, is stored as the port.
     */
    public void setPort(int mLink) {
        this.port = mLink;
    }
    public void setSiteAddrName(String mAddrname) {
        this.siteAddrName = mAddrname;
    }
    public void setSiteAddrNo(String mAddrno) {
        this.siteAddrNo = mAddrno;
    }
    public void setUserNo(String mUser) {
        this.userNo = mUser;
    }
}
