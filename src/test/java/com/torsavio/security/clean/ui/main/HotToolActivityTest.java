/*
 * Drives the HomeToolsFragment embedded in HotToolActivity under Robolectric. Each test forces the
 * tools grid through a layout pass so its rows exist, clicks rows, and reads the activity that was
 * started from the activity's shadow. One test checks the grid's size, its first label and two
 * direct routes. The other test first denies usage access and expects the junk-clean row to start
 * its guide for a result.
 */
package com.torsavio.security.clean.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.main.view.HomeToolsFragment;
import com.torsavio.security.clean.ui.permissionguide.JunkGuideActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Pending: HomeToolsFragment opens the tools through CoinTaskUtils (start chain). */
@RunWith(RobolectricTestRunner.class)
public class HotToolActivityTest {

    /**
     * Measures and lays out the grid at a fixed 1080 by 1920 so the RecyclerView binds view
     * holders. Without this pass findViewHolderForAdapterPosition returns null and the click
     * throws a NullPointerException. A position that falls outside that area also gives null.
     */
    private static View tool(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theToolsGridOpensItsFeatures() {
        HotToolActivity activity = Robolectric.buildActivity(HotToolActivity.class).setup().get();
        HomeToolsFragment tools = (HomeToolsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.homeToolFragment);
        // only the activity's toolbar shows
        assertEquals(View.GONE, tools.toolbar.getVisibility());
        RecyclerView grid = activity.findViewById(R.id.tools_grid);
        // The grid holds exactly eight tools. Positions 0 and 2, clicked below, are expected to
        // open the scan and the boost screens.
        assertEquals(8, grid.getAdapter().getItemCount());

        View security = tool(grid, 0);
        assertEquals(activity.getString(R.string.av_scan_toolbar_title),
                ((TextView) security.findViewById(R.id.tool_name)).getText().toString());
        security.performClick();
        assertEquals(ScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tool(grid, 2).performClick();
        assertEquals(BoostActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void junkCleanWithoutUsageAccessGoesThroughItsGuide() {
        AppOpsManager appOps = (AppOpsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.APP_OPS_SERVICE);
        // Sets the usage-stats app op to MODE_IGNORED for this app's uid and package before the
        // activity is built, so the app finds usage access not granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        HotToolActivity activity = Robolectric.buildActivity(HotToolActivity.class).setup().get();

        tool((RecyclerView) activity.findViewById(R.id.tools_grid), 1).performClick();
        ShadowActivity.IntentForResult guide = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(JunkGuideActivity.class.getName(), guide.intent.getComponent().getClassName());
        // Both the guide class and request code 2 are checked, so changing either one in the
        // caller breaks this test.
        assertEquals(2, guide.requestCode);
    }
}
