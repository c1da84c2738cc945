package com.zenbenia.data.api.event;

/**
 * A quote history event (source 0x48): bars, minutes or ticks of a contract are ready.
 */
public class HisQuoteEvent extends AbstractAPIEvent {

    /**
     * The constructor is private, so events are made only through Builder.buildEvent.
     */
    private HisQuoteEvent(Builder builder) {
        super(builder);
    }

    public String getUserNo() {
        // Builder names both the nested class and the inherited field: the cast is to the class,
        // and the operand is the field.
        return ((Builder) Builder).userNo;
    }

    public String getContractNo() {
        return ((Builder) Builder).contractNo;
    }

    public char getKLineType() {
        return ((Builder) Builder).kLineType;
    }

    public static class Builder extends AbstractAPIEventBuilder<HisQuoteEvent> {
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
        public HisQuoteEvent buildEvent() {
            return new HisQuoteEvent(this);
        }
    }
}
