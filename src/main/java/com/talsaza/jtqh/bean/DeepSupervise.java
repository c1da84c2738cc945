/*
 * Immutable holder for one device report, which the supervision plugin turns into JSON for the web
 * page.
 */
package com.talsaza.jtqh.bean;

public class DeepSupervise {

    private String ip;// IP
    private String mac;//Mac地址
    private String collectInfo;//采集信息

    public DeepSupervise(String ip, String mac, String collectInfo) {
        this.ip = ip;
        this.mac = mac;
        this.collectInfo = collectInfo;
    }
}
