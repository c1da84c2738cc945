/*
 * Immutable, serializable quote of one bid and one ask, with prices as doubles and volumes as
 * BigInteger, set once by the constructor and exposed by no getters.
 */
package com.talsaza.femas.estar.bean;

import java.io.Serializable;
import java.math.BigInteger;

public class EsQuoteField implements Serializable {
    private final double BidPrice;
    private final double AskPrice;
    private final BigInteger BidVolume;
    private final BigInteger AskVolume;

    public EsQuoteField(double bidPrice, double askPrice, BigInteger bidVolume, BigInteger askVolume) {
        BidPrice = bidPrice;
        AskPrice = askPrice;
        BidVolume = bidVolume;
        AskVolume = askVolume;
    }

}
