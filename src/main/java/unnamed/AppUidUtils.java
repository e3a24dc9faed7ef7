package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

/** The Linux uid an installed app runs under, which the per-app traffic statistics are kept by. */
public class AppUidUtils {

    /** The app's uid, or Process.INVALID_UID (-1) if the package is not installed. */
    public static int getUid(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return Process.INVALID_UID;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return Process.INVALID_UID;
        }
    }

    /** The package name is set and the app is installed. */
    public static boolean isValidPackage(Context context, String packageName) {
        return getUid(context, packageName) != Process.INVALID_UID;
    }
}
