/*
 * Starts one ShopServer per JVM at class load and points all three base-address properties at it;
 * idleUntil drives the main looper while a test waits.
 */
package com.ys;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ys.server.ShopServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The stand-in server for the tests, started before the app reads its settings, and a wait that
 * runs the main looper.
 */
public final class Shop {
	public static final String DOMAIN = "https://m.shop.test";
	public static final String COOKIE = "ys_token";
	/**
	 * Runs at class load, so touching Shop.SERVER sets the properties first; an exception here
	 * makes every later use of Shop fail.
	 */
	public static final ShopServer SERVER = start();

	private static ShopServer start() {
		try {
			ShopServer server = new ShopServer(DOMAIN, COOKIE);
			System.setProperty("ys.http.base", server.base());
			System.setProperty("ys.upload.base", server.base());
			System.setProperty("ys.interface.base", server.base());
			return server;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs the main looper, 50 ms of its clock at a time, until done holds; fails after 20 s.
	 */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// The 20 s limit is wall time, while each round moves the looper clock by 50 ms, so a task
		// posted 2000 ms ahead runs after about 40 rounds.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
