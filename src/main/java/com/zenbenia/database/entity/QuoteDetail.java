/*
 * Carries a quote's descriptive fields and price snapshot (open, high, low, close, last, previous
 * close, limit) as a mutable bean. The no-argument constructor fills every String with "" and
 * every number with zero, so an unset detail reads as empty rather than null. getDisplayName is
 * the one method with logic: it picks the first non-empty of the three name fields.
 */
package com.zenbenia.database.entity;

import android.text.TextUtils;

public class QuoteDetail {
    private String code;
    /**
     * Not consulted by getDisplayName, which reads only nameCn, nameEn and nameShort.
     */
    private String name;
    private String exchange;
    /**
     * First choice for getDisplayName.
     */
    private String nameCn;
    /**
     * Second choice for getDisplayName, used when nameCn is null or "".
     */
    private String nameEn;
    /**
     * Last choice for getDisplayName, returned even when it is itself empty.
     */
    private String nameShort;
    private double preClose;
    private String sector;
    private String industry;
    private String market;
    private String board;
    private double high;
    private int lot;
    private String tag;
    private String unit;
    private String remark;
    /**
     * The only float field; every other price-like number here is a double, so values set through
     * setRatio keep float precision.
     */
    private float ratio;
    private double limit;
    /**
     * Stored as given; nothing in this class uses it to round prices.
     */
    private int precision;
    private int status;
    /**
     * sourceA to sourceG are seven independent Strings set only through the constructor or their
     * setters; no method here combines or derives anything from them.
     */
    private String sourceA;
    private String sourceB;
    private String sourceC;
    private String sourceD;
    private String sourceE;
    private String sourceF;
    private String sourceG;
    private double low;
    private double open;
    private double close;
    private double last;
    /**
     * flagA to flagD are plain ints with no checks, zero after the no-argument constructor.
     */
    private int flagA;
    private int flagB;
    private int flagC;
    private int flagD;
    /**
     * Boxed Long, so it can be null after the full constructor or setUpdateTime; unboxing a null
     * getUpdateTime result into a long throws NullPointerException.
     */
    private Long updateTime;

    /**
     * Java would zero the primitives anyway; the Strings and updateTime are the fields this
     * actually moves off null.
     */
    public QuoteDetail() {
        this.code = "";
        this.name = "";
        this.exchange = "";
        this.nameCn = "";
        this.nameEn = "";
        this.nameShort = "";
        this.preClose = 0;
        this.sector = "";
        this.industry = "";
        this.market = "";
        this.board = "";
        this.high = 0;
        this.lot = 0;
        this.tag = "";
        this.unit = "";
        this.remark = "";
        this.ratio = 0;
        this.limit = 0;
        this.precision = 0;
        this.status = 0;
        this.sourceA = "";
        this.sourceB = "";
        this.sourceC = "";
        this.sourceD = "";
        this.sourceE = "";
        this.sourceF = "";
        this.sourceG = "";
        this.low = 0;
        this.open = 0;
        this.close = 0;
        this.last = 0;
        this.flagA = 0;
        this.flagB = 0;
        this.flagC = 0;
        this.flagD = 0;
        this.updateTime = 0L;
    }

    /**
     * Assigns all 36 values positionally in field order, null included; with runs of same-typed
     * parameters, swapping two Strings or doubles compiles without error, so callers must match
     * this order exactly.
     */
    public QuoteDetail(String code, String name, String exchange, String nameCn, String nameEn,
            String nameShort, double preClose, String sector, String industry, String market, String board,
            double high, int lot, String tag, String unit, String remark, float ratio, double limit,
            int precision, int status, String sourceA, String sourceB, String sourceC,
            String sourceD, String sourceE, String sourceF,
            String sourceG, double low, double open, double close, double last, int flagA, int flagB, int flagC,
            int flagD, Long updateTime) {
        this.code = code;
        this.name = name;
        this.exchange = exchange;
        this.nameCn = nameCn;
        this.nameEn = nameEn;
        this.nameShort = nameShort;
        this.preClose = preClose;
        this.sector = sector;
        this.industry = industry;
        this.market = market;
        this.board = board;
        this.high = high;
        this.lot = lot;
        this.tag = tag;
        this.unit = unit;
        this.remark = remark;
        this.ratio = ratio;
        this.limit = limit;
        this.precision = precision;
        this.status = status;
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
        this.sourceG = sourceG;
        this.low = low;
        this.open = open;
        this.close = close;
        this.last = last;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.updateTime = updateTime;
    }

