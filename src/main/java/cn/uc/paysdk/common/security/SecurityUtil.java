package cn.uc.paysdk.common.security;

import android.util.Log;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityUtil {
    private static final String TAG = "SecurityUtil";
    private static final String KEY = "";
    private static final String[] KEY_PARTS = {"", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""};
    private static final String[] CLIENT_KEY_PARTS = {"", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""};
    public static final int[] M9_SECRET_KEY_V_1_0_1 = {};
    public static final int[] M9_SECRET_KEY_OLD = {};

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. For example, byte 0xAB (-85)
     * gives 171 after masking; 171 >>> 4 = 10 gives 'a' and 171 & 15 = 11 gives 'b', so the output
     * is "ab".
     */
    private static String toHex(byte[] bytes) {
        char[] digits = "0123456789abcdef".toCharArray();
        char[] chars = new char[bytes.length * 2];
        int index = 0;
        for (int i = 0; i < bytes.length; i++) {
            int high = (bytes[i] & 255) >>> 4;
            int low = bytes[i] & 15;
            chars[index++] = digits[high];
            chars[index++] = digits[low];
        }
        return new String(chars);
    }

    /**
     * Leaves out the "sign" entry so a signature is never fed into itself. A null value is still
     * added, as "key=null", through string concatenation.
     */
    private static List<String> buildParamList(Map<String, String> map) {
        List<String> list = new ArrayList<>(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            if (!entry.getKey().equals("sign")) {
                list.add(entry.getKey() + "=" + value);
            }
        }
        return list;
    }

    // 每段先解密，再补齐为 Base64 解码，取前 4 字节为一个 int
    private static int[] decodeKey(String[] parts) throws Base64DecoderException {
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = bytesToInt(Base64.decode("AAAA" + decrypt(KEY + parts[i], KEY) + "=="));
        }
        return result;
    }

    /**
     * Reads the first four bytes big-endian and ignores any further bytes; fewer than four bytes
     * throws ArrayIndexOutOfBoundsException. The & 255 stops sign extension, so
     * {0x01,0x02,0x03,0x04} gives 0x01020304 = 16909060.
     */
    private static int bytesToInt(byte[] bytes) {
        int i = 0;
        for (int j = 0; j < 4; j++) {
            i = (i << 8) | (bytes[j] & 255);
        }
        return i;
    }

    /**
     * Reads src back into the raw bytes that encodeM9 produced, using ISO-8859-1, which maps each
     * char to one byte. It then reads the array after the keystream pass, skipping 8 leading bytes
     * and 2 trailing bytes. Any failure, including input shorter than 10 bytes, returns src
     * unchanged.
     */
    public static String decodeM9(String src, int[] key) {
        String str = src;
        try {
            byte[] bytes = src.getBytes("ISO-8859-1");
            M9Cipher.applyKeystream(bytes, key);
            str = new String(bytes, 8, bytes.length - 10, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Undoes encrypt(): each 4-digit decimal group is XORed with the next key character, and the
     * key repeats cyclically. A trailing group shorter than four characters is ignored, and
     * non-digits throw NumberFormatException. For example, "0003" with key "a" (97) gives 3 ^ 97 =
     * 98, which is 'b'.
     */
    public static String decrypt(String src, String key) {
        int keyIndex = 0;
        char[] chars = new char[src.length() / 4];
        int index = 0;
        while (index < src.length() / 4) {
            if (keyIndex == key.length()) {
                keyIndex = 0;
            }
            chars[index] = (char) (key.charAt(keyIndex) ^ Integer.parseInt(src.substring(index * 4, (index * 4) + 4)));
            index++;
            keyIndex++;
        }
        String result = "";
        for (int i = 0; i < src.length() / 4; i++) {
            result = result + chars[i];
        }
        return result;
    }

    /**
     * Same 8-byte/2-byte trimming as decodeM9, but the text is read in the platform default
     * charset instead of UTF-8.
     */
    public static String decryptM9ByClientKey(byte[] bytes) throws Base64DecoderException {
        M9Cipher.applyKeystream(bytes, decodeKey(CLIENT_KEY_PARTS));
        return new String(bytes, 8, bytes.length - 10);
    }

    /**
     * The cipher output is wrapped as ISO-8859-1 so that every byte survives as one char, which
     * decodeM9 needs in order to recover the bytes. On failure src is returned unencrypted.
     */
    public static String encodeM9(String src, int[] key) {
        String str = src;
        try {
            str = new String(M9Cipher.encode(5, src.getBytes(), key), "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * XORs each character with the key character at the same position, cycling through the key.
     * Each code is zero-padded to four digits, so "b" with key "a" gives "0003". A round trip
     * through decrypt() holds only while every code stays below 10000; a 5-digit code would shift
     * every later group.
     */
    public static String encrypt(String src, String key) {
        int[] codes = new int[src.length()];
        int i = 0;
        int keyIndex = 0;
        while (i < src.length()) {
            if (keyIndex == key.length()) {
                keyIndex = 0;
            }
            codes[i] = src.charAt(i) ^ key.charAt(keyIndex);
            i++;
            keyIndex++;
        }
        String result = "";
        int j = 0;
        String chunk;
        while (j < src.length()) {
            if (codes[j] < 10) {
                chunk = "000" + codes[j];
            } else if (codes[j] < 100) {
                chunk = "00" + codes[j];
            } else if (codes[j] < 1000) {
                chunk = "0" + codes[j];
            } else {
                chunk = "" + codes[j];
            }
            j++;
            result = result + chunk;
        }
        return result;
    }

    public static byte[] encryptM9(String src) throws Base64DecoderException {
        return M9Cipher.encode(5, src.getBytes(), decodeKey(CLIENT_KEY_PARTS));
    }

    /**
     * Reads in 1024-byte blocks until read() returns 0 or less. It returns null on any exception
     * and leaves the stream open for the caller.
     */
    public static String md5(InputStream input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    return toHex(messageDigest.digest());
                }
                messageDigest.update(buffer, 0, read);
            }
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Encodes src in the platform default charset and zero-pads bytes below 16, so 0x0f becomes
     * "0f" and the result is always 32 lowercase hex chars. If MD5 is unavailable it returns ""
     * after logging.
     */
    public static String md5(String src) {
        int i = 0;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            StringBuilder builder = new StringBuilder();
            messageDigest.reset();
            messageDigest.update(src.getBytes());
            byte[] digest = messageDigest.digest();
            builder.setLength(0);
            while (i < digest.length) {
                int value = digest[i] & 255;
                if (value < 16) {
                    builder.append('0');
                }
                builder.append(Integer.toHexString(value));
                i++;
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.w(TAG, " " + e.toString());
            return "";
        }
    }

    /**
     * The signed text is sid + gameId + key followed by the sorted "k=v" strings, with no
     * separators. Sorting makes the result independent of HashMap order; {b=2, a=1} contributes
     * "a=1b=2".
     */
    public static String sign(String sid, String gameId, String key, HashMap<String, String> paramMap) {
        List<String> params = buildParamList(paramMap);
        StringBuilder builder = new StringBuilder();
        builder.append(sid);
        builder.append(gameId);
        builder.append(key);
        Collections.sort(params);
        for (String str : params) {
            builder.append(str);
        }
        return md5(builder.toString());
    }
}
