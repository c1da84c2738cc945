/*
 * Plain mutable holder for one trade-server address entry: the company and site it belongs to, the
 * connection endpoint (ip, port, broker, cert), an account pair, and two sort keys, one for the
 * address and one for its group. Every field is private and has a matching getter and setter that
 * store and return the value unchanged, with no validation or conversion. Callers set the fields
 * one by one after the no-argument default constructor. Unlike several classes beside it, it has
 * no method that turns it into a data-layer bean.
 */
package com.star.mobile;

public class SDirectTradeLink
{
	private String companyNo;             /* 公司代号 */
	private String companyName;
	/**
	 * Site address number and name identify the entry within its company. They are independent
	 * strings, and nothing here keeps them in step.
	 */
	private String siteAddrNo;
	private String siteAddrName;
	private char addrType;            /* 地址类型 */
	private String apiType;              /* API 类型 */
	private char userType;            /* 用户类型 */
	private String ip;                   /* 服务器地址 */
	/**
	 * The port is stored as an int with no range check, so any value, including 0 or a negative,
	 * is kept as given.
	 */
	private int port;                    /* 服务器端口 */
	private String broker;               /* BrokerId 参数 */
	private String cert;                 /* Cert 参数 */
	private char isSimulate;          /* 是否模拟地址 */
	private String userNo;               /* 该地址可使用的实盘假盘账号 */
	private String pass;                 /* 该地址可使用的实盘假盘密码 */
	private short addrOrder;           /* 地址排序 */

	/**
	 * Group fields sit on each entry rather than in a shared object, so every entry of one group
	 * carries its own group number, name and order.
	 */
	private String groupNo;
	private String groupName;
	private short groupOrder;         /* 组排序 */

	public short getAddrOrder() {
		return addrOrder;
	}

	public char getAddrType() {
		return addrType;
	}

	public String getApiType() {
		return apiType;
	}

	public String getBroker() {
		return broker;
	}

	public String getCert() {
		return cert;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyNo() {
		return companyNo;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupNo() {
		return groupNo;
	}

	public short getGroupOrder() {
		return groupOrder;
	}

	public String getIp() {
		return ip;
	}

	public char getIsSimulate() {
		return isSimulate;
	}

	public String getPass() {
		return pass;
	}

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

	public char getUserType() {
		return userType;
	}

	public void setAddrOrder(short addrOrder) {
		this.addrOrder = addrOrder;
	}

	public void setAddrType(char addrType) {
		this.addrType = addrType;
	}

	public void setApiType(String apiType) {
		this.apiType = apiType;
	}

	public void setBroker(String broker) {
		this.broker = broker;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyNo(String companyNo) {
		this.companyNo = companyNo;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public void setGroupOrder(short groupOrder) {
		this.groupOrder = groupOrder;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setIsSimulate(char isSimulate) {
		this.isSimulate = isSimulate;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setSiteAddrName(String siteAddrName) {
		this.siteAddrName = siteAddrName;
	}

	public void setSiteAddrNo(String siteAddrNo) {
		this.siteAddrNo = siteAddrNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setUserType(char userType) {
		this.userType = userType;
	}
}
