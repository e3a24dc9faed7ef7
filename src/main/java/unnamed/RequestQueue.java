/*
 * A request queue served by a pool of dispatcher threads. addRequest numbers each request, records
 * it in the active set and puts it on a shared PriorityBlockingQueue, and the NetworkDispatcher
 * threads started by startDispatchers take work from there. ExecutorDelivery posts each runnable
 * to a Handler on the main looper, so tasks delivered through it run on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
   public ExecutorDelivery delivery;
   public NetworkDispatcher[] dispatchers;
   public AtomicInteger sequenceCounter = new AtomicInteger();
   public PriorityBlockingQueue<com.nath.ads.c.b.a.c> requestQueue = new PriorityBlockingQueue<>();
   public Set<com.nath.ads.c.b.a.c> activeRequests = new HashSet<>();

   public final int addRequest(com.nath.ads.c.b.a.c request) {
      // The counter starts at 0, so the first request gets sequence 1; incrementAndGet keeps the
      // numbers unique across threads.
      int sequence = this.sequenceCounter.incrementAndGet();
      request.h = this;
      // HashSet is not thread-safe, so the set is changed only while holding its own lock.
      synchronized(this.activeRequests) {
         this.activeRequests.add(request);
      }

      request.b = sequence;
      // h and b are set before the add, so a dispatcher that takes the request sees them; with no
      // comparator, the queue orders requests by their natural ordering.
      this.requestQueue.add(request);
      return sequence;
   }

   /**
    * Calling this again replaces the pool: existing dispatchers are flagged to quit and
    * interrupted, then all eight slots get new threads that share the same queue and delivery.
    */
   public final void startDispatchers() {
      int index;
      for(index = 0; index < this.dispatchers.length; ++index) {
         if (this.dispatchers[index] != null) {
            NetworkDispatcher dispatcher = this.dispatchers[index];
            dispatcher.quit = true;
            dispatcher.interrupt();
         }
      }

      for(index = 0; index < this.dispatchers.length; ++index) {
         NetworkDispatcher dispatcher = new NetworkDispatcher(this.requestQueue, this.delivery);
         this.dispatchers[index] = dispatcher;
         dispatcher.start();
      }

   }

   public RequestQueue(byte flag) {
      Handler handler = new Handler(Looper.getMainLooper());
      // Eight dispatcher slots, which are filled only by startDispatchers.
      this.dispatchers = new NetworkDispatcher[8];
      this.delivery = new RequestQueue.ExecutorDelivery(handler);
   }

   public final class ExecutorDelivery {
      public final Executor executor;

      public ExecutorDelivery(final Handler handler) {
         this.executor = new Executor() {
            @Override
            public final void execute(Runnable runnable) {
               handler.post(runnable);
            }
         };
      }
   }
}
