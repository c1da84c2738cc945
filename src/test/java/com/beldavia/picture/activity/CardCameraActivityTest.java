package com.beldavia.picture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
// a plain application: the app's own starts the quote API, whose start-up state outlives the test
@Config(application = android.app.Application.class)
public class CardCameraActivityTest {

    /** The saved card is the viewfinder frame: centred, as wide as the picture is high. */
    @Test
    public void cardPictureIsCroppedToTheFrame() {
        File card = new File(RuntimeEnvironment.getApplication().getFilesDir(), "img/6A.jpg");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent().putExtra("dirAndFile", card.getPath())).setup().get();
        Bitmap shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 480; y++) {
                shot.setPixel(x, y, Color.RED);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        camera.pictureCallback.onPictureTaken(jpeg.toByteArray(), Camera.open());

        Bitmap saved = BitmapFactory.decodeFile(card.getPath());
        assertEquals(480, saved.getWidth());
        assertEquals(320, saved.getHeight());
        int corner = saved.getPixel(4, 4);
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 60);
        assertEquals(1, shadowOf(camera).getResultCode());
    }
}
