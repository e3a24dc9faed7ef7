package unnamed;

/**
 * Signature of the coin backend's requests: the lowercase hex MD5 of the text's UTF-8 bytes, so
 * that text outside ASCII (the app name in pay_remark) signs the same on every device.
 */
public class SignUtils {

    public static String digest(String text) {
        return Md5Util2.md5Hash(text);
    }
}
