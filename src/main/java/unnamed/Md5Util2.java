/*
 * Computes MD5 digests as lowercase hex strings, returning "" when the digest or charset is
 * unavailable.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util2 {
    public static String md5Hex(byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            Logger2.warn("attr", "error : " + e);
            return "";
        }

        byte[] hash = digest.digest(data);
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < hash.length; ++i) {
            // Masking turns the signed byte into 0..255, so -1 becomes 255 ("ff") instead of a
            // negative number.
            int value = hash[i] & 255;
            // Pads single-digit values so every byte gives two characters; 0x0a becomes "0a", and
            // a digest is 32 characters.
            if(value < 16) {
                buffer.append("0");
            }

            buffer.append(Integer.toHexString(value));
        }

        return buffer.toString();
    }

    /**
     * An unknown charset name is caught here and yields "".
     */
    public static String md5HexWithCharset(String text, String charsetName) {
        try {
            return md5Hex(text.getBytes(charsetName));
        } catch (Exception e) {
            Logger2.error("attr", "error : " + e);
            return "";
        }
    }

    public static String md5Hash(String text) {
        return md5HexWithCharset(text, "utf-8");
    }
}
