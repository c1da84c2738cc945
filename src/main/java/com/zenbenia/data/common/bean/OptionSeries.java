package com.zenbenia.data.common.bean;

/**
 * An option series: its commodity, underlying contract and expiry.
 */
public class OptionSeries {

    private Commodity commodity;

    /**
     * Both expiry fields read 0 until set, and nothing ties one to the other.
     */
    private long expiryDate;

    private int expiryDays;

    private String seriesNo;

    /**
     * Null until set.
     */
    private Contract targetContract;

    public Commodity getCommodity() {
        return commodity;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public int getExpiryDays() {
        return expiryDays;
    }

    public String getSeriesNo() {
        return seriesNo;
    }

    public Contract getTargetContract() {
        return targetContract;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryDays(int expiryDays) {
        this.expiryDays = expiryDays;
    }

    public void setSeriesNo(String seriesNo) {
        this.seriesNo = seriesNo;
    }

    public void setTargetContract(Contract targetContract) {
        this.targetContract = targetContract;
    }
}
