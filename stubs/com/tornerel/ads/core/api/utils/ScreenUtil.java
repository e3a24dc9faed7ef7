// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): screen sizes in px and dp.
package com.tornerel.ads.core.api.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics m = metrics(context);
        return (int) (m.widthPixels / m.density);
    }

    public static int getScreenHeightDp(Context context) {
        DisplayMetrics m = metrics(context);
        return (int) (m.heightPixels / m.density);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
