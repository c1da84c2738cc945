/*
 * Stand-in for the device camera (this host has none): a Robolectric shadow of android.hardware.Camera,
 * registered in robolectric.properties (shadows=). Robolectric's own ShadowCamera, which it extends,
 * plays open, parameters, preview and focus, but hands takePicture's JPEG callback an empty picture.
 * Here the picture is what the camera sees: the JPEG file "camera_frame.jpg" in the app's files
 * folder (like the QR scanner stand-in's capture_frame.png), whose bytes go to the JPEG callback.
 * As on a device, takePicture needs a started preview and stops it; it fails with "takePicture
 * failed" when there is no preview or no frame.
 */
package com.beldavia.picture;

import android.hardware.Camera;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@Implements(Camera.class)
public class ShadowCardCamera extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        File frame = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera_frame.jpg");
        byte[] picture;
        try {
            if (!isPreviewing()) {
                throw new IOException("no preview");
            }
            picture = Files.readAllBytes(frame.toPath());
        } catch (IOException e) {
            throw new RuntimeException("takePicture failed", e);
        }
        stopPreview();
        // All three callbacks run at once on this thread; Android posts them to the opening
        // thread's looper.
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture, camera);
        }
    }
}
