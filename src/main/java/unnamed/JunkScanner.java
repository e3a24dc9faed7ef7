/*
 * Scans the external storage root on an io thread in two passes. Each pass emits every JunkItem it
 * finds, followed by a JunkType marker when it ends. The main-thread subscriber turns items into
 * onJunkFound calls and markers into onScanFinished calls for every listener. junkList collects
 * the same items, and scanFinished is set only after both passes. isAppCache keeps app cache files
 * out of the second pass, so each of them is counted once, under APP_CACHE.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.torsavio.security.clean.data.junk.base.JunkType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Walks the external storage for junk: the cache folders of apps (Android/data/&lt;package&gt;/cache,
 * one entry per app) and other junk (log and temporary files, empty folders). What it finds goes
 * to junkList and, on the main thread, to the listeners it was made with. Subclasses scan other
 * kinds (ApkJunkCleaner).
 */
public class JunkScanner {
    /** Top-level folders that stay even when empty. */
    public static final List<String> KEPT_FOLDERS = Arrays.asList(
            "Android", Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_RINGTONES);

    public final Context appContext;
    public final List<JunkScanListener> scannerCallbacks;
    /**
     * Filled on the io thread; the copy-on-write list can be iterated from another thread while
     * the scan is still adding to it.
     */
    public final List<JunkItem> junkList = new CopyOnWriteArrayList<>();
    /**
     * Volatile so that a write on the io thread is seen by other threads; it is set after both
     * markers are emitted and before onComplete.
     */
    public volatile boolean scanFinished = false;

    public JunkScanner(Context context, List<JunkScanListener> scannerCallbacks) {
        this.appContext = context.getApplicationContext();
        // A null list becomes an empty one, so the subscriber loop needs no null check.
        this.scannerCallbacks = scannerCallbacks != null ? scannerCallbacks : Collections.<JunkScanListener>emptyList();
    }

    /** Scans the app caches, then the other junk, off the main thread. */
    public Disposable scan() {
        final File root = Environment.getExternalStorageDirectory();
        // Events are either a JunkItem or a JunkType marker, emitted in order from one thread, so
        // each marker reaches the listeners after all the items of its pass.
        return Observable.<Object>create(emitter -> {
            for (JunkItem item : findAppCaches(root)) {
                junkList.add(item);
                emitter.onNext(item);
            }
            // Marks the end of the app cache pass; the other junk pass has not started yet.
            emitter.onNext(JunkType.APP_CACHE);
            List<JunkItem> other = new ArrayList<>();
            findOtherJunk(root, root, other);
            for (JunkItem item : other) {
                junkList.add(item);
                emitter.onNext(item);
            }
            // Marks the end of the second and last pass.
            emitter.onNext(JunkType.OTHER_JUNK);
            scanFinished = true;
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    for (JunkScanListener listener : scannerCallbacks) {
                        if (event instanceof JunkItem) {
                            listener.onJunkFound((JunkItem) event);
                        } else {
                            // Any event that is not a JunkItem is one of the two JunkType markers.
                            listener.onScanFinished((JunkType) event);
                        }
                    }
                }, throwable -> Logger2.log("JunkScanner", String.valueOf(throwable)));
    }

    /** One entry per app folder under Android/data whose cache folder holds files. */
    public final List<JunkItem> findAppCaches(File root) {
        List<JunkItem> items = new ArrayList<>();
        // listFiles gives null when Android/data is missing or cannot be read, which yields no
        // entries.
        File[] apps = new File(root, "Android/data").listFiles();
        if (apps == null) {
            return items;
        }
        // Sorting by path makes the entries come out in alphabetical order of folder name.
        Arrays.sort(apps);
        PackageManager manager = appContext.getPackageManager();
        for (File app : apps) {
            List<File> files = new ArrayList<>();
            // Only regular files are counted, so an app whose cache folder is missing or holds
            // only empty folders gets no entry.
            collectFiles(new File(app, "cache"), files);
            if (files.isEmpty()) {
                continue;
            }
            String packageName = app.getName();
            String label = packageName;
            // The label falls back to the folder name. For an app that is not installed,
            // packageName becomes null, so the entry later shows the kind's generic icon.
            try {
                label = manager.getApplicationLabel(manager.getApplicationInfo(packageName, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                packageName = null;
            }
            items.add(new JunkItem(JunkType.APP_CACHE, label, packageName, files));
        }
        return items;
    }

    /**
     * Log and temporary files anywhere but in the app caches, and empty folders other than the
     * standard ones and those under Android.
     */
    public final void findOtherJunk(File root, File dir, List<JunkItem> out) {
        // A folder that cannot be listed is skipped silently.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                // The app cache folders were already reported in the first pass; other folders
                // under Android/data are still walked.
                if (isAppCache(root, child)) {
                    continue;
                }
                String[] grandChildren = child.list();
                // An empty folder becomes an entry of its own and is not descended into. A folder
                // that cannot be listed goes to the recursive call, which returns at once.
                if (grandChildren != null && grandChildren.length == 0) {
                    if (!isKept(root, child)) {
                        out.add(new JunkItem(JunkType.OTHER_JUNK, child.getName(), null, Collections.singletonList(child)));
                    }
                } else {
                    findOtherJunk(root, child, out);
                }
            } else if (child.isFile()) {
                // Lowercased with Locale.US, so an upper-case ".LOG" matches whatever the device
                // locale is.
                String name = child.getName().toLowerCase(Locale.US);
                if (name.endsWith(".log") || name.endsWith(".tmp")) {
                    out.add(new JunkItem(JunkType.OTHER_JUNK, child.getName(), null, Collections.singletonList(child)));
                }
            }
        }
    }

    /**
     * True only for a folder named cache whose grandparent is root/Android/data. For example,
     * root/Android/data/pkg/cache is true, but root/Android/data/pkg/files/cache is false.
     */
    private static boolean isAppCache(File root, File dir) {
        File app = dir.getParentFile();
        File data = app == null ? null : app.getParentFile();
        return "cache".equals(dir.getName()) && data != null && data.equals(new File(root, "Android/data"));
    }

    /**
     * Keeps the listed standard folders only when they sit directly under root, plus Android and
     * anything below it. An empty root/Download is kept, while an empty root/Foo/Download is
     * reported. The separator stops a sibling such as root/AndroidX from matching.
     */
    private static boolean isKept(File root, File dir) {
        String path = dir.getAbsolutePath();
        String android = new File(root, "Android").getAbsolutePath();
        return (dir.getParentFile() != null && dir.getParentFile().equals(root) && KEPT_FOLDERS.contains(dir.getName()))
                || path.equals(android) || path.startsWith(android + File.separator);
    }

    /**
     * Depth-first, in sorted order within each folder; only regular files are added, never the
     * folders themselves.
     */
    public static void collectFiles(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, out);
            } else if (child.isFile()) {
                out.add(child);
            }
        }
    }
}
