/*
 * Turns pass-through push broadcasts into a status-bar notification. onReceive reads the int
 * "action" extra and, for 10001, decodes the "payload" bytes as JSON into a PushMsg holding title,
 * content, push time and url. createNotification then shows that message in a custom layout, and
 * jumpActivity supplies the tap target. jumpActivity uses the context field that onReceive stores,
 * so it must only run after onReceive.
 */
package com.ys.variety.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.ys.variety.R;
import com.ys.variety.SplashActivity;

import org.json.JSONObject;

public class GeTuiPushReceiver extends BroadcastReceiver {
	private Notification notification;
	private RemoteViews views;
	private NotificationManager nm;
	/**
	 * The id is fixed, so each new push replaces the notification still showing from the previous
	 * one.
	 */
	private int notificationId=9988;
	private Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		Bundle bundle = intent.getExtras();
		// Any action value other than 10001 is ignored.
		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null) {
				// The bytes are decoded with the platform default charset.
				String data = new String(payload);
				Log.d("getui", data);
				// getString throws when any of the four keys is missing, so that push shows no
				// notification.
				try {
					JSONObject jsonObj =new JSONObject(data);
					PushMsg msg=new PushMsg();
					msg.setTitle(jsonObj.getString("Title"));
					msg.setContent(jsonObj.getString("Content"));
					msg.setPushTime(jsonObj.getString("PushTime"));
					msg.setUrl(jsonObj.getString("Url"));
					if(msg!=null){
						createNotification(context,msg);
					}
				} catch (Exception e) {
				}
			}

			break;
		default:
			break;
		}
	}
	
	private void createNotification(Context context ,PushMsg msg){
		nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = R.drawable.icon;// 设置显示通知时的图标
		notification.defaults |= Notification.DEFAULT_SOUND;// 声音、震动、闪光灯，这里是添加默认声音
		// 设置notify的flags
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.tickerText = context.getResources().getString(R.string.app_name);// 显示在状态栏中的提示信息
		notification.when = System.currentTimeMillis();// 发送时间
		views = new RemoteViews(context.getPackageName(),R.layout.push_layout);
		notification.contentView = views;
		views.setTextViewText(R.id.tv_title, msg.getTitle());
		views.setTextViewText(R.id.text_tv, msg.getContent());
		Intent resultIntent=jumpActivity(msg);
		if(resultIntent!=null){
			// With request code 0 and FLAG_UPDATE_CURRENT, the existing PendingIntent gets this
			// push's url extra, so an older notification also opens the newest url.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentIntent = contentIntent;

			nm.notify(notificationId, notification);
		}
}
	private Intent jumpActivity(PushMsg msg){
		Intent intent=new Intent(context,SplashActivity.class);
		intent.putExtra("url",msg.getUrl());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
