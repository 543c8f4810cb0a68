/*
 * Computes MD5 digests of a byte array, either as raw 16 bytes or as text through HexEncoder. Both
 * methods return null if the platform lacks MD5.
 */
package com.nd.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
	public final static byte[] digest(byte[] data) {
		byte[] md5 = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data, 0, data.length);
			md5 = md.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5;
	}
	public final static String digestHex(byte[] data) {
		byte[] md5 = digest(data);
		return (md5 == null)? null: HexEncoder.encode(md5);
	}
}
