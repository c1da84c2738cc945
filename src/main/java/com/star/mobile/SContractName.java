/*
 * Maps a contract number to a contract name, both stored as plain strings with no validation;
 * unset fields read back as null.
 */
package com.star.mobile;

public class SContractName {

    private String contractNo;
    private String contractName;

    public String getContractName() {
        return contractName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }
}
