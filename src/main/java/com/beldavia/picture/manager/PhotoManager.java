/*
 * Offers three sources of a result from other activities: the system or custom camera, the
 * gallery, and a QR scanner. It turns what comes back into a file path or text. Each launch uses
 * its own request code: 9990 for camera capture, 9991 for a gallery pick and 9992 for the scanner.
 * The host activity must pass its onActivityResult arguments to getResultByData or
 * getImageResultByData. One shared instance holds the activity, which each initInstance call
 * replaces, and the imageName set when a shot is launched, which later rebuilds the capture path.
 */
package com.beldavia.picture.manager;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.beldavia.picture.activity.CameraActivity;
import com.beldavia.picture.activity.CardCameraActivity;
import com.google.zxing.client.android.CaptureActivity;

import photo.library.base.R;
import photo.library.base.util.StoragePaths;
import photo.library.base.util.ImageScaler;

import org.syvarel.hybridx.util.FileUtils2;

import java.io.File;

/**
 * 照片管理
 */
public class PhotoManager {
	private static PhotoManager instance;
	private static AppCompatActivity activity;
	private String imageName;

	/**
	 * Reuses one instance across calls but always rebinds it to the given activity, which every
	 * launch and URI lookup then uses.
	 */
	public static PhotoManager initInstance(final AppCompatActivity activity){
		if(instance == null){
			instance = new PhotoManager();
		}
		PhotoManager.activity = activity;
		return instance;
	}

	/**
	 * 返回图片地址
	 * @param maxImgSize 最大图片大小
	 * @return 图片地址，为-1则表示为空
	 */
	public String getImageResultByData(int requestCode, int resultCode, Intent data,
			int maxImgWidth, int maxImgHeight, int maxImgSize) {
		// "-1" is returned for other request codes, an empty result, a missing or empty file, or a
		// name without ".jpg".
		String imagePath = "-1";
		if(requestCode == 9990 || requestCode == 9991) {
			String result = getResultByData(requestCode, resultCode, data);
			if(!"".equals(result)) {
				try {
					File imageFile = new File(result);
					//读取图片
					if(imageFile.exists() && imageFile.length() > 0 && imageFile.getName().toLowerCase().indexOf(".jpg") > -1) {
						imagePath = ImageScaler.scaleImage(imageFile, maxImgWidth, maxImgHeight, maxImgSize);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return imagePath;
	}

	/**
	 * 返回图片或二维码信息
	 * @return 图片路径或二维码内容
	 */
	public String getResultByData(int requestCode, int resultCode, Intent data) {
		// An empty string means no result; getImageResultByData checks for it.
		String result = "";
		if(requestCode == 9990 || requestCode == 9991) {
			if(requestCode == 9991) {
				//获取图片路径
				if(data == null) {
					return result;
				}
				try {
					Uri uri = data.getData();
					result = FileUtils2.getFilePathFromUri(activity, uri);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					// The capture path is rebuilt rather than stored, so it names the written file
					// only when the picture went to the base path's img folder with a .jpg name,
					// as photoSelectDialog arranges.
					result = StoragePaths.getBasePath() + "/img/" + imageName + ".jpg";
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if(requestCode == 9992) {
			if (data != null) {
				// The scanner returns its decoded text in the "result" extra.
				result = data.getStringExtra("result");
			}
		}
		return result;
	}

	public void libPicture() {
		Intent intent = new Intent(Intent.ACTION_PICK,null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 9991);
	}


	public void photoSelectDialog(String imageName, final int imageType) {
		//文件夹路径
		final String dirPath = StoragePaths.getBasePath() + "/img/";
		//文件名称
		final String fileName = imageName+".jpg";
		this.imageName = imageName;
		View view = activity.getLayoutInflater().inflate(R.layout.photo_select_dialog, null);
		view.bringToFront();
		//加载dialog
		final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
		dialog.setContentView(view, new ViewGroup.LayoutParams(
							WindowManager.LayoutParams.MATCH_PARENT
							, WindowManager.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.dialog_animation);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0; 
		// Setting y to the screen height pushes the full-width dialog to the bottom edge.
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		
		Button takePictures = (Button) view.findViewById(R.id.take_pictures_button);
		Button libPictures = (Button) view.findViewById(R.id.lib_pictures_button);
		Button takeCancel = (Button) view.findViewById(R.id.take_cancel_button);
		// The dialog is shown only while the activity is not finishing, since showing it on a
		// finishing activity can fail.
		if(!activity.isFinishing()){
			if (!dialog.isShowing()) {
				dialog.show();
			} 
		}
		takePictures.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// Uses the same img folder and .jpg name that getResultByData rebuilds for request
				// 9990.
				takePicture(dirPath + fileName, imageType);
			}
		});
		libPictures.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				libPicture();
			}
		});
		takeCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	
	public void qrCode() {
		Intent intent = new Intent(activity, CaptureActivity.class);
		activity.startActivityForResult(intent, 9992);
	}
	
	public void takePicture(String fullFileName,int imageType) {
		int apiVersion = Build.VERSION.SDK_INT;// api版本
		// The name is kept without its extension, and getResultByData adds ".jpg" back when the
		// result returns.
		StoragePaths.prepareFile(fullFileName);
		//图片名称
		imageName = StoragePaths.getFileNameWithoutExtension(fullFileName);
		Intent intent = null;
		if(imageType == 0) {
			//系统相机
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File file = new File(fullFileName);
			file.getParentFile().mkdirs();
			Uri uri;
			if (apiVersion >= 24) {
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时授予权限
				uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
			} else {
				uri = Uri.fromFile(file);
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		} else if(imageType == 1){
			//自定义相机
			intent = new Intent();
			// CardCameraActivity reads this key in onCreate as its output path.
			intent.putExtra("dirAndFile", fullFileName);
			// API 24 and later use CameraActivity; older versions use CardCameraActivity.
			intent.setClass(activity, apiVersion >= 24 ? CameraActivity.class : CardCameraActivity.class);
		} else {
			// Any imageType other than 0 or 1 launches nothing.
			return;
		}

		activity.startActivityForResult(intent, 9990);
	}

}
