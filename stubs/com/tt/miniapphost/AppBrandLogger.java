// Stand-in for the mini-app engine's logger (com.tt.miniapphost.AppBrandLogger): the calls the
// unnamed mini-app files make, printed to Logcat.
package com.tt.miniapphost;

import android.util.Log;

/**
 * Concatenates message parts without separators, a Throwable as its stack trace, and writes the
 * result to Logcat.
 */
public final class AppBrandLogger {
    public interface ILogger {
    }

    private static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object m : msgs) {
            if (m instanceof Throwable) {
                sb.append(Log.getStackTraceString((Throwable) m));
            } else {
                sb.append(m);
            }
        }
        return sb.toString();
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    public static void stacktrace(int priority, String tag, StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        if (trace != null) {
            for (StackTraceElement element : trace) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        Log.println(priority, tag, sb.toString());
    }
}
