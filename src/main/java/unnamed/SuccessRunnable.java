/*
 * A Runnable that calls onSuccess on the holder's callback; it throws if that callback is null.
 */
package unnamed;

public class SuccessRunnable implements Runnable {
   public final ResultHolder resultHolder;

   @Override
   public void run() {
      this.resultHolder.callback.onSuccess();
   }

   public SuccessRunnable(ResultHolder resultHolder) {
      this.resultHolder = resultHolder;
   }
}
