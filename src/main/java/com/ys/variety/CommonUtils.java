/*
 * Static helpers for string checks and for app and device details read through the given Context.
 */
package com.ys.variety;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class CommonUtils {

	public static boolean isEmpty(String s) {
		// Only null and the zero-length string count; a string of spaces is not empty.
		return s == null || s.length() == 0;
	}

	/**
	 * The manifest's versionName, or "" when it can't be read.
	 */
	public static String getAPPVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission and throws
		// SecurityException without it.
		return tm.getDeviceId();
	}
}
