/*
 * Keeps at most one live quote subscription and one history-quote subscription, each tied to an
 * EsQueryRequest, and sends their data to that request's plugin callback as JSON. registerPush and
 * registerQuery drop the previous request when the contract number changes, then subscribe through
 * EsDataApi. Either may push data straight away. Later updates arrive as EventBus events, which
 * reach this object only after registerBus has run. The event handlers compare the event's
 * contract number with the stored request before pushing, so events for any other contract are
 * dropped. release undoes both subscriptions and the bus registration.
 */
package com.talsaza.femas.estar.api;

import com.talsaza.femas.estar.bean.EsChartBean;
import com.talsaza.femas.estar.bean.EsContractBean;
import com.talsaza.femas.estar.bean.EsQueryRequest;
import com.talsaza.femas.estar.util.DebugLog;
import com.talsaza.femas.estar.util.EsUtil;
import com.talsaza.femas.estar.util.JsonUtil;
import com.talsaza.femas.estar.util.StringFormatUtil;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.event.HisQuoteEvent;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.HisQuoteData;
import com.zenbenia.data.quote.bean.QuoteBetData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.syvarel.hybridx.plugin.PluginCallContext;

/**
 * 行情推送中心类，推送快照和历史行情数据
 */
public class QuotePusher {
    private static final String TAG = "a";

    /**
     * Created lazily in getInstance; the outer null check lets calls after the first skip the
     * lock.
     */
    private static QuotePusher instance = null;

    /**
     * Request whose live snapshots are pushed; it is null when no live subscription is held, and
     * quoteEvent then ignores every event.
     */
    private EsQueryRequest pushRequest;
    /**
     * Request whose history data is pushed. pushHisQuote reads its type, period, day count and
     * point number, and writes dayCount and pointNum back into it.
     */
    private EsQueryRequest queryRequest;

