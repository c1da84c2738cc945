/*
 * Holds one contract id with the double used to sort it, and converts into the quote bean
 * ContractSortData.
 */
package com.star.mobile;

import com.zenbenia.data.quote.bean.ContractSortData;

public class SContractSortData {

    private String contractNo;//合约唯一ID
    private double value;    //排序值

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

    /**
     * Reads through the getters, so overriding them in a subclass changes what the result gets.
     */
    public ContractSortData toContractSortData() {
        ContractSortData data = new ContractSortData();
        data.setContractNo(getContractNo());
        data.setValue(getValue());
        return data;
    }
}
