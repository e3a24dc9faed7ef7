package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.SystemClock;

/**
 * The traffic tab's live speed: once a second it reads the device's total bytes received and sent
 * and posts the rate since the last reading, as text like "12.5KB/s", to the handler as message
 * MSG_SPEED. It stops once the screen it was started from is finishing.
 */
public class FlowDataLoader implements Runnable {

    public static final int MSG_SPEED = 100;
    public static final long INTERVAL_MS = 1000;

    private final Context context;
    private final Handler handler;
    private long lastBytes;
    private long lastTime;

    public FlowDataLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void start() {
        lastBytes = totalBytes();
        lastTime = SystemClock.elapsedRealtime();
        handler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public void run() {
        if (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        long bytes = totalBytes();
        long now = SystemClock.elapsedRealtime();
        long speed = 0;
        // Unsupported counters (-1) or a counter reset give 0 rather than a made-up rate.
        if (bytes >= 0 && lastBytes >= 0 && bytes >= lastBytes && now > lastTime) {
            speed = (bytes - lastBytes) * 1000 / (now - lastTime);
        }
        lastBytes = bytes;
        lastTime = now;
        handler.obtainMessage(MSG_SPEED, ByteFormatUtils.formatBytes(speed) + "/s").sendToTarget();
        handler.postDelayed(this, INTERVAL_MS);
    }

    /** Bytes received plus sent since boot, or -1 where the device keeps no such count. */
    private static long totalBytes() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            return -1;
        }
        return rx + tx;
    }
}
