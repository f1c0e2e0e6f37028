package com.ys.platform;

import org.json.JSONObject;

// 协议分类
public interface ProtocolCategory
{
	// 原对象
	void OnYSPlatformWithJsonData(JSONObject json, int contextID, int statusCode,
			ProtocolHandler handler);
}
