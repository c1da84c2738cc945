package com.zenbenia.database.codetable;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.util.EsSPHelperProxy;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.entity.QuoteDetail;
import com.zenbenia.database.entity.UserInfo;
import com.zenbenia.database.gen.DaoSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodeTableTest {
    private Application app;
    private final CodeTable codeTable = CodeTable.getInstance();

    @Before
    public void openDatabase() {
        app = RuntimeEnvironment.getApplication();
        EsDataApi.initDataAPI(app, "1");
        // Clears timed records so no earlier load counts as current.
        DatabaseManager.getInstance().getDaoSession().getTimedRecordDao().deleteAll();
    }

    @Test
    public void completedLoadOfTodayMarksTheContractTableCurrent() {
        // Records the start of a TContract load. The returned id tags the rows written during it.
        long updateId = codeTable.saveSateBeforeUpdate(app, "TContract");
        codeTable.init(app);
        // A load that started but has not finished leaves the code at 0.
        assertEquals(0, codeTable.getUpdateCode());

        codeTable.saveStateAfterUpdate(app, updateId);
        codeTable.init(app);
        // A finished load sets 8 + 16 + 64 = 88.
        assertEquals(8 + 16 + 64, codeTable.getUpdateCode());

        // With code table saving off, init reports 0 even after a finished load.
        EsSPHelperProxy.setIsSaveCodeTable(app, false);
        codeTable.init(app);
        assertEquals(0, codeTable.getUpdateCode());
    }

    @Test
    public void quoteContractIsReadFromTheStoredTablesWhenTheyAreCurrent() {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        long updateId = codeTable.saveSateBeforeUpdate(app, "TContract");
        QuoteDetail commodity = new QuoteDetail();
        commodity.setCode("ZCE|F|SR");
        commodity.setName("ZCE");
        commodity.setHigh(0.5);
        commodity.setLot(1);
        // Rows carry the update id so they belong to the finished load.
        commodity.setUpdateTime(updateId);
        session.getTCommodityDao().insertOrReplace(commodity);
        session.getTContractDao().insertOrReplace(new UserInfo("ZCE|F|SR|2405", "ZCE|F|SR", "", "", "SR2405", "", updateId));
        codeTable.saveStateAfterUpdate(app, updateId);
        EsSPHelperProxy.setIsSaveCodeTable(app, true);
        codeTable.init(app);

        // English names (Robolectric runs in en-US)
        Contract contract = EsDataApi.getQuoteContract("ZCE|F|SR|2405");
        assertEquals("SR2405", contract.getContractName());
        assertEquals("ZCE", contract.getCommodity().getExchange().getExchangeNo());
        // The stored high comes back as the price tick, and the lot comes back as the price
        // precision.
        assertEquals(0.5, contract.getCommodity().getPriceTick(), 0);
        assertEquals(1, contract.getCommodity().getPricePrec());
    }
}
