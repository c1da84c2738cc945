/*
 * Stand-in (test source, stubs/) for the native trading library StarMobileAndroidApi, which is not
 * in the tree and can't be had. Under Robolectric this shadow takes the place of the native methods
 * of com.star.mobile.UnixJNI that the code calls (robolectric.properties: shadows= and
 * instrumentedPackages=com.star.mobile.); natives not listed here answer 0/null/false.
 * It plays the library together with the quote servers behind it, served from its own small
 * market (StarMarket): start-up events, code table and plates, snapshots and depth, ticks, minute
 * and K-line bars, subscriptions with pushes through JNICallBack, quote login with a checked
 * password. It connects to no address: it answers with the address it was started with
 * (AccessHelper picks it from the setting that points at this machine).
 * Settings (system properties): star.stub.quoteUser / star.stub.quotePassword (quote account,
 * default 10086 / 888888), star.stub.pushMs (push period, default 1000).
 */
package com.star.stub;

import java.math.BigInteger;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.star.mobile.JNICallBack;
import com.star.mobile.JNILongPoint;
import com.star.mobile.SByteObject;
import com.star.mobile.SCommodity;
import com.star.mobile.SContract;
import com.star.mobile.SCurrency;
import com.star.mobile.SExchange;
import com.star.mobile.SHisQuoteData;
import com.star.mobile.SImpliedDepthL2;
import com.star.mobile.SQLoginInfo;
import com.star.mobile.SQuoteField;
import com.star.mobile.SQuoteFieldL2;
import com.star.mobile.SQuoteSnapShot;
import com.star.mobile.SQuoteSnapShotL2;
import com.star.mobile.SSystemInfo;
import com.star.mobile.UnixJNI;
import com.zenbenia.data.quote.bean.QuoteBetData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = UnixJNI.class, isInAndroidSdk = false)
public class ShadowUnixJNI {
    private static final int SRC_QUOTE = 82, SRC_QUOTE_DATA = 81, SRC_HIS = 72;
    /** History data changed for a subscribed contract (this stand-in's own event number). */
    private static final int EV_HIS_DATA = 66;

    private static final Set<JNICallBack> callbacks = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Set<String> quoteSubs = new LinkedHashSet<>();
    private static final Set<String> hisSubs = new LinkedHashSet<>();
    private static StarMarket market;
    private static ScheduledExecutorService server;
    private static boolean inited;
    private static String quoteUser = "";

    private static synchronized StarMarket market() {
        if (market == null) {
            market = new StarMarket(LocalDate.now());
        }
        return market;
    }

