/*
 * A Runnable whose run does nothing, so executing it has no effect.
 */
package unnamed;

public final class EmptyTask implements Runnable {
   @Override
   public final void run() {
   }

   public EmptyTask(RequestQueue.ExecutorDelivery delivery, com.nath.ads.c.b.a.c request, long loaded, long total, int progress) {
   }
}
