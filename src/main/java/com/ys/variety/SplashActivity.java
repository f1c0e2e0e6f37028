/*
 * Launch screen that registers for push, asks the server for a domain and cookie name, reports the
 * push client id when a saved cookie exists, then opens MainActivity. Calls chain through async
 * callbacks: getUrl runs HttpRequest.init before its post, so postClientId can reuse the client;
 * with no saved cookie it waits 2000 ms instead. The "url" extra passed to this activity is
 * forwarded to MainActivity.
 */
package com.ys.variety;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		PushManager.getInstance().initialize(this.getApplicationContext());

		getUrl();

	}

	private void jumpActivity() {
		String url = getIntent().getStringExtra("url");
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
		// finish keeps the splash off the back stack.
		finish(); // 结束启动动画界面
	}

	private void getUrl() {
		final String host = "interface.shop.example";
		// A "ys.interface.base" system property overrides the default base.
		HttpRequest.getInstance().init(System.getProperty("ys.interface.base", "https://" + host));
		RequestParams params = new RequestParams();
		params.put("version", "Android_YSApp" + CommonUtils.getAPPVersion(this));
		HttpRequest.getInstance().postRequest(this, "/api/implantweburl", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				try {
					JSONObject json = new JSONObject(new String(response));
					// Only ResultCode 1 updates the domain and cookie name; otherwise the earlier
					// values stay.
					if (json.getInt("ResultCode") == 1) {
						JSONObject valueJsonObject = json.getJSONObject("Value");
						MainActivity.URl = valueJsonObject.getString("Domain");
						CookieUtil.COOKIE_KEY = valueJsonObject.getString("Cookie");
					}
				} catch (JSONException e) {
				}
				// Reached even after a JSON error, because the catch swallows it, so a malformed
				// reply still moves startup on.
				postClientId();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
				postClientId();
			}
		});
	}

	private void postClientId() {
		String key = "YOUR_KEY";
		String iv = "YOUR_IV";
		String cookie = CookieUtil.getYsCookie(this);
		if (!CommonUtils.isEmpty(cookie)) {
			String para = cookie + "|" + CommonUtils.getDeviceId(this) + "|" + System.currentTimeMillis();
			String paraKey = Global.stringToMD5(key).substring(5, 8);
			String paraValue = Global.stringToMD5(iv).substring(5, 8);
			try {
				RequestParams params = new RequestParams();
				params.put("yscookie", cookie);
				params.put("clientid", PushManager.getInstance().getClientid(this));
				params.put("source", 2);
				HttpRequest.getInstance().postRequest(this, "/api/submitclientId", params,
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] response) {
								// Success and failure both lead on to MainActivity.
								jumpActivity(); // 跳转主界面
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
								jumpActivity(); // 跳转主界面
							}
						});
			} catch (Exception e) {
				Log.e("", e.getMessage());
			}
		} else {
			// No saved cookie means nothing to report: the splash stays for 2000 ms, then the jump
			// runs.
			new Handler().postDelayed(new splashhandler(), 2000);

		}
	}

	class splashhandler implements Runnable {

		public void run() {
			jumpActivity(); // 跳转主界面
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below for Umeng session stats.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
