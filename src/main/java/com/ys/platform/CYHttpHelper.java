/*
 * Sends the app's HTTP requests through the loopj async client and routes every JSON reply back to
 * the caller. getHttpClient and postHttpClient are the shared transport. Each builds a fresh
 * client, and both its success and failure callbacks pass the JSON object, the status code, the
 * caller's contextID and the handler to ProtocolCategory.OnYSPlatformWithJsonData. The request
 * methods build a URL from Global constants and fill RequestParams; the phone flows also attach an
 * nskey from CYRunTime. Replies are told apart only by contextID, since one callback receives them
 * all.
 */
package com.ys.platform;

import android.content.Context;
import android.graphics.Bitmap;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.Header;
import org.json.JSONObject;

public class CYHttpHelper {
	//下载一个json的通用方法
	public static void getHttpClient(String url,final int contextID,Context context, final ProtocolCategory protocolCategory, final ProtocolHandler protocolHandler) {
	        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
	        asyncHttpClient.get(url,new JsonHttpResponseHandler() {
				@Override  
	            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {  
	                super.onSuccess(statusCode, headers, response);
	                   // Only the JSONObject overloads are overridden, so only object-shaped
	                   // bodies reach the receiver through this path.
	                   protocolCategory.OnYSPlatformWithJsonData(response, contextID,statusCode,protocolHandler);  
	            }  
	              
	            @Override  
	            public void onFailure(int statusCode, Header[] headers,  
	                    Throwable throwable, JSONObject errorResponse) {  
	                super.onFailure(statusCode, headers, throwable, errorResponse);
	    			// Failures go to the same callback as successes, with errorResponse in place
	    			// of the body, so the receiver must check statusCode rather than assume a
	    			// valid reply.
	    			protocolCategory.OnYSPlatformWithJsonData(errorResponse, contextID,statusCode,protocolHandler);  
	            }  
	          
	        });  
	}
	//post数据到服务器的通用方法
	public static void postHttpClient(String url, RequestParams params,final int contextID,Context context, final ProtocolCategory protocolCategory,final ProtocolHandler protocolHandler) {
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.post(url, params, new JsonHttpResponseHandler() {
			@Override  
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {  
                super.onSuccess(statusCode, headers, response);
                   protocolCategory.OnYSPlatformWithJsonData(response, contextID,statusCode,protocolHandler);  
            }  
              
            @Override  
            public void onFailure(int statusCode, Header[] headers,  
                    Throwable throwable, JSONObject errorResponse) {  
                super.onFailure(statusCode, headers, throwable, errorResponse);
    			protocolCategory.OnYSPlatformWithJsonData(errorResponse, contextID,statusCode,protocolHandler);  
            }  
        });
	}
	//获取服务器时间
	public static void syncServerTime(int contextID,final ProtocolCategory protocolCategory){
		String url=Global.CY_HTTP_BASE + Global.CY_HTTP_SERVICE_SYNSERVER_TIME;
		// Passes null for both context and handler, so the callback sees a null ProtocolHandler
		// for this request.
		getHttpClient(url, contextID,null,protocolCategory,null);
	}
	//商城登录
	public static void requestLoginMerge(String account,String password,Integer contextID,final ProtocolCategory protocolCategory,final ProtocolHandler protocolHandler, final Context context){
		
		    // The account and password are posted as the form fields username and pass, with no
		    // nskey, unlike the phone requests.
		    String url=Global.CY_HTTP_BASE + Global.CY_HTTP_SERVICE_ACCOUNT_LOGINMERGE;
			RequestParams params = new RequestParams();
			params.put("username", account);
			params.put("pass", password);
			postHttpClient(url, params,contextID,context,protocolCategory,protocolHandler);
	}
	//获取手机注册验证码
	public static void requestPhoneRegSms(String phone,String codeType,Integer contextID,final ProtocolCategory protocolCategory,final ProtocolHandler protocolHandler, final Context context){

		String url = Global.CY_HTTP_BASE + Global.CY_HTTP_SERVICE_ACCOUNT_PHONEREGSMS;
		CYRunTime cyRunTime=CYRunTime.getInstance();
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		params.put("codeType", codeType);
		// nskey is the comma-joined digest, timestamp and user id from CYRunTime. Until
		// syncServerTime has delivered a server time, the timestamp comes from the local clock
		// alone.
		params.put("nskey", cyRunTime.noNeedLoginKey());
		postHttpClient(url, params, contextID,context,protocolCategory,protocolHandler);
	}
	
	//手机验证码校验和注册功能
	public static void requestPhoneReg(String phone,String code,String password,Integer contextID,final ProtocolCategory protocolCategory,final ProtocolHandler protocolHandler, final Context context){
		
		// contextID is an Integer unboxed to int when passed to postHttpClient, so a null value
		// throws NullPointerException.
		String url = Global.CY_HTTP_BASE + Global.CY_HTTP_SERVICE_ACCOUNT_PHONEREG;
		CYRunTime cyRunTime=CYRunTime.getInstance();
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		params.put("code", code);
		params.put("pass", password);
		params.put("nskey", cyRunTime.noNeedLoginKey());
		postHttpClient(url, params, contextID,context,protocolCategory,protocolHandler);
	}
	
	//手机验证码纠正密码 
	public static void requestPhoneForget(String phone,String code,String password,Integer contextID,final ProtocolCategory protocolCategory,final ProtocolHandler protocolHandler, final Context context){
		
		String url = Global.CY_HTTP_BASE + Global.CY_HTTP_SERVICE_ACCOUNT_PHONEFORGET;
		CYRunTime cyRunTime=CYRunTime.getInstance();
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		params.put("code", code);
		params.put("pass", password);
		params.put("nskey", cyRunTime.noNeedLoginKey());
		postHttpClient(url, params, contextID,context,protocolCategory,protocolHandler);
	}
	
	/**
	 * Encodes the bitmap as a JPEG at quality 100 in memory and posts it as a multipart file. A
	 * null bitmap or any other exception is caught and printed, and the callback is then never
	 * invoked.
	 */
	public static void requestUploadImage(Bitmap photodata,Integer contextID,final ProtocolCategory protocolCategory,final ProtocolHandler protocolHandler, final Context context){
		try{  
    		//将Bitmap转换成InputStream  
    	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	    photodata.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    	    // Closing a ByteArrayOutputStream has no effect, so toByteArray still works
    	    // afterwards.
    	    baos.close();
    	    byte[] buffer = baos.toByteArray();
    	    // Logs the encoded size in bytes.
    	    System.out.println("\ufffd\u5267\ufffd\ufffd\ufffd\ufffd\u6fb6\u0443\ufffd\u951b\ufffd" + buffer.length);
    	    InputStream photo = new ByteArrayInputStream(baos.toByteArray());  
    	    RequestParams params = new RequestParams();
    	    // The stream is sent under the field photoContent with the file name 1.jpg and the
    	    // type image/jpeg, alongside ftype set to 1.
    	    params.put("photoContent", photo, "1.jpg", "image/jpeg");
            params.put("ftype", "1");

            // The upload host comes from the ys.upload.base system property and falls back to the
            // built-in base when that property is unset.
            String url = System.getProperty("ys.upload.base", "http://upload.example") + "/Ajax/PostFile";
		    postHttpClient(url, params, contextID,context,protocolCategory,protocolHandler);
    	} catch (Exception e) {  
    	    e.printStackTrace();  
    	}
	}
}
