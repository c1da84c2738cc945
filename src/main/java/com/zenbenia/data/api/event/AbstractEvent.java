/*
 * Base event whose action, data and sender getters read straight from the builder it holds rather
 * than from copied values.
 */
package com.zenbenia.data.api.event;

public abstract class AbstractEvent {

    protected AbstractEventBuilder Builder;

    /**
     * This constructor leaves Builder null, so the getters below throw NullPointerException unless
     * a subclass overrides them, as EsEventMessage does.
     */
    AbstractEvent() {

    }

    public AbstractEvent(AbstractEventBuilder builder) {
        Builder = builder;
    }

    public int getAction() {
        return Builder.action;
    }

    public Object getData() {
        return Builder.data;
    }

    public int getSender() {
        return Builder.sender;
    }
}
