package com.zenbenia.data.util;

import java.math.BigInteger;
import java.nio.charset.Charset;

/**
 * Reads the little-endian records the native layer hands over, field by field from the start.
 * Reading past the end throws IndexOutOfBoundsException, which the decoders catch.
 */
public class ParseUtil {
    private byte[] data;
    private int position;

    private ParseUtil(byte[] data) {
        this.data = data;
    }

    public static ParseUtil wrap(byte[] data) {
        return new ParseUtil(data);
    }

    // Points this reader at a new record and starts again at its first byte.
    public void clearWrap(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    public void moveStep(int step) {
        take(step);
    }

    /**
     * Checks before moving, so a failed read leaves position unchanged; null data counts as zero
     * bytes.
     */
    private int take(int width) {
        int length = data == null ? 0 : data.length;
        if (width < 0 || position + width > length) {
            throw new IndexOutOfBoundsException("need " + width + " bytes at " + position + " of " + length);
        }
        int start = position;
        position += width;
        return start;
    }

    /**
     * The first byte is the lowest: bytes 34 12 give 0x1234 (4660).
     */
    private long readLittleEndian(int width) {
        int start = take(width);
        long value = 0;
        for (int i = width - 1; i >= 0; i--) {
            value = (value << 8) | (data[start + i] & 0xff);
        }
        return value;
    }

    public char getChar() {
        return (char) (data[take(1)] & 0xff);
    }

    public short getUnsignedChar() {
        return (short) (data[take(1)] & 0xff);
    }

    public byte getByte() {
        return data[take(1)];
    }

    public boolean getBool() {
        return data[take(1)] != 0;
    }

    /**
     * Bytes FF FF give -1 here and 65535 from getUnsignedShort. Likewise, four FF bytes give -1
     * from getInt and 4294967295 from getUnsignedInt.
     */
    public short getShort() {
        return (short) readLittleEndian(2);
    }

    public int getUnsignedShort() {
        return (int) readLittleEndian(2);
    }

    public int getInt() {
        return (int) readLittleEndian(4);
    }

    public long getUnsignedInt() {
        return readLittleEndian(4);
    }

    public long getLong() {
        return readLittleEndian(8);
    }

    // Unsigned 64-bit value.
    public BigInteger getLongLong() {
        // Eight FF bytes read as -1. Keeping the low 63 bits and setting bit 63 yields
        // 18446744073709551615.
        long value = readLittleEndian(8);
        BigInteger result = BigInteger.valueOf(value & Long.MAX_VALUE);
        return value < 0 ? result.setBit(63) : result;
    }

    public float getFloat() {
        return Float.intBitsToFloat(getInt());
    }

    public double getDouble() {
        return Double.longBitsToDouble(getLong());
    }

    // A fixed-width text field; the text ends at the first zero byte.
    public String getString(int width) {
        // The whole width is always consumed, even when the text ends early: width 8 holding "ab"
        // then zeros returns "ab" and moves 8. Bytes decode in the platform default charset.
        int start = take(width);
        int end = start;
        while (end < start + width && data[end] != 0) {
            end++;
        }
        return new String(data, start, end - start, Charset.defaultCharset());
    }
}
