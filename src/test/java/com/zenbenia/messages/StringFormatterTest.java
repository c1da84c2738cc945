package com.zenbenia.messages;

import static org.junit.Assert.assertEquals;

import com.zenbenia.data.api.EsDataApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringFormatterTest {

    @Before
    public void initApi() {
        EsDataApi.initDataAPI(RuntimeEnvironment.getApplication(), "1");
    }

    @Test
    public void quoteErrorCodeGivesItsMessage() {
        assertEquals("message_n1", EsDataApi.getErrorMessage("QuoteApi", -1, "raw"));
    }

    @Test
    public void codeWithoutEntryGivesTheTextAsGiven() {
        // A code with no entry falls back to the text passed in.
        assertEquals("raw", EsDataApi.getErrorMessage("QuoteApi", 424242, "raw"));
    }

    @Test
    public void tradeSourceChoosesItsTable() {
        // The same code 0 maps through a different table for each source name. An empty source
        // uses the default table.
        assertEquals("camd_connect_callback_success", StringFormatter.format("CamdTradeApi", 0, "raw"));
        assertEquals("error_code_0", StringFormatter.format("", 0, "raw"));
    }
}
