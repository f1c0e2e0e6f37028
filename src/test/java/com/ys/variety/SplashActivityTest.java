/*
 * Runs SplashActivity against the shared ShopServer and checks what it leaves behind: the static
 * URl and CookieUtil.COOKIE_KEY, the client id the server received, and the intent that opens
 * MainActivity. start runs the splash until it finishes itself and returns the next started
 * intent.
 */
package com.ys.variety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.igexin.sdk.PushManager;
import com.sun.net.httpserver.HttpServer;
import com.ys.Shop;
import com.ys.server.ShopServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShopServer server = Shop.SERVER;

	/** Starts the launcher activity with the intent and returns the intent that it starts. */
	private Intent start(Intent intent) throws Exception {
		// setup() and pause() take it through onResume and onPause, which report to Umeng.
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
		// The splash marks the end of its work by finishing itself after it has started the next
		// activity.
		Shop.idleUntil(splash.get()::isFinishing);
		splash.pause();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void settingsFromTheServerThenClientIdThenMainWithTheUrl() throws Exception {
		MainActivity.URl = "about:blank";
		// saveYsCookie looks for the current COOKIE_KEY, so the key is set first. The server's
		// answer then replaces both statics, and the saved tok1 is what the server receives with
		// the client id.
		CookieUtil.COOKIE_KEY = "release_ys_token";
		CookieUtil.saveYsCookie(app, "release_ys_token=tok1");
		Intent main = start(new Intent().putExtra("url", Shop.DOMAIN + "/item/7"));
		assertEquals(Shop.DOMAIN, MainActivity.URl);
		assertEquals(Shop.COOKIE, CookieUtil.COOKIE_KEY);
		assertEquals(PushManager.getInstance().getClientid(app), server.clientIdFor("tok1"));
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(Shop.DOMAIN + "/item/7", main.getStringExtra("url"));
	}

	@Test
	public void withNoSavedTokenMainOpensAfterTwoSeconds() throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		Robolectric.buildActivity(SplashActivity.class).setup();
		// A zero next-task time means nothing is queued yet; the wait is then measured against the
		// looper's clock.
		Shop.idleUntil(() -> !looper.getNextScheduledTaskTime().isZero());
		long wait = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
		// The bound leaves up to about 100 ms below 2000 for looper time that idleUntil may have
		// advanced, 50 ms a round.
		assertTrue(wait > 1900 && wait <= 2000);
		assertNull(shadowOf(app).getNextStartedActivity());
		looper.idleFor(Duration.ofMillis(wait));
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void serverDownOrNotJsonKeepsTheSettingsAndStillOpensMain() throws Exception {
		HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		html.createContext("/", exchange -> {
			// A length of 0 makes the response chunked, so the body needs no declared size.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("<html></html>".getBytes());
			exchange.close();
		});
		html.start();
		String url = MainActivity.URl, key = CookieUtil.COOKIE_KEY;
		CookieUtil.saveYsCookie(app, key + "=tok2");
		try {
			// One address answers HTML with status 200, and nothing listens on port 1 at the
			// other. In both cases the statics keep their values and MainActivity still opens.
			for (String base : new String[] { "http://127.0.0.1:" + html.getAddress().getPort(), "http://127.0.0.1:1" }) {
				System.setProperty("ys.interface.base", base);
				assertEquals(MainActivity.class.getName(), start(new Intent()).getComponent().getClassName());
				assertEquals(url, MainActivity.URl);
				assertEquals(key, CookieUtil.COOKIE_KEY);
			}
		} finally {
			// Restores the shared server's address for the test classes that follow.
			System.setProperty("ys.interface.base", server.base());
			html.stop(0);
		}
	}
}
