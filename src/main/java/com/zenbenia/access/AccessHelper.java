/*
 * Picks a server address and starts the native quote services, reporting a startup status if no
 * address is chosen in time. init2 stores the mode, creates the AddressManager, sets status to 10
 * and passes AddressManager.addresses to selectAddr. selectAddr lets an AddrConnector try the
 * addresses; the first non-null result is kept in selectedAddr, status is raised by one, and
 * StarApiAndroid and UnixJNI are started with it. A main-thread message 0, sent after 15 s or at
 * once on connector error code 1, posts a QuoteEvent through EventBus while selectedAddr is still
 * null. The connect* and saveAddr methods write addresses through the AddressManager with a fixed
 * or supplied weight.
 */
package com.zenbenia.access;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.database.AddressManager;
import com.zenbenia.database.codetable.CodeTable;
import com.zenbenia.database.entity.ServerAddress;
import com.star.mobile.StarApiAndroid;
import com.star.mobile.UnixJNI;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public class AccessHelper {

    private Context context;
    private AddressManager connector;
    private Handler handler;
    /**
     * Startup mode from init2, passed unchanged to StarApiAndroid.S_Startup.
     */
    private int mode;
    /**
     * Set to 10 by init2 and raised by one for the accepted address; postStartupStatus sends it as
     * the error code.
     */
    private int status;
    /**
     * The first address accepted by selectAddr; once set, later results are ignored, message 0
     * posts nothing and init2 returns 1.
     */
    private ServerAddress selectedAddr;

    private static AccessHelper instance;

    private AccessHelper() {
        // Runs on the main looper; message 0 clears any other queued 0 messages and reports only
        // if no address was accepted, so a late timeout after a success is silent.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    handler.removeMessages(0);
                    if (selectedAddr == null) {
                        postStartupStatus();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Lazily creates the single instance; the class lock is taken only while the instance is still
     * null.
     */
    public static AccessHelper getInstance() {
        if (instance == null) {
            synchronized (AccessHelper.class) {
                if (instance == null) {
                    instance = new AccessHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Fires the connection attempt and then arms the 15 s fallback; the listener's results decide
     * whether that fallback still reports.
     */
    private void selectAddr(ServerAddress[] addrs) {
        EsLog.d("AccessHelper", "starUpV1Access onSelectAddr");
        AddrConnector mConn = new AddrConnector();
        mConn.connect(addrs, new AddrConnector.ResultListener() {

            @Override
            public void onError(int connStatus) {
                // Code 1 drops every pending message, including the 15 s fallback, and sends
                // message 0 at once so the status is reported without waiting; other codes are
                // only logged.
                if (connStatus == 1) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(0);
                }
                EsLog.d("AccessHelper", "starUpV1Access onSelectAddr: error = " + connStatus + ", status = " + status);
            }

            @Override
            public void onResult(ServerAddress addr) {
                synchronized (this) {
                    // Only the first non-null result is taken; for example a second address
                    // arriving later finds selectedAddr set and is ignored, so status goes from 10
                    // to 11 once.
                    if (addr != null && selectedAddr == null) {
                        handler.removeMessages(0);
                        status += 1;
                        EsLog.d("AccessHelper", "starUpV1Access onSelectAddr: addr = " + addr.toString() + ", status = " + status);
                        selectedAddr = addr;
                        int updateCode = getUpdateCode2();
                        String ip = addr.getIp();
                        // An IP containing ':' starts the quote and history services on the same
                        // IP with ports 55013 and 55014; other addresses start them through
                        // cacheQuotes and cacheHistory on separate address lists.
                        if (ip.contains(":")) {  // ipv6 地址
                            UnixJNI.S_QuoteStartup(ip, 55013);
                            UnixJNI.S_HisQuoteStartup(ip, 55014);
                            StarApiAndroid.S_Startup(mode, updateCode, ip, addr.getPort());
                        } else {
                            StarApiAndroid.S_Startup(mode, updateCode, ip, addr.getPort());
                            cacheQuotes();
                            cacheHistory();
                        }
                    }
                }
            }
        });
        handler.sendEmptyMessageDelayed(0, 15000);
    }

    private void cacheQuotes() {
        // Does nothing unless CodeTable is set to keep code data locally; the same check guards
        // cacheHistory.
        if (!CodeTable.getInstance().getIsSaveCodeDataLocally()) {
            return;
        }
        ServerAddress[] addrs = connector.getAddresses(10);
        AddrConnector mConn = new AddrConnector();
        mConn.connect(addrs, new AddrConnector.ResultListener() {
            @Override
            public void onError(int timeout) {
                // On error every non-null address in the list is saved again with its own weight
                // and name and the flag false.
                for (ServerAddress addr : addrs) {
                    if (addr != null) {
                        connector.saveAddress(addr.getIp(), addr.getPort(), addr.getWeight(), addr.getName(), false);
                    }
                }
            }

            @Override
            public void onResult(ServerAddress addr) {
                // Starts the quote service on the address the connector returned, with that
                // address's own port.
                UnixJNI.S_QuoteStartup(addr.getIp(), addr.getPort());
            }
        });
    }

    private void cacheHistory() {
        if (!CodeTable.getInstance().getIsSaveCodeDataLocally()) {
            return;
        }
        // Same flow as cacheQuotes, using the list from getAddresses(20) and starting the history
        // service instead.
        ServerAddress[] addrs = connector.getAddresses(20);
        AddrConnector mConn = new AddrConnector();
        mConn.connect(addrs, new AddrConnector.ResultListener() {
            @Override
            public void onError(int timeout) {
                for (ServerAddress addr : addrs) {
                    if (addr != null) {
                        connector.saveAddress(addr.getIp(), addr.getPort(), addr.getWeight(), addr.getName(), false);
                    }
                }
            }

            @Override
            public void onResult(ServerAddress addr) {
                UnixJNI.S_HisQuoteStartup(addr.getIp(), addr.getPort());
            }

        });
    }

    private int getUpdateCode2() {
        return CodeTable.getInstance().getUpdateCode();
    }

    private void postStartupStatus() {
        // Builds event type 4 with the server-chain flag set; called only while selectedAddr is
        // null, so the code sent is the value init2 left in status.
        QuoteEvent.Builder builder = new QuoteEvent.Builder(4);
        builder.setSrvChain(true);
        builder.setSrvErrorCode(status);
        EsLog.d("AccessHelper", "start up status " + status);
        EventBus.getDefault().post(builder.buildEvent());
    }

    /**
     * Returns 0 when an address search was started and 1 when an address had already been
     * accepted; each call still replaces context, mode and the AddressManager before that check.
     */
    public int init2(Context context, int mode) {
        this.context = context.getApplicationContext();
        this.mode = mode;
        this.connector = new AddressManager(context);
        CodeTable.getInstance().init(context);
        // status is reset to 10 before the search so a report from this attempt shows the starting
        // value.
        if (selectedAddr == null) {
            synchronized (this) {
                status = 10;
            }
            selectAddr(AddressManager.addresses);
            return 0;
        }
        return 1;
    }

    /**
     * The connect* methods differ only in the weight they save, 0 for quote, 10 for history, 20
     * for realtime, and the Transient ones pass false as the last argument where the others pass
     * true; each skips silently before init2 or on null input.
     */
    public void connectQuote(AddrInfo addrInfo) {
        if (connector != null && addrInfo != null)
            connector.saveAddress(addrInfo.getIp(), addrInfo.getPort(), 0, "", true);
    }

    public void saveAddr(ServerAddress addrInfo) {
        if (addrInfo == null) {
            return;
        }
        // Unlike the connect* methods this does not check connector, so it needs init2 to have run
        // first.
        connector.saveAddress(addrInfo.getIp(), addrInfo.getPort(), addrInfo.getWeight(), addrInfo.getName(), true);
    }

    public void connectQuoteTransient(AddrInfo addrInfo) {
        if (connector != null && addrInfo != null)
            connector.saveAddress(addrInfo.getIp(), addrInfo.getPort(), 0, "", false);
    }

    public void connectHistory(AddrInfo addrInfo) {
        if (connector != null && addrInfo != null)
            connector.saveAddress(addrInfo.getIp(), addrInfo.getPort(), 10, "", true);
    }

    public void connectHistoryTransient(AddrInfo addrInfo) {
        if (connector != null && addrInfo != null)
            connector.saveAddress(addrInfo.getIp(), addrInfo.getPort(), 10, "", false);
    }

    public void connectRealtime(AddrInfo addrInfo) {
        if (connector != null && addrInfo != null)
            connector.saveAddress(addrInfo.getIp(), addrInfo.getPort(), 20, "", true);
    }

    public void connectRealtimeTransient(AddrInfo addrInfo) {
        if (connector != null && addrInfo != null)
            connector.saveAddress(addrInfo.getIp(), addrInfo.getPort(), 20, "", false);
    }
}
