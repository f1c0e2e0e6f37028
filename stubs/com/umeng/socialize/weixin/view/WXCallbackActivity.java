/*
 * Stand-in for Umeng's WeChat share callback activity, which no registry serves: WeChat opens it
 * after a share; it takes the callback intent and finishes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
