/*
 * Adds service-side fields to the event builder: a chain flag, an error code and an error text.
 */
package com.zenbenia.data.api.event;

public abstract class AbstractAPIEventBuilder<T extends AbstractAPIEvent> extends AbstractEventBuilder {

    boolean srvChain;
    int srvErrorCode;
    String srvErrorText;

    /**
     * These setters return the raw AbstractAPIEventBuilder type, so a chain that calls them loses
     * any subclass-specific setters.
     */
    public AbstractAPIEventBuilder setSrvChain(boolean srvChain) {
        this.srvChain = srvChain;
        return this;
    }

    public AbstractAPIEventBuilder setSrvErrorCode(int srvErrorCode) {
        this.srvErrorCode = srvErrorCode;
        return this;
    }

    public AbstractAPIEventBuilder setSrvErrorText(String srvErrorText) {
        this.srvErrorText = srvErrorText;
        return this;
    }
}
