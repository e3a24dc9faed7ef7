package unnamed;

import android.content.Context;
import android.os.Environment;

import com.data.stream.save.support.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * WeChat's cache and junk folders on the device's storage, the files in them and their sizes.
 * scan() walks the folders and keeps what it found; the size getters return the last scan's sizes
 * (scanning first when nothing has been scanned yet). clean(files) deletes exactly the given files,
 * as far as the scan found them, and takes their sizes off.
 */
public class WechatCacheHelper {

    /** One kind of WeChat files: its name, whether it is cache (else junk), its folders. */
    public static final class Kind {
        public final int nameRes;
        public final boolean cache;
        /** Folders relative to the storage root. */
        public final List<String> dirs;
        public volatile List<File> files = Collections.emptyList();
        public volatile long size;
        public volatile boolean scanned;

        public Kind(int nameRes, boolean cache, String... dirs) {
            this.nameRes = nameRes;
            this.cache = cache;
            this.dirs = Arrays.asList(dirs);
        }
    }

    /** Told on the scanning thread after each kind is scanned. */
    public interface ScanListener {
        void onKindScanned(Kind kind);
    }

    private static WechatCacheHelper instance;

    private final List<Kind> kinds = Arrays.asList(
            new Kind(R.string.wechat_kind_cache, true,
                    "Android/data/com.tencent.mm/cache"),
            new Kind(R.string.wechat_kind_mini_program, true,
                    "tencent/MicroMsg/wxacache",
                    "Android/data/com.tencent.mm/MicroMsg/wxacache"),
            new Kind(R.string.wechat_kind_log, false,
                    "tencent/MicroMsg/xlog",
                    "tencent/MicroMsg/crash",
                    "Android/data/com.tencent.mm/MicroMsg/xlog",
                    "Android/data/com.tencent.mm/MicroMsg/crash"),
            new Kind(R.string.wechat_kind_temp, false,
                    "tencent/MicroMsg/.tmp",
                    "tencent/MicroMsg/CheckResUpdate",
                    "Android/data/com.tencent.mm/MicroMsg/CheckResUpdate"));

    private boolean scanned;

    public static synchronized WechatCacheHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WechatCacheHelper();
        }
        return instance;
    }

    public List<Kind> getKinds() {
        return kinds;
    }

    public void scan() {
        scan(null);
    }

    /** Walks every kind's folders under the storage root; runs off the main thread. */
    public synchronized void scan(ScanListener listener) {
        File root = Environment.getExternalStorageDirectory();
        for (Kind kind : kinds) {
            kind.scanned = false;
        }
        for (Kind kind : kinds) {
            List<File> files = new ArrayList<>();
            for (String dir : kind.dirs) {
                collectFiles(new File(root, dir), files);
            }
            long size = 0;
            for (File file : files) {
                size += file.length();
            }
            kind.files = files;
            kind.size = size;
            kind.scanned = true;
            if (listener != null) {
                listener.onKindScanned(kind);
            }
        }
        scanned = true;
    }

    private static void collectFiles(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, out);
            } else if (child.isFile()) {
                out.add(child);
            }
        }
    }

    private synchronized void ensureScanned() {
        if (!scanned) {
            scan(null);
        }
    }

    public long getCacheSize() {
        return sizeOf(true);
    }

    public long getJunkSize() {
        return sizeOf(false);
    }

    public long getTotalSize() {
        return getCacheSize() + getJunkSize();
    }

    private long sizeOf(boolean cache) {
        ensureScanned();
        long size = 0;
        for (Kind kind : kinds) {
            if (kind.cache == cache) {
                size += kind.size;
            }
        }
        return size;
    }

    /**
     * Deletes the given files that the last scan found and returns the bytes freed. A file the scan
     * did not find, or one that can't be deleted, stays.
     */
    public synchronized long clean(Collection<File> selected) {
        Set<File> chosen = new HashSet<>(selected);
        long freed = 0;
        for (Kind kind : kinds) {
            List<File> kept = new ArrayList<>();
            long size = 0;
            for (File file : kind.files) {
                long length = file.length();
                if (chosen.contains(file) && file.delete()) {
                    freed += length;
                } else {
                    kept.add(file);
                    size += length;
                }
            }
            kind.files = kept;
            kind.size = size;
        }
        return freed;
    }
}
