/*
 * Serializes quote, trade-order, monitor-order and login beans into fixed-size binary records, one
 * method per record type. Each builder allocates a ByteBuffer sized exactly to its layout, writes
 * fields in a fixed order and returns the whole backing array, so field order and widths are the
 * wire format. Text goes through stringToByte as zero-padded fixed-width fields, single characters
 * through charToByte as one byte, and BigInteger quantities through bigIntegerToByte as eight
 * little-endian bytes. getTCommodity and the two order and two monitor builders set little-endian
 * order, so their numbers match longToByte's byte order.
 */
package com.zenbenia.data.util;

import com.alibaba.android.arouter.utils.TextUtils;
import com.zenbenia.data.common.bean.MonitorOrderAction;
import com.zenbenia.data.common.bean.MonitorOrderInsert;
import com.zenbenia.data.trade.bean.InsertOrder;
import com.zenbenia.data.trade.bean.OrderData;
import com.zenbenia.data.trade.bean.TradeLogin;
import com.zenbenia.database.entity.QuoteDetail;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class ObjectToByteUtil {
    /**
     * Writes the 385-byte commodity record. The field widths and numeric sizes sum exactly to 385
     * (93 bytes of text, then a double, four one-byte fields, and so on), so adding or widening a
     * field without raising the allocation makes put throw BufferOverflowException. The one-byte
     * text fields keep only the first byte of their string.
     */
    public static byte[] getTCommodity(QuoteDetail quoteDetail) {
        ByteBuffer buffer = ByteBuffer.allocate(385);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(stringToByte(quoteDetail.getCode(), 21));
        buffer.put(stringToByte(quoteDetail.getName(), 11));
        buffer.put(stringToByte(quoteDetail.getExchange(), 11));
        buffer.put(stringToByte(quoteDetail.getDisplayName(), 50));
        buffer.putDouble(quoteDetail.getPreClose());

        buffer.put(stringToByte(quoteDetail.getSector(), 1));
        buffer.put(stringToByte(quoteDetail.getIndustry(), 1));
        buffer.put(stringToByte(quoteDetail.getMarket(), 1));
        buffer.put(stringToByte(quoteDetail.getBoard(), 1));

        buffer.putDouble(quoteDetail.getHigh());
        buffer.putInt(quoteDetail.getLot());

        buffer.putFloat(quoteDetail.getRatio());
        buffer.putDouble(quoteDetail.getLimit());

        buffer.put(stringToByte(quoteDetail.getTag(), 51));
        buffer.put(stringToByte(quoteDetail.getUnit(), 51));
        buffer.put(stringToByte(quoteDetail.getRemark(), 11));

        buffer.putInt(quoteDetail.getPrecision());
        buffer.putInt(quoteDetail.getStatus());

        buffer.put(stringToByte(quoteDetail.getSourceA(), 21));
        buffer.put(stringToByte(quoteDetail.getSourceB(), 21));
        buffer.put(stringToByte(quoteDetail.getSourceC(), 21));
        buffer.put(stringToByte(quoteDetail.getSourceD(), 21));

        buffer.put(stringToByte(quoteDetail.getSourceE(), 1));
        buffer.put(stringToByte(quoteDetail.getSourceF(), 1));
        buffer.put(stringToByte(quoteDetail.getSourceG(), 1));

        buffer.putDouble(quoteDetail.getLow());
        buffer.putDouble(quoteDetail.getOpen());
        buffer.putDouble(quoteDetail.getClose());
        buffer.putDouble(quoteDetail.getLast());
        buffer.putInt(quoteDetail.getFlagA());
        buffer.putInt(quoteDetail.getFlagB());
        buffer.putInt(quoteDetail.getFlagC());
        buffer.putInt(quoteDetail.getFlagD());

        return buffer.array();
    }

    /**
     * Writes the 249-byte order-insert record. askPrice1 replaces the order's own price when the
     * price type is unset or 'A'. The order quantity and maximum quantity each take eight bytes
     * via bigIntegerToByte, and null becomes zero.
     */
    public static byte[] getInsertOrderByte(InsertOrder order, double askPrice1) {
        ByteBuffer buffer = ByteBuffer.allocate(249);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(stringToByte(order.getCompanyNo(), 11));
        buffer.put(stringToByte(order.getUserNo(), 21));
        buffer.put(stringToByte(order.getAddressNo(), 21));
        buffer.put(stringToByte(order.getContractNo(), 51));
        buffer.put(charToByte(order.getOrderType()));
        buffer.put(charToByte(order.getOrderWay()));
        buffer.put(charToByte(order.getValidType()));
        // Reserved 21-byte field, always written as zeros.
        buffer.put(stringToByte("", 21));
        buffer.put(charToByte(order.getDirect()));
        buffer.put(charToByte(order.getOffset()));
        buffer.put(charToByte(order.getHedge()));
        char priceType = order.getOrderPriceType();
        double orderPrice;
        // Example: price type 'A' with askPrice1 101.5 writes 101.5, while any other type, such as
        // 'L', writes getOrderPriceOver instead.
        if (priceType == '\0' || priceType == 'A') {
            orderPrice = askPrice1;
        } else {
            orderPrice = order.getOrderPriceOver();
        }
        buffer.putDouble(orderPrice);
        buffer.put(bigIntegerToByte(order.getOrderQty()));
        buffer.putDouble(order.getTriggerPrice());
        buffer.put(charToByte(order.getTriggerMode()));
        buffer.put(charToByte(order.getTriggerCondition()));
        buffer.put(charToByte(order.getStrategyType()));
        buffer.put(stringToByte(order.getParentNo(), 21));
        // Four zero bytes place the following int at byte offset 183 of the record.
        buffer.put(new byte[4]);
        // The cast narrows the parent request id to a 32-bit int, so values outside int range do
        // not survive.
        buffer.putInt((int) order.getParentReqId());
        // The raw price type is still sent, even though the price above was already chosen from
        // it.
        buffer.put(charToByte(priceType));
        buffer.put(stringToByte(order.getTimeCondition(), 11));
        buffer.putDouble(order.getTriggerPrice2());
        buffer.put(charToByte(order.getTriggerMode2()));
        buffer.put(charToByte(order.getTriggerCondition2()));
        buffer.put(charToByte(order.getStopPriceType()));
        buffer.putDouble(order.getStopPrice());
        buffer.put(stringToByte("", 21));
        buffer.put(bigIntegerToByte(order.getMaxOrderQty()));
        // Each boolean becomes a single byte, 1 or 0.
        buffer.put(order.isAddOne() ? (byte) 1 : (byte) 0);
        buffer.put(order.isAutoCloseFlag() ? (byte) 1 : (byte) 0);

        return buffer.array();
    }

    /**
     * Writes the 219-byte modify-order record for an existing order. modifyQty and modifyHiddenQty
     * replace the order's quantities, with null becoming zero, and the price rule matches
     * getInsertOrderByte. The field order differs from the insert record; for example, the price
     * type here follows the trigger price and precedes the trigger mode, so offsets cannot be
     * shared between the two layouts.
     */
    public static byte[] getModifyOrderByte(OrderData orderData, double askPrice1,
                                            BigInteger modifyQty, BigInteger modifyHiddenQty) {
        ByteBuffer buffer = ByteBuffer.allocate(219);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(stringToByte(orderData.getCompanyNo(), 11));
        buffer.put(stringToByte(orderData.getUserNo(), 21));
        buffer.put(stringToByte(orderData.getAddressNo(), 21));

        buffer.put(stringToByte(orderData.getOrderNo(), 21));
        buffer.put(stringToByte(orderData.getContractNo(), 51));
        buffer.put(charToByte(orderData.getOrderType()));
        buffer.put(charToByte(orderData.getOrderWay()));
        buffer.put(charToByte(orderData.getValidType()));
        buffer.put(stringToByte("", 21));
        buffer.put(charToByte(orderData.getDirect()));
        buffer.put(charToByte(orderData.getOffset()));
        buffer.put(charToByte(orderData.getHedge()));
        // Fixed byte 0x4D written on every modify request, not taken from the order.
        buffer.put(charToByte('M'));
        char orderPriceType = orderData.getOrderPriceType();
        double orderPrice;
        if (orderPriceType == '\0' || orderPriceType == 'A') {
            orderPrice = askPrice1;
        } else {
            orderPrice = orderData.getOrderPriceOver();
        }
        buffer.putDouble(orderPrice);
        buffer.put(bigIntegerToByte(modifyQty));
        buffer.putDouble(orderData.getTriggerPrice());
        buffer.put(charToByte(orderPriceType));
        buffer.put(charToByte(orderData.getTriggerMode()));
        buffer.put(charToByte(orderData.getTriggerCondition()));
        buffer.put(stringToByte(orderData.getTimeCondition(), 11));
        buffer.putDouble(orderData.getTriggerPrice2());
        buffer.put(charToByte(orderData.getTriggerMode2()));
        buffer.put(charToByte(orderData.getTriggerCondition2()));
        buffer.put(charToByte(orderData.getStopPriceType()));
        buffer.putDouble(orderData.getStopPrice());
        buffer.put(charToByte(orderData.getStrategyType()));
        buffer.put(bigIntegerToByte(modifyHiddenQty));
        return buffer.array();
    }

    /**
     * Writes the 73-byte monitor action record: order number, contract number, then one
     * action-type byte.
     */
    public static byte[] getMonitorOrderActionByte(MonitorOrderAction monitorOrderAction) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(73);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(stringToByte(monitorOrderAction.getOrderNo(), 21));
        byteBuffer.put(stringToByte(monitorOrderAction.getContractNo(), 51));
        byteBuffer.put(charToByte(monitorOrderAction.getOrderActionType()));
        return byteBuffer.array();
    }

    /**
     * Writes the 251-byte monitor insert record. Only the contract, two price bounds and two
     * growth widths come from the bean. The other four doubles, the four longs, the three flag
     * bytes and the trailing 101 zero bytes are the same constants on every call.
     */
    public static byte[] getMonitorOrderInsertByte(MonitorOrderInsert monitorOrderInsert) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(251);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(stringToByte(monitorOrderInsert.getContractNo(), 51));
        byteBuffer.putDouble(monitorOrderInsert.getPriceMax1());
        byteBuffer.putDouble(4.294967295E09);
        byteBuffer.putDouble(monitorOrderInsert.getPriceMin1());
        byteBuffer.putDouble(4.294967295E09);
        byteBuffer.putDouble(monitorOrderInsert.getGrowthWidthMax());
        byteBuffer.putDouble(monitorOrderInsert.getGrowthWidthMin());
        byteBuffer.putDouble(4.294967295E09);
        byteBuffer.putDouble(4.294967295E09);
        byteBuffer.putLong(4294967295L);
        byteBuffer.putLong(4294967295L);
        byteBuffer.putLong(4294967295L);
        byteBuffer.putLong(4294967295L);
        byteBuffer.put(charToByte('\0'));
        byteBuffer.put(charToByte('\0'));
        // After two zero bytes, the third flag byte is always 'O' (0x4F).
        byteBuffer.put(charToByte('O'));
        byteBuffer.put(stringToByte("", 101));
        return byteBuffer.array();
    }

    /**
     * Null becomes eight zero bytes. longValue keeps only the low 64 bits, so a BigInteger beyond
     * the long range is written wrapped rather than rejected.
     */
    public static byte[] bigIntegerToByte(BigInteger bigInteger) {
        if (bigInteger == null) {
            return longToByte(0);
        }

        return longToByte(bigInteger.longValue());
    }

    /**
     * Encodes the least significant byte first, the same order as the little-endian buffers.
     * Example: 258 (0x0102) gives 02 01 00 00 00 00 00 00, and -1 gives eight 0xFF bytes because
     * the arithmetic shift carries the sign.
     */
    public static byte[] longToByte(long number) {
        byte[] data = new byte[8];
        data[0] = (byte) (number & 0xff);
        data[1] = (byte) ((number >> 8) & 0xff);
        data[2] = (byte) ((number >> 16) & 0xff);
        data[3] = (byte) ((number >> 24) & 0xff);
        data[4] = (byte) ((number >> 32) & 0xff);
        data[5] = (byte) ((number >> 40) & 0xff);
        data[6] = (byte) ((number >> 48) & 0xff);
        data[7] = (byte) ((number >> 56) & 0xff);

        return data;
    }

    /**
     * Returns exactly byteSize bytes: the encoded text truncated to byteSize with the rest zero,
     * and all zeros for null. Example: "AB" with size 4 gives 41 42 00 00, but a string of
     * byteSize bytes or more fills the field with no trailing zero. Encoding uses the platform
     * default charset and truncation counts bytes, so a multi-byte character can be cut at the
     * boundary.
     */
    public static byte[] stringToByte(String s, int byteSize) {
        byte[] array = new byte[byteSize];
        if (s == null) {
            return array;
        }

        byte[] stringByte = s.getBytes(Charset.defaultCharset());
        for (int i = 0; i < byteSize; i++) {
            if (i < stringByte.length) {
                array[i] = stringByte[i];
            } else {
                array[i] = 0;
            }
        }
        return array;
    }

    /**
     * Keeps only the low 8 bits: 'M' gives 0x4D, while a char above 0xFF loses its high byte.
     */
    public static byte charToByte(char ch) {
        return (byte) (ch & 0x00ff);
    }

    /**
     * Writes 0 when TextUtils.isEmpty reports the string empty. Otherwise only the first character
     * counts, so "AB" encodes as 'A'.
     */
    public static byte charToByte(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }

        return charToByte(s.charAt(0));
    }

    /**
     * Writes the 1108-byte login record: 198 bytes of identity and reserved text, a 601-byte
     * system-info field, its length as an int, a 301-byte integrity field and a flag int. The
     * length int comes from the bean and is not computed from the text.
     */
    public static byte[] getTradeLogin(TradeLogin tradeLogin) {
        ByteBuffer buffer = ByteBuffer.allocate(1108);
        buffer.put(stringToByte(tradeLogin.getCompanyNo(), 11));
        buffer.put(stringToByte(tradeLogin.getCompanyName(), 51));
        buffer.put(stringToByte(tradeLogin.getAddrTypeNo(), 21));
        buffer.put(stringToByte(tradeLogin.getAddrTypeName(), 51));
        buffer.put(stringToByte(tradeLogin.getUserNo(), 21));
        buffer.put(stringToByte(tradeLogin.getTradeApi(), 21));
        // Two reserved 11-byte fields, always zero.
        buffer.put(stringToByte("", 11));
        buffer.put(stringToByte("", 11));
        buffer.put(stringToByte(tradeLogin.getSystemInfo(), 601));
        buffer.putInt(tradeLogin.getSystemInfoLen());
        buffer.put(stringToByte(tradeLogin.getSystemInfoIntegrity(), 301));
        buffer.putInt(tradeLogin.getSystemInfoFlag());
        return buffer.array();
    }
}
