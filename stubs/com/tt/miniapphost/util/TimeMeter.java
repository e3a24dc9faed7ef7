// Stand-in for the mini-app engine's clock (com.tt.miniapphost.util.TimeMeter).
package com.tt.miniapphost.util;

public final class TimeMeter {
    public static long currentMillis() {
        return System.currentTimeMillis();
    }
}
