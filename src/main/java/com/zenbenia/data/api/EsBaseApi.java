/*
 * Singleton facade that starts up the native market-data library and answers code-table lookups
 * for contracts, commodities and exchanges, fund contracts, arbitrage (combination) contracts,
 * monitor orders and assorted native settings. Startup is two-phase: init records the Application,
 * pushes device and screen details to the native side and starts the quote notifier, and startUp
 * then maps the device locale to a language code and starts the access layer. Most lookups read
 * the local CodeTable when value 8 is set in its update code, and otherwise query the native API
 * directly. The instance fields hold the Application, the fund list and the notify info that later
 * calls depend on.
 */
package com.zenbenia.data.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenbenia.access.AccessHelper;
import com.zenbenia.trade.cache.TradeDataManager;
import com.zenbenia.data.api.callback.EsStarApiNotify;
import com.zenbenia.data.api.server.EsSystemInfo;
import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.common.bean.AdverImageInfo;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.Exchange;
import com.zenbenia.data.common.bean.MonitorOrder;
import com.zenbenia.data.common.bean.MonitorOrderAction;
import com.zenbenia.data.common.bean.MonitorOrderInsert;
import com.zenbenia.data.common.bean.NotifyInfo;
import com.zenbenia.data.common.bean.VersionInfo;
import com.zenbenia.data.quote.bean.FundsBetData;
import com.zenbenia.data.trade.bean.TradeLogInfo;
import com.zenbenia.data.trade.bean.TradeLogin;
import com.zenbenia.data.util.AndroidSysInfoUtils;
import com.zenbenia.data.util.ByteToObjectUtil;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.EsNetHelper;
import com.zenbenia.data.util.ObjectToByteUtil;
import com.zenbenia.database.codetable.CodeTable;
import com.zenbenia.messages.StringFormatter;
import com.star.mobile.JNILongPoint;
import com.star.mobile.SAdvertImageInfo;
import com.star.mobile.SByteObject;
import com.star.mobile.SCommodity;
import com.star.mobile.SContract;
import com.star.mobile.SExchange;
import com.star.mobile.SQuoteSnapShot;
import com.star.mobile.SSystemInfo;
import com.star.mobile.SVersionInfo;
import com.star.mobile.StarApiAndroid;
import com.star.mobile.UnixJNI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public class EsBaseApi {
    // Log tag shared by every EsLog call in this class.
    private static final String TAG = "EsBaseApi";

    // 单例模式
    private static volatile EsBaseApi instance;
    // Read by isResultExchange, which reports false for any exchange listed here.
    private static String[] restrictedExchanges = {"HKEX", "SHFE", "INE"}; // 受限制交易所
    private static String[] hkexExchanges = {"HKEX"}; // 港股交易所

    private Handler handler = new Handler(Looper.getMainLooper());
    private Application application;
    // Copy of the list passed to setFundContracts; while it is null, isContractInFunds returns
    // false and getFundCount returns 0.
    private List<String> fundContracts;
    private NotifyInfo notifyInfo;

    private EsBaseApi() {
    }

    // 单例模式调用
    public static EsBaseApi getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two threads that both passed the first from each creating one.
        if (instance == null) {
            synchronized (EsBaseApi.class) {
                if (instance == null) {
                    instance = new EsBaseApi();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化行情接口
     *
     * @param application 应用
     * @param certIndex 证书索引号
     * @return 返回值小于0时表示发生错误
     */
    int init(Application application, String certIndex) {
        // Returns 1 without touching state when the native side already reports itself
        // initialized, so a repeated call leaves the first Application in place.
        if (isInitialized()) {
            return 1;
        }
        // The Application must be stored before anything else, because getLanguageCode, getContext
        // and startUpDataApi all read it later.
        this.application = application;
        int ret = initSystem(application, certIndex);
        // A negative native result is passed straight back and initQuote is skipped, so the quote
        // notifier starts only after a successful native init.
        if (ret < 0) {
            return ret;
        }
        EsStarApiNotify.getInstance().initQuote();
        return 0;
    }

    /**
     * 系统参数初始化
     *
     * @param context 应用上下文
     * @param certIndex 证书索引号
     * @return 接口返回值
     */
    private int initSystem(Context context, String certIndex) {
        // Returns -1 before any native call if either argument is null.
        if (context == null || certIndex == null) {
            return -1;
        }
        SSystemInfo sSystemInfo = new SSystemInfo();
        sSystemInfo.setHostName(AndroidSysInfoUtils.getHost());
        // The identifier field is filled with the device MAC address that EsNetHelper reports.
        sSystemInfo.setIdfv(EsNetHelper.getMac(context));
        sSystemInfo.setSysName(AndroidSysInfoUtils.getOsName());
        sSystemInfo.setSysVer(AndroidSysInfoUtils.getOsVersion());
        sSystemInfo.setIP(EsNetHelper.getIpAddress(context));
        sSystemInfo.setAppProductVersion(getAppVersion(context));
        sSystemInfo.setTerminalType('A');

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        sSystemInfo.setAppHeight(displayMetrics.heightPixels); // 设置屏幕高度
        sSystemInfo.setAppWidth(displayMetrics.widthPixels); // 设置屏幕宽度
        EsLog.d(TAG, "DisplayMetrics height : " + displayMetrics.heightPixels + ", width : " + displayMetrics.widthPixels);

        // System info has to reach the native side before S_Init runs with the certificate index,
        // and S_Init's result becomes init's return value.
        StarApiAndroid.S_InitSysInfo(sSystemInfo);
        return StarApiAndroid.S_Init(certIndex);
    }

    /**
     * 语言在后台对应的代码
     *
     * @return 返回语言码
     */
    int getLanguageCode() {
        // Requires init to have stored the Application; the default 0 covers every locale not
        // matched below, including zh-CN.
        int lan = 0;
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = application.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = application.getResources().getConfiguration().locale;
        }
        // The language and country are joined with a hyphen, so Traditional Chinese Hong Kong
        // reads "zh-HK".
        String languageStr = locale.getLanguage() + "-" + locale.getCountry();

        // ZH- 0
        // HK- 1
        // US- 2
        if (languageStr.contains("en")) {
            lan = 2;
        } else if (languageStr.equals("zh-HK") || languageStr.equals("zh-TW")) {
            lan = 1;
        }
        return lan;
    }

    // Logs a negative result but still returns it unchanged to the caller.
    int startUp() {
        int ret = startUpDataApi();
        if (ret < 0) {
            EsLog.d(TAG, "initDataAPI startUp fail, error code = " + ret);
        }
        return ret;
    }

    /**
     * 获取应用版本
     *
     * @param context 应用上下文
     * @return 返回应用的版本
     */
    private String getAppVersion(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // String.valueOf turns a null versionName into the text "null"; any exception leaves
            // the empty string.
            versionName = String.valueOf(packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 脚本初始化
     *
     * @return 接口返回值
     */
    private int startUpDataApi() {
        // -1 means init has not yet stored the Application.
        if (application == null) {
            return -1; //没有初始化
        }

        // 获取系统语言
        int languageCode = getLanguageCode();

        // zh = 0
        // tw = 1
        // en = 2
        if (languageCode == 0) {
            languageCode = 2052;
        } else if (languageCode == 1) {
            languageCode = 1028;
        } else if (languageCode == 2) {
            languageCode = 1033;
        }
        // 获取通知信息
        EsWebApi.qryNotify();
        // 初始化TC合约
        EsWebApi.qryTCContract();
        return AccessHelper.getInstance().init2(application, languageCode);
    }

    /**
     * 查询F10信息
     *
     * @param commodityNo String 商品Code
     * @return 接口返回值
     */
    int queryFTenInfo(String commodityNo) {
        // 获取系统语言
        int language = getLanguageCode();

        // zh = 0
        // tw = 1
        // en = 2
        if (language == 0) {
            language = 2052;
        } else if (language == 1) {
            language = 1028;
        } else if (language == 2) {
            language = 1033;
        }

        // Swaps the "|Z|" segment for "|F|" before querying, so "EX|Z|AB" is sent as "EX|F|AB".
        if (commodityNo.contains("|Z|")) {
            commodityNo = commodityNo.replace("|Z|", "|F|");
        }
        return EsWebApi.qryFTenInfo(language, commodityNo);
    }

    void setNotifyInfo(NotifyInfo notifyInfo) {
        this.notifyInfo = notifyInfo;
    }

    // Checks the stored fund list only, not a fresh query; a null list means no contract is a
    // fund.
    boolean isContractInFunds(String contractNo) {
        if(fundContracts == null) {
            return false;
        }

        // For a number without "MAIN", if the underlying of its main contract is this very
        // contract, the lookup switches to the main number, so a fund stored under its main number
        // still matches its current underlying.
        if (!contractNo.contains("MAIN")) {
            String mainContract = QuoteApiHelper.toMainContractNo(contractNo);
            Contract contract = getContractUnderlay(mainContract);
            if (contract != null && contractNo.equals(contract.getContractNo())) {
                contractNo = mainContract;
            }
        }
        return fundContracts.contains(contractNo);
    }

    NotifyInfo getNotifyInfo() {
        return notifyInfo;
    }

    void setFundContracts(List<String> fundContracts) {
        // Copies the given list, so later changes to the caller's list do not alter the stored
        // one.
        this.fundContracts = new ArrayList<>(fundContracts);
    }

    FundsBetData getFundsBetData(String contractNo) {
        final String FUNDS_PREFIX_CODE = "ESFI|F|FUNDS";

        // 判断是否为基金
        if (!contractNo.startsWith(FUNDS_PREFIX_CODE)) {
            return null;
        }

        // 获取基金的数据信息
        Contract contract = getContract2(contractNo);
        FundsBetData fundsBetData = new FundsBetData();

        // 判断是否成功获取到数据
        if (!fundsBetData.setContractData(contract)) {
            return null;
        }

        return fundsBetData;
    }

    /**
     * 获取PackageNo
     *
     * @return 返回PackageNo
     */
    static String getPackageNo() {
        return StarApiAndroid.S_GetPackageNo();
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    // Trims the exchange number and returns false when it matches a restricted exchange, true
    // otherwise.
    static boolean isResultExchange(String exchangeNo) {
        for (String s : restrictedExchanges) {
            if (s.equals(exchangeNo.trim())) {
                return false;
            }
        }

        return true;
    }

    // Trims the exchange number and returns true only when it matches an entry in hkexExchanges.
    static boolean isHkexExchange(String exchangeNo) {
        for (String s : hkexExchanges) {
            if (s.equals(exchangeNo.trim())) {
                return true;
            }
        }

        return false;
    }

    // Runs a fresh query through getFundContracts rather than reading the stored fundContracts
    // field.
    String[] getFundContractArray() {
        List<String> contracts = getFundContracts();
        return contracts.toArray(new String[0]);
    }

    /**
     * 获取不以ESFI|F|FUNDS|00开头且不以1结尾的所有基金合约
     *
     * @return 返回结果
     */
    String[] getFundContractsExcluded() {
        List<String> contracts = getFundContracts();
        List<String> list = new ArrayList<>(contracts.size());
        for (String contract : contracts) {
            // Both rules must hold, so "ESFI|F|FUNDS|00..." numbers and any number ending in 1 are
            // left out.
            if (!contract.startsWith("ESFI|F|FUNDS|00") && !contract.endsWith("1")) {
                list.add(contract);
            }
        }
        return list.toArray(new String[0]);
    }

    private List<String> getFundContracts() {
        List<String> fundContracts;
        // Reads the local CodeTable when value 8 is set in its update code; otherwise asks the
        // native API for the count first and then fills an array of that size.
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            List<Contract> contracts = CodeTable.getInstance().getContractByCommodity("ESFI|F|FUNDS");
            fundContracts = new ArrayList<>(contracts.size());
            for (Contract c : contracts) {
                if(c == null) {
                    continue;
                }
                String contractNo = c.getContractNo();
                // 正确的基金长度是18
                if(contractNo.length() < 18) {
                    continue;
                }
                fundContracts.add(contractNo);
            }
        } else {
            int contractCount = StarApiAndroid.S_GetContractCount("ESFI|F|FUNDS");
            SContract[] allContracts = new SContract[contractCount];
            StarApiAndroid.S_GetContractData("ESFI|F|FUNDS", "", allContracts, contractCount, (byte) 0);
            fundContracts = new ArrayList<>(contractCount);
            for (int i = 0; i < contractCount; i++) {
                final SContract c = allContracts[i];
                if(c == null) {
                    continue;
                }
                String contractNo = c.getContractNo();
                // 正确的基金长度是18
                if(contractNo.length() < 18) {
                    continue;
                }
                fundContracts.add(contractNo);
            }
        }
        return fundContracts;
    }

    /**
     * 获取以1结尾且合约编号第16至18位大于99的所有基金合约
     *
     * @return 返回结果
     */
    String[] getFundContractsOver99() {
        List<String> contracts = getFundContracts();
        List<String> list = new ArrayList<>(contracts.size());
        for (String contract : contracts) {
            // Takes the 16th to 18th characters: for "ESFI|F|FUNDS|01231" that is "231", which is
            // above 99 and ends in 1, so the number is kept. Those characters must be digits for
            // parseInt.
            String number = contract.substring(15, 18);
            if (contract.endsWith("1")) {
                int value = Integer.parseInt(number);
                if (value > 99) {
                    list.add(contract);
                }
            }
        }

        return list.toArray(new String[0]);
    }

    /**
     * 获取不以1结尾且合约编号第16至18位大于99的所有基金合约
     *
     * @return 返回结果
     */
    String[] getFundContractsOver99NotEnding1() {
        List<String> contracts = getFundContracts();
        List<String> list = new ArrayList<>(contracts.size());
        for (String contract : contracts) {
            // Same three-digit slice as getFundContractsOver99, but this keeps numbers above 99
            // that do not end in 1, for example "ESFI|F|FUNDS|01232".
            String number = contract.substring(15, 18);
                int value = Integer.parseInt(number);
            if (value > 99 && !contract.endsWith("1")) {
                    list.add(contract);
                }
        }

        return list.toArray(new String[0]);
    }

    // Counts the stored list from setFundContracts; returns 0 before that list is set.
    int getFundCount() {
        if(fundContracts == null) {
            return 0;
        }
        return fundContracts.size();
    }

    static boolean hasTcPermission() {
        return UnixJNI.S_HasTCPermission() == 1;
    }

    static boolean isTradable(Contract local) {
        // Reports false only when the native check returns 1 for the commodity and no quote
        // snapshot exists for the contract; every other combination counts as tradable.
        int compare = StarApiAndroid.S_IsChargeCommodity(local.getCommodity().getCommodityNo());
        SQuoteSnapShot snapShot = StarApiAndroid.S_GetSnapShot(local.getContractNo());
        return !(compare == 1 && snapShot == null);
    }

    static Contract getContract2(String sContractNo) {
        // On the CodeTable path the second argument is false, unlike getContractUnderlay, which
        // passes true. The native path asks for one record and accepts it only if its number
        // equals the requested one.
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            Contract contract = CodeTable.getInstance().getContract(sContractNo, false);
            if (contract != null) {
                return contract;
            }
        } else {
            SContract[] contracts = new SContract[1];
            if (StarApiAndroid.S_GetContractData("", sContractNo, contracts, 1, (byte) 0) > 0 &&
                    contracts[0].getContractNo().equals(sContractNo)) {
                return contracts[0].toContract();
            }
        }

        return null;
    }

    static Contract getContractWithFallback(String sContractNo) {
        if (sContractNo == null) return null;
        // An LME number whose last segment is not "3M" gets "3M" substituted for that segment, so
        // "LME|F|CA|0315" is looked up as "LME|F|CA|3M".
        if (isLmeNonThreeMonth(sContractNo)) {
            String[] split = sContractNo.split("\\|");
            if (split.length > 0) {
                sContractNo = sContractNo.replace(split[split.length - 1], "3M");
            }
        }
        // Tries the underlying lookup first and falls back to a direct contract lookup when that
        // returns null.
        Contract contract = getContractUnderlay(sContractNo);
        if(contract == null) {
            contract = getContract2(sContractNo);
        }
        if (contract == null) return null;

        // Only numbers in SPD form are converted by buildArbitrageNo to the other combination form
        // and looked up again; that second lookup may return null.
        if (contract.isArbitrageContract() && sContractNo.startsWith("SPD|")) {
            // SPD组合合约
            String arbitrageNo = buildArbitrageNo(contract);
            contract = getContract2(arbitrageNo);
        }

        return contract;
    }

    static boolean isLmeNonThreeMonth(String code) {
        return code != null && code.startsWith("LME") && !code.endsWith("3M");
    }

    // Uses the same update-code branch as getContract2, but calls CodeTable with true and the
    // native underlying lookup otherwise; a native result of 0 or less gives null.
    static Contract getContractUnderlay(String sContractNo) {
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            Contract contract = CodeTable.getInstance().getContract(sContractNo, true);
            if (contract != null) {
                return contract;
            }
        } else {
            SContract contract = new SContract();
            if (StarApiAndroid.S_GetContractUnderlay(sContractNo, contract) > 0) {
                return contract.toContract();
            }
        }

        return null;
    }

    static byte selectContract(String sContractNo) {
        return StarApiAndroid.S_SelectContract(sContractNo);
    }

    /**
     * 获取合约名称
     *
     * @param contract 系统合约ID
     * @return 返回合约名称
     */
    static String getContractName(String contract) {
        // Asks for the name under the code-table contract number when one is found, otherwise
        // under the number as given.
        Contract local = getContract2(contract);
        if (local != null) {
            return StarApiAndroid.S_GetContractName(local.getContractNo());
        }
        return StarApiAndroid.S_GetContractName(contract);
    }

    static boolean isExchangeChangeable(String exchangeNo) {
        // True when the native check returns 0.
        return StarApiAndroid.S_IsChagngeExchange(exchangeNo) == 0;
    }

    /**
     * 获取合约别名
     *
     * @param contractId contractId
     * @return 返回合约别名
     */
    static String getContractCode(String contractId) {
        return StarApiAndroid.S_GetContractCode(contractId);
    }

    public static Exchange getExchange(String sExchangeNo) {
        SExchange[] exchanges = new SExchange[1];
        // Asks for at most one exchange record; an empty slot means the exchange is unknown and
        // null is returned.
        StarApiAndroid.S_GetExchangeData(sExchangeNo, exchanges, 1L, (byte) 0);
        if (exchanges[0] != null) {
            return exchanges[0].toExchange();
        } else {
            return null;
        }
    }

    public static Commodity getCommodity(String sCommodityNo) {
        SCommodity[] commoditys = new SCommodity[1];
        // Same single-record pattern as getExchange, reading commodity data with an empty exchange
        // filter.
        StarApiAndroid.S_GetQCommodityData("", sCommodityNo, commoditys, 1L, (byte) 0);
        if (commoditys[0] != null) {
            return commoditys[0].toCommodity();
        } else {
            return null;
        }
    }

    static int qryNewsTag(String sUniqueId, int nLevel, boolean upward, int nNewsCount) {
        // upward is sent to the native query as 'U' and downward as 'D'; the login number holder
        // starts at 0.
        char ref = upward ? 'U' : 'D';
        JNILongPoint lLoginNo = new JNILongPoint(0L);
        return StarApiAndroid.S_QryNewsTag(sUniqueId, nLevel, ref, nNewsCount, lLoginNo);
    }

    static int qryTCReport(String sContent, char cGetFixedRange) {
        return EsWebApi.qryTCReport(sContent, cGetFixedRange);
    }

    static int getSystemInfo(String sContent, EsSystemInfo.SystemInfoCallback systemInfoCallback) {
        // Resolves the system-info service through ARouter by path; returns -2 when the service
        // cannot be resolved or the callback is null.
        EsSystemInfo esSystemInfo = (EsSystemInfo) ARouter.getInstance().build("/estarCTApi/systemInfo").navigation();
        if (esSystemInfo != null && systemInfoCallback != null) {
            return esSystemInfo.getSystemInfo(sContent, systemInfoCallback);
        } else {
            return -2;
        }
    }

    static int changePwd(String sOldPwd, String sNewPwd, String sTradeToken, String sTradeAccount, String sAuthentication) {
        JNILongPoint lReqID = new JNILongPoint();
        return StarApiAndroid.S_ChangePwd(lReqID, sOldPwd, sNewPwd, sTradeToken, sTradeAccount, sAuthentication);
    }

    static int changeFundPwd(String sTradeAccount, String sSourceFund, String sOldFund, String sNewFund, String sFundToken, String sAuthentication) {
        JNILongPoint lReqID = new JNILongPoint();
        return StarApiAndroid.S_ChangeFundPwd(lReqID, sTradeAccount, sSourceFund, sOldFund, sNewFund, sFundToken, sAuthentication);
    }

    static String getCompanyUrl() {
        String url = UnixJNI.S_GetCompanyUrl();
        // A null or empty native result falls back to a fixed default address.
        if (url == null || url.isEmpty()) {
            return "http://www.vendor.example";
        }

        return url;
    }

    static String getFeedbackUrl() {
        return "http://news.vendor.example/feedback";
    }

    static AddrInfo getAddrInfo(char cSrvType, String sBrokerId, String sAppID, String sUuid) {
        SByteObject address = UnixJNI.S_GetAddrInfo(cSrvType, sBrokerId, sAppID, sUuid);
        // Converts the bytes only when exactly one record came back; otherwise returns null.
        if (address != null && address.getNum() == 1) {
            return ByteToObjectUtil.getAddrInfo(address.getData(), address.getLen());
        }

        return null;
    }

    static int actionMonitorOrder(MonitorOrderAction monitorOrderAction) {
        // A null action returns -1 before the native call.
        if (monitorOrderAction == null) {
            return -1;
        }

        JNILongPoint lRequestID = new JNILongPoint();

        int ret = StarApiAndroid.S_MonitorOrderAction(lRequestID, ObjectToByteUtil.getMonitorOrderActionByte(monitorOrderAction));
        // On native success (0) the request ID from the out-parameter is returned, cast to int;
        // otherwise the native code is logged and returned.
        if (ret == 0) {
            return (int) lRequestID.getValue();
        } else {
            EsLog.d(TAG, "actionMonitorOrder ret = " + ret);
            return ret;
        }
    }

    static int deleteMonitorOrder() {
        int ret = StarApiAndroid.S_MonitorOrderDelete();

        EsLog.d(TAG, "deleteMonitorOrder ret = " + ret);
        return ret;
    }

    static List<MonitorOrder> getMonitorOrders() {
        List<MonitorOrder> monitorOrderList = new ArrayList<>();
        SByteObject monitorOrderObject = StarApiAndroid.S_GetMonitorOrderData();
        if (monitorOrderObject == null) {
            return monitorOrderList;
        }

        // The native buffer holds num fixed-size records of len bytes each; record pos starts at
        // pos * len, so with num 3 and len 200 the copies start at 0, 200 and 400.
        int num = monitorOrderObject.getNum();
        int len = monitorOrderObject.getLen();
        int pos = 0;
        if (num > 0) {
            // One buffer of len bytes is reused and overwritten for every record.
            byte[] buffer = new byte[len];

            while (pos < num) {
                System.arraycopy(monitorOrderObject.getData(), pos * len, buffer, 0, len);
                MonitorOrder monitorOrder = ByteToObjectUtil.getMonitorOrder(buffer, len);
                monitorOrderList.add(monitorOrder);
                pos++;
            }
        }

        return monitorOrderList;
    }

    static boolean isTalsazaContract(String contractNo) {
        return contractNo.startsWith("TALSAZA|");
    }

    static int insertMonitorOrder(MonitorOrderInsert monitorOrderInsert) {
        // Mirrors actionMonitorOrder: -1 for null input, the request ID when the native call
        // returns 0, and the native code otherwise.
        if (monitorOrderInsert == null) {
            return -1;
        }

        JNILongPoint lRequestID = new JNILongPoint();
        int ret = StarApiAndroid.S_MonitorOrderInsert(lRequestID, ObjectToByteUtil.getMonitorOrderInsertByte(monitorOrderInsert));

        if (ret == 0) {
            return (int) lRequestID.getValue();
        } else {
            EsLog.d(TAG, "insertMonitorOrder ret = " + ret);
            return ret;
        }
    }

    static int loginMonitor() {
        return StarApiAndroid.S_LoginMonitor();
    }

    static int logoutMonitor() {
        return StarApiAndroid.S_LogoutMonitor();
    }

    static AdverImageInfo getAdvertImage() {
        SAdvertImageInfo sAdvertImageInfo = new SAdvertImageInfo();
        // Whatever the native call leaves in the holder is converted, even if nothing was filled
        // in.
        StarApiAndroid.S_GetAdvertImageInfo(sAdvertImageInfo);
        return sAdvertImageInfo.toAdverImageInfo();
    }

    /**
     * 获取当前app版本相关信息
     *
     * @return VersionInfo
     */
    static VersionInfo getVersionInfo() {
        SVersionInfo versionInfo = new SVersionInfo();
        StarApiAndroid.S_GetAppVersionInfo(versionInfo);
        return versionInfo.toVersionInfo();
    }

    /**
     * 清空code table内的contract代码
     */
    static void clearCodeTableInfo2() {
        CodeTable.getInstance().clearCodeTableInfo();
    }

    static void manualUpdate() {
        CodeTable.getInstance().mannualUpdate();
    }

    static Contract getContractOrArbitrage(String contractNo) {
        // Unlike getContractWithFallback, this converts an arbitrage contract whose number does
        // not start with "SPD|" into SPD form, so each method maps one combination form to the
        // other.
        if (contractNo == null) return null;
        Contract contract = getContract2(contractNo);
        if (contract != null) {
            boolean isArbitrage = contract.isArbitrageContract();
            if (isArbitrage && !contractNo.startsWith("SPD|")) {
                String arbitrageNo = buildArbitrageNo(contract);
                contract = getContract2(arbitrageNo);
            }
        }
        return contract;
    }

    static File getTradeLogFile(String year, String month) {
        return TradeDataManager.getInstance().getTradeLogFile(year, month);
    }

    static ArrayList<TradeLogInfo> getTradeLogs(String year, String month) {
        return TradeDataManager.getInstance().getTradeLogs(year, month);
    }

    public static boolean isEstarTradeApi(String apiName) {
        return apiName.equals("EstarTradeApi");
    }

    static boolean isDaystarctLogin(TradeLogin tradeLogin) {
        // Compares the trade API name of a non-null login; a null login gives false.
        return tradeLogin != null && tradeLogin.getTradeApi().equals("DaystarctTradeApi");
    }

    static boolean isSupportedTradeLogin(TradeLogin tradeLogin) {
        return tradeLogin != null && (tradeLogin.getTradeApi().equals("DipperTradeApi") || tradeLogin.getTradeApi().equals("EstarTradeApi"));
    }

    static String[] getArbitrageContractNos(Contract contract) {
        // A non-arbitrage contract gets back an array holding two nulls.
        String[] arbitrageNo = new String[2];
        if (contract.isArbitrageContract()) {
            String code = contract.getContractNo();
            String[] split = code.split("\\|");
            int length = split.length;
            Commodity commodity1 = contract.getCommodity().getTargetCommodity1();
            Commodity commodity2 = contract.getCommodity().getTargetCommodity2();
            // A one-commodity spread pairs its commodity with the last two month segments:
            // "EX|S|AB|2405|2406" with commodity "EX|F|AB" gives "EX|F|AB|2405" and
            // "EX|F|AB|2406". A two-commodity spread pairs each commodity with the last segment.
            if (commodity2 == null) {
                arbitrageNo[0] = String.format("%s|%s", commodity1.getCommodityNo(), split[length - 2]);
                arbitrageNo[1] = String.format("%s|%s", commodity1.getCommodityNo(), split[length - 1]);
            } else {
                arbitrageNo[0] = String.format("%s|%s", commodity1.getCommodityNo(), split[length - 1]);
                arbitrageNo[1] = String.format("%s|%s", commodity2.getCommodityNo(), split[length - 1]);
            }
        }

        return arbitrageNo;
    }

    /**
     * 组合合约号
     *
     * @param arbitrage 组合合约
     * @return 合约号
     */
    private static String buildArbitrageNo(Contract arbitrage) {
        // A null contract gives an empty string; a non-arbitrage contract, or a number with two or
        // fewer segments, is returned unchanged.
        if (arbitrage != null) {
            String arbitrageNo = arbitrage.getContractNo();
            if (arbitrage.isArbitrageContract()) {
                String[] contractNos = arbitrageNo.split("\\|");
                int length = contractNos.length;
                if (length > 2) {
                    // 组合合约解析
                    Commodity commodity1 = arbitrage.getCommodity().getTargetCommodity1();
                    Commodity commodity2 = arbitrage.getCommodity().getTargetCommodity2();
                    // SPD form is rebuilt from the first segment of the first target commodity:
                    // "SPD|s|AB|2405|2406" with commodity "EX|F|AB" becomes "EX|S|AB|2405|2406",
                    // and two-commodity spreads use "M" with "-" replaced by "&".
                    if (arbitrageNo.startsWith("SPD|")) {
                        String[] commodityNo = commodity1.getCommodityNo().split("\\|");
                        if (commodity2 == null) {
                            // 跨月组合
                            arbitrageNo = String.format("%s|S|%s|%s|%s", commodityNo[0], contractNos[length - 3], contractNos[length - 2], contractNos[length - 1]);
                        } else {
                            // 跨商品组合
                            arbitrageNo = String.format("%s|M|%s|%s", commodityNo[0], contractNos[2].replace("-", "&"), contractNos[length - 1]);
                        }
                    } else {
                        // The other direction builds the "SPD|" prefix from the lower-cased second
                        // segment, so "EX|S|AB|2405|2406" becomes "SPD|s|AB|2405|2406". The
                        // two-commodity branch turns "&" back into "-" and writes the last segment
                        // twice.
                        String spd = String.format("%s|%s", "SPD", contractNos[1].toLowerCase());
                        if (commodity2 == null) {
                            // 跨月组合
                            arbitrageNo = String.format("%s|%s|%s|%s", spd, contractNos[length - 3], contractNos[length - 2], contractNos[length - 1]);
                        } else {
                            // 跨商品组合
                            arbitrageNo = String.format("%s|%s|%s|%s", spd, contractNos[2].replace("&", "-"), contractNos[length - 1],
                                    contractNos[length - 1]);
                        }
                    }
                }
            }
            return arbitrageNo;
        } else {
            return "";
        }
    }

    static String stripOptionSuffix(String code) {
        String[] split = code.split("\\|");
        String stripStrike;

        // If the last segment contains "C", everything after the last "C" in the code is treated
        // as the strike; any other code is split on "P" instead.
        if (split[split.length - 1].contains("C")) {
            stripStrike = code.split("C")[code.split("C").length - 1];
            stripStrike = "C" + stripStrike;
        } else {
            stripStrike = code.split("P")[code.split("P").length - 1];
            stripStrike = "P" + stripStrike;
        }
        // Removes the strike text and turns the option segment into a future: "EX|O|AB|2405C3000"
        // becomes "EX|F|AB|2405".
        return code.replace(stripStrike, "").replace("|O|", "|F|");
    }

    static boolean isInitialized() {
        // True only when the native init check returns 1; init uses this to skip repeated setup.
        return StarApiAndroid.S_IsInit() == 1;
    }

    static String formatString(String symbol, int decimals, String text) {
        return StringFormatter.format(symbol, decimals, text);
    }
}
