// Stand-in for the mini-app engine's com.tt.miniapp.util.TimeLogger: logs the named step.
package com.tt.miniapp.util;

import com.tt.miniapphost.AppBrandLogger;

public class TimeLogger {
    private static final TimeLogger INSTANCE = new TimeLogger();

    public static TimeLogger getInstance() {
        return INSTANCE;
    }

    public void logTimeDuration(String... steps) {
        AppBrandLogger.d("TimeLogger", (Object[]) steps);
    }
}
