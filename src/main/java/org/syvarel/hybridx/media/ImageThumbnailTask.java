/*
 * Builds, on a background thread, a JSON array describing each picked image: path or uri, decoded
 * pixel size, byte length, and JPEG data-uri strings for a preview and a smaller thumbnail.
 * Android Q and later read the uri through the content resolver; earlier versions resolve it to a
 * file path and decode from disk. A non-cancelable progress dialog is shown in onPreExecute and
 * dismissed in onPostExecute, which passes the array string and request id to the weakly held
 * HybridViewBridge.
 */
package org.syvarel.hybridx.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class ImageThumbnailTask extends AsyncTask<Uri, Integer, String> {
    /**
     * Weak, so the running task does not keep the screen alive; doInBackground and onPreExecute
     * stop when it is gone.
     */
    private WeakReference<Context> contextRef;
    /**
     * Passed back unchanged in notifyPageResult so the page can match the reply to its request.
     */
    private int requestId;
    private WeakReference<HybridViewBridge> callbackRef;

    public ImageThumbnailTask(Context context, HybridViewBridge callback, int requestId) {
        this.contextRef = new WeakReference<>(context);
        this.callbackRef = new WeakReference<>(callback);
        this.requestId = requestId;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        Context context = this.contextRef.get();
        if (null == context) {
            return null;
        }

        JSONArray ja = new JSONArray();
        for (Uri uri : uris) {
            // Null uris are skipped, so the array can be shorter than the input; with no usable
            // uris the result is "[]", which still counts as success.
            if (null == uri) {
                continue;
            }

            String filePath;
            long fileSize = 0;
            Bitmap imageBitmap = null;
            // On Q and later "path" holds the uri string; the length comes from the opened stream
            // and decoding uses a read-only descriptor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
                // When the descriptor cannot be opened the bitmap stays null; the entry is still
                // added, with zero width and height and no images.
                if (null != imageFd) {
                    try {
                        imageBitmap = BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor());
                    } finally {
                        try {
                            imageFd.close();
                        } catch (IOException e) {
                            Log.e("ProcessImageTask", "", e);
                        }
                    }
                }
            } else {
                // Before Q the uri becomes a filesystem path: via FileUtils2 from N on, otherwise
                // the uri's own path part.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    filePath = FileUtils2.getFilePathFromUri(context, uri);
                } else {
                    filePath = uri.getPath();
                }

                // An unresolved path leaves the bitmap null and the length 0; putting a null path
                // into the JSONObject leaves the "path" key out.
                if (null != filePath) {
                    imageBitmap = BitmapFactory.decodeFile(filePath);

                    File file = new File(filePath);
                    if (file.exists()) {
                        fileSize = file.length();
                    }
                }
            }

            int width = 0;
            int height = 0;
            if (null != imageBitmap) {
                width = imageBitmap.getWidth();
                height = imageBitmap.getHeight();
            }

            // preview
            Bitmap previewBitmap = BitmapScaler.scaleAndCompress(imageBitmap, 600, 100 * 1024);
            // thumbnail
            Bitmap thumbnailBitmap = BitmapScaler.scaleAndCompress(previewBitmap, 150, 50 * 1024);

            // The thumbnail is scaled from the preview, not the original: a 3000x2000 photo
            // becomes a 600x400 preview and then a 150x100 thumbnail. A null bitmap encodes to
            // null.
            String previewImage = BitmapBase64Encoder.encodeJpegDataUri(previewBitmap);
            String thumbnailImage = BitmapBase64Encoder.encodeJpegDataUri(thumbnailBitmap);

            try {
                JSONObject jo = new JSONObject();
                jo.put("path", filePath);
                jo.put("width", width);
                jo.put("height", height);
                jo.put("length", fileSize);
                jo.put("thumbnail", thumbnailImage);
                jo.put("preview", previewImage);
                ja.put(jo);
            } catch (JSONException e) {
                Log.e("ProcessImageTask", "", e);
            }

            // Recycling waits until both strings are built, because encoding compresses the
            // bitmaps again.
            if (null != imageBitmap) {
                imageBitmap.recycle();
            }
            if (null != previewBitmap) {
                previewBitmap.recycle();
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

        // data is null only when doInBackground found the context gone; otherwise it is at least
        // "[]".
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
