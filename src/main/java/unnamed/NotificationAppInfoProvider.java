package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.torsavio.security.clean.data.db.model.notificationcleaner.NotificationAppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The apps the notification cleaner's settings list: each app with a launcher entry other than this
 * one, by name, with whether it is switched on.
 */
public class NotificationAppInfoProvider {

    private final Context context;

    public NotificationAppInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A new list the caller may change. */
    public List<NotificationAppInfo> getNotificationAppInfos() {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = pm.queryIntentActivities(launcher, 0);
        Collections.sort(activities, new ResolveInfo.DisplayNameComparator(pm));
        Set<String> packages = new LinkedHashSet<>();
        for (ResolveInfo info : activities) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(context.getPackageName())) {
                packages.add(pkg);
            }
        }
        Set<String> white = NotificationCleaner.getInstance(context).getWhitePackages();
        List<NotificationAppInfo> list = new ArrayList<>();
        for (String pkg : packages) {
            list.add(new NotificationAppInfo(pkg, white.contains(pkg)));
        }
        return list;
    }
}
