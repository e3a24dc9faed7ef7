package unnamed;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/**
 * One installed app in the app manager's list (not the downloader's model of the same name, which
 * is the downloader stand-in's). size is in bytes: 0 while it is still being read, -1 when it could
 * not be read; sizeText is its display form, null until the size is known.
 */
public class AppInfo {
    public ApplicationInfo applicationInfo;
    public String name;
    public Drawable icon;
    /** First install time, in milliseconds; date is its display form. */
    public long installTime;
    public String date;
    public long size;
    public String sizeText;
    /** Time in the foreground over the last 30 days, in milliseconds (0 without usage access). */
    public long usageTime;
}
