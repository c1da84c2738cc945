/*
 * Holds a named price and volume with a Long timestamp; the no-argument constructor sets only
 * timestamp to 0L, leaving name null and the doubles at 0.0. getTimestamp can return null when
 * null was passed in.
 */
package com.zenbenia.database.entity;

public class PriceEntry {
    private String name;
    private double price;
    private double volume;
    private Long timestamp;

    public PriceEntry() {
        this.timestamp = 0L;
    }

    public PriceEntry(String name, double price, double volume, Long timestamp) {
        this.name = name;
        this.price = price;
        this.volume = volume;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getVolume() {
        return volume;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
