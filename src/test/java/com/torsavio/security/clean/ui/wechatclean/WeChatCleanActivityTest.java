/*
 * Tests the WeChat junk-clean screen. Files are written under Robolectric's external storage,
 * WeChatCleanActivity scans them in the background, and the tests click through the kind list, the
 * detail fragment and the clean button. They then check which files remain and what the result
 * intent carries. waitFor bridges the background thread and main-looper delivery, and laidOut
 * forces a fixed-size layout so the lists have rows to click.
 */
package com.torsavio.security.clean.ui.wechatclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;
import com.torsavio.security.clean.ui.wechatclean.wecleanclean.WechatCleanFragment;
import com.torsavio.security.clean.ui.wechatclean.wecleandetail.WechatCleanDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WeChatCleanActivityTest {

    /**
     * Writes size zero bytes at a path relative to external storage, creating parent folders
     * first. The sizes set the junk total the screen shows.
     */
    private static File make(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Runs the main looper until the background scan or clean has reported back. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep, about 5 s of wall time. Sleeping lets the worker
        // thread progress, and idling delivers what it posted. The final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Idling first lets pending adapter updates land. The exact 1080x4000 measure and layout then
     * make the RecyclerView bind rows; without a layout pass it has no child views to click.
     */
    private static RecyclerView laidOut(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static WeChatCleanActivity openAndScan() throws InterruptedException {
        WeChatCleanActivity activity = Robolectric.buildActivity(WeChatCleanActivity.class).setup().get();
        WechatCleanFragment scan = (WechatCleanFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WechatCleanFragment.TAG);
        // The scan fragment is found by its TAG, and its scanFinished flag marks the end of the
        // background scan.
        waitFor(() -> scan.scanFinished);
        return activity;
    }

    private static Intent resultPage(WeChatCleanActivity activity) throws InterruptedException {
        // The activity finishes as it opens the result page, so finishing is the signal to read
        // the started intent. This screen's mode extra is asserted as 5.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("extra_clean_mode", -1));
        return next;
    }

    @Test
    public void findsTheJunkShowsItsSizeAndCleansExactlyTheSelectedFiles() throws Exception {
        File cache = make("Android/data/com.tencent.mm/cache/a", 1024);
        File chosen = make("tencent/MicroMsg/xlog/1.xlog", 2048);
        File other = make("tencent/MicroMsg/xlog/2.xlog", 1024);
        WeChatCleanActivity activity = openAndScan();
        // The three files total 1024 + 2048 + 1024 = 4096 bytes, shown as "4.0" with unit "KB", so
        // all three count as junk.
        assertEquals("4.0", ((TextView) activity.findViewById(R.id.junk_size)).getText().toString());
        assertEquals("KB", ((TextView) activity.findViewById(R.id.junk_size_unit)).getText().toString());

        // the card, then a row per kind: cache, mini programs, logs, temp files
        RecyclerView kinds = laidOut(activity.getWindow().getDecorView(), R.id.recycler_view);
        // Rows follow the order in the comment above with the card at 0, so child 3 is the logs
        // row.
        kinds.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WechatCleanDetailFragment detail = (WechatCleanDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WechatCleanDetailFragment.TAG);
        RecyclerView files = laidOut(detail.getView(), R.id.recyclerView);
        for (int i = 0; i < files.getChildCount(); i++) {
            TextView name = files.getChildAt(i).findViewById(R.id.junk_name);
            // Only the row named 1.xlog gets its box clicked; the other rows are left as they are.
            if (name != null && name.getText().toString().equals("1.xlog")) {
                files.getChildAt(i).findViewById(R.id.checkBox).performClick();
            }
        }
        detail.getView().findViewById(R.id.do_junk_clean).performClick();

        Intent result = resultPage(activity);
        // "2.0KB" equals the 2048-byte chosen file alone, and the other log and the cache file
        // must survive.
        assertEquals("2.0KB", result.getStringExtra("extra_junk_clean_info"));
        assertFalse(chosen.exists());
        assertTrue(other.exists());
        assertTrue(cache.exists());
    }

    @Test
    public void theCardsBoxesChooseWhatTheCleanButtonRemoves() throws Exception {
        File cache = make("Android/data/com.tencent.mm/cache/a", 1024);
        File log = make("tencent/MicroMsg/crash/c.txt", 1024);
        WeChatCleanActivity activity = openAndScan();

        RecyclerView kinds = laidOut(activity.getWindow().getDecorView(), R.id.recycler_view);
        // Clicking the card's cache box leaves the cache out of the clean: afterwards the crash
        // log is gone and the cache file remains.
        kinds.getChildAt(0).findViewById(R.id.cacheCheckBox).performClick();
        activity.findViewById(R.id.do_junk_clean).performClick();

        resultPage(activity);
        assertTrue(cache.exists());
        assertFalse(log.exists());
    }

    @Test
    public void withNothingFoundItGoesStraightToTheResultPage() throws Exception {
        // With no files written the scan finds nothing, and the activity reaches the result page
        // without any click; the info extra is an empty string.
        WeChatCleanActivity activity = Robolectric.buildActivity(WeChatCleanActivity.class).setup().get();

        assertEquals("", resultPage(activity).getStringExtra("extra_junk_clean_info"));
    }
}
