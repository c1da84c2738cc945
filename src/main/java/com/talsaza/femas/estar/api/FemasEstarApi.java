/*
 * Process-wide singleton that starts the EsDataApi market-data SDK once a network is available and
 * reports when both its history and real-time quote feeds have finished initializing. init stores
 * the application and SDK number and registers a network callback. While esApiInit is false,
 * onAvailable posts initEsApi to the main thread. initEsApi unregisters the callback, starts the
 * SDK and subscribes this object to the default EventBus. The two event handlers pass progress
 * text to esInitListener and each sets its own flag on action 34. Once both flags are set,
 * esApiInit turns true, an "ES_INIT_COMPLETED" local broadcast goes out and the EventBus
 * subscription is dropped. The QuotePusher delegators do nothing until then.
 */
package com.talsaza.femas.estar.api;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talsaza.femas.estar.bean.EsQueryRequest;
import com.talsaza.femas.estar.interfaces.IEsInitListener;
import com.talsaza.femas.estar.util.DebugLog;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.event.HisQuoteEvent;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.util.EsSPHelperProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FemasEstarApi {
    private static final String TAG = FemasEstarApi.class.getSimpleName();

    private String sdkNo;

    private boolean debugEnabled;

    @SuppressLint("StaticFieldLeak")
    private static FemasEstarApi instance = null;

    private Application application;

    /**
     * Set only in notifyInitCompleted. Nothing in this class sets it back to false, not even
     * closeDown.
     */
    private boolean esApiInit;

    /**
     * This flag and realtimeQuoteReady are set only by the action-34 events, and nothing here
     * clears them.
     */
    private boolean historyQuoteReady;

    private boolean realtimeQuoteReady;

    /**
     * Created in init. It moves SDK startup from the connectivity callback's thread onto the main
     * thread.
     */
    private Handler mainHandler;

    /**
     * Public and may be null. It is called from the history handler's background thread and from
     * the real-time handler's main thread.
     */
    public IEsInitListener esInitListener;

    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            if (!esApiInit) {
                // Each onAvailable that arrives before init completes posts another initEsApi.
                mainHandler.post(this::postInitEsApi);
            }
            DebugLog.debug(TAG, "onAvailable: " + network.toString() + Thread.currentThread().getName());
        }

        private void postInitEsApi() {
            initEsApi();
        }
    };

    private void notifyInitCompleted() {
        // Whichever feed finishes second triggers completion. The order of the two action-34
        // events does not matter.
        if (historyQuoteReady && realtimeQuoteReady) {
            esApiInit = true;
            Intent intent = new Intent("ES_INIT_COMPLETED");
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent);

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    private void initEsApi() {
        try {
            // Unregistering first stops later network changes from re-running startup. If
            // initDataAPI then fails, nothing here retries.
            unregisterNetworkCallback2();
            EsDataApi.closeLog();
            EsSPHelperProxy.setIsSaveCodeTable(application, false);
            // A negative result returns before the EventBus registration, so no events arrive and
            // esApiInit stays false.
            int ret = EsDataApi.initDataAPI(application, sdkNo);
            if (ret < 0) {
                return;
            }

            // Registration happens before startUpDataAPI, so the handlers are in place when the
            // SDK begins posting events.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            ret = EsDataApi.startUpDataAPI();
            // A startup failure is only logged. The EventBus registration stays in place.
            if (ret < 0) {
                DebugLog.debug(TAG, "EsApi init failed.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerNetworkCallback2() {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    private void unregisterNetworkCallback2() {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    public static FemasEstarApi getInstance() {

        if (instance == null) {
            synchronized (FemasEstarApi.class) {
                if (instance == null) {
                    instance = new FemasEstarApi();
                }
            }
        }

        return instance;
    }

    /**
     * Releases QuotePusher only after init has completed and leaves esApiInit true.
     */
    public void closeDown() {
        if (esApiInit) {
            QuotePusher.getInstance().release();
        }

    }

    public void enableDebug(boolean debug) {
        debugEnabled = debug;
    }

    /**
     * Runs on a background thread for the history feed's events while quoteEvent runs on the main
     * thread for the real-time feed's; each sets its own flag.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void hisQuoteEvent(HisQuoteEvent event) {
        // Only action 34 changes state. Actions 65 and 1 only report progress, and 3 and 4 only
        // log.
        switch (event.getAction()) {
            // 行情登录成功
            case 65:
                if (esInitListener != null) {
                    esInitListener.onEvent("历史行情登录...");
                }

                DebugLog.debug(TAG, "Es历史行情登录成功");
                break;

            // 行情连接成功
            case 1:
                if (esInitListener != null) {
                    esInitListener.onEvent("历史行情连接...");
                }

                DebugLog.debug(TAG, "Es历史行情连接成功");
                break;

            // 行情连接失败
            case 3:
            // Connection errors set no flag, so init stays incomplete until a later action 34
            // arrives.
            case 4:
                DebugLog.debug(TAG, "Es历史行情连接出错");
                break;

            // 初始化完成
            case 34:
                if (esInitListener != null) {
                    esInitListener.onEvent("历史行情初始化...");
                }

                DebugLog.debug(TAG, "Es历史行情初始化成功");
                historyQuoteReady = true;
                notifyInitCompleted();
                break;


        }
    }

    /**
     * Throws IllegalArgumentException for a null application or an empty SDK number, before any
     * field is changed.
     */
    public synchronized void init(Application application, String sdkNo) {
        if (application == null) {
            throw new IllegalArgumentException("Application cannot be null.");
        }
        if (TextUtils.isEmpty(sdkNo)) {
            throw new IllegalArgumentException("ESTAR_SDK_NO cannot be null.");
        }

        this.sdkNo = sdkNo;
        this.application = application;
        mainHandler = new Handler(Looper.getMainLooper());

        // ConnectivityManager calls onAvailable for networks that already match, so an online
        // device starts the SDK soon after this call without waiting for a network change.
        registerNetworkCallback2();
    }

    public boolean isEnableDebug() {
        return debugEnabled;
    }

    public boolean isEsApiInit() {
        return esApiInit;
    }

    /**
     * Delivered on the main thread, unlike hisQuoteEvent's background delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quoteEvent(QuoteEvent event) {
        switch (event.getAction()) {
            // 行情登录成功
            case 33:
                if (esInitListener != null) {
                    esInitListener.onEvent("即时行情登录...");
                }

                DebugLog.debug(TAG, "Es即时行情登录成功");
                break;

            // 行情连接成功
            case 1:
                if (esInitListener != null) {
                    esInitListener.onEvent("行情连接...");
                }
                DebugLog.debug(TAG, "Es即时行情连接成功");
                break;

            // 行情连接失败
            case 3:
            case 4:
                DebugLog.debug(TAG, "Es即时行情连接出错");
                break;

            // 初始化完成
            case 34:
                if (esInitListener != null) {
                    esInitListener.onEvent("即时行情初始化...");
                }
                DebugLog.debug(TAG, "Es即时行情初始化成功");
                realtimeQuoteReady = true;
                notifyInitCompleted();
                break;
        }
    }

    /**
     * Ignored until esApiInit is true. Requests made earlier are dropped, not queued.
     */
    public void registerPush(EsQueryRequest esQueryRequests) {
        if (esApiInit) {
            QuotePusher.getInstance().registerPush(esQueryRequests);
        }
    }

    public void registerQuery(EsQueryRequest esQueryRequests) {
        if (esApiInit) {
            QuotePusher.getInstance().registerQuery(esQueryRequests);
        }
    }

    /**
     * Like the query and push methods, this does nothing before initialization completes.
     */
    public void startUp() {
        if (esApiInit) {
            QuotePusher.getInstance().registerBus();
        }

    }

}
