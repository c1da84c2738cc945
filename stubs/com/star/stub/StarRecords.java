/*
 * Stand-in (test source, stubs/): packs the fixed-size little-endian records that the native
 * trading library StarMobileAndroidApi hands to Java (callback headers and bodies, SByteObject
 * rows). Layouts follow the readers in com.zenbenia.data.util.ByteToObjectUtil.
 */
package com.star.stub;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.List;

import com.star.mobile.SByteObject;

final class StarRecords {
    private final ByteBuffer buf;

    StarRecords(int size) {
        buf = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    StarRecords u8(int v) { buf.put((byte) v); return this; }
    StarRecords i16(int v) { buf.putShort((short) v); return this; }
    StarRecords i32(long v) { buf.putInt((int) v); return this; }
    StarRecords i64(long v) { buf.putLong(v); return this; }
    StarRecords f64(double v) { buf.putDouble(v); return this; }
    StarRecords skip(int n) { buf.position(buf.position() + n); return this; }

    /** A NUL-padded string field of n bytes (at most n-1 bytes of text). */
    StarRecords str(String s, int n) {
        byte[] b = s == null ? new byte[0] : s.getBytes(Charset.defaultCharset());
        int len = Math.min(b.length, n - 1);
        buf.put(b, 0, len);
        buf.position(buf.position() + n - len);
        return this;
    }

    byte[] bytes() {
        return buf.array();
    }

    /** Callback header: 264 bytes keyed by contract (source 81/72), else 287 keyed by account. */
    static byte[] header(int src, int event, boolean last, int errorCode, String errorText,
                         String contractNo, String company, String user) {
        boolean byContract = src == 81 || src == 72 || event == 15;
        StarRecords r = new StarRecords(byContract ? 264 : 287);
        r.u8(src).u8(event).u8(last ? '0' : '1').i32(errorCode).str(errorText, 201).u8(0).i32(0);
        if (byContract) {
            r.str(contractNo, 51);
        } else {
            r.str(company, 11).str(user, 21).str("", 21).str("", 21);
        }
        return r.bytes();
    }

    /** AddrInfo body of events 1 and 3: ip, one pad byte, port. */
    static byte[] addrInfo(String ip, int port) {
        return new StarRecords(54).str(ip, 51).u8(0).i16(port).bytes();
    }

    static SByteObject rows(int len, List<byte[]> rows) {
        byte[] data = new byte[len * rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            System.arraycopy(rows.get(i), 0, data, i * len, len);
        }
        SByteObject o = new SByteObject();
        o.setLen(len);
        o.setNum(rows.size());
        o.setData(data);
        return o;
    }
}
