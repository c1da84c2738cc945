/*
 * Uploads identity-card images and a video to Alibaba Cloud OSS for the user named in the JSON
 * data, then returns the stored object keys to the web page. execute parses the request and starts
 * a worker thread. On that thread, fetchOssClient gets temporary STS credentials from the given
 * server and builds a client, the needed files are uploaded one after another, and
 * reportUploadResult sends the keys. The state value decides which files are involved: S3 skips
 * the card images, S2 skips the video, and any other value uploads all three.
 */
package com.talsaza.jtqh.plugin;

import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.talsaza.jtqh.R;
import com.talsaza.jtqh.bean.HsProper;
import com.talsaza.jtqh.util.JsonUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

/**
 * 功能描述：客户端集成proper上传功能，上传文件到OSS需要异步执行
 */

public class HsProperPlugin implements Plugin {

    private static final String TAG = "HsProperPlugin";
    private PluginCallContext pluginContext;
    /**
     * Keys of the latest upload, written on the worker thread and read by reportUploadResult on
     * that same thread; a new execute call overwrites them and the context.
     */
    private String cardFrontObjectKey;
    private String cardBackObjectKey;
    private String videoObjectKey;

    @Override
    public void execute(PluginCallContext pluginContext, String action, String data) {
        this.pluginContext = pluginContext;
        HsProper properVideo = JsonUtil.fromJson(data, HsProper.class);
        String state = properVideo.getState();
        uploadFiles(properVideo, state);
    }

    @Override
    public void destroy() {
        Log.i(TAG, "destroy.");
    }

    private void uploadFiles(final HsProper properVideo, final String state) {
        // OSS uploads and the credential request do network I/O, which Android does not allow on
        // the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                OSSClient ossClient = fetchOssClient(properVideo.getServerUrl());
                // Any failure while getting credentials or building the client yields null and a
                // failure callback.
                if (ossClient == null) {
                    pluginContext.invokeCallback(false, "上传失败");
                    return;
                }
                String userId = properVideo.getUserId();
                String cardFrontPath = properVideo.getCardFrontPath();
                String cardBackPath = properVideo.getCardBackPath();
                String videoPath = properVideo.getVideoPath();
                // One millisecond timestamp is shared by all three keys, so one upload's files sit
                // under one folder: userId u1 and time 1000 give hsProper/u1/1000/cardFront.jpg.
                long time = System.currentTimeMillis();
                cardFrontObjectKey = "hsProper" + "/" + userId + "/" + time + "/" + "cardFront.jpg";
                cardBackObjectKey = "hsProper" + "/" + userId + "/" + time + "/" + "cardBack.jpg";
                videoObjectKey = "hsProper" + "/" + userId + "/" + time + "/" + "properVideo.mp4";
                PutObjectRequest frontPut = new PutObjectRequest("example-bucket", cardFrontObjectKey, cardFrontPath);
                PutObjectRequest backPut = new PutObjectRequest("example-bucket", cardBackObjectKey, cardBackPath);
                PutObjectRequest videoPut = new PutObjectRequest("example-bucket", videoObjectKey, videoPath);
                try {
                    if (!"S3".equals(state)) {
                        // Uploads run in order; if the back image fails, the front image already
                        // stored stays in the bucket and the caller only gets the failure message.
                        ossClient.putObject(frontPut);
                        ossClient.putObject(backPut);
                    }
                    if (!"S2".equals(state)) {
                        ossClient.putObject(videoPut);
                    }
                    // Reached only when every required put succeeded; the callback is invoked from
                    // this worker thread.
                    reportUploadResult(state);
                    Log.d("PutObject", "UploadSuccess");
                } catch (Exception e) {
                    e.printStackTrace();
                    pluginContext.invokeCallback(false, "上传失败");
                }
            }
        }.start();
    }

    /**
     * @param serverUrl HttpUrl
     * @return OSSClient
     */
    private OSSClient fetchOssClient(String serverUrl) {
        OSSLog.enableLog();
        try {
            URL stsServer = new URL(serverUrl);// 请求Token网址
            HttpURLConnection conn = (HttpURLConnection) stsServer.openConnection();
            conn.setRequestMethod("POST");
            // The response must be JSON with a data object; getJSONObject throws when it is
            // missing, which ends in null here, while missing credential fields become empty
            // strings.
            String response = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
            JSONObject res = new JSONObject(response);
            JSONObject data = res.getJSONObject("data");
            String accessKeyId = data.optString("accessKeyId", "");
            String accessKeySecret = data.optString("accessKeySecret", "");
            String token = data.optString("securityToken", "");
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, token);
            // The endpoint comes from a string resource, and the client is built with the calling
            // activity.
            OSSClient oss = new OSSClient(pluginContext.getActivity(), pluginContext.getActivity().getString(R.string.hs_proper_oss_endpoint), credentialProvider);
            return oss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 上传文件成功
     */
    private void reportUploadResult(String state) {//上传结果成功
        Map<String, String> urlData = new HashMap<>();
        // The map repeats the state rules used for the uploads, so it lists exactly the keys that
        // were uploaded; its values are object keys, not full URLs.
        if (!"S3".equals(state)) {
            urlData.put("cardFront", cardFrontObjectKey);
            urlData.put("cardBack", cardBackObjectKey);
        }
        if (!"S2".equals(state)) {
            urlData.put("video", videoObjectKey);
        }
        String result = JsonUtil.toJson(urlData);
        pluginContext.invokeCallback(true, result);
    }
}
