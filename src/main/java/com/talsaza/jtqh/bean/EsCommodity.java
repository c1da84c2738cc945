/*
 * Pairs a commodity name with its list of contracts; the list is stored as passed, without
 * copying.
 */
package com.talsaza.jtqh.bean;

import java.util.List;

/**
 * 品种类
 */
public class EsCommodity {

    private String commodity; //品种名
    private List<EsContract> contracts; //合约列表

    public EsCommodity(String commodity, List<EsContract> contracts) {
        this.commodity = commodity;
        this.contracts = contracts;
    }
}
