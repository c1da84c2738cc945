package com.zenbenia.data.api.event;

/**
 * A real-time quote event (source 0x51/0x52): login, connection, snapshot updates of a contract.
 */
public class QuoteEvent extends AbstractAPIEvent {

    private QuoteEvent(Builder builder) {
        super(builder);
    }

    public String getUserNo() {
        return ((Builder) Builder).userNo;
    }

    public String getContractNo() {
        // The cast is to the nested Builder class; the operand is the inherited Builder field.
        return ((Builder) Builder).contractNo;
    }

    public char getKLineType() {
        return ((Builder) Builder).kLineType;
    }

    public static class Builder extends AbstractAPIEventBuilder<QuoteEvent> {
        String userNo;
        String contractNo;
        char kLineType;

        public Builder(int action) {
            setAction(action);
        }

        public Builder setUserNo(String userNo) {
            this.userNo = userNo;
            return this;
        }

        public Builder setContractNo(String contractNo) {
            this.contractNo = contractNo;
            return this;
        }

        public Builder setKLineType(char kLineType) {
            this.kLineType = kLineType;
            return this;
        }

        @Override
        public QuoteEvent buildEvent() {
            return new QuoteEvent(this);
        }
    }
}
