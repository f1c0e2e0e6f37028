/*
 * Sends push broadcasts to the app as the Getui SDK would and checks the notification they leave.
 * It checks the notification's text, the intent behind a tap, and that tap's path through
 * SplashActivity to the pushed page in MainActivity.
 */
package com.ys.variety.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ys.Shop;
import com.ys.server.ShopServer;
import com.ys.variety.MainActivityTest;
import com.ys.variety.R;
import com.ys.variety.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class GeTuiPushReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	// Started before SplashActivity reads its settings.
	private final ShopServer server = Shop.SERVER;
	private final ShadowNotificationManager notifications = shadowOf(
			(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	private void push(int action, String payload) {
		app.sendBroadcast(new Intent("com.igexin.sdk.action.YOUR_APPID").putExtra("action", action)
				.putExtra("payload", payload.getBytes()));
		// Receivers run on the main looper, so idling it delivers the broadcast before the checks.
		shadowOf(app.getMainLooper()).idle();
	}

	private static String message(String title, String url) {
		return "{\"Title\":\"" + title + "\",\"Content\":\"Lot 7 opens\",\"PushTime\":\"2026-12-15\",\"Url\":\"" + url + "\"}";
	}

	private String shown(int id) {
		// The notification uses custom RemoteViews, so the layout is inflated to read its text;
		// 9988 is the one id these tests see.
		View view = notifications.getNotification(9988).contentView.apply(app, null);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void messageBecomesNotificationThatOpensThePushedPage() throws Exception {
		push(10001, message("Auction", Shop.DOMAIN + "/auction/7"));
		assertEquals(1, notifications.size());
		assertEquals("Auction", shown(R.id.tv_title));
		assertEquals("Lot 7 opens", shown(R.id.text_tv));
		// The tap opens SplashActivity, not MainActivity, and the url travels as an extra that the
		// splash then forwards.
		Intent tap = shadowOf(notifications.getNotification(9988).contentIntent).getSavedIntent();
		assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

		Robolectric.buildActivity(SplashActivity.class, tap).setup();
		Shop.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(Shop.DOMAIN + "/auction/7", shadowOf(MainActivityTest.webView(main)).getLastLoadedUrl());
	}

	@Test
	public void incompleteOrOtherMessagesShowNothingAndANewOneReplacesTheOld() {
		// A payload without PushTime shows nothing, and so does a full payload under action 10002.
		push(10001, "{\"Title\":\"Auction\",\"Content\":\"Lot 7 opens\",\"Url\":\"https://m.shop.test/\"}");
		push(10002, message("Auction", "https://m.shop.test/"));
		assertEquals(0, notifications.size());
		push(10001, message("First", "https://m.shop.test/1"));
		// Both messages use id 9988, so the second replaces the first rather than adding one, and
		// its intent carries the second url.
		push(10001, message("Second", "https://m.shop.test/2"));
		assertEquals(1, notifications.size());
		assertEquals("Second", shown(R.id.tv_title));
		Notification shown = notifications.getNotification(9988);
		assertEquals("https://m.shop.test/2", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("url"));
		assertNull(notifications.getNotification(9989));
	}
}
