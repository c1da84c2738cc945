/*
 * Describes one commodity for funds views: its id, name and number, the exchange it trades on by
 * id and number, and the plate it belongs to by id and name. The id and number pairs are kept side
 * by side and no code here keeps them consistent with each other.
 */
package com.zenbenia.data.quote.bean;

public class FundsCommodity {

    private String commodityId;

    private String commodityName;

    private String commodityNo;

    private String exchangeId;

    private String exchangeNo;

    /**
     * The plate is held only by id and name here; no link to a PlateContent object is kept.
     */
    private String plateId;

    private String plateName;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public String getPlateId() {
        return plateId;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }
}
