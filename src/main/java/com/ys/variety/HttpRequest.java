/*
 * Wraps one shared AsyncHttpClient behind a lazily created instance. init must run first, because
 * it creates the client and sets the base URL that postRequest prepends.
 */
package com.ys.variety;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpRequest {
	/**
	 * Milliseconds, applied to both the connect timeout and the overall timeout.
	 */
	private static final int TIME_OUT = 5000;
	
	private static HttpRequest instance;
	private AsyncHttpClient asyncHttpClient;
	private String BASE_URL;
	
	public static HttpRequest getInstance() {
		if (instance == null)
			instance = new HttpRequest();
		return instance;
	}
	
	public void init(String baseURL){
		BASE_URL = baseURL;
		asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.setTimeout(TIME_OUT);
		asyncHttpClient.setConnectTimeout(TIME_OUT);
	}
	
	public void postRequest(Context context, String url, RequestParams params,AsyncHttpResponseHandler httpResponseHandler){
		asyncHttpClient.post(context, getAbsoluteUrl(url), params, httpResponseHandler);
	}
	
	/**
	 * Unlike postRequest, the url goes out as given, so it must already be absolute.
	 */
	public void getRequest(Context context, String url, AsyncHttpResponseHandler httpResponseHandler) {
		asyncHttpClient.get(context, url,httpResponseHandler);
	}
	
	public void cancelHttpRequest(Context context){
		// true lets requests tied to this context be interrupted while running.
		asyncHttpClient.cancelRequests(context, true);
	}
	
	private String getAbsoluteUrl(String relativeUrl) {
		return BASE_URL + relativeUrl;
	}
}
