/*
 * Serializable holder for update server settings: type, status, base URL, app key and app secret,
 * with plain getters and setters and no checks.
 */
package org.syvarel.hybridx.update.model;

import java.io.Serializable;

public class UpdateConfig implements Serializable {

    private int type;
    private int status;
    /**
     * DownloadService.startDownload requires baseUrl, appKey and appSecret to be non-empty and
     * reads neither type nor status.
     */
    private String baseUrl;
    private String appKey;
    private String appSecret;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppKey() {
        return appKey;
    }
}
