/*
 * Serializable contract identity: the number and name are fixed at construction, and an exchange
 * id is optional.
 */
package com.talsaza.femas.estar.bean;

import java.io.Serializable;

public class EsContract implements Serializable {
    //合约
    private final String contractNo;
    //合约名称
    private final String contractName;

    /**
     * Not final: the two-argument constructor leaves it null, and only the three-argument one
     * fills it.
     */
    private String exchangeId;

    //构造函数
    public EsContract(String contractNo, String contractName) {
        this.contractNo = contractNo;
        this.contractName = contractName;
    }

    public EsContract(String contractNo, String contractName, String exchangeId) {
        this.contractNo = contractNo;
        this.contractName = contractName;
        this.exchangeId = exchangeId;
    }
}
