package com.zenbenia.data.quote.bean;

import com.zenbenia.data.common.bean.Contract;
import com.star.mobile.SQuoteSnapShot;
import com.star.mobile.StarApiAndroid;

/**
 * The quote of a fund contract ("ESFI|F|FUNDS..."); it holds data only once setContractData found
 * a snapshot for the contract.
 */
public class FundsBetData {

    private Contract contract;

    /**
     * Null until setContractData succeeds.
     */
    private QuoteBetData quoteBetData;

    public Contract getContract() {
        return contract;
    }

    public QuoteBetData getQuoteBetData() {
        return quoteBetData;
    }

    /**
     * @return false when the contract is null or the native layer has no snapshot for it
     */
    public boolean setContractData(Contract contract) {
        if (contract == null) {
            return false;
        }
        // The snapshot is only probed here; its contents are not read.
        SQuoteSnapShot snapShot = StarApiAndroid.S_GetSnapShot(contract.getContractNo());
        if (snapShot == null) {
            return false;
        }
        // Fields change only after both checks pass, so a failed call keeps the previous contract
        // and quote.
        this.contract = contract;
        this.quoteBetData = new QuoteBetData(contract);
        return true;
    }
}
