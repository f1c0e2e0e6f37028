/*
 * Runs the picture viewer on three real PNG files. It reaches the viewer through MainActivity's
 * bridge, so the intent is the one a page would produce, then pages through it and taps to close
 * it.
 */
package com.ys.variety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.ys.Shop;
import com.ys.variety.photoview.PhotoView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPicActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void pagesThroughThePicturesAndATapCloses() throws Exception {
		StringBuilder pics = new StringBuilder();
		for (int i = 0; i < 3; i++) {
			File file = folder.newFile(i + ".png");
			ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file);
			pics.append(i == 0 ? "[" : ",").append('"').append("file://" + file.getPath()).append('"');
		}
		MainActivityTest.callPage(MainActivityTest.webView(new Intent()), "viewPic", pics + "]", 1);
		ViewPicActivity viewer = Robolectric.buildActivity(ViewPicActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		TextView index = (TextView) viewer.findViewById(R.id.tv_index);
		ArtViewPager pager = (ArtViewPager) viewer.findViewById(R.id.vp);
		// The index shown is one-based: item 1 of three reads 2 / 3.
		assertEquals("2 / 3", index.getText().toString());
		assertEquals(1, pager.getCurrentItem());
		PhotoView page = (PhotoView) pager.getChildAt(1);
		// Pictures load asynchronously, so the test waits for the drawable before touching the
		// page.
		Shop.idleUntil(() -> page.getDrawable() != null);

		pager.setCurrentItem(2);
		assertEquals("3 / 3", index.getText().toString());

		long now = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at one point make a single tap. Idling for the double-tap
		// timeout lets GestureDetector confirm it, and the tap must finish the viewer.
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(viewer.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
		assertTrue(viewer.isFinishing());
	}
}
