/*
 * A plain bean for a quote record: a Long id and serverId plus ten String fields. The no-argument
 * constructor leaves every field null, unlike QuoteDetail, so getters may return null until set.
 * No method here derives or checks any value, and status is a String here, not an int.
 */
package com.zenbenia.database.entity;

public class QuoteRecord {
    /**
     * Boxed Long, so it can be null; getId returns the stored reference unchanged.
     */
    private Long id;
    /**
     * Kept apart from id; nothing in this class links the two values.
     */
    private Long serverId;
    private String code;
    private String name;
    private String market;
    private String sector;
    private String currency;
    private String region;
    private String status;
    private String remark;
    private String extra;
    private String note;

    public QuoteRecord() {
    }

    /**
     * Takes all twelve values positionally in field order; the ten String parameters share a type,
     * so a swapped pair compiles and silently stores values in the wrong fields.
     */
    public QuoteRecord(Long id, Long serverId, String code, String name,
            String market, String sector, String currency, String region,
            String status, String remark, String extra, String note) {
        this.id = id;
        this.serverId = serverId;
        this.code = code;
        this.name = name;
        this.market = market;
        this.sector = sector;
        this.currency = currency;
        this.region = region;
        this.status = status;
        this.remark = remark;
        this.extra = extra;
        this.note = note;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getServerId() {
        return this.serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getName() {
        return name;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getMarket() {
        return market;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSector() {
        return sector;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCurrency() {
        return currency;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegion() {
        return region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRemark() {
        return remark;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExtra() {
        return extra;
    }

    public String getNote() {
        return note;
    }
}
