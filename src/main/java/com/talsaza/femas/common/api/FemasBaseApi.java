package com.talsaza.femas.common.api;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.talsaza.femas.common.bean.FmBaseConfig;
import com.talsaza.femas.common.bean.LinkConfig;
import com.talsaza.femas.common.interfaces.FmFundCallBack;
import com.talsaza.femas.common.interfaces.IFemasInitListener;
import com.talsaza.femas.common.interfaces.IFmAnalyticsListener;
import com.talsaza.femas.common.manager.FmBroadcastManager;
import com.talsaza.femas.common.util.DebugLogUtil;
import com.talsaza.femas.common.util.FmGsonUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 公共库入口：配置、业务服务器请求、交易在线定时器、统计与退出
 */
public class FemasBaseApi {
    private static final String TAG = FemasBaseApi.class.getSimpleName();
    /**
     * 交易在线定时器到时后发出的广播
     */
    public static final String ACTION_TRADE_ONLINE_TIMEOUT = "TRADE_ONLINE_TIMEOUT";

    @SuppressLint("StaticFieldLeak")
    private static volatile FemasBaseApi instance;

    private Application application;
    private FmBaseConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable tradeOnlineTimeout = () ->
            FmBroadcastManager.send(application, ACTION_TRADE_ONLINE_TIMEOUT, null);

    private FemasBaseApi() {
    }

    public static FemasBaseApi getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (FemasBaseApi.class) {
                if (instance == null) {
                    instance = new FemasBaseApi();
                }
            }
        }
        return instance;
    }

    /**
     * A later call replaces the application and config. Until the first call, getApplication
     * returns null and the config-based checks fall back.
     */
    public synchronized void init(Application application, FmBaseConfig config) {
        if (application == null || config == null) {
            throw new IllegalArgumentException("Application and FmBaseConfig cannot be null.");
        }
        this.application = application;
        this.config = config;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isEnableDebug() {
        return config != null && config.isEnableDebug();
    }

    /**
     * 向业务服务器请求链接配置，总在主线程回调 onMarketUrlCallBack：成功时为第一条链接的 JSON
     * （ip_push、ip_query、ip_detail、ip_warn），服务器不可达或无配置时为 "{}"
     *
     * @param env        环境（业务模块名）
     * @param appVersion 客户端版本
     */
    public void requestMarketUrl(String env, String appVersion, IFemasInitListener listener) {
        // Before init, or when no API can be created, the listener still gets "{}" through the
        // same main-thread post.
        BusinessApi api = config == null ? null : FmFundRequest.createApi(config.getBusinessHost(), BusinessApi.class);
        if (api == null) {
            callBackMarketUrl(listener, null);
            return;
        }
        // env and appVersion are joined into the path unescaped, e.g. "trade" and "3.2.0" give
        // "trade/linkConfig?version=3.2.0".
        FmFundRequest.enqueue(api.getLinkConfig(env + "/linkConfig?version=" + appVersion), new FmFundCallBack<LinkConfig>() {
            @Override
            public void onSuccess(Call<LinkConfig> call, LinkConfig rsp) {
                callBackMarketUrl(listener, rsp);
            }

            @Override
            public void onFailure(Call<LinkConfig> call, Throwable throwable) {
                DebugLogUtil.logDebug(TAG, "requestMarketUrl failed: " + throwable);
                callBackMarketUrl(listener, null);
            }
        });
    }

    private void callBackMarketUrl(IFemasInitListener listener, LinkConfig linkConfig) {
        List<LinkConfig.LinkItem> links = linkConfig == null ? null : linkConfig.getLink();
        // Only the first link is used; a null response or an empty list yields "{}".
        String json = links == null || links.isEmpty() ? "{}" : FmGsonUtil.toJson(links.get(0));
        if (listener != null) {
            // Posted to the main looper, so the callback runs on the main thread even when the
            // request completes on another thread.
            mainHandler.post(() -> listener.onMarketUrlCallBack(json));
        }
    }

    /**
     * 设置交易在线定时器，到时发出 {@link #ACTION_TRADE_ONLINE_TIMEOUT} 广播
     *
     * @param millis 毫秒
     */
    public void setTradeOnlineTimer(int millis) {
        // Clearing first keeps one timeout pending, so calling again restarts the countdown
        // instead of sending two broadcasts.
        clearTradeOnlineTimer();
        // A zero or negative delay fires on the main looper's next pass.
        mainHandler.postDelayed(tradeOnlineTimeout, millis);
    }

    public void clearTradeOnlineTimer() {
        mainHandler.removeCallbacks(tradeOnlineTimeout);
    }

    /**
     * 记录统计事件（开启统计且配置了统计回调时）
     */
    public void recordEvent(Context context, String event, Map<String, Object> property) {
        IFmAnalyticsListener listener = config == null ? null : config.getAnalyticsListener();
        // Events are recorded only when a listener is configured and analytics is enabled.
        if (listener != null && config.isEnableAnalytic()) {
            listener.recordEvent(context, event, property);
        }
    }

    /**
     * 结束应用进程
     */
    public void killApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
