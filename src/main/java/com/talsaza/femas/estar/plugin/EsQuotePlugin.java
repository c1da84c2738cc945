/*
 * Bridges live quote data for one contract to a hybrid plugin caller. execute finds a contract
 * from a code and a plate, registers this object on the default EventBus and subscribes to the
 * contract's quotes. quoteEvent then turns each matching update into a JSON array of five price
 * levels and passes it to the stored callback context. The contract field also marks whether a
 * subscription exists. unsubscribe runs on every "1001" call, on "1002" and on destroy, and ends
 * both the quote subscription and the EventBus registration.
 */
package com.talsaza.femas.estar.plugin;

import com.talsaza.femas.estar.api.FemasEstarApi;
import com.talsaza.femas.estar.util.DebugLog;
import com.talsaza.femas.estar.util.EsUtil;
import com.talsaza.femas.estar.util.JsonUtil;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.quote.bean.QuoteField;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class EsQuotePlugin implements Plugin {
    private static final String TAG = "EsQuotePlugin";

    /**
     * Context from the latest "1001" call; every matching quote update goes to it.
     */
    private PluginCallContext callback;
    /**
     * Currently subscribed contract; null means this object holds no quote subscription.
     */
    private Contract contract;

    /**
     * Does nothing when no contract is held, so repeated calls have no effect; otherwise it
     * cancels the quote subscription, leaves the EventBus and clears the contract.
     */
    private void unsubscribe() {
        if (contract != null) {
            EsDataApi.unSubQuote(contract.getContractNo());
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            contract = null;
        }
    }

    @Override
    public void destroy() {
        unsubscribe();
        DebugLog.debug(TAG, "destroy.");
    }

    @Override
    public void execute(PluginCallContext callbackContext, String action, String param) {
        DebugLog.debug(TAG, "execute: "+action);
        // Every action is ignored, with no reply, until the API reports that it is initialised.
        if(!FemasEstarApi.getInstance().isEsApiInit()){
            return;
        }
        switch (action){
            case "1001":{
                // A blank or malformed param gives an empty JSONObject, so optString returns empty
                // strings for both keys.
                JSONObject json = JsonUtil.toJsonObject(param);
                // Only one contract is followed at a time: the previous subscription ends before
                // the new one starts.
                unsubscribe();
                callback = callbackContext;
                contract = EsUtil.getContractFromCodeAndPlate(json.optString("contractCode"),json.optString("plateNo"));
                // An unknown contract leaves the plugin unsubscribed and sends no reply to the
                // caller.
                if(contract==null) return;
                // EventBus throws if the same subscriber is registered twice, so registration is
                // checked first.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                EsDataApi.subQuote(contract.getContractNo());
                DebugLog.debug(TAG, contract.getContractName());
                break;
            }
            case "1002":{
                unsubscribe();
                break;
            }
        }
    }

    /**
     * 订阅实时行情的事件。
     *
     * @param event 实时行情事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quoteEvent(QuoteEvent event) {
        // Runs on the main thread; any exception, including one from the callback, is printed and
        // dropped.
        try {
            // Only action 32 events for the held contract pass; updates for other contracts are
            // ignored.
            if (this.contract != null && event.getAction() == 32
                    && event.getContractNo().equals(this.contract.getContractNo())) {
                QuoteField[][] quoteFields = EsDataApi.getQuoteField(this.contract);
                // toEsQuoteFields reads five entries from each of the first two rows, so shorter
                // data is skipped.
                if(quoteFields==null || quoteFields.length<2 || quoteFields[0].length<5) return;
                String quoteFieldsJsonStr = JsonUtil.toJson(EsUtil.toEsQuoteFields(quoteFields));
                // The same context receives every update, with true and the JSON text.
                callback.invokeCallback(true, quoteFieldsJsonStr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
