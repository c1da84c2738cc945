/*
 * Event message carrying a sender, an action, data and a content string, all stored in its own
 * Builder and read back through overridden getters. Messages are made from a Builder, or by the
 * deprecated constructors, which create an anonymous Builder, fill it and keep it. Because no
 * constructor passes a builder to the superclass, the inherited Builder field stays null and every
 * getter here reads the builder field instead.
 */
package com.zenbenia.data.api.event;

public class EsEventMessage extends AbstractEvent {

    /**
     * This field is separate from the inherited Builder field; each getter in this class reads
     * from it.
     */
    protected Builder builder;

    @Deprecated
    public EsEventMessage(int sender, int action) {
        // buildEvent on this builder returns a new message that shares the same builder, so later
        // setter calls show up in both messages.
        builder = new Builder(action) {
            @Override
            public EsEventMessage buildEvent() {
                return new EsEventMessage(this);
            }
        };
        builder.setSender(sender);
    }

    @Deprecated
    public EsEventMessage(int sender, int action, Object data) {
        builder = new Builder(action) {
            @Override
            public EsEventMessage buildEvent() {
                return new EsEventMessage(this);
            }
        };
        builder.setSender(sender);
        builder.setData(data);
    }

    @Deprecated
    public EsEventMessage(int sender, int action, String content) {
        builder = new Builder(action) {
            @Override
            public EsEventMessage buildEvent() {
                return new EsEventMessage(this);
            }
        };
        builder.setSender(sender);
        builder.setContent(content);
    }

    @Deprecated
    public EsEventMessage(int sender, int action, String content, Object data) {
        builder = new Builder(action) {
            @Override
            public EsEventMessage buildEvent() {
                return new EsEventMessage(this);
            }
        };
        builder.setSender(sender);
        builder.setData(data);
        builder.setContent(content);
    }

    /**
     * The builder is kept as given, so changing it afterwards changes what this message's getters
     * return.
     */
    public EsEventMessage(Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getAction() { return builder.action; }


    public String getContent() {
        return builder.content;
    }


    @Override
    public Object getData() { return builder.data; }


    // Get Sender will return sender Id
    @Override
    public int getSender() {
        return builder.sender;
    }

    /**
     * The setters are overridden with a Builder return type, so chains such as new
     * Builder(5).setSender(1).setContent("x") keep access to setContent; each cast holds because
     * the superclass setter returns this.
     */
    public static class Builder extends AbstractEventBuilder<EsEventMessage> {

        String content;

        /**
         * Action is required at construction; sender starts at 0, and data and content start as
         * null.
         */
        public Builder(int action) {
            setAction(action);
        }

        @Override
        public EsEventMessage buildEvent() {
            return new EsEventMessage(this);
        }

        @Override
        public Builder setAction(int action) {
            return (Builder) super.setAction(action);
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public Builder setData(Object data) {
            return (Builder) super.setData(data);
        }

        @Override
        public Builder setSender(int sender) {
            return (Builder) super.setSender(sender);
        }
    }
}
