/*
 * Checks WechatCacheHelper's scan on files written under external storage. The test expects the
 * data-folder cache and the mini-program cache to count as cache, and the log, crash and temp
 * folders as junk; the Download file is not counted. clean receives File objects and returns the
 * bytes it removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WechatCacheHelperTest {

    private static File make(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void findsWeChatsCacheAndJunkAndCleansExactlyTheChosenFiles() throws IOException {
        File cache = make("Android/data/com.tencent.mm/cache/img/a.tmp", 100);
        File miniProgram = make("tencent/MicroMsg/wxacache/pkg/b", 200);
        File log = make("tencent/MicroMsg/xlog/c.xlog", 300);
        File crash = make("tencent/MicroMsg/crash/d.txt", 400);
        File temp = make("tencent/MicroMsg/.tmp/e", 500);
        File download = make("tencent/MicroMsg/Download/keep.doc", 600);

        WechatCacheHelper helper = WechatCacheHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.scan();
        // Cache is 100 + 200 = 300, junk is 300 + 400 + 500 = 1200, and the total is 1500.
        assertEquals(300, helper.getCacheSize());
        assertEquals(1200, helper.getJunkSize());
        assertEquals(1500, helper.getTotalSize());

        // The user's own download is not the scan's, so it stays even when passed in.
        long freed = helper.clean(Arrays.asList(log, temp, download));
        // Only the log and the temp file are deleted: 300 + 500 = 800.
        assertEquals(800, freed);
        assertFalse(log.exists());
        assertFalse(temp.exists());
        assertTrue(download.exists());
        assertTrue(cache.exists() && miniProgram.exists() && crash.exists());
        assertEquals(300, helper.getCacheSize());
        // Junk drops by the 800 freed, leaving the crash file's 400; the cache stays at 300.
        assertEquals(400, helper.getJunkSize());
    }

    @Test
    public void sizesAreZeroWithoutWeChatFolders() {
        WechatCacheHelper helper = WechatCacheHelper.getInstance(RuntimeEnvironment.getApplication());
        // With none of the scanned folders present, every size is 0.
        helper.scan();
        assertEquals(0, helper.getTotalSize());
    }
}
