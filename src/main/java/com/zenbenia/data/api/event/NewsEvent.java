package com.zenbenia.data.api.event;

/**
 * A news event (source 0x4E): news content, F10 information or a technical report arrived.
 */
public class NewsEvent extends AbstractAPIEvent {

    private NewsEvent(Builder builder) {
        super(builder);
    }

    public static class Builder extends AbstractAPIEventBuilder<NewsEvent> {

        /**
         * This carries only the action and the inherited fields; it has no setters of its own.
         */
        public Builder(int action) {
            setAction(action);
        }

        @Override
        public NewsEvent buildEvent() {
            return new NewsEvent(this);
        }
    }
}
