/*
 * Turns bytes into lowercase hex, high nibble first, so {0x0A, 0xF3} gives "0af3"; null gives
 * null.
 */
package com.nd.crypto;

public final class HexEncoder {
	private final static char[] DIGITS = "0123456789abcdef".toCharArray();

	public final static String encode(byte[] data) {
		if (data == null) {
			return null;
		}
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			out[i * 2] = DIGITS[(data[i] >> 4) & 15];
			out[i * 2 + 1] = DIGITS[data[i] & 15];
		}
		return new String(out);
	}
}
