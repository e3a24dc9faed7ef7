/*
 * Turns the gateway reply for loadBannerAd into a result: HTTP 200 with gateway code 0 yields one
 * SplashAd2, given the activity if still alive, posted as a one-item list with adStyle in a
 * SplashDeliverTask through MainThreadExecutor. Failing branches return early after calling the
 * listener's onError, so only the success path reaches the post.
 */
package unnamed;

import android.app.Activity;

import adsdk.core.base.lib.net.HttpRequest;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GwSplashCallback implements HttpRequest.Callback {
   /**
    * Style passed through from loadBannerAd and read when SplashDeliverTask runs.
    */
   public final int adStyle;
   public final JadAdLoader.Callback listener;
   public final int slotId;
   public final long startTime;
   public final String tag;
   public final WeakReference activityRef;

   public GwSplashCallback(GwAdLoader loader, long startTime, String tag, int slotId, JadAdLoader.Callback listener, WeakReference activityRef, int adStyle) {
      this.startTime = startTime;
      this.tag = tag;
      this.slotId = slotId;
      this.listener = listener;
      this.activityRef = activityRef;
      this.adStyle = adStyle;
   }

   @Override
   public void onSuccess(HttpResponse response) {
      long cost = System.currentTimeMillis() - this.startTime;
      ArrayList ads = new ArrayList();

      try {
         AdLogger.log(this.tag, AdLogger.INFO, 30001, "gw on request success");
         if (response.code() != 200) {
            // In this class the duration is logged before the listener is told, e.g. "350" with
            // the status as its code.
            AdLogger.logWithSlot(this.tag, AdLogger.DURATION, response.code(), cost + "", this.slotId);
            this.listener.onError(response.code(), "error code: " + response.code());
            String responseText = "";
            if (response.body() != null) {
               try {
                  responseText = response.body().string();
               } catch (IOException e) {
                  responseText = "";
               }
            }

            AdLogger.logWithSlot(this.tag, AdLogger.SERVER_ERROR, response.code(), responseText, this.slotId);
            return;
         }

         // A null body or unparseable text throws into the catch, whose error then carries status
         // 200.
         GwResponse gwResponse = GwResponse.parse(response.body().string());
         AdLogger.logWithSlot(this.tag, AdLogger.DURATION, gwResponse.getCode(), cost + "", this.slotId);
         if (gwResponse.getCode() != 0) {
            AdLogger.logWithSlot(this.tag, AdLogger.SERVER_ERROR, gwResponse.getCode(), gwResponse.getMessage(), this.slotId);
            this.listener.onError(gwResponse.getCode(), gwResponse.getMessage());
            return;
         }

         SplashAd2 ad = new SplashAd2(gwResponse);
         // May pass null if the activity has been collected since the request was sent.
         ad.setActivity((Activity)this.activityRef.get());
         ads.add(ad);
         MainThreadExecutor.post(new SplashDeliverTask(this, ads));
      } catch (Exception e) {
         // The duration is logged last here, with -900 in place of a status code.
         this.listener.onError(response.code(), e.getMessage());
         AdLogger.logWithSlot(this.tag, AdLogger.SERVER_ERROR, response.code(), e.getMessage(), this.slotId);
         AdLogger.logWithSlot(this.tag, AdLogger.DURATION, -900, "" + cost, this.slotId);
      }

   }

   @Override
   public void onFailure(int code, String message) {
      long cost = System.currentTimeMillis() - this.startTime;
      AdLogger.logWithSlot(this.tag, AdLogger.DURATION, code, cost + "", this.slotId);
      // Logged without the slot code, unlike the duration line above it.
      AdLogger.log(this.tag, AdLogger.ERROR, code, message);
      AdLogger.log(this.tag, AdLogger.INFO, 30002, "gw on request fail");
      this.listener.onError(code, message);
   }
}
