package com.zenbenia.data.quote.bean;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Contract;
import com.star.mobile.SQuoteField;
import com.star.mobile.SQuoteSnapShot;
import com.star.mobile.StarApiAndroid;

import java.math.BigInteger;
import java.util.Locale;

/**
 * The quote of one contract, read once from the native snapshot when it is built. The snapshot
 * holds one SQuoteField per field id below: prices in price, quantities (and the trade day) in qty.
 * Fields the snapshot lacks read as 0.
 */
public class QuoteBetData {

    /**
     * Each id is an index into the snapshot array, so these values must keep matching the native
     * field order.
     */
    public static final int FIELD_PRE_CLOSING_PRICE = 0;
    public static final int FIELD_PRE_SETTLE_PRICE = 1;
    public static final int FIELD_PRE_POSITION_QTY = 2;
    public static final int FIELD_OPEN_PRICE = 3;
    public static final int FIELD_LAST_PRICE = 4;
    public static final int FIELD_HIGH_PRICE = 5;
    public static final int FIELD_LOW_PRICE = 6;
    public static final int FIELD_LIMIT_UP_PRICE = 7;
    public static final int FIELD_LIMIT_DOWN_PRICE = 8;
    public static final int FIELD_TOTAL_QTY = 9;
    public static final int FIELD_POSITION_QTY = 10;
    public static final int FIELD_LAST_QTY = 11;
    public static final int FIELD_BUY_PRICE = 12;
    public static final int FIELD_BUY_QTY = 13;
    public static final int FIELD_SELL_PRICE = 14;
    public static final int FIELD_SELL_QTY = 15;
    /**
     * The trade day comes through the qty slot, not price, so it reads as BigInteger.ZERO when
     * absent.
     */
    public static final int FIELD_TRADE_DAY = 16;

    private final Contract contract;

    private final SQuoteField[] fields;

    public QuoteBetData(Contract contract) {
        this.contract = contract;
        SQuoteSnapShot snapShot = contract == null ? null : StarApiAndroid.S_GetSnapShot(contract.getContractNo());
        // With no snapshot the array is empty, so every getter then returns 0 or BigInteger.ZERO
        // instead of failing.
        this.fields = snapShot == null ? new SQuoteField[0] : snapShot.getData();
    }

    private SQuoteField getField(int id) {
        // Ids past the end of a short snapshot array give null, which the callers turn into 0.
        return id < fields.length ? fields[id] : null;
    }

    private double getPrice(int id) {
        SQuoteField field = getField(id);
        return field == null ? 0 : field.getPrice();
    }

    private BigInteger getQty(int id) {
        SQuoteField field = getField(id);
        // A present field with a null qty also reads as zero, so the qty getters never return
        // null.
        return field == null || field.getQty() == null ? BigInteger.ZERO : field.getQty();
    }

    private String formatPrice(double price) {
        return EsDataApi.formatPrice(contract == null ? null : contract.getCommodity(), price, false);
    }

    public double getPreClosingPrice() {
        return getPrice(FIELD_PRE_CLOSING_PRICE);
    }

    public double getPreSettlePrice() {
        return getPrice(FIELD_PRE_SETTLE_PRICE);
    }

    public BigInteger getPrePositionQty() {
        return getQty(FIELD_PRE_POSITION_QTY);
    }

    public double getOpenPrice() {
        return getPrice(FIELD_OPEN_PRICE);
    }

    public double getLastPrice() {
        return getPrice(FIELD_LAST_PRICE);
    }

    public double getHighPrice() {
        return getPrice(FIELD_HIGH_PRICE);
    }

    public double getLowPrice() {
        return getPrice(FIELD_LOW_PRICE);
    }

    public String getLimitUpPriceString() {
        return formatPrice(getPrice(FIELD_LIMIT_UP_PRICE));
    }

    public String getLimitDownPriceString() {
        return formatPrice(getPrice(FIELD_LIMIT_DOWN_PRICE));
    }

    public BigInteger getTotalQty() {
        return getQty(FIELD_TOTAL_QTY);
    }

    public BigInteger getPosition() {
        return getQty(FIELD_POSITION_QTY);
    }

    public BigInteger getLastQty() {
        return getQty(FIELD_LAST_QTY);
    }

    public double getBuyPrice() {
        return getPrice(FIELD_BUY_PRICE);
    }

    public BigInteger getBuyQty() {
        return getQty(FIELD_BUY_QTY);
    }

    public double getSellPrice() {
        return getPrice(FIELD_SELL_PRICE);
    }

    public BigInteger getSellQty() {
        return getQty(FIELD_SELL_QTY);
    }

    public BigInteger getTradeDay() {
        return getQty(FIELD_TRADE_DAY);
    }

    // Position change against the previous day's position.
    public BigInteger getAddPositionQty() {
        // Example: position 1200 against 1000 the day before gives 200; a fall gives a negative
        // number.
        return getPosition().subtract(getPrePositionQty());
    }

    // Change of the last price against the previous settlement; 0 while there is no last price.
    private double getPriceChange() {
        double last = getLastPrice();
        // Example: last 3520 against a previous settlement of 3500 gives 20.
        return last == 0 ? 0 : last - getPreSettlePrice();
    }

    public String getPriceChangeString() {
        return formatPrice(getPriceChange());
    }

    public String getPriceChangePercentageString() {
        double preSettle = getPreSettlePrice();
        // A zero previous settlement gives 0% rather than an infinite or NaN result. Example: 20
        // on 3500 gives 0.571..., shown as "0.57%".
        double percent = preSettle == 0 ? 0 : getPriceChange() * 100 / preSettle;
        // Locale.US keeps the decimal point a dot whatever the device locale is.
        return String.format(Locale.US, "%.2f%%", percent);
    }
}
