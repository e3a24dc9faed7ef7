package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.torsavio.security.clean.data.junk.base.JunkType;

import java.io.File;
import java.util.List;

/**
 * One entry of the junk list: an app's cache files, a junk file or an empty folder, with its size
 * and whether the user has it ticked for cleaning (ticked when found).
 */
public class JunkItem {
    public final JunkType type;
    public final String name;
    /** The app the entry belongs to, or null. */
    public final String packageName;
    /** What the scan found; cleaning deletes exactly these. */
    public final List<File> files;
    public final long size;
    public boolean checked = true;

    public JunkItem(JunkType type, String name, String packageName, List<File> files) {
        this.type = type;
        this.name = name;
        this.packageName = packageName;
        this.files = files;
        long total = 0;
        for (File file : files) {
            if (file.isFile()) {
                total += file.length();
            }
        }
        this.size = total;
    }

    public JunkType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** The app's icon, or null when the entry has no installed app. */
    public Drawable getIcon(Context context) {
        if (packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Deletes the entry's files; a folder goes only while it is still empty. Returns the bytes
     * freed.
     */
    public long delete() {
        long freed = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                String[] children = file.list();
                if (children != null && children.length == 0) {
                    file.delete();
                }
            } else if (file.isFile()) {
                long length = file.length();
                if (file.delete()) {
                    freed += length;
                }
            }
        }
        return freed;
    }
}
