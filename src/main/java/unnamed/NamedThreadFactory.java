/*
 * Builds non-daemon, maximum-priority threads in one shared group, named from the prefix and a
 * counter starting at 1: name "io" gives "io-thread-1", then "io-thread-2".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadGroup group;
    public final AtomicInteger threadNumber;
    public final String namePrefix;

    public NamedThreadFactory(String name) {

        super();
        this.threadNumber = new AtomicInteger(1);
        SecurityManager securityManager = System.getSecurityManager();
        ThreadGroup threadGroup;
        // With a security manager installed the group comes from it; otherwise it comes from the
        // thread that constructs the factory.
        if (securityManager != null) {
            threadGroup = securityManager.getThreadGroup();
        } else {
            Thread thread = Thread.currentThread();
            threadGroup = thread.getThreadGroup();
        }

        this.group = threadGroup;
        namePrefix = name + "-thread-";
    }

    public Thread newThread(Runnable runnable) {

        // A stack size of 0 leaves the stack size to the VM default.
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0L) {

            public void run() {
                super.run();
            }
        };
        if (thread.getPriority() != Thread.MAX_PRIORITY) {
            thread.setPriority(Thread.MAX_PRIORITY);
        }

        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        return thread;
    }
}
