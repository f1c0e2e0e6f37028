/*
 * Shows the shop's site in one full-screen WebView with JavaScript on, starting from the intent's
 * url extra or else from URl. After each finished load the page's cookies go to CookieUtil.
 * JsInterface lets the page open ViewPicActivity on a list of pictures or copy a link.
 */
package com.ys.variety;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Main screen: the shop's web pages, with the page's way to the picture viewer and the clipboard.
 */
public class MainActivity extends Activity {
	/**
	 * The shop's site; SplashActivity replaces it with the server's Domain.
	 */
	public static String URl = "https://m.shop.example";

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {

			// CookieManager.getCookie gives null when the url holds no cookies, so saveYsCookie
			// can be handed null.
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Keeps the token cookie, which SplashActivity submits at the next start.
				CookieUtil.saveYsCookie(MainActivity.this, CookieManager.getInstance().getCookie(url));
			}
		});
		webView.addJavascriptInterface(new JsInterface(), "android");
		String url = getIntent().getStringExtra("url");
		// An empty extra counts as missing: new Intent() loads URl, and an extra of .../cart loads
		// the cart.
		webView.loadUrl(CommonUtils.isEmpty(url) ? URl : url);
	}

	/**
	 * Called by the page as window.android.
	 */
	class JsInterface {

		/**
		 * Runs on the WebView's bridge thread, not the main one. pics must be a JSON array, or
		 * JSONException is thrown, and currentId indexes it, so 1 opens the second picture.
		 */
		@JavascriptInterface
		public void viewPic(String pics, int currentId) throws JSONException {
			JSONArray array = new JSONArray(pics);
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				list.add(array.getString(i));
			}
			Intent intent = new Intent(MainActivity.this, ViewPicActivity.class);
			intent.putStringArrayListExtra("pics", list);
			intent.putExtra("currentId", currentId);
			startActivity(intent);
		}

		@JavascriptInterface
		public void copyURL(String url) {
			Global.copyURL(url, MainActivity.this);
		}
	}
}
