/*
 * Checks that AboutActivity shows the version, and that five taps on the version row, not four,
 * reveal a hidden line with the logged-in user's id, the channel and the version.
 */
package com.torsavio.security.clean.earnmoney.act;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.EarnTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;
import unnamed.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndTheFifthTapRevealsIdChannelAndVersion() {
        // Logs in first, so the revealed line has a user id to compare against.
        UserInfo user = EarnTests.login(0);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = about.findViewById(R.id.about_version_tv);
        TextView extInfo = about.findViewById(R.id.about_ext_info_tv);
        assertEquals("1.0.8", version.getText().toString());

        View versionRow = about.findViewById(R.id.about_version_rl);
        // Four taps must leave the extra line hidden; only the fifth tap below reveals it.
        for (int i = 0; i < 4; i++) {
            versionRow.performClick();
        }
        assertEquals(View.GONE, extInfo.getVisibility());

        versionRow.performClick();
        assertEquals(View.VISIBLE, extInfo.getVisibility());
        assertEquals("ssid：" + user.userId + "\n channel：" + AppUtils.getChannel(about) + "\n version：1.0.8",
                extInfo.getText().toString());
    }
}
