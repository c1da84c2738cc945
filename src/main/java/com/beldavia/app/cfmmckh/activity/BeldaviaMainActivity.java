/*
 * Hosts a web page in a WebView and gives its JavaScript access to native features through
 * JsBridge, including photo and QR capture, video queueing, certificate operations, file saving,
 * stored values and network checks. onCreate sets up shared singletons and, from API 23 up, checks
 * runtime permissions. initWebView runs only once none are missing, either directly or later from
 * the permission or settings results. Bridge calls reply through myHandle.callJSFunc, using a
 * callback name the page supplies. Photo and QR results arrive in onActivityResult and reuse the
 * callback name and picture settings stored by the bridge. The videoRequesting flag drops
 * overlapping video and certificate requests and is reset on resume and stop.
 */
package com.beldavia.app.cfmmckh.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.beldavia.app.cfmmckh.common.MyCallback;
import com.beldavia.app.cfmmckh.handle.BeldaviaCallback;
import com.beldavia.app.cfmmckh.handle.JSHandle;
import com.beldavia.common.handle.MyHandle;
import com.beldavia.common.handle.RunnableHandle;
import com.beldavia.common.layout.MyRelativeLayout;
import com.beldavia.common.permission.PermissionsChecker;
import com.beldavia.common.utils.CacheUtil;
import com.beldavia.common.utils.FileUtils;
import com.beldavia.common.utils.SecuritySharedPreference;
import com.beldavia.common.view.NormalDialog;
import com.beldavia.picture.manager.PhotoManager;
import com.beldavia.video.common.VideoManager;
import com.wellebex.khylib.ca.CertHandle;
import com.wellebex.khylib.utils.StringUitl;
import com.wellebex.khylib.utils.WriteLogFile;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import sdk.kh.base.core.R;
import sdk.kh.base.core.web.WebViewFactory;

public class BeldaviaMainActivity extends AppCompatActivity {

    private WebView webView;
    private MyHandle myHandle;
    private RelativeLayout layout;
    private MyCallback myCallback;
    private PhotoManager photoManager;
    private VideoManager videoManager;
    private CertHandle certHandle;
    private PermissionsChecker permissionsChecker;

    /**
     * Defaults for the picture type and target size; openPhotoSelect overwrites them and
     * onActivityResult reads them when the picture comes back.
     */
    private String picType = "66";
    private int imageWidth = 298;
    private int imageHeight = 168;
    /**
     * Counts how many times request 601 has returned, so the second return can end the activity.
     */
    private int permissionRequestCount;
    /**
     * Shared by the photo and QR paths, so whichever bridge call set it last decides which page
     * function receives the next result.
     */
    private String jsCallbackName = "";
    private String backData = "";
    private String beldaviaUrl;
    /**
     * Stays -9 unless the page calls setBackResult, which sets 0; the exit dialog passes it and
     * backData to beldaviaCallback.
     */
    private int backCode = -9;
    private BeldaviaCallback beldaviaCallback;
    /**
     * Guard shared by startVideo and handleCertCallback; while true, further requests from either
     * are ignored.
     */
    private boolean videoRequesting = false;

    /**
     * Bridge methods post their work through this handler instead of running it inside the
     * JavaScript call.
     */
    private RunnableHandle runnableHandle = new RunnableHandle();


    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // The WebView is built from the application context, and the bridge is registered as
        // "jsHandle" before any page loads so the first page can already call it.
        webView = WebViewFactory.createWebView(getApplicationContext());
        JSHandle jsHandle = new JSHandle(new JsBridge());
        webView.addJavascriptInterface(jsHandle,"jsHandle");

