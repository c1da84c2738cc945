/*
 * One entry of a contract ranking: a contract number paired with the double value it was ranked
 * by.
 */
package com.zenbenia.data.quote.bean;

public class ContractSortData {

    private String contractNo;

    private double value;

    public String getContractNo() {
        return contractNo;
    }

    public double getValue() {
        return value;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
