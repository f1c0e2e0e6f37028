/*
 * Central table of server path templates and integer request ids, plus two helpers: an uppercase
 * hex MD5 of a string and a copy of text to the clipboard. Paths are relative and start with "/",
 * so they join straight onto a base such as the one HttpRequest.init stores. The ids are plain
 * ints in one number space, and several are defined as offsets of others, so they must be read
 * together when one is changed.
 */
package com.ys.variety;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Global {
	/**
	 * Base address for the paths below; since every path starts with "/", a base ending in "/"
	 * would give a doubled slash when the two are concatenated.
	 */
	public static final String CY_HTTP_BASE = "http://192.168.1.8:8003";
	public static final String PUBLIC_KEY = "YMK-1.176";
	/**
	 * Fixed paths like this one have no placeholder tokens, so each call hits the same path.
	 */
	public static final String CY_HTTP_SERVICE_SYNSERVER_TIME = "/mobile/sys/now"; // 同步服务器时间
	public static final String CY_HTTP_SERVICE_ACCOUNT_LOGINMERGE = "/mobile/user/login";// 登录
	public static final String CY_HTTP_SERVICE_ACCOUNT_PHONEREGSMS = "/mobile/user/valicode";// 注册短信验证码
	public static final String CY_HTTP_SERVICE_ACCOUNT_PHONEREG = "/mobile/user/mobilereg";// 手机注册
	public static final String CY_HTTP_SERVICE_ACCOUNT_PHONEFORGET = "/mobile/user/setmobilepass";// 忘记密码
	public static final String CY_HTTP_SERVICE_ACCOUNT_PHONE_BINDS= "/mobile/user/bindmobile";// 绑定手机号码
	/**
	 * From here on many paths are templates: tokens %d, %ld or %@ sit between hyphens in one
	 * segment, followed by an action segment such as list, detail, cast or update. Whatever fills
	 * a template must supply its values in token order.
	 */
	public static final String CY_HTTP_SERVICE_ADV_RESOURCE = "/mobile/ads/IndexSlide/%@/list"; // 广告资源
	/**
	 * Four tokens, three %d then one %@, so four values in that order.
	 */
	public static final String CY_HTTP_SERVICE_AUCTION_SPECIAL_PERFORMANCE = "/mobile/auc/%d-%d-%d-%@/list"; // 拍卖专场
	public static final String CY_HTTP_SERVICE_BOUTIQUE_RECOMMEND = "/mobile/competitive/today/%d-%@/list"; // 精品力荐
	public static final String CY_HTTP_SERVICE_PUBLIC_VOTING = "/mobile/vote/%d-%d-%@-%@/list"; // 公众投票
	public static final String CY_HTTP_SERVICE_PUBLIC_VOTING_DETAILS = "/mobile/vote/%d-%@/detail"; // 公众投票详情
	public static final String CY_HTTP_SERVICE_PUBLIC_VOTING_PRICE = "/mobile/vote/%d-%@/cast"; // 公众投票出价
	public static final String CY_HTTP_SERVICE_BOUTIQUE_LIST = "/mobile/competitive/%d-%d-%@-%@/list"; // 精品列表
	public static final String CY_HTTP_SERVICE_BOUTIQUE_DETAILS = "/mobile/competitive/%d-%@/detail"; // 精品详情
	public static final String CY_HTTP_SERVICE_BOUTIQUE_PRICE = "/mobile/competitive/price"; // 精品出价
	public static final String CY_HTTP_SERVICE_CATEGORY_KINDS = "/mobile/category/%d-%@/list"; // 分类种类
	public static final String CY_HTTP_SERVICE_ALL_CATEGORY_KINDS = "/mobile/category/all/%@/list"; // 所有分类种类
	public static final String CY_HTTP_SERVICE_CATEGORY_DETAILS = "/mobile/alltypeart/%d-%d-%d-%@-%@/list"; // 分类详情
	public static final String CY_HTTP_SERVICE_AUCTION_DETAILS = "/mobile/auc/%d-%@/detail"; // 拍卖详情
	/**
	 * Seven tokens, the most of any template here, tied with CY_HTTP_SERVICE_SHOP_KINDS_COLLECT;
	 * getting one value out of order shifts every later one.
	 */
	public static final String CY_HTTP_SERVICE_AUCTION_LIST = "/mobile/auc/auction/%d-%d-%d-%d-%@-%d-%@/list"; // 按天拍卖列表
	public static final String CY_HTTP_SERVICE_AUCTIONGOODS_DETAILS = "/mobile/auc/auction/%d-%@/detail"; // 按天拍卖商品详情
	public static final String CY_HTTP_SERVICE_OFFICE_PRICE = "/mobile/auc/auction/pricerecord/%d-%d-%d-%@/list"; // 拍品出价记录
	/**
	 * Uses %ld rather than %d, as do CY_HTTP_SERVICE_MARGIN and CY_HTTP_SERVICE_BARGAIN_DETAILS.
	 */
	public static final String CY_HTTP_SERVICE_BID_PRICE = "/mobile/markprice/%ld-%@/detail"; // 竞买价格
	public static final String CY_HTTP_SERVICE_BID_PRICE_PAY = "/mobile/markprice/pricepay"; // 竞买价格支付
	public static final String CY_HTTP_SERVICE_ORDER_LIST = "/mobile/order/%d-%d-%d-%@/list"; // 订单列表
	public static final String CY_HTTP_SERVICE_ORDER_DETAILS = "/mobile/order/%d-%@/detail"; // 订单详情
	public static final String CY_HTTP_SERVICE_ORDER_GOODS_PAY = "/mobile/order/orderpayment"; // 货品订单支付
	public static final String CY_HTTP_SERVICE_ORDER_CONFORM_GOODS = "/mobile/order/ordertask"; // 确认收货
	public static final String CY_HTTP_SERVICE_BOUTIQUE_PRICE_RECORD = "/mobile/competitive/price/%d-%d-%d-%@/list"; // 精品报价记录
	public static final String CY_HTTP_SERVICE_SHOP_DETAILS = "/mobile/mall/%d-%@/detail"; // 店铺详情
	public static final String CY_HTTP_SERVICE_SEND_MESSAGE = "/mobile/message/sendmessage"; // 发送消息
	public static final String CY_HTTP_SERVICE_MESSAGE_LIST = "/mobile/message/%d-%d-%@/list"; // 消息列表
	/**
	 * Both tokens are %@, with no %d.
	 */
	public static final String CY_HTTP_SERVICE_COLLECTION_DES = "/mobile/art/%@-%@/detail"; // 藏品描述
	/**
	 * Three %@ tokens and no %d.
	 */
	public static final String CY_HTTP_SERVICE_MARKET_QUOTATION = "/mobile/art/market/%@-%@-%@/detail"; // 市场行情
	/**
	 * Ends in update yet has no tokens, unlike the bargain update paths further down.
	 */
	public static final String CY_HTTP_SERVICE_ADD_USER_ADDRESS = "/mobile/user/address/update"; // 新增用户地址
	public static final String CY_HTTP_SERVICE_USER_ADDRESS_LIST = "/mobile/user/address/list"; // 用户地址列表
	public static final String CY_HTTP_SERVICE_SHOP_LIST = "/mobile/mall/search/%d-%d-%@-%d-%@/list"; // 店铺列表
	public static final String CY_HTTP_SERVICE_SHOP_RECOMMEND = "/mobile/mall/daycomment/%d-%d-%@/list"; // 大家推荐
	public static final String CY_HTTP_SERVICE_SHOP_COLLECT = "/mobile/mall/art/%d-%d-%d-%d-%@/list"; // 店铺藏品
	public static final String CY_HTTP_SERVICE_SHOP_KINDS_COLLECT = "/mobile/art/search/%d-%d-%d-%@-%d-%d-%@/list"; // 店铺分类收藏品
	public static final String CY_HTTP_SERVICE_FEEDBACK= "/mobile/setup/feedback"; // 意见反馈
	public static final String CY_HTTP_SERVICE_AUCTION_GOODS_PRICE= "/mobile/auc/auction/bidprice"; // 竞买价格
	public static final String CY_HTTP_SERVICE_AUCTION_PROPERTY_LIST= "/mobile/auc/auction/day/competitive/%d-%@-%@/list"; // 按天拍卖资产列表
	public static final String CY_HTTP_SERVICE_GET_USERINFO= "/mobile/user/info/detail"; // 用户信息
	public static final String CY_HTTP_SERVICE_MARGIN= "/mobile/bargain/bail/%ld-%@/detail"; // 缴纳保证金
	public static final String CY_HTTP_SERVICE_BARGAIN_STATUS= "/mobile/bargain/count/%@/detail"; // 获取精品砍的状态
	public static final String CY_HTTP_SERVICE_BARGAIN_DETAILS= "/mobile/bargain/%ld-%@/detail"; // 获取精品砍的精品详情
	public static final String CY_HTTP_SERVICE_BARGAIN= "/mobile/bargain/add"; // 参加精品砍
	public static final String CY_HTTP_SERVICE_BARGAIN_MYLIST= "/mobile/bargain/%d-%d-%d-%@/list"; // 获取精品砍个人列表
	public static final String CY_HTTP_SERVICE_BARGAIN_NEGOTIATION= "/mobile/bargain/records/%d-%d-%d-%@/list"; // 精品砍协商记录
	/**
	 * The bargain cancel, agree and reply paths each end in an update action after their tokens.
	 */
	public static final String CY_HTTP_SERVICE_BARGAIN_CALCEL= "/mobile/bargain/canal/%d-%@/update"; // 取消精品砍
	public static final String CY_HTTP_SERVICE_BARGAIN_AGREEE= "/mobile/bargain/agree/%d-%@/update"; // 中标同意
	public static final String CY_HTTP_SERVICE_BARGAIN_RETURN= "/mobile/bargain/replay/%d-%d-%@-%@/update"; // 协商价格回复
	
	/**
	 * The upload, submit and edit-detail paths carry no tokens.
	 */
	public static final String CY_HTTP_SERVICE_UPLOAD_PHOTOS= "/mobile/art/postfile/upload"; // 照片上传
	public static final String CY_HTTP_SERVICE_UPLOAD_INFO= "/mobile/art/arttType/AddOrUpdate"; // 提交藏品上传信息
	public static final String CY_HTTP_SERVICE_MODIFI_INFO= "/mobile/art/artauction/edit/detail"; // 获取要修改的上传信息状态
	
	public static final String CY_HTTP_SERVICE_CREATE_SHOP= "/mobile/user/mall/create"; // 创建店铺

	/**
	 * Request ids: the 57 int constants in this block, derived ones included, take each value from
	 * 1 to 57 exactly once, so the next free value is 58. They are listed out of numeric order, so
	 * check the whole block before picking a number.
	 */
	public final static int CY_CONTEXTID_SYNSERVER_TIME = 1;
	public final static int CY_CONTEXTID_LOGIN_MERGER = 2; // 用户登陆
	public final static int CY_CONTEXTID_PHONE_REG_SMS = 3; // 注册短信验证码
	public final static int CY_CONTEXTID_PHONE_REG = 4; // 手机注册
	public final static int CY_CONTEXTID_AUCTION_SPECIAL = 5; // 拍卖专场
	public final static int CY_CONTEXTID_BOUTIQUE_RECOMMEND = 6; // 精品力荐
	public final static int CY_CONTEXTID_BOUTIQUE_LIST = 8; // 精品列表
	public final static int CY_CONTEXTID_BOUTIQUE_DETAILS = 9; // 精品详情
	public final static int CY_CONTEXTID_CATEGORY_KINDS = 11; // 分类种类
	public final static int CY_CONTEXTID_CATEGORY_DETAILS = 12; // 分类详情
	public final static int CY_CONTEXTID_AUCTION_DETAILS = 13; // 拍卖详情
	public final static int CY_CONTEXTID_AUCTION_LIST = 14; // 按天拍卖列表
	public final static int CY_CONTEXTID_PUBLIC_VOTING_DETAILS = 18; // 公众投票详情
	public final static int CY_CONTEXTID_AUCTION_PROPERTY_LIST = 20; // 按天拍卖资产列表
	public final static int CY_CONTEXTID_SHOP_RECOMMEND = 25; // 大家推荐
	public final static int CY_CONTEXTID_PHONE_FORGET = 28; // 忘记密码
	public final static int CY_CONTEXTID_PHONE_PHONE_BINDS = 41; // 绑定手机号码
	public final static int CY_CONTEXTID_ADV_RESOURCE = 16;
	public final static int CY_CONTEXTID_OFFICE_PRICE = 17;
	public final static int CY_CONTEXTID_PUBLIC_VOTING_PRICE = 19;
	public final static int CY_CONTEXTID_ADD_USER_ADDRESS = 23; // 新增用户地址
	public final static int CY_CONTEXTID_BOUTIQUE_PRICE = 10; // 精品出价
	public final static int CY_CONTEXTID_AUCTION_GOODS_PRICE = 21; // 按天拍卖竞买价格
	/**
	 * Chain off CY_CONTEXTID_PHONE_FORGET (28): each adds 1, giving 29 here and 39 at
	 * CY_CONTEXTID_PHONE_COLLECTION_DES; changing 28 moves all eleven.
	 */
	public final static int CY_CONTEXTID_PHONE_FEEDBACK = CY_CONTEXTID_PHONE_FORGET + 1; // 反馈
	public final static int CY_CONTEXTID_PHONE_BID_PRICE = CY_CONTEXTID_PHONE_FEEDBACK + 1; // 竞买价格
	public final static int CY_CONTEXTID_PHONE_BID_PRICE_PAY = CY_CONTEXTID_PHONE_BID_PRICE + 1; // 竞买价格支付
	public final static int CY_CONTEXTID_PHONE_ORDER_LIST = CY_CONTEXTID_PHONE_BID_PRICE_PAY + 1; // 订单列表
	public final static int CY_CONTEXTID_PHONE_ORDER_DETAILS = CY_CONTEXTID_PHONE_ORDER_LIST + 1; //订单详情
	public final static int CY_CONTEXTID_PHONE_ORDER_GOODS_PAY = CY_CONTEXTID_PHONE_ORDER_DETAILS + 1; // 货品订单支付
	public final static int CY_CONTEXTID_PHONE_BOUTIQUE_PRICE_RECORD = CY_CONTEXTID_PHONE_ORDER_GOODS_PAY + 1; // 精品报价记录
	public final static int CY_CONTEXTID_PHONE_SHOP_DETAILS = CY_CONTEXTID_PHONE_BOUTIQUE_PRICE_RECORD + 1; // 店铺详情
	public final static int CY_CONTEXTID_PHONE_SEND_MESSAGE = CY_CONTEXTID_PHONE_SHOP_DETAILS + 1; // 发送消息
	public final static int CY_CONTEXTID_PHONE_MESSAGE_LIST = CY_CONTEXTID_PHONE_SEND_MESSAGE + 1; // 消息列表
	public final static int CY_CONTEXTID_PHONE_COLLECTION_DES = CY_CONTEXTID_PHONE_MESSAGE_LIST + 1; // 藏品描述
	/**
	 * Set directly to 44 and 43, around the bargain ids 40 and 42 derived below.
	 */
	public final static int CY_CONTEXTID_PHONE_MARKET_QUOTATION = 44; // 市场行情
	public final static int CY_CONTEXTID_PHONE_GET_USERINFO = 43; // 用户信息
	public final static int CY_CONTEXTID_SHOP_LIST = 24; // 店铺列表
	public final static int CY_CONTEXTID_USER_ADDRESS_LIST = 22; // 用户地址列表
	public final static int CY_CONTEXTID_PUBLIC_VOTING = 7;
	/**
	 * 43 + 2 = 45, so it follows CY_CONTEXTID_PHONE_GET_USERINFO rather than the bargain chain.
	 */
	public final static int CY_CONTEXTID_PHONE_BARGAIN_STATUS = CY_CONTEXTID_PHONE_GET_USERINFO + 2; // 获取精品砍状态
	/**
	 * 24 + 16 = 40: derived from CY_CONTEXTID_SHOP_LIST, so changing that id also moves 40, 42, 46
	 * to 50 and 52 below.
	 */
	public final static int CY_CONTEXTID_PHONE_BARGAIN = CY_CONTEXTID_SHOP_LIST + 16; // 参加精品砍
	/**
	 * 40 + 2 = 42, stepping over 41, which is CY_CONTEXTID_PHONE_PHONE_BINDS.
	 */
	public final static int CY_CONTEXTID_PHONE_BARGAIN_DETAILS = CY_CONTEXTID_PHONE_BARGAIN + 2; // 获取精品砍精品详情
	/**
	 * 42 + 4 = 46, skipping 43, 44 and 45, which are already taken above.
	 */
	public final static int CY_CONTEXTID_PHONE_BARGAIN_MYLIST = CY_CONTEXTID_PHONE_BARGAIN_DETAILS + 4; // 获取精品砍个人列表
	/**
	 * 46 + 1 = 47; then 48, 49 and 50 follow by single steps.
	 */
	public final static int CY_CONTEXTID_PHONE_BARGAIN_NEGOTIATION = CY_CONTEXTID_PHONE_BARGAIN_MYLIST + 1; // 获取精品砍协商列表
	public final static int CY_CONTEXTID_PHONE_BARGAIN_CALCEL = CY_CONTEXTID_PHONE_BARGAIN_NEGOTIATION + 1; // 精品砍取消
	public final static int CY_CONTEXTID_PHONE_BARGAIN_AGREEE = CY_CONTEXTID_PHONE_BARGAIN_CALCEL + 1; // 精品砍同意
	public final static int CY_CONTEXTID_PHONE_BARGAIN_RETURN = CY_CONTEXTID_PHONE_BARGAIN_AGREEE + 1; // 精品砍协商回复
	/**
	 * 50 + 2 = 52, leaving 51 for CY_CONTEXTID_PHONE_ORDER_CONFORM_GOODS below.
	 */
	public final static int CY_CONTEXTID_PHONE_MARGIN = CY_CONTEXTID_PHONE_BARGAIN_RETURN +2; // 缴纳保证金

	public final static int CY_CONTEXTID_PHONE_ORDER_CONFORM_GOODS = 51; // 确认收货
	
	/**
	 * 54, with 55 derived next; 53 and 56 are set directly just below.
	 */
	public final static int CY_CONTEXTID_PHONE_UPLOAD_PHOTOS = 54; // 上传藏品
	public final static int CY_CONTEXTID_PHONE_UPLOAD_INFO = CY_CONTEXTID_PHONE_UPLOAD_PHOTOS+1; // 上传藏品信息
	
	public static final int CY_CONTEXTID_PHONE_ALL_CATEGORY_KINDS = 53; // 所有分类
	public static final int CY_CONTEXTID_PHONE_CREATE_SHOP = 56;
	/**
	 * 56 + 1 = 57, the highest id here.
	 */
	public static final int CY_CONTEXTID_PHONE_MODIFI_INFO = CY_CONTEXTID_PHONE_CREATE_SHOP+1; // 获取要修改的上传信息

	/**
	 * 26 and 27 fill the gap between CY_CONTEXTID_SHOP_RECOMMEND (25) and
	 * CY_CONTEXTID_PHONE_FORGET (28).
	 */
	public static final int CY_CONTEXTID_SHOP_COLLECT = 26;
	public static final int CY_CONTEXTID_SHOP_KINDS_COLLECT = 27;

	/**
	 * 15 sits between CY_CONTEXTID_AUCTION_LIST (14) and CY_CONTEXTID_ADV_RESOURCE (16).
	 */
	public static final int CY_CONTEXTID_AUCTIONGOODS_DETAILS = 15;

	/**
	 * Returns the MD5 of the UTF-8 bytes of plainText as 32 uppercase hex characters; a null
	 * plainText throws NullPointerException at getBytes. SplashActivity keeps only characters 5 to
	 * 7 of the result through substring(5, 8).
	 */
	public static String stringToMD5(String plainText) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(plainText.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			// A runtime without MD5 ends the whole process with status -1 instead of returning.
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			// Every Java runtime must support UTF-8, so this branch is not expected to run.
			e.printStackTrace();
		}

		// For MD5, digest returns 16 bytes and resets the instance.
		byte[] byteArray = md5.digest();

		StringBuffer md5StrBuff = new StringBuffer();

		for (int i = 0; i < byteArray.length; i++) {
			// Masking with 0xFF turns a signed byte into 0 to 255, so -1 gives "ff" rather than
			// "ffffffff"; a one-digit result such as 0x0A giving "a" is padded to "0a", keeping
			// two characters per byte and 32 in all.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}

		// Uppercase, so "0a" ends up as "0A".
		return md5StrBuff.toString().toUpperCase();
	}
	
	
	 /**
	  * Trims surrounding whitespace from code and puts it on the system clipboard as plain text; a
	  * null code throws NullPointerException. The annotation only silences lint's API-level check.
	  */
	 @SuppressLint("NewApi")
	public static void copyURL(String code, Context context) {
		 ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
		 cmb.setText(code.trim());
	 }
}
