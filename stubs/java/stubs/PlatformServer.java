package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Stands in for the payment platform's sign-in and billing service, on 127.0.0.1 and a free port.
 * It speaks the packets of com.nd.commplatform.packet: a request is a 64-byte header (session id,
 * body coding, command, checksum offset and digits, app id) and a JSON body; an answer is a
 * 32-byte header (coding, result code, checksum) and a JSON body, triple-DES coded with the
 * session's key when the request was. Commands: 1 opens a session (hands out its RSA key when
 * the client's is not it, takes the client's session key sealed with it), 2 signs a user in
 * with name and password (or, asked to sign in again, with the sign it handed out last), 103 tells the balance, 104 buys and
 * takes the price from it. The account holds nothing, so a purchase answers unpaid (4002, balance not enough),
 * until {@link #acceptPurchases} is called. {@link #register} is a user
 * signing up on the platform's site.
 */
public final class PlatformServer {
	private final HttpServer server;
	private final KeyPair keys;
	private final int appId;
	private final String appKey;
	private final Map<String, String[]> users = new HashMap<String, String[]>();
	private final Map<String, byte[]> sessionKeys = new HashMap<String, byte[]>();
	private final Map<String, String> signedIn = new HashMap<String, String>();
	private BigDecimal balance = BigDecimal.ZERO;
	public final Map<String, String> orders = new HashMap<String, String>();

	public PlatformServer(int appId, String appKey) throws Exception {
		this.appId = appId;
		this.appKey = appKey;
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(512);
		keys = gen.generateKeyPair();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	/** The address to give the platform's URLs. */
	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void register(String userName, String password, String nickName) {
		users.put(userName, new String[] {password, String.valueOf(10000 + users.size()), nickName, null});
	}

	/** Puts 1000.00 on the account, so that purchases up to it go through. */
	public synchronized void acceptPurchases() {
		balance = new BigDecimal("1000.00");
	}

	private void serve(HttpExchange exchange) throws java.io.IOException {
		byte[] answer;
		try {
			answer = answer(readAll(exchange.getRequestBody()));
		} catch (Exception e) {
			answer = new byte[0];
		}
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	private synchronized byte[] answer(byte[] request) throws Exception {
		if (request.length < 64) {
			return packet(0, 3, null, null);
		}
		String session = new String(request, 0, 32, "utf-8").replace("\0", "");
		int mode = request[34];
		int command = (request[35] & 255) | (request[36] & 255) << 8;
		int offset = request[37];
		int app = (request[42] & 255) | (request[43] & 255) << 8 | (request[44] & 255) << 16 | (request[45] & 255) << 24;
		byte[] body = Arrays.copyOfRange(request, 64, request.length);
		if (body.length > 0) {
			String digits = new String(request, 38, 4, "utf-8");
			if (!md5Hex(body).substring(offset, offset + 4).equalsIgnoreCase(digits)) {
				return packet(0, 3, null, null);
			}
		}
		if (app != appId) {
			return packet(0, 2001, null, null);
		}
		byte[] key = sessionKeys.get(session);
		if (mode == 2) {
			if (key == null) {
				return packet(0, 4, null, null);
			}
			body = des(Cipher.DECRYPT_MODE, key, body);
		} else if (mode != 0) {
			return packet(0, 3, null, null);
		}
		JSONObject params = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, "utf-8"));
		JSONObject reply = new JSONObject();
		switch (command) {
		case 1:
			return openSession(params);
		case 2: {
			String[] user = users.get(params.optString("UserName"));
			if (user == null) {
				reply.put("ResultCode", "2002");
			} else if (!user[0].equals(params.optString("Password"))
					&& !("1".equals(params.optString("AutoLogin")) && params.optString("Password").equals(user[3]))) {
				reply.put("ResultCode", "2003");
			} else {
				signedIn.put(session, params.optString("UserName"));
				user[3] = UUID.randomUUID().toString();
				reply.put("ResultCode", "0");
				reply.put("Uin", user[1]);
				reply.put("UserName", params.optString("UserName"));
				reply.put("NickName", user[2]);
				reply.put("AutoLoginSign", user[3]);
			}
			return packet(mode, 0, reply, key);
		}
		case 103:
			if (!signedIn.containsKey(session)) {
				return packet(0, 2, null, null);
			}
			reply.put("Balance", balance.setScale(2).toString());
			reply.put("NeedCheckPayPassword", "0");
			return packet(mode, 0, reply, key);
		case 104:
			if (!signedIn.containsKey(session)) {
				return packet(0, 2, null, null);
			}
			String serial = params.optString("CooOrderSerial");
			BigDecimal price = new BigDecimal(params.optString("ProductPrice"))
					.multiply(new BigDecimal(params.optString("ProductCount")));
			boolean paid = balance.compareTo(price) >= 0;
			if (paid) {
				balance = balance.subtract(price);
			}
			reply.put("ResultCode", paid ? "0" : "104003");
			reply.put("Balance", balance.setScale(2).toString());
			orders.put(serial, paid ? "paid" : "unpaid");
			return packet(mode, 0, reply, key);
		default:
			return packet(0, 1, null, null);
		}
	}

	private byte[] openSession(JSONObject params) throws Exception {
		String modulus = ((RSAPublicKey) keys.getPublic()).getModulus().toString(16);
		JSONObject reply = new JSONObject();
		if (!modulus.equalsIgnoreCase(params.optString("PubKey"))) {
			reply.put("PubKey", modulus);
			return packet(0, 1002, reply, null);
		}
		byte[] sealed = Base64.getDecoder().decode(params.optString("Sign"));
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
		byte[] key = rsa.doFinal(sealed, 0, 64);
		byte[] sentAppKey = des(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(params.optString("SignAppKey")));
		if (!appKey.equals(new String(sentAppKey, "utf-8"))) {
			return packet(0, 2002, null, null);
		}
		String session = UUID.randomUUID().toString().replace("-", "");
		sessionKeys.put(session, key);
		reply.put("SessionId", session);
		reply.put("ServerTime", String.valueOf(System.currentTimeMillis() / 1000));
		reply.put("HasPhoneNum", "0");
		reply.put("ServicePhone", "000-00000000");
		reply.put("AppName", "money");
		return packet(0, 0, reply, null);
	}

	/** Header: coding, code (2 bytes), code (4 bytes), checksum offset, 4 checksum digits. */
	private static byte[] packet(int mode, int code, JSONObject reply, byte[] key) throws Exception {
		byte[] body = reply == null ? new byte[0] : reply.toString().getBytes("utf-8");
		if (mode == 2 && body.length > 0) {
			body = des(Cipher.ENCRYPT_MODE, key, body);
		} else {
			mode = 0;
		}
		byte[] out = new byte[32 + body.length];
		out[0] = (byte) mode;
		out[1] = (byte) code;
		out[2] = (byte) (code >> 8);
		for (int i = 0; i < 4; i++) {
			out[3 + i] = (byte) (code >> (8 * i));
		}
		int offset = 5;
		out[7] = (byte) offset;
		System.arraycopy(md5Hex(body).substring(offset, offset + 4).getBytes("utf-8"), 0, out, 8, 4);
		System.arraycopy(body, 0, out, 32, body.length);
		return out;
	}

	private static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
		SecretKey k = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(Arrays.copyOf(key, 24)));
		Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		c.init(mode, k, new IvParameterSpec(Arrays.copyOf(k.getEncoded(), 8)));
		return c.doFinal(data);
	}

	private static String md5Hex(byte[] data) throws Exception {
		String hex = new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)).toString(16);
		while (hex.length() < 32) {
			hex = "0" + hex;
		}
		return hex;
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
