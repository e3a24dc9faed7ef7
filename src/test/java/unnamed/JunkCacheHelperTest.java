/*
 * Exercises JunkCacheHelper's scan and clean against files laid out under an emptied external
 * storage root. A scan runs in the background, so the tests poll isScanFinished while idling the
 * main looper. Results are read per JunkType as JunkItem lists; clean takes a chosen subset and
 * returns the bytes it freed. setUp empties the storage and clears the helper's single instance,
 * so no test sees another's scan.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.torsavio.security.clean.data.junk.base.JunkType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkCacheHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private JunkCacheHelper helper;

    @Before
    public void setUp() throws Exception {
        // Order matters: the storage is emptied and the old instance dropped before getInstance
        // builds a fresh helper for this test.
        JunkFiles.emptyStorage();
        JunkFiles.resetHelper();
        helper = JunkCacheHelper.getInstance(app);
    }

    private void scan() throws InterruptedException {
        helper.scan(null);
        JunkFiles.idleUntil(helper::isScanFinished);
    }

    /**
     * Sorted "name:size" strings keep the assertions independent of the order the scan listed its
     * items.
     */
    private static String names(List<JunkItem> items) {
        List<String> names = new ArrayList<>();
        for (JunkItem item : items) {
            names.add(item.getName() + ":" + item.getSize());
        }
        Collections.sort(names);
        return names.toString();
    }

    @Test
    public void findsCachesObsoleteApksAndOtherJunkAndCleansExactlyTheGivenEntries() throws Exception {
        File cacheA = JunkFiles.make("Android/data/com.example.cached/cache/img/a", 1000);
        File cacheB = JunkFiles.make("Android/data/com.example.cached/cache/b", 500);
        File appData = JunkFiles.make("Android/data/com.example.cached/files/data.db", 800);
        File oldApk = JunkFiles.appApk("Download/old.apk");
        File broken = JunkFiles.make("Download/broken.apk", 10);
        File log = JunkFiles.make("Download/x.log", 300);
        File tmp = JunkFiles.make("tmp/y.TMP", 200);
        File empty = JunkFiles.folder("Empty");
        File music = JunkFiles.folder("Music");
        File appFolder = JunkFiles.folder("Android/data/com.example.cached/files/empty");
        File photo = JunkFiles.make("Download/photo.jpg", 700);
        File deepApk = JunkFiles.make("Download/deep/other.apk", 20);

        scan();

        // Both cache files of one package fold into one item named by the package: 1000 + 500 =
        // 1500. The data.db under files/ is not counted as cache.
        assertEquals("[com.example.cached:1500]", names(helper.getJunkItems(JunkType.APP_CACHE)));
        // A readable APK of this app is named by the app's label and sized by its file; the
        // unreadable 10-byte broken.apk keeps its file name. deep/other.apk, one folder further
        // down, is not listed.
        assertEquals("[broken.apk:10, " + app.getString(app.getApplicationInfo().labelRes) + ":" + oldApk.length() + "]",
                names(helper.getJunkItems(JunkType.OBSOLETE_APK)));
        // The empty top-level folder counts with size 0, next to the .log and the upper-case .TMP;
        // the empty Music folder and the empty folder inside the app's data are left out.
        assertEquals("[Empty:0, x.log:300, y.TMP:200]", names(helper.getJunkItems(JunkType.OTHER_JUNK)));
        // The trailing 500 is x.log's 300 plus y.TMP's 200; the empty folder adds nothing.
        long total = 1500 + oldApk.length() + 10 + 500;
        assertEquals(total, helper.getJunkSize());
        assertTrue(helper.hasJunkData());

        // Everything but the broken APK and the log file.
        List<JunkItem> chosen = new ArrayList<>();
        chosen.addAll(helper.getJunkItems(JunkType.APP_CACHE));
        for (JunkItem item : helper.getJunkItems(JunkType.OBSOLETE_APK)) {
            if (!item.getName().equals("broken.apk")) {
                chosen.add(item);
            }
        }
        for (JunkItem item : helper.getJunkItems(JunkType.OTHER_JUNK)) {
            if (!item.getName().equals("x.log")) {
                chosen.add(item);
            }
        }
        // A file that appears in a cache after the scan is not the scan's, so it stays.
        File late = JunkFiles.make("Android/data/com.example.cached/cache/late", 50);

        // Freed bytes cover only what was chosen: 1500 of cache, the app APK, and y.TMP's 200.
        assertEquals(1500 + oldApk.length() + 200, helper.clean(chosen));
        for (File gone : new File[]{cacheA, cacheB, oldApk, tmp, empty}) {
            assertFalse(gone.getPath(), gone.exists());
        }
        for (File kept : new File[]{broken, log, late, appData, music, appFolder, photo, deepApk}) {
            assertTrue(kept.getPath(), kept.exists());
        }
        // What is left is the unchosen broken.apk and x.log, 10 + 300 = 310; the late cache file
        // is not counted.
        assertEquals(310, helper.getJunkSize());
    }

    @Test
    public void anApkNewerThanTheInstalledAppIsNotJunkAndACleanThatLeavesNothingReadsCleaned() throws Exception {
        JunkFiles.appApk("Download/update.apk");
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Lowering the installed version to 1 makes the copied APK newer than the installed app,
        // so the scan must not list it.
        installed.versionCode = 1;
        installed.setLongVersionCode(1);
        // Before any scan the size reads the NOT_SCANNED marker, not 0.
        assertEquals(JunkCacheHelper.NOT_SCANNED, helper.getJunkSize());

        scan();

        assertTrue(helper.getJunkItems(JunkType.OBSOLETE_APK).isEmpty());
        assertEquals(0, helper.getJunkSize());
        assertFalse(helper.hasJunkData());

        File log = JunkFiles.make("crash.log", 40);
        scan();
        helper.clean(helper.getJunkItems(JunkType.OTHER_JUNK));
        assertFalse(log.exists());
        // A clean that empties every list turns the size into the CLEANED marker rather than 0.
        assertEquals(JunkCacheHelper.CLEANED, helper.getJunkSize());
    }
}
