package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's tasks: named work on a background thread, and runnables posted to the main
 * thread.
 */
public class InitTasks {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    /** Runs the task on a background thread. */
    public static void execute(String tag, Runnable task) {
        WORKER.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Logger2.error(tag, "task failed : " + e);
            }
        });
    }

    /** Same as execute: the task must not run on the calling (main) thread. */
    public static void runAsync(String tag, Runnable task) {
        execute(tag, task);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
