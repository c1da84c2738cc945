/*
 * Bundles a byte array with separate len and num ints; each setter works independently, so len
 * need not equal data.length.
 */
package com.star.mobile;

public class SByteObject {

    private int len;
    private byte[] data;
    private int num;

    public byte[] getData() {
        return data;
    }

    public int getLen() {
        return len;
    }

    public int getNum() {
        return num;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
