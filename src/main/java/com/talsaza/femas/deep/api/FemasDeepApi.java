/*
 * Collects device information for a supervision record and returns it, with the device IP and MAC
 * address, through an IFmDeepListener. A single instance bound to the application context can
 * first check phone and network permissions. If any are missing, it requests them and reports
 * failure at once. Otherwise the type code picks a collector: DeviceInfo, UserApi, HsSysInfoUtils,
 * or DeviceInfoManager run on an AsyncTask. Every collector ends in callBackDeepInfo, which builds
 * a DeepSupervise, delivers it, notifies the permission listener, and records an event. A
 * reachable IFmDeepPermissionListener replaces the built-in permission checks and requests.
 */
package com.talsaza.femas.deep.api;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.apexsoft.deviceinfo.library.DeviceInfo;
import com.apexsoft.deviceinfo.library.DeviceResult;
import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.common.util.FmPermissionHelper;
import com.talsaza.femas.common.util.FmSystemInfoUtil;
import com.talsaza.femas.deep.R;
import com.talsaza.femas.deep.bean.DeepSupervise;
import com.talsaza.femas.deep.util.IPUtil;
import com.talsaza.femas.deep.util.MacUtil;
import com.wellebex.base.HsSysInfoUtils;
import com.alvoto.ctp.info.DeviceInfoManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.syvarel.deepsupervise.UserApi;

public class FemasDeepApi {

  /**
   * Results of checkPermissions. Both groups missing is tested first, ahead of either group alone.
   */
  public final static byte HAS_ALL_PERMISSIONS = 0; // 拥有所有权限
  public final static byte NO_PHONE_PERMISSIONS = 1; // 缺少读取设备权限
  public final static byte NO_LOCATION_PERMISSIONS = 2; // 缺少定位权限
  public final static byte NO_ALL_PERMISSIONS = 3; // 缺少全部权限

  private static final String TAG = "FemasDeepApi";

  /**
   * Both listeners are held weakly, so a listener the caller no longer references is treated as
   * absent.
   */
  private WeakReference<IFmDeepPermissionListener> permissionListenerRef;
  private WeakReference<IFmDeepListener> callbackRef;
  /**
   * Strong reference to the current callback, held from getDeepInfo until callBackDeepInfo clears
   * it. It keeps the weakly held callback reachable while collection runs.
   */
  private IFmDeepListener pendingCallback;

  @SuppressLint("StaticFieldLeak")
  private static volatile FemasDeepApi instance;

  private final Context context;

  /**
   * Double-checked locking on the volatile field. The context of the first call is kept and later
   * arguments are ignored.
   */
  public static FemasDeepApi getInstance(Context context) {
    if (instance == null) {
      synchronized (FemasDeepApi.class) {
        if (instance == null) {
          instance = new FemasDeepApi(context);
        }
      }
    }
    return instance;
  }


  private FemasDeepApi(Context context) {
    // Only the application context is kept, so the static instance holds no activity.
    this.context = context.getApplicationContext();
  }

  public void getDeepInfo(Activity activity, String type, IFmDeepListener callback) {
    getDeepInfo(true, activity, type, callback);
  }

  /**
   * With collectNetClient false the permission check is skipped and collection always starts.
   */
  public void getDeepInfo(boolean collectNetClient, Activity activity, String type, IFmDeepListener callback) {
    if (collectNetClient) { // 需要采集网络客户信息
      // 1.检查权限
      boolean hasAllPermissions = hasPermissions(activity, getAllPermissions());
      // The request is not awaited. The callback immediately gets false with "noPermissions", and
      // the caller must call again after permissions are granted.
      if (!hasAllPermissions) { // 没有权限动态申请，不等待回调
        requestPermissions(activity);
        if (callback != null) {
          callback.callBack(false, "noPermissions", null);
        }
        return;
      }
    }

    // 2.根据厂商采集相关信息
    callbackRef = new WeakReference<>(callback);
    // A new call replaces both references, so a collection still running from an earlier call
    // reports to the latest callback.
    pendingCallback = callback;
    // Type codes choose the collector, and any unmatched or null type takes the AsyncTask path.
    if ("432".equals(type) || "411".equals(type)) {
      collectApexInfo();
    } else if ("111".equals(type)) {
      collectFemasInfo();
    } else if ("311".equals(type) || "312".equals(type) || "ufx".equalsIgnoreCase(type)) {
      collectUfxInfo();
    } else {
      // 2.开始采集信息
      new CollectInfoTask().execute();
    }
  }

