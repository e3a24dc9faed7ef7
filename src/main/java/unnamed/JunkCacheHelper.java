package unnamed;

import android.content.Context;

import com.torsavio.security.clean.data.junk.base.JunkType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.Disposable;

/**
 * The junk scan and its last result, shared by the junk screens, the home page and the result
 * page. scan() runs every kind's scan (app caches and other junk with JunkScanner, APK files with
 * ApkJunkCleaner) and keeps what is found; only obsolete APKs count as junk. clean(items) deletes
 * the given entries and takes them off.
 */
public class JunkCacheHelper implements JunkCallback {
    /** getJunkSize() before any scan. */
    public static final long NOT_SCANNED = -1;
    /** getJunkSize() after a clean that left no junk behind. */
    public static final long CLEANED = -2;

    private static JunkCacheHelper instance;

    public final Context appContext;
    private final Map<JunkType, List<JunkItem>> junk = new EnumMap<>(JunkType.class);
    private final Set<JunkType> finishedTypes = EnumSet.noneOf(JunkType.class);
    private final List<Disposable> scans = new ArrayList<>();
    private JunkCallback callback;
    private boolean scanned;
    private boolean scanFinished;
    private boolean cleaned;

    public JunkCacheHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static synchronized JunkCacheHelper getInstance(Context context) {
        if (instance == null) {
            instance = new JunkCacheHelper(context);
        }
        return instance;
    }

    /**
     * Drops the last result and scans every kind again; callback (may be null) hears, on the main
     * thread, of each entry found and each kind finished. Call on the main thread.
     */
    public synchronized void scan(JunkCallback callback) {
        stopScan();
        this.callback = callback;
        junk.clear();
        finishedTypes.clear();
        scanned = true;
        scanFinished = false;
        cleaned = false;
        List<JunkScanListener> listeners = Collections.<JunkScanListener>singletonList(this);
        scans.add(new JunkScanner(appContext, listeners).scan());
        scans.add(new ApkJunkCleaner(appContext, listeners).scanObsoleteApks(Collections.<JunkCallback>singletonList(this)));
    }

    /** Stops a running scan; its callback hears nothing more. */
    public synchronized void stopScan() {
        for (Disposable scan : scans) {
            scan.dispose();
        }
        scans.clear();
        callback = null;
    }

    @Override
    public synchronized void onJunkFound(JunkItem item) {
        if (item instanceof ApkJunkInfo && !((ApkJunkInfo) item).isObsolete()) {
            return;
        }
        List<JunkItem> items = junk.get(item.getType());
        if (items == null) {
            items = new ArrayList<>();
            junk.put(item.getType(), items);
        }
        items.add(item);
        if (callback != null) {
            callback.onJunkFound(item);
        }
    }

    @Override
    public synchronized void onScanFinished(JunkType type) {
        finishedTypes.add(type);
        if (finishedTypes.size() == JunkType.values().length) {
            scanFinished = true;
            scans.clear();
        }
        JunkCallback current = callback;
        if (scanFinished) {
            callback = null;
        }
        if (current != null) {
            current.onScanFinished(type);
        }
    }

    public synchronized boolean isScanFinished() {
        return scanFinished;
    }

    /** True once a finished scan has left junk to clean. */
    public synchronized boolean hasJunkData() {
        return scanFinished && getJunkSize() > 0;
    }

    /**
     * The bytes of junk the last scan found and no clean took; NOT_SCANNED before any scan and
     * CLEANED after a clean that left nothing.
     */
    public synchronized long getJunkSize() {
        if (!scanned) {
            return NOT_SCANNED;
        }
        long size = 0;
        for (List<JunkItem> items : junk.values()) {
            for (JunkItem item : items) {
                size += item.getSize();
            }
        }
        return cleaned && size == 0 ? CLEANED : size;
    }

    /** The entries of one kind the last scan found (a copy). */
    public synchronized List<JunkItem> getJunkItems(JunkType type) {
        List<JunkItem> items = junk.get(type);
        return items == null ? new ArrayList<JunkItem>() : new ArrayList<>(items);
    }

    /** Deletes the files of exactly the given entries and takes them off; returns the bytes freed. */
    public long clean(List<JunkItem> items) {
        long freed = 0;
        for (JunkItem item : items) {
            freed += item.delete();
        }
        synchronized (this) {
            for (List<JunkItem> list : junk.values()) {
                list.removeAll(items);
            }
            cleaned = true;
        }
        return freed;
    }
}
