/*
 * Triple-DES in CBC mode with PKCS7 padding, keyed either by a freshly generated key or by caller
 * bytes padded to 24. The IV is not stored: encrypt and decrypt each take the first 8 bytes of the
 * key's encoding, so decryption needs the same key that encrypted. A new Cipher is made per call,
 * so the key is the only state kept.
 */
package com.nd.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class TripleDesCipher {
	private SecretKey key;
	private String transformation = "DESede/CBC/PKCS7Padding";
	private String charsetName = "utf-8";
	private SecretKeyFactory keyFactory;
	private KeySpec keySpec;

	public TripleDesCipher() {
		try {
			// Generates a random key. getKeyBytes returns its encoding, which the byte-array
			// constructor can take to rebuild the same key.
			key = KeyGenerator.getInstance("DESede").generateKey();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param keyBytes key material; shorter keys are zero-padded to 24 bytes
	 */
	public TripleDesCipher(byte[] keyBytes) {
        // If key setup fails, the exception is printed and key stays null, so later calls throw
        // NullPointerException.
        try {
            keyFactory = SecretKeyFactory.getInstance("DESede");
            keySpec = new DESedeKeySpec(padKey(keyBytes));
            key = keyFactory.generateSecret(keySpec);
        } catch (InvalidKeyException e) {
        	e.printStackTrace();
        } catch (InvalidKeySpecException e) {
        	e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
        	e.printStackTrace();
        }
    }
	
	private static byte[] padKey(byte[] keyBytes) {
		int keyLen = keyBytes.length;
		// DESedeKeySpec needs at least 24 bytes. Longer input is passed through unchanged, and the
		// spec uses its first 24 bytes.
		if(keyBytes.length < 24) {
			byte[] tmp = new byte[24];
			byte[] pad = new byte[(24 - keyLen)];
			for(int i = 0; i < 24 - keyLen; i++) {
				pad[i] = 0;
			}
			// For example, a 16-byte key becomes those 16 bytes followed by 8 zero bytes.
			System.arraycopy(keyBytes, 0, tmp, 0, keyLen);
			System.arraycopy(pad, 0, tmp, keyLen, 24 - keyLen);
			keyBytes = tmp;
		}
		return keyBytes;
		
	}
	
	private static IvParameterSpec createIv(byte[] keyBytes) {
        byte[] buf = new byte[8];
        // The key must have at least 8 bytes; its first 8 become the IV.
        System.arraycopy(keyBytes, 0, buf, 0, 8);
        return new IvParameterSpec(buf);
	}
	public final byte[] getKeyBytes() {
		return key.getEncoded();
	}
	public final byte[] encryptString(String str) 
			throws UnsupportedEncodingException, InvalidAlgorithmParameterException, 
				InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, 
				IllegalBlockSizeException, NoSuchPaddingException {
		// The string is encoded as UTF-8 before encryption.
		return encrypt(str.getBytes(charsetName));
	}
	public final byte[] encrypt(byte[] data)  
			throws InvalidAlgorithmParameterException, InvalidKeyException,
					NoSuchAlgorithmException, BadPaddingException, 
					IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec iv = createIv(key.getEncoded());
		Cipher ciper = Cipher.getInstance(transformation);
		ciper.init(Cipher.ENCRYPT_MODE, key, iv);
		return ciper.doFinal(data);		
	}
	
	public final byte[] decrypt(byte[] data) 
			throws InvalidAlgorithmParameterException, InvalidKeyException, 
			NoSuchAlgorithmException, BadPaddingException, 
			IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec iv = createIv(key.getEncoded());
		Cipher ciper = Cipher.getInstance(transformation);
		ciper.init(Cipher.DECRYPT_MODE, key, iv);
		return ciper.doFinal(data);
	}
}
