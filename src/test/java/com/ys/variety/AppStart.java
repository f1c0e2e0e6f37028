/*
 * Runs the app as it would start. Referencing Shop.SERVER starts the server first. The manifest's
 * launcher activity is then built and run until it starts another activity, and that intent is
 * replayed in a fresh MainActivity to print the page it loads.
 */
package com.ys.variety;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ys.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: the stand-in server, then the manifest's launcher activity; prints the
 * address that MainActivity opens. mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		System.out.println("Shop servers (stand-in) at " + Shop.SERVER.base());
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and the next line then throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup();
		Shop.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent main = shadowOf(app).getNextStartedActivity();
		System.out.println(main.getComponent().getClassName() + " opened "
				+ shadowOf(MainActivityTest.webView(main)).getLastLoadedUrl());
	}
}
