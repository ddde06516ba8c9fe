/*
 * Turns the JDK's basic Base64 decoder into one that reports malformed input as the checked
 * Base64DecoderException, keeping its message.
 */
package cn.uc.paysdk.common.security;

public class Base64 {
    public static byte[] decode(String src) throws Base64DecoderException {
        try {
            return java.util.Base64.getDecoder().decode(src);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
