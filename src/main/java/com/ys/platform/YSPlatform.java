/*
 * Singleton front end for account and upload requests: each public method checks its inputs, then
 * passes the request to CYHttpHelper together with a context ID from Global and the shared
 * protocolCategory callback. Replies come back through protocolCategory and are routed by context
 * ID. Server time goes to CYRunTime, a successful login is first stored in the local database, and
 * the other handled IDs go straight to the caller's ProtocolHandler. initPlatform must run before
 * the other methods, because it sets the database and the device UUID and starts the first time
 * sync.
 */
package com.ys.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.ys.db.domain.Person;
import com.ys.dbOption.DBOption;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists, created by SingletonHolder. Its fields are set by initPlatform and
 * shared by every caller.
 */
public class YSPlatform
{
	// 数据库对象
	private DBOption mDbOption;
	// UUID
	private String muuid;
	private String murlAddress;
	// 协议分类
	private ProtocolCategory protocolCategory = new ProtocolCategory()
	{
		// 协议处理继续往下派发
		@Override
		public void OnYSPlatformWithJsonData(JSONObject json, int contextID,
				int statusCode, ProtocolHandler handler)
		{
			// Each case must match the ID the request was sent with. An ID with no case here falls
			// through the switch, and its reply reaches no handler.
			switch (contextID)
			{
			case Global.CY_CONTEXTID_SYNSERVER_TIME:
			{// 获取服务器时间
				// Server time replies go only to CYRunTime and no ProtocolHandler is notified,
				// which is why syncServerTime takes no handler.
				CYRunTime.getInstance().receiveServerTime(json, statusCode);
			}
				break;

			// Registration, SMS code and image upload replies have no local side effect and are
			// forwarded unchanged to the caller's handler.
			case Global.CY_CONTEXTID_PHONE_REG:
			{// 手机注册
				handler.OnYSPlatformWithJsonDataContextID(json, contextID,
						statusCode);
			}
				break;
			case Global.CY_CONTEXTID_PHONE_REG_SMS:
			{// 手机注册获取验证码
				handler.OnYSPlatformWithJsonDataContextID(json, contextID,
						statusCode);
			}
				break;
			case Global.CY_CONTEXTID_PHONE_UPLOADIMAGES:
			{// 上传图片
				handler.OnYSPlatformWithJsonDataContextID(json, contextID,
						statusCode);
			}
				break;
			case Global.CY_CONTEXTID_LOGIN_MERGER:
			{// 合并登录
				// Defaults to 0, so a reply whose ResultCode cannot be read counts as a failed
				// login and nothing is saved.
				int ResultCode = 0;
				try
				{
					ResultCode = json.getInt("ResultCode");
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				// Saves the user only when the HTTP status is 200 and the server's ResultCode is
				// 1. For example, status 200 with ResultCode 0 skips the save but still reaches
				// the handler below.
				if (statusCode == 200 && ResultCode == 1)
				{
					savePersonInformationInLocal(json);
				}
				// Runs after the save attempt, whatever its outcome, so the caller is told about
				// every login reply.
				handler.OnYSPlatformWithJsonDataContextID(json, contextID,
						statusCode);
			}
				break;
			}
		}
	};

	// Java里面Singleton实现方式
	private static class SingletonHolder
	{
		/**
		 * Created the first time SingletonHolder is touched, which is on the first getInstance
		 * call. JVM class initialization ensures this happens only once without explicit locking.
		 */
		static final YSPlatform INSTANCE = new YSPlatform();
	}

	// 返回单例
	public static YSPlatform getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	// 初始化平台
	public void initPlatform(Context context)
	{

		// 数据库
		mDbOption = DBOption.getInstance();
		// Must be ready before getUserInfo is called or a login reply is handled, since both read
		// mDbOption.
		mDbOption.initDatabase(context);
		// 设置UUID
		this.muuid = getMyUUID(context);
		// 同步服务器时间
		syncServerTime();

	}

	// 同步服务器时间
	public void syncServerTime()
	{
		// Uses the fixed time-sync ID so that protocolCategory routes the reply to CYRunTime. It
		// can be called again later to resync.
		CYHttpHelper.syncServerTime(Global.CY_CONTEXTID_SYNSERVER_TIME,
				protocolCategory);
	}

	// 获取用户信息
	public Person getUserInfo()
	{
		// Returns the first stored person, or null when nothing is stored. findAll is called a
		// second time to fetch that person.
		if (mDbOption.findAll().size() > 0)
		{
			return mDbOption.findAll().get(0);
		}
		return null;
	}

	// 获得UUID
	public String getDeviceUUID()
	{
		// Null until initPlatform has run.
		return muuid;
	}

	// 账号密码登录
	public boolean loginWithAccountWithPassword(String account,
			String password, ProtocolHandler handler, Context context)
	{
		boolean result = false;
		// If the account or password is null or empty, nothing is sent and the method returns
		// false. True only means the request was handed off; whether login succeeded is reported
		// later through handler.
		if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password))
		{
			CYHttpHelper.requestLoginMerge(account, password,
					Global.CY_CONTEXTID_LOGIN_MERGER, protocolCategory,
					handler, context);
			result = true;
		}
		return result;
	}

	// 手机验证码
	public void phoneRegSms(String phone, String type,
			ProtocolHandler handler, Context context)
	{
		// An empty phone sends no request and gives the caller no callback; type is passed on
		// unchecked.
		if (!TextUtils.isEmpty(phone))
		{
			CYHttpHelper.requestPhoneRegSms(phone, type,
					Global.CY_CONTEXTID_PHONE_REG_SMS, protocolCategory,
					handler, context);
		}
	}

	// 手机注册
	public void phoneReg(String phone, String authCode, String password,
			ProtocolHandler handler, Context context)
	{
		// Phone, code and password must all be non-empty. If any is missing, the method returns
		// silently, with no request and no handler callback.
		if (!TextUtils.isEmpty(phone))
		{
			if (!TextUtils.isEmpty(authCode))
			{
				if (!TextUtils.isEmpty(password))
				{
					CYHttpHelper.requestPhoneReg(phone, authCode, password,
							Global.CY_CONTEXTID_PHONE_REG, protocolCategory,
							handler, context);
				}
			}
		}
	}

	// 手机忘记
	public void phoneForget(String phone, String authCode, String password,
			ProtocolHandler handler, Context context)
	{
		// Uses the same checks as phoneReg: a missing phone, code or password means no request is
		// sent.
		if (!TextUtils.isEmpty(phone))
		{
			if (!TextUtils.isEmpty(authCode))
			{
				if (!TextUtils.isEmpty(password))
				{
					// The request is tagged with the registration context ID, so protocolCategory
					// forwards its reply to handler through the registration case.
					CYHttpHelper.requestPhoneForget(phone, authCode, password,
							Global.CY_CONTEXTID_PHONE_REG, protocolCategory,
							handler, context);
				}
			}
		}
	}

	// 上传图片
	public void UploadImage(Bitmap photodata, final ProtocolHandler handler,
			Context context)
	{
		// photodata is not checked here; the bitmap is passed on as it is, and its reply returns
		// under the upload-images ID.
		CYHttpHelper.requestUploadImage(photodata,
				Global.CY_CONTEXTID_PHONE_UPLOADIMAGES, protocolCategory,
				handler, context);
	}

	// 私有方法

	// 将获取到的个人信息保存到本地
	private void savePersonInformationInLocal(JSONObject json)
	{
		try
		{
			// Any stored person is removed first, so the store holds at most the one user added
			// below. The removal happens before the JSON is read, so if parsing fails afterwards
			// the old record is already gone and nothing replaces it.
			if (mDbOption.findAll().size() > 0)
			{
				mDbOption.deleteData();
			}
			if (json.getInt("ResultCode") == 1)
			{
				// Every field is required. A missing or mistyped key in Value, such as a
				// non-numeric userId, throws JSONException, which is caught below, and no person
				// is stored.
				Person person = new Person(json.getString("SessionKey"),
						json.getLong("SynDate"), json.getJSONObject("Value")
								.getString("email"), json.getJSONObject("Value")
								.getInt("isBindEmail"), json.getJSONObject(
								"Value").getInt("isBindMobile"), json
								.getJSONObject("Value").getString("mobile"),
						json.getJSONObject("Value").getString("realName"),
						json.getJSONObject("Value").getString("userCode"),
						json.getJSONObject("Value").getLong("userId"),
						json.getJSONObject("Value").getString("userName"),
						json.getJSONObject("Value").getInt("userType"),
						json.getJSONObject("Value").getDouble("totalMoney"),
						json.getJSONObject("Value").getDouble("balance"), json
								.getJSONObject("Value")
								.getDouble("freezeMoney"), json
								.getJSONObject("Value")
								.getDouble("frezzeBail"));
				mDbOption.add(person);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 返回一个UUID
	private String getMyUUID(Context context)
	{
		// Builds a device ID from the telephony device ID, the SIM serial number and the Android
		// ID. It yields the same string on each call as long as those three values stay the same.
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// String concatenation turns a null result into the text null, so the hashCode calls below
		// never meet a null reference.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);

		// The most significant 64 bits come from the Android ID's hash. The least significant 64
		// bits combine the device hash shifted into the upper 32 bits with the SIM hash ORed in
		// below it; for example, a device hash of 1 and a SIM hash of 2 give 0x0000000100000002.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		// toString gives the standard 36-character hyphenated hex form.
		String deviceId = deviceUuid.toString();
		// The resulting ID is written to logcat under the debug tag.
		Log.d("debug", "uuid=" + deviceId);
		return deviceId;
	}
}
