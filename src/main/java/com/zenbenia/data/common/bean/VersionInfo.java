/*
 * Holds version details as plain strings: the current and base version, the update date and its
 * description. Nothing here parses or compares them, so a version or date keeps whatever format
 * the setter was given.
 */
package com.zenbenia.data.common.bean;

public class VersionInfo {

    private String curVersion;

    private String updateInfo;

    private String updateDate;

    private String baseVersion;

    public String getBaseVersion() {
        return baseVersion;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}
