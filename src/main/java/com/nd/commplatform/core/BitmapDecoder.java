package com.nd.commplatform.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.platform.DeviceUtil;
import com.nd.crypto.RsaCipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Helpers of the platform's requests: the body codings (gzip for the compressed packet types, RSA
 * with the server's public key), the session key, and what the device tells of itself.
 */
public final class BitmapDecoder {
	/** Exponent of the server's public key; its modulus is kept in UserPrefs. */
	private final static String PUBLIC_EXPONENT = "10001";
	/**
	 * nextPaddingChar draws one of these 16 hex digits at random.
	 */
	private final static char[] PADDING = "0123456789abcdef".toCharArray();
	/**
	 * One SecureRandom serves both the session key and the padding characters.
	 */
	private final static SecureRandom random = new SecureRandom();

	public static byte[] encode(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(data);
		// Closing writes the gzip trailer; calling toByteArray before close would return an
		// incomplete stream.
		gzip.close();
		return out.toByteArray();
	}

	public static byte[] decode(byte[] data) throws IOException {
		// Input that is not gzip makes this constructor throw an IOException; the data is then
		// read in 1 KB chunks until end of stream.
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	public static byte[] transform(byte[] data, Context context) {
		// With no saved modulus, getPublicKey gives null and that null is passed on to encrypt.
		return RsaCipher.encrypt(getPublicKey(context), data);
	}

	/** The session's triple-DES key, made once per process. */
	public static byte[] getDesKey() {
		if (GlobalState.imageBytes == null) {
			// 24 bytes is the length of a three-key triple-DES key. Later calls return this same
			// array, not a copy.
			byte[] key = new byte[24];
			random.nextBytes(key);
			GlobalState.imageBytes = key;
		}
		return GlobalState.imageBytes;
	}

	public static String getPublicKeyString(Context context) {
		return UserPrefs.getPubKeyModel(context);
	}

	public static Key getPublicKey(Context context) {
		String modulus = getPublicKeyString(context);
		// A missing or empty modulus means there is no key yet and is reported as null, not as an
		// error.
		if (modulus == null || modulus.length() == 0) {
			return null;
		}
		return RsaCipher.createPublicKey(modulus, PUBLIC_EXPONENT);
	}

	public static void savePublicKey(Context context, String publicKey) {
		UserPrefs.setPubKeyModel(context, publicKey);
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** The IMSI, or null when there is no SIM or the permission is missing. */
	public static String getSubscriberId(Context context) {
		try {
			// Only SecurityException is caught; other runtime exceptions reach the caller.
			return DeviceUtil.getImsi(context);
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String getImsi(Context context) {
		return getSubscriberId(context);
	}

	/** The IMEI, or null when the device does not give it. */
	public static String getDeviceId(Context context) {
		try {
			return DeviceUtil.getImei(context);
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String getImei(Context context) {
		return getDeviceId(context);
	}

	/** The IMEI, or the device's Android id where the IMEI is not given. */
	public static String getUniqueId(Context context) {
		String imei = getDeviceId(context);
		// The fallback happens only on null; an empty IMEI string is returned as it is.
		if (imei != null) {
			return imei;
		}
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static char nextPaddingChar() {
		return PADDING[random.nextInt(PADDING.length)];
	}

	/** The SIM's serial number, or null. */
	public static String getSimNum(Context context) {
		try {
			return telephony(context).getSimSerialNumber();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String readSimNum(Context context) {
		return getSimNum(context);
	}

	/** Remembers the phone number bound to the user. */
	public static void saveBinding(String phoneNumber, String userName, Context context) {
		UserPrefs.setLocalTelNumber(context, phoneNumber);
		UserPrefs.setUserName(context, userName);
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isValidPhone(String phone) {
		// Matches the whole string, so spaces, dashes or a country prefix fail; 11 digits starting
		// with 1 pass.
		return phone != null && phone.matches("1\\d{10}");
	}

	public static int getScreenWidth(Context context) {
		return DeviceUtil.getScreenWidth(context);
	}

	public static int getScreenHeight(Context context) {
		return DeviceUtil.getScreenHeight(context);
	}

	public static String getPhoneType() {
		return Build.MODEL;
	}

	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public static int getCurrentMonth() {
		// Calendar months count from 0, hence the plus one.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}
}
