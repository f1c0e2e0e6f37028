/*
 * Central constants for talking to the server: the base URL, which can be overridden through the
 * ys.http.base system property, the request path templates, and the integer context IDs that tag
 * each request so its response can be routed. It also holds an MD5 helper that turns a string into
 * an uppercase hex digest. Every context ID is an offset from CY_CONTEXTID_SYNSERVER_TIME (1), and
 * they are declared out of numeric order. YSPlatform uses several of them as switch case labels,
 * so any two used there must stay distinct or the switch will not compile. The path templates
 * contain format placeholders such as %d and %@, separated by hyphens.
 */
package com.ys.platform;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds only static members, so there is no per-instance state and every value is read as
 * Global.X. The int context IDs are compile-time constants, which lets them serve as switch
 * labels. CY_HTTP_BASE is different: it is read from the system properties once, when the class is
 * initialized, so setting the property later has no effect.
 */
public class Global
{
	// 网络请求地址
	public static final String CY_HTTP_BASE = System.getProperty("ys.http.base", "http://192.168.1.8:8003");

	// 公钥
	public static final String PUBLIC_KEY = "YMK-1.176";

	/**
	 * Hashes the UTF-8 bytes of plainText with MD5 and returns the 16-byte digest as 32 uppercase
	 * hex characters, two per byte. A null plainText throws NullPointerException from getBytes,
	 * because that exception is not among those caught.
	 */
	public static String stringToMD5(String plainText)
	{
		// Starts as null so it can be assigned inside the try. The digest call after the try
		// relies on getInstance having succeeded, and the exit in the first catch guarantees that
		// it did.
		MessageDigest md = null;
		try
		{
			// Each getInstance call returns a new MessageDigest object, so separate calls to this
			// method never share hashing state.
			md = MessageDigest.getInstance("MD5");
			// Clears any buffered input, so the hash depends only on the bytes passed to update
			// next.
			md.reset();
			// Encodes explicitly as UTF-8 so that the hash of non-ASCII text, such as Chinese
			// characters, does not depend on the platform's default charset.
			md.update(plainText.getBytes("UTF-8"));
		}
		catch (NoSuchAlgorithmException e)
		{
			// Reached only if the runtime has no MD5 provider.
			System.out.println("NoSuchAlgorithmException caught!");
			// Ends the whole process with status -1 instead of returning, so callers never receive
			// a result for this case.
			System.exit(-1);
		}
		catch (UnsupportedEncodingException e)
		{
			// UTF-8 is a charset that every Java platform must support, so this branch is not
			// expected to run.
			e.printStackTrace();
		}
		// Completes the hash and resets md; for MD5 the result is always 16 bytes.
		byte[] secretBytes = md.digest();

		// Collects two hex characters per digest byte, 32 characters in total.
		StringBuffer md5StrBuff = new StringBuffer();

		// Masking with 0xFF maps each signed byte into 0–255 before toHexString; without the mask,
		// negative bytes would print as eight hex digits, so byte -1 would give ffffffff instead
		// of ff. Values below 16 print as a single digit and get a leading zero: byte 10 gives a,
		// which is appended as 0a. Byte 171 (0xAB, stored as -85) gives ab. The final toUpperCase
		// turns these into 0A and AB.
		for (int i = 0; i < secretBytes.length; i++)
		{
			// 只有一位十六进制数时补齐为两位
			if (Integer.toHexString(0xFF & secretBytes[i]).length() == 1)
			{
				// 增加一个0
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & secretBytes[i]));
			}
			else
			{
				// 不处理
				md5StrBuff.append(Integer.toHexString(0xFF & secretBytes[i]));
			}
		}

		// 结果转大写
		return md5StrBuff.toString().toUpperCase();
	}

	// WAP手机获取服务器时间
	public static final String CY_HTTP_SERVICE_SYNSERVER_TIME = "/mobile/sys/now";
	// 手机注册获取验证码
	public static final String CY_HTTP_SERVICE_ACCOUNT_PHONEREGSMS = "/mobile/user/valicode";
	// 手机注册
	public static final String CY_HTTP_SERVICE_ACCOUNT_PHONEREG = "/mobile/user/mobilereg";
	// 合并登录
	public static final String CY_HTTP_SERVICE_ACCOUNT_LOGINMERGE = "/mobile/user/login";
	// 首页广告资源
	public static final String CY_HTTP_SERVICE_ADV_RESOURCE = "/mobile/ads/IndexSlide/%@/list";
	// 今日精品推荐
	public static final String CY_HTTP_SERVICE_BOUTIQUE_RECOMMEND = "/mobile/competitive/today/%d-%@/list";
	// 专场拍卖
	public static final String CY_HTTP_SERVICE_AUCTION_SPECIAL_PERFORMANCE = "/mobile/auc/%d-%d-%d-%@/list";
	
	// 精品馆列表
	public static final String CY_HTTP_SERVICE_BOUTIQUE_LIST = "/mobile/competitive/%d-%d-%@-%@/list";
	// 精品馆详情
	public static final String CY_HTTP_SERVICE_BOUTIQUE_DETAILS = "/mobile/competitive/%d-%@/detail";
	// 精品馆出价记录
	public static final String CY_HTTP_SERVICE_BOUTIQUE_PRICE_RECORD = "/mobile/competitive/price/%d-%d-%d-%@/list";
	// 精品馆出价
	public static final String CY_HTTP_SERVICE_BOUTIQUE_PRICE = "/mobile/competitive/price";

	// 全部分类种类
	public static final String CY_HTTP_SERVICE_ALL_CATEGORY_KINDS = "/mobile/category/all/%@/list";
	// 分类下分类种类
	public static final String CY_HTTP_SERVICE_CATEGORY_KINDS = "/mobile/category/%d-%@/list";
	// 分类详情
	public static final String CY_HTTP_SERVICE_CATEGORY_DETAILS = "/mobile/alltypeart/%d-%d-%d-%@-%@/list";

	// 拍卖列表
	public static final String CY_HTTP_SERVICE_AUCTION_LIST = "/mobile/auc/auction/%d-%d-%d-%d-%@-%d-%@/list";
	// 拍卖详情
	public static final String CY_HTTP_SERVICE_AUCTION_DETAILS = "/mobile/auc/%d-%@/detail";
	// 拍卖物详情
	public static final String CY_HTTP_SERVICE_AUCTIONGOODS_DETAILS = "/mobile/auc/auction/%d-%@/detail";
	// 拍卖物详情竞拍
	public static final String CY_HTTP_SERVICE_AUCTION_GOODS_PRICE = "/mobile/auc/auction/bidprice";
	// 拍卖物竞拍纪录
	public static final String CY_HTTP_SERVICE_OFFICE_PRICE = "/mobile/auc/auction/pricerecord/%d-%d-%d-%@/list";
	// 竞拍属性列表
	public static final String CY_HTTP_SERVICE_AUCTION_PROPERTY_LIST = "/mobile/auc/auction/day/competitive/%d-%@-%@/list";

	// 上传图片
	public static final String CY_HTTP_SERVICE_UPLOAD_PHOTOS = "/mobile/art/postfile/upload";
	// 提交信息
	public static final String CY_HTTP_SERVICE_UPLOAD_INFO = "/mobile/art/arttType/AddOrUpdate";

	// 公投列表
	public static final String CY_HTTP_SERVICE_PUBLIC_VOTING = "/mobile/vote/%d-%d-%@-%@/list";
	// 公投详情
	public static final String CY_HTTP_SERVICE_PUBLIC_VOTING_DETAILS = "/mobile/vote/%d-%@/detail";
	// 公投投票
	public static final String CY_HTTP_SERVICE_PUBLIC_VOTING_PRICE = "/mobile/vote/%d-%@/cast";

	// 添加用户的收货地址
	public static final String CY_HTTP_SERVICE_ADD_USER_ADDRESS = "/mobile/user/address/update";
	// 用户默认收货地址列表
	public static final String CY_HTTP_SERVICE_USER_ADDRESS_LIST = "/mobile/user/address/list";

	// 旗舰店列表
	public static final String CY_HTTP_SERVICE_SHOP_LIST = "/mobile/mall/search/%d-%d-%@-%d-%@/list";
	// 旗舰店推荐
	public static final String CY_HTTP_SERVICE_SHOP_RECOMMEND = "/mobile/mall/daycomment/%d-%d-%@/list";
	// 旗舰店推荐排序
	public static final String CY_HTTP_SERVICE_SHOP_COLLECT = "/mobile/mall/art/%d-%d-%d-%d-%@/list";
	// 旗舰店分类
	public static final String CY_HTTP_SERVICE_SHOP_KINDS_COLLECT = "/mobile/art/search/%d-%d-%d-%@-%d-%d-%@/list";
	// 旗舰店商户详情
	public static final String CY_HTTP_SERVICE_SHOP_DETAILS = "/mobile/mall/%d-%@/detail";
	// 藏品描述
	public static final String CY_HTTP_SERVICE_COLLECTION_DES = "/mobile/art/%@-%@/detail";

	// 遗忘密码
	public static final String CY_HTTP_SERVICE_ACCOUNT_PHONEFORGET = "/mobile/user/setmobilepass";
	// 手机意见反馈
	public static final String CY_HTTP_SERVICE_FEEDBACK = "/mobile/setup/feedback";
	// 竞价
	public static final String CY_HTTP_SERVICE_BID_PRICE = "/mobile/markprice/%ld-%@/detail";
	// 竞价提交
	public static final String CY_HTTP_SERVICE_BID_PRICE_PAY = "/mobile/markprice/pricepay";

	// 手机绑定
	public static final String CY_HTTP_SERVICE_ACCOUNT_PHONE_BINDS = "/mobile/user/bindmobile";

	// 议价
	public static final String CY_HTTP_SERVICE_BARGAIN = "/mobile/bargain/add";
	// 议价列表
	public static final String CY_HTTP_SERVICE_BARGAIN_MYLIST = "/mobile/bargain/%d-%d-%d-%@/list";

	// 根据SessionKey获取个人信息
	public static final String CY_HTTP_SERVICE_GET_USERINFO = "/mobile/user/info/detail";
	// 根据SessionKey和议价ID获取议价信息
	public static final String CY_HTTP_SERVICE_BARGAIN_DETAILS = "/mobile/bargain/%ld-%@/detail";
	// 议价状态
	public static final String CY_HTTP_SERVICE_BARGAIN_STATUS = "/mobile/bargain/count/%@/detail";
	// 议价往来
	public static final String CY_HTTP_SERVICE_BARGAIN_NEGOTIATION = "/mobile/bargain/records/%d-%d-%d-%@/list";
	// 还价
	public static final String CY_HTTP_SERVICE_BARGAIN_RETURN = "/mobile/bargain/replay/%d-%d-%@-%@/update";
	// 取消议价
	public static final String CY_HTTP_SERVICE_BARGAIN_CALCEL = "/mobile/bargain/canal/%d-%@/update";
	// 同意交易
	public static final String CY_HTTP_SERVICE_BARGAIN_AGREEE = "/mobile/bargain/agree/%d-%@/update";
	// 议价保证金
	public static final String CY_HTTP_SERVICE_MARGIN = "/mobile/bargain/bail/%ld-%@/detail";
	// 行情详情
	public static final String CY_HTTP_SERVICE_MARKET_QUOTATION = "/mobile/art/market/%@-%@-%@/detail";

	// 消息列表
	public static final String CY_HTTP_SERVICE_MESSAGE_LIST = "/mobile/message/%d-%d-%@/list";
	// 发送信息
	public static final String CY_HTTP_SERVICE_SEND_MESSAGE = "/mobile/message/sendmessage";
	// 订单列表
	public static final String CY_HTTP_SERVICE_ORDER_LIST = "/mobile/order/%d-%d-%d-%@/list";
	// 订单详情
	public static final String CY_HTTP_SERVICE_ORDER_DETAILS = "/mobile/order/%d-%@/detail";
	// 订单支付
	public static final String CY_HTTP_SERVICE_ORDER_GOODS_PAY = "/mobile/order/orderpayment";
	// 确认到货
	public static final String CY_HTTP_SERVICE_ORDER_CONFORM_GOODS = "/mobile/order/ordertask";
	// 编辑信息
	public static final String CY_HTTP_SERVICE_MODIFI_INFO = "/mobile/art/artauction/edit/detail";

	// 创建旗舰店
	public static final String CY_HTTP_SERVICE_CREATE_SHOP = "/mobile/user/mall/create";

	// 网络请求ContextID
	// 服务器时间
	public static final int CY_CONTEXTID_SYNSERVER_TIME = 1;
	// 合并登录
	public static final int CY_CONTEXTID_LOGIN_MERGER = CY_CONTEXTID_SYNSERVER_TIME + 1;
	// 手机注册获取验证码
	public static final int CY_CONTEXTID_PHONE_REG_SMS = CY_CONTEXTID_SYNSERVER_TIME + 2;
	// 手机注册
	public static final int CY_CONTEXTID_PHONE_REG = CY_CONTEXTID_SYNSERVER_TIME + 3;
	// 专场拍卖
	public static final int CY_CONTEXTID_AUCTION_SPECIAL = CY_CONTEXTID_SYNSERVER_TIME + 4;
	// 精品馆推荐
	public static final int CY_CONTEXTID_BOUTIQUE_RECOMMEND = CY_CONTEXTID_SYNSERVER_TIME + 5;
	// 公投
	public static final int CY_CONTEXTID_PUBLIC_VOTING = CY_CONTEXTID_SYNSERVER_TIME + 6;
	// 精品馆列表
	public static final int CY_CONTEXTID_BOUTIQUE_LIST = CY_CONTEXTID_SYNSERVER_TIME + 7;
	// 精品馆详情
	public static final int CY_CONTEXTID_BOUTIQUE_DETAILS = CY_CONTEXTID_SYNSERVER_TIME + 8;
	// 精品馆出价
	public static final int CY_CONTEXTID_BOUTIQUE_PRICE = CY_CONTEXTID_SYNSERVER_TIME + 9;
	// 根据分类ID获取分类种类
	public static final int CY_CONTEXTID_CATEGORY_KINDS = CY_CONTEXTID_SYNSERVER_TIME + 10;
	// 分类详情
	public static final int CY_CONTEXTID_CATEGORY_DETAILS = CY_CONTEXTID_SYNSERVER_TIME + 11;
	// 拍卖详情
	public static final int CY_CONTEXTID_AUCTION_DETAILS = CY_CONTEXTID_SYNSERVER_TIME + 12;
	// 拍卖列表
	public static final int CY_CONTEXTID_AUCTION_LIST = CY_CONTEXTID_SYNSERVER_TIME + 13;
	// 拍卖物详情
	public static final int CY_CONTEXTID_AUCTIONGOODS_DETAILS = CY_CONTEXTID_SYNSERVER_TIME + 14;

	// 出价
	public static final int CY_CONTEXTID_AUCTION_GOODS_PRICE = CY_CONTEXTID_SYNSERVER_TIME + 20;
	// 竞拍记录
	public static final int CY_CONTEXTID_AUCTION_PROPERTY_LIST = CY_CONTEXTID_SYNSERVER_TIME + 19;
	// 拍卖界面的出价记录
	public static final int CY_CONTEXTID_OFFICE_PRICE = CY_CONTEXTID_SYNSERVER_TIME + 16;

	// 公投详情
	public static final int CY_CONTEXTID_PUBLIC_VOTING_DETAILS = CY_CONTEXTID_SYNSERVER_TIME + 17;
	// 公投出价
	public static final int CY_CONTEXTID_PUBLIC_VOTING_PRICE = CY_CONTEXTID_SYNSERVER_TIME + 18;
	// 首页广告资源
	public static final int CY_CONTEXTID_ADV_RESOURCE = CY_CONTEXTID_SYNSERVER_TIME + 15;
	// 添加收货地址
	public static final int CY_CONTEXTID_ADD_USER_ADDRESS = CY_CONTEXTID_SYNSERVER_TIME + 22;
	// 地址列表
	public static final int CY_CONTEXTID_USER_ADDRESS_LIST = CY_CONTEXTID_SYNSERVER_TIME + 21;

	// 旗舰店列表
	public static final int CY_CONTEXTID_SHOP_LIST = CY_CONTEXTID_SYNSERVER_TIME + 23;
	// 旗舰店推荐排序
	public static final int CY_CONTEXTID_SHOP_COLLECT = CY_CONTEXTID_SYNSERVER_TIME + 25;
	// 旗舰店推荐
	public static final int CY_CONTEXTID_SHOP_RECOMMEND = CY_CONTEXTID_SYNSERVER_TIME + 24;
	// 旗舰店分类
	public static final int CY_CONTEXTID_SHOP_KINDS_COLLECT = CY_CONTEXTID_SYNSERVER_TIME + 26;

	// 遗忘密码
	public static final int CY_CONTEXTID_PHONE_FORGET = CY_CONTEXTID_SYNSERVER_TIME + 27;
	// 意见反馈
	public static final int CY_CONTEXTID_PHONE_FEEDBACK = CY_CONTEXTID_SYNSERVER_TIME + 28;
	// 竞价
	public static final int CY_CONTEXTID_PHONE_BID_PRICE = CY_CONTEXTID_SYNSERVER_TIME + 29;
	// 确认竞价
	public static final int CY_CONTEXTID_PHONE_BID_PRICE_PAY = CY_CONTEXTID_SYNSERVER_TIME + 30;
	// 订单列表
	public static final int CY_CONTEXTID_PHONE_ORDER_LIST = CY_CONTEXTID_SYNSERVER_TIME + 31;
	// 订单详情
	public static final int CY_CONTEXTID_PHONE_ORDER_DETAILS = CY_CONTEXTID_SYNSERVER_TIME + 32;
	// 订单支付
	public static final int CY_CONTEXTID_PHONE_ORDER_GOODS_PAY = CY_CONTEXTID_SYNSERVER_TIME + 33;
	// 精品馆出价记录
	public static final int CY_CONTEXTID_PHONE_BOUTIQUE_PRICE_RECORD = CY_CONTEXTID_SYNSERVER_TIME + 34;
	// 旗舰店商户详情
	public static final int CY_CONTEXTID_PHONE_SHOP_DETAILS = CY_CONTEXTID_SYNSERVER_TIME + 35;
	// 发送消息
	public static final int CY_CONTEXTID_PHONE_SEND_MESSAGE = CY_CONTEXTID_SYNSERVER_TIME + 36;
	// 消息列表
	public static final int CY_CONTEXTID_PHONE_MESSAGE_LIST = CY_CONTEXTID_SYNSERVER_TIME + 37;
	// 作品描述
	public static final int CY_CONTEXTID_PHONE_COLLECTION_DES = CY_CONTEXTID_SYNSERVER_TIME + 38;
	// 手机绑定
	public static final int CY_CONTEXTID_PHONE_PHONE_BINDS = CY_CONTEXTID_SYNSERVER_TIME + 40;
	// 议价
	public static final int CY_CONTEXTID_PHONE_BARGAIN = CY_CONTEXTID_SYNSERVER_TIME + 39;
	// 议价详情
	public static final int CY_CONTEXTID_PHONE_BARGAIN_DETAILS = CY_CONTEXTID_SYNSERVER_TIME + 41;
	// 获取个人信息
	public static final int CY_CONTEXTID_PHONE_GET_USERINFO = CY_CONTEXTID_SYNSERVER_TIME + 42;
	// 行情详情
	public static final int CY_CONTEXTID_PHONE_MARKET_QUOTATION = CY_CONTEXTID_SYNSERVER_TIME + 43;
	// 议价状态
	public static final int CY_CONTEXTID_PHONE_BARGAIN_STATUS = CY_CONTEXTID_SYNSERVER_TIME + 44;
	// 我的议价
	public static final int CY_CONTEXTID_PHONE_BARGAIN_MYLIST = CY_CONTEXTID_SYNSERVER_TIME + 45;
	// 议价协商
	public static final int CY_CONTEXTID_PHONE_BARGAIN_NEGOTIATION = CY_CONTEXTID_SYNSERVER_TIME + 46;
	// 取消议价
	public static final int CY_CONTEXTID_PHONE_BARGAIN_CALCEL = CY_CONTEXTID_SYNSERVER_TIME + 47;
	// 同意议价
	public static final int CY_CONTEXTID_PHONE_BARGAIN_AGREEE = CY_CONTEXTID_SYNSERVER_TIME + 48;
	// 还价
	public static final int CY_CONTEXTID_PHONE_BARGAIN_RETURN = CY_CONTEXTID_SYNSERVER_TIME + 49;
	// 确认到货
	public static final int CY_CONTEXTID_PHONE_ORDER_CONFORM_GOODS = CY_CONTEXTID_SYNSERVER_TIME + 50;
	// 保证金
	public static final int CY_CONTEXTID_PHONE_MARGIN = CY_CONTEXTID_SYNSERVER_TIME + 51;
	// 全部分类种类
	public static final int CY_CONTEXTID_PHONE_ALL_CATEGORY_KINDS = CY_CONTEXTID_SYNSERVER_TIME + 52;
	// 上传图片
	public static final int CY_CONTEXTID_PHONE_UPLOAD_PHOTOS = CY_CONTEXTID_SYNSERVER_TIME + 53;
	// 提交信息
	public static final int CY_CONTEXTID_PHONE_UPLOAD_INFO = CY_CONTEXTID_SYNSERVER_TIME + 54;
	// 创建旗舰店
	public static final int CY_CONTEXTID_PHONE_CREATE_SHOP = CY_CONTEXTID_SYNSERVER_TIME + 55;
	// 编辑信息
	public static final int CY_CONTEXTID_PHONE_MODIFI_INFO = CY_CONTEXTID_SYNSERVER_TIME + 56;
	// 提交图片
	public static final int CY_CONTEXTID_PHONE_UPLOADIMAGES = CY_CONTEXTID_SYNSERVER_TIME + 57;

}
