/*
 * Serializable record of one download's settings and status: type, progress, URL, retry count,
 * state, size, MD5 string and the package it belongs to. Each field has a plain getter and setter
 * with no validation, so any value, including null, is stored as given.
 */
package org.syvarel.hybridx.update.model;

import java.io.Serializable;

public class DownloadRecord implements Serializable {

    private int type;
    private int progress;
    private String url;
    private int retryCount;
    private int state;
    private long size;
    private String md5;
    /**
     * Stored by reference; serializing the record serializes this PackageInfo2 with it.
     */
    private PackageInfo2 packageInfo;

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public PackageInfo2 getPackageInfo() {
        return packageInfo;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getProgress() {
        return progress;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    public void setPackageInfo(PackageInfo2 packageInfo) {
        this.packageInfo = packageInfo;
    }
}
