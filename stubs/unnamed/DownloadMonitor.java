// Stand-in for the mini-app engine's download monitor (name lost; DownloadMonitor in
// unnamed/MonitorHandler): a ThrottledTask that logs one download sample per run.
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

public class DownloadMonitor extends ThrottledTask {
    @Override
    public void doRun() {
        AppBrandLogger.d("tma_MonitorHandler", "download monitor");
    }
}
