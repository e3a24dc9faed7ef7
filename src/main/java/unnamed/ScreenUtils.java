/*
 * Static helpers for screen size, density, system bar heights, and lock and power state. Bar
 * heights come from framework dimension resources looked up by name. Navigation bar presence is
 * inferred from the gap between the real display size and the app-usable size.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Reads a system dimension by name and scales it from the context's density to the system density.
     */
    public static int getDimenPixelSize(Context ctx, String dimenName) {
        // Zero is the result when the dimension is absent or the lookup throws.
        int swDp = 0;
        try {
            int swID = ctx.getResources().getIdentifier(dimenName, "dimen", "android");
            // getIdentifier returns 0 when no framework dimension has that name.
            if (swID <= 0) {
                return 0;
            }
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            // For example, 72 px at a context density of 3.0 and a system density of 2.0 gives 72
            // * 2.0 / 3.0 = 48. The factor is 1 when the context uses the system density.
            float swDpFloat = ctx.getResources().getDimensionPixelSize(swID) *
                    dm.density / ctx.getResources().getDisplayMetrics().density;
            swDp = Math.round(swDpFloat);
        } catch (Resources.NotFoundException e) {
            //do nothing
        }
        return swDp;
    }

    public static int getNavigationBarHeight(Context ctx) {
        // Portrait selects navigation_bar_height, and any other orientation selects the landscape
        // name.
        boolean isPortrait = ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean hasNavigationBar =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                        ctx instanceof Activity && hasNavigationBar((Activity) ctx);
        if (hasNavigationBar) {
            return getDimenPixelSize(ctx, isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        }
        return 0;
    }

    public static float getDensity(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics gives the app-usable size, which can be smaller than the real size that
        // getRealMetrics reports.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    public static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /** True while the keyguard (lock screen) is shown. */
    public static boolean isScreenLocked(Context ctx) {
        KeyguardManager km = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    /** True while the display is on (interactive). */
    public static boolean isScreenOn(Context ctx) {
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }

    public static int getStatusBarHeight(Context ctx) {
        return getDimenPixelSize(ctx, "status_bar_height");
    }

    public static boolean hasNavigationBar(Activity a) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A non-zero force_fsg_nav_bar global setting makes this return false straight away.
            boolean ifNoNavigation = Settings.Global.getInt(a.getContentResolver(),
                    "force_fsg_nav_bar", 0) != 0;
            if (ifNoNavigation) {
                return false;
            }
        }
        Display d = a.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Below API 17 the real metrics stay zero, so both differences are negative and the
            // result is false.
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // For example, a real size of 1080x2400 against a usable 1080x2280 leaves 120 px of
        // height, so true is returned.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }
}
