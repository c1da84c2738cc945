/*
 * Keeps the TContract code table in step with the native layer using a 174-byte record of four
 * strings. getUpdateMask reports whether the stored data is current. saveDataToDB decodes every
 * native record into a shared list and writes that list in a single insertOrReplaceInTx call.
 * buildTableBytes repacks the rows of one update id. The parser and the list are instance state
 * reused across records and calls, so a save pass depends on contracts being cleared at its start.
 */
package com.zenbenia.database.codetable.strategy;

import android.content.Context;

import com.zenbenia.data.api.EsBaseApi;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.ObjectToByteUtil;
import com.zenbenia.data.util.ParseUtil;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.entity.UserInfo;
import com.zenbenia.database.entity.TimedRecord;
import com.zenbenia.database.codetable.CodeTable;
import com.zenbenia.database.codetable.registry.TableRegistry;
import com.zenbenia.database.gen.TContractDao;
import com.star.mobile.SByteObject;
import com.star.mobile.UnixJNI;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * TContract表的策略并维护。这里的策略主要是判断何时更新和当请求这个表的数据时如何生成数据。
 */

public class TContractCodeInfo implements ICodeInfo {
    /**
     * Rewrapped onto each record's bytes by clearWrap, so one parser serves every record.
     */
    private ParseUtil parser;
    /**
     * Collects the decoded rows of the current save pass; saveDataToDB clears it before decoding
     * and hands it to insertOrReplaceInTx at the end.
     */
    List<UserInfo> contracts;

    public TContractCodeInfo() {
        parser = ParseUtil.wrap(null);
        contracts = new ArrayList<>();
    }

    public int getTableIndex() {
        return 3;
    }

    @Override
    public int getUpdateMask(TimedRecord record) {
        if (!record.isEnabled()){
            return 0;
        }

        if (record.getCount() != EsDataApi.getLanguageType()){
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
        needUpdate =  systemDate != recordDay && curHour >= 8;
        // When the data is current the mask is 8 + 16 + 64 = 88, meaning this table's bit 3 plus
        // bits 4 and 6; otherwise it is 0, under the same day and 8 o'clock rule as TCommodity.
        int retCode = !needUpdate ? (1 << getTableIndex()) + 16 + 64 : 0;
        EsLog.d("TContractCodeInfo","update code : %d",retCode);
        return retCode;
    }

    @Override
    public void saveDataToDB() {
        Context context = EsBaseApi.getInstance().getContext();
        if (context == null) {
            return;
        }
        SByteObject object = UnixJNI.S_GetAllQContractData();
        EsLog.d("TContractCodeInfo","saveDataToDB, object is null " + (object == null));
        if (object == null){
            return;
        }
        final int num = object.getNum();
        final int [] count = {0};
        EsLog.d("TContractCodeInfo","object num : " + num);
        if (num <= 0) {
            return;
        }
        final long updateId = CodeTable.getInstance().saveSateBeforeUpdate(context, "TContract");
        // Sized to one record, since getLen is the per-record length; record i is copied from
        // offset i × getLen.
        byte[] order = new byte[object.getLen()];
        int lang = EsDataApi.getLanguageType();
        EsLog.d("TContractCodeInfo","start to update contract data by " + updateId);

        contracts.clear();
        while (count[0] < num) {
            System.arraycopy(object.getData(), count[0] * order.length, order, 0, order.length);
            // Each call only decodes and appends to contracts; nothing reaches the database until
            // the loop ends.
            saveContractRecord(context, order, lang, updateId);
            count[0]++;
        }
        DatabaseManager.getInstance().getDaoSession().getTContractDao().insertOrReplaceInTx(contracts);

        // Unlike TCommodity, the after-update state is saved without comparing the processed count
        // to num.
        CodeTable.getInstance().saveStateAfterUpdate(context, updateId);
        EsLog.d("TContractCodeInfo","finished to update contract data by " + updateId);
    }

    @Override
    public void registerTable(TableRegistry registry) {
        registry.register("TContract");
    }

    /**
     * The record layout is 21 + 51 + 51 + 51 = 174 bytes: token, account, language-dependent name
     * and remark.
     */
    private void saveContractRecord(Context context, byte[] bytes, int lang, long updateId) {
        if (context == null) {
            return;
        }

        parser.clearWrap(bytes);

        UserInfo contract = new UserInfo();
        contract.setToken(parser.getString(21));
        contract.setAccount(parser.getString(51));
        // the name field is always consumed so the following fields stay aligned
        if (lang == 0){
            contract.setNickname(parser.getString(51));
        }
        else if(lang == 2){
            contract.setNameBackup(parser.getString(51));
        }
        else if(lang == 1){
            contract.setNameAlt(parser.getString(51));
        }
        else {
            parser.getString(51);
        }
        contract.setRemark(parser.getString(51));
        contract.setId(updateId);
        contracts.add(contract);
    }

    @Override
    public byte[] buildTableBytes(long updateId) {
        Context context = EsBaseApi.getInstance().getContext();
        if (context == null) {
            return null;
        }
        List<UserInfo> list = DatabaseManager.getInstance().getDaoSession().getTContractDao()
                            .queryBuilder().where(TContractDao.Properties.UpdateId.eq(updateId)).list();
        // A non-null empty list yields a zero-length array, whereas TCommodity returns null when
        // no row matches.
        if (list == null){
            return null;
        }
        // 174 bytes per row matches the four fixed-width strings read in saveContractRecord;
        // ByteBuffer.allocate zero-fills, so a skipped null entry leaves 174 zero bytes at the end
        // of the result.
        ByteBuffer buffer = ByteBuffer.allocate(list.size() * 174);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        for (UserInfo contract : list) {
            if (contract == null){
                continue;
            }
            String token = contract.getToken();
            String account = contract.getAccount();
            String nameValue;
            int language = EsDataApi.getLanguageType();
            // The name is chosen by language the same way it was stored: 0, 2 and 1 map to the
            // three name fields, and any other value writes an empty name.
            if (language == 0) {
                nameValue = contract.getNickname();
            } else if (language == 2) {
                nameValue = contract.getNameBackup();
            } else if (language == 1) {
                nameValue = contract.getNameAlt();
            } else {
                nameValue = "";
            }
            String name = nameValue;
            String userId = contract.getRemark();

            buffer.put(ObjectToByteUtil.stringToByte(token, 21));
            buffer.put(ObjectToByteUtil.stringToByte(account, 51));
            buffer.put(ObjectToByteUtil.stringToByte(name, 51));
            buffer.put(ObjectToByteUtil.stringToByte(userId, 51));
        }
        return buffer.array();
    }
}
