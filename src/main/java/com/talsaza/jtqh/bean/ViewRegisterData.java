/*
 * Carries one contract request from the web layer to the contract manager. It bundles the contract
 * code, the resolved contract and the context used to answer the caller, plus optional numbers
 * that tune what data is requested.
 */
package com.talsaza.jtqh.bean;

import com.zenbenia.data.common.bean.Contract;

import org.syvarel.hybridx.f.b;

/**
 * ViewRegister业务数据
 */
public class ViewRegisterData {

    private String curContractCode;//合约代码
    private int klineType;//k线类型

    // 1: 明细数据，2: 分笔数据，3: 历史K线数据
    private int requestType;//请求数据类型

    private int requestDaysNum;//时间周期
    private int detailListCount;//明细数据条数
    private int bucketPointNum;// K线图显示数据长度
    private b pluginContext; //JS向Java发起请求传过来的参数，包含一个回调
    private Contract foreignContract;//合约信息

    /**
     * Sets only code, context and contract; every int field starts at zero, so callers must use
     * the setters for the values their request type needs, such as klineType for K-line data.
     */
    public ViewRegisterData(String curContractCode, b pluginContext, Contract foreignContract) {
        this.curContractCode = curContractCode;
        this.pluginContext = pluginContext;
        this.foreignContract = foreignContract;
    }

    public String getCurContractCode() {
        return curContractCode;
    }

    public void setCurContractCode(String curContractCode) {
        this.curContractCode = curContractCode;
    }

    public int getKlineType() {
        return klineType;
    }

    public void setKlineType(int klineType) {
        this.klineType = klineType;
    }

    public b getPluginContext() {
        return pluginContext;
    }

    public void setPluginContext(b pluginContext) {
        this.pluginContext = pluginContext;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestDaysNum() {
        return requestDaysNum;
    }

    public void setRequestDaysNum(int requestDaysNum) {
        this.requestDaysNum = requestDaysNum;
    }

    public int getDetailListCount() {
        return detailListCount;
    }

    public void setDetailListCount(int detailListCount) {
        this.detailListCount = detailListCount;
    }

    public Contract getForeignContract() {
        return foreignContract;
    }

    public int getBucketPointNum() {
        return bucketPointNum;
    }

    public void setBucketPointNum(int bucketPointNum) {
        this.bucketPointNum = bucketPointNum;
    }

    public void setForeignContract(Contract foreignContract) {
        this.foreignContract = foreignContract;
    }
}
