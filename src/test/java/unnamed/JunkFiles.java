package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/** Files on the test's external storage for the junk scan, and a fresh JunkCacheHelper. */
public final class JunkFiles {
    private JunkFiles() {
    }

    public static File file(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    public static File make(String path, int size) throws IOException {
        File file = file(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    public static File folder(String path) {
        File dir = file(path);
        dir.mkdirs();
        return dir;
    }

    /** A copy of the app's own linked package (its manifest and resources): a readable APK of this app. */
    public static File appApk(String path) throws IOException {
        Properties config = new Properties();
        try (InputStream in = JunkFiles.class.getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File file = file(path);
        file.getParentFile().mkdirs();
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), file.toPath());
        return file;
    }

    /**
     * Points the external storage at ApkJunkCleaner's root (read once per process, when the class
     * loads), emptied: every test sees the same, empty storage.
     */
    public static void emptyStorage() {
        File root = new File(ApkJunkCleaner.sdcardPath);
        delete(root);
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The helper is one per process; each test starts with none. */
    public static void resetHelper() throws Exception {
        Field instance = JunkCacheHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds (the scans run on background threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
