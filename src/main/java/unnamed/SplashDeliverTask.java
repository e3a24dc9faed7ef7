/*
 * Runnable, posted by GwSplashCallback through MainThreadExecutor, that passes its ad list and the
 * callback's adStyle to listener.onAdLoaded.
 */
package unnamed;

import java.util.List;

public class SplashDeliverTask implements Runnable {
   public final List ads;
   public final GwSplashCallback callback;

   public SplashDeliverTask(GwSplashCallback callback, List ads) {
      this.callback = callback;
      this.ads = ads;
   }

   @Override
   public void run() {
      callback.listener.onAdLoaded(this.ads, callback.adStyle);
   }
}
