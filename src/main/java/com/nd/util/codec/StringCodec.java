/*
 * Decodes a Base64 string into bytes with Android's default flags.
 */
package com.nd.util.codec;

import android.util.Base64;

public final class StringCodec {
	public final static byte[] decode(String str) {
		return Base64.decode(str, Base64.DEFAULT);
	}
}
