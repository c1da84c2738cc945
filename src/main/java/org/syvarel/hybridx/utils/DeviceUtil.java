/*
 * Produces a per-install device id and keeps it in a private SharedPreferences file, so later
 * calls return the same string. getDeviceId prefers a name-based UUID derived from ANDROID_ID. If
 * that yields nothing, it falls back to getDeviceIdLegacy, which builds an id from build
 * properties and the serial (or a random UUID) and passes it through Md5Util. Both methods read
 * and write the same preference key, so whichever stores a value first fixes the id.
 */
package org.syvarel.hybridx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.syvarel.hybridx.util.Md5Util;

public class DeviceUtil {
	private static final String TAG = DeviceUtil.class.getSimpleName();

	public static final String HYBRIDX_DEVICE_PREFS_FILE = "hybridx_device_prefs";
	public static final String HYBRIDX_DEVICE_PREFS_KEY = "device_id";

	/**
	 * Returns empty only for a null context. Otherwise a cached non-empty value wins, so the
	 * ANDROID_ID lookup runs only until an id has been stored.
	 */
	public static String getDeviceId(Context context) {
		if (context == null) {
			return "";
		}
		String deviceId = "";
		SharedPreferences sharedPreferences = context.getSharedPreferences(HYBRIDX_DEVICE_PREFS_FILE, Context.MODE_PRIVATE);
		String cache = sharedPreferences.getString(HYBRIDX_DEVICE_PREFS_KEY, "");
		if (!TextUtils.isEmpty(cache)) {
			Log.d(TAG, "deviceId=" + cache);
			return cache;
		}

		String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (!TextUtils.isEmpty(androidId)) {
			// nameUUIDFromBytes gives a name-based UUID, so the same ANDROID_ID maps to the same
			// 36-character id on every call.
			UUID uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
			deviceId = uuid.toString();
		}

		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getDeviceIdLegacy(context);
		}

		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(HYBRIDX_DEVICE_PREFS_KEY, deviceId);
		editor.apply();
		Log.d(TAG, "deviceId=" + deviceId);

		return deviceId;
	}

	public static String getDeviceIdLegacy(Context context) {
		if (context == null) {
			return "";
		}
		SharedPreferences sharedPreferences = context.getSharedPreferences(HYBRIDX_DEVICE_PREFS_FILE, Context.MODE_PRIVATE);
		String hybridxUUID = sharedPreferences.getString(HYBRIDX_DEVICE_PREFS_KEY, "");
		if (!TextUtils.isEmpty(hybridxUUID)) {
			return hybridxUUID;
		}
		String serial = null;
		// Pseudo id built from the lengths of the build properties
		String m_szDevIDShort = "35" +
				(Build.BOARD.length() % 10) +
				(Build.BRAND.length() % 10) +
				(Build.CPU_ABI.length() % 10) +
				(Build.DEVICE.length() % 10) +
				(Build.DISPLAY.length() % 10) +
				(Build.HOST.length() % 10) +
				(Build.ID.length() % 10) +
				(Build.MANUFACTURER.length() % 10) +
				(Build.MODEL.length() % 10) +
				(Build.PRODUCT.length() % 10) +
				(Build.TAGS.length() % 10) +
				(Build.TYPE.length() % 10) +
				(Build.USER.length() % 10);
		// Build.SERIAL is read by reflection. Any failure is only logged and leaves serial null,
		// which selects the random-UUID branch below.
		try {
			Object obj = Build.class.getField("SERIAL").get(null);
			serial = obj != null ? obj.toString() : null;
		} catch (Exception exp) {
			Log.e(TAG, Log.getStackTraceString(exp));
		}
		if (serial == null || "unknown".equals(serial)) {
			hybridxUUID = UUID.randomUUID().toString();
		} else {
			// The hash of m_szDevIDShort becomes the high 64 bits and the serial's hash the low 64
			// bits, each sign-extended from int. Each digit in m_szDevIDShort is a property length
			// mod 10; for example, a 12-character BOARD contributes 2.
			UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
			hybridxUUID = deviceUuid.toString();
		}
		hybridxUUID = Md5Util.md5(hybridxUUID).toUpperCase();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(HYBRIDX_DEVICE_PREFS_KEY, hybridxUUID);
		editor.apply();
		return hybridxUUID;
	}
}
