/*
 * Carries an advert image url plus start, end and update date strings, each set through its own
 * setter and read back unchanged. toAdverImageInfo hands all four values to a new AdverImageInfo,
 * so this class sits between the raw setters and the common bean.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.AdverImageInfo;

public class SAdvertImageInfo {

    private String advertImageUrl;
    /**
     * Dates stay plain strings with no parsing or format check, so whatever a setter received is
     * what gets passed on.
     */
    private String advertImgStartDate;
    private String advertImgEndDate;
    private String advertImgUpdateDate;

    public String getAdvertImageUrl() {
        return advertImageUrl;
    }

    public String getAdvertImgEndDate() {
        return advertImgEndDate;
    }

    public String getAdvertImgStartDate() {
        return advertImgStartDate;
    }

    public String getAdvertImgUpdateDate() {
        return advertImgUpdateDate;
    }

    public void setAdvertImageUrl(String advertImageUrl) {
        this.advertImageUrl = advertImageUrl;
    }

    public void setAdvertImgEndDate(String advertImgEndDate) {
        this.advertImgEndDate = advertImgEndDate;
    }

    public void setAdvertImgStartDate(String advertImgStartDate) {
        this.advertImgStartDate = advertImgStartDate;
    }

    public void setAdvertImgUpdateDate(String advertImgUpdateDate) {
        this.advertImgUpdateDate = advertImgUpdateDate;
    }

    /**
     * Null fields pass through as null; nothing is checked or defaulted.
     */
    public AdverImageInfo toAdverImageInfo() {
        AdverImageInfo info = new AdverImageInfo();
        info.setAdvertImageUrl(advertImageUrl);
        info.setAdvertImgStartDate(advertImgStartDate);
        info.setAdvertImgEndDate(advertImgEndDate);
        info.setAdvertImgUpdateDate(advertImgUpdateDate);
        return info;
    }
}
