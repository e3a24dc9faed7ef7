package com.torsavio.security.clean.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.EarnTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActivityLauncher;
import unnamed.ApiUrls;
import unnamed.Constants2;
import unnamed.DateUtils;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class XmActivityTest {

    /**
     * A showAd call whose params field is itself a JSON string holding requestId r1; callback
     * names the page function the activity calls back.
     */
    private static final String SHOW_AD = "{\"method\":\"showAd\",\"params\":\"{\\\"requestId\\\":\\\"r1\\\"}\","
            + "\"callback\":\"xmAdCallback\"}";

    @After
    public void tearDown() {
        // adsDisabled is a static field, so it must be turned back off or later tests would run
        // without ads.
        ActivityLauncher.adsDisabled = false;
        StandIns.start();
    }

    /** Opens the activity centre and waits for its page (the domain comes from the stand-in server). */
    private static ShadowWebView openActivityCentre(XmActivity[] out) {
        // The activity goes out through the array, because callers need both the activity and the
        // shadow of its web view.
        XmActivity activity = Robolectric.buildActivity(XmActivity.class).setup().get();
        out[0] = activity;
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        String page = StandIns.coinServer().getBaseUrl() + "/activity/index?";
        // The page URL depends on the domain query's answer, so the test waits for the load
        // instead of checking right after setup.
        EarnTests.waitFor(() -> web.getLastLoadedUrl() != null && web.getLastLoadedUrl().startsWith(page));
        return web;
    }

    @Test
    public void thePagesShowAdPlaysTheRewardedVideoAndCallsThePageBack() {
        XmActivity[] activity = new XmActivity[1];
        ShadowWebView web = openActivityCentre(activity);
        // The page URL carries this activity's consumerId, and opening the page records today's
        // date under task_finished_day_2.
        assertTrue(web.getLastLoadedUrl().contains("consumerId=" + activity[0].consumerId));
        assertEquals(DateUtils.format(DateUtils.DAY_PATTERN),
                SettingsStore.getInstance().getString("task_finished_day_2", ""));
        // the page's rewarded video is loaded ahead
        EarnTests.waitFor(() -> ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid10()));

        ((XmActivity.JsBridge) web.getJavascriptInterface("android")).showInterface(SHOW_AD);
        // Lets the show and close callbacks run; each one loads a new javascript: URL, so only the
        // last one is left to check.
        EarnTests.idleFor(100);

        // shown (12, 5), then closed (6): the last call the page gets
        assertEquals("javascript:xmAdCallback({\"requestId\":\"r1\",\"logType\":6,\"ua\":\"\",\"osType\":\"1\"})",
                web.getLastLoadedUrl());
    }

    @Test
    public void withoutAVideoThePageHearsTheFailureAndAFailedDomainQueryIsToldToTheUser() {
        XmActivity[] activity = new XmActivity[1];
        ShadowWebView web = openActivityCentre(activity);
        // Turned off after the page has loaded, so opening still works but the next showAd finds
        // no video.
        ActivityLauncher.adsDisabled = true;

        ((XmActivity.JsBridge) web.getJavascriptInterface("android")).showInterface(SHOW_AD);
        // The toast appears at once, but the logType 11 callback to the page only shows up after
        // the looper runs 500 ms.
        assertEquals("视频还未准备好, 请稍后再试", ShadowToast.getTextOfLatestToast());
        EarnTests.idleFor(500);
        assertEquals("javascript:xmAdCallback({\"requestId\":\"r1\",\"logType\":11,\"ua\":\"\",\"osType\":\"1\"})",
                web.getLastLoadedUrl());

        // nothing answers on the domain's address
        System.setProperty(ApiUrls.PROP_XM_DOMAIN_URL, "http://127.0.0.1:1/geDomain");
        // A new activity reads the changed address property for its own domain query, so the
        // failure toast comes from this build.
        Robolectric.buildActivity(XmActivity.class).setup();
        EarnTests.waitFor(() -> "页面加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDomainAnswerWithoutADomainDoesNotFinishTheTask() {
        // an HTML page instead of the domain (tearDown restores the address)
        System.setProperty(ApiUrls.PROP_XM_DOMAIN_URL, StandIns.coinServer().getBaseUrl() + "/web/page.html");
        Robolectric.buildActivity(XmActivity.class).setup();
        // Waits for either outcome, so the test ends whichever happens; the assertion then
        // requires the task day to stay at its default.
        EarnTests.waitFor(() -> "页面加载失败".equals(ShadowToast.getTextOfLatestToast())
                || !SettingsStore.getInstance().getString("task_finished_day_2", "").isEmpty());
        assertEquals("", SettingsStore.getInstance().getString("task_finished_day_2", ""));
    }
}
