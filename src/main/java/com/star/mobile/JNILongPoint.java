/*
 * Mutable holder for one long, so a callee can write a value the caller reads back.
 */
package com.star.mobile;

/**
 * 实现传参一个long型地址
 */
public class JNILongPoint {
    private long value;

    public JNILongPoint() {
        value = 0;
    }

    public JNILongPoint(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
