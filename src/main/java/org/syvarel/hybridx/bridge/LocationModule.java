/*
 * Gets the device position for the page, either once or continuously, and reports it to a named
 * JavaScript callback. locate and startLocate check location permissions, remove earlier
 * listeners, record the request in shared fields and register this object with LocationManager,
 * preferring GPS, then network, then passive. With GPS, the first satellite status event counts
 * satellites that have a signal and switches provider if fewer than four are heard. Each fix
 * arrives in onLocationChanged and is posted to deliverLocation, which calls the callback with
 * true and the coordinates; finding no provider calls it with false.
 */
package org.syvarel.hybridx.bridge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.R;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationModule extends BaseModule implements GpsStatus.Listener, LocationListener {
    // 为 true 时持续定位，为 false 时定位一次后停止
    private boolean singleShot;
    // 位置更新的最小距离（米）
    private float minDistance;
    // 回调
    private String callbackName;
    // 是否已处理
    private boolean gpsStatusHandled;

    // 回调函数名：标识符或以点分隔的成员路径
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[\\p{L}_$][\\p{L}\\p{N}_$]*(\\.[\\p{L}_$][\\p{L}\\p{N}_$]*)*");


    public LocationModule(Activity activity,
                        WebView webView,
                        HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    @Override
    public void handleAction(String action, @Nullable JSONObject data) {
        // 单次定位
        if ("locate".equals(action)) {
            // locate and startLocate need a payload; stopLocate does not.
            if (null == data) return;
            String cb = optCallback(data);
            postLocate(cb);
        }
        // 开始持续定位
        else if ("startLocate".equals(action)) {
            if (null == data) return;
            float accuracy = (float)data.optDouble("accuracy");
            String cb = optCallback(data);
            postStartLocate(accuracy, cb);
        }
        // 关闭定位服务
        else if ("stopLocate".equals(action)) {
            postStopLocate();
        }
    }

    @Override
    public String handleQuery(String action, @Nullable JSONObject data) {
        // No queries are handled, so every query returns null.
        return null;
    }

    /**
     * An absent or malformed name becomes an empty string, which the reporting paths treat as no
     * callback.
     */
    private static String optCallback(JSONObject data) {
        String cb = data.optString("callback");
        return CALLBACK_NAME.matcher(cb).matches() ? cb : "";
    }


    @Override
    public void onGpsStatusChanged(int event) {
        // Only the satellite status event is acted on, and only once per request.
        if (GpsStatus.GPS_EVENT_SATELLITE_STATUS == event) {
            if (gpsStatusHandled) return;
            gpsStatusHandled = true;
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return;
            }
            // The listener removes itself first, so later status events from this request stop
            // arriving.
            manager.removeGpsStatusListener(this);
            @SuppressLint("MissingPermission") GpsStatus status = manager.getGpsStatus(null);
            int maxSatellites = status.getMaxSatellites();

            //计算卫星信号强度不为0的卫星数
            Iterator<GpsSatellite> iterator = status.getSatellites().iterator();
            int count = 0;
            // Counts satellites with a non-zero signal-to-noise ratio, stopping once the count
            // passes maxSatellites. Example: six such satellites give a count of 6 and GPS stays
            // in use, while three give 3 and trigger the fallback below.
            while (iterator.hasNext() && count <= maxSatellites) {
                GpsSatellite satellite = iterator.next();
                if (satellite.getSnr() != 0) {
                    ++count;
                }
            }
            Log.d("XLocationManager", "Found valid satellites: " + count);

            if (count < 4) {
                //如果有信号的卫星数小于4颗，那么使用网络定位
                manager.removeUpdates(this);
                if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            1000,
                            minDistance,
                            this);
                } else if (manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                            1000,
                            minDistance,
                            this);
                } else {
                    // With no usable provider, the page hears cb(false) through
                    // notifyLocateFailed, but only if a callback was given.
                    if (null != callbackName && !callbackName.isEmpty()) {
                        webView
                                .post(this::notifyLocateFailed);
                    }
                }
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is posted, so delivery and the script call run on the WebView's thread like
        // every other step here.
        webView
                .post(() ->
                        deliverLocation(location));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // empty body
    }

    @Override
    public void onProviderEnabled(String provider) {
        // empty body
    }

    @Override
    public void onProviderDisabled(String provider) {
        // empty body
    }

    /**
     * Starts continuous updates. singleShot true tells deliverLocation to keep the listeners and
     * leave the page function defined, so the page is called on every fix.
     */
    private void startLocate(float accuracy, String cb) {
        String[] perms;
        // On Android 10, background location is also requested for continuous updates.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Android 10
            perms = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        } else {
            perms = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }

        // 检测是否有权限
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            EasyPermissions.requestPermissions(
                    activity, activity.getString(R.string.app_location_auth_retry), 1, perms);
            return;
        }

        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        if (manager == null) {
            return;
        }

        // Removing earlier listeners first makes the new request replace any running one, even one
        // on another provider.
        manager.removeGpsStatusListener(this);
        manager.removeUpdates(this);

        singleShot = true;
        minDistance = accuracy;
        // Accuracy below 1 meter, or a missing value read as NaN, is treated as 1 meter.
        if (!(minDistance >= 1.0f)) minDistance = 1f;
        // callbackName is overwritten, so fixes and failures after this point go to the new
        // request's callback.
        callbackName = cb;
        // Providers are tried in the order GPS, network, passive, with at least 1000 ms between
        // updates; only GPS adds the satellite check.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsStatusHandled = false;
            manager.addGpsStatusListener(this);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1000,
                    minDistance,
                    this);
        } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000,
                    minDistance,
                    this);
        } else if (manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    1000,
                    minDistance,
                    this);
        } else {
            // With no provider enabled, failure is reported at once as cb(false), since this
            // already runs on the WebView thread.
            if (null != callbackName && !callbackName.isEmpty()) {
                String script = String.format(Locale.US, "javascript:(function(){if(typeof %s ==='function'){%s(false);%s=undefined;}})();",
                        callbackName,
                        callbackName,
                        callbackName);
                webView.evaluateJavascript(script, null);
            }
        }
    }

    /**
     * 开始持续定位。
     *
     * 使用说明：
     * 此方法在 WebView 线程上检查位置权限，并按指定精度开始持续获取位置更新。
     * 参数包括：
     * - accuracy：位置更新的最小距离（米），小于 1 时按 1 处理。
     * - cb：位置结果回调函数。
     *
     * @param cb 位置结果回调函数
     */
    private void postStartLocate(float accuracy, String cb) {
        webView.post(()->startLocate(accuracy, cb));
    }

    /**
     * Requests a one-time fix. singleShot false, with a 1000 m minimum distance, makes
     * deliverLocation remove all listeners after the first fix and clear the page function, so it
     * fires once.
     */
    private void locate(String cb) {
        String[] perms = new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // 检测是否有权限
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            EasyPermissions.requestPermissions(
                    activity, activity.getString(R.string.app_location_auth_retry), 1, perms);
            return;
        }

        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        if (manager == null) {
            return;
        }

        manager.removeGpsStatusListener(this);
        manager.removeUpdates(this);

        singleShot = false;
        minDistance = 1000f;
        callbackName = cb;
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsStatusHandled = false;
            manager.addGpsStatusListener(this);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1000,
                    minDistance,
                    this);
            return;
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000,
                    minDistance,
                    this);
            return;
        }
        if (manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    1000,
                    minDistance,
                    this);
            return;
        }
        // Same failure report as startLocate, sent only when a callback name exists.
        if (null != callbackName && !callbackName.isEmpty()) {
            String script = String.format(Locale.US, "javascript:(function(){if(typeof %s ==='function'){%s(false);%s=undefined;}})();",
                    callbackName,
                    callbackName,
                    callbackName);
            webView.evaluateJavascript(script, null);
        }
    }

    /**
     * 单次定位。
     *
     * 使用说明：
     * 此方法在 WebView 线程上检查位置权限，并获取一次位置，得到结果后停止更新。
     * 参数包括：
     * - cb：位置结果回调函数。
     *
     * @param cb 位置结果回调函数
     */
    private void postLocate(String cb) {
        webView.post(()->locate(cb));
    }

    private void deliverLocation(Location location) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }

        // For a one-time request, both listeners are removed before reporting, even when no
        // callback was given.
        if (!singleShot) {
            manager.removeGpsStatusListener(this);
            manager.removeUpdates(this);
        }

        // Without a callback name the fix is dropped.
        if (null == callbackName || callbackName.isEmpty()) {
            return;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        Log.d("XLocationManager", "Location Changed: latitude=" + lat + " longitude=" + lon);
        String template;
        // Continuous results keep the page function defined for the next fix, while one-time
        // results add the undefined assignment. The coordinates are concatenated into the
        // template: lat 31.2 and lon 121.5 give a call of cb(true,31.2,121.5).
        if (singleShot) {
            template = "javascript:(function(){if(typeof %s ==='function'){%s(true," +
                    lat + "," +
                    lon + ");}})();";
        } else {
            template = "javascript:(function(){if(typeof %s ==='function'){%s(true," +
                    lat + "," +
                    lon + ");%s=undefined;}})();";
        }
        String script = String.format(Locale.US, template, callbackName, callbackName, callbackName);
        webView.evaluateJavascript(script, null);
    }

    /**
     * Stops both listeners; the stored callback name and flags stay until the next request
     * overwrites them.
     */
    private void stopLocate() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeGpsStatusListener(this);
            manager.removeUpdates(this);
        }
    }

    /**
     * 停止位置请求。
     *
     * 使用说明：
     * 此方法用于停止位置请求，通常用于关闭位置服务。
     * 参数包括：
     * - None
     */
    private void postStopLocate() {
        webView.post(this::stopLocate);
    }

    /**
     * Posted from the GPS status callback, which checks callbackName before posting; the page gets
     * cb(false) and the name is cleared.
     */
    private void notifyLocateFailed() {
        String script = String.format(Locale.US, "javascript:(function(){if(typeof %s ==='function'){%s(false);%s=undefined;}})();",
                callbackName,
                callbackName,
                callbackName);
        webView.evaluateJavascript(script, null);
    }
}
