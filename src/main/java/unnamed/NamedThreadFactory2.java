/*
 * Creates threads named prefix-1, prefix-2 and so on from an atomic counter starting at 0, so
 * names stay unique across concurrent callers of the same factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final String prefix;
    public final boolean daemon;

    public NamedThreadFactory2(String prefix) {
        this(prefix, false);
    }

    public NamedThreadFactory2(String prefix, boolean daemon) {
        this.prefix = prefix;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable task) {
        int threadNum = threadCounter.incrementAndGet();
        String tName = prefix + "-" + threadNum;
        Thread thread = new Thread(task, tName);
        // Only when daemon is false are the threads forced to non-daemon and normal priority. With
        // true, each thread keeps the daemon flag and priority it inherited from the thread that
        // created it.
        if (!daemon) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return thread;
    }
}
