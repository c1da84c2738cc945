/*
 * Takes a snapshot of device identity when built. Builder.build reads manufacturer, model, brand
 * and OS release from android.os.Build and the Bluetooth adapter's name, then copies these and the
 * caller-set screen name and title into an immutable FmDeviceInfo.
 */
package com.talsaza.femas.common.bean;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import java.io.Serializable;

/**
 * 设备信息
 */
public class FmDeviceInfo implements Serializable {
	private final String osVersion;
	private final String osVersionName;
	private final String osModel;
	private final String osManufacturer;
	private final String osBrand;
	private final String osUserName;
	private final String screenName;
	private final String title;

	private FmDeviceInfo(Builder builder) {
		this.osVersion = builder.osVersion;
		this.osVersionName = builder.osVersionName;
		this.osModel = builder.osModel;
		this.osManufacturer = builder.osManufacturer;
		this.osBrand = builder.osBrand;
		this.osUserName = builder.osUserName;
		this.screenName = builder.screenName;
		this.title = builder.title;
	}

	public String getOsBrand() {
		return osBrand;
	}

	public String getOsManufacturer() {
		return osManufacturer;
	}

	public String getOsModel() {
		return osModel;
	}

	public String getOsUserName() {
		return osUserName;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getOsVersionName() {
		return osVersionName;
	}

	public static class Builder implements Serializable {
		private String osVersion;
		private String osVersionName;
		private String osModel;
		private String osManufacturer;
		private String osBrand;
		private String osUserName;
		private String screenName;
		private String title;

		/**
		 * Each call rereads the platform values, overwriting whatever the builder fields held
		 * before.
		 */
		public FmDeviceInfo build() {
			osManufacturer = Build.MANUFACTURER;
			// The model is prefixed with the manufacturer, so manufacturer "ABC" and model "X1"
			// give "ABC X1".
			osModel = osManufacturer + " " + Build.MODEL;
			osBrand = Build.BRAND;
			osVersion = Build.VERSION.RELEASE;
			// With release "13" this yields "android 13".
			osVersionName = "android " + osVersion;
			//设备别名
			osUserName = null;
			// getDefaultAdapter returns null on hardware without Bluetooth, leaving osUserName
			// null.
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (bluetoothAdapter != null) {
				osUserName = bluetoothAdapter.getName();
			}
			return new FmDeviceInfo(this);
		}

		public Builder screenName(String screenName) {
			this.screenName = screenName;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}
	}
}
