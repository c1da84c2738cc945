/*
 * Downloads one package over HTTP on a background thread and writes it to disk only after its
 * digest passes the signature check. doInBackground reads the whole body into memory, computing an
 * MD5 digest and publishing percentage progress as it goes. It then checks that digest against the
 * response's Signature header. onProgressUpdate and onPostExecute forward the outcome to the
 * DownloadListener2 on the main thread. The file name is set in doInBackground and read in
 * onPostExecute, which AsyncTask runs afterwards, so onSuccess sees the name chosen there.
 */
package org.syvarel.hybridx.update.download;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.syvarel.hybridx.util.SignatureVerifier;
import org.syvarel.hybridx.util.StringUtils;

public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Passed straight to SignatureVerifier as the key; DownloadService fills it with the config's
     * app secret.
     */
    private final String appKey;

    private final String dir;
    private String fileName;
    /**
     * 0 selects the default name hybridx.apk and any other value h5.zip; the value is also handed
     * back through onSuccess.
     */
    private int type = 0;

    private final DownloadListener2 listener;

    public DownloadTask(String appKey, int type, String dir, DownloadListener2 downloadListener) {
        this.appKey = appKey;
        this.type = type;
        this.dir = dir;
        this.listener = downloadListener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        String downloadUrl = params[0];
        // An empty directory, which DownloadService produces for an unknown downType, ends the
        // task with null, so the listener gets onFailure.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(this.dir)) {
            return null;
        }
        InputStream is = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Connecting times out after 3 s and each read after 10 s; a timeout throws and is
            // caught below as a failure.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Connection", "Keep-Alive");
            long total = (long) connection.getContentLength();
            // Read before the body; this is the value the body digest is checked against.
            String signature = connection.getHeaderField("Signature");
            String headerField = connection.getHeaderField("Content-Disposition");
            if (!TextUtils.isEmpty(headerField)) {
                // Turns the header's characters back into raw bytes via ISO-8859-1 and reads those
                // bytes as GBK text.
                String disposition = new String(headerField.getBytes(StandardCharsets.ISO_8859_1), "GBK");
                if (!TextUtils.isEmpty(disposition)) {
                    // the file name is the quoted part of the header, or the plain filename value
                    int start = disposition.indexOf(34);
                    int end = disposition.lastIndexOf("\"");
                    // For attachment; filename="h5.zip" the first and last quotes bracket h5.zip.
                    // With one quote or none, end is not greater than start, so the unquoted
                    // filename= branch runs.
                    if (end > start) {
                        this.fileName = baseName(disposition.substring(start + 1, end));
                    } else {
                        int eq = disposition.indexOf("filename=");
                        if (eq >= 0) {
                            // 9 is the length of filename=, so filename=app.apk; size=1 yields
                            // app.apk after cutting at the semicolon and trimming.
                            String name = disposition.substring(eq + 9);
                            int semi = name.indexOf(';');
                            if (semi >= 0) {
                                name = name.substring(0, semi);
                            }
                            this.fileName = baseName(name.trim());
                        }
                    }
                }
            }
            // Also reached when baseName rejected the header value, so the name is never empty
            // when the file is written.
            if (TextUtils.isEmpty(this.fileName)) {
                this.fileName = this.type == 0 ? "hybridx.apk" : "h5.zip";
            }
            Log.i("DownloadTask", "total  = " + total + "，fileName=" + this.fileName);
            is = connection.getInputStream();
            byte[] b = new byte[1024];
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long downloadedLength = 0;
            int len;
            while ((len = bis.read(b)) != -1) {
                // Checked once per 1024-byte chunk. On cancel, AsyncTask calls onCancelled instead
                // of onPostExecute, so the listener gets no callback.
                if (isCancelled()) {
                    return null;
                }
                md5.update(b, 0, len);
                buffer.write(b, 0, len);
                downloadedLength += (long) len;
                // With total 2048 and 512 bytes read, 512 / 2048 * 100 gives 25; float math keeps
                // the division from truncating to 0.
                int progress = (int) (downloadedLength * 1.0f / total * 100.0f);
                publishProgress(new Integer[]{progress});
            }
            buffer.close();
            String md5sig = StringUtils.bytesToHex(md5.digest());
            Log.i("DownloadTask", "\nmd5sig  = " + md5sig + ",\nsignature  = " + signature);
            // The hex MD5 of the full body, the Signature header and the key go to
            // SignatureVerifier; a false result discards the buffer and reports failure.
            if (!SignatureVerifier.verifySignature(md5sig, signature, this.appKey)) {
                Log.d("DownloadTask", "digest verify failure ");
                return null;
            }
            Log.d("DownloadTask", "digest verify success ");
            File dirFile = new File(this.dir);
            if (!dirFile.exists()) {
                // mkdirs also creates missing parent directories.
                dirFile.mkdirs();
            }
            File savedFile = new File(this.dir + File.separator + this.fileName);
            if (savedFile.exists()) {
                savedFile.delete();
            }
            output = new FileOutputStream(savedFile);
            output.write(buffer.toByteArray());
            Log.w("DownloadTask", "downLoad success ");
            // 1 is the only value onPostExecute treats as success.
            return savedFile.exists() ? Integer.valueOf(1) : null;
        } catch (Exception e) {
            Log.e("DownloadTask", "", e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("DownloadTask", "", e);
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Log.e("DownloadTask", "", e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Keeps only the last path segment, so the saved file stays inside dir: ../x/y.zip gives
     * y.zip. A bare . or .. gives empty, which falls back to the default name.
     */
    private static String baseName(String name) {
        String base = new File(name).getName();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);
        // null covers every failure path in doInBackground.
        if (status == null || status.intValue() != 1) {
            DownloadListener2 downloadListener = this.listener;
            if (downloadListener != null) {
                downloadListener.onFailure();
                return;
            }
            return;
        }
        DownloadListener2 downloadListener2 = this.listener;
        if (downloadListener2 != null) {
            downloadListener2.onSuccess(this.type, this.dir, this.fileName);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The percentage computed in doInBackground, passed on unchanged.
        int progress = values[0];
        DownloadListener2 downloadListener = this.listener;
        if (downloadListener != null) {
            downloadListener.onProgress(progress);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
