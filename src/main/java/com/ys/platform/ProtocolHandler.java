package com.ys.platform;

import org.json.JSONObject;

// 通用协议Handler接口(回调执行协议)
public interface ProtocolHandler
{

	// 没有进行协议分类的对象
	// 通过ContextID进行协议分类也可以继续使用ProtocolCategory
	void OnYSPlatformWithJsonDataContextID(JSONObject json, int contextID,
			int statusCode);
}
