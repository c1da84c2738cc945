/*
 * Shows crash details passed in the launching intent and restarts the app at SplashActivity,
 * either when the user taps restart or automatically after a countdown. onCreate binds the views
 * and text, then posts the first countdown message. The handler re-posts itself once per second,
 * reveals the exception text on its first tick and restarts on the last. Both restart paths go
 * through restartApp, which removes pending countdown messages so the timer cannot fire after a
 * manual restart.
 */
package com.talsaza.jtqh.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsaza.jtqh.R;
import com.talsaza.jtqh.SplashActivity;

public class CrashInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int MSG_COUNTDOWN = 1;
    private static final int COUNTDOWN_SECONDS = 5;

    private Button restartButton;
    private Button showDetailButton;
    private TextView exceptionText;

    private String exceptionInfo;

    // counts down once per second, re-posting itself until zero
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The first message carries 5 and arrives 1 s after onCreate, dropping to 4 and
            // showing the detail. Later ticks carry 4, 3, 2 and 1; the one carrying 1 drops to 0
            // about 5 s after onCreate, restarts, and is not re-posted.
            if (msg.what == MSG_COUNTDOWN) {
                // obj holds a boxed Integer, the seconds remaining before this tick is handled.
                int remain = (int) msg.obj;
                remain--;
                if (remain == COUNTDOWN_SECONDS - 1) {
                    showExceptionDetail();
                } else if (remain == 0) {
                    restartApp();
                }
                if (remain > 0) {
                    Message message = new Message();
                    message.what = MSG_COUNTDOWN;
                    message.obj = remain;
                    countdownHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_info_layout);
        this.initViews();
        this.bindExceptionInfo();
        // obtainMessage boxes COUNTDOWN_SECONDS into obj, which handleMessage casts back to int.
        countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(MSG_COUNTDOWN, COUNTDOWN_SECONDS), 1000);
    }

    private void initViews() {
        this.exceptionText = findViewById(R.id.tv_exception);
        this.restartButton = findViewById(R.id.app_restart);
        this.showDetailButton = findViewById(R.id.show_exception_info);

        restartButton.setOnClickListener(this);
        showDetailButton.setOnClickListener(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    private void bindExceptionInfo() {
        // If the extra is absent, getStringExtra returns null and the text view shows nothing.
        this.exceptionInfo = getIntent().getStringExtra(IntentKeys.EXCEPTION_INFO);
        exceptionText.setText(this.exceptionInfo);
    }

    private void restartApp() {
        countdownHandler.removeMessages(MSG_COUNTDOWN);
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK discards the existing task stack so the app restarts
        // fresh at SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showExceptionDetail() {
        exceptionText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_restart:
                restartApp();
                break;
            case R.id.show_exception_info:
                showExceptionDetail();
                break;
            default:
                break;
        }
    }
}
