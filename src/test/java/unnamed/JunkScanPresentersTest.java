/*
 * Drives JunkScanPresenterImpl and JunkScanResultPresenterImpl through fake pages that record
 * every call, then puts a real RecyclerView with JunkScanResultAdapter over the result presenter's
 * items. The scan presenter starts a background scan in onStart, and the test idles until
 * showTotalSize arrives. The result presenter then reads the JunkCacheHelper that scan filled, so
 * it is created only afterwards. Ticks in the list change which items clean() removes, and once
 * onCleanFinished is called the freed size reaches onScanComplete.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavio.security.clean.data.junk.base.JunkType;
import com.torsavio.security.clean.ui.junkclean.holder.JunkScanResultChildViewHolder;
import com.torsavio.security.clean.ui.junkclean.holder.JunkScanResultGroupViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scanning page's and the result page's presenters with the result list, as the junk screens join them. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanPresentersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps every size update in order and every kind announced; total stays null until
     * showTotalSize is called, which scan() waits for.
     */
    static class ScanPage implements JunkScanView {
        final List<Long> sizes = new ArrayList<>();
        final List<JunkType> types = new ArrayList<>();
        Long total;

        @Override public void showJunkSize(long totalJunkSize) { sizes.add(totalJunkSize); }
        @Override public void updateJunkType(JunkType junkType) { types.add(junkType); }
        @Override public void showTotalSize(long size) { total = size; }
    }

    /**
     * One object is both the result view and the adapter's listener, so ticks in the list update
     * the same fields the presenter writes; a null field means that call never came.
     */
    static class ResultPage implements JunkScanResultView, JunkScanResultAdapter.Listener {
        String[] junk;
        Boolean enabled;
        String[] button;
        boolean hidden;
        int animations;
        String[] cleaned;

        @Override public void showJunkSize(String[] junkSizeInfo) { junk = junkSizeInfo; }
        @Override public void updateCleanButton(boolean show, String[] cleanSize) { enabled = show; button = cleanSize; }
        @Override public void hideCleanButton() { hidden = true; }
        @Override public void startCleanAnimation(long duration) { animations++; }
        @Override public void startScan() { }
        @Override public void onScanComplete(String[] cleanSize) { cleaned = cleanSize; }
    }

    @Before
    public void setUp() throws Exception {
        JunkFiles.emptyStorage();
        JunkFiles.resetHelper();
    }

    private ScanPage scan() throws InterruptedException {
        ScanPage page = new ScanPage();
        JunkScanPresenterImpl presenter = new JunkScanPresenterImpl(app);
        presenter.attach(page);
        presenter.onStart();
        // onStart runs twice; the later check that each JunkType is announced exactly once relies
        // on the second call not starting another scan.
        presenter.onStart();
        JunkFiles.idleUntil(() -> page.total != null);
        return page;
    }

    @Test
    public void scanShowsTheGrowingSizeAndEachKindThenUntickingAKindKeepsItsFilesWhenCleaning() throws Exception {
        File cache = JunkFiles.make("Android/data/com.example.cached/cache/a", 1000);
        File apk = JunkFiles.make("Download/broken.apk", 10);
        File log = JunkFiles.make("logs/x.log", 300);

        ScanPage scanPage = scan();
        // 1000 + 10 + 300 = 1310, and the last of the growing sizes equals that total.
        assertEquals(1310L, (long) scanPage.total);
        assertEquals(1310L, (long) scanPage.sizes.get(scanPage.sizes.size() - 1));
        assertTrue(scanPage.types.containsAll(Arrays.asList(JunkType.values())));
        // All kinds present and exactly as many entries as kinds means each was announced once.
        assertEquals(JunkType.values().length, scanPage.types.size());

        ResultPage resultPage = new ResultPage();
        JunkScanResultPresenterImpl presenter = new JunkScanResultPresenterImpl(app);
        presenter.attach(resultPage);
        presenter.scan();
        // The headline and the button both show formatSize of the full 1310, since every item
        // starts ticked.
        assertArrayEquals(MemoryUtils.formatSize(1310), resultPage.junk);
        assertTrue(resultPage.enabled);
        assertArrayEquals(MemoryUtils.formatSize(1310), resultPage.button);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        JunkScanResultAdapter adapter = new JunkScanResultAdapter(presenter.getItems());
        adapter.setListener(resultPage);
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // Groups by kind: cache, APKs, other junk. Open the APK group, then untick it.
        JunkScanResultGroupViewHolder apkGroup = (JunkScanResultGroupViewHolder) list.findViewHolderForAdapterPosition(1);
        // Position 1 is the APK group: groups run cache, APKs, other junk, and the cache group
        // starts collapsed.
        assertEquals(app.getString(com.data.stream.save.support.tool.R.string.junk_type_obsolete_apk),
                apkGroup.mJunkTypeName.getText().toString());
        assertEquals("1", apkGroup.mJunkItemCount.getText().toString());
        // Clicking the group row expands it, so its single entry takes position 2.
        apkGroup.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JunkScanResultChildViewHolder apkEntry = (JunkScanResultChildViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("broken.apk", apkEntry.mJunkName.getText().toString());
        assertTrue(apkEntry.mCheckBox.isChecked());

        // The group holder is looked up again after expanding, since the rows were rebound.
        apkGroup = (JunkScanResultGroupViewHolder) list.findViewHolderForAdapterPosition(1);
        apkGroup.mCheckBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((JunkScanResultChildViewHolder) list.findViewHolderForAdapterPosition(2)).mCheckBox.isChecked());
        // Unticking the group unticks its child and lowers the button to 1310 - 10 = 1300.
        assertArrayEquals(MemoryUtils.formatSize(1300), resultPage.button);

        long before = System.currentTimeMillis();
        presenter.clean();
        presenter.clean();
        // A second clean() while the first is under way must not start another animation.
        assertEquals(1, resultPage.animations);
        presenter.onCleanFinished();
        JunkFiles.idleUntil(() -> resultPage.cleaned != null);

        assertArrayEquals(MemoryUtils.formatSize(1300), resultPage.cleaned);
        assertFalse(cache.exists());
        assertFalse(log.exists());
        // The freed size reported is 1300, the ticked items only; the unticked APK survives and is
        // all the helper still counts, 10.
        assertTrue(apk.exists());
        assertTrue(SettingsStore.getInstance().getLastJunkCleanTime() >= before);
        assertEquals(10, JunkCacheHelper.getInstance(app).getJunkSize());
    }

    @Test
    public void withNothingFoundTheResultHasNoCleanButtonAndNothingTickedDisablesIt() throws Exception {
        // With empty storage the scan totals 0, and the result presenter hides the clean button
        // instead of disabling it.
        assertEquals(0L, (long) scan().total);
        ResultPage empty = new ResultPage();
        JunkScanResultPresenterImpl presenter = new JunkScanResultPresenterImpl(app);
        presenter.attach(empty);
        presenter.scan();
        assertTrue(presenter.getItems().isEmpty());
        assertTrue(empty.hidden);

        JunkFiles.make("x.tmp", 5);
        scan();
        // Unticking changes the JunkItem objects the helper holds, so a result presenter built
        // afterwards sees nothing ticked and shows the button disabled rather than hidden.
        for (JunkItem item : JunkCacheHelper.getInstance(app).getJunkItems(JunkType.OTHER_JUNK)) {
            item.setChecked(false);
        }
        ResultPage page = new ResultPage();
        presenter = new JunkScanResultPresenterImpl(app);
        presenter.attach(page);
        presenter.scan();
        assertFalse(page.hidden);
        assertFalse(page.enabled);
    }
}
