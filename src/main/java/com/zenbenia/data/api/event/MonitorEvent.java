package com.zenbenia.data.api.event;

/**
 * A price-monitor event (source 0x4D) of one user.
 */
public class MonitorEvent extends AbstractAPIEvent {

    private MonitorEvent(Builder builder) {
        super(builder);
    }

    public String getUserNo() {
        // The cast is to the nested Builder class, applied to the inherited Builder field.
        return ((Builder) Builder).userNo;
    }

    public static class Builder extends AbstractAPIEventBuilder<MonitorEvent> {
        String userNo;

        /**
         * The action is set here; the user number is optional and reads null if unset.
         */
        public Builder(int action) {
            setAction(action);
        }

        public Builder setUserNo(String userNo) {
            this.userNo = userNo;
            return this;
        }

        @Override
        public MonitorEvent buildEvent() {
            return new MonitorEvent(this);
        }
    }
}
