/*
 * Shrinks a bitmap so its longer side fits a bound, re-encodes it as JPEG at falling quality until
 * it fits a byte budget, and returns a newly decoded bitmap of that JPEG; null input gives null.
 */
package org.syvarel.hybridx.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapScaler {
    public static Bitmap scaleAndCompress(Bitmap bitmap, int maxDimension, int maxBytes) {
        if (null == bitmap) {
            return null;
        }

        int origWidth = bitmap.getWidth();
        int origHeight = bitmap.getHeight();

        int width = 0;
        int height = 0;
        // Aspect ratio is kept by integer math: 1200x800 with bound 600 gives 600x400, 800x1200
        // gives 400x600; images already within the bound leave both at 0 and are not redrawn.
        if (origWidth >= origHeight && origWidth > maxDimension) {
            width = maxDimension;
            height = origHeight * maxDimension / origWidth;
        } else if (origHeight > origWidth && origHeight > maxDimension) {
            height = maxDimension;
            width = origWidth * maxDimension / origHeight;
        }

        Bitmap imgBitmap = bitmap;
        // A very thin image can round a side to 0 (10000x5 gives 600x0), which also skips the
        // redraw.
        if (width > 0 && height > 0) {
            imgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imgBitmap);
            Rect rect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap, null, rect, null);
        }

        ByteArrayOutputStream baos =  new ByteArrayOutputStream();
        int quality = 100;
        imgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The loop stops at quality 0; the result may then still exceed maxBytes.
        while (quality > 0 && baos.toByteArray().length > maxBytes) {
            baos.reset();
            quality = quality - 10;
            imgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais);
    }
}
