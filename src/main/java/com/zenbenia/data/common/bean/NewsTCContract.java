package com.zenbenia.data.common.bean;

/**
 * Technical-analysis report of a contract (pivot, resistances and supports).
 */
public class NewsTCContract {

    private String newsContractNo;

    private double newsLast;

    /**
     * Pivot, resistances and supports are plain doubles that read 0 until set. Nothing here keeps
     * them in order from Support3 up to Resistance3.
     */
    private double newsPivot;

    private double newsResistance1;

    private double newsResistance2;

    private double newsResistance3;

    private double newsSupport1;

    private double newsSupport2;

    private double newsSupport3;

    private String newsTcReport;

    /**
     * Kept as a string, so it sorts only as text.
     */
    private String newsTcTime;

    private char newsTimeRange;

    public String getNewsContractNo() {
        return newsContractNo;
    }

    public double getNewsLast() {
        return newsLast;
    }

    public double getNewsPivot() {
        return newsPivot;
    }

    public double getNewsResistance1() {
        return newsResistance1;
    }

    public double getNewsResistance2() {
        return newsResistance2;
    }

    public double getNewsResistance3() {
        return newsResistance3;
    }

    public double getNewsSupport1() {
        return newsSupport1;
    }

    public double getNewsSupport2() {
        return newsSupport2;
    }

    public double getNewsSupport3() {
        return newsSupport3;
    }

    public String getNewsTcReport() {
        return newsTcReport;
    }

    public String getNewsTcTime() {
        return newsTcTime;
    }

    public char getNewsTimeRange() {
        return newsTimeRange;
    }

    public void setNewsContractNo(String newsContractNo) {
        this.newsContractNo = newsContractNo;
    }

    public void setNewsLast(double newsLast) {
        this.newsLast = newsLast;
    }

    public void setNewsPivot(double newsPivot) {
        this.newsPivot = newsPivot;
    }

    public void setNewsResistance1(double newsResistance1) {
        this.newsResistance1 = newsResistance1;
    }

    public void setNewsResistance2(double newsResistance2) {
        this.newsResistance2 = newsResistance2;
    }

    public void setNewsResistance3(double newsResistance3) {
        this.newsResistance3 = newsResistance3;
    }

    public void setNewsSupport1(double newsSupport1) {
        this.newsSupport1 = newsSupport1;
    }

    public void setNewsSupport2(double newsSupport2) {
        this.newsSupport2 = newsSupport2;
    }

    public void setNewsSupport3(double newsSupport3) {
        this.newsSupport3 = newsSupport3;
    }

    public void setNewsTcReport(String newsTcReport) {
        this.newsTcReport = newsTcReport;
    }

    public void setNewsTcTime(String newsTcTime) {
        this.newsTcTime = newsTcTime;
    }

    public void setNewsTimeRange(char newsTimeRange) {
        this.newsTimeRange = newsTimeRange;
    }
}
