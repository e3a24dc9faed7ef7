package com.torsavio.security.clean.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Test
    public void opensALoopbackPageWithItsTitleAndHandsAppLinksAndApksToTheSystem() {
        String page = StandIns.coinServer().getBaseUrl() + "/web/page.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("param_title", "帮助中心")
                .putExtra("param_url", page);
        // setup() runs create, start and resume, so the title and the first load have happened
        // before any check.
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.common_web_webview);
        ShadowWebView shadow = shadowOf(webView);

        assertEquals("帮助中心", ((TextView) activity.findViewById(R.id.common_web_nav_title_text)).getText().toString());
        assertEquals(page, shadow.getLastLoadedUrl());

        // a web link stays in the page
        String other = StandIns.coinServer().getBaseUrl() + "/web/other.html";
        // True here, together with the new last-loaded URL, shows that the client loaded the link
        // into the WebView itself.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, other));
        assertEquals(other, shadow.getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // an app link goes to the app that opens it
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        // The custom scheme is never loaded into the page; it comes back as a VIEW intent carrying
        // the same URI string.
        Intent appLink = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, appLink.getAction());
        assertEquals("weixin://dl/business", appLink.getDataString());

        // a download: only an .apk is handed over
        String apk = StandIns.coinServer().getBaseUrl() + "/web/app.apk";
        // A zip, with its own URL and MIME type, queues no intent; the APK call below shows that
        // the handover depends on the file being an APK.
        shadow.getDownloadListener().onDownloadStart(page + ".zip", "", "", "application/zip", 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadow.getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk, install.getDataString());
    }
}
