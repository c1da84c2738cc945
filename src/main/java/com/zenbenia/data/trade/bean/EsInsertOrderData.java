/*
 * Gathers the values of an order entry so other code can read them back through getters: an
 * Android Context, company and user numbers, validType and direct chars, the price, the quantity
 * and the addOne flag. The price is kept as the text it was given and the quantity as a
 * BigInteger, so no parsing or rounding happens here.
 */
package com.zenbenia.data.trade.bean;

import android.content.Context;

import java.math.BigInteger;

public class EsInsertOrderData {
    /**
     * Holds a reference to the given Context for as long as this object is reachable.
     */
    private Context context;
    private String companyNo;
    private String userNo;
    private char validType;
    private char direct;

    private String orderPrice;      //委托价格
    private BigInteger orderQty;    //委托数量
    private boolean addOne;    //是否启用超价

    public String getCompanyNo() {
        return companyNo;
    }

    public Context getContext() {
        return context;
    }

    public char getDirect() {
        return direct;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public BigInteger getOrderQty() {
        return orderQty;
    }

    public String getUserNo() {
        return userNo;
    }

    public char getValidType() {
        return validType;
    }

    public boolean isAddOne() {
        return addOne;
    }

    public void setAddOne(boolean addOne) {
        this.addOne = addOne;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDirect(char direct) {
        this.direct = direct;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderQty(BigInteger orderQty) {
        this.orderQty = orderQty;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setValidType(char validType) {
        this.validType = validType;
    }
}
