/*
 * Checks WXEntryActivity as WeChat would use it: the manifest must export it so another app can
 * start it, and after Robolectric's setup it must already be finishing.
 */
package com.ys.variety;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;

import com.ys.variety.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void wechatOpensTheCallbackAndItFinishes() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(context.getPackageManager().getActivityInfo(new ComponentName(context, WXEntryActivity.class), 0).exported);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
	}
}