        myHandle.setLayout(layout);
        // A blank or missing extra falls back to the URL in resources.
        beldaviaUrl = getIntent().getStringExtra("beldaviaUrl");
        if (StringUitl.isBlank(beldaviaUrl)){
            beldaviaUrl = getResources().getString(R.string.beldaviaUrl);
        }
        String brokerId = getIntent().getStringExtra("brokerId");
        String channel = getIntent().getStringExtra("channel");
        try{
            // Only a value that really is a BeldaviaCallback is kept; anything else leaves the
            // field null, and the exit dialog then skips the callback.
            Serializable callbackExtra = getIntent().getSerializableExtra("beldaviaCallback");
            if (callbackExtra != null && callbackExtra instanceof BeldaviaCallback){
                beldaviaCallback = (BeldaviaCallback) callbackExtra;
            }
        } catch (Exception e){
            WriteLogFile.witeLog("回调接口异常");
        }

        // The query is built by plain concatenation without encoding, and a missing brokerId
        // becomes the text null. Example: base "B", brokerId "K1", channel "C2" gives
        // "B?brokerId=K1&channel=C2"; a blank channel omits the second parameter.
        beldaviaUrl = beldaviaUrl + "?brokerId=" + brokerId;
        if (StringUitl.isNotBlank(channel)){
            beldaviaUrl = beldaviaUrl + "&channel=" + channel;
        }
        // The view and URL are handed to MyHandle before message -100 is sent, so its handling of
        // that message can use them.
        myHandle.setWebView(webView,beldaviaUrl);
        myHandle.setActivity(this);
        myHandle.sendEmptyMessage(-100);
        myHandle.setChannel(channel);
        // Must run after beldaviaUrl is final, because the cookie thread reads it.
        syncCookies();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        certHandle = CertHandle.getCertInstance(this);
        // MyHandle is a shared instance, and every later callJSFunc and message in this class goes
        // through it.
        myHandle = MyHandle.getMyHandle();
        myCallback = MyCallback.getInstance(getApplicationContext());
        photoManager = PhotoManager.initInstance(this);
        WriteLogFile.initLogFile(this);
        WriteLogFile.witeLog("启动系统。。。");
        layout = MyRelativeLayout.initLayoutImg(this);

