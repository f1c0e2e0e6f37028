/*
 * Checks MainActivity through Robolectric's WebView shadow, which records loads but renders
 * nothing. webView builds the activity and returns its WebView, and callPage invokes a bridge
 * method directly, as the page's JavaScript would. Other test classes reuse both helpers.
 */
package com.ys.variety;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	public static WebView webView(Intent intent) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// setContentView made the WebView the only child of the android.R.id.content frame.
		return (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Calls a method of the page's window.android. */
	static void callPage(WebView webView, String name, Object... args) throws Exception {
		Object bridge = shadowOf(webView).getJavascriptInterface("android");
		// Takes the first public method of that name, so overloads are not told apart, and an
		// unknown name throws NoSuchElementException. The call runs on the test thread, not a
		// WebView thread.
		Arrays.stream(bridge.getClass().getMethods()).filter(m -> m.getName().equals(name)).findFirst().get()
				.invoke(bridge, args);
	}

	@Test
	public void loadsTheUrlExtraElseTheSiteAndKeepsTheTokenCookie() {
		MainActivity.URl = "https://m.shop.test/";
		assertEquals("https://m.shop.test/", shadowOf(webView(new Intent())).getLastLoadedUrl());
		WebView webView = webView(new Intent().putExtra("url", "https://m.shop.test/cart"));
		assertEquals("https://m.shop.test/cart", shadowOf(webView).getLastLoadedUrl());

		CookieManager.getInstance().setCookie("https://m.shop.test/cart", CookieUtil.COOKIE_KEY + "=tok9");
		// No real page loads here, so onPageFinished is called by hand after the cookie is set.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://m.shop.test/cart");
		assertEquals("tok9", CookieUtil.getYsCookie(app));
	}

	@Test
	public void saveYsCookieRules() {
		String key = CookieUtil.COOKIE_KEY;
		// With no token cookie nothing is stored, and the getter gives an empty string.
		CookieUtil.saveYsCookie(app, "other=x");
		assertEquals("", CookieUtil.getYsCookie(app));
		CookieUtil.saveYsCookie(app, "flag; " + key + "=t1");
		assertEquals("t1", CookieUtil.getYsCookie(app));
		// The last occurrence wins, and, as the next pair shows, an empty value keeps the token
		// already stored.
		CookieUtil.saveYsCookie(app, key + "=t2; " + key + "=t3");
		assertEquals("t3", CookieUtil.getYsCookie(app));
		CookieUtil.saveYsCookie(app, key + "=");
		assertEquals("t3", CookieUtil.getYsCookie(app));
		// Only the first = separates name from value, so the trailing = signs stay part of the
		// value and the following other=x is not.
		CookieUtil.saveYsCookie(app, key + "=dG9r==; other=x");
		assertEquals("dG9r==", CookieUtil.getYsCookie(app));
	}

	@Test
	public void pageOpensThePictureViewerAndCopiesLinks() throws Exception {
		WebView webView = webView(new Intent());
		callPage(webView, "viewPic", "[\"file:///a.png\",\"file:///b.png\"]", 1);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(ViewPicActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Arrays.asList("file:///a.png", "file:///b.png"), intent.getStringArrayListExtra("pics"));
		assertEquals(1, intent.getIntExtra("currentId", 0));

		// The spaces and newline around the link are trimmed before it reaches the clipboard.
		callPage(webView, "copyURL", "  https://m.shop.test/item/7 \n");
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("https://m.shop.test/item/7", clipboard.getText().toString());
	}
}
