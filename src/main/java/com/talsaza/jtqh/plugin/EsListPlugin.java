/*
 * Bridges the hybrid page to the quote service: execute dispatches on action codes to list plates,
 * resolve a plate's commodities, log in and out, and manage a set of quote subscriptions.
 * Subscribing stores the calling context as callback and registers the plugin on EventBus. After
 * that, quoteEvent turns quote pushes for subscribed contracts into JSON and streams them back
 * through that callback. contractNos and lastPushedValues are kept index-aligned, so every path
 * that replaces the contract list also resets or resizes the push cache. destroy and the cancel
 * action unsubscribe everything and unregister from EventBus.
 */
package com.talsaza.jtqh.plugin;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.estar.api.FemasEstarApi;
import com.talsaza.femas.estar.bean.EsPlate;
import com.talsaza.jtqh.quote.QuoteDataHelper;
import com.talsaza.jtqh.quote.DecimalFormatter;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.QuoteBetData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class EsListPlugin implements Plugin {
    private static final String TAG = "EsListPlugin";

    private static final String ACTION_LOAD_PLATES = "1001";
    private static final String ACTION_GET_PLATE = "1002";
    private static final String ACTION_SUBSCRIBE = "1003";
    private static final String ACTION_CANCEL_SUBSCRIPTIONS = "1004";
    private static final String ACTION_LOGIN = "1005";
    private static final String ACTION_LOGOUT = "1006";
    private static final String ACTION_IS_LOGIN = "1007";

    /**
     * Filled by the load-plates action; the get-plate action searches this list by name, so it
     * needs a load first.
     */
    private List<EsPlate> plates;

    /**
     * Contracts currently subscribed, in the order the page sent them; a contract's position here
     * is its slot in lastPushedValues.
     */
    private List<String> contractNos = new ArrayList<>();

    /**
     * Receives login replies and quote pushes; set by the subscribe and login actions, and each
     * later call replaces it.
     */
    private PluginCallContext callback;

    /**
     * Last JSON sent for each contract, with its send time in milliseconds, used to drop repeated
     * or too-frequent pushes.
     */
    private JSONObject[] lastPushedValues;

    /**
     * Calls subQuote or unSubQuote once for each contract in the list; an empty list makes no
     * calls.
     */
    private void updateSubscriptions(List<String> newSubscriptions, boolean subscribe) {
        if (newSubscriptions.isEmpty()) {
            return;
        }
        if (subscribe) {
            for (String contractNo : newSubscriptions) {
                EsDataApi.subQuote(contractNo);
            }
        } else {
            for (String contractNo : newSubscriptions) {
                EsDataApi.unSubQuote(contractNo);
            }
        }
    }

    @Override
    public void destroy() {
        // Stops event delivery, unsubscribes every current contract and drops the list, cache and
        // callback, so a later subscribe starts from nothing.
        Log.d(TAG, "EsListPlugin destory.");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        updateSubscriptions(contractNos, false);
        contractNos = new ArrayList<>();
        lastPushedValues = null;
        callback = null;
    }

    @Override
    public void execute(PluginCallContext callContext, String action, String params) {
        // Until the ES API reports it is initialised, every action is ignored and no result is
        // sent to the page.
        if (!FemasEstarApi.getInstance().isEsApiInit()) {
            return;
        }
        switch (action) {
            case ACTION_LOAD_PLATES: {
                // Caches the filtered plates for later get-plate lookups and returns them as JSON.
                plates = QuoteDataHelper.getFilteredPlates();
                callContext.sendResult(true, FmGsonUtil.toJson(plates));
                break;
            }
            case ACTION_GET_PLATE: {
                Plate attachPlate = new Plate();
                // Copies the first plate whose name equals params; if none matches, an empty Plate
                // is passed on.
                for (EsPlate plate : plates) {
                    if (params.equals(plate.getPlateName())) {
                        attachPlate.setPlateNo(plate.getPlateNo());
                        attachPlate.setParentPlateNo(plate.getParentPlateNo());
                        attachPlate.setPlateName(plate.getPlateName());
                        break;
                    }
                }
                callContext.sendResult(true, FmGsonUtil.toJson(QuoteDataHelper.toEsCommodities(attachPlate)));
                break;
            }
            case ACTION_SUBSCRIBE: {
                // The old list is copied before it is replaced, so the diff below can compare old
                // and new contracts.
                List<String> originSubscriptions = new ArrayList<>(contractNos);
                contractNos = FmGsonUtil.fromJson(params, new TypeToken<List<String>>() {
                }.getType());
                List<String> newSubscriptions = new ArrayList<>(contractNos);
                // 去掉新旧列表中都有的合约，只退订旧的、订阅新的
                for (int i = 0; i < originSubscriptions.size(); i++) {
                    // Finds each old contract in the new copy and removes it from both; i-- keeps
                    // the index on the element that slid into slot i. Example: old [A, B] and new
                    // [B, C] become old [A] and new [C], so only A is unsubscribed and only C
                    // subscribed, while B stays live.
                    for (int j = 0; j < newSubscriptions.size(); j++) {
                        if (originSubscriptions.get(i).equals(newSubscriptions.get(j))) {
                            originSubscriptions.remove(i);
                            newSubscriptions.remove(j);
                            i--;
                            break;
                        }
                    }
                }
                updateSubscriptions(originSubscriptions, false);
                // A fresh array matching the new list's indexes clears all throttle state,
                // including for contracts kept from the old list.
                lastPushedValues = new JSONObject[contractNos.size()];
                callback = callContext;
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                updateSubscriptions(newSubscriptions, true);
                break;
            }
            case ACTION_CANCEL_SUBSCRIPTIONS: {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                // Unlike destroy, this keeps the callback, so a later login reply can still reach
                // the page.
                updateSubscriptions(contractNos, false);
                contractNos = new ArrayList<>();
                lastPushedValues = null;
                Log.d(TAG, "execute: ACTION_CANCELORDER");
                break;
            }
            case ACTION_LOGIN: {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                callback = callContext;
                // Login runs on a background thread; the page's answer comes from the login reply
                // handled in quoteEvent, not from this task.
                new quoteLoginTask().execute(params);
                break;
            }
            case ACTION_LOGOUT: {
                updateSubscriptions(contractNos, false);
                contractNos = new ArrayList<>();
                lastPushedValues = null;
                // A return of 0 from quoteLogout is reported as success, anything else as failure.
                if (EsDataApi.quoteLogout() == 0) {
                    callContext.sendResult(true, "登出成功");
                } else {
                    callContext.sendResult(false, "登出失败");
                }
                break;
            }
            case ACTION_IS_LOGIN: {
                // Sends the login state as the success flag, with no payload.
                callContext.sendResult(EsDataApi.isQuoteLogin(), null);
                break;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class quoteLoginTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // params is JSON carrying uid and pwd; optString turns a missing key into an empty
            // string.
            JSONObject jsonObject = FmGsonUtil.fromJson(strings[0]);
            int nRet = EsDataApi.quoteLogin(jsonObject.optString("uid"), jsonObject.optString("pwd"));
            // Both -1 and 0 count as success here.
            if (nRet == -1 || nRet == 0) {
                return "登录成功";
            }
            return "登录失败，请输入正确的账号、密码";
        }

        @Override
        protected void onPostExecute(String s) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quoteEvent(QuoteEvent event) {
        try {
            // 登录应答
            if (event.getAction() == 122) {
                // A server error code of 0 is success. Otherwise the server's text is sent, or a
                // default message when that text is empty. With no callback set, the reply is
                // dropped.
                if (event.getSrvErrorCode() == 0) {
                    if (callback != null) {
                        callback.sendResult(true, "操作成功");
                    }
                } else {
                    if (callback != null) {
                        String srvErrorText = event.getSrvErrorText();
                        callback.sendResult(false, TextUtils.isEmpty(srvErrorText) ? "操作失败，请稍后再试" : srvErrorText);
                    }
                }
                return;
            }

            // 行情推送，只处理已订阅的合约
            if (event.getAction() != 32
                    || contractNos == null
                    || !contractNos.contains(event.getContractNo())) {
                return;
            }
            // Only action 32 for a contract in contractNos gets here; the contract supplies both
            // the quote snapshot and the price precision.
            Contract contract = EsDataApi.getQuoteContract(event.getContractNo());
            QuoteBetData quoteBetData = new QuoteBetData(contract);
            Map<String, Object> data = new HashMap<>();
            // The price precision sets the decimals for both formatted prices and is also sent to
            // the page as an int.
            short priceTick = contract.getCommodity().getPricePrec();
            data.put("contractNo", event.getContractNo());
            data.put("preSettlePrice", DecimalFormatter.formatDecimal(quoteBetData.getPreSettlePrice() + "", priceTick));
            data.put("lastPrice", DecimalFormatter.formatDecimal(quoteBetData.getLastPrice() + "", priceTick));
            data.put("Position", quoteBetData.getPosition());
            // The change percentage is sent without its % sign, so the page gets a bare number
            // string.
            data.put("fluctuation", quoteBetData.getPriceChangePercentageString().replace("%", ""));
            data.put("upLimit", quoteBetData.getPriceChangeString());
            data.put("DayPositionOnChange", quoteBetData.getAddPositionQty());
            data.put("OpenInterest", quoteBetData.getPosition());
            data.put("TradeVolume", quoteBetData.getTotalQty());
            data.put("priceTick", (int) priceTick);
            String json = FmGsonUtil.toJson(data);
            // This index also locates the contract in lastPushedValues, since both follow the
            // order set by the subscribe action.
            int index = contractNos.indexOf(event.getContractNo());
            // 数据未变化或距上次推送不足500毫秒时不推送
            if (lastPushedValues != null && lastPushedValues[index] != null) {
                // A JSON string identical to the last push is dropped, whatever its age.
                if (lastPushedValues[index].optString("value").equals(json)) {
                    return;
                }

                // A changed snapshot within 500 ms of the last push is also dropped and not
                // stored, so the next event still compares against the last sent value. For
                // example, after a push at t=1000, an update at t=1300 is skipped and one at
                // t=1600 goes through.
                if (lastPushedValues[index].optLong("time") > 0L &&
                        System.currentTimeMillis() - lastPushedValues[index].optLong("time") < 500) {
                    return;
                }
            }
            // Only data actually sent is recorded with its time, which is what the two checks
            // above read.
            callback.sendResult(true, json);
            JSONObject object = new JSONObject();
            object.put("value", json);
            object.put("time", System.currentTimeMillis());
            lastPushedValues[index] = object;
        } catch (Exception e) {
            // Any exception while building or sending the push is printed and that event is
            // skipped; later events are still handled.
            e.printStackTrace();
        }
    }
}
