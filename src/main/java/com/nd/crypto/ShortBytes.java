/*
 * Splits a short into two bytes, low byte first: 0x1234 gives 0x34 then 0x12.
 */
package com.nd.crypto;

public final class ShortBytes {
	public final static byte[] toBytes(short num) {
		return new byte[] {
				(byte)(num & 255), (byte)((num >> 8) & 255)
		};
	}
}
