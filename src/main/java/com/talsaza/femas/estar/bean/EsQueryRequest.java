/*
 * Mutable parameter bag for one market-data query or push registration. The constructor fixes the
 * contract number, the resolved Contract and the plugin callback. requestType then selects which
 * of the remaining settings apply.
 */
package com.talsaza.femas.estar.bean;

import com.zenbenia.data.common.bean.Contract;

import org.syvarel.hybridx.plugin.PluginCallContext;

public class EsQueryRequest {
    /**
     * Not final, but it has no setter, so it still never changes after construction.
     */
    private String contractNo;

    private final PluginCallContext callback;

    private final Contract contract;


    public EsQueryRequest(String contractNo, PluginCallContext callback, Contract contract) {
        this.contractNo = contractNo;
        this.callback = callback;
        this.contract = contract;
    }

    private int option;

    public int getQueryAmount() {
        return queryAmount;
    }

    public void setQueryAmount(int queryAmount) {
        this.queryAmount = queryAmount;
    }

    //请求条数
    private int queryAmount;

    /**
     * EsContractPlugin sets klineType together with requestType 3, dayCount with 2, and
     * queryAmount with 1; its push request leaves requestType at 0.
     */
    private int klineType;
    /**
     * 请求天数
     */
    private int dayCount;

    /**
     *  requestType：请求类型. 1,回报数据, 2,按天数请求, 3,K 线
     **/
    private int requestType;

    /**
     * 分时图总点数，首次计算后缓存
     */
    private int pointNum;

    public Contract getContract() {
        return contract;
    }

    public void setKlineType(int klineType) {
        this.klineType = klineType;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getKlineType() {
        return klineType;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getOption() {
        return option;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public PluginCallContext getCallback() {
        return callback;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Returns 0 until setPointNum stores the computed total; the cached value lives on this
     * request object, so every new request starts at 0 again.
     */
    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

}
