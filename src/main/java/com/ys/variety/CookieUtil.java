/*
 * Pulls one named token out of a raw cookie header and keeps it in preferences under "cookie",
 * where getYsCookie reads it back with an empty default.
 */
package com.ys.variety;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CookieUtil {
	/**
	 * Not final: SplashActivity replaces it with a server-supplied name, which then governs both
	 * the contains check and the map lookup.
	 */
	public static String COOKIE_KEY = "release_ys_token";

	public static void saveYsCookie(Context context, String cookie) {
		Map<String, String> cookieMap = new HashMap<String, String>();
		if (!CommonUtils.isEmpty(cookie) && cookie.contains(COOKIE_KEY)) {
			String[] cookies = cookie.split(";");
			for (String s : cookies) {
				// Limit 2 keeps any later "=" in the value: "release_ys_token=a=b" gives key
				// "release_ys_token" and value "a=b".
				String[] keyPair = s.split("=", 2);
				String key = keyPair[0].trim();
				String value = "";
				if (keyPair.length > 1) {
					value = keyPair[1].trim();
				}
				cookieMap.put(key, value);
			}
			String ysToken = cookieMap.get(COOKIE_KEY);
			if (!CommonUtils.isEmpty(ysToken)) {
				SPUtils.put(context, "cookie", ysToken);
			}
		}
	}


	public static String getYsCookie(Context context) {
		return SPUtils.get(context, "cookie", "");
	}
}
