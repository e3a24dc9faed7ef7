package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.zip.ZipFile;

/**
 * Reads the channel that a channel packer wrote into the installed APK, as the APK's zip comment.
 * An APK without a comment, or one that can't be opened, gives null, so AppUtils.getChannel moves
 * on to its next source.
 */
public class HumeChannelReader {

    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        ZipFile apk = null;
        try {
            apk = new ZipFile(context.getApplicationInfo().sourceDir);
            String comment = apk.getComment();
            return TextUtils.isEmpty(comment) ? null : comment.trim();
        } catch (Exception e) {
            return null;
        } finally {
            if (apk != null) {
                try {
                    apk.close();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
