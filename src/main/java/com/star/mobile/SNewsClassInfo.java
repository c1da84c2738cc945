/*
 * Plain holder for one news category: its id, its parent's id and its name. Values are set through
 * setters, and there is no conversion method.
 */
package com.star.mobile;

public class SNewsClassInfo
{
    private int newsClassID;      /* 新闻分类ID号 */
    /**
     * The parent id refers to another category's id. It is 0 until set, and nothing here checks
     * that such a category exists.
     */
    private int newsParentID;     /* 新闻分类父ID号 */
    private String newsClass;        /* 新闻分类名称 */

    public SNewsClassInfo() {
    }

    public String getNewsClass() {
        return newsClass;
    }

    public int getNewsClassID() {
        return newsClassID;
    }

    public int getNewsParentID() {
        return newsParentID;
    }

    public void setNewsClass(String newsClass) {
        this.newsClass = newsClass;
    }

    public void setNewsClassID(int newsClassID) {
        this.newsClassID = newsClassID;
    }

    public void setNewsParentID(int newsParentID) {
        this.newsParentID = newsParentID;
    }
}
