package com.beldavia.picture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;

import photo.library.base.R;

@RunWith(RobolectricTestRunner.class)
// a plain application: the app's own starts the quote API, whose start-up state outlives the test
@Config(application = android.app.Application.class)
public class CardCameraActivityTest {

    /** The saved card is the viewfinder frame: centred, as wide as the picture is high. */
    @Test
    public void cardPictureIsCroppedToTheFrame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the back camera sees
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 is registered as facing back.
        ShadowCamera.addCameraInfo(0, back);
        Bitmap shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        // The left 160 columns are red and the rest blue. A crop centred on the 800-wide shot, 480
        // wide, runs from x=160 to x=640 and leaves the red out.
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 480; y++) {
                shot.setPixel(x, y, Color.RED);
            }
        }
        try (FileOutputStream frame = new FileOutputStream(new File(app.getFilesDir(), "camera_frame.jpg"))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 95, frame);
        }
        File card = new File(app.getFilesDir(), "img/6A.jpg");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent().putExtra("dirAndFile", card.getPath())).setup().get();
        // the screen shows its preview surface, then the user taps 拍照
        ShadowSurfaceView.FakeSurfaceHolder preview = shadowOf((SurfaceView) camera.findViewById(R.id.surface_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : preview.getCallbacks()) {
            // Nothing calls the surface callbacks under Robolectric, so they are called here as
            // the system would when the preview appears.
            callback.surfaceCreated(preview);
        }
        Button take = camera.findViewById(R.id.take_photo_button);
        assertEquals("拍照", take.getText().toString());
        take.performClick();

        Bitmap saved = BitmapFactory.decodeFile(card.getPath());
        // 480 is the shot's height: 800 − 2×160.
        assertEquals(480, saved.getWidth());
        assertEquals(320, saved.getHeight());
        int corner = saved.getPixel(4, 4);
        // JPEG colours are not exact, hence thresholds. A blue corner shows the red strip was cut
        // away.
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 60);
        assertTrue(camera.isFinishing());
    }
}
