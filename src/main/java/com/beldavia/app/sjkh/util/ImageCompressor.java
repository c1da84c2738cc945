package com.beldavia.app.sjkh.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.syvarel.hybridx.util.BitmapScaler;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture for upload: longer side at most 1280 pixels, at most 300 KB.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 300 * 1024;

    /** @return false if source is no picture or target can't be written */
    public static boolean compress(String source, File target) {
        // Null for a missing or undecodable file, which is why false is returned.
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            return false;
        }
        try {
            Bitmap scaled = BitmapScaler.scaleAndCompress(bitmap, MAX_SIDE, MAX_BYTES);
            FileOutputStream out = new FileOutputStream(target);
            try {
                // Written as JPEG at quality 90 after BitmapScaler. The return value is compress's
                // result, true on success.
                return scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
