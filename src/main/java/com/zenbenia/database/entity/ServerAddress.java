/*
 * Holds a server's ip and port plus an id, name, use count and weight. Equality and hashing use
 * only ip and port, so entries with different id, count, weight or name still compare equal, which
 * is how AddressManager skips built-in addresses already stored. toString renders "ip:port".
 */
package com.zenbenia.database.entity;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * 服务器地址实体数据类
 */
public class ServerAddress {
    private Long id;
    private String ip;
    private int port;
    private String name;
    private int count;
    private int weight;

    public ServerAddress() {

    }

    public ServerAddress(String ip, int port, int count) {
        this.ip = ip;
        this.port = port;
        this.count = count;
    }

    /**
     * Sets count to 1 and leaves weight 0, with id and name null.
     */
    public ServerAddress(String ip, int port) {
        this.ip = ip;
        this.port = port;
        this.count = 1;
    }

    public ServerAddress(Long id, String ip, int port, int weight, int count, String name) {
        this.id = id;
        this.ip = ip;
        this.port = port;
        this.weight = weight;
        this.count = count;
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int i) {
        this.weight = i;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    @Override
    @NonNull
    public String toString() {
        return this.ip +  ":" + this.port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServerAddress that = (ServerAddress) o;
        // The port check runs first, so a null ip on the receiver throws NullPointerException only
        // when the ports match.
        return (port == that.port && ip.equals(that.ip));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal addresses share a hash;
        // Objects.hash accepts a null ip.
        return Objects.hash(ip, port);
    }
}
