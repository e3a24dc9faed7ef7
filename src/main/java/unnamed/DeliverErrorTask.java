/*
 * A Runnable that passes the request and the stored message to onError of the request's i when
 * run; if i is null nothing is delivered, and the code is not passed on.
 */
package unnamed;

public final class DeliverErrorTask implements Runnable {
   public final com.nath.ads.c.b.a.c request;
   public final String errorMessage;

   public DeliverErrorTask(RequestQueue.ExecutorDelivery delivery, com.nath.ads.c.b.a.c request, int code, String message) {
      this.request = request;
      this.errorMessage = message;
   }

   @Override
   public final void run() {
      if (this.request.i != null) {
         this.request.i.onError(this.request, this.errorMessage);
      }

   }
}
