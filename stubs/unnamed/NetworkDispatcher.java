// Stand-in for the Nath ad SDK's network thread under its lost name: takes requests off the queue
// and delivers their results on the main looper. No network here: each request fails.
package unnamed;

import com.nath.ads.c.b.a.c;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends Thread {
    public volatile boolean quit;

    private final BlockingQueue<c> queue;
    private final RequestQueue.ExecutorDelivery delivery;

    public NetworkDispatcher(BlockingQueue<c> queue, RequestQueue.ExecutorDelivery delivery) {
        this.queue = queue;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!quit) {
            c request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            delivery.executor.execute(new DeliverErrorTask(delivery, request, -1, "no network"));
        }
    }
}
