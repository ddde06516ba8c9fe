/*
 * Checks SecurityUtil's hashing, signing and two reversible encodings. It tests md5 of strings and
 * of a stream against fixed digests, the order sign builds its input in, and round trips through
 * encrypt/decrypt and encodeM9/decodeM9, the last also with a key that differs in a single int.
 */
package cn.uc.paysdk.common.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;

public class SecurityUtilTest {
    @Test
    public void md5OfTextAndStreamMatchPublishedVectors() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SecurityUtil.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SecurityUtil.md5("abc"));
        String digits = "12345678901234567890123456789012345678901234567890123456789012345678901234567890";
        assertEquals("57edf4a22be3c955ac49da2e2107b67a", SecurityUtil.md5(
                new ByteArrayInputStream(digits.getBytes(StandardCharsets.US_ASCII))));
    }

    @Test
    public void signSortsParamsAndLeavesSignOut() {
        HashMap<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("sign", "x");
        params.put("a", "1");
        // The expected input is the three leading arguments joined, then the params sorted by key
        // as name=value with the sign entry left out. HashMap iteration order therefore can't
        // change the result.
        assertEquals(SecurityUtil.md5("sid7keya=1b=2"), SecurityUtil.sign("sid", "7", "key", params));
    }

    @Test
    public void decryptReversesEncrypt() {
        String cipher = SecurityUtil.encrypt("pay-123", "k3y");
        assertEquals(28, cipher.length());
        assertEquals("pay-123", SecurityUtil.decrypt(cipher, "k3y"));
    }

    @Test
    public void decodeM9NeedsTheSameKey() {
        int[] key = {11, -7, 123456789, 42};
        String block = SecurityUtil.encodeM9("role=勇者;level=12", key);
        // Cutting off the first 8 and the last 2 characters leaves a middle that must not equal
        // the text, so the text is not carried readable inside the block.
        assertNotEquals("role=勇者;level=12", block.substring(8, block.length() - 2));
        assertEquals("role=勇者;level=12", SecurityUtil.decodeM9(block, key));
        // A key that differs only in its last int, 43 instead of 42, must not give the text back.
        assertNotEquals("role=勇者;level=12", SecurityUtil.decodeM9(block, new int[]{11, -7, 123456789, 43}));
    }
}
