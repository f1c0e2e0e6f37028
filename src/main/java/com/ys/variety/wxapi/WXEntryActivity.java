package com.ys.variety.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 只需要继承WXCallbackActivity即可
 */
public class WXEntryActivity extends WXCallbackActivity{

}
