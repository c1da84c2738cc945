package com.talsaza.femas.common.bean;

public class FmAppVersionInfo {

    /**
     * The platform and current-version fields are final and set only by the constructor.
     */
    private final String platform;//平台
    private final String currentVersion;//客户端当前版本名称
    private final String currentReleaseTime;//客户端当前版本发布时间
    private final int currentVersionNum; //客户端当前版本号

    /**
     * Both IPs stay null until ipPush or ipQuery sets them.
     */
    private String ip_push;//推送Ip
    private String ip_query;//行情Ip



    public FmAppVersionInfo(String platform, String currentVersion, String currentReleaseTime, int currentVersionNum) {
        this.platform = platform;
        this.currentVersion = currentVersion;
        this.currentReleaseTime = currentReleaseTime;
        this.currentVersionNum = currentVersionNum;
    }

    public void setIp_push(String ip_push) {
        this.ip_push = ip_push;
    }

    public void setIp_query(String ip_query) {
        this.ip_query = ip_query;
    }


    public static class Builder {
        private final FmAppVersionInfo info;

        public Builder(String platform, String currentVersion, String currentReleaseTime, int currentVersionNum) {
            info = new FmAppVersionInfo(platform, currentVersion, currentReleaseTime, currentVersionNum);
        }

        public Builder ipPush(String ipPush) {
            info.setIp_push(ipPush);
            return this;
        }

        public Builder ipQuery(String ipQuery) {
            info.setIp_query(ipQuery);
            return this;
        }

        /**
         * Returns the same instance on every call, so a later ipPush or ipQuery on this builder
         * also changes an info already built.
         */
        public FmAppVersionInfo build() {
            return info;
        }
    }
}
