package com.zenbenia.data.common.bean;

/**
 * The advert image the native layer reports, with its validity dates.
 */
public class AdverImageInfo {

    /**
     * All four fields stay null until set.
     */
    private String advertImageUrl;

    /**
     * The dates are plain strings, never parsed or checked here; comparing them is left to the
     * caller.
     */
    private String advertImgEndDate;

    private String advertImgStartDate;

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
        // Stored as given; no URL check is made.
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
}
