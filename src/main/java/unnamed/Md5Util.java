/*
 * Hashes a string's bytes with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 * The result is null for an empty string or when MD5 is unavailable.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String md5(String str) {
        String md5Str = null;
        byte[] b = null;
        // Uses the platform default charset, so non-ASCII input hashes according to that charset.
        // A null str throws here.
        byte[] btInput = str.getBytes();
        if (null != btInput && btInput.length > 0) {
            try {
                MessageDigest mdInst = MessageDigest.getInstance("MD5");
                mdInst.update(btInput);
                b = mdInst.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        if (null != b && b.length > 0) {
            int length = b.length;
            char[] record = new char[length << 1];
            int pos = 0;

            for (int i = 0; i < length; ++i) {
                byte value = b[i];
                // The byte is sign-extended before the shift, so & 15 is needed. 0xAB is -85; it
                // shifts to 0x0FFFFFFA, masks to 10 and gives 'A', and the low half gives 'B'.
                record[pos++] = HEX_DIGITS[value >>> 4 & 15];
                record[pos++] = HEX_DIGITS[value & 15];
            }

            md5Str = new String(record);
            if (null != md5Str && md5Str.length() > 0) {
                // The table is uppercase, so the result is lowercased here: "AB" becomes "ab".
                md5Str = md5Str.toLowerCase();
            }
        }
        return md5Str;
    }
}
