/*
 * Stand-in for the shop's servers (the mobile API, the upload server and the app interface), run
 * on loopback by the tests and the start. State is kept in memory and every answer is computed
 * from the request: ResultCode 1 on success, 0 with a Message on a refused request.
 */
package com.ys.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ShopServer {
	private final HttpServer server;
	private final String domain;
	private final String cookieName;
	private final Random random = new Random();
	private long clockOffset;
	private long nextUserId = 1000;
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, Long> userIds = new HashMap<String, Long>();
	private final Map<String, String> clientIds = new HashMap<String, String>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();

	/**
	 * Starts on a free port of 127.0.0.1; domain and cookieName are what /api/implantweburl hands out.
	 */
	public ShopServer(String domain, String cookieName) throws IOException {
		this.domain = domain;
		this.cookieName = cookieName;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * The server's clock in seconds, which may be set apart from the machine's.
	 */
	public synchronized long now() {
		return System.currentTimeMillis() / 1000 + clockOffset;
	}

	public synchronized void setClockOffset(long seconds) {
		clockOffset = seconds;
	}

	/** The last code sent to that mobile, as the SMS would show it. */
	public synchronized String codeFor(String mobile) {
		return codes.get(mobile);
	}

	public synchronized String clientIdFor(String cookie) {
		return clientIds.get(cookie);
	}

	public synchronized byte[] file(String name) {
		return files.get(name);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> form = new HashMap<String, String>();
		byte[] upload = null;
		if (type != null && type.startsWith("multipart/")) {
			upload = parseMultipart(body, type, form);
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), form);
		}
		JSONObject reply = new JSONObject();
		int status = 200;
		try {
			reply.put("ResultCode", 1);
			switch (exchange.getRequestURI().getPath()) {
			case "/mobile/sys/now":
				reply.put("SynDate", now());
				break;
			case "/mobile/user/valicode":
				if (refuse(reply, form, "mobile", "codeType", "nskey")) {
					break;
				}
				String code = String.format("%06d", random.nextInt(1000000));
				codes.put(form.get("mobile"), code);
				System.out.println("SMS to " + form.get("mobile") + ": " + code);
				break;
			case "/mobile/user/mobilereg":
			case "/mobile/user/setmobilepass":
				String mobile = form.get("mobile");
				boolean reg = exchange.getRequestURI().getPath().endsWith("mobilereg");
				if (refuse(reply, form, "mobile", "code", "pass", "nskey")) {
				} else if (!form.get("code").equals(codes.get(mobile))) {
					refuse(reply, "wrong code");
				} else if (reg == passwords.containsKey(mobile)) {
					refuse(reply, reg ? "mobile already registered" : "no such account");
				} else {
					codes.remove(mobile);
					passwords.put(mobile, form.get("pass"));
					if (reg) {
						userIds.put(mobile, nextUserId++);
					}
				}
				break;
			case "/mobile/user/login":
				String user = form.get("username");
				if (refuse(reply, form, "username", "pass")) {
				} else if (!form.get("pass").equals(passwords.get(user))) {
					refuse(reply, "wrong account or password");
				} else {
					reply.put("SessionKey", UUID.randomUUID().toString());
					reply.put("SynDate", now());
					reply.put("Value", userValue(user));
				}
				break;
			case "/Ajax/PostFile":
				if (refuse(reply, form, "ftype")) {
				} else if (upload == null) {
					refuse(reply, "no file");
				} else {
					String name = "photo" + (files.size() + 1) + "-" + form.get("filename");
					files.put(name, upload);
					reply.put("Value", new JSONObject().put("FileName", name).put("Size", upload.length));
				}
				break;
			case "/api/implantweburl":
				if (!refuse(reply, form, "version")) {
					reply.put("Value", new JSONObject().put("Domain", domain).put("Cookie", cookieName));
				}
				break;
			case "/api/submitclientId":
				if (!refuse(reply, form, "yscookie", "clientid", "source")) {
					clientIds.put(form.get("yscookie"), form.get("clientid"));
				}
				break;
			default:
				status = 404;
				refuse(reply, "not found");
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private JSONObject userValue(String mobile) throws JSONException {
		long userId = userIds.get(mobile);
		return new JSONObject().put("email", "").put("isBindEmail", 0).put("isBindMobile", 1)
				.put("mobile", mobile).put("realName", "").put("userCode", "YS" + userId).put("userId", userId)
				.put("userName", mobile).put("userType", 0).put("totalMoney", 0.0).put("balance", 0.0)
				.put("freezeMoney", 0.0).put("frezzeBail", 0.0);
	}

	/**
	 * Refuses the request when one of the named fields is missing or empty.
	 */
	private static boolean refuse(JSONObject reply, Map<String, String> form, String... names)
			throws JSONException {
		for (String name : names) {
			String value = form.get(name);
			if (value == null || value.isEmpty()) {
				refuse(reply, name + " missing");
				return true;
			}
		}
		return false;
	}

	private static void refuse(JSONObject reply, String message) throws JSONException {
		reply.put("ResultCode", 0).put("Message", message);
	}

	private static void parseForm(String body, Map<String, String> form) {
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	/**
	 * Puts the plain fields and the file's name in form; returns the file's bytes, or null.
	 */
	private static byte[] parseMultipart(byte[] body, String type, Map<String, String> form) {
		String boundary = type.substring(type.indexOf("boundary=") + 9);
		byte[] file = null;
		// ISO-8859-1 maps each byte to one char and back.
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String headers = part.substring(0, split);
			String content = part.substring(split + 4, part.lastIndexOf("\r\n"));
			String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
			if (headers.contains("filename=\"")) {
				form.put("filename", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
				file = content.getBytes(StandardCharsets.ISO_8859_1);
			} else {
				form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		return file;
	}
}
