// Stand-in for the rewards SDK's web page screen (com.richox.sdk.core.activity.WebOpenActivity):
// start(context, url, title) opens it.
package com.richox.sdk.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WebOpenActivity extends Activity {
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebOpenActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
