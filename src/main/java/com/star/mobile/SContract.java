package com.star.mobile;

import com.zenbenia.data.common.bean.Contract;

/**
 * SContract
 * <br>分 模 块 名：合约
 * <br>功 能 说 明：合约号、合约名称及所属品种
 */
public class SContract {

    private String contractNo;
    private String contractName;
    private SCommodity commodity;

    public SCommodity getCommodity() {
        return commodity;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setCommodity(SCommodity commodity) {
        this.commodity = commodity;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * Builds a Contract; a missing commodity stays null.
     */
    public Contract toContract() {
        // Each call builds a new Contract. Setting its number or name afterwards does not change
        // this SContract.
        Contract contract = new Contract();
        contract.setContractNo(contractNo);
        contract.setContractName(contractName);
        contract.setCommodity(commodity != null ? commodity.toCommodity() : null);
        return contract;
    }
}