  public JSONObject getVersionInfo() {
    JSONObject info = new JSONObject();
    try {
      info.put("versionName", "1.5.9");
      info.put("buildTime", "2023.10.16 09:41:59");
      info.put("buildType", "prod");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return info;
  }

  /**
   * The phone and network groups are checked separately. For example, phone granted and location
   * denied gives NO_LOCATION_PERMISSIONS (2), and both denied gives NO_ALL_PERMISSIONS (3).
   */
  public byte checkPermissions(Activity activity) {
    String[] phonePermissions = getPhonePermissions();
    String[] networkPermissions = getNetworkPermissions();
    boolean phoneFlag = hasPermissions(activity, phonePermissions);
    boolean networkFlag = hasPermissions(activity, networkPermissions);

    if (!phoneFlag && !networkFlag) {
      return NO_ALL_PERMISSIONS;
    }

    if (!phoneFlag) {
      return NO_PHONE_PERMISSIONS;
    }

    if (!networkFlag) {
      return NO_LOCATION_PERMISSIONS;
    }

    return HAS_ALL_PERMISSIONS;
  }

  public void requestPermissions(Activity activity) {
    String[] allPermissions = getAllPermissions();
    String tips = activity.getString(R.string.fm_deep_permission_tip);
    // HAS_ALL_PERMISSIONS has no case, so the resource string stays as the tip.
    switch (checkPermissions(activity)) {
      case NO_ALL_PERMISSIONS:
        tips = "根据证监会“看穿式监管”的要求，需要设备获取定位权限、电话权限以采集终端信息";
        break;
      case NO_PHONE_PERMISSIONS:
        tips = "根据证监会“看穿式监管”的要求，需要设备获取电话权限以采集终端信息";
        break;
      case NO_LOCATION_PERMISSIONS:
        tips = "根据证监会“看穿式监管”的要求，需要设备获取定位权限以采集终端信息";
        break;
    }

    // The full permission list is requested whichever group is missing.
    requestPermissionsWithTip(activity, allPermissions, tips);
  }

  private void requestPermissionsWithTip(Activity activity, String[] allPermissions, String tips) {
    // Requests go to the permission listener if it is reachable. Otherwise they go to a fragment
    // with that tag in an AppCompatActivity, or else to the activity itself.
    IFmDeepPermissionListener listener = null;
    if (permissionListenerRef != null) {
      listener = permissionListenerRef.get();
    }
    if (listener != null) {
      listener.requestPermissions(activity, allPermissions);
      Log.d(TAG, "listener.requestPermissions: return");
      return;
    }

    if (activity instanceof AppCompatActivity) {
      Fragment fragmentByTag = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("ZhongjinApplet_Compat_Permissions_Fragment");
      if (fragmentByTag != null) {
        FmPermissionHelper.requestForcePermissions(fragmentByTag, allPermissions, tips, null);
        Log.d(TAG, "fragmentByTag requestPermissions: " + fragmentByTag);
        return;
      } else {
        Log.d(TAG, "fragmentByTag is null");
      }
    }

    FmPermissionHelper.requestForcePermissions(activity, allPermissions, tips, null);
    Log.d(TAG, "activity requestPermissions: " + activity);
  }

  public void setPermissionListener(IFmDeepPermissionListener listener) {
    permissionListenerRef = new WeakReference<>(listener);
  }

  private boolean hasPermissions(Activity activity, String[] allPermissions) {
    boolean hasPermissions;
    IFmDeepPermissionListener listener = null;
    if (permissionListenerRef != null) {
      listener = permissionListenerRef.get();
    }
    if (listener != null) {
      hasPermissions = listener.hasPermissions(activity, allPermissions);
    } else {
      hasPermissions = FmPermissionHelper.hasPermissions(activity, allPermissions);
    }
    return hasPermissions;
  }

  private String[] getAllPermissions() {
    String[] phonePermissions = getPhonePermissions();
    String[] networkPermissions = getNetworkPermissions();
    // Phone permissions come first and network permissions after. On API 30 (R) and above that is
    // 2 + 4 = 6 entries, below it 1 + 4 = 5.
    String[] allPermissions = Arrays.copyOf(phonePermissions, phonePermissions.length + networkPermissions.length);
    System.arraycopy(networkPermissions, 0, allPermissions, phonePermissions.length, networkPermissions.length);
    return allPermissions;
  }

  private String[] getPhonePermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return new String[]{
          Manifest.permission.READ_PHONE_NUMBERS,
          Manifest.permission.READ_PHONE_STATE
      };
    }
    return new String[]{
        Manifest.permission.READ_PHONE_STATE
    };
  }

  private String[] getNetworkPermissions() {
    return new String[]{
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };
  }

  /**
   * Fills in IP and MAC and wraps them with the collector's payload dp, key version vs, status
   * code and type tag. The result is always delivered with success true.
   */
  private void callBackDeepInfo(String dp, String vs,int code,String type) {
    HashMap<String, Object> info = new HashMap<>();
    String deviceIpPort = IPUtil.getIPAddress(context);
    String localMacAddress = MacUtil.getMacAddress(context, deviceIpPort, info);
    // Falls back to FmSystemInfoUtil.getDeviceId only if that class can be loaded. Otherwise
    // Class.forName throws, the exception is swallowed, and the MAC stays empty.
    if (TextUtils.isEmpty(localMacAddress)) {
      try {
        Class.forName("org.syvarel.hybridx.utils.DeviceUtil");
        localMacAddress = FmSystemInfoUtil.getDeviceId(context);
      } catch (Exception ignored) {
      }
    }
    DeepSupervise deepSupervise = new DeepSupervise(deviceIpPort, localMacAddress, dp);
    deepSupervise.setKeyVersion(vs);
    deepSupervise.setCode(code);
    deepSupervise.setType(type);

    // Delivered only if the callback is still reachable. pendingCallback is cleared afterwards
    // either way.
    if (callbackRef != null) {
      IFmDeepListener listener = callbackRef.get();
      if (listener != null) {
        listener.callBack(true, null, deepSupervise);
      }
    }
    pendingCallback = null;

    IFmDeepPermissionListener permissionListener = null;
    if (permissionListenerRef != null) {
      permissionListener = permissionListenerRef.get();
    }

    if (permissionListener != null) {
      permissionListener.onCollectFinished();
    }

    // The info map that was passed to MacUtil is sent with the event once the ip and MAC keys are
    // added.
    info.put("ip", deviceIpPort);
    info.put("getMacAddress", localMacAddress);

    FemasBaseApi.getInstance().recordEvent(context,"getMacAddress",info);

    String deepJson = FmGsonUtil.toJson(deepSupervise);
    Log.d(TAG, "callBackDeepInfo: " + deepJson);
  }

  /**
   * doInBackground runs DeviceInfoManager.p off the main thread. onPostExecute, and with it the
   * callback, runs on the main thread.
   */
  @SuppressLint("StaticFieldLeak")
  private class CollectInfoTask extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... voids) {
      byte[] deviceInfo = DeviceInfoManager.p(context);
      // NO_WRAP keeps the encoded payload on a single line.
      return Base64.encodeToString(deviceInfo, Base64.NO_WRAP);
    }

    @Override
    protected void onPostExecute(String dp) {
      // This path has no key version and status code 0.
      callBackDeepInfo(dp, null,0, "ctp");
      Log.d(TAG, "CTP");
    }
  }

  private void collectApexInfo() {
    // Runs synchronously on the caller's thread, as collectUfxInfo does, so the callback fires
    // before getDeepInfo returns.
    DeviceResult deepInfo = DeviceInfo.getInstance(context).getInfo(0, 0);
    callBackDeepInfo(deepInfo.getResult(),deepInfo.getRsaVersion(),deepInfo.getCode(), "apex");
    Log.d(TAG, "ApexSoft");
  }

  private void collectUfxInfo() {
    HsSysInfoUtils.getInstance().init(context);
    String sysInfo = HsSysInfoUtils.getInstance().getSysInfo();
    String sysInfoCompletion = HsSysInfoUtils.getInstance().getSysInfoCompletion();
    String abnormalType = HsSysInfoUtils.getInstance().getAbnormalType();
    // The abnormal type string is parsed as a decimal int and passed on as the status code. A
    // positive value also logs the detail error.
    int code = Integer.parseInt(abnormalType);
    if (code > 0){
      String detailError = HsSysInfoUtils.getInstance().getDetailError();
      Log.d(TAG, "getUfxInfo: " + detailError);
    }

    callBackDeepInfo(sysInfo,sysInfoCompletion,code, "ufx");
    Log.d(TAG, "UFX");
  }

  private void collectFemasInfo() {
    boolean isProduct = true;
    // isProduct is always true here. Only onCompleted delivers a result, with errno as the status
    // code, and onPrepared is ignored.
    UserApi.getInstance(context).cffexit_staticGetSystemInfo(isProduct, new UserApi.Listener() {
      @Override
      public void onCompleted(int errno, String result) {
        callBackDeepInfo(result, null,errno,"femas");
        Log.d(TAG, "Femas / isProduct:" + isProduct);
      }

      @Override
      public void onPrepared(int errno, String result) {
      }
    });
  }
}
