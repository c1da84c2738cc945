package com.talsaza.femas.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64ImageUtil {

    /**
     * Decodes a base64 image, with or without a "data:image/...;base64," prefix.
     *
     * @return the bitmap, or null when the data is no image
     */
    public static Bitmap decodeBase64Image(String data) {
        // With no comma indexOf gives -1, so +1 keeps the whole string; with a prefix everything
        // after the first comma stays. data must not be null.
        String base64 = data.substring(data.indexOf(',') + 1);
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
