package com.beldavia.app.sjkh.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.FileOutputStream;

/**
 * The old account-opening screen's camera: a preview with the card frame over it; the picture is
 * written to extra "fileFullName". Picture "2" (the face) uses the front camera.
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends Activity {

    private Camera camera;
    private String fileFullName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fileFullName = getIntent().getStringExtra("fileFullName");
        String pictureNo = getIntent().getStringExtra("pictureNo");
        // Any pictureNo other than "2", including none, uses the back camera.
        int facing = "2".equals(pictureNo) ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            // If no camera opens, the caller gets RESULT_CANCELED and no file is written.
            camera = Camera.open(findCamera(facing));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        FrameLayout root = new FrameLayout(this);
        root.addView(new CameraPreview(this, camera));
        // The card frame is drawn only over the back camera; the front camera's face picture has
        // none.
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            root.addView(new ViewfinderView(this, dm.widthPixels, dm.heightPixels));
        }
        Button take = new Button(this);
        take.setText("拍照");
        take.setOnClickListener(v -> {
            // Disabled at once so a second tap cannot start another capture while the first is
            // still running.
            v.setEnabled(false);
            camera.takePicture(null, null, (data, cam) -> savePicture(data));
        });
        root.addView(take, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        // With no camera facing that way, camera 0 is used.
        return 0;
    }

    /**
     * Called with the JPEG bytes on the thread that opened the camera, here the main thread. The
     * bytes are written as they come.
     */
    private void savePicture(byte[] data) {
        try {
            FileOutputStream out = new FileOutputStream(fileFullName);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        // Finishes on success and on failure; onDestroy then releases the camera.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when opening failed. Releasing frees the camera for other apps.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
