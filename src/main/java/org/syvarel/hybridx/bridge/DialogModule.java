/*
 * Turns dialog actions from the page into native Android UI: toasts, alert, confirm, prompt and
 * choice dialogs, and two kinds of loading indicator. handleAction reads the JSON payload, and a
 * post method queues the work on the WebView's thread. A show method then builds the dialog, but
 * only while the activity is alive. Button and cancel handlers report back by running a script
 * that calls the page's named callback and then sets that name to undefined, so it fires once. The
 * only state kept between calls is the modal loading dialog, held in progressDialog so that a
 * later hide action can dismiss it.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.R;

/**
 * Works through the activity, webView and host callback handed to the base constructor;
 * handleQuery answers nothing, so all work arrives through handleAction.
 */
public class DialogModule extends BaseModule {
    // 模态加载对话框
    private ProgressDialog progressDialog = null;

    // 回调函数名：标识符或以点分隔的成员路径
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[\\p{L}_$][\\p{L}\\p{N}_$]*(\\.[\\p{L}_$][\\p{L}\\p{N}_$]*)*");

    public DialogModule(Activity activity,
                        WebView webView,
                        HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    @Override
    public void handleAction(String action, @Nullable JSONObject data) {
        // Actions that carry a payload return silently when data is null; showLoading, hideLoading
        // and hideModalLoading need none, and unknown actions are ignored.
        if ("toast".equals(action)) {
            if (null == data) return;
            // A missing duration reads as 0, which showToast turns into a short toast.
            int duration = data.optInt("duration", 0);
            String message = data.optString("message");
            postToast(message, duration);
        }
        // 提醒框
        else if ("alert".equals(action)) {
            if (null == data) return;
            String message = data.optString("message");
            String cb = optCallback(data);
            postAlert(message, cb);
        }
        // 确认框
        else if ("confirm".equals(action)) {
            if (null == data) return;
            String message = data.optString("message");
            String cb = optCallback(data);
            postConfirm(message, cb);
        }
        // 输入提示框
        else if ("prompt".equals(action)) {
            if (null == data) return;
            // A missing type defaults to 1, the single-line prompt.
            int type = data.optInt("type", 1);
            String text = data.optString("text");
            String cb = optCallback(data);
            postPrompt(type, text, cb);
        }
        // 弹出选择框
        else if ("choose".equals(action)) {
            if (null == data) return;
            String title = data.optString("title");
            JSONArray items = data.optJSONArray("items");
            String cb = optCallback(data);
            postChoose(title, items, cb);
        }
        // 显示加载对话框
        else if ("showLoading".equals(action)) {
            postShowLoading();
        }
        // 隐藏加载对话框
        else if ("hideLoading".equals(action)) {
            postHideLoading();
        }
        // 显示模态加载对话框
        else if ("showModalLoading".equals(action)) {
            if (null == data) return;
            String message = data.optString("message");
            // optBoolean gives false when the key is missing, which means no cancel button is
            // added.
            boolean cancelable = data.optBoolean("cancelable");
            String cb = optCallback(data);
            postModalLoading(message, cancelable, cb);
        }
        // 关闭模态加载对话框
        else if ("hideModalLoading".equals(action)) {
            postHideModalLoading();
        }
    }

    @Override
    public String handleQuery(String action, @Nullable JSONObject data) {
        // No queries are supported, so every query gets null.
        return null;
    }

    /**
     * Returns the payload's callback name if it matches CALLBACK_NAME, else an empty string, which
     * the handlers treat as no callback. Example: "page.done" is kept, while "done()" has
     * parentheses and becomes "". A missing key reads as "", which does not match either.
     */
    private static String optCallback(JSONObject data) {
        String cb = data.optString("callback");
        return CALLBACK_NAME.matcher(cb).matches() ? cb : "";
    }

    /**
     * 显示 Toast 消息
     *
     *      * 使用说明：
     *      * Toast 是一种短暂显示的消息通知，通常用于提示用户某个操作已完成或正在进行。
     *      * 参数包括：
     *      * - duration：Toast 显示的时长，1 为长时间，其他值为短时间。
     *      * - message：要显示的消息内容。
     *
     * @param duration Toast 显示的时长，1 为长时间，其他值为短时间
     * @param message 显示的消息
     */
    private void postToast(String message, int duration) {
        // Queues the work on the WebView's UI thread, where Android requires toasts, views and
        // dialogs to be created.
        webView.post(() -> showToast(duration, message));
    }

    private void showToast(int duration, String message) {
        // A missing or finishing activity cannot host a window, so nothing is shown; every show
        // method starts with this check.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        // A duration of 1 maps to LENGTH_LONG, and every other value, including the default 0,
        // maps to LENGTH_SHORT.
        Toast toast = Toast.makeText(activity, message, (duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示提醒框
     *
     * 使用说明：
     * 此方法用于显示一个提醒框（Alert Dialog），通常用于提示用户某个操作已完成或需要用户确认。
     * 参数包括：
     * - message：提醒框的消息内容。
     * - cb：提醒框的回调函数，在提醒框关闭后调用。
     *
     * @param message 提醒框的消息内容
     * @param cb      提醒框的回调函数
     */
    private void postAlert(String message, String cb) {
        webView.post(() -> showAlert(message, cb));
    }

    private void showAlert(String message, String cb) {
        if (null == activity || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder build = new AlertDialog.Builder(activity);

        // title
        build.setTitle(activity.getString(R.string.app_android_alert));
        // message
        build.setMessage(message);

        // The OK button cancels rather than dismisses. Both OK and the back key therefore reach
        // the cancel listener, and the page callback runs there with no arguments.
        build.setNegativeButton(activity.getString(R.string.app_android_ok),
                DialogModule::cancelDialog);
        build.setOnCancelListener(dialog -> invokeCancelCallback(cb, dialog));
        build.create();
        build.show();
    }

    /**
     * 关闭模态加载对话框
     *
     * 使用说明：
     * 此方法用于关闭正在显示的模态加载对话框。
     * 参数包括：
     * - None
     */
    private void dismissProgress() {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        // 对话框
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Uses cancel rather than dismiss so that the dialog's OnCancelListener is triggered.
     */
    private static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Dismisses the dialog, then runs the callback with no arguments if a name was given. The
     * script calls the name only when it is a function, then sets it to undefined.
     */
    private void invokeCancelCallback(String cb, DialogInterface dialog) {
        dialog.dismiss();
        if (null == cb || cb.isEmpty()) {
            return;
        }
        // Example: with cb "app.ok", the wrapper tests typeof app.ok, calls app.ok() and assigns
        // app.ok=undefined.
        String script = String.format("javascript:(function(){if(typeof %s ==='function'){%s();%s=undefined;}})();", cb, cb, cb);
        webView.evaluateJavascript(script, null);
    }

    /**
     * 显示确认框
     *
     * 使用说明：
     * 此方法用于显示一个确认框（Confirm Dialog），通常用于提示用户某个操作已完成或需要用户确认。
     * 参数包括：
     * - message：确认框的消息内容。
     * - cb：确认框的回调函数，用于处理用户点击确认按钮或取消按钮后的操作。
     *
     * @param message 确认框的消息内容
     * @param cb      确认框的回调函数
     */
    private void postConfirm(String message, String cb) {
        webView.post(() -> showConfirm(message, cb));
    }

    private void showConfirm(String message, String cb) {
        if (null == activity || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder build = new AlertDialog.Builder(activity);

        // title
        build.setTitle(activity.getString(R.string.app_android_confirm));

        // message
        build.setMessage(message);

        // The back key and outside taps cannot close the confirm dialog, so the page always hears
        // true or false from one of the two buttons.
        build.setCancelable(false);

        build.setPositiveButton(activity.getString(R.string.app_android_ok),
                (dialog, which) -> confirmCallback(cb, dialog, which));
        build.setNegativeButton(activity.getString(R.string.app_android_cancel),
                (dialog, which) -> resolveCancel(cb, dialog, which));

        build.create();
        build.show();
    }

    /**
     * Reports OK as cb(true); resolveCancel below does the same with false.
     */
    private void confirmCallback(String cb, DialogInterface dialog, int id) {
        dialog.dismiss();
        if (null == cb || cb.isEmpty()) {
            return;
        }
        String script = String.format("javascript:(function(){if(typeof %s ==='function'){%s(true);%s=undefined;}})();", cb, cb, cb);
        webView.evaluateJavascript(script, null);
    }

    private void resolveCancel(String cb, DialogInterface dialog, int id) {
        dialog.dismiss();
        if (null == cb || cb.isEmpty()) {
            return;
        }
        String script = String.format("javascript:(function(){if(typeof %s ==='function'){%s(false);%s=undefined;}})();", cb, cb, cb);
        webView.evaluateJavascript(script, null);
    }

    /**
     * 显示输入提示框
     *
     * 使用说明：
     * 此方法用于显示一个输入提示框（Prompt Dialog），通常用于提示用户输入某些信息。
     * 参数包括：
     * - type：输入提示框的类型，可选值为 1（单行文本输入）、2（多行文本输入）或 3（上贴图加单行文本输入）。
     * - text：输入框的默认文本内容。
     * - cb：输入提示框的回调函数，用于处理用户点击确认按钮或取消按钮后的操作。
     *
     * @param type  输入提示框的类型
     * @param text  输入框的默认文本内容
     * @param cb    输入提示框的回调函数
     */
    private void postPrompt(int type, String text, String cb) {
        webView.post(() -> showPrompt(type, text, cb));
    }

    /**
     * Builds the input view from the type. Type 1 fills a single edit with text, and type 2 shows
     * an empty multi-line edit. Type 3 fills promptImage with text and adds the promptImgDesc
     * edit. Any other type leaves view null, so the dialog shows only its title.
     */
    private void showPrompt(int type, String text, String cb) {
        if (null == activity || activity.isFinishing()) {
            return;
        }

        EditText edit1 = null;
        EditText edit2 = null;
        View view = null;

        if (type == 1) {
            // 单行文本
            view = LayoutInflater.from(activity).inflate(R.layout.xdialog_prompt_simple, null);
            edit1 = view.findViewById(R.id.promptEdit);
            edit1.setText(text);
        } else if (type == 2) {
            // 多行文本
            view = LayoutInflater.from(activity).inflate(R.layout.xdialog_prompt_multi, null);
            edit2 = view.findViewById(R.id.promptMemo);
        } else if (type == 3) {
            // 上贴图加单行文本
            view = LayoutInflater.from(activity).inflate(R.layout.xdialog_prompt_image, null);
            edit1 = view.findViewById(R.id.promptImage);
            edit1.setText(text);
            edit2 = view.findViewById(R.id.promptImgDesc);
        }

        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setTitle(activity.getString(R.string.app_android_prompt));
        // Buttons exist only when a callback was given. Without one, the prompt has no buttons,
        // stays cancelable and sends nothing back.
        if (null != cb && !cb.isEmpty()) {
            build.setCancelable(false);
            // Copies into effectively final locals, because Java lambdas can only capture those.
            EditText finalEdit = edit1;
            EditText finalEdit1 = edit2;
            build.setPositiveButton(activity.getString(R.string.app_android_ok),
                    (dialog, which) -> submitPrompt(finalEdit, finalEdit1, cb, dialog, which));
            build.setNegativeButton(activity.getString(R.string.app_android_cancel),
                    (dialog, which) -> cancelPrompt(cb, dialog, which));
        }

        AlertDialog dialog = build.create();
        // The custom view is set on the created dialog before show, so it appears in the dialog
        // body.
        if (null != view) dialog.setView(view);
        dialog.show();
    }

    /**
     * Dismisses the dialog and sends cb(true, first, second), with each text escaped and wrapped
     * in single quotes. For type 2 the entered text is the second argument. For type 3 the first
     * argument holds promptImage and the second holds promptImgDesc.
     */
    private void submitPrompt(EditText edit1, EditText edit2, String cb, DialogInterface dialog, int id) {
        dialog.dismiss();
        String text1 = edit1 != null ? escapeJs(edit1.getText().toString()) : null;
        String text2 = edit2 != null ? escapeJs(edit2.getText().toString()) : null;

        String script = String.format("javascript:(function(){if(typeof %s ==='function'){%s(true,'%s','%s');%s=undefined;}})();", cb, cb, text1, text2, cb);
        webView.evaluateJavascript(script, null);
    }

    // 转义为可放入 JS 单引号字符串中的内容
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * Needs no empty-name check, because this handler is only attached when cb is non-empty.
     */
    private void cancelPrompt(String cb, DialogInterface dialog, int id) {
        dialog.dismiss();
        String script = String.format("javascript:(function(){if(typeof %s ==='function'){%s(false);%s=undefined;}})();", cb, cb, cb);
        webView.evaluateJavascript(script, null);
    }

    /**
     * 选择
     *
     * 使用说明：
     * 此方法用于显示一个选择框（Choose Dialog），通常用于提示用户从多个选项中选择一个。
     * 参数包括：
     * - data：JSON 数组包含提示文本，用于指定选择框的项。
     * - cb：选择框的回调函数，用于处理用户点击选择项或取消按钮后的操作。
     *
     * @param data JSON 数组包含提示文本
     * @param cb   选择框的回调函数
     */
    private void postChoose(String title, JSONArray data, String cb) {
        // Arguments are passed in showChoose's order, items first and then title.
        webView.post(() -> showChoose(data, title, cb));
    }

    /**
     * Returns without a dialog, and without any callback, when items are missing or empty; each
     * entry is shown as its optString form.
     */
    private void showChoose(JSONArray dataStr, String title, String cb) {
        if (null == activity || activity.isFinishing() || null == dataStr || dataStr.length() == 0) {
            return;
        }

        int size = dataStr.length();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            items[i] = dataStr.optString(i);
        }
        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setTitle(title);
        // Tapping an item reports its zero-based index, so the third item gives cb(true,2);
        // dismiss does not trigger the cancel listener.
        build.setItems(items, (dialog, which) -> selectChoice(cb, dialog, which));
        // The cancel button calls cancel, so it and the back key both reach cancelChoose, and the
        // page gets cb(false).
        build.setNegativeButton(activity.getString(R.string.app_android_cancel),
                (dialog, which) -> cancelSelection(dialog, which));
        build.setOnCancelListener(dialog -> cancelChoose(cb, dialog));
        build.create();
        build.show();

    }

    private static void cancelSelection(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void selectChoice(String cb, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (null == cb || cb.isEmpty()) {
            return;
        }
        // Locale.US keeps %d in ASCII digits whatever the device locale.
        String script = String.format(Locale.US, "javascript:(function(){if(typeof %s ==='function'){%s(true,%d);%s=undefined;}})();", cb, cb, which, cb);
        webView.evaluateJavascript(script, null);
    }

    private void cancelChoose(String cb, DialogInterface dialog) {
        dialog.dismiss();
        if (null == cb || cb.isEmpty()) {
            return;
        }
        String script = String.format(Locale.US, "javascript:(function(){if(typeof %s ==='function'){%s(false);%s=undefined;}})();", cb, cb, cb);
        webView.evaluateJavascript(script, null);
    }

    /**
     * 显示加载对话框
     *
     * 使用说明：
     * 此方法用于显示一个加载对话框（Loading Dialog），通常用于提示用户某个操作正在进行中。
     * 参数包括：
     * - None
     */
    private void postShowLoading() {
        webView.post(this::showLoading);
    }

    /**
     * Plain loading is drawn by the host through callback, and this module keeps no state for it.
     */
    private void showLoading() {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        callback.showLoading();
    }

    /**
     * 隐藏加载对话框
     *
     * 使用说明：
     * 此方法用于隐藏加载对话框（Loading Dialog），通常用于提示用户某个操作已完成或不再需要加载对话框。
     * 参数包括：
     * - None
     */
    private void postHideLoading() {
        webView.post(this::hideLoading);
    }

    private void hideLoading() {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        callback.hideLoading();
    }

    /**
     * 显示模态加载对话框
     *
     * 使用说明：
     * 此方法用于显示模态加载对话框（Modal Loading Dialog），通常用于提示用户某个操作正在进行中，并可提供取消按钮。
     * 参数包括：
     * - message：加载对话框的消息内容。
     * - cancelable：是否显示取消按钮。
     * - cb：模态加载对话框的回调函数，用于处理用户点击取消按钮后的操作。
     *
     * @param message 模态加载对话框的消息内容
     * @param cancelable 是否显示取消按钮
     * @param cb    模态加载对话框的回调函数
     */
    private void postModalLoading(String message, boolean cancelable, String cb) {
        webView.post(() -> showModalLoading(message, cancelable, cb));
    }

    /**
     * Dismisses any modal loading dialog still showing before creating the new one, so
     * progressDialog always refers to the one on screen.
     */
    private void showModalLoading(String message, boolean cancelable, String cb) {
        if (null == activity || activity.isFinishing()) {
            return;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        progressDialog = new ProgressDialog(activity);

        progressDialog.setTitle(activity.getString(R.string.app_android_alert));
        progressDialog.setMessage(message);

        // With cancelable set, the back key cannot close the dialog, and its Cancel button is the
        // way out: it dismisses the dialog and runs cb() once. Without cancelable, no button is
        // added.
        if (cancelable) {
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    activity.getString(R.string.app_android_cancel),
                    (dialog, which) -> invokeOkCallback(cb, dialog, which));
        }

        progressDialog.show();
    }

    /**
     * Dismisses the modal dialog and calls cb() with no arguments, then clears the name in the
     * page.
     */
    private void invokeOkCallback(String cb, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (null == cb || cb.isEmpty()) {
            return;
        }
        String script = String.format("javascript:(function(){if(typeof %s ==='function'){%s();%s=undefined;}})();", cb, cb, cb);
        webView.evaluateJavascript(script, null);
    }

    /**
     * 隐藏模态加载对话框
     *
     * 使用说明：
     * 此方法用于隐藏模态加载对话框（Modal Loading Dialog），通常用于提示用户某个操作已完成或不再需要加载对话框。
     * 参数包括：
     * - None
     */
    private void postHideModalLoading() {
        // Hiding is queued on the same WebView thread as showing, so a show followed by a hide
        // runs in that order.
        webView.post(this::dismissProgress);
    }
}
