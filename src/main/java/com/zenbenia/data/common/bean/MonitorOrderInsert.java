package com.zenbenia.data.common.bean;

/**
 * A request to insert a price-monitor order.
 */
public class MonitorOrderInsert {

    private String contractNo;

    /**
     * No check that any bound is set or that min stays at or below max; unset bounds stay 0.
     */
    private double priceMax1;

    private double priceMin1;

    private double growthWidthMax;

    private double growthWidthMin;

    public String getContractNo() {
        return contractNo;
    }

    public double getGrowthWidthMax() {
        return growthWidthMax;
    }

    public double getGrowthWidthMin() {
        return growthWidthMin;
    }

    public double getPriceMax1() {
        return priceMax1;
    }

    public double getPriceMin1() {
        return priceMin1;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setGrowthWidthMax(double growthWidthMax) {
        this.growthWidthMax = growthWidthMax;
    }

    public void setGrowthWidthMin(double growthWidthMin) {
        this.growthWidthMin = growthWidthMin;
    }

    public void setPriceMax1(double priceMax1) {
        this.priceMax1 = priceMax1;
    }

    public void setPriceMin1(double priceMin1) {
        this.priceMin1 = priceMin1;
    }
}
