package unnamed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An app's storage use from StorageStatsManager (Android O on; needs usage access).
 */
@RequiresApi(26)
public class StorageStatsUtils {

    /** The package's stats on the internal storage, as a list of one; throws when they can't be had. */
    public static List<StorageStats> queryStorageStats(Context context, String packageName)
            throws PackageManager.NameNotFoundException, IOException {
        StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        List<StorageStats> stats = new ArrayList<>();
        stats.add(manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle()));
        return stats;
    }
}
