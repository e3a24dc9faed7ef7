/*
 * Wraps one APK file on storage as an OBSOLETE_APK junk item and decides, once in the constructor,
 * whether it is obsolete. It does this by comparing the archive's version code with the installed
 * package's version code through PackageManager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.torsavio.security.clean.data.junk.base.JunkType;

import java.io.File;
import java.util.Collections;

/**
 * An APK file found on the storage. It is obsolete when its app is installed at the same or a
 * newer version, or when the file can't be read as a package (no package name).
 */
public class ApkJunkInfo extends JunkItem {
    public final String path;
    public final boolean installed;
    public final ApplicationInfo appInfo;
    public final boolean obsolete;

    public ApkJunkInfo(Context context, String label, String packageName, String path, boolean installed,
                       ApplicationInfo appInfo) {
        super(JunkType.OBSOLETE_APK, label, packageName, Collections.singletonList(new File(path)));
        this.path = path;
        this.installed = installed;
        this.appInfo = appInfo;
        // Computed once and kept. It needs path set on the line above, because
        // isInstalledVersionAtLeastArchive reads it. Example: installed version 30 and archive
        // version 25 give 30 >= 25, so the file is obsolete.
        this.obsolete = packageName == null || (installed && isInstalledVersionAtLeastArchive(context));
    }

    public boolean isObsolete() {
        return obsolete;
    }

    @Override
    public Drawable getIcon(Context context) {
        // With no application info there is no icon, and any failure while loading one also gives
        // null.
        if (appInfo == null) {
            return null;
        }
        try {
            return appInfo.loadIcon(context.getPackageManager());
        } catch (Exception e) {
            return null;
        }
    }

    private boolean isInstalledVersionAtLeastArchive(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            // An archive that can't be parsed (null) counts as obsolete. A lookup that throws,
            // such as for a package that isn't installed, counts as not obsolete.
            PackageInfo archive = manager.getPackageArchiveInfo(path, 0);
            PackageInfo current = manager.getPackageInfo(packageName, 0);
            return archive == null || versionOf(current) >= versionOf(archive);
        } catch (Exception e) {
            return false;
        }
    }

    private static long versionOf(PackageInfo info) {
        // From API 28 the long version code is read, which includes the major part; older releases
        // only have the int versionCode.
        if (Build.VERSION.SDK_INT >= 28) {
            return info.getLongVersionCode();
        }
        return info.versionCode;
    }
}