    private static synchronized ScheduledExecutorService server() {
        if (server == null) {
            server = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "StarStubServer");
                t.setDaemon(true);
                return t;
            });
            long period = Long.getLong("star.stub.pushMs", 1000L);
            server.scheduleAtFixedRate(ShadowUnixJNI::pushTick, period, period, TimeUnit.MILLISECONDS);
        }
        return server;
    }

    /** Sends one callback to every registered JNICallBack, on the server thread. */
    static void send(byte[] header, byte[] body) {
        List<JNICallBack> targets;
        synchronized (ShadowUnixJNI.class) {
            targets = new ArrayList<>(callbacks);
        }
        for (JNICallBack cb : targets) {
            try {
                cb.Invoke(header, body);
            } catch (RuntimeException e) {
                // A callback that throws must not stop the server's clock.
                e.printStackTrace();
            }
        }
    }

    private static void sendLater(byte[] header, byte[] body) {
        server().execute(() -> send(header, body));
    }

    private static void sendAfter(long millis, byte[] header, byte[] body) {
        server().schedule(() -> send(header, body), millis, TimeUnit.MILLISECONDS);
    }

    private static void pushTick() {
        try {
            pushQuotes();
        } catch (RuntimeException e) {
            // The clock keeps running for the next subscriptions.
            e.printStackTrace();
        }
    }

    private static void pushQuotes() {
        StarMarket m = market();
        m.step();
        List<String> quotes, his;
        synchronized (ShadowUnixJNI.class) {
            quotes = new ArrayList<>(quoteSubs);
            his = new ArrayList<>(hisSubs);
        }
        for (String c : quotes) {
            if (canSee(m.contract(c))) {
                send(StarRecords.header(SRC_QUOTE_DATA, 32, true, 0, "", c, "", ""), null);
            }
        }
        for (String c : his) {
            send(StarRecords.header(SRC_HIS, EV_HIS_DATA, true, 0, "", c, "", ""), null);
        }
    }

    /** A charged commodity's quotes are served only to a logged-in quote user. */
    private static boolean canSee(StarMarket.Contract c) {
        return c != null && c.traded && (!c.commodity.charged || !quoteUser.isEmpty());
    }

    // ---- start-up ----

    @Implementation
    protected static int S_InitSysInfo(SSystemInfo info) {
        return info == null ? -1 : 0;
    }

    @Implementation
    protected static int S_Init(String sPathName) {
        if (sPathName == null || sPathName.isEmpty()) {
            return -1;
        }
        market();
        inited = true;
        return 0;
    }

    @Implementation
    protected static int S_IsInit() {
        return inited ? 1 : 0;
    }

    @Implementation
    protected static int S_GetStructSize(int id) {
        switch (id) {
            case 0: return 348;
            case 1: return 3286;
            case 2: return 1138;
            case 1000: return 568;
            case 1001: return 259;
            case 1002: return 698;
            case 1003: return 220;
            case 1004: return 299;
            case 1005: return 1235;
            case 1006: return 84;
            case 1007: return 179;
            case 1008: return 134;
            case 1009: return 377;
            case 1010: return 70;
            case 1012: return 214;
            case 1013: return 13;
            case 2000: return 3;
            case 3000: return 303;
            default: return 0;
        }
    }

    private static synchronized int register(JNICallBack cb) {
        if (cb == null) {
            return -1;
        }
        callbacks.add(cb);
        return 0;
    }

    private static synchronized int unregister(JNICallBack cb) {
        callbacks.remove(cb);
        return 0;
    }

    @Implementation protected static int S_RegEvent(JNICallBack cb) { return register(cb); }
    @Implementation protected static int S_RegQuoteData(JNICallBack cb) { return register(cb); }
    @Implementation protected static int S_RegHisQuoteData(JNICallBack cb) { return register(cb); }
    @Implementation protected static int S_RegNewsData(JNICallBack cb) { return register(cb); }
    @Implementation protected static int S_RegTradeData(JNICallBack cb) { return register(cb); }
    @Implementation protected static int S_UnregTradeData(JNICallBack cb) { return unregister(cb); }

    /** Connects the quote and history feeds: address, login, code table ready (event 34). */
    @Implementation
    protected static int S_Startup(int contractListIsSaveToHardDisk, int TCPN, String szPathName, int nMaxCnnCount) {
        if (!inited || szPathName == null) {
            return -1;
        }
        // Each step is the servers' answer to the one before, so they come some time apart.
        byte[] addr = StarRecords.addrInfo(szPathName, nMaxCnnCount);
        sendAfter(100, StarRecords.header(SRC_QUOTE, 1, false, 0, "", "", "", ""), addr);
        sendAfter(200, StarRecords.header(SRC_HIS, 1, false, 0, "", "", "", ""), addr);
        sendAfter(300, StarRecords.header(SRC_QUOTE, 33, false, 0, "", "", "", ""), null);
        sendAfter(400, StarRecords.header(SRC_HIS, 65, false, 0, "", "", "", ""), null);
        sendAfter(600, StarRecords.header(SRC_HIS, 34, true, 0, "", "", "", ""), null);
        sendAfter(700, StarRecords.header(SRC_QUOTE, 34, true, 0, "", "", "", ""), null);
        return 0;
    }

    @Implementation
    protected static int S_QuoteStartup(String szExName, int iUseFlag) {
        sendLater(StarRecords.header(SRC_QUOTE, 1, false, 0, "", "", "", ""), StarRecords.addrInfo(szExName, iUseFlag));
        return 0;
    }

    @Implementation
    protected static int S_HisQuoteStartup(String sContractNo, int iUseFlag) {
        sendLater(StarRecords.header(SRC_HIS, 1, false, 0, "", "", "", ""), StarRecords.addrInfo(sContractNo, iUseFlag));
        return 0;
    }

    // ---- code table ----

    private static SExchange toSExchange(String no) {
        SExchange e = new SExchange();
        e.setExchangeNo(no);
        e.setExchangeName(market().exchanges.get(no));
        return e;
    }

    private static SCommodity toSCommodity(StarMarket.Commodity c) {
        SCommodity s = new SCommodity();
        s.setCommodityNo(c.no);
        s.setCommodityName(c.name);
        s.setPricePrec(c.prec);
        s.setPriceTick(c.tick);
        s.setPriceNume(c.tick);
        s.setPriceDeno(1);
        s.setPriceMultiple(c.multiple);
        s.setCoverMode('N');
        s.setMaxSingleOrderQty(BigInteger.valueOf(1000));
        s.setMaxPositionQty(BigInteger.valueOf(10000));
        s.setExchange(toSExchange(c.exchangeNo));
        SCurrency currency = new SCurrency();
        currency.setCurrencyNo("CNY");
        currency.setExchangeRate(1);
        s.setCurrency(currency);
        return s;
    }

    private static SContract toSContract(StarMarket.Contract c) {
        SContract s = new SContract();
        s.setContractNo(c.no);
        s.setContractName(c.name);
        s.setCommodity(toSCommodity(c.commodity));
        return s;
    }

    @Implementation
    protected static int S_GetExchangeData(String sExchangeNo, SExchange[] arrExchange, long nArraySize, byte sDDE) {
        int n = 0;
        for (String no : market().exchanges.keySet()) {
            if ((sExchangeNo == null || sExchangeNo.isEmpty() || sExchangeNo.equals(no)) && n < Math.min(nArraySize, arrExchange.length)) {
                arrExchange[n++] = toSExchange(no);
            }
        }
        return n;
    }

    @Implementation
    protected static int S_GetQCommodityData(String sExchangeNo, String sCommodityNo, SCommodity[] arrCommodity, long nArraySize, byte sDDE) {
        int n = 0;
        for (StarMarket.Commodity c : market().commodities.values()) {
            boolean match = (sCommodityNo == null || sCommodityNo.isEmpty() || sCommodityNo.equals(c.no))
                    && (sExchangeNo == null || sExchangeNo.isEmpty() || sExchangeNo.equals(c.exchangeNo));
            if (match && n < Math.min(nArraySize, arrCommodity.length)) {
                arrCommodity[n++] = toSCommodity(c);
            }
        }
        return n;
    }

    @Implementation
    protected static int S_GetTCommodityData(String sAccount, String sPassword, String sPass, String sExchangeNo, SCommodity[] SCommodity, long dwArraySize, byte sDDE) {
        return S_GetQCommodityData(sExchangeNo, "", SCommodity, dwArraySize, sDDE);
    }

    private static List<StarMarket.Contract> contractsOf(String commodityNo) {
        List<StarMarket.Contract> list = new ArrayList<>();
        for (StarMarket.Contract c : market().contracts.values()) {
            if (c.commodity.no.equals(commodityNo)) {
                list.add(c);
            }
        }
        return list;
    }

    @Implementation
    protected static int S_GetContractCount(String sCommodityNo) {
        return contractsOf(sCommodityNo).size();
    }

    @Implementation
    protected static int S_GetContractData(String sCommodityNo, String sContractNo, SContract[] arrContract, long nArraySize, byte sDDE) {
        List<StarMarket.Contract> list;
        if (sCommodityNo != null && !sCommodityNo.isEmpty()) {
            list = contractsOf(sCommodityNo);
        } else {
            list = new ArrayList<>();
            StarMarket.Contract c = market().contract(sContractNo);
            if (c != null) {
                list.add(c);
            }
        }
        int n = (int) Math.min(Math.min(nArraySize, arrContract.length), list.size());
        for (int i = 0; i < n; i++) {
            arrContract[i] = toSContract(list.get(i));
        }
        return n;
    }

    /** Contracts whose code (e.g. SR2701) or number starts with the given text, case as given. */
    @Implementation
    protected static int S_GetMatchContractData(String sContractNo, SContract[] arrContract, long nArraySize, byte sDDE) {
        int n = 0;
        if (sContractNo == null || sContractNo.isEmpty()) {
            return 0;
        }
        for (StarMarket.Contract c : market().contracts.values()) {
            if ((c.code.startsWith(sContractNo) || c.no.startsWith(sContractNo)) && n < Math.min(nArraySize, arrContract.length)) {
                arrContract[n++] = toSContract(c);
            }
        }
        return n;
    }

    /** A main contract (EXCH|Z|COMM|MAIN) stands for its commodity's most traded contract. */
    @Implementation
    protected static int S_GetContractUnderlay(String sOptionContractCode, SContract seriesContract) {
        if (sOptionContractCode == null || !sOptionContractCode.endsWith("|MAIN")) {
            return 0;
        }
        String[] p = sOptionContractCode.split("\\|");
        StarMarket.Contract best = null;
        for (StarMarket.Contract c : contractsOf(p[0] + "|F|" + p[2])) {
            if (best == null || c.totalQty > best.totalQty) {
                best = c;
            }
        }
        if (best == null || seriesContract == null) {
            return 0;
        }
        seriesContract.setContractNo(best.no);
        seriesContract.setContractName(best.name);
        seriesContract.setCommodity(toSCommodity(best.commodity));
        return 1;
    }

    @Implementation
    protected static String S_GetContractName(String sContractNo) {
        StarMarket.Contract c = market().contract(sContractNo);
        return c == null ? null : c.name;
    }

    @Implementation
    protected static String S_GetContractCode(String code) {
        StarMarket.Contract c = market().contract(code);
        return c == null ? null : c.code;
    }

    @Implementation
    protected static String S_FormatPrice(double dPrice, short iWidth, int iDotCount, byte sDDE) {
        return String.format(Locale.US, "%." + Math.max(0, iWidth) + "f", dPrice);
    }

    @Implementation
    protected static int S_IsChargeCommodity(String szCodes) {
        StarMarket.Commodity c = market().commodities.get(szCodes);
        return c != null && c.charged ? 1 : 0;
    }

    @Implementation
    protected static SByteObject S_GetPlateData(int iStartIndex, long nDataSize) {
        List<byte[]> rows = new ArrayList<>();
        for (String[] p : market().plates.values()) {
            rows.add(new StarRecords(93).str(p[0], 21).str(p[1], 51).str(p[2], 21).bytes());
        }
        return StarRecords.rows(93, page(rows, iStartIndex, nDataSize));
    }

    @Implementation
    protected static SByteObject S_GetPlateContentData(String sPlateNo, int iStartIndex, long nDataSize) {
        List<byte[]> rows = new ArrayList<>();
        List<String[]> contents = market().plateContents.get(sPlateNo);
        if (contents != null) {
            for (String[] content : contents) {
                rows.add(new StarRecords(73).str(sPlateNo, 21).u8(content[0].charAt(0)).str(content[1], 51).bytes());
            }
        }
        return StarRecords.rows(73, page(rows, iStartIndex, nDataSize));
    }

    private static <T> List<T> page(List<T> rows, int start, long size) {
        int from = Math.min(Math.max(0, start), rows.size());
        int to = size < 0 ? rows.size() : (int) Math.min(rows.size(), from + size);
        return rows.subList(from, to);
    }

    // ---- real-time quotes ----

    /** 2: subscribed and data is there; 1: subscribed, data follows; -1: no such contract. */
    @Implementation
    protected static int S_SubQuote(String code) {
        StarMarket.Contract c = market().contract(code);
        if (c == null) {
            return -1;
        }
        synchronized (ShadowUnixJNI.class) {
            quoteSubs.add(code);
        }
        server();
        return canSee(c) ? 2 : 1;
    }

    @Implementation
    protected static synchronized int S_UnsubQuote(String code) {
        return quoteSubs.remove(code) ? 0 : -1;
    }

    @Implementation
    protected static synchronized int S_UnsubAllQuote() {
        quoteSubs.clear();
        return 0;
    }

    private static SQuoteField field(double price, long qty) {
        SQuoteField f = new SQuoteField();
        f.setPrice(price);
        f.setQty(BigInteger.valueOf(qty));
        return f;
    }

    @Implementation
    protected static SQuoteSnapShot S_GetSnapShot(String contractNo) {
        StarMarket m = market();
        StarMarket.Contract c = m.contract(contractNo);
        if (!canSee(c)) {
            return null;
        }
        synchronized (m) {
            SQuoteField[] f = new SQuoteField[128];
            f[QuoteBetData.FIELD_PRE_CLOSING_PRICE] = field(c.preClose, 0);
            f[QuoteBetData.FIELD_PRE_SETTLE_PRICE] = field(c.preSettle, 0);
            f[QuoteBetData.FIELD_PRE_POSITION_QTY] = field(0, c.prePosition);
            f[QuoteBetData.FIELD_OPEN_PRICE] = field(c.open, 0);
            f[QuoteBetData.FIELD_LAST_PRICE] = field(c.last, 0);
            f[QuoteBetData.FIELD_HIGH_PRICE] = field(c.high, 0);
            f[QuoteBetData.FIELD_LOW_PRICE] = field(c.low, 0);
            f[QuoteBetData.FIELD_LIMIT_UP_PRICE] = field(c.limitUp, 0);
            f[QuoteBetData.FIELD_LIMIT_DOWN_PRICE] = field(c.limitDown, 0);
            f[QuoteBetData.FIELD_TOTAL_QTY] = field(0, c.totalQty);
            f[QuoteBetData.FIELD_POSITION_QTY] = field(0, c.position);
            f[QuoteBetData.FIELD_LAST_QTY] = field(0, c.lastQty);
            f[QuoteBetData.FIELD_BUY_PRICE] = field(m.bid(c, 0), 0);
            f[QuoteBetData.FIELD_BUY_QTY] = field(0, m.depthQty(c, 0, true));
            f[QuoteBetData.FIELD_SELL_PRICE] = field(m.ask(c, 0), 0);
            f[QuoteBetData.FIELD_SELL_QTY] = field(0, m.depthQty(c, 0, false));
            // The time of the last trade, as a yyyyMMddHHmmssSSS stamp.
            f[QuoteBetData.FIELD_TRADE_DAY] = field(0, c.ticks.get(c.ticks.size() - 1).stamp);
            SQuoteSnapShot snapShot = new SQuoteSnapShot();
            snapShot.setData(f);
            return snapShot;
        }
    }

    /** Ten levels each side around the last price. */
    @Implementation
    protected static int S_GetSnapShotL2(String contractNo, SQuoteSnapShotL2 BuySnapShot, SQuoteSnapShotL2 SellSnapShot) {
        StarMarket m = market();
        StarMarket.Contract c = m.contract(contractNo);
        if (!canSee(c) || BuySnapShot == null || SellSnapShot == null) {
            return -1;
        }
        synchronized (m) {
            SQuoteFieldL2[] bids = new SQuoteFieldL2[10];
            SQuoteFieldL2[] asks = new SQuoteFieldL2[10];
            for (int i = 0; i < 10; i++) {
                bids[i] = new SQuoteFieldL2();
                bids[i].setPrice(m.bid(c, i));
                bids[i].setQty(BigInteger.valueOf(m.depthQty(c, i, true)));
                asks[i] = new SQuoteFieldL2();
                asks[i].setPrice(m.ask(c, i));
                asks[i].setQty(BigInteger.valueOf(m.depthQty(c, i, false)));
            }
            BuySnapShot.setData(bids);
            SellSnapShot.setData(asks);
        }
        return 0;
    }

    /** This market has no implied prices, so callers fall back to the plain depth. */
    @Implementation
    protected static int S_GetDepthImpliedSnapshot(String contractNo, SQuoteSnapShotL2 BuySnapShot, SQuoteSnapShotL2 SellSnapShot, SImpliedDepthL2 ImpliedDepth) {
        return 0;
    }

    // ---- quote login ----

    /** Checks the account; the outcome arrives as event 122. ("", "") goes back to the guest. */
    @Implementation
    protected static int S_ReLoginQuote(String ip, String port) {
        String user = System.getProperty("star.stub.quoteUser", "10086");
        String password = System.getProperty("star.stub.quotePassword", "888888");
        boolean guest = (ip == null || ip.isEmpty()) && (port == null || port.isEmpty());
        boolean ok = guest || (user.equals(ip) && password.equals(port));
        if (ok) {
            synchronized (ShadowUnixJNI.class) {
                quoteUser = guest ? "" : ip;
            }
        }
        sendLater(StarRecords.header(SRC_QUOTE, 122, true, ok ? 0 : 1, ok ? "" : "用户名或密码错误", "", "", ip), null);
        return 0;
    }

    @Implementation
    protected static synchronized boolean S_IsQuoteLogin() {
        return !quoteUser.isEmpty();
    }

    @Implementation
    protected static synchronized int S_GetCurQLoginInfo(SQLoginInfo qro) {
        if (qro != null) {
            qro.setLoginNo(quoteUser);
        }
        return 0;
    }

    // ---- history ----

    /** 2: history is there (sent again as it changes); 0: nothing traded yet; -1: no such contract. */
    @Implementation
    protected static int S_SubHisQuote(String code, char PeriodsConst, JNILongPoint nRequestID) {
        StarMarket.Contract c = market().contract(code);
        if (c == null) {
            return -1;
        }
        if (!c.traded) {
            return 0;
        }
        synchronized (ShadowUnixJNI.class) {
            hisSubs.add(code);
        }
        server();
        sendLater(StarRecords.header(SRC_HIS, EV_HIS_DATA, true, 0, "", code, "", ""), null);
        return 2;
    }

    @Implementation
    protected static synchronized int S_UnsubHisQuote(String code) {
        hisSubs.remove(code);
        return 0;
    }

    @Implementation
    protected static synchronized int S_UnsubHisMinuteAll() {
        return 0;
    }

    @Implementation
    protected static int S_SubMinuteQuote(String code, long dwMinuteTime, JNILongPoint nRequestID) {
        return market().contract(code) == null ? -1 : 0;
    }

    @Implementation
    protected static int S_UnsubMinuteQuote(String code, long dwMinuteTime) {
        return 0;
    }

    /** Ticks ('T') or bars, newest first, after skipping the newest Skip records. */
    @Implementation
    protected static SByteObject S_GetHisQuote(String szContract, char PeriodsConst, short cycle, int Skip, long FromTime) {
        StarMarket m = market();
        StarMarket.Contract c = m.contract(szContract);
        List<byte[]> rows = new ArrayList<>();
        if (c == null || !c.traded) {
            return StarRecords.rows(80, rows);
        }
        if (PeriodsConst == 'T') {
            List<StarMarket.Tick> ticks = m.ticks(c);
            for (int i = ticks.size() - 1 - Skip, k = 0; i >= 0 && k < FromTime; i--, k++) {
                StarMarket.Tick t = ticks.get(i);
                rows.add(new StarRecords(80).i32(i).i32(t.tradeDate).i64(t.stamp).i64(t.totalQty).i64(t.position)
                        .f64(t.last).i32(t.lastQty).i32(t.posChg).f64(t.buy).f64(t.sell).i64(t.buyQty).i64(t.sellQty).bytes());
            }
        } else {
            List<StarMarket.Bar> bars = m.bars(c, PeriodsConst, cycle);
            for (int i = bars.size() - 1 - Skip, k = 0; i >= 0 && k < FromTime; i--, k++) {
                StarMarket.Bar b = bars.get(i);
                rows.add(new StarRecords(80).i32(i).i32(b.tradeDate).i64(b.stamp).i64(b.totalQty).i64(b.position)
                        .f64(b.close).i64(b.volume).f64(b.open).f64(b.high).f64(b.low).f64(b.settle).bytes());
            }
        }
        return StarRecords.rows(80, rows);
    }

    @Implementation
    protected static int S_GetHisQuoteMinute(String sContractNo, long iMinute, int iStartIndex, SHisQuoteData[] arrHisQuoteData, long nArraySize) {
        StarMarket m = market();
        StarMarket.Contract c = m.contract(sContractNo);
        if (c == null) {
            return 0;
        }
        List<StarMarket.Bar> bars = m.minuteBars(c, iMinute == 0 ? m.tradeDate : iMinute);
        int n = 0;
        for (int i = Math.max(0, iStartIndex); i < bars.size() && n < Math.min(nArraySize, arrHisQuoteData.length); i++) {
            StarMarket.Bar b = bars.get(i);
            SHisQuoteData d = new SHisQuoteData();
            d.setKLineIndex(i);
            d.setTradeDate(b.tradeDate);
            d.setDateTimeStamp(BigInteger.valueOf(b.stamp));
            d.setQTotalQty(BigInteger.valueOf(b.totalQty));
            d.setQPositionQty(BigInteger.valueOf(b.position));
            d.setQLastPrice(b.close);
            d.setQKLineQty(BigInteger.valueOf(b.volume));
            d.setQOpeningPrice(b.open);
            d.setQHighPrice(b.high);
            d.setQLowPrice(b.low);
            d.setQSettlePrice(b.settle);
            d.setQBuyQty(BigInteger.ZERO);
            d.setQSellQty(BigInteger.ZERO);
            arrHisQuoteData[n++] = d;
        }
        return n;
    }

    @Implementation
    protected static int S_GetCalTimeBucketCount(String sContractNo, long dwProportion) {
        return market().commodities.containsKey(sContractNo) ? StarMarket.DAY_MINUTES : 0;
    }

    /** One 14-byte bucket per trading minute of the commodity's day. */
    @Implementation
    protected static SByteObject S_GetCalTimeBucketData(String sContractNo, long dwProportion, int hisQuoteNum) {
        List<byte[]> rows = new ArrayList<>();
        if (market().commodities.containsKey(sContractNo)) {
            for (int i = 0; i < StarMarket.DAY_MINUTES; i++) {
                rows.add(new StarRecords(14).i16(i).i32(StarMarket.beginTime(i)).i32(StarMarket.endTime(i))
                        .u8('3').u8('0').i16(1).bytes());
            }
        }
        return StarRecords.rows(14, rows);
    }

    @Implementation
    protected static SByteObject S_GetBaseTimeBucketData(String sContractNo, long dwProportion, int hisQuoteNum) {
        StarMarket.Contract c = market().contract(sContractNo);
        return S_GetCalTimeBucketData(c == null ? sContractNo : c.commodity.no, dwProportion, hisQuoteNum);
    }
}
