/*
 * Stand-in for the Getui push SDK's PushManager, which no registry serves: only the calls the app
 * makes. initialize gives this install a client id, kept in its SharedPreferences; no push
 * service is contacted.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		SharedPreferences sp = prefs(context);
		if (!sp.contains("clientid")) {
			sp.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).commit();
		}
	}

	/**
	 * The id that initialize gave, or null before it.
	 */
	public String getClientid(Context context) {
		return prefs(context).getString("clientid", null);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("getui", Context.MODE_PRIVATE);
	}
}
