package com.zenbenia.data.api;

import android.app.Application;
import android.util.Log;

import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.Exchange;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.HisQuoteData;
import com.zenbenia.data.quote.bean.HisQuoteTimeBucket;
import com.zenbenia.data.quote.bean.KLinePeriod;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.data.quote.bean.QuoteField;

import java.util.ArrayList;
import java.util.List;

/**
 * The public face of the data API: static calls into EsBaseApi and the quote helpers.
 */
public class EsDataApi {

    // Lowest android.util.Log level EsLog writes; EsLog reads it once, so closeLog must come first.
    private static int logLevel = Log.VERBOSE;

    /**
     * @return less than 0 on error, 1 when already initialized
     */
    public static int initDataAPI(Application application, String sdkNo) {
        // The value comes unchanged from EsBaseApi.init.
        return EsBaseApi.getInstance().init(application, sdkNo);
    }

    public static int startUpDataAPI() {
        // The startUp return code is passed through unchanged.
        return EsBaseApi.getInstance().startUp();
    }

    // 0 simplified Chinese, 1 traditional Chinese (HK/TW), 2 English.
    public static int getLanguageType() {
        return EsBaseApi.getInstance().getLanguageCode();
    }

    public static String getPackageNo() {
        // This is static on EsBaseApi, unlike the instance calls around it.
        return EsBaseApi.getPackageNo();
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void closeLog() {
        // ASSERT + 1 is above every android.util.Log level, so nothing passes. No call here sets
        // the level back.
        logLevel = Log.ASSERT + 1;
    }

    // The message of an error code from the given source; text when there is none.
    public static String getErrorMessage(String source, int code, String text) {
        return EsBaseApi.formatString(source, code, text);
    }

    // Trade requests need the native API started first.
    public static boolean isContainTrade() {
        return EsBaseApi.isInitialized();
    }

    public static int subQuote(String contractNo) {
        // The result code comes unchanged from QuoteApiHelper, as for every quote call below.
        return QuoteApiHelper.subQuote(contractNo);
    }

    public static int unSubQuote(String contractNo) {
        return QuoteApiHelper.unsubQuote(contractNo);
    }

    public static int unSubAllQuote() {
        return QuoteApiHelper.unsubAllQuote();
    }

    public static int subHisQuote(String contractNo) {
        return QuoteApiHelper.subHisQuote(contractNo);
    }

    public static int unSubHisQuote(String contractNo) {
        return QuoteApiHelper.unsubHisQuote(contractNo);
    }

    public static int unSubHisMinuteAll() {
        return QuoteApiHelper.unsubHisMinuteAll();
    }

    // [bid levels, ask levels], 10 each.
    public static QuoteField[][] getQuoteField(Contract contract) {
        return QuoteApiHelper.getQuoteFieldsL2(contract);
    }

    public static boolean isQuoteLogin() {
        return QuoteApiHelper.isQuoteLoggedIn();
    }

    public static int quoteLogin(String userNo, String password) {
        // This logs in again with the given account, replacing the current quote login.
        return QuoteApiHelper.reLoginQuote(userNo, password);
    }

    // Back to the guest quote account.
    public static int quoteLogout() {
        return QuoteApiHelper.reLoginQuoteDefault();
    }

    public static List<Plate> getPlate() {
        return QuoteApiHelper.getPlates();
    }

    public static List<Plate> getChildPlate(Plate plate) {
        return QuoteApiHelper.getSubPlates(plate);
    }

    public static List<PlateContent> getContentOfPlate(Plate plate) {
        return QuoteApiHelper.getContentOfPlate(plate);
    }

    public static List<Contract> getContractOfContent(PlateContent plateContent) {
        return QuoteApiHelper.getContractsOfContent(plateContent);
    }

    public static List<Commodity> getCommodityOfContent(PlateContent plateContent) {
        return QuoteApiHelper.getCommoditiesOfContent(plateContent);
    }

    public static List<Contract> getMatchContractData(String matchCode) {
        return QuoteApiHelper.searchContracts(matchCode);
    }

    public static List<Exchange> getOptionExchange() {
        return QuoteApiHelper.getOptionExchanges();
    }

    public static List<HisQuoteData> getKLineData(Contract contract, KLinePeriod kLinePeriod, int direction, int count) {
        // direction and count are handed to QuoteApiHelper without checks.
        return QuoteApiHelper.getKLineData(contract, kLinePeriod, direction, count);
    }

    public static List<HisQuoteData> getMinData(Contract contract) {
        // This covers only the latest day; getLastMultiDayHisMinData takes a day count.
        return QuoteApiHelper.getMinDataOfLatestDay(contract);
    }

    public static List<HisQuoteData> getLastMultiDayHisMinData(Contract contract, int dayCount) {
        return QuoteApiHelper.getLastMultiDayHisMinData(contract, dayCount);
    }

    public static List<HisDetailData> getDetailData(Contract contract, int dataCount) {
        // dataCount is passed through without checks.
        return QuoteApiHelper.getDetailData(contract, dataCount);
    }

    public static ArrayList<HisQuoteTimeBucket> getCalTimeBucketData(String commodityNo, long tradeDate) {
        // The list type is ArrayList here, unlike the List results above.
        return QuoteApiHelper.getCalTimeBuckets(commodityNo, tradeDate);
    }

    public static String formatTime(String time, int dateFormat) {
        return QuoteApiHelper.formatTime(time, dateFormat);
    }

    public static String formatPrice(Commodity commodity, double price, boolean truncation) {
        // truncation is passed through to QuoteApiHelper as given.
        return QuoteApiHelper.formatPriceWithMode(commodity, price, truncation);
    }

    public static boolean isCAUContract(Contract contract) {
        return QuoteApiHelper.isShfeCopperOption(contract);
    }

    // The real contract a virtual (MAIN) code stands for.
    public static Contract getRealContract(String contractNo) {
        return EsBaseApi.getContractUnderlay(contractNo);
    }

    // The contract for quotes: exchange arbitrage codes are turned into their SPD form.
    public static Contract getQuoteContract(String contractNo) {
        return EsBaseApi.getContractOrArbitrage(contractNo);
    }

    // The contract for trading: SPD codes are turned into exchange form, LME months into 3M.
    public static Contract getTradeContract(String contractNo) {
        return EsBaseApi.getContractWithFallback(contractNo);
    }

    public static boolean hasContractPermission(Contract contract) {
        // The check is done by EsBaseApi.isTradable on the given contract.
        return EsBaseApi.isTradable(contract);
    }
}
