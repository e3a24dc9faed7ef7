// Stand-in for the mini-app engine's storage monitor (name lost; StorageMonitor in
// unnamed/MonitorHandler): a ThrottledTask that logs one storage sample per run.
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

public class StorageMonitor extends ThrottledTask {
    @Override
    public void doRun() {
        AppBrandLogger.d("tma_MonitorHandler", "storage monitor");
    }
}
