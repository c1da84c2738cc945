package com.talsaza.femas.common.bean;

import java.util.List;

/**
 * 业务服务器的链接配置
 */
public class LinkConfig {
    /**
     * Nothing in this class sets the fields, so each getter may return null when the data lacked
     * the key.
     */
    private String config_url;
    private List<LinkItem> link;

    public String getConfig_url() {
        return config_url;
    }

    public List<LinkItem> getLink() {
        return link;
    }

    public static class LinkItem {
        private String ip_push;
        private String ip_query;
        private String ip_detail;
        private String ip_warn;

        public String getIp_push() {
            return ip_push;
        }

        public String getIp_query() {
            return ip_query;
        }

        public String getIp_detail() {
            return ip_detail;
        }

        public String getIp_warn() {
            return ip_warn;
        }
    }
}
