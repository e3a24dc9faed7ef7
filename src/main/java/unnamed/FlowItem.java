package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app in the traffic list: its package, label, icon and the bytes it moved today on the
 * network the list is for.
 */
public class FlowItem {

    private final String packageName;
    private final String appName;
    private final Drawable icon;
    private final long bytes;

    public FlowItem(String packageName, String appName, Drawable icon, long bytes) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.bytes = bytes;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getBytes() {
        return bytes;
    }
}
