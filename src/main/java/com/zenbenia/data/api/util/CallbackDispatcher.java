/*
 * Turns ServiceInfo callbacks into typed events and posts them on the default EventBus, after side
 * effects such as opening connections through AccessHelper, updating TradeDataManager, or
 * scheduling code-table database work. Each public deal method reads the event number from
 * getSrvEvent and runs any side effect for it. It then copies the ServiceInfo fields into the
 * matching event builder and hands the built event to postEvent. postEvent posts on a TaskManager
 * task, not on the caller's thread. Quote events 84, 85, 86 and 15 and trade event 83 are consumed
 * without posting and return 1; every other path returns 0.
 */
package com.zenbenia.data.api.util;

import com.zenbenia.access.AccessHelper;
import com.zenbenia.trade.cache.TradeDataManager;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.event.AbstractEvent;
import com.zenbenia.data.api.event.HisQuoteEvent;
import com.zenbenia.data.api.event.MonitorEvent;
import com.zenbenia.data.api.event.NewsEvent;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.api.event.TradeEvent;
import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.common.bean.ServiceInfo;
import com.zenbenia.data.trade.bean.MatchData;
import com.zenbenia.data.trade.bean.OrderData;
import com.zenbenia.data.trade.bean.TradeLoginRsp;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.simplethread.SimpleRunnable;
import com.zenbenia.data.util.simplethread.TaskManager;
import com.zenbenia.data.util.simplethread.TaskPriority;
import com.zenbenia.data.util.simplethread.ThreadType;
import com.zenbenia.database.codetable.CodeTable;
import com.zenbenia.database.entity.ServerAddress;

import org.greenrobot.eventbus.EventBus;

public class CallbackDispatcher {

    /**
     * Does nothing when local saving of code data is off; otherwise it queues saveDataToDB with
     * the default TaskManager priority and thread type.
     */
    private static void syncCodeTableData(final int code) {
        EsLog.d("CallbackDispatcher", "syncCodeTableData = " + code);
        if (!CodeTable.getInstance().getIsSaveCodeDataLocally()) return;

        SimpleRunnable runnable = new SimpleRunnable() {
            @Override
            public void run() {
                CodeTable.getInstance().saveDataToDB(code);
            }
        };
        TaskManager.getInstance().execute(runnable);
    }

    /**
     * The event is final so the queued task posts the same object. Subscribers therefore run from
     * a TaskManager task, and the caller returns before delivery.
     */
    private static void postEvent(final AbstractEvent event) {
        SimpleRunnable runnable = new SimpleRunnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        };

