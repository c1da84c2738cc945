/*
 * Holds account-opening entry data and converts it to the data-layer OpenCompanyInfo bean. The
 * class has setters only, so its values are read back only through that conversion.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.OpenCompanyInfo;

public class SOpenCompanyInfo
{
    private String openCode;
    private String openCompanyName;
    private String openUrl;

    public SOpenCompanyInfo() {

    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    public void setOpenCompanyName(String openCompanyName) {
        this.openCompanyName = openCompanyName;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public OpenCompanyInfo toOpenCompanyInfo()
    {
        OpenCompanyInfo open = new OpenCompanyInfo();

        // without a URL the code is used and the entry is marked as inner
        boolean b = false;
        if(openUrl == null || openUrl.isEmpty())
            b = true;

        // Example: with a code set and a null or empty url, the result holds the code and inner is
        // true. With a url set, the url goes into the code field, inner is false, and the code is
        // dropped.
        open.setOpenCode(b ? openCode : openUrl);
        open.setInner(b);
        open.setOpenCompanyName(openCompanyName);

        return open;
    }
}
