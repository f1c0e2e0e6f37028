/*
 * Drives YSPlatform against the shared ShopServer. Each action clears replies and makes one call
 * with handler, and result() then runs the main looper until the answer's ResultCode arrives. The
 * helpers chain as the server requires: smsCode asks for a code and reads it back from the server,
 * register spends it, and login checks the stored password.
 */
package com.ys.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.ys.Shop;
import com.ys.db.domain.Person;
import com.ys.dbOption.DBOption;
import com.ys.server.ShopServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YSPlatformTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShopServer server = Shop.SERVER;
	private final YSPlatform platform = YSPlatform.getInstance();
	private final List<JSONObject> replies = new ArrayList<JSONObject>();
	/**
	 * Records every answer. result() reads the last one, so each helper clears the list first to
	 * be sure that answer is its own.
	 */
	private final ProtocolHandler handler = (json, contextID, statusCode) -> replies.add(json);

	@Before
	public void init() {
		platform.initPlatform(app);
	}

	/** The ResultCode of the next answer that reaches the handler. */
	private int result() throws Exception {
		Shop.idleUntil(() -> !replies.isEmpty());
		return replies.get(replies.size() - 1).getInt("ResultCode");
	}

	private int login(String mobile, String pass) throws Exception {
		replies.clear();
		// The boolean is the platform's own check before any request. An empty password gives
		// false, and then no answer would arrive for result() to wait on.
		assertTrue(platform.loginWithAccountWithPassword(mobile, pass, handler, app));
		return result();
	}

	private String smsCode(String mobile) throws Exception {
		replies.clear();
		platform.phoneRegSms(mobile, "1", handler, app);
		assertEquals(1, result());
		return server.codeFor(mobile);
	}

	private int register(String mobile, String code, String pass) throws Exception {
		replies.clear();
		platform.phoneReg(mobile, code, pass, handler, app);
		return result();
	}

	@Test
	public void initPlatformSyncsTheServerTime() throws Exception {
		// A server clock 100000 s ahead shows that the platform adopts the server's time, within 2
		// s, rather than the device's. The finally restores it because every test class shares
		// this server.
		server.setClockOffset(100000);
		try {
			platform.initPlatform(app);
			Shop.idleUntil(() -> Math.abs(Long.parseLong(CYRunTime.getInstance().getRequestTime()) - server.now()) <= 2);
		} finally {
			server.setClockOffset(0);
		}
	}

	@Test
	public void phoneSignUpNeedsTheSmsCode() throws Exception {
		assertEquals(1, register("13800000001", smsCode("13800000001"), "pw1"));
		assertEquals(1, login("13800000001", "pw1"));
		smsCode("13800000002");
		// The second number has a code but registers with x, so it is refused; with no password
		// stored, its login is refused too.
		assertEquals(0, register("13800000002", "x", "pw2"));
		assertEquals(0, login("13800000002", "pw2"));
	}

	@Test
	public void signInStoresTheServersUser() throws Exception {
		register("13800000003", smsCode("13800000003"), "pw3");
		assertFalse(platform.loginWithAccountWithPassword("13800000003", "", handler, app));
		assertEquals(1, login("13800000003", "pw3"));
		JSONObject value = replies.get(0).getJSONObject("Value");
		Person user = platform.getUserInfo();
		assertEquals(value.getLong("userId"), user.getUserId());
		assertEquals("13800000003", user.getMobile());
		assertEquals(value.getDouble("balance"), user.getBalance(), 0);
		assertTrue(CYRunTime.getInstance().noNeedLoginKey().endsWith("," + user.getUserId()));

		// A refused login must leave the stored user alone: the same session key and still one
		// row.
		assertEquals(0, login("13800000003", "wrong"));
		assertEquals(user.getSessionKey(), platform.getUserInfo().getSessionKey());
		assertEquals(1, DBOption.getInstance().findAll().size());
	}

	@Test
	public void forgottenPasswordIsReplaced() throws Exception {
		register("13800000004", smsCode("13800000004"), "old");
		// The server removes a code once a registration uses it, so the reset needs a fresh one.
		String code = smsCode("13800000004");
		replies.clear();
		platform.phoneForget("13800000004", code, "new", handler, app);
		assertEquals(1, result());
		assertEquals(0, login("13800000004", "old"));
		assertEquals(1, login("13800000004", "new"));
	}

	@Test
	public void uploadedImageReachesTheServer() throws Exception {
		// A 3 by 2 bitmap must come back from the server's stored bytes as an image that ImageIO
		// can decode, with its size intact.
		platform.UploadImage(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), handler, app);
		assertEquals(1, result());
		String name = replies.get(0).getJSONObject("Value").getString("FileName");
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(server.file(name)));
		assertEquals(3, image.getWidth());
		assertEquals(2, image.getHeight());
	}

	@Test
	public void requestKeysSignTheRequestTime() {
		DBOption.getInstance().deleteData();
		// The -1 limit keeps the trailing empty field, which holds nothing when no user is stored.
		// A plain split would drop it, and key[2] would throw.
		String[] key = CYRunTime.getInstance().noNeedLoginKey().split(",", -1);
		assertEquals(Global.stringToMD5("YOUR_PUBLIC_KEY" + key[1]).substring(0, 16), key[0]);
		assertEquals("", key[2]);
		assertTrue(CYRunTime.getInstance().needLoginKeyWithSessionKey("sk").matches("sk,[0-9A-F]{16},\\d+"));
		assertEquals("900150983CD24FB0D6963F7D28E17F72", Global.stringToMD5("abc"));
	}

	private static Person person(long userId, String email, String mobile) {
		return new Person("sk" + userId, 1, email, 0, 0, mobile, "", "YS" + userId, userId, mobile, 0, 5, 4, 1, 0);
	}

	@Test
	public void userStoreUpdatesAndDeletesByUser() {
		DBOption db = DBOption.getInstance();
		db.deleteData();
		db.add(person(7, "a@shop.test", "13900000007"));
		db.add(person(8, "b@shop.test", "13900000008"));
		Person seven = person(9, "c@shop.test", "13900000009");
		// update keys on the second argument: row 7 takes person 9's email but keeps userId 7.
		db.update(seven, 7);
		db.updateSellertype(7, 3);
		db.updateIsBindMobile(8, 1);
		List<Person> rows = db.findAll();
		assertEquals("c@shop.test", rows.get(0).getEmail());
		assertEquals(7, rows.get(0).getUserId());
		assertEquals(3, rows.get(0).getUserType());
		assertEquals(0, rows.get(0).getIsBindMobile());
		assertEquals(1, rows.get(1).getIsBindMobile());
		assertEquals("b@shop.test", rows.get(1).getEmail());

		// Deletion matches by email here and by mobile number next; 13900000009 is person 9's
		// mobile, which row 7 now holds.
		db.deleteDataWithName("b@shop.test");
		db.deleteDataWithName("13900000009");
		assertEquals(0, db.findAll().size());
	}
}
