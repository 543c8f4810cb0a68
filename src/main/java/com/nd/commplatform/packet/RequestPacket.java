/*
 * Builds binary request packets made of a 64-byte header, optionally followed by a coded body. The
 * buildWith methods turn a parameter map or raw bytes into a body and code it through encrypt,
 * according to the mode chosen at construction. They then take a hex digest of the coded bytes and
 * pass it to build, which fills the header fields at fixed offsets. The header array is one field
 * reused by every build call, so each call overwrites the previous header in place, and build
 * returns that same array.
 */
package com.nd.commplatform.packet;

import android.content.Context;

import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.BitmapDecoder;
import com.nd.crypto.Md5Util;
import com.nd.crypto.ShortBytes;
import com.nd.crypto.TripleDesCipher;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPacket {
    /**
     * Header allocated once per packet; bytes that build never writes stay zero.
     */
    private byte[] buffer;
    /**
     * Written by build into header bytes 35-36 through writeVersion, not into the command field.
     */
    private short commandId;
    /**
     * Selects the body coding in encrypt, where 0 means none and 1 to 4 are coded, and is also
     * copied into header byte 34.
     */
    private byte encryptionMode;
    private Context context;

    public RequestPacket(byte mode, Context context) {
        buffer = new byte[64];
        encryptionMode = 0;
        encryptionMode = mode;
        this.context = context;
    }

    public RequestPacket(byte mode, short command, Context context) {
        buffer = new byte[64];
        encryptionMode = 0;
        encryptionMode = mode;
        commandId = command;
        this.context = context;
    }

    private void writeTimestamp() {
        // Stores GlobalState.retryCount little-endian in bytes 42-45; for example, 258 gives bytes
        // 2, 1, 0, 0.
        int timestamp = GlobalState.retryCount;
        byte[] bytes = {
                (byte) (timestamp & 0xff),
                (byte) (timestamp >> 8 & 0xff),
                (byte) (timestamp >> 16 & 0xff),
                (byte) (timestamp >> 24 & 0xff)
        };
        buffer[42] = bytes[0];
        buffer[43] = bytes[1];
        buffer[44] = bytes[2];
        buffer[45] = bytes[3];
    }

    private void writeFlag(byte flag) {
        // A flag of -1 leaves byte 34 at its current value, which is zero on a fresh packet.
        if (flag != -1)
            buffer[34] = flag;
    }

    private void writeAppId(String appId) {
        // Copies the token bytes, in the platform default charset, starting at offset 0; a null
        // token leaves that area untouched.
        if (appId != null) {
            byte[] bytes = appId.getBytes();
            System.arraycopy(bytes, 0, buffer, 0, bytes.length);
        }
    }

    private void writeChecksum(String text, int offset) {
        if (text == null)
            return;
        // Text shorter than offset+4 leaves bytes 38-41 as they were, either zero or the checksum
        // from an earlier build.
        if (text.length() < offset + 4)
            return;
        // With offset 5 and text "abcdefghij", the characters "fghi" are written to bytes 38-41.
        String checksum = text.substring(offset, offset + 4);
        byte[] buff = checksum.getBytes();
        System.arraycopy(buff, 0, buffer, 38, 4);
    }

    private void writeVersion(short version) {
        byte[] bytes = ShortBytes.toBytes(version);
        buffer[35] = bytes[0];
        buffer[36] = bytes[1];
    }

    private byte[] toJsonBytes(HashMap map) {
        // Null or empty maps, and maps whose conversion throws, give null, which buildWithParams
        // treats as having no body.
        if (map != null && !map.isEmpty()) {

            try {
                JSONObject jsonObj = new JSONObject();

                Iterator iter = map.entrySet().iterator();
                Map.Entry entry;
                while (iter.hasNext()) {
                    entry = (Map.Entry) iter.next();
                    jsonObj.put((String) entry.getKey(), entry.getValue());
                }

                String json = jsonObj.toString();
                if (json.length() > 0) {
                    return json.getBytes("utf-8");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return null;
        } else
            return null;
    }


    private void writeCommand(short command) {
        byte[] bytes = ShortBytes.toBytes(command);
        buffer[32] = bytes[0];
        buffer[33] = bytes[1];
    }

    private int writeRandom() {
        // Math.random is below 1, so the value runs from 0 to 28; it is stored in byte 37 and used
        // as the substring start in writeChecksum.
        int random = (int) (Math.random() * 29);
        buffer[37] = (byte) random;
        return random;
    }

    public byte[] encrypt(byte[] data) {
        // Mode 0 returns the input untouched, even when it is null; a mode above 4 also returns
        // the data unchanged, but only after the cipher has been built.
        if (encryptionMode == 0) return data;
        try {
            // The cipher is created before the mode is checked, so a failure here empties the body
            // for modes 1 and 4 as well.
            TripleDesCipher desCipher = new TripleDesCipher(GlobalState.imageBytes);
            if (encryptionMode == 1) {
                data = BitmapDecoder.encode(data);
            } else if (encryptionMode == 2) {
                data = desCipher.encrypt(data);
            } else if (encryptionMode == 3) {
                // Mode 3 applies BitmapDecoder.encode first, then runs triple DES over its output.
                data = desCipher.encrypt(BitmapDecoder.encode(data));
            } else if (encryptionMode == 4) {
                data = BitmapDecoder.transform(data, context);
            }
            return data;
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
        // Not coded: send no body rather than the plain one under the header's coding flag.
        return new byte[0];
    }

    public byte[] buildEmpty() {
        return build(null);
    }

    public byte[] build(String text) {
        writeAppId(GlobalState.token);

        // The command field is always 1; the constructor's command value goes into the version
        // field instead.
        writeCommand((short) 1);


        writeFlag(encryptionMode);
        writeVersion(commandId);

        // The offset must be written before the checksum, because it chooses which four characters
        // are copied.
        int offset = writeRandom();

        writeChecksum(text, offset);
        writeTimestamp();
        return buffer;
    }

    public byte[] buildWithParams(HashMap map) {
        byte[] data = toJsonBytes(map);

        if (data != null)
            data = encrypt(data);

        byte[] reqBytes = null;
        // A zero-length result from a failed encrypt also takes this branch, so the header gets no
        // fresh checksum.
        if (data == null || data.length <= 0) {
            reqBytes = buildEmpty();
        } else {
            String checksum = Md5Util.digestHex(data);
            reqBytes = build(checksum);
        }

        // With a zero-length body the copy still happens, which returns a new 64-byte array rather
        // than the shared buffer.
        if (data != null) {
            byte[] buffer = new byte[data.length + reqBytes.length];
            System.arraycopy(reqBytes, 0, buffer, 0, reqBytes.length);
            System.arraycopy(data, 0, buffer, reqBytes.length, data.length);
            reqBytes = buffer;
        }

        return reqBytes;
    }

    public byte[] buildWithBody(byte[] body) {
        byte[] encryptedBody = encrypt(body);
        // Unlike buildWithParams, the digest is taken even when encrypt returned an empty array.
        String checksum = Md5Util.digestHex(encryptedBody);
        byte[] reqBytes = build(checksum);

        if (encryptedBody != null) {
            byte[] buffer = new byte[encryptedBody.length + reqBytes.length];
            System.arraycopy(reqBytes, 0, buffer, 0, reqBytes.length);
            System.arraycopy(encryptedBody, 0, buffer, reqBytes.length, encryptedBody.length);
            reqBytes = buffer;
        }
        return reqBytes;
    }


}
