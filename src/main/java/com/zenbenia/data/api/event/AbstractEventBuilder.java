package com.zenbenia.data.api.event;

/**
 * Holds the sender, action and data for an event; subclasses implement buildEvent to create an
 * event of type T from these values.
 */
public abstract class AbstractEventBuilder<T extends AbstractEvent> {

    int sender;
    int action;
    Object data;

    public AbstractEventBuilder() {
    }

    public abstract T buildEvent();

    /**
     * Each setter returns this builder so that calls can be chained.
     */
    public AbstractEventBuilder setAction(int action) {
        this.action = action;
        return this;
    }

    public AbstractEventBuilder setData(Object data) {
        this.data = data;
        return this;
    }

    public AbstractEventBuilder setSender(int sender) {
        this.sender = sender;
        return this;
    }
}
