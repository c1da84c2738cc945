/*
 * Carries one historical quote record and turns it into either of two data-layer beans: a
 * tick-style detail record or a bar-style K-line record. Fields are filled through setters after
 * default construction. Each toXxx call builds a fresh bean and copies a different subset of the
 * fields, so the same instance can feed both views. Totals and queue sizes use BigInteger, while
 * the last-trade quantity and the position change use long and int.
 */
package com.star.mobile;

import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.HisQuoteData;

import java.math.BigInteger;

public class SHisQuoteData
{
    /**
     * The K-line index is kept here, but neither conversion copies it, so it is lost once the
     * record becomes a bean.
     */
    private int kLineIndex;        /* K线下标 */
    private long tradeDate;            /* 交易日期 */
    /**
     * BigInteger fields start as null, and both conversions pass them on as they are, so an unset
     * timestamp or quantity reaches the bean as null.
     */
    private BigInteger dateTimeStamp;    /* 时间戳 */
    private BigInteger qTotalQty;        /* 总成交量 */
    private BigInteger qPositionQty;     /* 总持仓量 */
    private double qLastPrice;         /* 最新价 */
    private BigInteger qKLineQty;        /* K线成交量 */
    private double qOpeningPrice;      /* 开盘价 */
    private double qHighPrice;         /* 最高价 */
    private double qLowPrice;          /* 最低价 */
    private double qSettlePrice;       /* 结算价 */
    private long qLastQty;             /* 最新成交量 */
    private int qPositionChg;         /* 持仓量变化 */
    private double qBuyPrice;          /* 买一价 */
    private double qSellPrice;         /* 卖一价 */
    private BigInteger qBuyQty;          /* 买一数量 */
    private BigInteger qSellQty;         /* 卖一数量 */

    public SHisQuoteData()
    {

    }

    public BigInteger getDateTimeStamp() {
        return dateTimeStamp;
    }

    public int getKLineIndex() {
        return kLineIndex;
    }

    public double getQBuyPrice() {
        return qBuyPrice;
    }

    public BigInteger getQBuyQty() {
        return qBuyQty;
    }

    public double getQHighPrice() {
        return qHighPrice;
    }

    public BigInteger getQKLineQty() {
        return qKLineQty;
    }

    public double getQLastPrice() {
        return qLastPrice;
    }

    public long getQLastQty() {
        return qLastQty;
    }

    public double getQLowPrice() {
        return qLowPrice;
    }

    public double getQOpeningPrice() {
        return qOpeningPrice;
    }

    public int getQPositionChg() {
        return qPositionChg;
    }

    public BigInteger getQPositionQty() {
        return qPositionQty;
    }

    public double getQSellPrice() {
        return qSellPrice;
    }

    public BigInteger getQSellQty() {
        return qSellQty;
    }

    public double getQSettlePrice() {
        return qSettlePrice;
    }

    public BigInteger getQTotalQty() {
        return qTotalQty;
    }

    public long getTradeDate() {
        return tradeDate;
    }

    public void setDateTimeStamp(BigInteger dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }

    public void setKLineIndex(int kLineIndex) {
        this.kLineIndex = kLineIndex;
    }

    public void setQBuyPrice(double qBuyPrice) {
        this.qBuyPrice = qBuyPrice;
    }

    public void setQBuyQty(BigInteger qBuyQty) {
        this.qBuyQty = qBuyQty;
    }

    public void setQHighPrice(double qHighPrice) {
        this.qHighPrice = qHighPrice;
    }

    public void setQKLineQty(BigInteger qKLineQty) {
        this.qKLineQty = qKLineQty;
    }

    public void setQLastPrice(double qLastPrice) {
        this.qLastPrice = qLastPrice;
    }

    public void setQLastQty(long qLastQty) {
        this.qLastQty = qLastQty;
    }

    public void setQLowPrice(double qLowPrice) {
        this.qLowPrice = qLowPrice;
    }

    public void setQOpeningPrice(double qOpeningPrice) {
        this.qOpeningPrice = qOpeningPrice;
    }

    public void setQPositionChg(int qPositionChg) {
        this.qPositionChg = qPositionChg;
    }

    public void setQPositionQty(BigInteger qPositionQty) {
        this.qPositionQty = qPositionQty;
    }

    public void setQSellPrice(double qSellPrice) {
        this.qSellPrice = qSellPrice;
    }

    public void setQSellQty(BigInteger qSellQty) {
        this.qSellQty = qSellQty;
    }

    public void setQSettlePrice(double qSettlePrice) {
        this.qSettlePrice = qSettlePrice;
    }

    public void setQTotalQty(BigInteger qTotalQty) {
        this.qTotalQty = qTotalQty;
    }

    public void setTradeDate(long tradeDate) {
        this.tradeDate = tradeDate;
    }

    /**
     * Builds the tick view from the timestamp, trade date, last price and quantity, position
     * change, best bid and ask with their quantities, and total position. Opening, high, low and
     * settle prices, the total and K-line quantities and the index are not passed on.
     */
    public HisDetailData toHisDetailData()
    {
        HisDetailData hisDetailData = new HisDetailData();

        hisDetailData.setDateTimeStamp(dateTimeStamp);
        hisDetailData.setTradeDate(tradeDate);
        hisDetailData.setLastPrice(qLastPrice);
        hisDetailData.setLastQty(qLastQty);
        hisDetailData.setPositionChg(qPositionChg);
        hisDetailData.setBuyPrice(qBuyPrice);
        hisDetailData.setBuyQty(qBuyQty);
        hisDetailData.setSellPrice(qSellPrice);
        hisDetailData.setSellQty(qSellQty);
        hisDetailData.setPosition(qPositionQty);

        return hisDetailData;
    }

    /**
     * Builds the bar view as a new bean on each call. The last-trade quantity, position change and
     * best bid and ask are left out.
     */
    public HisQuoteData toHisQuoteData()
    {
        HisQuoteData hisQuoteData = new HisQuoteData();
        hisQuoteData.setDateTimeStamp(dateTimeStamp);
        hisQuoteData.setTradeDate(tradeDate);
        hisQuoteData.setOpenPrice(qOpeningPrice);
        // Names change across the two types: the opening price becomes the open, the last price
        // becomes the close, and the K-line quantity becomes the volume, while the total quantity
        // goes to its own field. For example, opening 100.5, last 101.2 and K-line quantity 30
        // yield open 100.5, close 101.2 and volume 30.
        hisQuoteData.setClosePrice(qLastPrice);
        hisQuoteData.setHighPrice(qHighPrice);
        hisQuoteData.setLowPrice(qLowPrice);
        hisQuoteData.setSettlePrice(qSettlePrice);
        hisQuoteData.setTotalQty(qTotalQty);
        hisQuoteData.setVolume(qKLineQty);
        hisQuoteData.setPosition(qPositionQty);

        return hisQuoteData;
    }
}
