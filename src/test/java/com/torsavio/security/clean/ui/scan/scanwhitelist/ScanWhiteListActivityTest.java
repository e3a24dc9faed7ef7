/*
 * Checks that taking an app off the scan whitelist makes it reportable again. A package requesting
 * SEND_SMS is installed into Robolectric's package manager and whitelisted, so a scan reports
 * nothing. The whitelist screen is then opened and its swipe callback is run on the only row. The
 * test checks the list, the empty label, the cached whitelist, the removed flag and that a fresh
 * scan reports one app.
 */
package com.torsavio.security.clean.ui.scan.scanwhitelist;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppScanner;
import unnamed.ScanCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanWhiteListActivityTest {

    private static void installSmsSender() {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.smssender";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        // nonLocalizedLabel supplies the label without a string resource, so the row text can be
        // compared with Sms Sender.
        pi.applicationInfo.nonLocalizedLabel = "Sms Sender";
        pi.requestedPermissions = new String[]{Manifest.permission.SEND_SMS};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    private static int reported() {
        AppScanner scanner = new AppScanner(RuntimeEnvironment.getApplication());
        // getResult is read right after scan returns, so the count depends on scan(null) finishing
        // on this thread. A new scanner each call keeps one scan's results out of the next.
        scanner.scan(null);
        return scanner.getResult().appInfos.size();
    }

    @Test
    public void swipingAnAppOffTheWhitelistMakesTheNextScanReportItAgain() {
        installSmsSender();
        ScanCache.addWhiteListApp("com.example.smssender");
        assertEquals(0, reported());

        ScanWhiteListActivity activity = Robolectric.buildActivity(ScanWhiteListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Sms Sender", ((ScanWhiteListAppHolder) row).tv_appName.getText().toString());
        assertEquals(View.GONE, activity.tv_scanWhiteListEmpty.getVisibility());

        // what the list's ItemTouchHelper calls when the row is swiped away
        activity.new SwipeToRemoveCallback(activity.adapter, activity.adapter.getData())
                .onSwiped(row, ItemTouchHelper.START);

        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.tv_scanWhiteListEmpty.getVisibility());
        assertTrue(ScanCache.getWhiteList().isEmpty());
        // the cached result no longer counts: the next scan is forced
        assertTrue(ScanCache.isWhiteListAppRemoved(activity));
        assertEquals(1, reported());
    }
}
