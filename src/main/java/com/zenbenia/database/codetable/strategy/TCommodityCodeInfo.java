/*
 * Keeps the TCommodity code table in step with the native quote layer. getUpdateMask reports, as
 * bit 4, whether the stored rows are still current. saveDataToDB pulls every fixed-width commodity
 * record from UnixJNI and stores them in one transaction, tagged with an update id obtained from
 * CodeTable. buildTableBytes reads the rows of a given update id back and packs them into a
 * 384-byte little-endian record per row. The reads in saveCommodityRecord and the writes in
 * buildTableBytes follow one field sequence, so a field added, moved or resized in one must be
 * matched in the other.
 */
package com.zenbenia.database.codetable.strategy;

import android.content.Context;
import android.database.Cursor;

import com.zenbenia.data.api.EsBaseApi;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.ObjectToByteUtil;
import com.zenbenia.data.util.ParseUtil;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.entity.QuoteDetail;
import com.zenbenia.database.entity.TimedRecord;
import com.zenbenia.database.codetable.CodeTable;
import com.zenbenia.database.codetable.registry.TableRegistry;
import com.zenbenia.database.gen.TCommodityDao;
import com.star.mobile.SByteObject;
import com.star.mobile.UnixJNI;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.Date;

/**
 * TCommodity表的策略并维护。这里的策略主要是判断何时更新和当请求这个表的数据时如何生成数据。
 */

public class TCommodityCodeInfo implements ICodeInfo {

    /**
     * Selects this table's bit in the update mask; with index 2, getUpdateMask returns 1 << 2 = 4.
     */
    public int getTableIndex() {
        return 2;
    }

    @Override
    public int getUpdateMask(TimedRecord record) {
        // A disabled record, or one whose stored count differs from the current language type,
        // yields 0, the same result as stale data, so switching language makes the table count as
        // out of date.
        if (!record.isEnabled()) {
            return 0;
        }

        if (record.getCount() != EsDataApi.getLanguageType()) {
            return 0;
        }

        boolean needUpdate;
        Date recordDate = record.getDate();
        Calendar calendar = Calendar.getInstance();
        int systemDate = calendar.get(Calendar.DAY_OF_YEAR);
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.setTime(recordDate);
        int recordDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.clear();
        // Stale only when the record's day of year differs from today's and the current hour is 8
        // or later; for example, a record from yesterday read at 07:30 still counts as current,
        // while at 09:00 it does not.
        needUpdate = systemDate != recordDay && curHour >= 8;
        // The table's bit is set only when no update is needed, so 4 means the stored rows are
        // kept, and 0 covers the stale, disabled and language-mismatch cases.
        return !needUpdate ? (1 << getTableIndex()) : 0;
    }

