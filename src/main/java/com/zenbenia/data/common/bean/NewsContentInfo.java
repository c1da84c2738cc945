package com.zenbenia.data.common.bean;

/**
 * Headline of a news item.
 */
public class NewsContentInfo {

    /**
     * The ids read 0 until set.
     */
    private int newsClassID;

    private String newsColor;

    private int newsID;

    /**
     * Kept as a string, so it sorts only as text.
     */
    private String newsPublishTime;

    private String newsSource;

    private String newsTitle;

    private char newsTop;

    public int getNewsClassID() {
        return newsClassID;
    }

    public String getNewsColor() {
        return newsColor;
    }

    public int getNewsID() {
        return newsID;
    }

    public String getNewsPublishTime() {
        return newsPublishTime;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public char getNewsTop() {
        return newsTop;
    }

    public void setNewsClassID(int newsClassID) {
        this.newsClassID = newsClassID;
    }

    public void setNewsColor(String newsColor) {
        this.newsColor = newsColor;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public void setNewsPublishTime(String newsPublishTime) {
        this.newsPublishTime = newsPublishTime;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setNewsTop(char newsTop) {
        this.newsTop = newsTop;
    }
}
