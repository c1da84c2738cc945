package com.zenbenia.data.api.event;

/**
 * A trade event (source 0x54) of one account: login, orders, matches, positions, funds, bank.
 */
public class TradeEvent extends AbstractAPIEvent {

    private TradeEvent(Builder builder) {
        super(builder);
    }

    public String getCompanyNo() {
        // Each getter casts the inherited Builder field to the nested Builder class.
        return ((Builder) Builder).companyNo;
    }

    public String getUserNo() {
        return ((Builder) Builder).userNo;
    }

    public String getAddressNo() {
        return ((Builder) Builder).addressNo;
    }

    public String getTradeApi() {
        return ((Builder) Builder).tradeApi;
    }

    public static class Builder extends AbstractAPIEventBuilder<TradeEvent> {
        /**
         * The fields are package-private, so the event's getters read them directly.
         */
        String companyNo;
        String userNo;
        String addressNo;
        String tradeApi;

        /**
         * Only the action is required; any of the four strings may stay null.
         */
        public Builder(int action) {
            setAction(action);
        }

        public Builder setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
            return this;
        }

        public Builder setUserNo(String userNo) {
            this.userNo = userNo;
            return this;
        }

        public Builder setAddressNo(String addressNo) {
            this.addressNo = addressNo;
            return this;
        }

        public Builder setTradeApi(String tradeApi) {
            this.tradeApi = tradeApi;
            return this;
        }

        @Override
        public TradeEvent buildEvent() {
            return new TradeEvent(this);
        }
    }
}
