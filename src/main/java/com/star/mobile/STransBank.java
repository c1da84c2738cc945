/*
 * Describes a bank available for transfers: company number, bank number, branch code and bank
 * name, stored as strings and copied into a new TransBank by toTransBank.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.TransBank;

/**
 * STransBank
 * <br>分 模 块 名：可转账银行信息
 * <br>功 能 说 明：可转账银行信息结构
 */
public class STransBank {
    // Fields
    // 公司编号
    private String companyNo;
    // 银行编号
    private String bankNo;
    // 银行分支机构代码
    private String bankBrchNo;
    // 银行名称
    private String bankName;

    // Get Method
    public String getBankBrchNo() {
        return bankBrchNo;
    }
    public String getBankName() {
        return bankName;
    }
    public String getBankNo() {
        return bankNo;
    }
    public String getCompanyNo() {
        return companyNo;
    }

    // Set Method
    public void setBankBrchNo(String bankBrchNo) {
        this.bankBrchNo = bankBrchNo;
    }
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    /**
     * Copies all four fields, in a different order from their declaration. A new instance is built
     * on each call, and unset fields pass across as null.
     */
    public TransBank toTransBank(){
        TransBank transBank = new TransBank();
        transBank.setBankBrchNo(this.bankBrchNo);
        transBank.setBankName(this.bankName);
        transBank.setBankNo(this.bankNo);
        transBank.setCompanyNo(this.companyNo);
        return transBank;
    }
}