    public static QuotePusher getInstance() {
        if (instance == null) {
            synchronized (QuotePusher.class) {
                if (instance == null) {
                    instance = new QuotePusher();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before quoteEvent or hisQuoteEvent can receive anything; the isRegistered check
     * avoids registering twice, which EventBus rejects with an exception.
     */
    void registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注册推送
     */
    void registerPush(EsQueryRequest request) {
        //取消上一条推送
        if (request == null) {
            return;
        }
        // Only a different contract number drops the old subscription; a request for the same
        // contract keeps it and subscribes again below. The old one is dropped even if the new
        // contract then fails the permission check.
        if (pushRequest != null
                && !Objects.equals(pushRequest.getContractNo(), request.getContractNo())) {
            unregisterPush();
        }
        // Without permission this returns silently, leaving pushRequest null if it was just
        // dropped, or unchanged otherwise.
        if (!EsDataApi.hasContractPermission(request.getContract())) {
            return;
        }
        int ret = EsDataApi.subQuote(request.getContractNo());
        // A result of 0 or less stores nothing. Above 0 the request is kept, and above 1 a
        // snapshot is pushed at once instead of waiting for the first QuoteEvent.
        if (ret > 0) {
            pushRequest = request;
            if (ret > 1) {
                pushQuoteSnapshot(request);
            }
            DebugLog.debug(TAG, "registerPush : " + pushRequest.getContractNo());
        }
    }

    /**
     * 注册查询
     */
    void registerQuery(EsQueryRequest request) {
        //取消上一条查询
        if (request == null) {
            return;
        }
        if (queryRequest != null
                && !Objects.equals(queryRequest.getContractNo(), request.getContractNo())) {
            unregisterQuery();
        }
        // Unlike registerPush, a refused permission is reported to the caller through the callback
        // as noPermission.
        if (!EsDataApi.hasContractPermission(request.getContract())) {
            request.getCallback().invokeCallback(false, "noPermission");
            return;
        }
        int ret = EsDataApi.subHisQuote(request.getContractNo());
        // The request is stored before pushHisQuote runs, because that method reads queryRequest
        // rather than only its argument. Only a result of exactly 2 pushes at once, and a result
        // of 0 or less reports noData.
        if (ret > 0) {
            queryRequest = request;
            if (ret == 2) {
                pushHisQuote(request.getContract());
            }
            DebugLog.debug(TAG, "registerQuery : = " + queryRequest.getContractNo());
        } else {
            request.getCallback().invokeCallback(false, "noData");
        }
    }

    /**
     * 取消注册推送
     */
    private void unregisterPush() {
        // The field is cleared whether or not a subscription was held, so later quote events are
        // ignored.
        if (pushRequest != null) {
            EsDataApi.unSubQuote(pushRequest.getContractNo());
            DebugLog.debug(TAG, "unRegisterPush : " + pushRequest.getContractNo());
        }
        pushRequest = null;
    }

    /**
     * 取消注册查询
     */
    private void unregisterQuery() {
        if (queryRequest != null) {
            EsDataApi.unSubHisQuote(queryRequest.getContractNo());
            // All minute-data subscriptions are dropped, not only the one for this contract.
            EsDataApi.unSubHisMinuteAll();
            DebugLog.debug(TAG, "unRegisterQuery : " + queryRequest.getContractNo());
        }
        queryRequest = null;
    }

    /**
     * 解注册所有
     */
    void release() {
        unregisterPush();
        unregisterQuery();
        // After the two tracked subscriptions are dropped, every quote subscription is dropped
        // through EsDataApi, and then the bus registration, so no further events arrive here.
        EsDataApi.unSubAllQuote();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 实时行情推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quoteEvent(QuoteEvent event) {
        try {
            // Events for any other contract are ignored. Exceptions are printed and swallowed so
            // they do not propagate into EventBus delivery.
            if (event == null || pushRequest == null
                    || !event.getContractNo().equals(pushRequest.getContractNo())) {
                return;
            }
            pushQuoteSnapshot(pushRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 历史行情推送
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void hisQuoteEvent(HisQuoteEvent event) {
        try {
            // This runs on a background thread while quoteEvent runs on the main thread; both push
            // methods are synchronized on this instance, so their pushes never overlap.
            if (event == null || queryRequest == null ||
                    !event.getContractNo().equals(queryRequest.getContractNo())) {
                return;
            }
            pushHisQuote(queryRequest.getContract());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按查询类型获取历史行情数据并回调（1 明细，2 分时，3 K线）
     */
    private synchronized void pushHisQuote(Contract contract) {
        // The type comes from the stored queryRequest, and an unknown type returns without any
        // callback.
        int type = queryRequest.getRequestType();
        List<HisQuoteData> hisQuoteList;
        String jsonStr;
        PluginCallContext callContext;
        switch (type) {
            case 3:
                // K-lines are fetched for the period converted from the request's klineType,
                // passing 0 and 500 as given. The result carries only the contract number and the
                // list.
                hisQuoteList = EsDataApi.getKLineData(contract,
                        EsUtil.toKLinePeriod(queryRequest.getKlineType()), 0, 500);
                List<EsChartBean> klineList = toChartBeans(contract, hisQuoteList);
                HashMap<String, Object> result2 = new HashMap<>(2);
                result2.put("instrumentID", contract.getContractNo());
                result2.put("dataList", klineList);
                jsonStr = JsonUtil.toJson(result2);
                callContext = queryRequest.getCallback();
                break;
            case 1:
                List<EsContractBean> cbList = buildDetailBeans(contract, queryRequest.getQueryAmount());
                // With no detail rows no callback is made, so the caller gets data only on a later
                // HisQuoteEvent.
                if (cbList.isEmpty()) {
                    return;
                }
                HashMap<String, Object> result = new HashMap<>(3);
                result.put("instrumentID", contract.getContractNo());
                result.put("dataList", cbList);
                result.put("priceTick", contract.getCommodity().getPricePrec());
                jsonStr = JsonUtil.toJson(result);
                callContext = queryRequest.getCallback();
                break;
            case 2:
                List<EsChartBean> cbList1 = null;
                // A day count above 1 adds the multi-day minute data (4 passed as given) once, as
                // moreDataList, and dayCount is then set to 1 so later pushes carry only the
                // current minute data. If that fetch is empty, the whole push is skipped and
                // dayCount stays as it was, so the next push tries again.
                if (queryRequest.getDayCount() > 1) {
                    List<HisQuoteData> hisQuoteDataList = EsDataApi.getLastMultiDayHisMinData(contract, 4);
                    if (hisQuoteDataList == null || hisQuoteDataList.isEmpty()) {
                        return;
                    }
                    queryRequest.setDayCount(1);
                    cbList1 = toHisChartBeans(contract, hisQuoteDataList);
                    DebugLog.debug(TAG, "parseHisQuoteEventData moreCbList.size: " + cbList1.size());
                }
                List<HisQuoteData> hisQuoteList1 = EsDataApi.getMinData(contract);
                List<EsChartBean> cbList2 = toHisChartBeans(contract, hisQuoteList1);
                int totalPoints;
                // The point count is taken from the request when it is above 0. Otherwise it is
                // counted from the commodity's time-bucket data and cached in the request, so the
                // count runs once per request.
                if (queryRequest.getPointNum() > 0) {
                    totalPoints = queryRequest.getPointNum();
                } else {
                    totalPoints = EsDataApi.getCalTimeBucketData(contract.getCommodity().getCommodityNo(), 0L).size();
                    queryRequest.setPointNum(totalPoints);
                }

                Map<String, Object> result1 = new HashMap<>();
                result1.put("instrumentID", contract.getContractNo());
                result1.put("pointNum", totalPoints);
                result1.put("priceTick", contract.getCommodity().getPricePrec());
                result1.put("dataList", cbList2);
                if (cbList1 != null) {
                    result1.put("moreDataList", cbList1);
                }
                jsonStr = JsonUtil.toJson(result1);
                callContext = queryRequest.getCallback();
                break;
            default:
                return;
        }
        // Every case that reaches here has set jsonStr and callContext, so one success callback
        // covers all three types.
        callContext.invokeCallback(true, jsonStr);
    }

    /**
     * Asks for one row more than queryRows because each bean compares row i with row i+1, and the
     * loop builds beans for all rows but the last. For example, 4 fetched rows give beans from
     * rows 0, 1 and 2.
     */
    private List<EsContractBean> buildDetailBeans(Contract contract, int queryRows) {
        List<EsContractBean> cbList = new ArrayList<>();
        List<HisDetailData> hisDetailDataList;
        hisDetailDataList = EsDataApi.getDetailData(contract, queryRows + 1);
        if (!hisDetailDataList.isEmpty()) {
            for (int i = 0; i < hisDetailDataList.size() - 1; i++) {
                // 如果当前数据为 null，直接跳出循环
                if (hisDetailDataList.get(i) == null) {
                    break;
                }
                // 如果下一个数据为 null，则认为当前已经是最后一个数据，直接返回已构造结果
                if (hisDetailDataList.get(i + 1) == null) {
                    return cbList;
                }

                String tradingDay = hisDetailDataList.get(i).getDateTimeStamp().toString();
                EsContractBean bean = new EsContractBean();

                bean.setPrice(StringFormatUtil.formatDouble(hisDetailDataList.get(i).getLastPrice(), contract.getCommodity().getPricePrec()));
                bean.setUpdateTime(EsDataApi.formatTime(tradingDay, 21));
                bean.setBlockVolume("" + hisDetailDataList.get(i).getLastQty());
                // Open interest here is the change from the following row: positions 1200 then
                // 1150 give 50.
                bean.setOpenInterest(hisDetailDataList.get(i).getPosition().subtract(hisDetailDataList.get(i + 1).getPosition()).toString());
                bean.setNature(EsUtil.getNature(hisDetailDataList.get(i), hisDetailDataList.get(i + 1)));
                bean.setTradingDay("" + hisDetailDataList.get(i).getTradeDate());
                cbList.add(bean);
            }
        }
        return cbList;
    }

    /**
     * Builds a QuoteBetData from the request's contract on each call and copies its fields into
     * one EsContractBean. Prices are formatted to the commodity's price precision before the bean
     * is sent as JSON.
     */
    private synchronized void pushQuoteSnapshot(EsQueryRequest request) {
        Contract mContract = request.getContract();
        QuoteBetData mQuote = new QuoteBetData(mContract);
        Commodity commodity = mContract.getCommodity();

        String tradingDay = mQuote.getTradeDay().toString();
        short precision = commodity.getPricePrec();
        EsContractBean chartBean = new EsContractBean();

        chartBean.setPriceTick(precision);
        chartBean.setForeignPriceDeno(commodity.getPriceDeno());
        chartBean.setName(request.getContractNo());
        // These prices are formatted from their string form, while limit prices and price changes
        // use the quote's own string getters unchanged.
        chartBean.setBidPrice1(StringFormatUtil.formatString("" + mQuote.getBuyPrice(), precision));
        chartBean.setAskPrice1(StringFormatUtil.formatString("" + mQuote.getSellPrice(), precision));
        chartBean.setPrice(StringFormatUtil.formatString("" + mQuote.getLastPrice(), precision));
        chartBean.setOpenInterest(mQuote.getPosition().toString());
        chartBean.setPriceRise(mQuote.getPriceChangeString());
        chartBean.setPriceRiseDiff(mQuote.getPriceChangePercentageString());
        chartBean.setPreOpenInterest(mQuote.getPrePositionQty().toString());
        chartBean.setOpen(StringFormatUtil.formatString("" + mQuote.getOpenPrice(), precision));
        chartBean.setHigh(StringFormatUtil.formatString("" + mQuote.getHighPrice(), precision));
        chartBean.setLow(StringFormatUtil.formatString("" + mQuote.getLowPrice(), precision));
        chartBean.setPreClose(StringFormatUtil.formatString("" + mQuote.getPreClosingPrice(), precision));
        chartBean.setBidVolume1(mQuote.getBuyQty().toString());
        chartBean.setAskVolume1(mQuote.getSellQty().toString());
        chartBean.setTradeVolume(mQuote.getTotalQty().toString());
        chartBean.setUpperLimit(mQuote.getLimitUpPriceString());
        chartBean.setLowerLimit(mQuote.getLimitDownPriceString());
        chartBean.setPreSettl(StringFormatUtil.formatString("" + mQuote.getPreSettlePrice(), precision));
        chartBean.setBlockVolume(mQuote.getLastQty().toString());
        chartBean.setUpdateTime(EsDataApi.formatTime(tradingDay, 21));

        //返回
        request.getCallback().invokeCallback(true, JsonUtil.toJson(chartBean));
        DebugLog.debug(TAG, "quoteEvent: ES push callback");
    }

    /**
     * A null list gives an empty list, so the k-line result always carries a dataList.
     */
    private List<EsChartBean> toChartBeans(Contract contract, List<HisQuoteData> quoteList) {
        List<EsChartBean> cbList = new ArrayList<>();
        if(quoteList != null){
            for (HisQuoteData klineData : quoteList) {
                // Precision is read again for each item, but it comes from the same contract every
                // time.
                short precision = contract.getCommodity().getPricePrec();
                EsChartBean cb = new EsChartBean();

                cb.setPriceTick(precision);
                cb.setHigh(StringFormatUtil.formatDouble(klineData.getHighPrice(), precision));
                cb.setOpen(StringFormatUtil.formatDouble(klineData.getOpenPrice(), precision));
                cb.setLow(StringFormatUtil.formatDouble(klineData.getLowPrice(), precision));
                cb.setClose(StringFormatUtil.formatDouble(klineData.getClosePrice(), precision));
                cb.setTradingDay(EsDataApi.formatTime(klineData.getDateTimeStamp(), 20));
                cb.setTimestamp(EsDataApi.formatTime(klineData.getDateTimeStamp(), 10));
                cb.setVolume("" + klineData.getVolume());
                cb.setOpenInterest("" + klineData.getPosition());
                cb.setTotalVolume("" + klineData.getTotalQty());
                cbList.add(cb);

            }
        }

        return cbList;
    }

    /**
     * Each minute entry keeps its timestamps, trade date and tick size whether or not its data is
     * valid.
     */
    private List<EsChartBean> toHisChartBeans(Contract contract, List<HisQuoteData> quoteDataList) {
        List<EsChartBean> cbList = new ArrayList<>();
        for (HisQuoteData hisQuoteData : quoteDataList) {

            EsChartBean bean = new EsChartBean();
            short precision = contract.getCommodity().getPricePrec();

            bean.setTimestamp(EsDataApi.formatTime(hisQuoteData.getDateTimeStamp(), 10));
            bean.setTradingDay(EsDataApi.formatTime(hisQuoteData.getDateTimeStamp(), 20));
            bean.setTradeDate("" + hisQuoteData.getTradeDate());
            bean.setPriceTick(precision);
            // An entry marked invalid gets null close, price and average price. Its open, high,
            // low, volume and interest fields are left unset.
            if (!hisQuoteData.isValidity()) {
                bean.setAveragePrice(null);
                bean.setClose(null);
                bean.setPrice(null);
            } else {
                bean.setOpen(StringFormatUtil.formatDouble(hisQuoteData.getOpenPrice(), precision));
                bean.setHigh(StringFormatUtil.formatDouble(hisQuoteData.getHighPrice(), precision));
                bean.setLow(StringFormatUtil.formatDouble(hisQuoteData.getLowPrice(), precision));
                bean.setClose(StringFormatUtil.formatDouble(hisQuoteData.getClosePrice(), precision));
                // Price mirrors the already formatted close, so the two strings are always equal
                // for valid entries.
                bean.setPrice(bean.getClose());
                bean.setAveragePrice(StringFormatUtil.formatDouble(hisQuoteData.getAvgPrice(), precision));
                bean.setTotalVolume("" + hisQuoteData.getTotalQty());
                bean.setVolume("" + hisQuoteData.getVolume());
                bean.setOpenInterest("" + hisQuoteData.getPosition());
            }
            cbList.add(bean);

        }

        return cbList;
    }
}
