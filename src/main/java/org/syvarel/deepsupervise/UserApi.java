package org.syvarel.deepsupervise;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.talsaza.femas.deep.util.IPUtil;
import com.talsaza.femas.deep.util.MacUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class UserApi implements GpsStatus.Listener {

    private static final String TAG = UserApi.class.getSimpleName();

    private static UserApi sInstance = null;

    private Context mContext = null;
    private Handler myhandler ;

    static {
        System.loadLibrary("deepsupervise");
    }

    /**
     * These type bytes are passed to the native methods as requestSignatureType. Their values run
     * from 0x31 to 0x37.
     */
    public static byte ENCRYPT_TYPE_RSA_PKCS1_PADDING = 0x31;
    public static byte ENCRYPT_TYPE_RSA_PKCS1_OAEP_PADDING = 0x32;
    public static byte ENCRYPT_TYPE_RSA_SSLV23_PADDING = 0x33;
    public static byte ENCRYPT_TYPE_RSA_NO_PADDING = 0x34;
    public static byte ENCRYPT_TYPE_SM2 = 0x35;                         //SM2
    public static byte ENCRYPT_TYPE_MD5 = 0x36;                         //MD5
    public static byte ENCRYPT_TYPE_SM3 = 0x37;                         //SM3

    /**
     * These are used only by getLocation: at least 1000 ms and 1000 m between updates.
     */
    public static long MIN_TIME_BW_UPDATES = 1000L;
    public static float MIN_DISTANCE_CHANGE_FOR_UPDATES = 1000.0f;

    public interface Listener {
        void onPrepared(int statusCode, String statusMessage);
        void onCompleted(int statusCode, String statusMessage);
    }
    private Listener mApiListener = null;
    private boolean isLocated = false;
    private boolean isCollect = false;

    private LocationListener mlocationLisener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.d(TAG, "onLocationChanged");
            // The update listener is removed on the first fix, so one request gives at most one
            // collectInfo call from this listener.
            if (mContext != null){
                LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null)
                    locationManager.removeUpdates(this);
            }
            if (location != null){
                collectInfo(location);
            }else{
                collectInfo(null);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            Log.d(TAG, "onStatusChanged");
        }

        @Override
        public void onProviderEnabled(String s) {
            Log.d(TAG, "onProviderEnabled");
        }

        @Override
        public void onProviderDisabled(String s) {
            Log.d(TAG, "onProviderDisabled");
        }
    };

    private void collectInfo(Location location){
        // This is set before the isCollect check, so any path reaching this method stops the 5 s
        // timer in startTimer from collecting again with the last known location.
        isLocated = true;

        // Telephony data is only read on API 23+ with all runtime permissions granted
        boolean permissonGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        int buildVersion = Build.VERSION.SDK_INT;
        if (buildVersion >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED){
                permissonGranted = false;
            }else if (mContext.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED){
                permissonGranted = false;
            }else if (mContext.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED){
                permissonGranted = false;
            }
        }

        // Only the first collection per cffexit_getSystemInfo call reaches encryptLocalSysInfo.
        // isCollect is reset in cffexit_getSystemInfo and set at the end of this method, so later
        // location callbacks, the timer and the satellite fallback all return here.
        if (isCollect){
            return;
        }
        // IMEI
        String imei1 = "";
        String imei2 = "";
        String imsi = "";

        // ICCID
        String iccid = "";

        // MEID
        String meid = "";

        // Telephone number
        String mobilePhoneNumber = "";
        String deviceSerialNumber = "";

        TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Every telephony field and the serial stay "" unless the service exists and all three
        // permissions above are granted on API 23+. Below API 23 permissonGranted is false, so
        // nothing here is read.
        if (telephonyManager != null && permissonGranted) {
            iccid = telephonyManager.getSimSerialNumber();
            if (null == iccid) {
                iccid = "";
            }
            // Each identifier is cut to a fixed maximum length before it is handed to native code.
            // ICCID keeps 20 characters, IMEI and IMSI 15, MEID 14 and serial 12.
            if (iccid.length() > 20) {
                iccid = iccid.substring(0, 20);
            }

            if (buildVersion >= Build.VERSION_CODES.O) {
                imei1 = telephonyManager.getImei(0);
                imei2 = telephonyManager.getImei(1);
                if (null == imei1) {
                    imei1 = "";
                }
                if (imei1.length() > 15) {
                    imei1 = imei1.substring(0, 15);
                }
                if (null == imei2) {
                    imei2 = "";
                }
                if (imei2.length() > 15) {
                    imei2 = imei2.substring(0, 15);
                }
            } else if (buildVersion >= Build.VERSION_CODES.M) {
                imei1 = telephonyManager.getDeviceId(0);
                imei2 = telephonyManager.getDeviceId(1);
                if (null == imei1) {
                    imei1 = "";
                }
                if (imei1.length() > 15) {
                    imei1 = imei1.substring(0, 15);
                }
                if (null == imei2) {
                    imei2 = "";
                }
                if (imei2.length() > 15) {
                    imei2 = imei2.substring(0, 15);
                }
            } else {
                imei1 = telephonyManager.getDeviceId();
                // Before API 23 there is no per-slot call, so both IMEI fields get the same device
                // id.
                imei2 = telephonyManager.getDeviceId();
                if (null == imei1) {
                    imei1 = "";
                }
                if (imei1.length() > 15) {
                    imei1 = imei1.substring(0, 15);
                }
                if (null == imei2) {
                    imei2 = "";
                }
                if (imei2.length() > 15) {
                    imei2 = imei2.substring(0, 15);
                }
            }

            imsi = telephonyManager.getSubscriberId();
            if (null == imsi) {
                imsi = "";
            }
            if (imsi.length() > 15) {
                imsi = imsi.substring(0, 15);
            }

            if (buildVersion >= Build.VERSION_CODES.O) {
                meid = telephonyManager.getMeid(0);
            } else {
                // Before API 26 MEID also comes from getDeviceId, so on those devices it can match
                // imei1 apart from the 14 versus 15 character cut.
                meid = telephonyManager.getDeviceId();
            }

            if (null == meid) {
                meid = "";
            }
            if (meid.length() > 14) {
                meid = meid.substring(0, 14);
            }

            mobilePhoneNumber = telephonyManager.getLine1Number();
            if (null == mobilePhoneNumber) {
                mobilePhoneNumber = "";
            }
            if (mobilePhoneNumber.length() > 11) {
                // The last 11 characters are kept, not the first, so a country prefix is dropped.
                // A 14-character "+8612345678901" becomes "12345678901".
                mobilePhoneNumber = mobilePhoneNumber.substring(mobilePhoneNumber.length()-11);
            }


            if (buildVersion >= Build.VERSION_CODES.O) {
                deviceSerialNumber = Build.getSerial();
            } else {
                deviceSerialNumber = Build.SERIAL;
            }

            if (deviceSerialNumber == null) {
                deviceSerialNumber = "";
            }
            if (deviceSerialNumber.length() > 12) {
                deviceSerialNumber = deviceSerialNumber.substring(0, 12);
            }
        }

        // acquireTime
        String acquireTime = "";
        Date currentTime = new Date( );
        // Locale.US keeps digits and separators ASCII whatever the device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.US);
        acquireTime = dateFormat.format(currentTime);

        // deviceName
        String deviceName =  Build.DEVICE;
        if (deviceName == null) {
            deviceName = "";
        }
        if (deviceName.length() > 9) {
            deviceName = deviceName.substring(0, 9);
        }


        // deviceType
        String deviceType = Build.TYPE;
        if (deviceType == null) {
            deviceType = "";
        }
        if (deviceType.length() > 12) {
            deviceType = deviceType.substring(0, 12);
        }


        // osVersion
        String osVersion = buildVersion + "";
        // SDK_INT is an int, so this string is never null and is a short number such as "28".
        if (osVersion == null) {
            osVersion = "";
        }
        if (osVersion.length() > 5) {
            osVersion = osVersion.substring(0, 5);
        }

        // mobileTerminalIP
        String mobileTerminalIP = IPUtil.getIPAddress(mContext);

        if (null == mobileTerminalIP) {
            mobileTerminalIP = "";
        }

        if (mobileTerminalIP.length() > 39) {
            mobileTerminalIP = mobileTerminalIP.substring(0, 39);
        }

        // deviceMacAddress
        String deviceMacAddress = MacUtil.getMacAddress(mContext, mobileTerminalIP);
        if (null == deviceMacAddress) {
            deviceMacAddress = "";
        }
        if (deviceMacAddress.length() > 12) {
            deviceMacAddress = deviceMacAddress.substring(0, 12);
        }

        // gpsInfo
        String gpsInfo = "";
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Zero is not positive, so 0.0 latitude is written as "S0.000" and 0.0 longitude as
            // "W0.000". Latitude 39.90421 gives "N39.904", and three decimals are kept.
            if (latitude > 0) {
                gpsInfo = String.format(Locale.US, "N%.3f", latitude);
            } else {
                gpsInfo = String.format(Locale.US, "S%.3f", Math.abs(latitude));
            }
            gpsInfo += ",";
            if (longitude > 0) {
                gpsInfo += String.format(Locale.US, "E%.3f", longitude);
            } else {
                gpsInfo += String.format(Locale.US, "W%.3f", Math.abs(longitude));
            }
        }

        LocalSysInfo localSysInfo = new LocalSysInfo();
        localSysInfo.setAcquireTime(acquireTime);
        localSysInfo.setDeviceMacAddress(deviceMacAddress);
        localSysInfo.setDeviceName(deviceName);
        localSysInfo.setDeviceSerialNumber(deviceSerialNumber);
        localSysInfo.setDeviceType(deviceType);
        localSysInfo.setGpsInfo(gpsInfo);
        localSysInfo.setICCID(iccid);
        localSysInfo.setIMEI1(imei1);
        localSysInfo.setIMEI2(imei2);
        localSysInfo.setIMSI(imsi);
        localSysInfo.setMEID(meid);
        localSysInfo.setMobilePhoneNumber(mobilePhoneNumber);
        localSysInfo.setMobileTerminalIP(mobileTerminalIP);
        localSysInfo.setOsVersion(osVersion);

        Log.w("UserApi : ", localSysInfo.toString());

        // Any empty field marks the record with flag 0x33, otherwise 0x30. gpsInfo stays empty
        // without a location, and telephony fields stay empty without permissions, so those paths
        // always produce 0x33.
        if (TextUtils.isEmpty(acquireTime)
                || TextUtils.isEmpty(deviceMacAddress)
                || TextUtils.isEmpty(deviceName)
                || TextUtils.isEmpty(deviceSerialNumber)
                || TextUtils.isEmpty(deviceType)
                || TextUtils.isEmpty(gpsInfo)
                || TextUtils.isEmpty(iccid)
                || TextUtils.isEmpty(imei1)
                || TextUtils.isEmpty(imei2)
                || TextUtils.isEmpty(imsi)
                || TextUtils.isEmpty(meid)
                || TextUtils.isEmpty(mobilePhoneNumber)
                || TextUtils.isEmpty(mobileTerminalIP)
                || TextUtils.isEmpty(osVersion)) {
            localSysInfo.setExceptionFlag((byte) 0x33);
        } else {
            localSysInfo.setExceptionFlag((byte) 0x30);
        }

        encryptLocalSysInfo(localSysInfo, mApiListener);

        isCollect = true;
    }

    /**
     * Only the application context is kept, so the singleton does not hold on to an Activity.
     */
    private UserApi(Context context) {
        if (null == context) {
            throw new IllegalArgumentException("Parameter context cannot be null");
        }
        mContext = context.getApplicationContext();
    }

    public native void cffexit_prepareCertificate(String da, String dr, byte requestSignatureType, Listener bl);

    private native void encryptLocalSysInfo(LocalSysInfo localSysInfo, Listener bl);

    /**
     * Double-checked creation of the singleton. Only the first caller's context is used; contexts
     * passed on later calls are ignored.
     */
    public static UserApi getInstance(Context context) {
        if (null == sInstance) {
            synchronized (UserApi.class) {
                if (null == sInstance) {
                    sInstance = new UserApi(context);
                }
            }
        }
        return sInstance;
    }

    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        List<String> providers = null;
        Location currentBestLocation = null;
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        providers = locationManager.getProviders(true);

        // Among enabled providers, the fix with the smallest accuracy radius wins. It returns null
        // when no provider has a cached fix.
        for (String providerName : providers) {
            Location l = locationManager.getLastKnownLocation(providerName);
            if (l == null) {
                continue;
            }
            if (currentBestLocation == null) {
                currentBestLocation = l;
            } else {
                // Found current location is more accurate, replace with current
                if (l.getAccuracy() < currentBestLocation.getAccuracy()) {
                    currentBestLocation = l;
                }
            }
        }
        return currentBestLocation;
    }

    /**
     * The timer runs on its own thread with its own Looper. After 5000 ms, if no fix has arrived,
     * it collects with the best last known location. The Looper is quit after the callback, so the
     * thread ends.
     */
    private void startTimer(){
        isLocated = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                myhandler = new Handler();
                myhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.w(TAG, "isLocated =" + isLocated);
                        if (!isLocated){
                            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                            if (locationManager != null)
                                locationManager.removeUpdates(mlocationLisener);
                            collectInfo(getLastKnownLocation());
                        }
                        myhandler.removeCallbacks(this);
                        Looper.myLooper().quit();
                    }
                }, 5000);   //millis
                Looper.loop();//无限循环
            }
        }).start();
    }

    public native int cffexit_registerCertificate(String certificate);

    private native void cffexit_registerUserCertificate();

    /**
     * Each call resets isCollect and replaces the listener, so one collection and one native
     * callback follow per call. Missing location permission, no LocationManager, or no enabled
     * provider collect at once without GPS.
     */
    public void cffexit_getSystemInfo(Listener bl) {
        mApiListener = bl;
        isCollect = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED){
                collectInfo(null);
                return;
            }else if (mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED){
                collectInfo(null);
                return;
            }
        }

        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null){
            collectInfo(null);
            return;
        }

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // This is reset before the listener is registered, so onGpsStatusChanged handles the
            // first satellite report of this request.
            mIsGpsStatusChanged = false;
            locationManager.addGpsStatusListener(this);
            // These literals match MIN_TIME_BW_UPDATES and MIN_DISTANCE_CHANGE_FOR_UPDATES: 1000
            // ms and 1000 m.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1000.0f, mlocationLisener);
            startTimer();
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1000.0f, mlocationLisener);
            startTimer();
        }else{
            collectInfo(null);
        }
    }

    /**
     * The native user certificate registration runs before collection starts.
     */
    public void cffexit_staticGetSystemInfo(Listener bl) {
        cffexit_registerUserCertificate();
        cffexit_getSystemInfo(bl);
    }

    public void cffexit_staticGetSystemInfo(boolean isProduct, Listener bl) {
        cffexit_staticGetSystemInfo(bl);
    }

    public native String checkCertificate(String da, String dr, byte requestSignatureType, String localSysInfoStr, String keyStr);


    @SuppressLint("MissingPermission")
    public Location getLocation() {
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGPSEnabled && !isNetworkEnabled) {
                collectInfo(null);
            } else {
                if (isGPSEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, mlocationLisener);
                    Log.d("GPS Enabled", "GPS Enabled");
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        collectInfo(location);
                    }
                }

                if (isNetworkEnabled && location == null) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            mlocationLisener);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        collectInfo(location);
                    }
                }

            }
        } catch (Exception e) {
            Log.e("Error : Location", "Impossible to connect to LocationManager", e);
        }
        Log.d(TAG, "location =" + location);
        return location;
    }
    private boolean mIsGpsStatusChanged;
    @Override
    public void onGpsStatusChanged(int event) {
        // Only the first satellite status event after a GPS request is evaluated; later ones
        // return through mIsGpsStatusChanged.
        if (GpsStatus.GPS_EVENT_SATELLITE_STATUS == event){
            if (mIsGpsStatusChanged){
                return;
            }

            mIsGpsStatusChanged = true;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED){
                    collectInfo(null);
                    return;
                }else if (mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED){
                    collectInfo(null);
                    return;
                }
            }

            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                collectInfo(null);
                return;
            }

            GpsStatus gpsStatus = locationManager.getGpsStatus(null);
            int maxSatellites = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
            int count = 0;
            // Only satellites with a non-zero signal-to-noise ratio are counted, and counting
            // stops once it passes getMaxSatellites.
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite aux = iters.next();
                if (aux.getSnr() != 0) {
                    count++;
                }
            }

            // Fewer than 4 satellites with a signal: fall back to the network provider
            if (count < 4) {
                // GPS updates are dropped before network updates are requested, so the same
                // listener is not registered on both providers.
                locationManager.removeUpdates(mlocationLisener);
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1000.0f, mlocationLisener);
                }else {
                    collectInfo(null);
                }
            }
            // The status listener is removed after the first evaluated event, whatever the
            // satellite count.
            locationManager.removeGpsStatusListener(this);

        }
    }
}
