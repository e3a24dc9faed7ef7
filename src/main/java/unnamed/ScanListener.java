package unnamed;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.memorymodel.RunningAppInfo;
import com.torsavio.security.clean.service.StayService;

/**
 * The keep-alive service's periodic running-app scan: counts the apps found in the service's
 * counter and, once all are collected, alerts about them when there are any. It listens to one scan
 * only.
 */
public class ScanListener implements RunningAppCallback {

    public final StayService service;

    public ScanListener(StayService service) {
        this.service = service;
    }

    @Override
    public void onRunningAppFound(RunningAppInfo runningAppInfo) {
        service.counter++;
    }

    @Override
    public void onAppsCollected() {
        if (service.counter > 0) {
            AdTrackerReporter.getInstance().reportEvent("memory_notification_show");
            service.showAlertNotification(service.getString(R.string.memory_alert_notif, service.counter), 1);
        }
    }

    @Override
    public void onScanIdle() {
        MemoryMonitor.getInstance().unregisterListener(this);
    }
}
