package com.zenbenia.trade.cache;

import android.content.Context;

import com.zenbenia.data.api.EsBaseApi;
import com.zenbenia.data.trade.bean.MatchData;
import com.zenbenia.data.trade.bean.OrderData;
import com.zenbenia.data.trade.bean.TradeLogInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the state of each trade account (login "l"/logout "t", data "c"/"d"/"t" as the trade
 * events report it) and its orders, and writes orders and matches to a trade log file per month
 * (tradelog/yyyyMM.log under the app's files; one "time|text" line each).
 */
public class TradeDataManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile TradeDataManager instance;

    private final Map<String, String> loginStates = new HashMap<>();
    private final Map<String, String> dataStates = new HashMap<>();
    /**
     * Insertion order is kept. Re-putting an existing order number replaces the value without
     * moving it.
     */
    private final Map<String, OrderData> orders = new LinkedHashMap<>();

    private TradeDataManager() {
    }

    public static TradeDataManager getInstance() {
        if (instance == null) {
            synchronized (TradeDataManager.class) {
                if (instance == null) {
                    instance = new TradeDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * "A" and "1" give "A|1". A null part appears as "null".
     */
    private static String key(String companyNo, String userNo) {
        return companyNo + "|" + userNo;
    }

    public synchronized void updateLoginState(String companyNo, String userNo, String state) {
        loginStates.put(key(companyNo, userNo), state);
    }

    public synchronized void updateDataState(String companyNo, String userNo, String state) {
        dataStates.put(key(companyNo, userNo), state);
    }

    // byRequest: the change follows a modify or delete sent from here (or event 83), not a push.
    public synchronized void updateOrder(OrderData order, boolean byRequest) {
        if (order == null) {
            return;
        }
        orders.put(order.getOrderNo(), order);
        // Runs under the instance lock, so lines from concurrent updates never interleave in the
        // file.
        writeLog((byRequest ? "request " : "order ") + order.getOrderNo() + " " + order.getContractNo() + " "
                + order.getDirect() + " " + order.getOrderPrice() + " x " + order.getOrderQty() + " state " + order.getOrderState());
    }

    public synchronized void addMatch(MatchData match) {
        if (match == null) {
            return;
        }
        writeLog("match " + match.getMatchNo() + " " + match.getContractNo() + " " + match.getDirect()
                + " " + match.getMatchPrice() + " x " + match.getMatchQty());
    }

    public File getTradeLogFile(String year, String month) {
        Context context = EsBaseApi.getInstance().getContext();
        // year and month are joined as given. Callers must pass "yyyy" and "MM" (two digits) to
        // hit the names writeLog creates; month "3" looks for a file that is never written.
        return new File(new File(context.getFilesDir(), "tradelog"), year + month + ".log");
    }

    public ArrayList<TradeLogInfo> getTradeLogs(String year, String month) {
        ArrayList<TradeLogInfo> logs = new ArrayList<>();
        File file = getTradeLogFile(year, month);
        if (!file.exists()) {
            return logs;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Splits at the first '|', so the content may itself contain '|'. Lines without
                // one are skipped.
                int split = line.indexOf('|');
                if (split < 0) {
                    continue;
                }
                TradeLogInfo info = new TradeLogInfo();
                info.setTime(line.substring(0, split));
                info.setContent(line.substring(split + 1));
                logs.add(info);
            }
        } catch (IOException e) {
            // On a read error the lines read so far are still returned.
            e.printStackTrace();
        }
        return logs;
    }

    private void writeLog(String text) {
        // One Date feeds both the file name and the line time, so an entry written at a month's
        // turn lands in the file of its own timestamp. SimpleDateFormat is not thread-safe, hence
        // new instances per call.
        Date now = new Date();
        File file = getTradeLogFile(new SimpleDateFormat("yyyy", Locale.US).format(now),
                new SimpleDateFormat("MM", Locale.US).format(now));
        // Creates tradelog on the first write. The result is ignored; a failure shows up as an
        // IOException below.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now) + "|" + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
