/*
 * Asks an update server for the latest main and sub versions. checkUpdate validates an
 * UpdateConfig, builds a signed GET URL and runs fetchVersion on a new thread. fetchVersion
 * downloads the JSON body and turns content.main and content.sub into DownloadRecords through
 * parseVersion. It always ends by reporting a status code and both records to the listener on that
 * worker thread.
 */
package org.syvarel.hybridx.update.check;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.syvarel.hybridx.update.model.DownloadRecord;
import org.syvarel.hybridx.update.model.PackageInfo;
import org.syvarel.hybridx.update.model.PackageInfo2;
import org.syvarel.hybridx.update.model.UpdateConfig;
import org.syvarel.hybridx.util.SignUtils;
import org.syvarel.hybridx.util.StringUtils;

public class UpdateChecker {
    private static final String TAG = "a";

    /**
     * Besides the documented codes, fetchVersion reports -1 when the request fails, the response
     * code is not 200, or the body has no content object.
     */
    public interface ResultListener {
        /**
         *
         * @param status 1:main status ; 2:sub status ; 3: all status ; 0 : none ; other : fail
         * @param mainVersion main version info
         * @param subVersion sub version info
         */
        void onResult(int status, DownloadRecord mainVersion, DownloadRecord subVersion);
    }

    /**
     * Missing keys are read with opt getters, so they yield 0 or empty strings rather than
     * exceptions; null is returned only for a null object, which lets fetchVersion tell an absent
     * version apart.
     */
    private DownloadRecord parseVersion (JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        DownloadRecord downloadRecord = new DownloadRecord();
        downloadRecord.setSize(jsonObject.optLong("id"));
        downloadRecord.setUrl(jsonObject.optString("name"));
        downloadRecord.setProgress(jsonObject.optInt("type"));
        downloadRecord.setState(jsonObject.optInt("mode"));
        downloadRecord.setType(jsonObject.optInt("mainCode"));
        downloadRecord.setRetryCount(jsonObject.optInt("subCode"));
        downloadRecord.setMd5(jsonObject.optString("desc"));

        // release and its nested pkg are optional; without them the record has no PackageInfo2, or
        // a PackageInfo2 with no version set.
        JSONObject releaseJson = jsonObject.optJSONObject("release");
        if (null != releaseJson) {
            PackageInfo2 pkgInfo2 = new PackageInfo2();
            pkgInfo2.setPackageId(releaseJson.optLong("id"));
            pkgInfo2.setName(releaseJson.optString("backlog"));
            JSONObject pkgJson = releaseJson.optJSONObject("pkg");
            if (null != pkgJson) {
                PackageInfo pkgInfo = new PackageInfo();
                pkgInfo.setId(pkgJson.optLong("id"));
                pkgInfo.setName(pkgJson.optString("name"));
                pkgInfo.setSize(pkgJson.optLong("size"));
                pkgInfo2.setVersion(pkgInfo);
            }

            downloadRecord.setPackageInfo(pkgInfo2);
        }

        return downloadRecord;
    }

    private void fetchVersion(final String fetchUrl, final ResultListener listener) {
        HttpURLConnection conn = null;
        InputStream is = null;
        DownloadRecord mainVersion = null;
        DownloadRecord subVersion = null;
        // Stays -1 unless a 200 response carries a content object.
        int status = -1;

        try {
            URL url= new URL(fetchUrl);
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("GET");
            // Both waits are capped at 10 s, so a stalled server makes the check fail instead of
            // holding the worker thread.
            conn.setConnectTimeout(10000);//设置连接超时时间
            conn.setReadTimeout(10000);//设置读取超时时间
            int responseCode = conn.getResponseCode();
            Log.i(TAG, "check response.status=" + responseCode);
            if (responseCode == 200) {
                is = conn.getInputStream();//获取输入流
                // Reads the whole body into memory in 1 KB chunks before parsing.
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int len = -1;
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                baos.close();
                // 从流中获取数据
                String result = baos.toString();
                JSONObject json = new JSONObject(result);
                // The server's status and message are only logged; they do not affect the status
                // reported to the listener.
                int serCode = json.optInt("status",0);
                String serStatus = json.optString("message","");
                Log.d(TAG,"status: "+serCode + " message: "+ serStatus);
                JSONObject content = json.optJSONObject("content");
                if (null != content) {
                    mainVersion = parseVersion(content.optJSONObject("main"));
                    subVersion = parseVersion(content.optJSONObject("sub"));
                    // Example: main present and sub absent gives 1, both present gives 3, and a
                    // content object with neither gives 0.
                    if (null != mainVersion && null != subVersion) {
                        status = 3;
                    } else {
                        if (null != mainVersion) {
                            status = 1;
                        } else if (null != subVersion) {
                            status = 2;
                        } else {
                            status = 0;
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any failure, including a malformed URL or invalid JSON, is logged, and the listener
            // still runs with status -1.
            Log.w(TAG, "", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e(TAG, "", e);
                }
            }

            if (conn != null) {
                conn.disconnect();
            }
        }

        // Runs on the worker thread after the stream and connection are closed, so a listener that
        // updates UI has to switch threads itself.
        if(null != listener){
            listener.onResult(status, mainVersion, subVersion);
        }
    }

    /**
     * Returns without ever calling the listener when params is null or incomplete.
     */
    public void checkUpdate(UpdateConfig params,
                            final ResultListener listener){

        if (null == params) {
            return;
        }

        String baseUrl = params.getBaseUrl();
        String appKey = params.getAppKey();
        String appSecret = params.getAppSecret();
        // getType carries the main version code and getStatus the sub code, as
        // UpdateHelper.createParams stores them.
        int mainCode = params.getType();
        int subCode = params.getStatus();

        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(appKey)
                || TextUtils.isEmpty(appSecret)
                || mainCode < 1 || subCode < 1) {
            Log.e(TAG, "params can not null ");

            return;
        }

        // The millisecond timestamp and a 10-character random nonce vary the signature per
        // request; the secret enters only the SHA-1 and is not sent in the URL.
        String timeStamp = ""+ System.currentTimeMillis();
        String nonce = StringUtils.randomString(10);
        String signature = SignUtils.sha1(appKey, appSecret, timeStamp, nonce);
        String url = baseUrl +
                "/v1/versions/latest?app_key="+ appKey
                +"&timestamp="+ timeStamp
                +"&nonce="+ nonce
                +"&signature="+ signature
                +"&platform=android"
                +"&main_code="+ mainCode
                +"&sub_code="+ subCode;

        // The blocking network call runs off the caller's thread, so checkUpdate returns
        // immediately.
        new Thread(()->fetchVersion(url, listener)).start();
    }
}
