/*
 * Builds, on a background thread, a JSON array describing each picked video: path or uri, pixel
 * size, duration in seconds, byte length and a JPEG data-uri thumbnail of one frame. A fresh
 * MediaMetadataRetriever is opened per uri, fed either a read-only file descriptor (Q and later)
 * or a resolved file path (earlier), queried for a frame and three metadata strings, then
 * released. A non-cancelable progress dialog spans the work, and onPostExecute hands the array
 * string with the request id to the weakly held HybridViewBridge.
 */
package org.syvarel.hybridx.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.util.BitmapBase64Encoder;
import org.syvarel.hybridx.util.BitmapScaler;
import org.syvarel.hybridx.util.FileUtils2;
import org.syvarel.hybridx.util.StringValidator;

public class VideoThumbnailTask extends AsyncTask<Uri, Integer, String> {
    /**
     * Held weakly; doInBackground and onPreExecute stop early when it has been collected.
     */
    private WeakReference<Context> contextRef;
    private int requestId;
    private WeakReference<HybridViewBridge> callbackRef;

    public VideoThumbnailTask(Context context, HybridViewBridge callback, int requestId) {
        this.contextRef = new WeakReference<>(context);
        this.callbackRef = new WeakReference<>(callback);
        this.requestId = requestId;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        Context context = this.contextRef.get();
        // A null return makes onPostExecute send a failure with an empty payload.
        if (null == context) {
            return null;
        }

        JSONArray ja = new JSONArray();
        for (Uri uri : uris) {
            // Null uris are skipped; with none usable the result is "[]", which is reported as
            // success.
            if (null == uri) {
                continue;
            }

            long fileSize = 0;
            String filePath;
            // One retriever per uri; it is released before the next iteration starts.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later "path" is the uri string and the length is taken from the opened
                // stream's available() count.
                filePath = uri.toString();
                InputStream stream = null;
                try {
                    stream = context.getContentResolver().openInputStream(uri);
                    if (null != stream) {
                        fileSize = stream.available();
                    }
                } catch (IOException e) {
                    Log.e("ProcessImageTask", "", e);
                } finally {
                    if (null != stream) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            Log.e("ProcessImageTask", "", e);
                        }
                    }
                }
                ParcelFileDescriptor imageFd = null;
                try {
                    imageFd = context.getContentResolver().openFileDescriptor(uri, "r");
                } catch (IOException e) {
                    Log.e("ProcessImageTask", "", e);
                }
                // setDataSource failures are caught as RuntimeException and logged rather than
                // thrown here.
                if (null != imageFd) {
                    try {
                        retriever.setDataSource(imageFd.getFileDescriptor());
                    } catch (RuntimeException e) {
                        Log.e("ProcessImageTask", "", e);
                    } finally {
                        try {
                            imageFd.close();
                        } catch (IOException e) {
                            Log.e("ProcessImageTask", "", e);
                        }
                    }
                }
            } else {
                // Before Q the uri becomes a filesystem path (via FileUtils2 from N on, else the
                // uri's own path), which the retriever opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    filePath = FileUtils2.getFilePathFromUri(context, uri);
                } else {
                    filePath = uri.getPath();
                }

                if (null != filePath) {
                    try {
                        retriever.setDataSource(filePath);
                    } catch (RuntimeException e) {
                        Log.e("ProcessImageTask", "", e);
                    }

                    File file = new File(filePath);
                    if (file.exists()) {
                        fileSize = file.length();
                    }
                }
            }

            // All reads happen before release, which must come last; getFrameAtTime without a time
            // lets the retriever pick a representative frame.
            Bitmap frameBitmap = retriever.getFrameAtTime();
            String strWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String strHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String strDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // release is declared to throw IOException here; it is only logged as a warning since
            // the values are already extracted.
            try {
                retriever.release();
            } catch (IOException e) {
                Log.w("ProcessImageTask", "", e);
            }

            int width = 0;
            // Missing or non-numeric metadata leaves width, height and duration at 0 instead of
            // reaching parseInt.
            if (StringValidator.isNumeric(strWidth)) {
                width = Integer.parseInt(strWidth);
            }
            int height = 0;
            if (StringValidator.isNumeric(strHeight)) {
                height = Integer.parseInt(strHeight);
            }
            int duration = 0;
            if (StringValidator.isNumeric(strDuration)) {
                // Duration metadata is in milliseconds and is rounded to whole seconds: 90500
                // becomes 90.5 and then 91.
                duration = Math.round(Integer.parseInt(strDuration) / 1000.0f);
            }

            // Only a thumbnail is made for videos: the frame is scaled to at most 150 px on its
            // longer side and compressed toward 50 KB.
            Bitmap thumbnailBitmap = BitmapScaler.scaleAndCompress(frameBitmap, 150, 50 * 1024);
            String thumbnailImage = BitmapBase64Encoder.encodeJpegDataUri(thumbnailBitmap);

            try {
                JSONObject jo = new JSONObject();
                jo.put("path", filePath);
                jo.put("width", width);
                jo.put("height", height);
                jo.put("duration", duration);
                jo.put("length", fileSize);
                jo.put("thumbnail", thumbnailImage);
                ja.put(jo);
            } catch (JSONException e) {
                Log.e("ProcessImageTask", "", e);
            }

            // Both bitmaps are recycled only after encoding, since the encoder compresses the
            // thumbnail again.
            if (null != frameBitmap) {
                frameBitmap.recycle();
            }
            if (null != thumbnailBitmap) {
                thumbnailBitmap.recycle();
            }
        }

        return ja.toString();
    }

    @Override
    protected void onPostExecute(String data) {
        this.progressDialog.dismiss();

        HybridViewBridge callback = this.callbackRef.get();
        if (null == callback) {
            return;
        }

        // data is null only when the context was gone; an empty array still goes out as success.
        if (null == data || data.isEmpty()) {
            callback.notifyPageResult(this.requestId, false, "", "");
            return;
        }

        callback.notifyPageResult(this.requestId, true, "", data);
    }

    private ProgressDialog progressDialog;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Context context = this.contextRef.get();
        if (null == context) {
            return;
        }
        if (null == this.progressDialog) {
            this.progressDialog = new ProgressDialog(context);
            this.progressDialog.setTitle("提示");
            this.progressDialog.setMessage("正在优化媒体文件...");
            this.progressDialog.setCancelable(false);
        }
        this.progressDialog.show();
    }
}
