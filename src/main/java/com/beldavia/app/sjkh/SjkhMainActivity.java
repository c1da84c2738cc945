/*
 * Runs the account-opening web flow in a full-screen WebView and connects its JavaScript to native
 * features: taking or picking photos and uploading them, QR scanning, starting a video session,
 * and certificate password, save, check and sign operations. onCreate reads the intent extras,
 * builds the base and index URLs, fades in a splash image through uiHandler, and shows the WebView
 * once both the page's signal and the fade are done. Page calls reach WebClickListener through
 * jtoJHandle. They store request state in fields (pictureType, map, username and others) and then
 * go through checkPermissions, whose type code picks the permissions to ask for and the action to
 * run once they are granted. onRequestPermissionsResult and onActivityResult pick the flow up
 * again from those fields, and answers go back to the page as javascript: URLs that callJSFunc
 * posts onto cwjHandler. finish either starts a configured next activity or sets a result code,
 * depending on completed.
 */
package com.beldavia.app.sjkh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.beldavia.app.cfmmckh.activity.BeldaviaMainActivity;
import com.beldavia.app.sjkh.common.AppLogger;
import com.beldavia.app.sjkh.common.NetworkUtil;
import com.beldavia.app.sjkh.handle.IOpenAccountResponseHandler;
import com.beldavia.app.sjkh.handle.JtoJHandle;
import com.beldavia.app.sjkh.handle.ResetHandler;
import com.beldavia.app.sjkh.ui.CameraActivity;
import com.beldavia.app.sjkh.ui.SjkhWebViewClient;
import com.beldavia.app.sjkh.util.CacheUtil;
import com.beldavia.app.sjkh.util.ImageCompressor;
import com.beldavia.app.sjkh.util.PictureUploader;
import com.beldavia.app.sjkh.util.StringUtil;
import com.beldavia.app.sjkh.util.ToastUtil;
import com.beldavia.app.sjkh.util.VideoCallback;
import com.beldavia.video.sjkh.VideoActivity;
import com.google.zxing.client.android.CaptureActivity;
import com.wellebex.khylib.ca.CertHandle;

