/*
 * Pairs a site number with a site name, both plain strings set and read with no checks.
 */
package com.star.mobile;

public class SCloudTradeSite {

    private String siteNo;
    private String siteName;

    public String getSiteName() {
        return siteName;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }
}
