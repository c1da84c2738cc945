/*
 * Turns a bitmap into a "data:image/jpeg;base64,..." string by compressing it as quality-100 JPEG
 * into memory and Base64-encoding the bytes without line breaks; a null bitmap gives null.
 */
package org.syvarel.hybridx.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapBase64Encoder {
    public static String encodeJpegDataUri(Bitmap imgBitmap) {
        if (null == imgBitmap) {
            return null;
        }
        
        StringBuffer sb = new StringBuffer();
        ByteArrayOutputStream baos =  new ByteArrayOutputStream();
        try {
            imgBitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);
            baos.flush();
            baos.close();

            byte[] bitmapBytes = baos.toByteArray();
            sb.append(Base64.encodeToString(bitmapBytes, Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // If compression throws, sb stays empty and the result is the prefix with no payload.
        return String.format("data:image/jpeg;base64,%s", sb.toString());
    }
}