import org.syvarel.hybridx.util.FileUtils2;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SjkhMainActivity extends Activity implements View.OnClickListener {

	/**
	 * Attribute names given to the uploader. onActivityResult maps the page's numeric picture
	 * codes onto them, for example "0" to front, "4" to bank, and "3" or "99" to signature.
	 */
	public static final String PIC_TYPE_OTHRE = "other";
	public static final String PIC_TYPE_SIGN_PIC = "signature";
	/**
	 * 证件图片类型：证件正面
	 */
	public static final String PIC_TYPE_FRONT = "front";
	/**
	 * 证件图片类型：证件反面
	 */
	public static final String PIC_TYPE_BACK = "back";
	/**
	 * 证件图片类型：人脸
	 */
	public static final String PIC_TYPE_FACE = "face";
	/**
	 * 证件图片类型：银行卡
	 */
	public static final String PIC_TYPE_BANK = "bank";
	public static final String PIC_TYPE_ID = "id";

	/**
	 * 证件图片类型 scene=17
	 */
	public static final String PIC_TYPE_ATTR3 = "attr3";
	/**
	 * 证件图片类型 scene=18
	 */
	public static final String PIC_TYPE_ATTR4 = "attr4";
	/**
	 * 证件图片类型 scene=19
	 */
	public static final String PIC_TYPE_ATTR5 = "attr5";
	/**
	 * 证件图片类型 scene=20
	 */
	public static final String PIC_TYPE_ATTR6 = "ade";
	/**
	 * 证件预览图片值
	 */
	public static final String PIC_PREVIEW = "_preview";
	/**
	 * 图片类型：财务证明
	 */
	public static final String PIC_TYPE_FINANCE = "finance";
	/**
	 * Static, so the value outlives this instance. onCreate overwrites it only when the intent
	 * carries the extra, so a launch without it keeps the value from an earlier launch.
	 */
	private static String mobileNo;
	private static String channel;
	/**
	 * Set to the newest instance in onCreate.
	 */
	public static SjkhMainActivity current;
	/**
	 * Parameters of the last wvHasClickEnvent call. They are kept in a field because the
	 * permission answer can come later in onRequestPermissionsResult, which then dispatches with
	 * this map.
	 */
	public Map<String, String> map;
	public SjkhMainActivity mainActivity;
	
	/**
	 * Activity started by finish instead of setting a result. It stays null when the
	 * nextActivityName extra is missing or blank, or when the class lookup throws.
	 */
	public Class toPageClass;
	/**
	 * Set at the start of finish(). dismissProgressDialog and the video launch check it so that
	 * they do no UI work while closing.
	 */
	private boolean finishing = false;
	public ProgressDialog progressDialog;
	public CertHandle certHandle;
	public JtoJHandle jtoJHandle;
	
	ImageView splashImage;
	private RelativeLayout rootLayout;

	/**
	 * Taken from the intent or from the page's saveUser call. finish forwards them to toPageClass,
	 * and getUser returns them to the page.
	 */
	private String username;
	private String password;
	
	/**
	 * Written by takePictures before the photo chooser opens. They are read later, when the
	 * permission answer or the camera or gallery result arrives, so they must still hold the
	 * current request at that point.
	 */
	private String pictureType;
	private String pictureSubType;
	private String pictureNumber;
	private String pictureExtra;
	/**
	 * 保存为临时图片的Key
	 */
	private String fileFullNameKey = "fileFullName";
	/**
	 * 证件类型的Key
	 */
	private String pictureNoKey = "pictureNo";
	private final String imageMimeType = "image/*";
	/**
	 * Request codes shared by permission requests and activity results; the two are told apart
	 * only by which callback receives them. qrCodeRequest is also used for the audio-only
	 * permission request made by checkPermissions type 2.
	 */
	private final int permissionMultiRequest = 9;
	private final int pickImageRequest = 10;
	private final int takePhotoRequest = 11;
	private final int qrCodeRequest = 12;
	private final int storageRequest = 13;
	private final int cameraRequest = 14;
	/**
	 * sd卡读写权限
	 */
	private boolean storageGranted = false;
	/**
	 * 相机权限
	 */
	private boolean cameraGranted = false;
	/**
	 * Grant flags are only ever set to true in this code, so a grant seen once counts for later
	 * requests.
	 */
	private boolean audioGranted = false;
	
	/**
	 * Photo file for the current request. takePhoto creates it empty before the camera runs, and a
	 * gallery pick replaces it with the picked file. onActivityResult reads it instead of the
	 * result intent.
	 */
	private File tempFile;
	/**
	 * Both directories sit under the app's internal files directory and are set in onCreate.
	 */
	private String tempDir;
	private String uploadDir;
	
	private String pathSeparator;
	private WebView webView;
	private SjkhWebViewClient webViewClient;
	private VideoCallback nativeCallback;
	private IOpenAccountResponseHandler openAccountHandler;
	private String host;
	public Context context;
	private PictureUploader uploader;
	/**
	 * Built on the thread that creates the activity, so every Runnable posted here runs on the UI
	 * thread. Bridge callbacks use it to touch the WebView and dialogs. Message 404 loads msg.obj,
	 * or the bundled index.html when that is empty.
	 */
	public final Handler cwjHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 404) {
				
				String url = (String) msg.obj;
				if (StringUtil.isEmpty(url)) {
					url = "file:///android_asset/index.html";
				}
				loadUrl(url);
			}
		}
	};

	/**
	 * Type codes: 0 asks for storage only (from checkVersion); 1 takes a photo (storage and
	 * camera); 2 starts the map-driven action (storage, camera and audio); 3 picks an image
	 * (storage); 4 scans a QR code (camera only). When something is missing, a request is issued
	 * and the action runs later from onRequestPermissionsResult. When everything is already
	 * granted, the action runs here.
	 */
	private void checkPermissions(int type) {
		// Comma-joined list of permissions held back so that type 2 can send a single combined
		// request. For example, with storage and camera missing and audio granted it becomes
		// "WRITE_EXTERNAL_STORAGE,CAMERA" and is split into a two-element request.
		String needPermissions = "";
		if (Build.VERSION.SDK_INT >= 23) {
			
			// Type 4 skips the storage check entirely because scanning needs only the camera.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && type != 4) {
				
				if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					ToastUtil.show(this, "SD卡需授权", Toast.LENGTH_SHORT);
					AppLogger.log("========sd卡未授读写权限======");
				}
				
				// Type 3 asks for storage alone under storageRequest, whose answer opens the
				// picker. Type 0 asks for write and read under pickImageRequest, whose answer only
				// records the flag. Types 1 and 2 hold storage back so that it joins the camera
				// request below.
				if (type == 3) {
					ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequest);
				} else {
					if(type == 0){
						ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, pickImageRequest);
					}else{
						needPermissions = Manifest.permission.WRITE_EXTERNAL_STORAGE;
					}
				}
			} else {
				// Storage is already granted here; type 4 leaves the flag alone because it never
				// checked storage.
				if (type != 4) {
					storageGranted = true;
				}
				if (type == 3) {
					pickImage();
					return;
				}
			}
			
			// Only the photo, video and QR types need the camera.
			if (type == 1 || type == 2 || type == 4) {
				
				if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					
					if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.CAMERA)) {
						ToastUtil.show(this, "相机需授权", Toast.LENGTH_SHORT);
					}
					
					// Type 2 holds the camera back as well, so audio can join the same request.
					if (type == 2) {
						if ("".equals(needPermissions)) {
							needPermissions = Manifest.permission.CAMERA;
						} else {
							needPermissions += "," + Manifest.permission.CAMERA;
						}
						
					} else {
						// Type 1 puts CAMERA first and the held-back storage second. The
						// takePhotoRequest handler relies on that order.
						if (type == 4) {
							ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.CAMERA}, cameraRequest);
						} else {
							if ("".equals(needPermissions)) {
								ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.CAMERA}, takePhotoRequest);
							} else {
								ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.CAMERA, needPermissions}, takePhotoRequest);
							}
						}
					}
				} else {
					// The camera is granted. If storage is still missing for a photo, storage
					// alone is requested under takePhotoRequest, and the result handler spots this
					// case from permissions[0].
					if (type == 1) {
						if (storageGranted) {
							takePhoto(pictureType);
						} else {
							ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, takePhotoRequest);
						}
						return;
					} else {
						if (type == 4) {
							qRCodeScannerImpl();
							return;
						} else {
							// Type 2 only records the camera grant here and goes on to the audio
							// check.
							cameraGranted = true;
						}
					}
				}
			}
			if (type == 2) {
				if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
					
					if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.RECORD_AUDIO)) {
						ToastUtil.show(this, "音频需授权", Toast.LENGTH_SHORT);
					}
					// When something was held back, all of it goes out in one request under
					// permissionMultiRequest. Audio alone goes under qrCodeRequest, whose handler
					// starts the action only if storage and camera were already flagged.
					if (!("".equals(needPermissions))) {
						needPermissions += "," + Manifest.permission.RECORD_AUDIO;
						String[] strings = needPermissions.split(",");
						ActivityCompat.requestPermissions(mainActivity, strings, permissionMultiRequest);
					} else {
						ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.RECORD_AUDIO}, qrCodeRequest);
					}
				} else {
					// Audio is granted, but storage or camera may still be held back in
					// needPermissions.
					audioGranted = true;
					if (!"".equals(needPermissions)) {
						ActivityCompat.requestPermissions(mainActivity, needPermissions.split(","), permissionMultiRequest);
						return;
					}
					// Storage, camera and audio are all granted, so the action runs at once.
					wvHasClickEnventImpl(map);
				}
			}
		} else {
			// Below API 23 permissions are granted at install, so the action runs directly. Type 0
			// has no action.
			if (type == 1) {
				takePhoto(pictureType);
				return;
			}
			if (type == 3) {
				pickImage();
				return;
			}
			if (type == 2) {
				wvHasClickEnventImpl(map);
				return;
			}
			if (type == 4) {
				qRCodeScannerImpl();
				return;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// API level 17 or lower takes this branch only. It builds a dialog whose button finishes
		// the activity and whose key listener consumes every key. None of the setup in the else
		// branch runs.
		if (Build.VERSION.SDK_INT <=17)
		{
			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("您的系统版本过低，暂只支持android4.3及以上版本系统，谢谢。")
					.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					})
					.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							return true;
						}
					})
					.create();
		}
		else {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Keeps the screen on while this window is visible.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
			// All three hold this instance; the rest of the class reads them rather than this.
			current = this;
			context = this;
			mainActivity = this;
			certHandle = CertHandle.getCertInstance(this);
			jtoJHandle = new JtoJHandle(context);
			
			pathSeparator = "/";
			tempDir = new File(getFilesDir(), "temp_image").getPath();
			uploadDir = new File(getFilesDir(), "upload_image").getPath();
			
			AppLogger.init(this);
			AppLogger.log("启动系统");
			
			// Page calls that come in through jtoJHandle are delivered to this listener.
			jtoJHandle.setWvClientClickListener(new WebClickListener());
			RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			rootLayout = new RelativeLayout(this);
			rootLayout.setLayoutParams(relativeParam);
			rootLayout.setBackgroundResource(R.drawable.bg);
			setContentView(rootLayout);
			
			// Splash starts fully transparent (alpha 0) and fades in through uiHandler message
			// -100.
			splashImage = new ImageView(this);
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			param.addRule(RelativeLayout.CENTER_IN_PARENT);
			splashImage.setLayoutParams(param);
			splashImage.setPadding(50, 0, 50, 0);
			splashImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			splashImage.setAlpha(alpha);
			rootLayout.addView(splashImage);
			
			// Starts the fade. Each step adds 5 and reposts after 30 ms, so alpha goes from 5 to
			// 255 in 51 steps, about 1.5 s, and then animationDone is set.
			uiHandler.sendEmptyMessage(-100);
			
			/*************************************************
			 * 获取参数
			 *************************************************/
			
			nativeCallback = VideoCallback.getInstance(this);
			// The local variables shadow the fields. Static or instance fields change only when
			// the extra is present.
			String mobileNo = getIntent().getStringExtra("mobileNo");
			if (mobileNo != null)
			{
				SjkhMainActivity.mobileNo = mobileNo;
			}
			String channel = getIntent().getStringExtra("channel");
			if (channel != null)
			{
				SjkhMainActivity.channel = channel;
			}
			String username = getIntent().getStringExtra("username");
			if (username != null)
			{
				this.username = username;
			}
			String password = getIntent().getStringExtra("password");
			if (password != null)
			{
				this.password = password;
			}
			// The class name is resolved by reflection. A failed lookup is logged and leaves
			// toPageClass unset, so finish falls back to setting a result code.
			String nextActivityName = getIntent().getStringExtra("nextActivityName");
			if (nextActivityName != null && !nextActivityName.trim().equals("")) {
				try {
					toPageClass = Class.forName(nextActivityName);
				} catch (Exception e) {
					AppLogger.log("SjkhMainActivity 获取class异常：" + nextActivityName + "\n\t" + e.getMessage());
					e.printStackTrace();
				}
			} else {
				toPageClass = null;
			}
			// The instanceof test also rejects null. Any other serializable type leaves the
			// handler null, and syncOpenInfo then only logs.
			Serializable openAccountResponseHandler = getIntent().getSerializableExtra("openAccountResponseHandler");
			if (openAccountResponseHandler == null || !(openAccountResponseHandler instanceof IOpenAccountResponseHandler)) {
				this.openAccountHandler = null;
			} else {
				this.openAccountHandler = (IOpenAccountResponseHandler) openAccountResponseHandler;
			}
			
			webView = new WebView(this);
			// Settings and clients are applied before any URL is loaded.
			initWebView(webView);
			String beldaviaUrl = getIntent().getStringExtra("beldaviaUrl");
			
			if (StringUtil.isEmpty(beldaviaUrl)) {
				String serverAddress = getResources().getString(R.string.crh_server_domain);
				String port = getResources().getString(R.string.crh_server_port);
				String isHttps = getResources().getString(R.string.crh_video_ishttps);
				if (port != null && !"".equals(port.trim())) {
					port = ":" + port;
				} else {
					port = "";
				}
				if (isHttps.equals("1")) {
					beldaviaUrl = "https://" + serverAddress + port;
				} else {
					beldaviaUrl = "http://" + serverAddress + port;
				}
			}
			
			uploader = new PictureUploader(this, beldaviaUrl);
			String[] strs = beldaviaUrl.split("//");
			if (strs.length > 1) {
				host = strs[1];
				
				if (host.indexOf("/") > 0) {
					host = host.substring(0, host.indexOf("/"));
				}
				if (host.indexOf(":") > 0) {
					host = host.substring(0, host.indexOf(":"));
				}
			} else {
				host = getResources().getString(R.string.crh_server_domain);
			}
			// Query parameters are appended as given, without encoding.
			indexUrl = beldaviaUrl + "/indexnew?checkBrokerIdFlag=false&registerWay=5&sdkVersion=20200301";
			String brokerId = getIntent().getStringExtra("brokerId");
			if (brokerId == null) {
				// finish() does not return from onCreate, so the remaining steps still run. With
				// completed false, finish sets result 2222 unless toPageClass is set.
				finish();
			} else {
				indexUrl += "&brokerId=" + brokerId;
			}
			
			String mobile = getIntent().getStringExtra("mobileNo");
			if (mobile != null) {
				indexUrl += "&mobile=" + mobile;
			}
			String channel1 = getIntent().getStringExtra("channel");
			if (channel1 != null) {
				indexUrl += "&channel=" + channel1;
			}
			webView.loadUrl(indexUrl);
			// The page reaches these objects as window.jtoJHandle and window.reset. ResetHandler
			// gets indexUrl so it can return to the start page.
			webView.addJavascriptInterface(jtoJHandle, "jtoJHandle");
			webView.addJavascriptInterface(new ResetHandler(webView, this, indexUrl), "reset");
			
			AppLogger.log(">>> 版本号为：...20200301");
		}
	}
	
	/**
	 * Configures the WebView this activity hosts. JavaScript and DOM storage are enabled, an app
	 * cache is set up, and a chrome client shows page alert() calls as native dialogs.
	 */
	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	public void initWebView(WebView webview) {
		webview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		WebSettings websetting = webview.getSettings();
		
		websetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		websetting.setBuiltInZoomControls(true);
		websetting.setJavaScriptEnabled(true);
		websetting.setJavaScriptCanOpenWindowsAutomatically(true);
		websetting.setDomStorageEnabled(true);
		// 设置缓存大小
		websetting.setAppCacheMaxSize(5 * 1024 * 1024);
		
		// 绝对路径
		String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		// Kept so that clearCookieImpl clears the same directory the WebView caches into.
		cachePath = cacheDirPath;
		websetting.setAppCachePath(cacheDirPath);
		websetting.setAllowFileAccess(true); // 可以读取文件缓存(manifest生效)
		websetting.setAppCacheEnabled(true);
		websetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		
		// The client is kept in a field as well as installed.
		webview.setWebViewClient(webViewClient = new SjkhWebViewClient(this));
		webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				//注意:
				//必须要这一句代码:result.confirm()表示:
				//处理结果为确定状态同时唤醒WebCore线程
				//否则不能继续点击按钮
				
				AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("").setMessage(message).setPositiveButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});
				builder.setCancelable(true);
				builder.create();
				builder.show();
				return true;
			}
		});
	}
	
	public static String getMobileNo() {
		return SjkhMainActivity.mobileNo;
	}
	
	public static void setMobileNo(String mobileNo) {
		SjkhMainActivity.mobileNo = mobileNo;
	}
	
	/**
	 * Non-cancelable spinner, created lazily on the first showProgressDialog call.
	 */
	protected void createProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设转动的圈圈
		progressDialog.setMessage("请稍等...");
		progressDialog.setCancelable(false);
	}
	
	/**
	 * Updates the message even when the dialog is already visible, and skips show() while the
	 * activity is finishing.
	 */
	public void showProgressDialog(String message) {
		if (progressDialog == null) {
			createProgressDialog();
		}
		progressDialog.setMessage(message);
		if (!isFinishing() && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}
	
	/**
	 * Checks both this class's finishing flag, which finish() sets before super.finish(), and
	 * Activity.isFinishing().
	 */
	public void dismissProgressDialog() {
		if (!finishing) {
			if (progressDialog != null && progressDialog.isShowing()) {
				if (!isFinishing()) {
					progressDialog.dismiss();
				}
			}
		}
	}
	
	/**
	 * Back opens a confirmation dialog. super.onKeyDown is not called for any key, and false is
	 * returned in every case.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//拦截BACK键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog aldia = builder.create();
			aldia.setTitle("温馨提示");
			aldia.setMessage("是否要退出开户流程？");
			// The first button is the positive one, and exitListener finishes only on the positive
			// button, so "否" just closes the dialog.
			aldia.setButton("是", exitListener);
			aldia.setButton2("否", exitListener);
			
			aldia.show();
			return false;
		}
		return false;
	}
	
	DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == Dialog.BUTTON_POSITIVE) {
				finish();
			}
		}
		
	};
	
	/**
	 * Handles QR scan results and photo results. Cancelled or failed results are ignored and leave
	 * tempFile as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (RESULT_OK != resultCode) {
			return;
		}
		switch (requestCode) {
			case qrCodeRequest:
				// The scanned text goes through escapeJs before it is placed inside the
				// single-quoted JS argument.
				callJSFunc("QRCodeLogin('" + BeldaviaMainActivity.escapeJs(data.getStringExtra("result")) + "');");
				break;
			case takePhotoRequest:
			case pickImageRequest:
				
				// The picked URI is turned into a path with FileUtils2, and only names ending in
				// ".jpg" or ".JPG" pass. For example, "a.jpeg" and "a.Jpg" are rejected with a
				// toast.
				if (pickImageRequest == requestCode) {
					Uri uri = data.getData();
					String filePath = FileUtils2.getFilePathFromUri(mainActivity, uri);
					if (filePath != null && filePath.trim().length() > 0) {
						tempFile = new File(filePath);
					} else {
						return;
					}
					String fileName = tempFile.getName();
					FilenameFilter jpgImage = new FilenameFilter() {
						@Override
						public boolean accept(File file, String fileName) {
							if (fileName.endsWith(".jpg") || fileName.endsWith(".JPG")) {
								return true;
							} else {
								return false;
							}
						}
					};
					
					// The filter is called directly as a name test; it is not used to list a
					// directory.
					boolean isJpg = jpgImage.accept(tempFile, fileName);
					if (!isJpg) {
						ToastUtil.show(this, "仅支持jpg格式的图片上传和识别，请重新选择", Toast.LENGTH_LONG);
						return;
					}
				}
				
				// For the camera, tempFile was created empty by takePhoto, so a length of 0 means
				// nothing was written.
				if (tempFile == null || !tempFile.exists() || tempFile.length() <= 0) {
					return;
				}
				String filePath = tempFile.getPath();
				// The compressed copy goes to uploadDir under the same name. If creating it fails,
				// the compression target falls back to the source file itself.
				File uploadDirFile = new File(uploadDir, tempFile.getName());
				if (!uploadDirFile.exists()) {
					try {
						File file = new File(uploadDir);
						if (!file.exists()) {
							file.mkdirs();
						}
						uploadDirFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
						AppLogger.log("目录[" + uploadDirFile.getPath() + "]创建失败...");
						uploadDirFile = tempFile;
					}
				}
				
				boolean flag = ImageCompressor.compress(filePath, uploadDirFile);
				if (flag) {
					String attr = null;
					// Numeric codes map to attribute names, and "20" adds the sub-code, for
					// example subtype "2" gives "ade_2". Any other code, including the finance_
					// and ine_ ones, is sent unchanged.
					if ("0".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_FRONT;
					} else if ("1".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_BACK;
					} else if ("2".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_FACE;
					} else if ("3".equalsIgnoreCase(pictureType) || "99".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_SIGN_PIC;
					} else if ("4".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_BANK;
					} else if ("17".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_ATTR3;
					} else if ("18".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_ATTR4;
					} else if ("19".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_ATTR5;
					} else if ("20".equalsIgnoreCase(pictureType)) {
						attr = PIC_TYPE_ATTR6 + "_" + pictureSubType;
					}else if (pictureType.contains(PIC_TYPE_FINANCE + "_")) {
						attr = pictureType;
					} else if (pictureType.contains("ine_")) {
						attr = pictureType;
					} else {
						attr = pictureType;
					}
					// pictureNumber holds whatever the last three-argument takePictures call
					// stored.
					uploader.upload(uploadDirFile, attr, pictureExtra, pictureNumber);
					
				} else {
					ToastUtil.show(this, "图片压缩失败，请确认所选文件是否是合法jpg文件", Toast.LENGTH_LONG);
					return;
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Every close in this class comes through here: the back dialog, closeSJKH, and a missing
	 * brokerId. With a next activity it starts that activity with username and password and sets
	 * no result. Otherwise the result code is 1111 after the page's complete call and 2222 if
	 * complete was never called.
	 */
	@Override
	public void finish() {
		finishing = true;
		if (toPageClass != null) {
			Intent intent = new Intent(this, toPageClass);
			intent.putExtra("username", username);
			intent.putExtra("password", password);
			startActivity(intent);
		} else {
			
			/**
			 * 传递开户状态
			 */
			setResult(completed ? 1111 : 2222);
		}
		super.finish();
	}

	/**
	 * Set only by the page's complete() call and read by finish to choose the result code.
	 */
	private boolean completed = false;
	/**
	 * schemeCallBack opens schemeName + "://" only when this is non-empty.
	 */
	private String schemeName = "";
	/**
	 * Posted to the UI thread because it touches the WebView. It creates the CookieSyncManager
	 * before using CookieManager, removes session cookies only (persistent cookies stay), clears
	 * the WebView cache directory and reloads the start page. Any exception is printed and
	 * swallowed.
	 */
	public void clearCookieImpl() {
		cwjHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					CookieSyncManager.createInstance(context);
					CookieSyncManager.getInstance().startSync();
					CookieManager cookieManager = CookieManager.getInstance();
					cookieManager.removeSessionCookie();
					CacheUtil.clearCache(context, cachePath);
					webView.loadUrl(indexUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Receives the page's calls from jtoJHandle. Work that touches the WebView or dialogs is
	 * posted to cwjHandler, while the permission-checking entry points call checkPermissions
	 * directly.
	 */
	class WebClickListener implements JtoJHandle.wvClientClickListener {
		
		@Override
		public void wvHasClickEnvent(int pic) {
		}

		@Override
		public void witeMobile(String mobile) {
			// The number is handed to AppLogger as given.
			AppLogger.writeMobile(mobile);
		}
		
		@Override
		public void closeSJKH() {
			finish();
		}
		
		@Override
		public void saveUser(String username, String password) {
			SjkhMainActivity.this.username = username;
			SjkhMainActivity.this.password = password;
		}
		
		@Override
		public void getUser(final String callbackJSFunc) {
			// Values are placed between single quotes without escaping. A null field produces the
			// text 'null'.
			callJSFunc(callbackJSFunc + "('" + username + "','" + password + "')");
		}

		@Override
		public void complete() {
			completed = true;
		}

		@Override
		public void syncOpenInfo(String resultCode, String idNo, String clientName, String mobiletelephone, String bankAccount,  String scene, String from) {
			// Without a handler from the intent, the data is dropped after a log line.
			if (openAccountHandler == null) {
				AppLogger.log(">>> openAccountResponseHandler为null...");
				return;
			}
			
			HashMap<String,Object> dataMap = new HashMap<String,Object>();
			// Only resultCode "0" fills the map. The scene argument is stored under "source" and
			// from under "timestamp". Any other code passes an empty map to faultHandler.
			if ("0".equals(resultCode)) {
				dataMap.put("idNo", idNo);
				dataMap.put("clientName", clientName);
				dataMap.put("mobiletelephone", mobiletelephone);
				dataMap.put("bankAccount", bankAccount);
				dataMap.put("source", scene);
				dataMap.put("timestamp", from);
				openAccountHandler.resultHandler(mainActivity, dataMap);
			} else {
				openAccountHandler.faultHandler(mainActivity, dataMap);
			}
		}

		@Override
		public void closeBg() {
			// Only the first call has an effect once refreshed is set. Message 102 then waits, at
			// 200 ms intervals, for the splash fade to finish before showing the WebView.
			if (refreshed) {
				return;
			}
			cwjHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						refreshed = true;
						uiHandler.sendEmptyMessage(102);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		@Override
		public void checkAppVersion(final String callbackJSFunc) {
			checkVersion(callbackJSFunc);
		}

		@Override
		public void getNetInfo(final String callbackJSFunc) {
			// The info map is read on the calling thread, and only the JS call is posted. Each of
			// the five values is cast to String, and a missing key becomes 'null' in the call.
			final Map info = NetworkUtil.getNetInfo(context);
			System.out.println(">>>>> 获得网络信息：" + info.toString());
			cwjHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						callJSFunc(callbackJSFunc + "('" + (String) info.get("type") + "','" + (String) info.get("typeName") + "','" + (String) info.get("state") + "','" + (String) info.get("isConnectedOrConnecting") + "','" + (String) info.get("isAvailable") + "')");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		@Override
		public void getSysInfo() {
			cwjHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						// Model and release are joined with a comma into a single string argument.
						callJSFunc("getSysInfo('" + Build.MODEL + "," + Build.VERSION.RELEASE + "')");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		
		@Override
		public void getMacAddress() {
			// callJSFunc posts to the UI thread itself, so this can run on any thread.
			String mac = getMacAddr();
			callJSFunc("getMacAddrCallBack('" + mac + "');");
		}

		@Override
		public void getRegistMobileNo() {
			// Reply codes: '0' with the stored number, or '-1' with an empty number. channel is
			// appended either way and may be 'null'.
			if(mobileNo != null){
				cwjHandler.post(new Runnable() {
					@Override
					public void run() {
						callJSFunc("getRegistMobileNoCallback('0','" + mobileNo + "','" + channel + "')");
					}
				});
			} else {
				cwjHandler.post(new Runnable() {
					@Override
					public void run() {
						callJSFunc("getRegistMobileNoCallback('-1','','" + channel + "')");
					}
				});
			}
		}

		@Override
		public void clearCookie() {
			clearCookieImpl();
		}

		@Override
		public void takePictures(final String pictureNo, final String extraParam) {

			// A code like "20_3" is split into type "20" and sub-type "3". Any other code is
			// stored whole, and pictureSubType keeps its earlier value.
			if(pictureNo.startsWith("20_")) {
				String[] attr = pictureNo.split("_");
				pictureType =  attr[0];
				//代表场景下第2个
				pictureSubType = attr[1];
			} else {
				pictureType = pictureNo;
			}
			
			pictureExtra = extraParam;
			cwjHandler.post(new Runnable() {
				@Override
				public void run() {
					// showDialog must run on the UI thread, hence the post.
					showPhotoChooser(pictureNo);
				}
			});
			
		}

		@Override
		public void takePictures(String recordId, final String pictureNo, String extraParam) {
			// Only this form sets pictureNumber, which the uploader receives as the record id.
			pictureNumber = recordId;
			
			if(pictureNo.startsWith("20_")) {
				String[] attr = pictureNo.split("_");
				pictureType =  attr[0];
				pictureSubType = attr[1];
			} else {
				pictureType = pictureNo;
			}
			pictureExtra = extraParam;
			
			cwjHandler.post(new Runnable() {
				@Override
				public void run() {
					showPhotoChooser(pictureNo);
				}
			});
		}

		@Override
		public void uploadLog() {

		}

		@Override
		public void wvHasClickEnvent(Map<String, String> params) {
			// Every map-driven type, including the certificate types 6 to 9, goes through the type
			// 2 permission check. Storage, camera and audio must all be granted before
			// wvHasClickEnventImpl runs.
			map = params;
			checkPermissions(2);
		}

		@Override
		public void QRCodeScanner() {
			// Type 4 needs only the camera permission before CaptureActivity starts.
			checkPermissions(4);
		}
	}
	
	/**
	 * Starts from twelve zeros and keeps them when there is no Wi-Fi service, no connection info,
	 * an empty address or any exception. Otherwise colons are removed, so "aa:bb:cc:dd:ee:ff"
	 * becomes "aabbccddeeff".
	 */
	public String getMacAddr() {
		String macAddr = "000000000000";
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
			
			macAddr = wifiInfo == null || TextUtils.isEmpty(wifiInfo.getMacAddress()) ? macAddr : wifiInfo.getMacAddress().replace(":", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return macAddr;
	}
	
	/**
	 * 调用相机拍照
	 *
	 * @param pictureNo 证件类型
	 */
	private void takePhoto(String pictureNo) {
		// Returns with a toast when the external storage state is not MEDIA_MOUNTED.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ToastUtil.show(this, "sdcard无效或没有插入", Toast.LENGTH_SHORT);
			AppLogger.log("sdcard无效或未插入");
			return;
		}
		// The name is "temp" + code + ".jpg", for example code "0" gives temp0.jpg. The old file
		// is deleted first so a photo from an earlier shot can't pass the non-empty check in
		// onActivityResult.
		StringBuffer tempFilePath = new StringBuffer("temp").append(pictureNo).append(".jpg");
		tempFile = new File(tempDir, tempFilePath.toString());
		tempFile.delete();
		if (!tempFile.exists()) {
			try {
				File file = new File(tempDir);
				if (!file.exists()) {
					file.mkdirs();
				}
				tempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				ToastUtil.show(this, "照片创建失败!", Toast.LENGTH_LONG);
				AppLogger.log("目录[saveDir]创建失败...");
				return;
			}
		}
		// Beyond the API range, code "20" and codes containing "finance_" or "ine_" always use the
		// system camera. For example, code "0" on API 26 goes to CameraActivity with the file path
		// and code, while the same code on API 28 goes to the system camera.
		int apiLevel = Integer.parseInt(Build.VERSION.SDK);
		//API 11 到 26 使用应用内相机，其余使用系统相机
		if (apiLevel > 10 && apiLevel <= Build.VERSION_CODES.O && !"20".equals(pictureNo) && !pictureNo.contains("finance_") && !pictureNo.contains("ine_")) {
			Intent intent = new Intent(this, CameraActivity.class);
			intent.putExtra(fileFullNameKey, tempFile.getPath());
			intent.putExtra(pictureNoKey, pictureNo);
			startActivityForResult(intent,takePhotoRequest);
			
		} else {
			Uri uri = null;
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //添加这一句表示对目标应用临时授权该Uri所代表的文件
				uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", tempFile);
			} else {
				uri = Uri.fromFile(tempFile);
			}
			
			intent.putExtra("orientation", 0);
			// With EXTRA_OUTPUT the camera writes into tempFile, and the result intent may carry
			// no data. onActivityResult therefore reads tempFile.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			
			startActivityForResult(intent, takePhotoRequest);
		}
		
	}
	
	/**
	 * 打开系统相册
	 */
	private void pickImage() {
		// Any image type can be chosen here, but onActivityResult accepts only .jpg names.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType(imageMimeType);
		startActivityForResult(intent, pickImageRequest);
	}
	
	/**
	 * 选择拍照，相册等
	 *
	 * @param tag 图片类型标识
	 */
	private void showPhotoChooser(final String tag) {
		// showDialog(12) builds the dialog through onCreateDialog on first use and reuses the same
		// instance after that.
		showDialog(12);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id != 12) {
			return null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择照片");
		builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					checkPermissions(1);
				} else if (which == 1) {
					checkPermissions(3);
				}
			}
		});
		return builder.create();
	}
	
	/**
	 * 102 swaps the splash for the WebView once both refreshed and animationDone are true, and
	 * otherwise retries itself every 200 ms. -100 advances the fade by one step.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 102:
					if (refreshed && animationDone) {
						// Clearing the layout removes the splash image before the WebView is
						// added.
						rootLayout.removeAllViews();
						rootLayout.addView(webView);
					} else {
						uiHandler.sendEmptyMessageDelayed(102, 200);
					}
					
					break;
				case -100:
					updateAlpha();
					splashImage.setAlpha(alpha);
					splashImage.invalidate();
					break;
			}
		}
	};
	
	/**
	 * Gates for swapping in the WebView: refreshed is set by the page (closeBg or refreshMainView)
	 * and animationDone by the end of the fade.
	 */
	boolean refreshed = false;
	boolean animationDone = false;
	int alpha = 0;
	
	/**
	 * Increments by 5 and reschedules while below 255. The last step clamps to 255 and marks the
	 * fade done.
	 */
	public void updateAlpha() {
		alpha += 5;
		if (alpha < 255) {
			uiHandler.sendEmptyMessageDelayed(-100, 30);
		} else {
			alpha = 255;
			animationDone = true;
		}
	}
	
	/**
	 * Same effect as closeBg but runs immediately, without closeBg's check on refreshed.
	 */
	public void refreshMainView() {
		refreshed = true;
		uiHandler.sendEmptyMessage(102);
	}

	/**
	 * Closes without the override's logic: no next activity, no result code, and the finishing
	 * flag is not set.
	 */
	public void superFinish() {
		super.finish();
	}

	/**
	 * Callers pass a full JS statement with arguments already quoted. The "javascript:" URL is
	 * loaded on the UI thread, the WebView history is cleared before each call, and exceptions are
	 * printed and swallowed.
	 */
	public void callJSFunc(final String jsFunc) {
		final StringBuffer js = new StringBuffer("javascript:").append(jsFunc);
		cwjHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					webView.clearHistory();
					webView.loadUrl(js.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
	}
	
	/**
	 * Resumes the actions that checkPermissions held back. Each request code reads its grant array
	 * in the order checkPermissions used when it built that request.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// an interrupted request answers with empty arrays: taken as cancelled
		if (grantResults.length == 0) {
			return;
		}
		String message;
		switch (requestCode) {
			// This code comes from the type 0 request (write and read). It records the flag only
			// when both are granted and does not open the picker.
			case pickImageRequest:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					storageGranted = true;
				}
				break;
			// Index 0 is CAMERA for the combined photo request and WRITE_EXTERNAL_STORAGE for the
			// storage-only retry; the permissions[0] test handles the retry case.
			case takePhotoRequest:
				
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					cameraGranted = true;
					if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
						storageGranted = true;
					}
				}
				if (grantResults.length >= 2 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					storageGranted = true;
				}
				// The photo starts only when both flags are set. Otherwise a toast is shown and
				// the request ends.
				if (cameraGranted && storageGranted) {
					takePhoto(pictureType);
					return;
				}
				message = "SD卡或相机未授权";
				ToastUtil.show(this, message, Toast.LENGTH_SHORT);
				break;
			// Comes from the gallery path (type 3), so a grant opens the picker straight away.
			case storageRequest:
				
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					storageGranted = true;
					pickImage();
					return;
				}
				message = "SD卡未授权";
				ToastUtil.show(this, message, Toast.LENGTH_SHORT);
				break;
			// A denial here ends the scan request without a message.
			case cameraRequest:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					cameraGranted = true;
					qRCodeScannerImpl();
				}
				break;
			// Here this code means the audio-only request from type 2, not a scan result.
			case qrCodeRequest:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					audioGranted = true;
					if (storageGranted && cameraGranted) {
						wvHasClickEnventImpl(map);
					}
				}
				break;
			// The array length tells which request was sent. Three results are storage, camera and
			// audio in that order. With two results, index 1 sets the audio flag and index 0 sets
			// both the storage and camera flags.
			case permissionMultiRequest:
				if (grantResults.length == 3) {
					
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						storageGranted = true;
					}
					if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
						cameraGranted = true;
					}
					if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
						audioGranted = true;
					}
				} else if (grantResults.length == 2) {
					
					if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
						audioGranted = true;
					}
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						storageGranted = true;
						cameraGranted = true;
					}
				} else if (grantResults.length == 1) {
					
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						storageGranted = true;
						cameraGranted = true;
					}
				}
				// The action runs only once all three flags are true. Otherwise a single toast
				// covers whichever permission was refused.
				if (storageGranted && audioGranted && cameraGranted) {
					wvHasClickEnventImpl(map);
					return;
				}
				message = "SD卡，相机或音频未授权";
				ToastUtil.show(this, message, Toast.LENGTH_SHORT);
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
	
	/**
	 * 扫描二维码
	 */
	public void qRCodeScannerImpl() {
		// The scan result comes back in onActivityResult under qrCodeRequest as the "result"
		// extra.
		Intent qrCodeIntent = new Intent(this, CaptureActivity.class);
		startActivityForResult(qrCodeIntent, qrCodeRequest);
	}
	
	
	private void loadUrl(String url) {
		// Guards against 404 messages handled before onCreate has built the WebView.
		if (webView != null) {
			webView.loadUrl(url);
		}
	}
	
	/**
	 * Built in onCreate and reused by clearCookieImpl to reload the start page.
	 */
	private String indexUrl = "";
	private String cachePath = "";
	
	/**
	 * 检测版本号并通知前端版本是否需要更新
	 */
	public void checkVersion(final String callBackMethod) {
		
		// Storage is requested without waiting for the answer, and the reply is posted either way.
		// It always carries fixed values, sent to the given callback or to the global
		// checkVersion.
		checkPermissions(0);
		cwjHandler.post(new Runnable() {
			@Override
			public void run() {
				if (callBackMethod == null || "".equals(callBackMethod)) {
					callJSFunc("checkVersion('3','20200301')");
				} else {
					callJSFunc(callBackMethod + "('3','20200301')");
					
				}
			}
		});
	}
	
	/**
	 * 获取桌面应用的包名
	 *
	 * @return
	 */
	private List<String> getLauncherPackages() {
		// Packages with a HOME-category activity. A package with several such activities appears
		// more than once, and each name is also printed.
		List<String> home = new ArrayList<String>();
		PackageManager packageManager = this.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo ri : resolveInfo) {
			home.add(ri.activityInfo.packageName);
			System.out.println(ri.activityInfo.packageName);
		}
		return home;
	}
	
	/**
	 * @return true 为在手机桌面
	 */
	public boolean isHome() {
		// Compares the package of the top activity in the first running task with the launcher
		// packages. An empty task list would throw at get(0).
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		String currentPackageName = runningTaskInfos.get(0).topActivity.getPackageName();
		return getLauncherPackages().contains(currentPackageName);
	}
	
	public void schemeCallBack(){
		if (!schemeName.equals("")){
			Intent action_view = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeName + "://"));
			startActivity(action_view);
		}
		
	}
	public void wvHasClickEnventImpl(Map<String, String> params) {
		// Precondition: params holds a numeric "type"; a missing or non-numeric value throws
		// NumberFormatException. The type selects one branch: 3 for video, 6 for password, 7 for
		// saving a certificate, 8 for signing and 9 for checking a serial.
		int type = Integer.valueOf(params.get("type"));
		if (type == 3) {
			// userId and empNo must be numeric. empNo is stored under the extra name "empId".
			Integer userId = Integer.valueOf(params.get("userId"));
			Integer empNo = Integer.valueOf(params.get("empNo"));
			String videoServer = params.get("videoServer");
			String videoPort = params.get("videoPort");
			String roomId = params.get("roomId");
			String pwd = params.get("pwd");
			Log.e("tag", "视频=" + map.toString());
			Intent video = new Intent(this, VideoActivity.class);
			video.putExtra("userId", userId);
			video.putExtra("empId", empNo);
			// Missing values get defaults: an empty server becomes "", and an empty port or room
			// becomes 0.
			if (videoServer == null || "".equals(videoServer)) {
				video.putExtra("videoServer", "");
			} else {
				video.putExtra("videoServer", videoServer);
			}
			if (videoPort == null || "".equals(videoPort)) {
				video.putExtra("videoPort", 0);
			} else {
				video.putExtra("videoPort", Integer.valueOf(videoPort));
			}
			if (roomId == null || "".equals(roomId)) {
				video.putExtra("roomId", 0);
			} else {
				video.putExtra("roomId", Integer.valueOf(roomId));
			}
			// An empty pwd only shows a toast; the activity below starts anyway, without a pwd
			// extra.
			if (pwd == null || "".equals(pwd)) {
				ToastUtil.show(this, "服务器错误，密码为空，请联系开户公司，谢谢。", Toast.LENGTH_LONG);
			} else {
				video.putExtra("pwd", pwd);
			}
			video.putExtra("callback", nativeCallback);
			// The transition override runs even when the launch is skipped because the activity is
			// finishing.
			video.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (!finishing) {
				startActivity(video);
			}
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		if (type == 6) {//验证证书口令，用户输入
			// The setPassword result is returned as the quoted second argument after status 0, by
			// default to APP_cert.setPassCallBack. The early return skips the checks that follow.
			final String result = certHandle.setPassword(params.get("pass"));
			final String callback;
			if (params.get("callback") == null || "".equals(params.get("callback"))) {
				callback = "APP_cert.setPassCallBack";
			} else {
				callback = params.get("callback");
				
			}
			
			cwjHandler.post(new Runnable() {
				
				@Override
				public void run() {
					
					callJSFunc(callback + "(0,'" + result + "')");
					
				}
			});
			return;
			
		} else if (type == 7) {//证书下载存入手机
			
			AppLogger.log("SjkhMainActivity 保存证书操作 sn：" + params.get("sn"));
			
			// The page is told 0 regardless of what saveCert did.
			String sn = params.get("sn");
			String cert = params.get("cert");
			certHandle.saveCert(sn, cert);
			
			cwjHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						callJSFunc("APP_cert.downInstalCertCallBack(0)");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			
		}
		
		if (type == 9) { //检测SN
			AppLogger.log("SjkhMainActivity 检测SN操作：" + params.get("sn"));
			
			String sn = params.get("sn");
			// The default callback is APP_cert.certSignCallBack, the same one the signing branch
			// uses.
			final String callback = null == params.get("callback") || "".equals(params.get("callback")) ? "APP_cert.certSignCallBack" : params.get("callback");
			// The status from checkSn(sn, 4) is returned to the page as a single quoted string.
			final String status = certHandle.checkSn(sn, 4);
			
			cwjHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						callJSFunc(callback + "('" + status + "')");
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
		}
		
		if (type == 8) {
			AppLogger.log("SjkhMainActivity 私钥签名操作：" + params.get("sn"));
			
			String text = params.get("text");
			String sn = params.get("sn");
			final String callback;
			if (params.get("callback") == null || "".equals(params.get("callback"))) {
				callback = "APP_cert.certSignCallBack";
			} else {
				callback = params.get("callback");
			}
			final String signature = certHandle.sign(sn, text); //结果可能是数字签名或认证失败
			final String result;
			// Result codes: "-101" maps to -3; "-102", "-103" or null map to -2; anything else
			// maps to 0. The raw value is still sent as the third argument, so "-102" gives
			// callback(-2,'','-102').
			if ("-101".equals(signature)) {
				result = "-3";
			} else if ("-102".equals(signature) || "-103".equals(signature) || signature == null) {
				//证书格式错误,或未安装证书,返回-2
				result = "-2";
			} else {
				//签名成功
				result = "0";
			}
			
			cwjHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						AppLogger.log("SjkhMainActivity 生成签名 JS 方法：" + callback + "(" + result + ",'','" + signature + "')");
						callJSFunc(callback + "(" + result + ",'','" + signature + "')");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
}
