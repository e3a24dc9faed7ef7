/*
 * Robolectric tests of the WeChat junk promo. A file placed under the WeChat log folder of
 * external storage is found by the scan of WechatCacheHelper. The promo built afterwards shows
 * that total in its subtitle and leads to WeChatCleanActivity. When the scan finds nothing, the
 * promo finishes right after setup. The scan must run before the activity is built, because the
 * promo shows what the helper found.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.MemoryUtils;
import unnamed.WechatCacheHelper;

/** Pending: IntFeatureGuideLottieActivity opens WeChatCleanActivity (which waits for the start chain). */
@RunWith(RobolectricTestRunner.class)
public class IntFeatureGuideLottieActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theWeChatPromoShowsTheJunkFoundAndOpensWeChatClean() throws IOException {
        File junk = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog/a.xlog");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // Writes 4096 zero bytes; the subtitle must show this size as MemoryUtils.formatSize
            // splits it into a number and a unit.
            out.write(new byte[4096]);
        }
        WechatCacheHelper.getInstance(app).scan();

        IntFeatureGuideLottieActivity activity = Robolectric.buildActivity(IntFeatureGuideLottieActivity.class,
                IntFeatureGuideLottieActivity.createIntent(app)).setup().get();
        String[] size = MemoryUtils.formatSize(4096);
        assertEquals(app.getString(R.string.str_wechat_tips, size[0], size[1]), activity.tvSubTitle.getText().toString());

        activity.tvSure.performClick();
        assertEquals(WeChatCleanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Handing off to the cleaner also finishes the promo.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutWeChatJunkThePromoCloses() {
        // Storage holds no WeChat files here, so the scan finds nothing.
        WechatCacheHelper.getInstance(app).scan();
        IntFeatureGuideLottieActivity activity = Robolectric.buildActivity(IntFeatureGuideLottieActivity.class,
                IntFeatureGuideLottieActivity.createIntent(app)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
