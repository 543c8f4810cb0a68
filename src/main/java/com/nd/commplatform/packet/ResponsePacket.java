/*
 * Splits a raw response into a 32-byte header and a body, decodes the header fields, and checks
 * the body against a checksum carried in the header. The constructor runs every header read once,
 * in a fixed order, so the getters afterwards only return stored values. Body access goes through
 * decrypt, which picks a decoding from the type byte. getBodyText turns that result into UTF-8
 * text, and parseJson caches the parsed object that getString and getJsonArray read lazily.
 */
package com.nd.commplatform.packet;

import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.BitmapDecoder;
import com.nd.crypto.HexEncoder;
import com.nd.crypto.Md5Util;
import com.nd.crypto.TripleDesCipher;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponsePacket {
    private byte[] header = new byte[32];
    private byte[] body = null;
    private JSONObject json = null;

    private short code;
    private String message;


    private byte offset;
    private int length;
    private byte type;
    /**
     * Starts false and is only ever set to true, in verifyChecksum.
     */
    private boolean valid;


    public ResponsePacket(byte[] data) {
        parse(data);
    }

    private void parse(byte[] data) {
        // The body is every byte after the first 32, whatever the length field says. Input shorter
        // than 32 bytes gives a negative array size, and the constructor throws.
        body = new byte[data.length - 32];
        System.arraycopy(data, 0, header, 0, 32);
        System.arraycopy(data, 32, body, 0, body.length);
        readType();
        readCode();
        readLength();
        // offset must be read before verifyChecksum, because computeChecksum slices the digest at
        // that position.
        readOffset();
        verifyChecksum();
    }

    /**
     * Returns four characters of the body's MD5 hex digest starting at offset, so offset 3 takes
     * characters 3 to 6. A negative offset, or one that runs past the end of the string, yields
     * null, which never matches in verifyChecksum.
     */
    private String computeChecksum() {
        byte[] digest = Md5Util.digest(body);
        String hex = HexEncoder.encode(digest);
        if (hex == null || offset < 0 || offset + 4 > hex.length()) {
            return null;
        }
        return hex.substring(offset, offset + 4);
    }

    private void readType() {
        type = (byte) header[0];
    }

    private void verifyChecksum() {
        // An empty body counts as valid; the digest is still compared afterwards, but that
        // comparison can never reset the flag.
        if (body == null) {
            valid = true;
        } else if (body.length == 0) {
            valid = true;
        }

        String checksum = computeChecksum();
        // Header bytes 8 to 11 are read as text in the platform charset and compared
        // case-insensitively, so both upper-case and lower-case hex match.
        byte[] buffer = {header[8], header[9], header[10], header[11]};
        String string = new String(buffer);
        if (string.equalsIgnoreCase(checksum)) {
            valid = true;
        }
    }

    private void readOffset() {
        offset = (byte) header[7];
    }

    /**
     * Reads header bytes 1 and 2 as a little-endian unsigned 16-bit value; adding 256 to a
     * negative byte undoes Java's sign extension. Bytes 0x34, 0x12 give 0x1234 = 4660, and values
     * of 0x8000 or more turn negative after the cast to short.
     */
    private void readCode() {
        byte[] buffer = new byte[2];
        System.arraycopy(header, 1, buffer, 0, 2);
        int offset = 0;

        if (buffer[1] >= 0) {
            offset = offset + buffer[1];
        } else {
            offset = offset + (256 + buffer[1]);
        }
        offset *= 256;

        if (buffer[0] >= 0) {
            offset = offset + buffer[0];
        } else {
            offset = offset + (256 + buffer[0]);
        }
        code = (short) offset;
    }

    /**
     * Reads header bytes 3 to 6 as a little-endian 32-bit value: the loop folds in bytes 6, 5 and
     * 4, multiplying by 256 after each, then adds byte 3. Bytes 0x10, 0x00, 0x00, 0x00 give 16,
     * and a top byte of 0x80 or more wraps into a negative int.
     */
    private void readLength() {
        byte[] buffer = new byte[4];
        System.arraycopy(header, 3, buffer, 0, 4);
        int offset = 0;

        for (int i = 0; i < 3; i++) {
            if (buffer[3 - i] >= 0) {
                offset = offset + buffer[3 - i];
            } else {
                offset = offset + (256 + buffer[3 - i]);
            }
            offset *= 256;
        }

        if (buffer[0] >= 0) {
            offset = offset + buffer[0];
        } else {
            offset = offset + (256 + buffer[0]);
        }

        length = offset;
    }

    public byte getOffset() {
        return offset;
    }

    /**
     * Parses the body on first use. A missing key or a JSON null yields null, and a parse or type
     * error is printed and also yields null.
     */
    public JSONArray getJsonArray(String key) {
        JSONArray jsonArray = null;

        try {
            if (json == null) {
                parseJson();
            }

            if (json == null) {
                return null;
            }

            if (!json.isNull(key)) {
                jsonArray = json.getJSONArray(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    /**
     * Returns null when the decoded body is empty.
     */
    public String getBodyText() {
        String bodyText = null;
        try {
            byte[] bodyData = decrypt();
            if ((bodyData != null) && (bodyData.length != 0)) {
                bodyText = new String(bodyData, "utf-8");

            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        return bodyText;
    }


    /**
     * Parses lazily in the same way as getJsonArray; a missing key, a JSON null or a JSON error
     * gives null.
     */
    public String getString(String key) {
        String value = null;
        try {

            if (json == null) {
                parseJson();
            }
            if (json == null) {
                return null;

            }
            if (!json.isNull(key)) {
                value = json.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    public int getLength() {
        return length;
    }

    /**
     * Type 0 returns the body unchanged, 1 passes it through BitmapDecoder, 2 decrypts it with
     * Triple DES keyed by GlobalState.imageBytes, and 3 decrypts and then decodes. Any other type,
     * or any exception along the way, falls back to the raw body.
     */
    public byte[] decrypt() {
        if (body == null || body.length == 0) return body;
        if (type == 0x00) return body;
        try {
            TripleDesCipher desCipher = new TripleDesCipher(GlobalState.imageBytes);
            if (type == 0x01)
                return BitmapDecoder.decode(body);

            if (type == 0x02)
                return desCipher.decrypt(body);

            if (type == 0x03)
                return BitmapDecoder.decode(desCipher.decrypt(body));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    public byte getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Stores the result in json so the getters parse only once. If the text is not valid JSON the
     * field stays null, and the next getter call parses again.
     */
    public JSONObject parseJson() {
        String text = getBodyText();
        if (text == null) {
            return null;
        }
        try {
            json = new JSONObject(text);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return json;
    }

    public String getText() {
        String text = getBodyText();

        return text == null ? null : text;

    }

}
