/*
 * Describes one trade account entry with its server group, a trade api string and a char flag for
 * simulated trading. It implements Serializable so instances can go through Java serialization,
 * and toCloudTradeCompany maps all six fields one-to-one into a CloudTradeCompany.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.CloudTradeCompany;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing
 * fields changes it and forms written before no longer read back.
 */
public class SCloudTradeCompany implements Serializable{

    private String companyNo;	//交易账号id
    private String companyName;   //交易账号名字
    private String addrTypeNo;   //交易服务器组id
    private String addrTypeName;   //交易服务器组名字
    private String tradeApi;
    private char simulateTrade;
    public String getAddrTypeName() {
        return addrTypeName;
    }

    public String getAddrTypeNo() {
        return addrTypeNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public char getSimulateTrade() {
        return simulateTrade;
    }

    public String getTradeApi() {
        return tradeApi;
    }

    public void setAddrTypeName(String addrTypeName) {
        this.addrTypeName = addrTypeName;
    }

    public void setAddrTypeNo(String addrTypeNo) {
        this.addrTypeNo = addrTypeNo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setSimulateTrade(char simulateTrade) {
        this.simulateTrade = simulateTrade;
    }

    public void setTradeApi(String tradeApi) {
        this.tradeApi = tradeApi;
    }

    /**
     * Builds a new CloudTradeCompany on each call; simulateTrade goes across as a char.
     */
    public CloudTradeCompany toCloudTradeCompany() {
        CloudTradeCompany company = new CloudTradeCompany();
        company.setCompanyNo(companyNo);
        company.setCompanyName(companyName);
        company.setAddrTypeNo(addrTypeNo);
        company.setAddrTypeName(addrTypeName);
        company.setTradeApi(tradeApi);
        company.setSimulateTrade(simulateTrade);
        return company;
    }
}
