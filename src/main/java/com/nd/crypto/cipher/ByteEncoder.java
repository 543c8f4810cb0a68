/*
 * Encodes bytes as Base64 on a single line with NO_WRAP; null gives null.
 */
package com.nd.crypto.cipher;

import android.util.Base64;

public final class ByteEncoder {
	public final static String encode(byte[] data) {
		if (data == null) {
			return null;
		}
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
