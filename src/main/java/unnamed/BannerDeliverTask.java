/*
 * Runnable, posted by GwBannerCallback through MainThreadExecutor, that hands one BannerAd to that
 * callback's listener via onAdLoaded.
 */
package unnamed;

public class BannerDeliverTask implements Runnable {
   public final BannerAd ad;
   public final GwBannerCallback callback;

   public BannerDeliverTask(GwBannerCallback callback, BannerAd ad) {
      this.callback = callback;
      this.ad = ad;
   }

   @Override
   public void run() {
      callback.listener.onAdLoaded(this.ad);
   }
}
