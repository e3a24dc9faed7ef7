// Stand-in for the downloader's thread pools (name lost; ThreadPool in the unnamed downloader
// files): a background pool and a worker pool; execute(task, true) runs on the background pool.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final ExecutorService worker = Executors.newCachedThreadPool();

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, boolean background) {
        if (background) {
            executeBackground(task);
        } else {
            executeWorker(task);
        }
    }

    public void executeBackground(Runnable task) {
        background.execute(task);
    }

    public void executeWorker(Runnable task) {
        worker.execute(task);
    }
}
