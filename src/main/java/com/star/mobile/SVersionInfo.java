/*
 * Holds four version strings (current version, update text, update date, base version), and
 * toVersionInfo copies them into a new VersionInfo; StarApiAndroid.S_GetAppVersionInfo takes an
 * instance of this class.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.VersionInfo;

public class SVersionInfo {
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

	/**
	 * Each call returns a new VersionInfo holding the same String references; unset fields arrive
	 * there as null.
	 */
	public VersionInfo toVersionInfo() {
		VersionInfo info = new VersionInfo();
		info.setCurVersion(curVersion);
		info.setUpdateInfo(updateInfo);
		info.setUpdateDate(updateDate);
		info.setBaseVersion(baseVersion);
		return info;
	}
}
