package com.talsaza.femas.common.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.interfaces.IFmPolicyRuleListener;
import com.talsaza.femas.common.manager.FmStorageManager;
import com.talsaza.femas.common.view.dialog.PolicyDialog;

/**
 * 隐私政策：已同意时直接回调 rule(true)，否则弹出 PolicyDialog（同意 rule(true)，不同意 rule(false)，
 * 《隐私政策》oneClick，《用户协议》twoClick）
 */
public class FmPolicyUtil {
    /**
     * Created eagerly when the class loads; every caller shares it.
     */
    private static final FmPolicyUtil instance = new FmPolicyUtil();

    private FmPolicyUtil() {
    }

    public static FmPolicyUtil getInstance() {
        return instance;
    }

    /**
     * @param activity 当前页面
     * @param key      记录已同意的键（PolicyDialog 同意时写入）
     * @param colorRes 链接颜色
     * @param listener 回调
     */
    public void showRuleDialog(Activity activity, String key, int colorRes, IFmPolicyRuleListener listener) {
        SharedPreferences preferences = FmStorageManager.getFmSharedPreferences(activity);
        // Already agreed: rule(true) is called at once, synchronously, and no dialog shows.
        if (preferences.getBoolean(key, false)) {
            listener.rule(true);
            return;
        }
        // The listener goes to the builder, so the dialog itself reports agreement and the two
        // link clicks.
        new PolicyDialog.Builder(activity)
                .ruleListener(listener)
                .setHeader(activity.getString(R.string.femas_privacy_header))
                .setContent(activity.getString(R.string.femas_privacy_content))
                .setNegativeButton("不同意并退出", (dialog, which) -> {
                    // Dismissed before rule(false), so a listener that closes the app finds no
                    // dialog left open.
                    dialog.dismiss();
                    listener.rule(false);
                })
                .setPositiveButton("同意")
                .build()
                .show();
    }
}
