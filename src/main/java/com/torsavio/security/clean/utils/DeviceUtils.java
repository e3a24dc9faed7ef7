/*
 * Converts dp to pixels; both methods pass straight to AppUtils.dp2px, and dp takes whole values
 * that widen to float.
 */
package com.torsavio.security.clean.utils;

import android.content.Context;

import unnamed.AppUtils;

/** Density-independent pixels to the device's pixels (AppUtils.dp2px). */
public class DeviceUtils {

    public static int dpToPx(Context context, float dp) {
        return AppUtils.dp2px(context, dp);
    }

    public static int dp(Context context, int dp) {
        return AppUtils.dp2px(context, dp);
    }
}
