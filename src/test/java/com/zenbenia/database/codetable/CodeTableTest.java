package com.zenbenia.database.codetable;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.util.EsSPHelperProxy;
import com.zenbenia.database.DatabaseManager;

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
        DatabaseManager.getInstance().getDaoSession().getTimedRecordDao().deleteAll();
    }

    @Test
    public void completedLoadOfTodayMarksTheContractTableCurrent() {
        long updateId = codeTable.saveSateBeforeUpdate(app, "TContract");
        codeTable.init(app);
        assertEquals(0, codeTable.getUpdateCode());

        codeTable.saveStateAfterUpdate(app, updateId);
        codeTable.init(app);
        assertEquals(8 + 16 + 64, codeTable.getUpdateCode());

        EsSPHelperProxy.setIsSaveCodeTable(app, false);
        codeTable.init(app);
        assertEquals(0, codeTable.getUpdateCode());
    }
}
