/*
 * STAND-IN for the AnyChat video SDK's manager (the SDK, its native library and the video server
 * can't be had here). It keeps the witness session's state (logged in, queue joined) and answers
 * each step through the MyCallback the screen passes: callback(status, result) with status
 * "0" login, "1" queue (result: place in the queue), "2" leave, "3" queue query (result: waiting
 * count); errorInfo(message) for a step that can't be done. No audio or video is sent.
 */
package com.beldavia.video.common;

import android.content.Context;

import com.beldavia.app.cfmmckh.common.MyCallback;

public class VideoManager {

    private static VideoManager instance;
    private MyCallback callback;
    private boolean loggedIn;
    private int queueId = -1;

    public static VideoManager getInstance(Context context, MyCallback callback) {
        if (instance == null) {
            instance = new VideoManager();
        }
        instance.callback = callback;
        return instance;
    }

    public void loginVideo(String serverIp, int serverPort, String agentName, String hallBusinessNum,
                           String appId, int timeStamp, String signStr, int priority, String password) {
        if (serverIp == null || serverIp.isEmpty() || serverPort <= 0 || appId == null || appId.isEmpty()
                || signStr == null || signStr.isEmpty()) {
            callback.errorInfo("视频登录失败");
            return;
        }
        loggedIn = true;
        callback.callback("0", "0");
    }

    public void queue(int queueId) {
        if (!loggedIn) {
            callback.errorInfo("未登录视频服务");
            return;
        }
        this.queueId = queueId;
        callback.callback("1", "1");
    }

    public void queueLeave() {
        if (queueId < 0) {
            callback.errorInfo("未在队列中");
            return;
        }
        queueId = -1;
        callback.callback("2", "0");
    }

    public void qryQueue() {
        callback.callback("3", queueId < 0 ? "0" : "1");
    }

    public void anychatRelease() {
        loggedIn = false;
        queueId = -1;
    }
}
