package com.zenbenia.data.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenbenia.data.quote.bean.HisQuoteData;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteToObjectUtilTest {

    /**
     * Two ints and nine 8-byte fields: 4 + 4 + 9 × 8 = 80 bytes.
     */
    private static byte[] packedBar() {
        ByteBuffer buffer = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(7);                       // skipped
        buffer.putInt(20240315);                // trade date
        buffer.putLong(20240315093000000L);     // time stamp
        buffer.putLong(-1L);                    // total qty, unsigned
        buffer.putLong(1200);                   // position
        buffer.putDouble(5012.5);               // close
        buffer.putLong(30);                     // volume
        buffer.putDouble(5000);                 // open
        buffer.putDouble(5020);                 // high
        buffer.putDouble(4990);                 // low
        buffer.putDouble(5010);                 // settle
        return buffer.array();
    }

    @Test
    public void packedBarDecodesIntoItsBean() {
        HisQuoteData bar = ByteToObjectUtil.getHisQuoteData(packedBar(), 80);
        assertEquals(20240315L, bar.getTradeDate());
        assertEquals("20240315093000000", bar.getDateTimeStamp());
        // -1L read as unsigned 64-bit is 2^64 − 1.
        assertEquals(new BigInteger("18446744073709551615"), bar.getTotalQty());
        assertEquals(BigInteger.valueOf(1200), bar.getPosition());
        assertEquals(5012.5, bar.getClosePrice(), 0);
        assertEquals(BigInteger.valueOf(30), bar.getVolume());
        assertEquals(4990, bar.getLowPrice(), 0);
        assertEquals(5010, bar.getSettlePrice(), 0);
    }

    @Test
    public void shortRecordGivesNull() {
        byte[] shortRecord = new byte[40];
        System.arraycopy(packedBar(), 0, shortRecord, 0, 40);
        // 40 bytes hold only the fields up to and including the close price. A record that short
        // must decode to null, not to a partial bean.
        assertNull(ByteToObjectUtil.getHisQuoteData(shortRecord, 40));
    }
}
