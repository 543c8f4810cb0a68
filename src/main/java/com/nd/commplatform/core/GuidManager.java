/*
 * Supplies a device identifier: real devices get values from BitmapDecoder directly, while
 * emulators use a random GUID stored twice, once in a text file on external storage and once in
 * private SharedPreferences. initGuid creates that GUID only when neither copy holds one. getGuid
 * reads it back, checking the file first, and interleaves padding characters into it.
 */
package com.nd.commplatform.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.nd.crypto.Md5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

public class GuidManager {

	private static final int DEFAULT_FLAGS = 0;

	/**
	 * Builds <external storage root>/ndcommplatform/ndguid.txt, using /sdcard as the root when the
	 * platform path is null or empty.
	 */
	private static String getGuidFilePath() {
		String path = Environment.getExternalStorageDirectory().getPath();
		if (path == null || path.equals("")) {
			path = "/sdcard";
		}
		return new StringBuilder(path).append(File.separator)
				.append("ndcommplatform").append(File.separator)
				.append("ndguid.txt").toString();
	}

	private static void writeGuidFile(String guid) {
		String guidFilePath = getGuidFilePath();
		File fid = new File(guidFilePath);
		if (fid.exists())
			fid.delete();

		try {
			// mkdir creates only the single ndcommplatform level, and any IOException is
			// swallowed, so when the file write fails the prefs copy alone carries the GUID.
			fid.getParentFile().mkdir();
			fid.createNewFile();
			FileOutputStream out = new FileOutputStream(fid);
			out.write(guid.getBytes("utf-8"));
			out.flush();
			out.close();
		} catch (IOException e1) {
			return;
		}
	}

	/**
	 * 判断是否为模拟器
	 */
	private static boolean isEmulatorDevice(Context context) {
		// An emulator is reported when either id equals its fixed constant; a null id never
		// matches, so a device with both ids null counts as real.
		String imsi = BitmapDecoder.getSubscriberId(context);
		String imei = BitmapDecoder.getDeviceId(context);
		if ((imsi != null && imsi.equals("310260000000000"))
				|| (imei != null && imei.equals("000000000000000"))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false only when an exception is thrown, because the boolean from commit is ignored.
	 */
	private static boolean saveUidToPrefs(Context context, String uid) {
		try {
			SharedPreferences.Editor prefEditor = getPrefsEditor(context);
			prefEditor.putString("uid", uid);
			prefEditor.commit();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private static SharedPreferences getImeiPrefs(Context context) {
		return context.getSharedPreferences("nd_imei_manage_id", DEFAULT_FLAGS);
	}

	private static String readGuidFile() {
		String guid = null;
		try {
			String guidFilePath = getGuidFilePath();
			// Only the first line is read; a missing or unreadable file yields null, which
			// getStoredGuid treats as absent.
			FileInputStream in = new FileInputStream(guidFilePath);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			guid = reader.readLine();
		} catch (IOException e) {
			return guid;
		}
		return guid;
	}

	public static void initGuid(Context context) {
		if (!isEmulatorDevice(context)) {
			return;
		}
		String guid = getStoredGuid(context);
		if (guid == null) {
			generateGuid(context);
		}
	}

	/**
	 * 生成GUID
	 */
	private static void generateGuid(Context context) {
		// The UUID string is hashed through Md5Util.digestHex, and the result goes to both the
		// file and prefs so either copy can restore it.
		String hexDigest = UUID.randomUUID().toString();
		String guid = Md5Util.digestHex(hexDigest.getBytes());
		writeGuidFile(guid);
		saveUidToPrefs(context, guid);
	}

	private static String getUidFromPrefs(Context context) {
		SharedPreferences imeiPrefs = getImeiPrefs(context);
		return imeiPrefs.getString("uid", null);
	}

	public static String getGuid(Context context) {
		if (!isEmulatorDevice(context)) {
			return BitmapDecoder.getUniqueId(context);
		}

		String guid = getStoredGuid(context);
		if (guid != null) {
			// Two padding characters follow each odd index, so "abcde" becomes ab, two pads, cd,
			// two pads, then e; a trailing odd character gets none.
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < guid.length(); i++) {
				buffer.append(guid.charAt(i));
				// 每两个字符后插入两个填充字符
				if (i % 2 == 1) {
					buffer.append((char) BitmapDecoder.nextPaddingChar());
					buffer.append((char) BitmapDecoder.nextPaddingChar());
				}
			}
			return buffer.toString();
		}

		return null;
	}

	private static String getStoredGuid(Context context) {
		String guid = readGuidFile();
		// A non-blank file value wins, and prefs are only a fallback; if both trim to empty, the
		// result is null.
		if (guid == null || guid.trim().equals("".trim())) {
			guid = getUidFromPrefs(context);
		}

		if (guid == null || guid.trim().equals("".trim())) {
			return null;
		}
		return guid;
	}

	private static SharedPreferences.Editor getPrefsEditor(Context context) {
		SharedPreferences.Editor editor = null;
		SharedPreferences prefs = getImeiPrefs(context);
		editor = prefs.edit();
		return editor;
	}

	/**
	 * 获取IMEI
	 */
	public static String getImei(Context context) {
		if (isEmulatorDevice(context)) {
			return null;
		}
		return BitmapDecoder.getImei(context);
	}
}
