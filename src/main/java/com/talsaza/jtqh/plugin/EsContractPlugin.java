/*
 * Turns web-page requests about one instrument into calls on the shared EsContractManager
 * singleton. Each data action reads InstrumentID from the JSON data, resolves it through
 * EsDataApi, and wraps code, context and contract in a ViewRegisterData. Action 1001 registers
 * that object, while 1002 to 1004 send it as a data request tagged with request type 2, 3 or 1.
 * Actions 1005 and 1006 release and initialise the manager, and destroy releases it too.
 */
package com.talsaza.jtqh.plugin;

import android.app.Activity;
import android.util.Log;

import com.talsaza.jtqh.manager.EsContractManager;
import com.talsaza.jtqh.bean.ViewRegisterData;
import com.talsaza.jtqh.util.JsonUtil;
import com.talsaza.jtqh.util.StringUtil;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Contract;

import org.json.JSONObject;
import org.syvarel.hybridx.f.a;
import org.syvarel.hybridx.f.b;

/**
 * 功能描述：提供EsContractManager相关功能接口的封装
 * contractService
 */

public class EsContractPlugin implements a {

    private static final String TAG = "EsContractPlugin";

    private static final String ACTION_CODE_1001 = "1001";//请求合约信息

    private static final String ACTION_CODE_1002 = "1002";//请求分笔数据

    private static final String ACTION_CODE_1003 = "1003";//请求K线数据

   private static final String ACTION_CODE_1004 = "1004";//请求明细数据

    private static final String ACTION_CODE_1005 = "1005";//销毁数据管理对象

    private static final String ACTION_CODE_1006 = "1006";// 初始化数据管理对象

    @Override
    public void execute(b pluginContext, String action, String data) {
        // Action codes not listed fall through the switch and are ignored; a null action throws
        // NullPointerException.
        switch (action) {
            case ACTION_CODE_1001:// 合约信息
                String sCode = JsonUtil.toJsonObject(data).optString("InstrumentID");
                // A missing or empty InstrumentID ends the call without any callback to the page.
                if (StringUtil.isEmpty(sCode)) return;
                Contract contract1001 = EsDataApi.getQuoteContract(sCode);
                // Unlike the other data actions, registration leaves requestType at its default of
                // zero.
                ViewRegisterData requestData = new ViewRegisterData(sCode, pluginContext, contract1001);
                EsContractManager.getInstance().registerContract(requestData);
                break;
            case ACTION_CODE_1002:// 分笔数据
                String sCode2 = JsonUtil.toJsonObject(data).optString("InstrumentID");
                if (StringUtil.isEmpty(sCode2)) return;
                Contract contract1002 = EsDataApi.getQuoteContract(sCode2);
                ViewRegisterData registerData2 = new ViewRegisterData(sCode2, pluginContext, contract1002);
                registerData2.setRequestType(2);
                EsContractManager.getInstance().requestData(registerData2);
                break;
            case ACTION_CODE_1003:// 历史K线
                JSONObject jsonObject = JsonUtil.toJsonObject(data);
                String sCode3 = jsonObject.optString("InstrumentID");
                if (StringUtil.isEmpty(sCode3)) return;
                Contract contract1003 = EsDataApi.getQuoteContract(sCode3);
                ViewRegisterData registerData3 = new ViewRegisterData(sCode3, pluginContext, contract1003);
                registerData3.setRequestType(3);
                // optInt yields 0 when klineType is missing or not a number, so the request then
                // carries K-line type 0.
                registerData3.setKlineType(jsonObject.optInt("klineType"));
                EsContractManager.getInstance().requestData(registerData3);
                break;
            case ACTION_CODE_1004:// 明细数据
                JSONObject jsonObject2 = JsonUtil.toJsonObject(data);
                String sCode4 = jsonObject2.optString("InstrumentID");
                if (StringUtil.isEmpty(sCode4)) return;
                Contract contract1004 = EsDataApi.getQuoteContract(sCode4);
                ViewRegisterData registerData4 = new ViewRegisterData(sCode4, pluginContext, contract1004);
                registerData4.setRequestType(1);
                // queryAmount becomes the number of detail rows requested; a missing value gives
                // 0.
                registerData4.setDetailListCount(jsonObject2.optInt("queryAmount"));
                EsContractManager.getInstance().requestData(registerData4);
                break;
            case ACTION_CODE_1005:
                EsContractManager.getInstance().release();
                break;
            case ACTION_CODE_1006:
                // The manager is initialised with the activity of the calling page, reached
                // through the context.
                Activity activity = pluginContext.a();
                EsContractManager.getInstance().init(activity);
                break;
        }
    }

    @Override
    public void destroy() {
        // Releasing here means the shared manager is also released when the plugin is torn down,
        // just as with action 1005.
        EsContractManager.getInstance().release();
        Log.d(TAG, "destory.");
    }
}
