/*
 * Keeps the offset between the local clock and a server-supplied time, and builds the key strings
 * that requests carry. receiveServerTime records the server time and the local second at which it
 * arrived. getRequestTime advances that time by the local seconds elapsed since then, and the key
 * builders combine it with a digest.
 */
package com.ys.platform;

import com.ys.db.domain.Person;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 管理服务器校准时间，生成请求用的key组
 *
 */
public class CYRunTime {
	private long _localMachineTime;//本地时间
	private long _synchronizedTime;//服务器校准时间
	//单例模式
	public static CYRunTime getInstance() {
		return SingletonHolder.INSTANCE;
	}
	private static class SingletonHolder {
		static final CYRunTime INSTANCE = new CYRunTime();
	}
	
	//公钥加请求时间做MD5，取前16位
	protected String localTimeAndPublicKey(){
		return Global.stringToMD5("YOUR_PUBLIC_KEY"+getRequestTime()).substring(0, 16);
	}
	//获得校准后的时间，这个时间需要在原始基础自增
	public String getRequestTime(){
		String localtime;
		if(_synchronizedTime==0){	
			 long seconds=getStandardTime();
			 System.out.println("seconds1="+seconds);
			 localtime=""+seconds;
		}else{
			long diff;
			diff =(getStandardTime()-_localMachineTime);
			
			// Worked example: a server time of 5000 received at local second 4000 gives 5030 when
			// the local clock reads 4030.
			long seconds=_synchronizedTime+diff;
			System.out.println("seconds2="+seconds);
		    localtime=""+seconds;
		}
		return localtime;
	}
	
	//创建没有session的key组
	public String noNeedLoginKey(){ 
		// The result reads digest,time,userId, or digest,time, with a trailing comma when there is
		// no user. getRequestTime runs twice here, once inside the digest.
		String signBufferString = localTimeAndPublicKey()+","+getRequestTime()+",";
		if(YSPlatform.getInstance().getUserInfo()!=null){
		Person userinfoPerson=YSPlatform.getInstance().getUserInfo();
		signBufferString += userinfoPerson.getUserId();
		}
		return signBufferString;
	}
	
	//创建带session的key组
	public String needLoginKeyWithSessionKey(String sessionkey){
		String signBufferString =sessionkey+","+localTimeAndPublicKey()+","+getRequestTime();
		return signBufferString; 
	}
	
	//服务器传入的校准时间
	public void receiveServerTime(JSONObject json,int statusCode){
		if(statusCode==200){
			try{
			// A ResultCode that is not an Integer throws ClassCastException, which the catch
			// prints, and the stored times stay unchanged.
			if((Integer) json.get("ResultCode")==1){
				_synchronizedTime =	json.getLong("SynDate");
				_localMachineTime=getStandardTime();
				System.out.println("_synchronizedTime ="+_synchronizedTime);
				System.out.println("_localMachineTime ="+_localMachineTime);
			}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		else{
			// Any non-200 status starts another sync request.
			YSPlatform.getInstance().syncServerTime();
			System.out.println("zaogao");
		}
	}
	//以秒为单位，不求准确的本地时间
	public long getStandardTime(){
		Calendar c = Calendar.getInstance();
		long localtime = c.getTimeInMillis();
		// Integer division drops the milliseconds, so 1,999 ms becomes 1 second.
		long seconds=localtime/1000;
		return seconds;
	}
}
