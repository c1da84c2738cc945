/*
 * STAND-IN for the ZXing Android app's scanner screen (not published as a library). The camera is
 * a device this host lacks: the frame it would see is the picture file "capture_frame.png" in the
 * app's files folder. The QR code in it is decoded with the zxing core library; the text goes back
 * in extra "result" with RESULT_OK, or RESULT_CANCELED when there is no frame or no code in it.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap frame = BitmapFactory.decodeFile(new File(getFilesDir(), "capture_frame.png").getPath());
        try {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            // Only QR codes are read here, while the ZXing app's scanner also decodes other
            // barcode formats.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
