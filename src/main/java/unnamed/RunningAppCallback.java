package unnamed;

import com.torsavio.security.clean.memorymodel.RunningAppInfo;

/**
 * Listener of MemoryMonitor's running-app scan, called on the main thread: each running app as it
 * is found (largest memory first), then once all are collected, then when the monitor is idle
 * again.
 */
public interface RunningAppCallback {

    void onRunningAppFound(RunningAppInfo runningAppInfo);

    void onAppsCollected();

    void onScanIdle();
}
