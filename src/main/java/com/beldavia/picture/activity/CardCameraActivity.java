/*
 * Shows a full-height 4:3 camera preview with buttons beside it, takes one picture, crops it and
 * writes it as a JPEG to the path passed in the "dirAndFile" extra. Surface callbacks drive the
 * camera: creating the surface opens the camera and starts the preview, and destroying it stops
 * and releases the camera. While previewing, autofocus is re-run every five seconds. A shutter
 * press ends in pictureCallback, which saves the file, sets result 1 and finishes. The shared
 * previewing flag guards against a second open, stops the focus loop and decides whether finish
 * stops the preview.
 */
package com.beldavia.picture.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import photo.library.base.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 照卡片自定义相机界面
 *
 */
public class CardCameraActivity extends Activity {
    /**
     * Replaced in onCreate by the "dirAndFile" extra; this default remains only if reading the
     * extras throws.
     */
    private String imagePath = "/img/temp.jpg";
    private int cameraFacing;// 1前置、0后置
	private String hintText = "请将照片对准取景框";
	int screenWidth, screenHeight;
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	Camera camera;
	Button takePhotoButton,cancelButton;
	View maskView;
	/**
	 * True from a successful startPreview until capture, cancel, finish or surface destruction;
	 * once false it keeps the refocus loop from calling autoFocus again.
	 */
	boolean previewing = false;
	boolean capturing = false;
	/**
	 * Re-arms itself: each focus result posts another autoFocus five seconds later on the looper
	 * of the thread delivering the callback, so focus keeps refreshing until previewing is
	 * cleared.
	 */
	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera cam) {
			(new Handler()).postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						if (previewing) {
							camera.autoFocus(autoFocusCallback);
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 5000);
		}
	};
	/**
	 * Used by capture: shoots once focusing completes, whether or not focus succeeded.
	 */
	Camera.AutoFocusCallback captureFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success,Camera cam) {
			try {
				camera.takePicture(null,null, pictureCallback);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera cam) {
			try {
				// The camera delivers JPEG bytes, so they are decoded back into a bitmap before
				// cropping.
				Bitmap bitmap=BitmapFactory.decodeByteArray(data, 0, data.length);
				File file =new File(imagePath);
				file.getParentFile().mkdirs();
				try {
					file.createNewFile();
					FileOutputStream fos = new FileOutputStream(file);
					
					final int bitmapHeight = bitmap.getHeight();
					final int widthOffset = bitmap.getWidth()-bitmapHeight;
					
					// Crops the viewfinder frame: as wide as the bitmap height, centred (x is half
					// the width-minus-height offset), two thirds of the height, a sixth down; with
					// a 640x480 picture that is x=80, y=80, 480 wide, 320 high.
					Bitmap bitmap1 = Bitmap.createBitmap(bitmap, widthOffset/2, bitmapHeight/6, bitmapHeight, bitmapHeight*2/3);
					
					// Re-encoded at quality 100, separate from the quality of 80 set on the camera
					// in startPreview.
					bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.close();
					setResult(1);
				} catch (IOException e) {
					e.printStackTrace();
				}
				cam.stopPreview();
				finish();
				capturing=false;takePhotoButton.setEnabled(true);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	};




	/**
	 * 查询前置摄像头
	 * @return 摄像头id
	 */
	private int findFrontCameraId() {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();
		// Returns the first front-facing camera, or -1 if there is none, which startPreview turns
		// into camera 0.
		for(int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 查询后置摄像头
	 * @return 摄像头id
	 */
	private int findBackCameraId() {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();
		// Returns the first back-facing camera, or -1, which startPreview also turns into camera
		// 0.
		for(int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				return i;
			}
		}
		return -1;
	}

	@SuppressLint("NewApi")
	private void startPreview() {
		try {
			if (!previewing) {
				// A cameraFacing other than 0 or 1 keeps camera 0, as does having no camera that
				// faces the wanted way.
				int cameraID = 0;
				if(cameraFacing == 0) {
					cameraID = findBackCameraId();
				} else if(cameraFacing == 1) {
					cameraID = findFrontCameraId();
				}
				if(cameraID == -1) {
					cameraID = 0;
				}
				camera = Camera.open(cameraID);
				camera.setDisplayOrientation(0);
			}
			if (!previewing && camera != null) {
				Camera.Parameters parameters = camera.getParameters();
				// Preview and picture are both fixed at 640x480, a 4:3 ratio that matches the
				// surface size set in onCreate and the crop in pictureCallback.
				parameters.setPreviewSize(640, 480);
				parameters.setPictureFormat(ImageFormat.JPEG);
				parameters.set("jpeg-quality", 80);
				parameters.setPictureSize(640, 480);
				
				try {
					camera.setParameters(parameters);
					camera.setPreviewDisplay(surfaceHolder);
				}catch (IOException e) {
					e.printStackTrace();
				}
				camera.startPreview();
				
				previewing = true;

				// Starts the five-second refocus loop in autoFocusCallback.
				camera.autoFocus(autoFocusCallback);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops the preview and finishes with result 0; previewing is cleared first, so the overridden
	 * finish does not stop the preview a second time.
	 */
	public void cancel() {
        try {
			camera.stopPreview();
			previewing = false;
			setResult(0);
			finish();
			capturing=false;takePhotoButton.setEnabled(true); 
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Clears previewing before focusing, so the refocus loop stops before the shot; the picture
	 * itself is taken from captureFocusCallback.
	 */
	public void capture(){
		try {
			if(camera!=null){
				previewing = false;
				camera.autoFocus(captureFocusCallback);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Calls the platform finish, then stops a preview that is still running and sets result 0; the
	 * camera itself is released by surfaceDestroyed.
	 */
	@Override
	public void finish() {
		super.finish();
		try {
			if (previewing) {
				camera.stopPreview();
				previewing = false;
				setResult(0);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		try {
			//接收上个界面传来的参数
			Bundle bundle =  this.getIntent().getExtras();
			// Reads the target file path; missing extras throw here, and the catch at the end of
			// onCreate then skips all later setup.
			imagePath = bundle.getString("dirAndFile");
			
			//默认是后置
			cameraFacing = 0;
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_card_camera);
			
			((TextView)findViewById(R.id.hint_text)).setText(this.hintText);
		
			//取窗口宽高
			Display display = getWindowManager().getDefaultDisplay(); 
			
			DisplayMetrics dm = new DisplayMetrics(); 
			display.getMetrics(dm); 
			
			// The layout needs a landscape screen wider than 4:3: the preview takes
			// screenHeight*4/3 and the buttons share the rest. At 1920x1080 the preview is
			// 1440x1080, each button is 480 by 535, and the 10-pixel mask between them gives
			// 535+10+535=1080.
			screenWidth = dm.widthPixels; 
			screenHeight = dm.heightPixels; 
			
			SurfaceView sv = (SurfaceView)findViewById(R.id.surface_view); 
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sv.getLayoutParams();
            //给SurfaceView指定新的长宽
    		params.width=screenHeight*4/3;
    		params.height=screenHeight;
    		sv.setLayoutParams(params);

			takePhotoButton = (Button)findViewById(R.id.take_photo_button);
			takePhotoButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Blocks further taps while the picture is being taken.
						takePhotoButton.setClickable(false);
						if (camera != null) {
							try {
								boolean isZoomSupported = camera.getParameters().isZoomSupported();
								boolean isSmoothZoomSupported = camera.getParameters().isSmoothZoomSupported();
								// Focuses before shooting only when the camera reports both zoom
								// and smooth zoom; otherwise it shoots straight away.
								if(isZoomSupported == true && isSmoothZoomSupported == true){
									camera.autoFocus(new Camera.AutoFocusCallback() {
										@Override
										public void onAutoFocus(boolean success, Camera camera) {
											camera.takePicture(null, null, pictureCallback);
										}
									});
								} else {
									camera.takePicture(null,null, pictureCallback);
								}
							} catch (Exception e) {
								e.printStackTrace();
								// A failure ends the activity without saving a picture.
								finish();
							}
						}
					}
				}
			);
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) takePhotoButton.getLayoutParams();
            //给takePhotoButton指定新的长宽
			params1.width=screenWidth-screenHeight*4/3;
			params1.height=screenHeight/2-5;
			takePhotoButton.setLayoutParams(params1);
			
			maskView=(View)findViewById(R.id.mask_view);
			RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) maskView.getLayoutParams();
            //给maskView指定新的长宽
			params3.width=screenWidth-screenHeight*4/3;
			params3.height=10;
			maskView.setLayoutParams(params3);
				
			cancelButton = (Button)findViewById(R.id.cancel_button);
			cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 321 marks the cancel button, distinct from 1 for a saved picture and 0
						// from cancel or finish.
						setResult(321);
						finish();
					}
				}
			);
			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
            //给cancelButton指定新的长宽
			params2.width=screenWidth-screenHeight*4/3;
			params2.height=screenHeight/2-5;
			cancelButton.setLayoutParams(params2);
				
			TextView ts=(TextView)findViewById(R.id.hint_text); 
			RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) ts.getLayoutParams();
			params5.width=screenHeight*4/3;
			params5.height=screenHeight/6;
			ts.setLayoutParams(params5);

			surfaceView = (SurfaceView)findViewById(R.id.surface_view); 
			RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            //给SurfaceView指定新的长宽
    		params4.width=screenHeight*4/3;
    		params4.height=screenHeight;
    		surfaceView.setLayoutParams(params4);
			
			// The push-buffer type is needed for camera preview on old platform versions; newer
			// ones ignore it.
			surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			surfaceHolder = surfaceView.getHolder();
			surfaceHolder.addCallback(new SurfaceHolder.Callback() {
					@Override
					public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

					}

					@Override
					public void surfaceCreated(SurfaceHolder holder) {
						try {
							// A preview can only be attached once the surface exists, so the
							// camera is opened here rather than in onCreate.
							startPreview();
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void surfaceDestroyed(SurfaceHolder holder) {
						try {
							// 如果camera不为null ，释放摄像头
							if (camera != null) {
								if (previewing) {
									camera.stopPreview();
								}
								// Releasing frees the camera for other apps; nulling it and
								// clearing previewing let a recreated surface reopen it through
								// startPreview.
								camera.release();
								camera = null;
								previewing = false;
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the capture state each time the activity comes back to the front.
		capturing=false;
		takePhotoButton.setEnabled(true);
	}


}
