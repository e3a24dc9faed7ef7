// Stand-in for the mini-app engine's obfuscated request monitor g24: d(request, response, ms)
// records a request's duration; logged here.
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

public final class g24 {
    public static void d(Object request, Object response, long elapsedMillis) {
        AppBrandLogger.d("tma_NetMonitor", request, " -> ", response, " in ", elapsedMillis, "ms");
    }
}
