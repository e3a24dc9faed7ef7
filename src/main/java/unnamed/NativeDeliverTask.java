/*
 * Runnable, posted by GwNativeCallback through MainThreadExecutor, that passes its ad list to the
 * callback's listener via onAdsLoaded.
 */
package unnamed;

import java.util.List;

public class NativeDeliverTask implements Runnable {
   public final List ads;
   public final GwNativeCallback callback;

   public NativeDeliverTask(GwNativeCallback callback, List ads) {
      this.callback = callback;
      this.ads = ads;
   }

   @Override
   public void run() {
      callback.listener.onAdsLoaded(this.ads);
   }
}
