// Stand-in for the JD ad SDK (com.jd.ad): its landing-page web view. a(context, url) would open
// the page; no ad page is opened here, the URL is logged.
package com.jd.ad.sdk.activity;

import android.content.Context;

import unnamed.Logger;

public class JadWebviewActivity {
    public static void a(Context context, String url) {
        Logger.info("[landing] " + url);
    }
}
