/*
 * Tests for the com.nd.crypto helpers: a TripleDesCipher round trip with an eight-byte key,
 * Md5Util hex digests, HexEncoder, ShortBytes byte order, and RsaCipher's block encryption, which
 * is checked by decrypting with the JDK's own RSA cipher.
 */
package com.nd.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripleDesCipherTest {

    @Test
    public void shortKeyIsPaddedAndRoundTrips() throws Exception {
        TripleDesCipher cipher = new TripleDesCipher("12345678".getBytes("utf-8"));
        // The ciphertext must differ from the UTF-8 plaintext.
        byte[] secret = cipher.encryptString("记账 100.5");
        assertFalse(Arrays.equals("记账 100.5".getBytes("utf-8"), secret));
        // A second instance built from the same key decrypts, so the round trip depends only on
        // the key and not on any state of the first instance.
        assertArrayEquals("记账 100.5".getBytes("utf-8"),
                new TripleDesCipher("12345678".getBytes("utf-8")).decrypt(secret));
    }

    @Test
    public void md5HexAndShortBytes() throws Exception {
        // The well-known MD5 values of "abc" and of empty input, in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.digestHex("abc".getBytes("utf-8")));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.digestHex(new byte[0]));
        // Two lowercase digits per byte with a leading zero kept: 0 gives "00", -1 gives "ff", 10
        // gives "0a".
        assertEquals("00ff0a", HexEncoder.encode(new byte[] {0, -1, 10}));
        // Low byte first: 0x1234 becomes {0x34, 0x12}.
        assertArrayEquals(new byte[] {0x34, 0x12}, ShortBytes.toBytes((short) 0x1234));
    }

    @Test
    public void rsaEncryptsLongDataInBlocksThatDecryptBack() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        // A 512-bit key gives 64-byte blocks, and PKCS#1 padding leaves at most 53 data bytes per
        // block, so the 100 bytes below need two blocks, making 128 bytes of ciphertext.
        gen.initialize(512);
        KeyPair pair = gen.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        // The key is rebuilt from hex strings of modulus and exponent, which exercises
        // RsaCipher.createPublicKey.
        RSAPublicKey key = RsaCipher.createPublicKey(pub.getModulus().toString(16),
                pub.getPublicExponent().toString(16));

        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        byte[] secret = RsaCipher.encrypt(key, data);

        Cipher dec = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        dec.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] out = new byte[0];
        // Decrypts each 64-byte block on its own and appends the plaintext parts in order; the
        // ciphertext length must be a multiple of 64 for this to work.
        for (int i = 0; i < secret.length; i += 64) {
            byte[] part = dec.doFinal(secret, i, 64);
            byte[] all = Arrays.copyOf(out, out.length + part.length);
            System.arraycopy(part, 0, all, out.length, part.length);
            out = all;
        }
        assertArrayEquals(data, out);
    }
}
