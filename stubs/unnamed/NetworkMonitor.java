// Stand-in for the mini-app engine's network monitor (name lost; NetworkMonitor in
// unnamed/MonitorHandler): a ThrottledTask that logs one network sample per run.
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

public class NetworkMonitor extends ThrottledTask {
    @Override
    public void doRun() {
        AppBrandLogger.d("tma_MonitorHandler", "network monitor");
    }
}
