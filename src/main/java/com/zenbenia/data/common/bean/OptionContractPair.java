package com.zenbenia.data.common.bean;

/**
 * A call and a put contract sharing one strike price.
 */
public class OptionContractPair {

    /**
     * Nothing here checks that the two contracts share the strike or that one is a call and one a
     * put.
     */
    private Contract contract1;

    private Contract contract2;

    /**
     * Held as text, so "2500" and "2500.0" are not equal.
     */
    private String strikePrice;

    public Contract getContract1() {
        return contract1;
    }

    public Contract getContract2() {
        return contract2;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public void setContract1(Contract contract1) {
        this.contract1 = contract1;
    }

    public void setContract2(Contract contract2) {
        this.contract2 = contract2;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }
}
