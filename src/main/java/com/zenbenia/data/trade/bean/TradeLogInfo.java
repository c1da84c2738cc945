package com.zenbenia.data.trade.bean;

/**
 * One line of the monthly trade log: when it was written and what it says.
 */
public class TradeLogInfo {

    /**
     * Both fields are plain text; time is neither parsed nor checked here.
     */
    private String time;

    private String content;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
