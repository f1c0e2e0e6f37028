/*
 * Reads and writes string values in one private preferences file, share_data, for every caller.
 */
package com.ys.variety;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the app's SharedPreferences.
 */
public class SPUtils {
	private static final String FILE_NAME = "share_data";

	public static void put(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		// commit writes to disk on the calling thread before it returns, unlike apply.
		sp.edit().putString(key, value).commit();
	}

	public static String get(Context context, String key, String defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		return sp.getString(key, defaultValue);
	}
}
