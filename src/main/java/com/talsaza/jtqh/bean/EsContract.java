/*
 * Plain value holder pairing a contract code with its display name, both set once in the
 * constructor.
 */
package com.talsaza.jtqh.bean;

/**
 * 合约类
 */
public class EsContract {

    private String contractNo;//合约代码
    private String contractName;//合约名

    public EsContract(String contractNo, String contractName) {
        this.contractNo = contractNo;
        this.contractName = contractName;
    }
}
