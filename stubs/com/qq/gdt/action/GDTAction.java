// Stand-in for the Tencent GDT conversion-tracking SDK (com.qq.gdt): logs the action only; nothing
// is sent.
package com.qq.gdt.action;

import android.util.Log;

public class GDTAction {
    public static void logAction(String action) {
        Log.d("GDTAction", "logAction: " + action);
    }
}
