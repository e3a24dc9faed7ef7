/*
 * A Runnable that reports success: run calls onSuccess on the request's i and does nothing when i
 * is null.
 */
package unnamed;

public final class DeliverSuccessTask implements Runnable {
   public final com.nath.ads.c.b.a.c request;

   public DeliverSuccessTask(RequestQueue.ExecutorDelivery delivery, com.nath.ads.c.b.a.c request) {
      this.request = request;
   }

   @Override
   public final void run() {
      if (this.request.i != null) {
         this.request.i.onSuccess(this.request);
      }

   }
}