        int sysVersion = Build.VERSION.SDK_INT;
        WriteLogFile.witeLog("手机系统版本：" + sysVersion);
        // From API 23 on, missing permissions stop onCreate before the WebView exists; webView
        // stays null until a permission result calls initWebView.
        if (sysVersion >= 23){
            permissionsChecker = new PermissionsChecker(this);
            String[] permissions = PermissionsChecker.PERMISSIONS;
            permissionsChecker.checkPermissions(permissions);
            if (permissionsChecker.lacksPermissions(permissions)){
                return;
            }
        }
        initWebView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each return re-runs the permission check. On the first return only the check happens;
        // from the second return on, a toast asks for a restart and the activity finishes.
        if (requestCode == 601){
            permissionRequestCount ++;
            String[] permissions = PermissionsChecker.PERMISSIONS;
            permissionsChecker.checkPermissions(permissions);
            if (permissionRequestCount>1){
                Toast.makeText(this,"请重新启动应用,并赐予权限!",Toast.LENGTH_LONG).show();
                finish();
            }
            boolean lacks = permissionsChecker.lacksPermissions(permissions);
            if (!lacks){
                initWebView();
            }
        } else if (requestCode == 9990 || requestCode == 9991){
            // Codes 9990 and 9991 are both picture results, scaled with the size stored by
            // openPhotoSelect; a result of "-1" means the image was rejected, shown as a jpg-only
            // toast, and no JavaScript is called.
            String imgPath = photoManager.getImageResultByData(requestCode,resultCode, data, imageWidth,imageHeight,1024);
            if ("-1".equals(imgPath)){
                Toast.makeText(this, "请选择jpg格式图片", Toast.LENGTH_LONG).show();
                return;
            }
            WriteLogFile.witeLog("图片回调：picNo=" + picType);
            // The page function gets the picture type first, then the file path, both as quoted
            // strings.
            myHandle.callJSFunc(jsCallbackName + "('" + picType + "','" + imgPath + "')");
        } else if (requestCode == 9992) {
            String result = photoManager.getResultByData(requestCode, resultCode, data);
            WriteLogFile.witeLog("二维码扫描：" + result);
            Log.e("Acme","res="+result);
            // The scanned text comes from outside the app, so it is escaped before being placed
            // inside the quoted argument.
            myHandle.callJSFunc(jsCallbackName + "('" + escapeJs(result) + "')");
        }
    }

    // 转义JS字符串中的特殊字符，防止扫描内容或其他外来文字被当作脚本执行
    public static String escapeJs(String value) {
        // Null passes through, and in a concatenation it becomes the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the escapes added afterwards are not doubled again; for
        // example x\' becomes x\\' and then x\\\'.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. A separator is
     * appended to the base so that a sibling such as base + "2" does not match. A name like
     * "../a.jpg", or one resolving to the folder itself, returns false, and so does an I/O
     * failure.
     */
    private static boolean isInsideFolder(String folder, String name) {
        if (name == null) {
            return false;
        }
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        WriteLogFile.witeLog("程序关闭");
        super.onDestroy();
    }


    /**
     * Shown for the back key, for setBackResult and for the page's own request; cancelling leaves
     * backCode and backData unchanged.
     */
    private void showExitDialog(){
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        //设置弹框的标题
        builder.setTitle("温馨提示");
        //设置弹框的报文
        builder.setMsg("是否要退出开户流程？");
        builder.setOk("确   认");
        builder.setCancel("取   消");
        builder.setType(2);
        builder.setOkListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The callback is posted to MyHandle, so it runs later from that handler's queue
                // while finish() below runs at once.
                myHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (beldaviaCallback != null){
                            beldaviaCallback.beldaviaBack(backCode, backData);
                        }
                    }
                });
                videoRequesting = false;
                finish();
            }
        });
        builder.setCancelListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        NormalDialog normalDialog = builder.create();
        normalDialog.show();
    }

    /**
     * The status parameter selects the action: "0" logs in to video, "1" joins a queue, "2" leaves
     * it and "3" queries it. Any other value only clears the guard.
     */
    public void anychatVideo(Map<String,String> params){
        String status = params.get("status");
        String callback = params.get("callback");
        String serverIp = params.get("serverIp");
        String serverPort = params.get("serverPort");
        String queueId = params.get("queueId");
        String agentName = params.get("agentName");
        String hallbuinessNum = params.get("hallbuinessNum");
        String appId = params.get("appId");
        String timeStamp = params.get("timeStamp");
        String signStr = params.get("signStr");
        String priority = params.get("priority");
        // A blank priority becomes "10" and a blank room password gets a fixed default.
        if (StringUitl.isBlank(priority)){
            priority = "10";
        }
        String psw = params.get("roomPassword");
        if (StringUitl.isBlank(psw)){
            psw = "666666";
        }
        // The callback name is set before the manager is fetched, so video events reach the page
        // function named in this request.
        myCallback.setCallbackName(callback);
        videoManager = VideoManager.getInstance(getApplicationContext(),myCallback);
        if ("0".equals(status)){
            WriteLogFile.witeLog("开始执行视频操作");
            try{
                // Port, timestamp and priority are parsed here; a non-numeric value is caught and
                // logged with the request details, and no login happens.
                videoManager.loginVideo(serverIp,Integer.parseInt(serverPort),agentName,hallbuinessNum,
                        appId,Integer.parseInt(timeStamp),signStr,Integer.parseInt(priority),psw);
            } catch (Exception e){
                WriteLogFile.witeLog("视频登录异常：   IP:"+serverIp+"   端口："+serverPort+
                        "  videoAppId:"+appId+"  时间戳："+timeStamp+
                        "  签名值："+signStr+"   用户："+agentName+"   优先级："+priority);
            }
        } else if ("1".equals(status)){
            if (StringUitl.isBlank(queueId)){
                myCallback.errorInfo("队列号为空");
            } else {
                // A non-numeric queueId throws out of this method, and videoRequesting then stays
                // true until onResume or onStop clears it.
                int queueValue = Integer.valueOf(queueId);
                videoManager.queue(queueValue);
            }
        } else if ("2".equals(status)){
            videoManager.queueLeave();
        } else if ("3".equals(status)){
            videoManager.qryQueue();
        }
        // Cleared after the action is started, so the next startVideo from the page is accepted.
        videoRequesting = false;
    }

    /**
     * Receives calls the page makes through JSHandle. Methods that answer build a JavaScript call
     * string from the callback name the page passed in.
     */
    public class JsBridge implements JSHandle.JsListener{

        @Override
        public void openFileChooser() {
            // 判断sd卡是否存在
            boolean sdCardExist = Environment.getExternalStorageState() .equals(Environment.MEDIA_MOUNTED);
            // Without mounted external storage the picker is not opened and only a toast is shown.
            if (!sdCardExist) {
                Toast.makeText(BeldaviaMainActivity.this, "无效SD卡或存储路径", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Acme/");
            // From API 24 a file URI in an intent raises FileUriExposedException, so a content URI
            // from the FileProvider with authority package name + ".fileprovider" is used, with
            // read permission granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(BeldaviaMainActivity.this, getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri,"*/*");
            startActivity(intent);

        }

        @Override
        public void setQrCallback(String callbackName) {
            // The name is stored before scanning starts, because the result comes back through
            // request 9992 in onActivityResult.
            jsCallbackName = callbackName;
            photoManager.qrCode();
        }

        @Override
        public void startVideo(Map<String,String> params) {
            // Drops the request while another video or certificate request is still being handled.
            if (videoRequesting){
                return;
            }
            videoRequesting = true;
            anychatVideo(params);
        }

        @Override
        public void closeActivity() {
            finish();
        }

        @Override
        public void checkNetworkCallback(String callbackName) {
            runnableHandle.post(new Runnable() {
                @Override
                public void run() {
                    // Wi-Fi or mobile counts as online when connected or connecting, and the page
                    // gets '1'. Otherwise it gets '0' and a toast is shown.
                    ConnectivityManager manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean wifiNet = wifi != null && wifi.isConnectedOrConnecting();
                    boolean mobileNet = mobile != null && mobile.isConnectedOrConnecting();
                    if (wifiNet || mobileNet){
                        myHandle.callJSFunc(callbackName + "('1')");
                    } else{
                        Toast.makeText(BeldaviaMainActivity.this, "网络未连接！", Toast.LENGTH_LONG).show();
                        myHandle.callJSFunc(callbackName + "('0')");
                    }
                }
            });
        }
        @Override
        public void reloadPage() {
            runnableHandle.post(new Runnable() {
                @Override
                public void run() {
                    ConnectivityManager manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean wifiNet = wifi != null && wifi.isConnectedOrConnecting();
                    boolean mobileNet = mobile != null && mobile.isConnectedOrConnecting();
                    if (wifiNet||mobileNet){
                        // Reloads the full URL including its query, but only when Wi-Fi or mobile
                        // is connected or connecting.
                        webView.loadUrl(beldaviaUrl);
                    } else{
                        Toast.makeText(BeldaviaMainActivity.this, "网络未连接！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void reloadWebCache() {
            // Operation type 1 clears cache and cookies and then reloads the page.
            clearCacheReload(1);
        }

        @Override
        public void doNothing() {

        }

        @Override
        public void showExitDialogFromJs() {
            showExitDialog();
        }

        @Override
        public void sendVersion(String callbackName) {
            // Both values are passed as bare numbers, not quoted strings.
            myHandle.callJSFunc(callbackName + "(5,20201001)");
        }

        @Override
        public void openPhotoSelect(String picNo, int width, int height, String callbackName){
            // The values are stored on the activity because onActivityResult needs them when the
            // chosen picture returns.
            picType = picNo;
            imageWidth = width;
            imageHeight = height;
            jsCallbackName = callbackName;
            runnableHandle.post(new Runnable() {
                @Override
                public void run() {
                    int photoSelectType = 0;
                    // Picture types "6A", "6B" and "81" open the selector with mode 1; every other
                    // type uses mode 0.
                    if ("6A".equals(picType) || "6B".equals(picType) || "81".equals(picType)){
                        photoSelectType = 1;
                    }
                    photoManager.photoSelectDialog(picType, photoSelectType);
                }
            });
        }

        @Override
        public void setBackResult(String result) {
            // Marks the exit as carrying a page result (code 0) before asking for confirmation.
            backData = result;
            backCode = 0;
            showExitDialog();
        }

        @Override
        public void saveImage(String imgValue, String imgName, String callbackName) {
            String saveDir = Environment.getExternalStorageDirectory().getPath()+"/Acme";
            // The name is checked against the save folder before anything is written; an invalid
            // name is only logged and the page callback is never called.
            if (!isInsideFolder(saveDir, imgName)) {
                WriteLogFile.witeLog("图片文件名无效：" + imgName);
                return;
            }
            String filePath = FileUtils.saveBase64(imgValue,saveDir,imgName);
            // The page gets the path returned by saveBase64 and a display path built from the
            // folder name and imgName.
            myHandle.callJSFunc(callbackName + "('" + filePath + "','文件管理/手机存储(SD卡)/Acme/" + imgName +"')");
        }

        @Override
        public void openUrl(String typeName, String url) {
            // The URL is passed to the system unchanged, so any scheme with a matching handler is
            // opened; with no handler, startActivity throws ActivityNotFoundException.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        @Override
        public void sendDeviceInfo(String callbackName) {
            String deviceVersion = Build.VERSION.RELEASE;
            String deviceModel = Build.MODEL;
            // Sends the device model, then the OS release string.
            myHandle.callJSFunc(callbackName + "('" + deviceModel + "','" + deviceVersion + "')");
        }

        @Override
        public void readSecret(String name, String callbackName) {
            SecuritySharedPreference sp = new SecuritySharedPreference(BeldaviaMainActivity.this, "cfmmckhy","com.beldavia.kh",MODE_PRIVATE);
            // Keys use a fixed prefix plus the page-supplied name; a missing entry returns "-1".
            // The second argument to the page is always '1'.
            String value = sp.getString("secret_20201001_"+name,"-1");
            myHandle.callJSFunc(callbackName + "('" + value +"','1')");
        }

        @Override
        public void saveSecret(String name, String value) {
            SecuritySharedPreference sp = new SecuritySharedPreference(BeldaviaMainActivity.this, "cfmmckhy", "com.beldavia.kh",MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("secret_20201001_"+name,value);
            // commit() writes synchronously, so a readSecret right after sees the value under the
            // same prefixed key.
            editor.commit();
        }

        @Override
        public void handleCertCallback(Map<String, String> params) {
            // Uses the same guard as startVideo, so a certificate operation and a video request
            // cannot be handled at the same time.
            if (videoRequesting){
                return;
            }
            videoRequesting = true;
            String status = params.get("status");
            String callback = params.get("callback");
            String psw = params.get("password");
            String sn = params.get("sn");
            String cert = params.get("cert");
            String signVal = params.get("text");
            String res = "";
            // Status "1" sets the password, "2" saves a certificate, "3" checks the serial and "4"
            // signs; any other status replies with an empty result.
            if ("1".equals(status)){
                res = certHandle.setPassword(psw);
            } else if ("2".equals(status)){
                res = certHandle.saveCert(sn, cert);
            } else if ("3".equals(status)){
                res = certHandle.checkSn(sn, 5);
            } else if ("4".equals(status)){
                String validateStr = certHandle.readPassword(sn);
                // Signing happens only when the given password equals the stored one for that
                // serial; a blank or wrong password replies "-1".
                if (StringUitl.isBlank(psw) || !psw.equals(validateStr)){
                    res = "-1";
                } else{
                    res = certHandle.sign(sn,signVal);
                }
            }
            WriteLogFile.witeLog("证书回调：status="+status+"  result="+res);
            // The guard is cleared before the page is answered, so the page can start its next
            // request from inside the callback.
            videoRequesting = false;
            myHandle.callJSFunc(callback + "('" + status + "','" + res + "')");
        }


    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //在用户已经拒绝授权的情况下，如果shouldShowRequestPermissionRationale返回false则
        // 可以推断出用户选择了“不在提示”选项，在这种情况下需要引导用户至设置页手动授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == 600){
            // The index is kept outside the loop; reaching the end without a break means no
            // permission in this result was denied.
            int i=0;
            for (; i < permissions.length; i++) {
                String permission = permissions[i];
                if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                    // A denial without rationale sends the user to app settings; otherwise the
                    // permissions are requested again. Only the first denied permission is
                    // handled.
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        // 用户选择了“不再提示”选项后的逻辑
                        Toast.makeText(this,"请赐予我权限:" + permission,Toast.LENGTH_LONG).show();
                        permissionsChecker.startAppSettings();
                    } else {
                        // 用户拒绝了授权的逻辑（会弹出系统提示框）
                        permissionsChecker.checkPermissions(PermissionsChecker.PERMISSIONS);
                    }
                    break;
                }
            }
            if (i == permissions.length){
                // The whole permission list is checked again, not only the ones in this result,
                // before the WebView is created.
                boolean lacks = permissionsChecker.lacksPermissions(PermissionsChecker.PERMISSIONS);
                if (!lacks){
                    initWebView();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this activity re-enables video and certificate requests.
        videoRequesting = false;
    }

    public void clearCacheReload(final int operType){
        // Operation type 0 only clears, as finish() uses it; any other value also reloads
        // beldaviaUrl. If the WebView was never created, the resulting exception is caught and
        // printed.
        runnableHandle.post(new Runnable() {
            @Override
            public void run() {
                try{
                    webView.clearCache(true);
                    // Below API 21 cookies are cleared through CookieSyncManager; from 21 on,
                    // removeAllCookies plus flush is used.
                    if (Build.VERSION.SDK_INT < 21) {
                        CookieSyncManager.createInstance(BeldaviaMainActivity.this);
                        CookieManager.getInstance().removeAllCookie();
                        CookieManager.getInstance().removeSessionCookie();
                        CookieSyncManager.getInstance().startSync();
                    } else {
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                    }
                    CacheUtil.clearWebViewCache(BeldaviaMainActivity.this, CacheUtil.getAppCacheDir(BeldaviaMainActivity.this));
                    if (operType != 0){
                        webView.loadUrl(beldaviaUrl);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void finish() {
        // The video session is released and the reference dropped before the activity finishes.
        if (videoManager != null){
            videoManager.anychatRelease();
            videoManager = null;
        }
        // The clearing is only posted here, so it runs after this call returns.
        clearCacheReload(0);
        super.finish();
    }

    /**
     * 获取cookies
     */
    private void syncCookies() {
        // The request runs on its own thread because Android rejects network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query string is stripped so the cookie request goes to the bare page
                // address.
                String splitUrl = beldaviaUrl.split("\\?")[0];
                String cookies = "";
                try{
                    URL url = new URL(splitUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    //获取cookies
                    cookies = connection.getHeaderField("Set-Cookie");
                }catch (Exception e){
                    Log.e("acme","cookie请求同步异常");
                    e.printStackTrace();
                }
                Message msg = new Message();
                // MyHandle receives the result as message -104 with the text under the "cookies"
                // key.
                msg.what = -104;
                Bundle bundle = new Bundle();
                bundle.putString("cookies", cookies);
                msg.setData(bundle);
                myHandle.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Before permissions are granted there is no WebView, so Back only offers the exit
            // dialog.
            if (webView == null) {
                showExitDialog();
                return false;
            }
            String url = webView.getUrl();
            String originalUrl = webView.getOriginalUrl();
            // Back navigates within the WebView only when the current URL is a bundled asset page
            // and the original URL is not; in every other case the exit dialog is shown.
            if(webView.canGoBack() && !originalUrl.contains("android_asset") && (url.contains("android_asset"))){
                webView.goBack();
            } else{
                showExitDialog();
            }

        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping also clears the guard, so a request interrupted by leaving the screen does not
        // block later ones.
        videoRequesting = false;
    }
}
