package com.zenbenia.data.trade.bean;

/**
 * A broker where an account can be opened: its code or URL and whether it is inner.
 */
public class OpenCompanyInfo {

    /**
     * False until set.
     */
    private boolean inner;

    /**
     * Held as text; nothing here tells a code from a URL, which is left to the caller.
     */
    private String openCode;

    private String openCompanyName;

    public String getOpenCode() {
        return openCode;
    }

    public String getOpenCompanyName() {
        return openCompanyName;
    }

    public boolean isInner() {
        return inner;
    }

    public void setInner(boolean inner) {
        this.inner = inner;
    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    public void setOpenCompanyName(String openCompanyName) {
        this.openCompanyName = openCompanyName;
    }
}
