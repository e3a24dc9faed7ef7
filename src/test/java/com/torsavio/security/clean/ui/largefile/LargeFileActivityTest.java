/*
 * Robolectric tests of the large file screen. Files of set lengths are created on external
 * storage, the activity scans them on open, and it lists the ones over its size limit in tabs by
 * type. The list helper lays the RecyclerView out at a fixed size so its rows are bound, and names
 * reads the file name of each bound row. Deleting selected files goes through a confirmation
 * dialog. Confirming removes the files, starts CleanResultActivity with the freed size and
 * finishes the screen, while cancelling leaves everything as it was.
 */
package com.torsavio.security.clean.ui.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.google.android.material.tabs.TabLayout;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LargeFileActivityTest {
    private static final long MB = 1024 * 1024;

    private static File make(String path, long size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its full size without writing its bytes one by one, so the
            // 30 MB files are quick to make.
            out.setLength(size);
        }
        return file;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This tries up to 250 rounds of 20 ms, about five seconds, and drains the main looper
        // each round so posted results arrive; the final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static LargeFileActivity openAndScan() throws InterruptedException {
        LargeFileActivity activity = Robolectric.buildActivity(LargeFileActivity.class).setup().get();
        // scanning is the activity's own field, and it must turn false when the scan ends.
        waitFor(() -> !activity.scanning);
        return activity;
    }

    private static RecyclerView list(LargeFileActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An exact measure and layout at 1080 by 4000 make the RecyclerView bind its rows; without
        // them getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

    private static void selectTab(LargeFileActivity activity, int type) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // In these tests tab index 0 holds videos, 1 audio and 3 documents.
        tabs.getTabAt(type).select();
    }

    @Test
    public void listsTheFilesOverTheSizeByTypeAndDeletesTheSelectedOnes() throws Exception {
        File big = make("Movies/big.mp4", 30 * MB);
        File clip = make("DCIM/clip.mp4", 12 * MB);
        make("DCIM/short.mp4", 2 * MB);
        make("Documents/book.pdf", 11 * MB);
        LargeFileActivity activity = openAndScan();

        // The 2 MB video is under the limit and left out, while the two larger videos are listed
        // with the 30 MB one first.
        assertEquals(Arrays.asList("big.mp4", "clip.mp4"), names(list(activity)));
        selectTab(activity, 3);
        assertEquals(Arrays.asList("book.pdf"), names(list(activity)));

        selectTab(activity, 0);
        // Selects the first row, which is big.mp4.
        list(activity).getChildAt(0).findViewById(R.id.file_select).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(activity::isFinishing);
        assertFalse(big.exists());
        assertTrue(clip.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), next.getComponent().getClassName());
        // Clean mode 4 and the freed size, 30 MB shown as 30.0MB after the prefix, go to the
        // result screen.
        assertEquals(4, next.getIntExtra("extra_clean_mode", -1));
        assertEquals(activity.getString(R.string.clean_info_junk_clean_prefix) + " 30.0MB",
                next.getStringExtra("extra_junk_clean_info"));
    }

    @Test
    public void aTappedFileOpensInItsViewer() throws Exception {
        make("Music/song.mp3", 11 * MB);
        LargeFileActivity activity = openAndScan();
        selectTab(activity, 1);

        list(activity).getChildAt(0).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The MIME type follows the .mp3 extension, and the file is offered through a content URI
        // rather than a file path.
        assertEquals("audio/x-mpeg", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void cancellingTheConfirmationDeletesNothing() throws Exception {
        File big = make("Movies/big.mp4", 30 * MB);
        LargeFileActivity activity = openAndScan();
        list(activity).getChildAt(0).findViewById(R.id.file_select).performClick();

        activity.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(big.exists());
        // After a cancelled delete the screen stays open.
        assertFalse(activity.isFinishing());
    }
}
