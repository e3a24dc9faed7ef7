package unnamed;

import android.app.ActivityManager;

import java.util.Locale;

/**
 * Byte sizes for display, and the share of RAM in use.
 */
public class MemoryUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * A byte count as {number, unit} in steps of 1024: 512 gives {"512", "B"}, 1536 gives
     * {"1.5", "KB"}, 157286400 gives {"150.0", "MB"}. Below 1 KB the number is whole; above it has
     * one decimal. A negative size counts as 0.
     */
    public static String[] formatSize(long size) {
        if (size < 1024) {
            return new String[]{String.valueOf(Math.max(size, 0)), UNITS[0]};
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{String.format(Locale.US, "%.1f", value), UNITS[unit]};
    }

    /** RAM in use as a whole percentage of the total, 0 to 100. */
    public static int getUsagePercent(ActivityManager.MemoryInfo memoryInfo) {
        if (memoryInfo == null || memoryInfo.totalMem <= 0) {
            return 0;
        }
        long used = memoryInfo.totalMem - memoryInfo.availMem;
        return (int) Math.max(0, Math.min(100, used * 100 / memoryInfo.totalMem));
    }
}
