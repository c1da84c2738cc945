/*
 * Pairs a string key with a Long timestamp; the no-argument constructor starts them at "" and 0L,
 * while the two-argument one stores whatever it is given, null included.
 */
package com.zenbenia.database.entity;

public class ConfigEntry {
    private String key = "";
    private Long timestamp = 0L;

    public ConfigEntry() {
    }

    public ConfigEntry(String key, Long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getKey() {
        return key;
    }
}
