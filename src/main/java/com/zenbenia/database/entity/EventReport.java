/*
 * Holds one event report and renders it as nested JSON through toString. App and device fields go
 * under Base, while the account number and the event go under Info, with number and data wrapped
 * in Info.Event. The id is stored but never written to the JSON.
 */
package com.zenbenia.database.entity;

import com.alibaba.fastjson.JSONObject;
import com.zenbenia.crypto.ReportUtils;

/**
 * 事件上报实体数据类
 */
public class EventReport {
    /**
     * Row key; toString leaves it out.
     */
    private Long id;
    private String number;
    private String data;
    private String epoleStarNo;
    private String appVersion;
    private String packageNo;
    private String time;
    private String system;
    private String device;
    private String deviceVersion;
    /**
     * Primitive int, so it defaults to 0 and is always written as Target.
     */
    private int target;

    public EventReport() {

    }

    /**
     * Takes the fields in declaration order; the many String parameters share a type, so a swapped
     * pair compiles and lands in the wrong field.
     */
    public EventReport(Long id, String number, String data, String epoleStarNo, String appVersion, String packageNo,
            String time, String system, String device, String deviceVersion, int target) {
        this.id = id;
        this.number = number;
        this.data = data;
        this.epoleStarNo = epoleStarNo;
        this.appVersion = appVersion;
        this.packageNo = packageNo;
        this.time = time;
        this.system = system;
        this.device = device;
        this.deviceVersion = deviceVersion;
        this.target = target;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public String getNumber() {
        return number;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setEpoleStarNo(String epoleStarNo) {
        this.epoleStarNo = epoleStarNo;
    }

    public String getEpoleStarNo() {
        return epoleStarNo;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSystem() {
        return system;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public int getTarget() {
        return target;
    }

    /**
     * Builds {"Base":{...},"Info":{"EpoleStarNo":...,"Event":{"Number":...,"Data":...}}} and
     * returns what ReportUtils.formatJson makes of the compact string.
     */
    @Override
    public String toString() {
        JSONObject base = new JSONObject();
        JSONObject info = new JSONObject();
        JSONObject event = new JSONObject();

        // Keys are case-sensitive; renaming one changes the emitted format.
        base.put("AppVersion", appVersion);
        base.put("PackageNo", packageNo);
        base.put("Time", time);
        base.put("System", system);
        base.put("Device", device);
        base.put("DeviceVersion", deviceVersion);
        // fastjson omits null-valued keys by default, so unset String fields simply don't appear.
        base.put("Target", target);

        event.put("Number", number);
        event.put("Data", data);

        info.put("EpoleStarNo", epoleStarNo);
        // event goes into info before info goes into root, nesting it one level below Info.
        info.put("Event", event);

        JSONObject root = new JSONObject();
        root.put("Base", base);
        root.put("Info", info);

        return ReportUtils.formatJson(root.toJSONString());
    }
}
