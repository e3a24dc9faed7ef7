package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's tasks: named work on a background thread, and runnables posted to the main
 * thread. A task's tag counts as scheduled from execute until the task has run.
 */
public class InitTasks {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final ConcurrentHashMap<String, Integer> SCHEDULED = new ConcurrentHashMap<>();

    /** Runs the task on a background thread. */
    public static void execute(String tag, Runnable task) {
        SCHEDULED.merge(tag, 1, Integer::sum);
        WORKER.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Logger2.error(tag, "task failed : " + e);
            } finally {
                SCHEDULED.computeIfPresent(tag, (key, count) -> count > 1 ? count - 1 : null);
            }
        });
    }

    /** True while a task of this tag is waiting or running. */
    public static boolean isScheduled(String tag) {
        return SCHEDULED.containsKey(tag);
    }

    /** The tag WorkerScheduler runs a worker under, from the worker's name. */
    public static String getWorkerTag(String workName) {
        return "worker:" + workName;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
