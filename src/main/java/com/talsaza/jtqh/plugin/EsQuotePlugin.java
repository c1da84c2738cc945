/*
 * Streams live quotes for one contract to the web page. Subscribing drops any earlier
 * subscription, looks up the contract, registers this object on the default EventBus and
 * subscribes through EsDataApi. Matching quote events are then turned into a JSON map and sent
 * through the stored context. Unsubscribing, destroy and a new subscription all go through
 * unsubscribeQuote, so at most one contract is followed at a time.
 */
package com.talsaza.jtqh.plugin;

import android.util.Log;

import com.talsaza.jtqh.GlobalApplication;
import com.talsaza.jtqh.util.JsonUtil;
import com.talsaza.jtqh.util.QuoteUtil;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.quote.bean.QuoteField;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.syvarel.hybridx.f.a;
import org.syvarel.hybridx.f.b;

/**
 * 功能描述：提供EsDataApi相关请求行情的接口的封装
 * quoteService
 */

public class EsQuotePlugin implements a {

    private static final String TAG = "EsQuotePlugin";
    private static final String ACTION_SUBSCRIBE = "1001";//subscribe
    private static final String ACTION_UNSUBSCRIBE = "1002";//unsubscribe

    private b pluginContext;
    private Contract contract;

    @Override
    public void execute(b pluginContext, String action, String data) {
        // While the quote API is not ready, every action, unsubscribe included, is ignored without
        // a callback.
        if (!GlobalApplication.quoteApiReady) return;
        switch (action) {
            case ACTION_SUBSCRIBE:
                JSONObject paramObject = JsonUtil.toJsonObject(data);
                unsubscribeQuote();
                this.pluginContext = pluginContext;
                String contractCode = paramObject.optString("contractCode");
                String plateNo = paramObject.optString("plateNo");
                this.contract = QuoteUtil.findContract(contractCode, plateNo);
                // The old subscription is already gone, so an unknown contract leaves the plugin
                // idle with contract null.
                if (contract == null) return;
                // EventBus throws when an already registered subscriber registers again, so this
                // check is needed across repeated subscriptions.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                EsDataApi.subQuote(contract.getContractNo());
                Log.d(TAG, contract.getContractName());
                break;
            case ACTION_UNSUBSCRIBE:
                unsubscribeQuote();
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        unsubscribeQuote();
        Log.d(TAG, "destroy.");
    }

    private void unsubscribeQuote() {
        // Registration only happens after a contract is found, so a null contract also means there
        // is nothing to unregister.
        if (contract != null) {
            EsDataApi.unSubQuote(contract.getContractNo());
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            contract = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quoteEvent(QuoteEvent event) {
        try {
            if (event.getAction() == 32) {
                String contractNo = event.getContractNo();
                // Events for other contracts share the bus and are skipped.
                if (!contractNo.equals(contract.getContractNo())) return;
                QuoteField[][] quoteField = EsDataApi.getQuoteField(contract);
                if (quoteField == null || quoteField.length == 0) return;
                // A first row with fewer than five entries is ignored, and the page receives
                // nothing for that event.
                if (quoteField[0].length < 5) return;
                String jsonString = JsonUtil.toJson(QuoteUtil.buildQuoteMap(quoteField));
                // Runs on the main thread because of the subscription's thread mode.
                pluginContext.a(true, jsonString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
