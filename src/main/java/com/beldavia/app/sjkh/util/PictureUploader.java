package com.beldavia.app.sjkh.util;

import android.app.Activity;

import com.beldavia.app.sjkh.SjkhMainActivity;
import com.beldavia.app.sjkh.common.AppLogger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a picture to the account-opening site (POST baseUrl/uploadImage, multipart: file, attr,
 * extra, recordId) and hands the site's answer to the page's picUploadCallBack(attr, answer);
 * the answer is "-1" when the upload failed.
 */
public class PictureUploader {

    private final Activity activity;
    private final String baseUrl;
    /**
     * One client per uploader. Each upload runs on a new thread, never on the main thread.
     */
    private final OkHttpClient client = new OkHttpClient();

    public PictureUploader(Activity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    public void upload(final File file, final String attr, final String extra, final String recordId) {
        // Only SjkhMainActivity shows progress and gets the answer; with other activities the
        // upload happens without either.
        if (activity instanceof SjkhMainActivity) {
            ((SjkhMainActivity) activity).showProgressDialog("正在上传，请稍等...");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays "-1" on a network error or an answer outside 2xx.
                String answer = "-1";
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")))
                        .addFormDataPart("attr", attr == null ? "" : attr)
                        .addFormDataPart("extra", extra == null ? "" : extra)
                        .addFormDataPart("recordId", recordId == null ? "" : recordId);
                Request request = new Request.Builder().url(baseUrl + "/uploadImage").post(body.build()).build();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                        if (response.isSuccessful()) {
                            // Backslashes are doubled first, then quotes escaped, so a quote's
                            // added backslash is not doubled again. For example, it's becomes
                            // it\'s and fits inside the single-quoted call below.
                            answer = response.body().string().replace("\\", "\\\\").replace("'", "\\'");
                        }
                    } finally {
                        // Closing frees the connection whether or not the body was read.
                        response.close();
                    }
                } catch (Exception e) {
                    AppLogger.log("图片上传失败：" + e.getMessage());
                }
                final String result = answer;
                // The dialog and the page may only be used on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity instanceof SjkhMainActivity) {
                            SjkhMainActivity main = (SjkhMainActivity) activity;
                            main.dismissProgressDialog();
                            main.callJSFunc("picUploadCallBack('" + attr + "','" + result + "')");
                        }
                    }
                });
            }
        }).start();
    }
}
