/*
 * Holds the best bid and ask price and volume of one quote; prices are doubles, volumes are
 * BigInteger, and all four are set only through the constructor.
 */
package com.talsaza.jtqh.bean;

import java.math.BigInteger;

/**
 * 行情类，存放部分关键行情数据
 */
public class EsQuoteField {

    private double BidPrice;//买一价

    private double AskPrice;//卖一价

    private BigInteger BidVolume;//买一量

    private BigInteger AskVolume;//卖一量

    public EsQuoteField(double bidPrice, double askPrice, BigInteger bidVolume, BigInteger askVolume) {
        BidPrice = bidPrice;
        AskPrice = askPrice;
        BidVolume = bidVolume;
        AskVolume = askVolume;
    }
}
