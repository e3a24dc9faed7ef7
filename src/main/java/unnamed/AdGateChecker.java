package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Whether a screen must hold back (it is going away, or a full-screen ad is in front of it), plus
 * the installed-app helpers the screens use.
 */
public class AdGateChecker {

    /** True while the activity is gone or finishing, or a full-screen ad is showing. */
    public static boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || ActivityLauncher.isFullScreenAdShowing();
    }

    /** The app's icon as a bitmap; null when it cannot be drawn. */
    public static Bitmap loadAppIcon(Context context, PackageManager packageManager, PackageInfo packageInfo) {
        try {
            Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
            return AppUtils.drawableToBitmap(icon);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
    }
}
