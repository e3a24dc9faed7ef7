/*
 * Robolectric tests of the junk cleaner. Files are written to external storage with JunkFiles, the
 * activity scans on open, and the scan result page shows the junk by group with a size and a clean
 * button. Cleaning runs an animation, then starts CleanResultActivity with the cleaned size and
 * finishes. setUp empties storage and resets the scan helper before each test, so no files or scan
 * results carry over. A clean within the last three minutes skips the scan, unless the entry point
 * is the uninstall dialog, which scans and cleans without a tap.
 */
package com.torsavio.security.clean.ui.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;
import com.torsavio.security.clean.ui.junkclean.holder.JunkScanResultGroupViewHolder;
import com.torsavio.security.clean.ui.junkclean.junkscanresult.JunkScanResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import unnamed.JunkFiles;
import unnamed.MemoryUtils;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    @Before
    public void setUp() throws Exception {
        JunkFiles.emptyStorage();
        JunkFiles.resetHelper();
    }

    private static JunkCleanActivity open(Intent intent) {
        return Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
    }

    private static JunkScanResultFragment resultPage(JunkCleanActivity activity) throws InterruptedException {
        // The scan does not finish within setup, so this waits until the result fragment is added
        // and then idles once more so its views are bound.
        JunkFiles.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(JunkScanResultFragment.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (JunkScanResultFragment) activity.getSupportFragmentManager().findFragmentByTag(JunkScanResultFragment.TAG);
    }

    /** The clean animation runs for three seconds of real time; then the result page opens. */
    private static Intent resultIntent(JunkCleanActivity activity) throws InterruptedException {
        final Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the started intent, because
        // getNextStartedActivity removes it from Robolectric's queue and a second call would
        // return null.
        JunkFiles.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void scansByKindThenCleansTheTickedFilesAndOpensTheResult() throws Exception {
        // Cache 2000, APK 48 and log 1000 bytes make 3048 bytes of junk, while the 500-byte photo
        // under DCIM must not be counted.
        File cache = JunkFiles.make("Android/data/com.example.cached/cache/a", 2000);
        File apk = JunkFiles.make("Download/broken.apk", 48);
        File log = JunkFiles.make("logs/x.log", 1000);
        File photo = JunkFiles.make("DCIM/photo.jpg", 500);

        JunkCleanActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), JunkCleanActivity.class));
        JunkScanResultFragment page = resultPage(activity);

        // The 3048 bytes show as their formatted number, with the unit KB in a separate view.
        assertEquals(MemoryUtils.formatSize(3048)[0], page.mJunkSizeTextView.getText().toString());
        assertEquals("KB", page.mJunkSizeUnitTextView.getText().toString());
        // There is one group per kind found, three here, and the group at position 1 is the APK
        // group, as the kept apk file below proves.
        assertEquals(3, page.mRecyclerView.getAdapter().getItemCount());
        // Untick the APK group: its file stays.
        ((JunkScanResultGroupViewHolder) page.mRecyclerView.findViewHolderForAdapterPosition(1)).mCheckBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the APK group off, 3000 bytes stay ticked, which is about 2.93 KB and shows as
        // 2.9KB at the end of the button label.
        assertEquals("立即清理 2.9KB", page.mJunkCleanBtn.getText().toString());

        page.mJunkCleanBtn.performClick();
        assertEquals(View.VISIBLE, page.mCleanAnim.getVisibility());
        // While cleaning runs, the animation replaces the list.
        assertEquals(View.GONE, page.mRecyclerView.getVisibility());
        Intent result = resultIntent(activity);

        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        // Clean mode 0 tells the result screen that a junk clean was done.
        assertEquals(0, result.getIntExtra("extra_clean_mode", -1));
        assertEquals("2.9KB", result.getStringExtra("extra_junk_clean_info"));
        assertTrue(activity.isFinishing());
        assertFalse(cache.exists());
        assertFalse(log.exists());
        assertTrue(apk.exists());
        assertTrue(photo.exists());
    }

    @Test
    public void aCleanWithinThreeMinutesSkipsTheScan() {
        // Marks a clean as just done, which puts this open inside the three-minute window.
        SettingsStore.getInstance().markLastJunkCleanTime();
        JunkCleanActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), JunkCleanActivity.class));

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        // The info extra is empty because nothing was scanned or cleaned.
        assertEquals("", result.getStringExtra("extra_junk_clean_info"));
        assertTrue(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(JunkScanResultFragment.TAG));
    }

    @Test
    public void fromTheUninstallDialogItScansAnywayAndCleansWithoutATap() throws Exception {
        SettingsStore.getInstance().markLastJunkCleanTime();
        File log = JunkFiles.make("x.log", 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JunkCleanActivity.class)
                .putExtra("entry_point", "uninstall_dialog").putExtra("extra_clean_coin", 30);
        JunkCleanActivity activity = open(intent);
        resultPage(activity);

        Intent result = resultIntent(activity);
        // The single 100-byte log is cleaned and reported as 100B.
        assertEquals("100B", result.getStringExtra("extra_junk_clean_info"));
        assertEquals(30, result.getIntExtra("extra_clean_coin", 0));
        assertFalse(log.exists());
    }

    @Test
    public void withNoJunkItGoesStraightToTheResult() throws Exception {
        JunkFiles.make("DCIM/photo.jpg", 500);
        JunkCleanActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), JunkCleanActivity.class));

        Intent result = resultIntent(activity);
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("", result.getStringExtra("extra_junk_clean_info"));
        // With only a photo on storage, no result page is ever added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(JunkScanResultFragment.TAG));
    }
}