    @Override
    public void saveDataToDB() {
        Context context = EsBaseApi.getInstance().getContext();
        if (context == null) {
            return;
        }
        // One native call returns all commodity records packed back to back; getNum is the record
        // count and getLen the size of a single record, as the copy offsets below show.
        SByteObject object = UnixJNI.S_GetAllQCommodityData();
        if (object == null){
            return;
        }
        final int num = object.getNum();
        if (num <= 0) {
            return;
        }
        // The update id is taken only after a non-empty result, and every inserted row is stamped
        // with it so buildTableBytes can select exactly this batch.
        final long updateId = CodeTable.getInstance().saveSateBeforeUpdate(context, "TCommodity");
        final byte[] bytes = new byte[object.getLen()];
        // Kept in a one-element array so the anonymous Runnable can advance it; after runInTx it
        // holds how many records were processed.
        final int[] count = {0};
        // All inserts run inside one transaction on the DAO's session, so the batch is committed
        // together rather than one write per record.
        DatabaseManager.getInstance().getDaoSession().getTCommodityDao().getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                while (count[0] < num) {
                    // One buffer is reused for every record, which works because
                    // saveCommodityRecord finishes parsing it before the next copy; with records
                    // of 384 bytes, for instance, record i = 2 starts at byte 768.
                    System.arraycopy(object.getData(), count[0] * bytes.length, bytes, 0, bytes.length);
                    saveCommodityRecord(context, bytes, updateId);
                    count[0]++;
                }
            }
        });
        // The after-update state is written only when the loop reached the record count; otherwise
        // this update id gets no after-update call.
        if (num == count[0]){
            CodeTable.getInstance().saveStateAfterUpdate(context, updateId);
            EsLog.d("TCommodityCodeInfo","update commodity data by " + updateId);
        }
    }

    @Override
    public void registerTable(TableRegistry registry) {
        registry.register("TCommodity");
    }

    /**
     * Decodes one fixed-width record in strict sequence: each getter advances the parser, so the
     * reads must keep this order and these widths, even for values that are only stored.
     */
    private void saveCommodityRecord(Context context, byte[] bytes, long updateId) {
        if (context == null) {
            return;
        }
        ParseUtil parser = ParseUtil.wrap(bytes);
        QuoteDetail commodity = new QuoteDetail();
        String token = parser.getString(21);
        String market = parser.getString(11);
        String name = parser.getString(11);
        commodity.setCode(token);
        commodity.setName(market);
        commodity.setExchange(name);
        // The name is read whatever the language so the following fields stay aligned; it is
        // stored in one of three setters for language types 0, 2 and 1 and dropped for any other
        // value.
        String nameValue = parser.getString(51);
        int lang = EsDataApi.getLanguageType();
        if (lang == 0) {
            commodity.setNameCn(nameValue);
        } else if (lang == 2) {
            commodity.setNameShort(nameValue);
        } else if (lang == 1) {
            commodity.setNameEn(nameValue);
        }

        double preClose = parser.getDouble();
        String sector = String.valueOf(parser.getChar());
        String industry = String.valueOf(parser.getChar());
        String indLv = String.valueOf(parser.getChar());
        String volume = String.valueOf(parser.getChar());
        double high = parser.getDouble();
        // Read as an unsigned 16-bit value, the counterpart of the short written by
        // buildTableBytes.
        int hand = parser.getUnsignedShort();
        float lastValue = parser.getFloat();
        double bid1Value = parser.getDouble();
        String other = parser.getString(51);
        String remark = parser.getString(51);
        String highBorder = parser.getString(11);
        int decimal = parser.getInt();
        int hiding = parser.getInt();
        String sourceA = parser.getString(21);
        String sourceB = parser.getString(21);
        String sourceC = parser.getString(21);
        String sourceD = parser.getString(21);
        String sourceE = String.valueOf(parser.getChar());
        String sourceF = String.valueOf(parser.getChar());
        String sourceG = String.valueOf(parser.getChar());
        double bid2value = parser.getDouble();
        double bid3value = parser.getDouble();
        double ask1value = parser.getDouble();
        double ask2value = parser.getDouble();
        int bid1Quantity = parser.getInt();
        int bid2quantity = parser.getInt();
        int bid3quantity = parser.getInt();
        int ask1quantity = parser.getInt();


        commodity.setPreClose(preClose);
        commodity.setSector(sector);
        commodity.setIndustry(industry);
        commodity.setMarket(indLv);
        commodity.setBoard(volume);
        commodity.setHigh(high);
        commodity.setLot(hand);
        commodity.setRatio(lastValue);
        commodity.setLimit(bid1Value);
        commodity.setTag(other);
        commodity.setUnit(remark);
        commodity.setRemark(highBorder);
        commodity.setPrecision(decimal);
        commodity.setStatus(hiding);
        commodity.setSourceA(sourceA);
        commodity.setSourceB(sourceB);
        commodity.setSourceC(sourceC);
        commodity.setSourceD(sourceD);
        commodity.setSourceE(sourceE);
        commodity.setSourceF(sourceF);
        commodity.setSourceG(sourceG);
        commodity.setLow(bid2value);
        commodity.setOpen(bid3value);
        commodity.setClose(ask1value);
        commodity.setLast(ask2value);
        commodity.setFlagA(bid1Quantity);
        commodity.setFlagB(bid2quantity);
        commodity.setFlagC(bid3quantity);
        commodity.setFlagD(ask1quantity);
        // Ties the row to this save pass; buildTableBytes later selects rows by this update id.
        commodity.setUpdateTime(updateId);

        // insertOrReplace overwrites an existing row with the same key instead of failing, so
        // repeated records do not abort the transaction.
        DatabaseManager.getInstance().getDaoSession().getTCommodityDao().insertOrReplace(commodity);
    }

    @Override
    public byte[] buildTableBytes(long updateId) {
        Context context = EsBaseApi.getInstance().getContext();
        if (context == null) {
            return null;
        }

        // Only rows of the requested batch are read, sorted by OptionType and then RCommodityId1,
        // so the output order is fixed for a given batch.
        Cursor queryCursor = DatabaseManager.getInstance().getDaoSession()
                .getTCommodityDao().queryBuilder().where(TCommodityDao.Properties.UpdateId.eq(updateId))
                .orderAsc(TCommodityDao.Properties.OptionType) //升序
                .orderAsc(TCommodityDao.Properties.RCommodityId1)//升序
                .buildCursor().query();

        // An empty result returns null rather than an empty array; the cursor is closed on both
        // paths.
        if (queryCursor.moveToFirst()) {
            // Each row gets a fixed 384 bytes, written in little-endian order. Counting one byte
            // per char field, the four leading strings take 94, the dot and four flags 12, tick,
            // denominator, multiple and execute dot 22, the three trailing strings 113, and the
            // two quantity ints 8. The four legs and three operators add 87 and the eight ratio
            // values 48, for a total of 384.
            ByteBuffer buffer = ByteBuffer.allocate(queryCursor.getCount() * 384);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            do {
                String commodityId = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.CommodityId.columnName)); //品种代码
                String exchangeNo = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.ExchangeNo.columnName)); //交易所
                String currencyNo = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.CurrencyNo.columnName)); //币种

                String commodityName; //商品名称
                // Picks the name column for the current language: CHSName for 0, ENUName for 2,
                // CHTName for 1, otherwise an empty name.
                int language = EsDataApi.getLanguageType();
                if (language == 0) {
                    commodityName = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.CHSName.columnName));
                } else if (language == 2) {
                    commodityName = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.ENUName.columnName));
                } else if (language == 1) {
                    commodityName = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.CHTName.columnName));
                } else {
                    commodityName = "";
                }

                double commodityDot = queryCursor.getDouble(queryCursor.getColumnIndex(TCommodityDao.Properties.CommodityDot.columnName));
                String optionType = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.OptionType.columnName));
                String spreadDirect = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.SpreadDirect.columnName)); //价差方向
                String executeWay = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.ExecuteWay.columnName)); //行权方式
                String coverMode = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.CoverMode.columnName)); //平仓方式
                double priceTick = queryCursor.getDouble(queryCursor.getColumnIndex(TCommodityDao.Properties.PriceTick.columnName)); //最小变动值
                int priceDeno = queryCursor.getInt(queryCursor.getColumnIndex(TCommodityDao.Properties.PriceDeno.columnName));
                String quoteUnitName = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.QuoteUnitName.columnName)); //报价单位名称
                String tradingUnitName = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.TradingUnitName.columnName)); //交易单位名称
                String depositGroupNo = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.DepositGroupNo.columnName));//保证金组号
                float priceMultiple = queryCursor.getFloat(queryCursor.getColumnIndex(TCommodityDao.Properties.PriceMultiple.columnName));//价格系数
                double executeDot = queryCursor.getDouble(queryCursor.getColumnIndex(TCommodityDao.Properties.ExecuteDot.columnName));
                int maxSingleOrderQty = queryCursor.getInt(queryCursor.getColumnIndex(TCommodityDao.Properties.MaxSingleOrderQty.columnName));//最大单笔委托量
                int maxPositionQty = queryCursor.getInt(queryCursor.getColumnIndex(TCommodityDao.Properties.MaxPositionQty.columnName));//最大持仓量
                String rCommodityId1 = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.RCommodityId1.columnName));    //价差腿1品种代码
                String rCommodityId2 = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.RCommodityId2.columnName));    //价差腿2品种代码
                String rCommodityId3 = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.RCommodityId3.columnName));    //价差腿3品种代码
                String rCommodityId4 = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.RCommodityId4.columnName));    //价差腿4品种代码
                String operator1 = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.Operator1.columnName));        //运算符1
                String operator2 = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.Operator2.columnName));        //运算符2
                String operator3 = queryCursor.getString(queryCursor.getColumnIndex(TCommodityDao.Properties.Operator3.columnName));        //运算符3
                double priceProp1 = queryCursor.getDouble(queryCursor.getColumnIndex(TCommodityDao.Properties.PriceProp1.columnName));      //比例价1
                double priceProp2 = queryCursor.getDouble(queryCursor.getColumnIndex(TCommodityDao.Properties.PriceProp2.columnName));      //比例价2
                double priceProp3 = queryCursor.getDouble(queryCursor.getColumnIndex(TCommodityDao.Properties.PriceProp3.columnName));      //比例价3
                double priceProp4 = queryCursor.getDouble(queryCursor.getColumnIndex(TCommodityDao.Properties.PriceProp4.columnName));      //比例价4
                int qtyProp1 = queryCursor.getInt(queryCursor.getColumnIndex(TCommodityDao.Properties.QtyProp1.columnName));          //比例量1
                int qtyProp2 = queryCursor.getInt(queryCursor.getColumnIndex(TCommodityDao.Properties.QtyProp2.columnName));          //比例量2
                int qtyProp3 = queryCursor.getInt(queryCursor.getColumnIndex(TCommodityDao.Properties.QtyProp3.columnName));          //比例量3
                int qtyProp4 = queryCursor.getInt(queryCursor.getColumnIndex(TCommodityDao.Properties.QtyProp4.columnName));          //比例量4

                // Strings are written at fixed widths by stringToByte, in the same order and sizes
                // that saveCommodityRecord reads them.
                buffer.put(ObjectToByteUtil.stringToByte(commodityId, 21));
                buffer.put(ObjectToByteUtil.stringToByte(exchangeNo, 11));
                buffer.put(ObjectToByteUtil.stringToByte(currencyNo, 11));
                buffer.put(ObjectToByteUtil.stringToByte(commodityName, 51));

                buffer.putDouble(commodityDot);
                buffer.put(ObjectToByteUtil.charToByte(optionType));
                buffer.put(ObjectToByteUtil.charToByte(spreadDirect));
                buffer.put(ObjectToByteUtil.charToByte(executeWay));
                buffer.put(ObjectToByteUtil.charToByte(coverMode));

                buffer.putDouble(priceTick);
                // The int is narrowed to 16 bits, so values above 65535 keep only their low bits;
                // for example, 65536 becomes 0.
                buffer.putShort(((short) priceDeno));

                buffer.putFloat(priceMultiple);
                buffer.putDouble(executeDot);

                buffer.put(ObjectToByteUtil.stringToByte(quoteUnitName, 51));
                buffer.put(ObjectToByteUtil.stringToByte(tradingUnitName, 51));
                buffer.put(ObjectToByteUtil.stringToByte(depositGroupNo, 11));

                buffer.putInt(maxSingleOrderQty);
                buffer.putInt(maxPositionQty);

                buffer.put(ObjectToByteUtil.stringToByte(rCommodityId1, 21));
                buffer.put(ObjectToByteUtil.stringToByte(rCommodityId2, 21));
                buffer.put(ObjectToByteUtil.stringToByte(rCommodityId3, 21));
                buffer.put(ObjectToByteUtil.stringToByte(rCommodityId4, 21));
                buffer.put(ObjectToByteUtil.charToByte(operator1));
                buffer.put(ObjectToByteUtil.charToByte(operator2));
                buffer.put(ObjectToByteUtil.charToByte(operator3));

                buffer.putDouble(priceProp1);
                buffer.putDouble(priceProp2);
                buffer.putDouble(priceProp3);
                buffer.putDouble(priceProp4);

                buffer.putInt(qtyProp1);
                buffer.putInt(qtyProp2);
                buffer.putInt(qtyProp3);
                buffer.putInt(qtyProp4);

            } while (queryCursor.moveToNext());
            queryCursor.close();
            // Returns the whole backing array, exactly row count × 384 bytes long.
            return buffer.array();
        }
        queryCursor.close();
        return null;
    }
}
