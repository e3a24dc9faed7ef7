/*
 * Hashes a stream, a byte array or text with any algorithm name MessageDigest accepts. The text
 * and byte-array forms feed into the stream form.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DigestUtils {

    public static byte[] computeDigest(InputStream stream, String algorithm) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] temp = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1; a 10,000-byte input takes three updates
        // of 4096, 4096 and 1808 bytes.
        for (int read; (read = stream.read(temp)) > 0; ) {
            digest.update(temp, 0, read);
        }
        return digest.digest();
    }

    public static byte[] computeTextDigest(CharSequence text, String algorithm) throws Exception {
        // getBytes() uses the platform default charset, so non-ASCII text can hash differently
        // under different defaults.
        return computeBytesDigest(text.toString().getBytes(), algorithm);
    }

    public static byte[] computeBytesDigest(byte[] bytes, String algorithm) throws Exception {
        return computeDigest(new ByteArrayInputStream(bytes), algorithm);
    }
}
