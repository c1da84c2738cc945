package com.zenbenia.data.api.event;

/**
 * An event from the native API: adds the service chain flag and the error code and text, read back
 * through its builder like the common fields.
 */
public abstract class AbstractAPIEvent extends AbstractEvent {

    /**
     * Requiring an AbstractAPIEventBuilder here is what lets the getters below cast Builder to it.
     */
    public AbstractAPIEvent(AbstractAPIEventBuilder builder) {
        super(builder);
    }

    // True when this is the last (or only) part of a chained answer.
    public boolean getSrvChain() {
        // Builder is the inherited field; the cast reads the API fields it holds.
        return ((AbstractAPIEventBuilder) Builder).srvChain;
    }

    public int getSrvErrorCode() {
        return ((AbstractAPIEventBuilder) Builder).srvErrorCode;
    }

    public String getSrvErrorText() {
        return ((AbstractAPIEventBuilder) Builder).srvErrorText;
    }
}
