/*
 * Pairs two option contracts under one strike price and converts the pair to the data-layer
 * OptionContractPair. Each contract is converted through SContract.toContract.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.OptionContractPair;

public class SOptionContractPair
{
    /**
     * The strike price is kept as a string and passed on without parsing.
     */
    private String strikePrice;
    private SContract contract1;
    private SContract contract2;

    public SOptionContractPair() {

    }

    public SContract getContract1() {
        return contract1;
    }

    public SContract getContract2() {
        return contract2;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public void setContract1(SContract contract1) {
        this.contract1 = contract1;
    }

    public void setContract2(SContract contract2) {
        this.contract2 = contract2;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public OptionContractPair toOptionContractPair()
    {
        OptionContractPair optionPair = new OptionContractPair();

        optionPair.setStrikePrice(strikePrice);
        // A missing contract becomes null in the result instead of failing, so a pair with only
        // one side set still converts.
        optionPair.setContract1(contract1 != null ? contract1.toContract() : null);
        optionPair.setContract2(contract2 != null ? contract2.toContract() : null);

        return optionPair;
    }
}
