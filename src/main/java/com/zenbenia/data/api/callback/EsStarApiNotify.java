/*
 * Decodes native callback buffers into a ServiceInfo and routes it by its source code to the
 * matching CallbackDispatcher handler, returning that handler's result. One shared instance is
 * used, and initQuote registers it with StarApiAndroid for events, quote, historical quote, news
 * and trade data. regTrade and unregTrade keep a list of task ids and turn trade data registration
 * on or off as that list gains its first entry or becomes empty.
 */
package com.zenbenia.data.api.callback;

import com.zenbenia.data.api.util.CallbackDispatcher;
import com.zenbenia.data.common.bean.ServiceInfo;
import com.zenbenia.data.util.ByteToObjectUtil;
import com.zenbenia.data.util.EsLog;
import com.star.mobile.JNICallBack;
import com.star.mobile.StarApiAndroid;

import java.util.ArrayList;
import java.util.List;

public class EsStarApiNotify implements JNICallBack {

    private static volatile EsStarApiNotify instance = null;

    private List<String> tradeSymbols;

    /**
     * The volatile field and the second null check inside the lock make concurrent first calls end
     * up sharing one instance.
     */
    public static EsStarApiNotify getInstance() {
        if (instance == null) {
            synchronized (EsStarApiNotify.class) {
                if (instance == null) {
                    instance = new EsStarApiNotify();
                }
            }
        }
        return instance;
    }

    @Override
    public int Invoke(byte[] infoBuffer, byte[] dataBuffer) {
        ServiceInfo serviceInfo = ByteToObjectUtil.getServiceInfo(infoBuffer, dataBuffer);

        // Buffers that decode to nothing are answered with 0, the same result as an unrecognized
        // source.
        if (serviceInfo == null) {
            return 0;
        }

        short source = serviceInfo.getSrvSrc();

        // Two source codes, 0x51 and 0x52, both go to the quote handler; any source not listed
        // falls through to 0.
        if (source == 0x51 || source == 0x52) { //行情推送回调
            return CallbackDispatcher.dealQuoteEvent(serviceInfo);

        } else if (source == 0x54) { // 交易推送回调
            return CallbackDispatcher.dealTradeEvent(serviceInfo);

        } else if (source == 0x4E) { // 新闻推送回调
            return CallbackDispatcher.dealNewsEvent(serviceInfo);

        } else if (source == 0x48) { // 历史行情回调
            return CallbackDispatcher.dealHisQuoteEvent(serviceInfo);

        } else if (source == 0x4D) { // MONITOR回推
            return CallbackDispatcher.dealMonitorEvent(serviceInfo);

        } else {
            return 0;
        }
    }

    /**
     * 初始化，注册
     */
    public void initQuote() {
        EsLog.d("EsStarApiNotify", "init api notify");
        StarApiAndroid.S_RegEvent(this);
        StarApiAndroid.S_RegQuoteData(this);
        StarApiAndroid.S_RegHisQuoteData(this);
        StarApiAndroid.S_RegNewsData(this);
        StarApiAndroid.S_RegTradeData(this);
    }

    public void regTrade(String TaskID) {
        if (tradeSymbols == null) {
            tradeSymbols = new ArrayList<>();
        }
        // Ids are kept unique, so the size check below counts distinct task ids.
        if (!tradeSymbols.contains(TaskID)) {
            tradeSymbols.add(TaskID);
        }
        // Registration follows whenever exactly one id is held after the add, so calling again
        // with that same sole id repeats S_RegTradeData.
        if (tradeSymbols.size() == 1) {
            StarApiAndroid.S_RegTradeData(this);
        }
    }

    public void unregTrade(String TaskID) {
        if (tradeSymbols == null || tradeSymbols.size() == 0) {
            return;
        }
        // Removing an id that is not held leaves the size unchanged, so trade data stays
        // registered until the last held id is removed.
        tradeSymbols.remove(TaskID);
        if (tradeSymbols.size() == 0) {
            StarApiAndroid.S_UnregTradeData(this);
        }
    }
}
