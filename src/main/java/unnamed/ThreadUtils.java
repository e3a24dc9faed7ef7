package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on the main thread (now or after a delay) or on one shared background thread after a
 * delay.
 */
public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static ScheduledExecutorService background;

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runInBackgroundDelayed(Runnable runnable, long delayMillis) {
        getBackground().schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    private static synchronized ScheduledExecutorService getBackground() {
        if (background == null) {
            background = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "ThreadUtils-background");
                t.setDaemon(true);
                return t;
            });
        }
        return background;
    }
}
