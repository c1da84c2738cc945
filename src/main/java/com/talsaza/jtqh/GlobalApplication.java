package com.talsaza.jtqh;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.bean.FmBaseConfig;
import com.talsaza.femas.common.interfaces.impl.BaseAnalytics;
import com.talsaza.femas.common.manager.FmBroadcastManager;
import com.talsaza.femas.estar.api.FemasEstarApi;
import com.talsaza.jtqh.util.CrashInfoActivity;
import com.talsaza.jtqh.util.IntentKeys;

import org.syvarel.hybridx.HybridX;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

/**
 * 应用入口：安装 HybridX，配置公共库、行情 API 与 Countly，崩溃时显示 CrashInfoActivity。
 * 设置取自 manifest 的 meta-data，同名系统属性优先。
 */
public class GlobalApplication extends Application {

    /**
     * 行情 API 已初始化完成（收到 ES_INIT_COMPLETED）
     */
    public static boolean quoteApiReady;

    private Bundle metaData;

    private final BroadcastReceiver esInitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            quoteApiReady = FemasEstarApi.getInstance().isEsApiInit();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        installCrashHandler();
        HybridX.getInstance().install(this);

        FmBaseConfig config = new FmBaseConfig.Builder()
                .enableDebug(Boolean.parseBoolean(setting("ENABLE_DEBUG")))
                .businessHost(setting("BUSINESS_HOST"))
                .appUpdateHost(setting("APP_UPDATE_HOST"))
                .appUpdateKey(setting("APP_UPDATE_KEY"))
                .appUpdateSecret(setting("APP_UPDATE_SECRET"))
                .isEnableHotUpdate(Boolean.parseBoolean(setting("ENABLE_HOT_UPDATE")))
                .countlyKey(setting("COUNTLY_APP_KEY"))
                .isEnableAnalytic(Boolean.parseBoolean(setting("ENABLE_ANALYTIC")))
                .analyticsListener(new BaseAnalytics() {
                    @Override
                    protected void onRecordEvent(String event, Map<String, Object> property) {
                        Countly.sharedInstance().events().recordEvent(event, property, 1);
                    }
                })
                .build();
        FemasBaseApi.getInstance().init(this, config);
        if (config.isEnableHotUpdate()) {
            HybridX.getInstance().initialize(config.getAppUpdateHost(), config.getAppUpdateKey(), config.getAppUpdateSecret());
        }
        Countly.sharedInstance().init(new CountlyConfig(this, config.getCountlyKey(), setting("COUNTLY_SERVER_URL"))
                .setLoggingEnabled(config.isEnableDebug()));

        FmBroadcastManager.listen(this, new String[]{"ES_INIT_COMPLETED"}, esInitReceiver);
        FemasEstarApi.getInstance().enableDebug(config.isEnableDebug());
        FemasEstarApi.getInstance().init(this, setting("ESTAR_SDK_NO"));
    }

    private String setting(String name) {
        if (metaData == null) {
            try {
                metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (metaData == null) {
                metaData = new Bundle();
            }
        }
        Object value = metaData.get(name);
        return System.getProperty(name, value == null ? null : String.valueOf(value));
    }

    /**
     * 未捕获异常时以崩溃信息启动 CrashInfoActivity，再交给原处理器结束进程
     */
    private void installCrashHandler() {
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            Intent intent = new Intent(this, CrashInfoActivity.class);
            intent.putExtra(IntentKeys.EXCEPTION_INFO, writer.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        });
    }
}
