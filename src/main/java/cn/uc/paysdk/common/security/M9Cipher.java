package cn.uc.paysdk.common.security;

/**
 * The M9 cipher. A block is an 8-byte head (version, 0, 0, 0, text length), the text and a
 * 2-byte checksum of the text; all after the head is XORed with a keystream drawn from every
 * int of the key, so deciphering is the same step.
 */
class M9Cipher {
    static byte[] encode(int version, byte[] text, int[] key) {
        byte[] block = new byte[text.length + 10];
        block[0] = (byte) version;
        int sum = 0;
        for (int i = 0; i < 4; i++) {
            block[4 + i] = (byte) (text.length >>> (24 - 8 * i));
        }
        for (byte b : text) {
            sum = sum * 31 + (b & 255);
        }
        System.arraycopy(text, 0, block, 8, text.length);
        block[block.length - 2] = (byte) (sum >>> 8);
        block[block.length - 1] = (byte) sum;
        applyKeystream(block, key);
        return block;
    }

    static void applyKeystream(byte[] block, int[] key) {
        int state = 0x9E3779B9;
        for (int k : key) {
            state = (state ^ k) * 0x01000193;
        }
        for (int i = 8; i < block.length; i++) {
            state ^= state << 13;
            state ^= state >>> 17;
            state ^= state << 5;
            if (key.length > 0) {
                state += key[i % key.length];
            }
            block[i] ^= (byte) (state >>> 24);
        }
    }
}
