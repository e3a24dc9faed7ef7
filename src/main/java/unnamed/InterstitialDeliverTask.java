/*
 * Runnable, posted by GwInterstitialCallback through MainThreadExecutor, that passes its ad list
 * to the callback's listener via onAdLoaded with 0.
 */
package unnamed;

import java.util.List;

public class InterstitialDeliverTask implements Runnable {
   public final List ads;
   public final GwInterstitialCallback callback;

   public InterstitialDeliverTask(GwInterstitialCallback callback, List ads) {
      this.callback = callback;
      this.ads = ads;
   }

   @Override
   public void run() {
      callback.listener.onAdLoaded(this.ads, 0);
   }
}
