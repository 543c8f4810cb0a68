/*
 * Builds RSA public keys from hex modulus and exponent strings. It encrypts data of any length
 * with RSA/ECB/PKCS1Padding by cutting the data into chunks that each fit one RSA block. Failures
 * are printed and reported as a null return.
 */
package com.nd.crypto;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public final class RsaCipher {
    private static String transformation = "RSA/ECB/PKCS1Padding";
    private static String algorithm = "RSA";
    private static String charsetName = "utf-8";
	
    public final static RSAPublicKey createPublicKey(String modulusStr, 
    		String publicExponentStr) {
    	// Hex strings are parsed as positive numbers. toByteArray adds a leading zero byte when
    	// the top bit is set, so new BigInteger(bytes) later reads back the same positive value.
    	// Malformed hex throws NumberFormatException out of this method.
    	byte[] modulus = new BigInteger(modulusStr, 16).toByteArray();
    	byte[] publicExponent = new BigInteger(publicExponentStr, 16).toByteArray();
    	return buildPublicKey(modulus, publicExponent);
    }
    
    private final static RSAPublicKey buildPublicKey(byte[] modulus, 
    		byte[] publicExponent) {
    	RSAPublicKey key = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            key = (RSAPublicKey) keyFactory.generatePublic(
                    new RSAPublicKeySpec(
                    		new BigInteger(modulus), 
                    		new BigInteger(publicExponent)));
        } catch (NoSuchAlgorithmException e) {
        	e.printStackTrace();
        } catch (InvalidKeySpecException e) {
        	e.printStackTrace();
        }
        return key;
    }
    
    public final static byte[] encrypt(Key key, byte[] data) {
        byte[] processed = null;
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding takes 11 bytes of each modulus-sized block
            int cipherBlockSize = (cipher.getBlockSize() > 0) ?
                    cipher.getBlockSize() : cipher.getOutputSize(0) - 11;
            // For RSA the output size is one modulus-sized block. With a 1024-bit key, chunks are
            // 117 bytes and each becomes 128 bytes.
            int outputBlockSize = cipher.getOutputSize(data.length);
            // Rounds the chunk count up. 300 bytes make chunks of 117, 117 and 66, so the output
            // is 3 × 128 = 384 bytes. Empty data gives an empty array.
            int outputSize = (data.length % cipherBlockSize != 0)?
                    (data.length / cipherBlockSize + 1) * outputBlockSize :
                    (data.length / cipherBlockSize) * outputBlockSize;
            processed = new byte[outputSize];
            int i = 0;
                while ((data.length - i * cipherBlockSize) > 0) {
                    if ((data.length - i * cipherBlockSize) > cipherBlockSize) {
                        // Each chunk gets its own doFinal, so it is padded and encrypted
                        // independently into its own slot of the output.
                        cipher.doFinal(
                        		data, 
                        		i * cipherBlockSize, 
                                cipherBlockSize, 
                                processed, 
                                i * outputBlockSize);
                    } else {
                        cipher.doFinal(
                        		data, 
                        		i * cipherBlockSize, 
                        		data.length - i * cipherBlockSize, 
                        		processed, 
                        		i * outputBlockSize);
                    }
                    i++;
                }
            
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a bad key, yields null rather than a partial result.
            processed = null;
        }
        return processed;
	}
}
