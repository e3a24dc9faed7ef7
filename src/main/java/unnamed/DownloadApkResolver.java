package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folders downloaded APK files land in, as paths under the external storage root: the root
 * itself, the public Download folder, and the Download folder of each installed app's own files
 * (browsers, app stores and ad downloaders save there).
 */
public class DownloadApkResolver {
    public final Context context;

    public DownloadApkResolver(Context context) {
        this.context = context;
    }

    /** Each path starts with "/" (the root is ""), and only folders that exist are listed. */
    public List<String> getApkDirs() {
        File root = Environment.getExternalStorageDirectory();
        List<String> candidates = new ArrayList<>();
        candidates.add("");
        candidates.add("/" + Environment.DIRECTORY_DOWNLOADS);
        for (PackageInfo info : AdGateChecker.getInstalledPackages(context)) {
            candidates.add("/Android/data/" + info.packageName + "/files/" + Environment.DIRECTORY_DOWNLOADS);
        }
        List<String> dirs = new ArrayList<>();
        for (String dir : candidates) {
            if (!dirs.contains(dir) && new File(root.getAbsolutePath() + dir).isDirectory()) {
                dirs.add(dir);
            }
        }
        return dirs;
    }
}
