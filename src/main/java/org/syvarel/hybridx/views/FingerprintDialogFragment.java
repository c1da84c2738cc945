/*
 * Runs a fingerprint check inside a dialog, reports progress in a status text view, and falls back
 * to the lock-screen credential prompt on lockout or when the user picks the password option.
 * Setup follows lifecycle order: onAttach stores the activity, onCreate obtains the
 * FingerprintManager, onCreateView binds the status view, and onResume starts authentication. The
 * callbacks therefore run after those fields are set. Each resume creates a new CancellationSignal
 * and each pause cancels it, so the sensor is listened to only while the dialog is in front.
 */
package org.syvarel.hybridx.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import javax.crypto.Cipher;

import org.syvarel.hybridx.R;

@TargetApi(23)
public class FingerprintDialogFragment extends DialogFragment {

    private static final String TAG = FingerprintDialogFragment.class.getSimpleName();
    private TextView statusText;
    /**
     * Set only by cancelAuthentication and cleared when a new attempt starts; it marks errors that
     * come from our own cancel.
     */
    private boolean cancelled;
    private CancellationSignal cancellationSignal;
    private Cipher cipher;
    private FingerprintManager fingerprintManager;
    private FragmentActivity activity;


    /**
     * Does nothing when no attempt is running, because the signal is nulled after cancelling, so
     * the repeated calls from the dismiss paths and onPause are harmless.
     */
    private void cancelAuthentication()
    {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            cancelled = true;
        }
    }

    @SuppressLint("MissingPermission")
    private void startAuthentication(Cipher cipher)
    {
        cancelled = false;
        cancellationSignal = new CancellationSignal();
        FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Log.w(TAG, "Error ：errorCode = " + errorCode
                        + ", errString =" + errString);
                // Cancelling through the signal makes the framework report a cancel error, and
                // this check keeps that error out of the status text.
                if (!cancelled) {
                    statusText.setText(errString);
                    // On lockout the sensor is unusable for a time, so the dialog closes, the
                    // attempt is cancelled and the lock-screen credential prompt is offered
                    // instead.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        Toast.makeText(activity, errString,
                                Toast.LENGTH_SHORT).show();
                        FingerprintDialogFragment.this.dismiss();
                        cancelAuthentication();

                        showDeviceCredentialPrompt();
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                Log.w(TAG, "Failed  ");
                // A non-matching finger does not end the attempt; only the status text changes
                // while the sensor keeps listening.
                statusText.setText("指纹认证失败，请再试一次");
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                Log.w(TAG, "Help ：helpCode = " + helpCode
                        + ", helpString =" + helpString);
                statusText.setText(helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                Log.w(TAG, "Succeeded ：result = " + result);

                Toast.makeText(activity, "指纹认证成功", Toast.LENGTH_SHORT).show();
                FingerprintDialogFragment.this.dismiss();
                cancelAuthentication();
            }
        };
        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, callback, null);
    }


    /**
     * Returns without prompting when there is no KeyguardManager, or when no secure lock screen
     * exists, in which case a long toast is shown. Otherwise it launches the system credential
     * confirmation screen with request code 2002.
     */
    private void showDeviceCredentialPrompt() {
        KeyguardManager manager = (KeyguardManager) requireContext().getSystemService(Context.KEYGUARD_SERVICE);
        if(manager == null) return;
        if (!manager.isKeyguardSecure()) {
            Toast.makeText(requireContext(),
                    "Secure lock screen hasn't set up.\n" +
                            "Go to 'Settings -> Security -> Screenlock' to set up a lock screen",
                    Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = manager.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) {
            startActivityForResult(intent, 2002);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops listening while the dialog is not in front; onResume starts a fresh attempt with a
        // new signal.
        cancelAuthentication();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAuthentication(cipher);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fingerprintManager = requireContext().getSystemService(FingerprintManager.class);
        setStyle(STYLE_NORMAL,android.R.style.Theme_Material_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fingerprint_dialog, container, false);

        statusText = view.findViewById(R.id.fingerprint_status);

        TextView cancelText = view.findViewById(R.id.fingerprint_cancel);
        TextView usePasswordText = view.findViewById(R.id.fingerprint_use_password);

        cancelText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                FingerprintDialogFragment.this.dismiss();
                // Cancel closes the dialog and stops the attempt with no fallback, unlike the
                // password option below.
                cancelAuthentication();
            }
        });

        usePasswordText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                FingerprintDialogFragment.this.dismiss();
                cancelAuthentication();
                showDeviceCredentialPrompt();
            }
        });

        return view;
    }
}
