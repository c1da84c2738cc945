/*
 * Exposes device authentication to the page. An "auth" action stores the page's callback name and
 * posts authenticate to the UI thread, which drives a CredentialAuthenticator; success, errors and
 * a declined password prompt reach the page through sendAuthResult, which calls the stored
 * callback with 'true' or 'false'. A "support" query returns checkSupport's numeric status as
 * text. The callback name is shared state: each new auth request replaces it, so only the latest
 * request's callback gets results.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.R;
import org.syvarel.hybridx.views.auth.CredentialAuthenticator;

public class SecurityManager extends BaseModule {
    private String callbackName;
    private static final String TAG = "SecurityManager";
    /**
     * Accepts dotted JavaScript identifiers such as "app.onAuth" or "$cb" and rejects anything
     * else, e.g. "cb();x", because the name is placed into the script unquoted.
     */
    private static final Pattern CALLBACK_NAME_PATTERN =
            Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    public SecurityManager(Activity activity, WebView webView, HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    @SuppressWarnings("deprecation")
    private void showCredentialPrompt() {
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null) return;
        // Without a secure keyguard there is nothing to confirm, so the user only sees a toast and
        // no result is sent to the page.
        if (!keyguardManager.isKeyguardSecure()) {
            Toast.makeText(activity, activity.getString(R.string.screen_lock_not_set)
                            + "Go to 'Settings -> Security -> Screenlock' to set up a lock screen",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Ask the user to confirm the device credential
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) {
            // The outcome goes to the activity's onActivityResult under this request code, not
            // back through this class.
            activity.startActivityForResult(intent, 2009);
        }
    }

    private void authenticate(final boolean useSystemPassword) {
        try {
            CredentialAuthenticator credentialAuthenticator =
                    CredentialAuthenticator.create(activity, useSystemPassword);
            // When isAvailable is false, or creation throws, nothing is reported and the page's
            // callback is never called.
            if (credentialAuthenticator.isAvailable())
                credentialAuthenticator.authenticate(new CredentialAuthenticator.Callback() {
                    @Override
                    public void onSucceeded() {
                        Log.d(TAG, "onSucceeded");
                        sendAuthResult(true);
                    }

                    @Override
                    public void onUsePassword() {
                        Log.d(TAG, "onUsePassword useSystemPassword: " + useSystemPassword);
                        // Falls back to the system lock-screen prompt only if the page asked for
                        // it; otherwise declining biometrics is reported as a failure.
                        if (useSystemPassword)
                            showCredentialPrompt();
                        else
                            sendAuthResult(false);
                    }

                    // A single failed attempt is only logged, leaving the prompt open for another
                    // try; cancelling likewise sends no result.
                    @Override
                    public void onFailed() {
                        Log.d(TAG, "onFailed");
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.d(TAG, "onError code: " + code + ", reason: " + error);
                        sendAuthResult(false);
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "onCancel");
                    }
                });
        } catch (Exception e) {
            Log.w(TAG, "auth err: " + e.getMessage());
        }
    }

    private void startAuth(boolean useSystemPassword, String callback) {
        Log.d(TAG, "auth callbackName: " + callback);
        callbackName = callback;
        // Posted so that the authenticator is created and shown on the UI thread.
        webView.post(() -> authenticate(useSystemPassword));
    }

    private int checkSupport() {
        Log.d(TAG, "support");
        // Returns 0 without probing anything when the view or the activity is missing.
        if (webView == null || activity == null) return 0;
        // result code reported to the page
        int checkCode = 5;
        try {
            CredentialAuthenticator credentialAuthenticator =
                    CredentialAuthenticator.create(activity, true);
            // Checks run in order and the first match wins: no SDK support gives 3, no permission
            // 4, hardware without enrolled biometrics 6, hardware with enrolments 2. Missing
            // hardware keeps the default 5, as does an exception thrown before any code was set.
            if (!credentialAuthenticator.isSdkSupported()) {
                checkCode = 3;
            } else if (!credentialAuthenticator.hasPermission()) {
                checkCode = 4;
            } else if (credentialAuthenticator.isHardwareAvailable()) {
                if (!credentialAuthenticator.hasEnrolledBiometrics()) {
                    checkCode = 6;
                } else {
                    checkCode = 2;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "support err: " + e.getMessage());
        }
        Log.d(TAG, "support checkCode: " + checkCode);
        return checkCode;
    }

    @Override
    public String handleQuery(String action, @Nullable JSONObject args) {
        if ("support".equals(action)) {
            return checkSupport() + "";
        }
        return null;
    }

    @Override()
    public void handleAction(String action, @Nullable JSONObject args) {
        if (args == null) {
            return;
        }
        if ("auth".equals(action)) {
            startAuth(args.optBoolean("useSysPwd"), args.optString("callback"));
        }
    }

    public void sendAuthResult(boolean result) {
        if (callbackName == null || callbackName.isEmpty())
            return;
        if (!CALLBACK_NAME_PATTERN.matcher(callbackName).matches()) {
            Log.w(TAG, "invalid callback name");
            return;
        }
        if (webView != null) {
            // Produces e.g. javascript:(function(){if(typeof app.onAuth
            // ==='function'){app.onAuth('true');}})(); the result arrives as a string, and the
            // call is silently skipped when the name does not resolve to a function.
            String script = String.format("javascript:(function(){if(typeof %s ==='function')" +
                    "{%s('%s');}})();", callbackName, callbackName, result);
            Log.d(TAG, "callback script: " + script);
            webView.evaluateJavascript(script, null);
        }
    }
}