    /**
     * Walks nameCn, then nameEn, then nameShort, taking the first that TextUtils.isEmpty does not
     * treat as empty (null or ""); e.g. nameCn "" and nameEn "Gold" give "Gold", and all three
     * empty gives nameShort's value, which may be null.
     */
    public String getDisplayName() {
        String name = this.nameCn;
        if (TextUtils.isEmpty(name)) {
            name = this.nameEn;
            if (TextUtils.isEmpty(name)) {
                name = this.nameShort;
            }
        }
        return name;
    }

    public double getPreClose() {
        return preClose;
    }

    /**
     * No setter in this class validates its argument; a negative price or precision is stored as
     * given.
     */
    public void setPreClose(double preClose) {
        this.preClose = preClose;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setLot(int lot) {
        this.lot = lot;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * high and low are independent fields; nothing here keeps high at or above low.
     */
    public void setHigh(double high) {
        this.high = high;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchange() {
        return exchange;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setFlagA(int flagA) {
        this.flagA = flagA;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setFlagB(int flagB) {
        this.flagB = flagB;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public void setFlagC(int flagC) {
        this.flagC = flagC;
    }

    public void setNameShort(String nameShort) {
        this.nameShort = nameShort;
    }

    public String getNameShort() {
        return nameShort;
    }

    public void setLast(double last) {
        this.last = last;
    }

    public void setFlagD(int flagD) {
        this.flagD = flagD;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getSector() {
        return sector;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustry() {
        return industry;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getMarket() {
        return market;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getBoard() {
        return board;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSourceA(String sourceA) {
        this.sourceA = sourceA;
    }

    public String getSourceA() {
        return sourceA;
    }

    public void setSourceB(String sourceB) {
        this.sourceB = sourceB;
    }

    public String getSourceB() {
        return sourceB;
    }

    public void setSourceC(String sourceC) {
        this.sourceC = sourceC;
    }

    public String getSourceC() {
        return sourceC;
    }

    public void setSourceD(String sourceD) {
        this.sourceD = sourceD;
    }

    public String getSourceD() {
        return sourceD;
    }

    public void setSourceE(String sourceE) {
        this.sourceE = sourceE;
    }

    public String getSourceE() {
        return sourceE;
    }

    public void setSourceF(String sourceF) {
        this.sourceF = sourceF;
    }

    public String getSourceF() {
        return sourceF;
    }

    public void setSourceG(String sourceG) {
        this.sourceG = sourceG;
    }

    public String getSourceG() {
        return sourceG;
    }

    /**
     * Returns the float as stored; a caller widening it to double sees float rounding, e.g. 0.1f
     * becomes 0.10000000149011612.
     */
    public float getRatio() {
        return ratio;
    }

    public double getLimit() {
        return limit;
    }

    public int getPrecision() {
        return precision;
    }

    public int getStatus() {
        return status;
    }

    public double getLow() {
        return low;
    }

    public double getHigh() {
        return high;
    }

    public double getOpen() {
        return open;
    }

    public double getClose() {
        return close;
    }

    public double getLast() {
        return last;
    }

    public int getFlagA() {
        return flagA;
    }

    public int getFlagB() {
        return flagB;
    }

    public int getFlagC() {
        return flagC;
    }

    public int getFlagD() {
        return flagD;
    }

    public int getLot() {
        return lot;
    }

    /**
     * May return null; see updateTime.
     */
    public Long getUpdateTime() {
        return updateTime;
    }
}
