// Stand-in for the rewards SDK's interactive server address
// (com.richox.sdk.core.interactive.InterActiveURL): none is configured here.
package com.richox.sdk.core.interactive;

import android.content.Context;

public final class InterActiveURL {
    public static String getAppProfileUrl(Context context) {
        return null;
    }
}
