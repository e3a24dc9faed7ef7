/*
 * Runs monitors on the handler's looper: three built-in ones plus any added later, each offered a
 * chance to run on every pass. startMonitor posts the first pass, and each pass reposts itself
 * after the shared static interval. stopMonitor removes the pending passes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tt.miniapphost.AppBrandLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MonitorHandler extends Handler {

    /**
     * Copy-on-write, so addMonitor can run from another thread while a pass is iterating.
     */
    public List<ThrottledTask> monitors = new CopyOnWriteArrayList<>();
    /**
     * Static, so one value is shared by every handler. 5L * 1000 is 5000 milliseconds as used by
     * postDelayed.
     */
    public static long interval = 5L * 1000;

    public MonitorHandler(Looper looper) {
        super(looper);
        monitors.add(new DownloadMonitor());
        monitors.add(new NetworkMonitor());
        monitors.add(new StorageMonitor());
    }

    public Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            // Works on a snapshot, so a monitor added during a pass waits for the next pass.
            List<ThrottledTask> runningTask = new ArrayList<>(monitors);
            for (int i = 0; i < runningTask.size(); i++) {
                ThrottledTask task = runningTask.get(i);
                // Each task decides for itself whether enough time has passed to run.
                task.runIfDue();
            }
            // The interval is read again on each repost, so setInterval takes effect from the next
            // pass.
            postDelayed(this, getInterval());
        }
    };

    public void stopMonitor() {
        try {
            AppBrandLogger.d("tma_MonitorHandler", "cancelDownload ", this.toString());
            // Removes every pending post of monitorTask.
            removeCallbacks(monitorTask);
        } catch (Exception e) {
            AppBrandLogger.stacktrace(Log.ERROR, "tma_MonitorHandler", e.getStackTrace());
        }
    }

    public void addMonitor(ThrottledTask task) {
        monitors.add(task);
    }

    public void startMonitor() {
        // Each call starts another repeating chain, and the first pass runs as soon as the looper
        // reaches it.
        post(monitorTask);
    }

    /**
     * Returns the same value as getInterval.
     */
    public static long getDelay() {
        return interval;
    }

    public static void setInterval(long time) {
        interval = time;
    }

    public static long getInterval() {
        return interval;
    }
}
