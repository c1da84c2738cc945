/*
 * STAND-IN for the AnyChat video SDK's witness screen (the SDK and the video server can't be had
 * here). It reads the extras the old account-opening screen passes (userId, empId, videoServer,
 * videoPort, roomId, pwd, callback) and answers through the VideoCallback: "0" logged in and
 * "1" queued (place 1) when server, port and room password are given, else "-1"; "2" when the
 * screen is left. No audio or video is sent.
 */
package com.beldavia.video.sjkh;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.beldavia.app.sjkh.util.VideoCallback;

public class VideoActivity extends Activity {

    private VideoCallback callback;
    private boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = (VideoCallback) getIntent().getSerializableExtra("callback");
        String server = getIntent().getStringExtra("videoServer");
        int port = getIntent().getIntExtra("videoPort", 0);
        String pwd = getIntent().getStringExtra("pwd");
        TextView text = new TextView(this);
        setContentView(text);
        if (server == null || server.isEmpty() || port <= 0 || pwd == null) {
            text.setText("视频连接失败");
            callback.onVideoResult("-1", "视频连接失败");
            finish();
            return;
        }
        loggedIn = true;
        text.setText("等待坐席 " + getIntent().getIntExtra("empId", 0) + "，房间 " + getIntent().getIntExtra("roomId", 0));
        callback.onVideoResult("0", "");
        callback.onVideoResult("1", "1");
    }

    @Override
    public void finish() {
        if (loggedIn) {
            loggedIn = false;
            callback.onVideoResult("2", "");
        }
        super.finish();
    }
}
