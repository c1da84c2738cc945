package com.talsaza.jtqh.bean;

/**
 * Parameters of an ID card and video upload: state "S2" sends only the card photos, "S3" only the
 * video, anything else all three; serverUrl hands out the STS token.
 */
public class HsProper {
    /**
     * No setters here, so every field stays null unless filled from parsed data; callers must
     * allow null paths.
     */
    private String state;
    private String serverUrl;
    private String userId;
    private String cardFrontPath;
    private String cardBackPath;
    private String videoPath;

    public String getState() {
        return state;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getCardFrontPath() {
        return cardFrontPath;
    }

    public String getCardBackPath() {
        return cardBackPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