        TaskManager.getInstance().execute(runnable);
    }

    /**
     * Unlike syncCodeTableData, there is no local-save check here, and the load is queued with
     * HIGH priority on the SERIAL thread type.
     */
    private static void loadCodeTableData(final int code) {
        EsLog.d("CallbackDispatcher", "getCodeTableData = " + code);
        SimpleRunnable runnable = new SimpleRunnable(TaskPriority.HIGH) {
            @Override
            public void run() {
                CodeTable.getInstance().getDataFromDB(code);
            }
        };

        TaskManager.getInstance().execute(runnable, ThreadType.SERIAL);
    }

    public static int dealHisQuoteEvent(ServiceInfo serviceInfo) {
        int result = 0;
        short srvEvent = serviceInfo.getSrvEvent();
        // Event 1 opens a realtime connection and event 3 a transient one. Both cast srvData to
        // AddrInfo, so any other data type throws ClassCastException. Every event, including these
        // two, is still posted below.
        if (srvEvent == 1) {
            AccessHelper.getInstance().connectRealtime((AddrInfo) serviceInfo.getSrvData());
        }
        else if (srvEvent == 3) {
            AccessHelper.getInstance().connectRealtimeTransient((AddrInfo) serviceInfo.getSrvData());
        }

        HisQuoteEvent.Builder builder = new HisQuoteEvent.Builder(srvEvent);
        builder.setUserNo(serviceInfo.getUserNo());
        builder.setContractNo(serviceInfo.getContractNo());
        builder.setSrvErrorCode(serviceInfo.getSrvErrorCode());
        builder.setKLineType(serviceInfo.getkLineType());
        // The error text is resolved through getErrorMessage under the "QuoteApi" key, falling
        // back on the raw text passed in.
        builder.setSrvErrorText(EsDataApi.getErrorMessage("QuoteApi",serviceInfo.getSrvErrorCode() ,serviceInfo.getSrvErrorText()));
        // The chain flag is true only when srvChain is the character '0'.
        builder.setSrvChain(serviceInfo.getSrvChain() == '0');
        builder.setData(serviceInfo.getSrvData());
        EsLog.d("CallbackDispatcher", "post his quote event = " + srvEvent);
        postEvent(builder.buildEvent());

        return result;
    }

    public static int dealMonitorEvent(ServiceInfo serviceInfo) {
        int result = 0;
        short srvEvent = serviceInfo.getSrvEvent();
        MonitorEvent.Builder builder = new MonitorEvent.Builder(srvEvent);
        builder.setData(serviceInfo.getSrvData());
        builder.setUserNo(serviceInfo.getUserNo());
        builder.setSrvErrorCode(serviceInfo.getSrvErrorCode());
        // Monitor events carry the raw error text, not the getErrorMessage result used by the
        // other handlers.
        builder.setSrvErrorText(serviceInfo.getSrvErrorText());
        builder.setSrvChain(serviceInfo.getSrvChain() == '0');
        EsLog.d("CallbackDispatcher", "post monitor event = " + srvEvent);
        postEvent(builder.buildEvent());
        return result;
    }

    public static int dealNewsEvent(ServiceInfo serviceInfo) {
        int result = 0;
        short srvEvent = serviceInfo.getSrvEvent();
        NewsEvent.Builder builder = new NewsEvent.Builder(srvEvent);
        builder.setData(serviceInfo.getSrvData());
        builder.setSrvErrorCode(serviceInfo.getSrvErrorCode());
        builder.setSrvErrorText(EsDataApi.getErrorMessage("QuoteApi",serviceInfo.getSrvErrorCode() ,serviceInfo.getSrvErrorText()));
        builder.setSrvChain(serviceInfo.getSrvChain() == '0');
        EsLog.d("CallbackDispatcher", "post news event = " + srvEvent);
        postEvent(builder.buildEvent());

        return result;
    }

    public static int dealQuoteEvent(ServiceInfo serviceInfo) {
        int result = 0;
        short srvEvent = serviceInfo.getSrvEvent();

        // Event 126 has no side effect and simply reaches the posting code below.
        if (srvEvent == 126) {
            // posted below as a regular quote event
        } else if (srvEvent == 3) {
            // A source of 82 selects the quote connection; any other source selects the history
            // connection. Event 3 uses the transient variants.
            if (serviceInfo.getSrvSrc() == 82) {
                AccessHelper.getInstance().connectQuoteTransient((AddrInfo) serviceInfo.getSrvData());
            } else {
                AccessHelper.getInstance().connectHistoryTransient((AddrInfo) serviceInfo.getSrvData());
            }
        } else if (srvEvent == 1) {
            if (serviceInfo.getSrvSrc() == 82) {
                AccessHelper.getInstance().connectQuote((AddrInfo) serviceInfo.getSrvData());
            } else {
                AccessHelper.getInstance().connectHistory((AddrInfo) serviceInfo.getSrvData());
            }
        } else if (srvEvent == 84) {
            // Events 84, 85, 86 and 15 are handled only here and return 1, so no QuoteEvent is
            // posted for them.
            AccessHelper.getInstance().saveAddr((ServerAddress) serviceInfo.getSrvData());
            return 1;
        } else if (srvEvent == 85) {
            // For events 85 and 86 the error-code field carries the code-table code, not an error.
            syncCodeTableData(serviceInfo.getSrvErrorCode());
            return 1;
        } else if (srvEvent == 86) {
            loadCodeTableData(serviceInfo.getSrvErrorCode());
            return 1;
        } else if (srvEvent == 15) {
            String contractNo = serviceInfo.getContractNo();
            String errorText = serviceInfo.getSrvErrorText();
            // Event 15 forwards the error code, contract number and text to EsLog.push instead of
            // posting an event.
            EsLog.push(serviceInfo.getSrvErrorCode(), contractNo, errorText);
            return 1;
        }

        QuoteEvent.Builder builder = new QuoteEvent.Builder(srvEvent);
        builder.setUserNo(serviceInfo.getUserNo());
        builder.setContractNo(serviceInfo.getContractNo());
        builder.setSrvErrorCode(serviceInfo.getSrvErrorCode());
        builder.setKLineType(serviceInfo.getkLineType());
        builder.setSrvErrorText(EsDataApi.getErrorMessage("QuoteApi",serviceInfo.getSrvErrorCode() ,serviceInfo.getSrvErrorText()));
        builder.setSrvChain(serviceInfo.getSrvChain() == '0');
        builder.setData(serviceInfo.getSrvData());
        EsLog.d("CallbackDispatcher", "post quote event = " + srvEvent);
        postEvent(builder.buildEvent());
        return result;
    }

    public static int dealTradeEvent(ServiceInfo serviceInfo) {
        int result = 0;
        short srvEvent = serviceInfo.getSrvEvent();
        TradeEvent.Builder builder = new TradeEvent.Builder(srvEvent);

        String companyNo = serviceInfo.getCompanyNo();
        String userNo = serviceInfo.getUserNo();

        builder.setCompanyNo(companyNo);
        builder.setUserNo(userNo);

        builder.setAddressNo(serviceInfo.getAddressNo());
        builder.setTradeApi(serviceInfo.getTradeApi());
        builder.setSrvErrorCode(serviceInfo.getSrvErrorCode());
        builder.setSrvChain(serviceInfo.getSrvChain() == '0');
        // Trade error text is resolved with the address number as the key instead of "QuoteApi".
        builder.setSrvErrorText(EsDataApi.getErrorMessage(serviceInfo.getAddressNo(), serviceInfo.getSrvErrorCode(), serviceInfo.getSrvErrorText()));
        Object object = serviceInfo.getSrvData();
        // A login response has its own error text rewritten in place. Because it is the same
        // object ServiceInfo holds, the change is visible through serviceInfo as well.
        if (object instanceof TradeLoginRsp) {
            TradeLoginRsp tradeLoginRsp = (TradeLoginRsp) object;
            tradeLoginRsp.setErrorText(EsDataApi.getErrorMessage(serviceInfo.getAddressNo(),
                    tradeLoginRsp.getErrorCode(), tradeLoginRsp.getErrorText()));
            builder.setData(tradeLoginRsp);
        } else {
            builder.setData(serviceInfo.getSrvData());
        }

        // Events 1, 2 and 81 set the data state of the company and user pair to "c", "d" and "t"
        // respectively before the event is posted.
        if (srvEvent == 1) {
            TradeDataManager.getInstance().updateDataState(companyNo, userNo, "c");
        } else if (srvEvent == 2) {
            TradeDataManager.getInstance().updateDataState(companyNo, userNo, "d");
        } else if (srvEvent == 81) {
            TradeDataManager.getInstance().updateDataState(companyNo, userNo, "t");
        } else if (srvEvent == 99 ||
                srvEvent == 115) {
            // Events 99 and 115 update the cached order with the flag false, but only when the
            // data is an OrderData. The event is posted either way.
            if (object instanceof OrderData) {
                TradeDataManager.getInstance().updateOrder((OrderData) object, false);
            }
        } else if (srvEvent == 83) {
            // Event 83 updates the order with the flag true and returns 1 without posting any
            // TradeEvent.
            if (object instanceof OrderData) {
                TradeDataManager.getInstance().updateOrder((OrderData) object, true);
            }
            return 1;
        } else if (srvEvent == 100) {
            // Event 100 adds a fill to the cache only when the data is a MatchData; other data
            // types skip the cache but are still posted.
            if (object instanceof MatchData) {
                TradeDataManager.getInstance().addMatch((MatchData) object);
            }
        }

        EsLog.d("CallbackDispatcher", "post trade event = " + srvEvent);
        // The TradeDataManager calls above are made on the calling thread before this post is
        // queued.
        postEvent(builder.buildEvent());

        return result;
    }
}
