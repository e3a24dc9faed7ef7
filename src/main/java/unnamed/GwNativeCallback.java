/*
 * Turns the gateway reply for loadSplashAd into a result: HTTP 200 with gateway code 0 yields one
 * NativeAd, given the activity if still alive, posted as a one-item list in a NativeDeliverTask
 * through MainThreadExecutor. Any other outcome reaches the listener's onError directly, after
 * logging.
 */
package unnamed;

import android.app.Activity;

import adsdk.core.base.lib.net.HttpRequest;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GwNativeCallback implements HttpRequest.Callback {
   public final JadAdLoader.ExpressAdListener listener;
   public final int slotId;
   public final long startTime;
   public final String tag;
   public final WeakReference activityRef;

   public GwNativeCallback(GwAdLoader loader, long startTime, String tag, JadAdLoader.ExpressAdListener listener, int slotId, WeakReference activityRef) {
      this.startTime = startTime;
      this.tag = tag;
      this.listener = listener;
      this.slotId = slotId;
      this.activityRef = activityRef;
   }

   @Override
   public void onSuccess(HttpResponse response) {
      long cost = System.currentTimeMillis() - this.startTime;
      // Filled only on the success path, with exactly one ad.
      ArrayList ads = new ArrayList();

      try {
         AdLogger.log(this.tag, AdLogger.INFO, 30010, "gw on request success");
         // Non-200: e.g. 500 gives onError(500, "error code: 500"); the body, or "" if missing or
         // unreadable, goes only to the server-error log.
         if (response.code() != 200) {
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
            AdLogger.logWithSlot(this.tag, AdLogger.DURATION, response.code(), "" + cost, this.slotId);
         } else {
            // A null body or bad text throws into the catch; a nonzero gateway code fails with
            // that code and message.
            GwResponse gwResponse = GwResponse.parse(response.body().string());
            AdLogger.logWithSlot(this.tag, AdLogger.DURATION, gwResponse.getCode(), "" + cost, this.slotId);
            if (gwResponse.getCode() != 0) {
               AdLogger.logWithSlot(this.tag, AdLogger.SERVER_ERROR, gwResponse.getCode(), gwResponse.getMessage(), this.slotId);
               this.listener.onError(gwResponse.getCode(), gwResponse.getMessage());
            } else {
               NativeAd ad = new NativeAd(gwResponse);
               // The weak reference may have been cleared by now, in which case the ad gets null.
               ad.setActivity((Activity)this.activityRef.get());
               ads.add(ad);
               MainThreadExecutor.post(new NativeDeliverTask(this, ads));
            }
         }
      } catch (Exception e) {
         // -900 replaces a status in this duration log; the error itself carries the HTTP status,
         // 200 if parsing failed.
         AdLogger.logWithSlot(this.tag, AdLogger.DURATION, -900, "" + cost, this.slotId);
         this.listener.onError(response.code(), e.getMessage());
         AdLogger.logWithSlot(this.tag, AdLogger.SERVER_ERROR, response.code(), e.getMessage(), this.slotId);
      }

   }

   @Override
   public void onFailure(int code, String message) {
      long cost = System.currentTimeMillis() - this.startTime;
      AdLogger.logWithSlot(this.tag, AdLogger.DURATION, code, "" + cost, this.slotId);
      // Unlike the duration line, the error is logged through AdLogger.log without the slot code.
      AdLogger.log(this.tag, AdLogger.ERROR, code, message);
      AdLogger.log(this.tag, AdLogger.INFO, 30011, "gw on request fail");
      this.listener.onError(code, message);
   }
}
