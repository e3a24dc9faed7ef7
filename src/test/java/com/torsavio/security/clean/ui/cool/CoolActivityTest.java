/*
 * Robolectric test of the cooler screen. A fake running app is started through RunningApps, the
 * activity is built and scanned, and main-looper time is advanced so the cooling sequence runs to
 * its end. The checks then cover the effects in turn: the app is stopped, the toolbar turns blue,
 * the cooler is no longer due, and the result screen is started for a result. ProcessMemoryShadow
 * is installed through Config as a shadow for the scan.
 */
package com.torsavio.security.clean.ui.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;

import unnamed.ProcessMemoryShadow;
import unnamed.RunningApps;
import unnamed.SettingsStore;

/** The cooler screen hosting the scanning page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessMemoryShadow.class)
public class CoolActivityTest {

    @Test
    public void coolerStopsTheRunningAppsCoolsTheToolbarAndOpensTheResult() throws Exception {
        // The app is registered by package, label, pid 7001 and a memory figure, then started so
        // the scan finds it running.
        new RunningApps().app("com.example.coolscreen.video", "Video", 7001, 150 * 1024).start();
        CoolActivity activity = RunningApps.openAndScan(
                () -> Robolectric.buildActivity(CoolActivity.class).setup().get(), Duration.ZERO);
        // The stop, the toolbar colour and the result launch are checked only after four seconds
        // of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(Collections.singletonList("com.example.coolscreen.video"), RunningApps.stopped());
        assertEquals(activity.getResources().getColor(R.color.bg_color_blue),
                ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertFalse(SettingsStore.getInstance().isCoolerDue());
        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 5 and clean mode 2 are what the cooler passes to CleanResultActivity.
        assertEquals(5, result.requestCode);
        assertEquals(CleanResultActivity.class.getName(), result.intent.getComponent().getClassName());
        assertEquals(2, result.intent.getIntExtra("extra_clean_mode", 0));
    }
}
