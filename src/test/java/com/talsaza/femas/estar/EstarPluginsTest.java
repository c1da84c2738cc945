package com.talsaza.femas.estar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.talsaza.femas.estar.api.FemasEstarApi;
import com.zenbenia.data.api.EsDataApi;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The estar plugins as the page calls them, over the native library's stand-in. The quote API starts
 * once per sandbox: the extra instrumented package (plain beans) gives this class a sandbox of its
 * own, so its start-up is the first there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talsaza.femas.estar.bean.")
public class EstarPluginsTest {
    private EstarPage page;

    @Before
    public void setUp() {
        page = new EstarPage();
    }

    private static String contractNo(String code) {
        return EsDataApi.getMatchContractData(code).get(0).getContractNo();
    }

    private static String data(String result) {
        return result.substring(result.indexOf('|') + 1);
    }

    @Test
    public void startUpRunsToInitCompletedShowingEachStep() {
        assertTrue(EstarPage.initBroadcast);
        assertTrue(FemasEstarApi.getInstance().isEsApiInit());
        assertTrue(EstarPage.startSteps.toString(), EstarPage.startSteps.containsAll(Arrays.asList(
                "行情连接...", "即时行情登录...", "即时行情初始化...", "历史行情连接...", "历史行情登录...", "历史行情初始化...")));
    }

    @Test
    public void plateListAndCommoditiesOfAPlate() throws Exception {
        page.call(EstarPage.LIST, "1001", "");
        JSONArray plates = new JSONArray(data(page.result("plateNo")));
        assertEquals(3, plates.length());
        assertEquals("ZCE", plates.getJSONObject(0).getString("plateNo"));

        page.call(EstarPage.LIST, "1002", plates.getJSONObject(0).getString("plateName"));
        JSONObject sugar = new JSONArray(data(page.result("contracts"))).getJSONObject(0);
        assertEquals("白糖", sugar.getString("commodity"));
        assertEquals(2, sugar.getJSONArray("contracts").length());
    }

    @Test
    public void listSubscriptionPushesChangingPrices() throws Exception {
        String sugar = contractNo("SR");
        page.call(EstarPage.LIST, "1003", "[\"" + sugar + "\"]");
        String first = new JSONObject(data(page.result(sugar))).getString("lastPrice");
        String next;
        do {
            next = new JSONObject(data(page.result(sugar))).getString("lastPrice");
        } while (next.equals(first));
        assertNotEquals(first, next);
        page.call(EstarPage.LIST, "1004", "");
    }

    @Test
    public void quoteLoginChecksThePassword() throws Exception {
        page.call(EstarPage.LIST, "1005", "{\"uid\":\"10086\",\"pwd\":\"wrong\"}");
        assertTrue(page.result("").startsWith("false|"));
        page.call(EstarPage.LIST, "1007", "");
        assertEquals("false|false", page.result("false"));

        page.call(EstarPage.LIST, "1005", "{\"uid\":\"10086\",\"pwd\":\"888888\"}");
        assertEquals("true|操作成功", page.result("操作成功"));
        page.call(EstarPage.LIST, "1007", "");
        assertEquals("true|true", page.result("true"));

        page.call(EstarPage.LIST, "1006", "");
        assertEquals("true|登出成功", page.result("登出"));
        page.call(EstarPage.LIST, "1007", "");
        assertEquals("false|false", page.result("false"));
    }

    @Test
    public void fiveLevelDepthIsPushed() throws Exception {
        String code = contractNo("SR").replaceAll(".*\\|(\\w+)\\|(\\w+)$", "$1$2");
        page.call(EstarPage.QUOTE, "1001", "{\"contractCode\":\"" + code + "\",\"plateNo\":\"ZCE\"}");
        JSONArray depth = new JSONArray(data(page.result("BidPrice")));
        assertEquals(5, depth.length());
        double bid1 = depth.getJSONObject(0).getDouble("BidPrice");
        assertTrue(bid1 < depth.getJSONObject(0).getDouble("AskPrice"));
        assertTrue(depth.getJSONObject(4).getDouble("BidPrice") < bid1);
        page.call(EstarPage.QUOTE, "1002", "");
    }

    @Test
    public void contractSnapshotIsPushed() throws Exception {
        String copper = contractNo("CU");
        page.call(EstarPage.CONTRACT, "1006", "");
        page.call(EstarPage.CONTRACT, "1001", "{\"InstrumentID\":\"" + copper + "\"}");
        JSONObject quote = new JSONObject(data(page.result("upperLimit")));
        assertEquals(copper, quote.getString("name"));
        assertTrue(Double.parseDouble(quote.getString("price")) > 0);
    }

    @Test
    public void minuteChartCoversTheTradingDay() throws Exception {
        page.call(EstarPage.CONTRACT, "1006", "");
        page.call(EstarPage.CONTRACT, "1002", "{\"InstrumentID\":\"" + contractNo("M") + "\"}");
        JSONObject chart = new JSONObject(data(page.result("pointNum")));
        assertEquals(240, chart.getInt("pointNum"));
        assertTrue(chart.getJSONArray("dataList").length() > 0);
    }

    @Test
    public void dailyKLine() throws Exception {
        page.call(EstarPage.CONTRACT, "1006", "");
        page.call(EstarPage.CONTRACT, "1003", "{\"InstrumentID\":\"" + contractNo("CU") + "\",\"klineType\":16008}");
        JSONArray bars = new JSONObject(data(page.result("dataList"))).getJSONArray("dataList");
        assertEquals(21, bars.length());
    }

    @Test
    public void tickDetail() throws Exception {
        page.call(EstarPage.CONTRACT, "1006", "");
        page.call(EstarPage.CONTRACT, "1004", "{\"InstrumentID\":\"" + contractNo("SR") + "\",\"queryAmount\":10}");
        JSONArray ticks = new JSONObject(data(page.result("dataList"))).getJSONArray("dataList");
        assertEquals(10, ticks.length());
    }

    @Test
    public void contractWithoutDataOrPermission() throws Exception {
        page.call(EstarPage.CONTRACT, "1006", "");
        String unlisted = EsDataApi.getMatchContractData("CU").get(2).getContractNo();
        page.call(EstarPage.CONTRACT, "1002", "{\"InstrumentID\":\"" + unlisted + "\"}");
        assertEquals("false|noData", page.result("noData"));

        page.call(EstarPage.CONTRACT, "1002", "{\"InstrumentID\":\"" + contractNo("AU") + "\"}");
        assertEquals("false|noPermission", page.result("noPermission"));
    }
}
