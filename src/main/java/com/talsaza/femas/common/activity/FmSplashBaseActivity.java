package com.talsaza.femas.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.talsaza.femas.common.manager.FmPageManager;
import com.talsaza.femas.common.manager.FmStorageManager;
import com.talsaza.femas.common.util.FmSystemInfoUtil;

import org.syvarel.hybridx.HybridActivity;

/**
 * 启动页基类：公共库配置、当前版本，以及打开 H5 页面（打开后结束启动页）
 */
public class FmSplashBaseActivity extends Activity {

    /**
     * 公共库的共享配置（PolicyDialog 在此写入 hasShowRule）
     */
    protected SharedPreferences mFemasPreferences;

    /**
     * 当前版本名称
     */
    protected String mCurrAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are filled only after super.onCreate, so subclasses must call super.onCreate
        // before reading them.
        mFemasPreferences = FmStorageManager.getFmSharedPreferences(this);
        mCurrAppVersion = FmSystemInfoUtil.getVersionName(this);
    }

    /**
     * 应用已在运行（任务中已有其他页面）
     */
    public boolean isAppAlreadyRunning() {
        return FmSystemInfoUtil.isAppAlreadyRunning(this);
    }

    /**
     * 打开 H5 页面并结束启动页
     *
     * @param uri     页面地址
     * @param options 页面选项（json字符串）
     * @param params  页面参数（json字符串）
     */
    protected void launchHybridH5Page(String uri, String options, String params) {
        // openH5 takes params before options, the reverse of this method's parameter order.
        FmPageManager.openH5(this, uri, params, options, true);
    }

    /**
     * 以新任务打开 H5 首页并结束启动页
     *
     * @param uri     页面地址
     * @param options 页面选项（json字符串）
     * @param params  页面参数（json字符串）
     */
    protected void launchHybridH5MainPage(String uri, String options, String params) {
        Intent intent = new Intent(this, HybridActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("params", params);
        intent.putExtra("options", options);
        // CLEAR_TASK removes every activity in the task, so the H5 main page becomes its only
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The splash page finishes even when startActivity throws; the exception is only
            // printed.
            finish();
        }
    }
}
