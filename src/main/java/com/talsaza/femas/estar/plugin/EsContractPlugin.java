/*
 * Routes plugin actions from the hybrid container to the shared FemasEstarApi instance. Each query
 * action parses the JSON param, reads InstrumentID, resolves it to a Contract through EsDataApi,
 * and wraps number, Contract and callback in an EsQueryRequest. It then sets the request type and
 * its parameter and passes the request to push registration or to a one-off query. Two further
 * actions stop or start the service, and destroy also stops it.
 */
package com.talsaza.femas.estar.plugin;

import com.talsaza.femas.estar.api.FemasEstarApi;
import com.talsaza.femas.estar.bean.EsQueryRequest;
import com.talsaza.femas.estar.util.DebugLog;
import com.talsaza.femas.estar.util.JsonUtil;
import com.talsaza.femas.estar.util.StringFormatUtil;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Contract;

import org.json.JSONObject;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class EsContractPlugin implements Plugin {
    private static final String TAG = "EsContractPlugin";

    @Override
    public void destroy() {
        // Same call that action 1005 makes.
        FemasEstarApi.getInstance().closeDown();
        DebugLog.debug(TAG, "destory.");
    }

    @Override
    public void execute(PluginCallContext callback, String action, String param) {
        DebugLog.debug(TAG, "execute: " + action);

        // An unknown action code matches no case and does nothing; no callback is invoked for it,
        // nor for any of the early returns below.
        switch (action) {
            // 订阅行情数据
            case "1001":
                EsQueryRequest request1;
                JSONObject jsonObject1 = JsonUtil.toJsonObject(param);
                // optString gives an empty string rather than null when InstrumentID is missing.
                String contractNo = jsonObject1.optString("InstrumentID");
                if (StringFormatUtil.isBlank(contractNo) || callback == null) {
                    return;
                }
                Contract contract = EsDataApi.getQuoteContract(contractNo);
                // A number that the quote data source cannot resolve gives no Contract, and the
                // action is dropped without a reply.
                if (contract == null) {
                    return;
                }
                // Unlike the other query actions, this one leaves requestType at its default 0 and
                // goes to registerPush instead of registerQuery.
                request1 = new EsQueryRequest(contractNo, callback, contract);
                FemasEstarApi.getInstance().registerPush(request1);
                break;

            // 按天数请求
            case "1002":
                JSONObject jsonObject2 = JsonUtil.toJsonObject(param);
                String contractNo2 = jsonObject2.optString("InstrumentID");
                if (StringFormatUtil.isBlank(contractNo2) || callback == null) {
                    return;
                }
                Contract contract2 = EsDataApi.getQuoteContract(contractNo2);
                if (contract2 == null) {
                    return;
                }
                // Falls back to 1 when requestDaysNum is absent or not a number, e.g. a param
                // holding only InstrumentID gives dayCount 1.
                int requestDaysNum = jsonObject2.optInt("requestDaysNum", 1);
                EsQueryRequest request2 = new EsQueryRequest(contractNo2, callback, contract2);
                request2.setRequestType(2);
                request2.setDayCount(requestDaysNum); //非必填，默认 1
                FemasEstarApi.getInstance().registerQuery(request2);
                break;

            // 获取 K 线
            case "1003":
                JSONObject jsonObject3 = JsonUtil.toJsonObject(param);
                String contractNo3 = jsonObject3.optString("InstrumentID");
                if (StringFormatUtil.isBlank(contractNo3) || callback == null) {
                    return;
                }
                Contract contract3 = EsDataApi.getQuoteContract(contractNo3);
                if (contract3 == null) {
                    return;
                }
                EsQueryRequest request3 = new EsQueryRequest(contractNo3, callback, contract3);
                request3.setRequestType(3);
                // With no default argument, optInt returns 0 when klineType is missing, so the
                // request then carries klineType 0.
                request3.setKlineType(jsonObject3.optInt("klineType"));
                FemasEstarApi.getInstance().registerQuery(request3);
                break;

            // 回报数据
            case "1004":
                JSONObject jsonObject4 = JsonUtil.toJsonObject(param);
                String contractNo4 = jsonObject4.optString("InstrumentID");
                if (StringFormatUtil.isBlank(contractNo4) || callback == null) {
                    return;
                }
                Contract contract4 = EsDataApi.getQuoteContract(contractNo4);
                if (contract4 == null) {
                    return;
                }
                EsQueryRequest request4 = new EsQueryRequest(contractNo4, callback, contract4);
                request4.setRequestType(1);
                // queryAmount likewise falls back to 0 when absent.
                request4.setQueryAmount(jsonObject4.optInt("queryAmount"));
                FemasEstarApi.getInstance().registerQuery(request4);
                break;

            // 关闭回报服务
            case "1005":
                // These two actions ignore param and callback and send no reply.
                FemasEstarApi.getInstance().closeDown();
                break;

            // 启动回报服务
            case "1006":
                FemasEstarApi.getInstance().startUp();
                break;
        }
    }
}
