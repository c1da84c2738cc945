package org.syvarel.hybridx.views.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.TextView;

import org.syvarel.hybridx.R;

/**
 * Fingerprint authentication through Android's FingerprintManager, shown in the fingerprint dialog
 * layout. "Use password" hands over to the caller (device credential when useSystemPassword).
 */
@SuppressWarnings("deprecation")
public class CredentialAuthenticator {

    public interface Callback {
        void onSucceeded();

        void onUsePassword();

        void onFailed();

        void onError(int code, String error);

        void onCancel();
    }

    private final Activity activity;
    private final boolean useSystemPassword;
    private final FingerprintManager fingerprintManager;

    private CredentialAuthenticator(Activity activity, boolean useSystemPassword) {
        this.activity = activity;
        this.useSystemPassword = useSystemPassword;
        this.fingerprintManager = isSdkSupported()
                ? (FingerprintManager) activity.getSystemService(Activity.FINGERPRINT_SERVICE) : null;
    }

    public static CredentialAuthenticator create(Activity activity, boolean useSystemPassword) {
        return new CredentialAuthenticator(activity, useSystemPassword);
    }

    public boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean hasPermission() {
        return isSdkSupported() && activity.checkSelfPermission(Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public boolean isHardwareAvailable() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    @SuppressLint("MissingPermission")
    public boolean hasEnrolledBiometrics() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isAvailable() {
        return hasPermission() && isHardwareAvailable() && hasEnrolledBiometrics();
    }

    @SuppressLint("MissingPermission")
    public void authenticate(final Callback callback) {
        View view = activity.getLayoutInflater().inflate(R.layout.fingerprint_dialog, null);
        final TextView statusText = view.findViewById(R.id.fingerprint_status);
        TextView cancelText = view.findViewById(R.id.fingerprint_cancel);
        TextView usePasswordText = view.findViewById(R.id.fingerprint_use_password);
        usePasswordText.setVisibility(useSystemPassword ? View.VISIBLE : View.GONE);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();

        cancelText.setOnClickListener(v -> {
            dialog.dismiss();
            cancellationSignal.cancel();
            callback.onCancel();
        });
        usePasswordText.setOnClickListener(v -> {
            dialog.dismiss();
            cancellationSignal.cancel();
            callback.onUsePassword();
        });

        fingerprintManager.authenticate(null, cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (cancellationSignal.isCanceled()) {
                            return;
                        }
                        dialog.dismiss();
                        callback.onError(errorCode, String.valueOf(errString));
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        statusText.setText(helpString);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        statusText.setText(R.string.hybridx_fingerprint_failed);
                        callback.onFailed();
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        dialog.dismiss();
                        callback.onSucceeded();
                    }
                }, null);
        dialog.show();
    }
}
