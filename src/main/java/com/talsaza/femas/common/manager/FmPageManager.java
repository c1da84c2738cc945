/*
 * Starts hybrid web pages (HybridActivity, or RemoteActivity for remote pages) and relays activity
 * results and status-bar styling for fragment hosts. Every launch path puts the same three string
 * extras, "uri", "params" and "options", which the target activity reads. The Activity overloads
 * catch launch exceptions and can either finish the caller or request a result. The Context
 * overloads build their intent through pageIntent and let exceptions escape.
 * onFragmentActivityResult fans a result received by a FragmentActivity out to every fragment it
 * holds.
 */
package com.talsaza.femas.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talsaza.femas.common.util.DebugLogUtil;

import org.syvarel.hybridx.HybridActivity;
import org.syvarel.hybridx.RemoteActivity;

public class FmPageManager {
    private static final String LOG_TAG = "FmPageManager";

    /**
     * Maps "dark" (in any case) to fullscreen layout plus, from API 23, the light-status-bar flag
     * that draws dark icons. Any other value, including null, gives stable fullscreen layout.
     * Below API 23, "dark" sets only LAYOUT_FULLSCREEN. setSystemUiVisibility replaces all earlier
     * flags rather than adding to them.
     */
    private static void setTopBarStyle(Activity activity, String style) {
        int greyStyle = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int lightStyle = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lightStyle = lightStyle | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        int style2Flag = "dark".equalsIgnoreCase(style) ? lightStyle : greyStyle;
        activity.getWindow().getDecorView().setSystemUiVisibility(style2Flag);
    }

    private static void startH5(Activity activity, String url, String args, String useOpt, boolean needFinish) {
        // 构造意图
        Intent intent = new Intent(activity, HybridActivity.class);

        // 添加参数
        intent.putExtra("uri", url);
        intent.putExtra("params", args);
        intent.putExtra("options", useOpt);

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the caller is finished even when startActivity threw.
            if (needFinish) {
                activity.finish();
            }
        }
    }

    private static void startH5ForResult(Activity activity, String url, String args, String useOpt, int requestCode) {
        // 构造意图
        Intent intent = new Intent(activity, HybridActivity.class);

        // 添加参数
        intent.putExtra("uri", url);
        intent.putExtra("params", args);
        intent.putExtra("options", useOpt);

        try {
            // The result arrives in this activity's onActivityResult under requestCode. A launch
            // failure is only printed, so in that case no result comes back.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dispatchActivityResult(FragmentActivity activity, int requestCode, int resultCode, @Nullable Intent data) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Every fragment in the support manager receives the result whatever its request code, so
        // each fragment must check requestCode itself. Null entries in the list are logged and
        // skipped.
        for (int idx = 0; idx < fragmentManager.getFragments().size(); ++idx) {
            Fragment fragment = fragmentManager.getFragments().get(idx);
            if (fragment == null) {
                DebugLogUtil.logDebug(LOG_TAG, "Activity result no fragment exists for requestCode: " + requestCode);
            } else {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public static void onFragmentActivityResult(FragmentActivity activity, int requestCode, int resultCode, @Nullable Intent data) {
        dispatchActivityResult(activity, requestCode, resultCode, data);
        DebugLogUtil.logDebug(LOG_TAG, "onFragmentActivityResult: " + requestCode + " / " + resultCode);
    }

    public static void onFragmentTopBarSetForegroundStyle(Activity activity, String style) {
        setTopBarStyle(activity, style);
    }

    /**
     * 打开H5页面
     *
     * @param activity     当前activity
     * @param realUrl      H5链接
     * @param args         H5参数（json字符串）
     * @param useOptionStr H5参数（json字符串）
     */
    public static void openH5(Activity activity, String realUrl, String args, String useOptionStr) {
        // Keeps the current activity alive. Use the needFinish overload to close it after launch.
        startH5(activity, realUrl, args, useOptionStr, false);
    }

    /**
     * 打开H5页面
     *
     * @param activity     当前activity
     * @param realUrl      H5链接
     * @param args         H5参数（json字符串）
     * @param useOptionStr H5参数（json字符串）
     * @param needFinish   是否结束当前页面
     */
    public static void openH5(Activity activity, String realUrl, String args, String useOptionStr, boolean needFinish) {
        startH5(activity, realUrl, args, useOptionStr, needFinish);
    }

    /**
     * 以打开H5页面的方式获取H5回传的数据
     *
     * @param activity    当前activity
     * @param realUrl     H5链接
     * @param args        H5参数（json字符串）
     * @param useOptStr   H5参数（json字符串）
     * @param requestCode 回源requestCode
     */
    public static void openH5ForResult(Activity activity, String realUrl, String args, String useOptStr, int requestCode) {
        // A negative requestCode means no result is delivered, as startActivityForResult defines.
        startH5ForResult(activity, realUrl, args, useOptStr, requestCode);
    }

    private static Intent pageIntent(Context context, Class<?> pageClass, String url, String args, String useOpt) {
        Intent intent = new Intent(context, pageClass);
        intent.putExtra("uri", url);
        intent.putExtra("params", args);
        intent.putExtra("options", useOpt);
        // Starting an activity from a non-Activity context, such as an Application or Service,
        // requires FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 打开H5页面
     *
     * @param context      上下文
     * @param realUrl      H5链接
     * @param args         H5参数（json字符串）
     * @param useOptionStr H5参数（json字符串）
     */
    public static void openH5(Context context, String realUrl, String args, String useOptionStr) {
        // When the static type of the argument is Activity, Java picks the Activity overload
        // instead. This one lets startActivity exceptions reach the caller.
        context.startActivity(pageIntent(context, HybridActivity.class, realUrl, args, useOptionStr));
    }

    /**
     * 打开远程网页
     *
     * @param context      上下文
     * @param url          网页链接
     * @param useOptionStr 页面参数（json字符串）
     */
    public static void openRemoteH5(Context context, String url, String useOptionStr) {
        // Passes null for "params", so RemoteActivity receives only the URL and the options.
        context.startActivity(pageIntent(context, RemoteActivity.class, url, null, useOptionStr));
    }
}
