/*
 * Serializable data holders for a file upload: the outer class lists the files and the target
 * URLs, FileItem describes one file by name, path and type, and Response carries the returned
 * strings and an error code. With no setters or constructors, unset fields stay null.
 */
package com.talsaza.femas.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传文件模型
 */
public class UploadBean implements Serializable {

	/**
	 * The getter hands back this list itself, so changes made through it alter the bean.
	 */
	private List<FileItem> fileList;
	private String uploadUrl;
	private String url;

	public List<FileItem> getFileList() {
		return fileList;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public String getUrl() {
		return url;
	}

	public static class Response implements Serializable {
		private List<String> data;
		private String errorCode;

		public List<String> getData() {
			return data;
		}

		public String getErrorCode() {
			return errorCode;
		}
	}

	public static class FileItem implements Serializable {
		private String fileName;
		private String filePath;
		private String fileType;

		public String getFileName() {
			return fileName;
		}

		public String getFilePath() {
			return filePath;
		}

		public String getFileType() {
			return fileType;
		}
	}
}
