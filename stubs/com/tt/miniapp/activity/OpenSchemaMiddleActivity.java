// Stand-in for the mini-app engine's com.tt.miniapp.activity.OpenSchemaMiddleActivity: the lock
// object B0 that unnamed/ActivityMeasureTask notifies.
package com.tt.miniapp.activity;

import android.app.Activity;

public class OpenSchemaMiddleActivity extends Activity {
    public final Object measureLock = new Object();

    public static Object B0(OpenSchemaMiddleActivity activity) {
        return activity.measureLock;
    }
}
