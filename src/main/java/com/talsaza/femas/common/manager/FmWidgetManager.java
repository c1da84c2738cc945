/*
 * Shows toasts, an information alert and a two-button confirmation dialog. Each public entry point
 * first checks its activity or context. It then hops to the main thread through runOnUiThread or a
 * main-looper Handler before building any UI, so callers may be on any thread. Dialog buttons
 * route through small helpers that dismiss or cancel the dialog. For confirm, those helpers also
 * report the user's choice to an IConfirmCallback.
 */
package com.talsaza.femas.common.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.interfaces.IConfirmCallback;
import com.talsaza.femas.common.util.FmStringUtil;

public class FmWidgetManager {

    private static void showAlertDialog(Activity activity, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle(activity.getString(R.string.femas_tips));
        alertDialogBuilder.setMessage(message);

        // The only button is the negative one. It cancels rather than dismisses, which fires the
        // cancel listener set below, and that listener dismisses the dialog.
        alertDialogBuilder.setNegativeButton(activity.getString(R.string.femas_ok), (DialogInterface dialog, int which) -> {
            cancelDialog(dialog, which);
        });

        alertDialogBuilder.setOnCancelListener(DialogInterface::dismiss);

        alertDialogBuilder.create();

        alertDialogBuilder.show();
    }

    /**
     * 显示toast，Toast.LENGTH_LONG(1是), Toast.LENGTH_SHORT(0是)
     * @param activity 上下文
     * @param message 要显示的字符串
     * @param needGravityCenter 为false时不显示
     */
    @SuppressWarnings({"unused"})
    public static void toast(Activity activity, String message, int duration, boolean needGravityCenter) {
        // A false needGravityCenter shows nothing at all. A true value shows a centered toast, the
        // same as the three-argument toast.
        if (activity == null || activity.isFinishing() || !needGravityCenter) return;
        activity.runOnUiThread(() -> showToastCentered(activity, message, duration));
    }

    private static void showToast(Activity activity, String message, int duration) {
        Toast toast = Toast.makeText(activity, message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Centered on screen with no offset, the same as showToast.
     */
    private static void showToastCentered(Activity activity, String message, int duration) {
        Toast toast = Toast.makeText(activity, message,duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static void showConfirmDialog(Activity activity, String title, String message, IConfirmCallback confirmCallback) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        // Not cancelable, so back presses and outside taps are ignored. The callback therefore
        // fires only from a button: OK passes true and Cancel passes false.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.femas_ok), (DialogInterface dialog, int which) -> {
            confirmPositive(confirmCallback, dialog, which);
        });
        alertDialogBuilder.setNegativeButton(activity.getString(R.string.femas_cancel), (DialogInterface dialog, int which) -> {
            confirmNegative(confirmCallback, dialog, which);
        });

        alertDialogBuilder.create();

        alertDialogBuilder.show();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Dismisses first, then reports true. A null callback only closes the dialog.
     */
    private static void confirmPositive(IConfirmCallback confirmCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (confirmCallback != null) {
            confirmCallback.callBack(true);
        }
    }

    private static void confirmNegative(IConfirmCallback confirmCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (confirmCallback != null) {
            confirmCallback.callBack(false);
        }
    }

    /**
     * 调起提示框
     * @param activity 上下文
     * @param msg 提示框内容
     */
    public static void alert(Activity activity, String msg) {
        // Finishing activities are skipped because showing a dialog on a finishing window can fail
        // with a bad-token error.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(() -> showAlertDialog(activity, msg));
    }

    /**
     * 调起confirm确认框
     *
     * @param activity 上下文
     * @param title 窗口标题
     * @param msg 内容信息
     * @param confirmCallback 回调接口
     */
    public static void confirm(Activity activity, String title, String msg, IConfirmCallback confirmCallback) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A null or empty title becomes "" before it is captured. A reassigned parameter cannot be
        // used inside the lambda, hence the finalTitle copy.
        if (FmStringUtil.isNullOrEmpty(title)) {
            title = "";
        }

        final String finalTitle = title;
        activity.runOnUiThread(() -> showConfirmDialog(activity, finalTitle, msg, confirmCallback));
    }

    /**
     * 显示toast，在主线程执行
     * @param activity 上下文
     * @param message 要显示的字符串
     * @param duration Toast.LENGTH_LONG(1是), Toast.LENGTH_SHORT(0是)
     */
    @SuppressWarnings({"unused"})
    public static void toast(Activity activity, String message, int duration) {
        // Returns silently for a finishing activity. The duration goes straight to Toast.makeText.
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(() -> showToast(activity, message,duration));
    }

    /**
     * 显示短toast，在主线程执行
     * @param context 上下文
     * @param message 要显示的字符串
     */
    public static void toast(Context context, String message) {
        if (context == null) return;
        // Posting to the main looper lets this run from background threads. Unlike the Activity
        // overloads, it does no finishing check and always uses the short duration.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
