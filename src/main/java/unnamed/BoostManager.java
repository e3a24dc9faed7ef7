package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.torsavio.security.clean.SecurityApp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What a boost leaves running: this app, the home screen and the keyboard in use. Stopping them
 * would only make the phone restart them at once.
 */
public class BoostManager {
    private static final BoostManager INSTANCE = new BoostManager();

    private volatile Set<String> protectedPackages;

    private BoostManager() {
    }

    public static BoostManager getInstance() {
        return INSTANCE;
    }

    /** Works the list out again before a boost's scan (the home screen or keyboard may have changed). */
    public void preload() {
        protectedPackages = loadProtectedPackages(SecurityApp.getContext());
    }

    public boolean isProtected(String packageName) {
        Set<String> packages = protectedPackages;
        if (packages == null) {
            packages = loadProtectedPackages(SecurityApp.getContext());
            protectedPackages = packages;
        }
        return packages.contains(packageName);
    }

    private static Set<String> loadProtectedPackages(Context context) {
        Set<String> packages = new HashSet<>();
        packages.add(context.getPackageName());
        try {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(home, 0);
            for (ResolveInfo launcher : launchers) {
                packages.add(launcher.activityInfo.packageName);
            }
        } catch (Exception e) {
            Logger2.error("BoostManager", "home apps : " + e);
        }
        // The default keyboard is stored as "package/.Service".
        String inputMethod = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (!TextUtils.isEmpty(inputMethod)) {
            packages.add(inputMethod.split("/")[0]);
        }
        return packages;
    }
}
