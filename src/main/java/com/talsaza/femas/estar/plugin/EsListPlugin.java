/*
 * Serves a quote-list page: lists plates and their commodities, keeps the subscribed contract
 * numbers in step with the page, logs in and out of the quote service, and forwards quote events
 * through the most recent callback. Actions are ignored until FemasEstarApi reports it is
 * initialised. A subscription change diffs the old and new lists, so only the difference is
 * subscribed or unsubscribed. EventBus delivers events on the main thread: action 122 reports an
 * operation result, and action 32 pushes a formatted update for a subscribed contract, throttled
 * per contract through lastPushTimes.
 */
package com.talsaza.femas.estar.plugin;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talsaza.femas.estar.api.FemasEstarApi;
import com.talsaza.femas.estar.bean.EsPlate;
import com.talsaza.femas.estar.util.DebugLog;
import com.talsaza.femas.estar.util.EsUtil;
import com.talsaza.femas.estar.util.JsonUtil;
import com.talsaza.femas.estar.util.StringFormatUtil;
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
    private static final String TAG = EsListPlugin.class.getSimpleName();

    /**
     * 板块列表
     */
    private List<EsPlate> plates = new ArrayList<>();

    /**
     * 当前订阅的合约
     */
    private List<String> subscribedContracts = new ArrayList<>();

    /** 上次推送时间对应的合约（合约号：时间戳） */
    private final Map<String, Long> lastPushTimes = new HashMap<>();

    /**
     * Set by actions 1003 and 1005 and used by quoteEvent for every reply, so event results go to
     * whichever call last subscribed or logged in; it stays null until then, and quoteEvent checks
     * for that.
     */
    private PluginCallContext callback;

    @Override
    public void destroy() {
        DebugLog.debug(TAG, "EsListPlugin destory.");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unsubscribes every contract still in the list, but leaves the list itself and
        // lastPushTimes as they are.
        unsubscribeQuotes(subscribedContracts);
    }

    @Override
    public void execute(PluginCallContext callback, String action, String param) {
        DebugLog.debug(TAG, "execute: " + action);
        // 判断是否初始化
        if (!FemasEstarApi.getInstance().isEsApiInit()) {
            // Returning here leaves the callback uncalled, so any action issued before
            // initialisation gets no response.
            return;
        }
        switch (action) {
            // 获得板块列表
            case "1001":
                // Caches the result in plates; action 1002 searches only this cached list, so this
                // action must run first or 1002 finds no plate.
                plates = EsUtil.getPlateList();
                String json1 = JsonUtil.toJson(plates);
                callback.invokeCallback(true, json1);
                DebugLog.debug(TAG, "plateList: " + json1);
                break;

            //获得当前板块产品
            case "1002":
                // If no cached plate has the given name, this Plate reaches getEsCommodityList
                // with none of its fields set.
                Plate plate = new Plate();  // 跟 EsPlate 模型一样
                for (EsPlate tempPlate : plates) {
                    if (param.equals(tempPlate.getPlateName())) {
                        plate.setPlateNo(tempPlate.getPlateNo());
                        plate.setParentPlateNo(tempPlate.getParentPlateNo());
                        plate.setPlateName(tempPlate.getPlateName());
                        break;
                    }
                }
                String json2 = JsonUtil.toJson(EsUtil.getEsCommodityList(plate));
                callback.invokeCallback(true, json2);
                // 清空历史最近推送时间
                lastPushTimes.clear();
                break;

            // 订阅行情
            case "1003":
                // 过滤旧数据
                List<String> tempOldSubscribedContracts = new ArrayList<>(subscribedContracts);  //老的数据
                subscribedContracts = JsonUtil.fromJson(param, new TypeToken<List<String>>(){}.getType());  //新数据
                List<String> tempNewSubscribedContracts = new ArrayList<>(subscribedContracts);
                // Removes every contract present in both copies, leaving old-only numbers to drop
                // and new-only numbers to add. Example: old [A, B, C] and new [B, D]: A finds no
                // match; B matches new index 0, both copies lose it, and i-- revisits index 1,
                // which now holds C, with no match. The result is old [A, C] and new [D]; each
                // match cancels only one occurrence of a duplicate.
                for (int i = 0; i < tempOldSubscribedContracts.size(); i++) {
                    for (int j = 0; j < tempNewSubscribedContracts.size(); j++) {
                        if (tempOldSubscribedContracts.get(i).equals(tempNewSubscribedContracts.get(j))) {
                            tempOldSubscribedContracts.remove(i);
                            tempNewSubscribedContracts.remove(j);
                            // Removal shifts the next old entry into slot i, and stepping back
                            // keeps it from being skipped.
                            i--;
                            break;
                        }
                    }
                }
                // 取消订阅过滤过的旧数据
                unsubscribeQuotes(tempOldSubscribedContracts);
                // Callback and EventBus registration are set before the new subscriptions go out,
                // so events they trigger already have a receiver and a reply target.
                this.callback = callback;
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                // 订阅最新数据
                subscribeQuotes(tempNewSubscribedContracts);
                break;

            // 取消全部订阅
            case "1004":
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                // Unsubscribes before clearing, because the list is the only record here of what
                // was subscribed.
                unsubscribeQuotes(subscribedContracts);
                subscribedContracts.clear();
                // 清空历史最近推送时间
                lastPushTimes.clear();
                DebugLog.debug(TAG, "execute: ACTION_CANCELORDER");
                break;

            // 行情登录,开始接收数据
            case "1005":
                // 订阅行情事件
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                this.callback = callback;
                // Login runs on an AsyncTask background thread; param must be a JSON object
                // holding uid and pwd.
                new quoteLoginTask().execute(param);
                break;

            // 行情登录登出
            case "1006":
                // Only a return of 0 counts as success; any other value is reported as failure.
                int result = EsDataApi.quoteLogout();
                if (result == 0) {
                    callback.invokeCallback(true, "登出成功");
                } else {
                    callback.invokeCallback(false, "登出失败");
                }
                break;

            //判断登录状态
            case "1007":
                boolean isLogin = EsDataApi.isQuoteLogin();

                // The login state serves as both the success flag and the payload, e.g. false is
                // sent with the text "false".
                callback.invokeCallback(isLogin, String.valueOf(isLogin));
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class quoteLoginTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... param) {
            String resultMsg = "";
            JSONObject jsonObject = JsonUtil.toJsonObject(param[0]);
            String uid = jsonObject.optString("uid");
            String pwd = jsonObject.optString("pwd");
            int result = EsDataApi.quoteLogin(uid, pwd);
            DebugLog.debug(TAG, "doInBackground: " + result);
            // -1 and 0 both map to the success text, 1 maps to the wrong-credentials text, and
            // every other code maps to the timeout text.
            switch (result) {
                case -1:
                case 0:
                    resultMsg = "登录成功";
                    break;
                case 1:
                    resultMsg = "登录失败，请输入正确的账号、密码";
                    break;
                default:
                    resultMsg = "登录超时，请重试";
                    break;
            }
            return resultMsg;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * 订阅报价
     */
    private void subscribeQuotes(List<String> contractNo) {
        // Sends one subQuote per entry in list order, so an entry listed twice is sent twice.
        if (contractNo.isEmpty()) {
            return;
        }
        for (String contract : contractNo) {
            EsDataApi.subQuote(contract);
        }
    }

    /**
     * 取消订阅行情
     */
    private void unsubscribeQuotes(List<String> contractNo) {
        if (contractNo.isEmpty()) {
            return;
        }
        for (String contract : contractNo) {
            EsDataApi.unSubQuote(contract);
        }
    }

    /**
     * 处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quoteEvent(QuoteEvent event) {
        // Any exception raised while handling an event is caught and printed, so a failure ends
        // that event only.
        try {
            // 判断行情事件是否成功
            if (event.getAction() == 122) {
                // Error code 0 gives a success reply; any other code sends the server's text, or a
                // fallback message when that text is empty.
                if (event.getSrvErrorCode() == 0) {
                    if (callback != null) {
                        callback.invokeCallback(true, "操作成功");
                    }
                } else {
                    if (callback != null) {
                        String srvErrorText = event.getSrvErrorText();
                        callback.invokeCallback(false, TextUtils.isEmpty(srvErrorText) ? "操作失败，请稍后再试"
                            : srvErrorText);
                    }
                }
                DebugLog.debug(TAG, "quoteEvent: " + JsonUtil.toJson(event) + "\n" +
                    event.getContractNo() +  "\n" + // 合约号
                    event.getUserNo() +  "\n" + // 用户号
                    event.getSrvChain() + "\n" + // 事件连接顺序
                    event.getAction() +  "\n" + // 行情动作
                    event.getSender() +  "\n" + // 消息发送者
                    JsonUtil.toJson(event.getData())); // 行情数据
                // Returning here keeps a result event from also being handled as a quote update.
                return;
            }
            // 行情更新
            if (event.getAction() == 32 && !subscribedContracts.isEmpty()) {
                // Updates for an empty contract number or an unsubscribed contract are dropped, as
                // are all updates while the subscription list is empty.
                String tempContractNo = event.getContractNo();
                if (TextUtils.isEmpty(tempContractNo) || !subscribedContracts.contains(tempContractNo)) {
                    return;
                }
                // 先判读时间隔是否小于 500 ms
                Long lastPushTime = lastPushTimes.get(tempContractNo);
                long nowTimeStamp =  System.currentTimeMillis();
                // Allows at most one push per contract every 500 ms. Example: last push at 10,000
                // ms and event at 10,300 gives 300 < 500, so it is dropped; an event at 10,600
                // gives 600 and is pushed, making 10,600 the new mark. A missing or zero entry
                // always lets the update through.
                if (lastPushTime != null && lastPushTime > 0 && (nowTimeStamp - lastPushTime) < 500) {
                    return;
                }

                // A null result here throws at getCommodity and is caught below, so that update is
                // skipped.
                Contract contract = EsDataApi.getQuoteContract(tempContractNo);
                // 将调用 Contract 填入 QuoteBetData 构造函数，初始化指定合约的行情数据缓存
                QuoteBetData quoteBetData = new QuoteBetData(contract);
                // 获取更新的行情数据及所有相关行情字段值
                Map<String, Object> map = new HashMap<>();
                short precNum = contract.getCommodity().getPricePrec();
                map.put("contractNo", tempContractNo);
                map.put("preSettlePrice", StringFormatUtil.formatString(quoteBetData.getPreSettlePrice() + "", precNum)); // 昨结算
                map.put("lastPrice", StringFormatUtil.formatString(quoteBetData.getLastPrice() + "", precNum)); // 最新价
                map.put("Position", quoteBetData.getPosition()); // 总持仓量
                // Strips the percent sign, e.g. "1.25%" becomes "1.25".
                map.put("fluctuation", quoteBetData.getPriceChangePercentageString().replace("%", "")); // 涨跌幅
                map.put("upLimit", quoteBetData.getPriceChangeString()); // 涨跌值
                map.put("DayPositionOnChange", quoteBetData.getAddPositionQty()); // 持仓量变化
                map.put("OpenInterest", quoteBetData.getPosition()); // 持仓量
                map.put("TradeVolume", quoteBetData.getTotalQty()); // 总成交量
                map.put("priceTick", (int) precNum); // 合约价格精度

                // 调用方法推送数据
                String jsonUpdate = JsonUtil.toJson(map);
                if (callback != null) {
                    callback.invokeCallback(true, jsonUpdate);
                }
                // Recorded only after the push, so dropped or failed updates do not restart the
                // 500 ms window.
                lastPushTimes.put(tempContractNo, nowTimeStamp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
