/*
 * Describes one option series: the commodity it belongs to, the underlying target contract, the
 * series number, and its expiry as both a date value and a day count. toOptionSeries builds the
 * data-layer OptionSeries. It converts the commodity and the target contract with their own
 * conversion methods and copies the remaining fields as they are.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.OptionSeries;

public class SOptionSeries
{
    private SCommodity commodity;
    private SContract targetContract;
    private String seriesNo;
    /**
     * The expiry date and day count are stored independently; nothing here derives one from the
     * other.
     */
    private long expiryDate;
    private int expiryDays;

    public SOptionSeries() {

    }

    public SCommodity getCommodity() {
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

    public SContract getTargetContract() {
        return targetContract;
    }

    public void setCommodity(SCommodity commodity) {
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

    public void setTargetContract(SContract targetContract) {
        this.targetContract = targetContract;
    }

    public OptionSeries toOptionSeries()
    {
        OptionSeries series = new OptionSeries();

        // A null commodity or target contract gives null in the result rather than an exception,
        // so a partly filled series still converts.
        series.setCommodity(commodity != null ? commodity.toCommodity() : null);
        series.setTargetContract(targetContract != null ? targetContract.toContract() : null);
        series.setSeriesNo(seriesNo);
        series.setExpiryDate(expiryDate);
        series.setExpiryDays(expiryDays);

        return series;
    }
}
