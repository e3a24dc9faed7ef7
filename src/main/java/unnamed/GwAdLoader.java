/*
 * Sends ad requests for a slot to a gateway URL over HTTP and reports the outcome to a listener
 * supplied by the caller. Each load method, directly or through loadInterstitialAd, checks that
 * the activity is alive, looks up the slot's URL, builds body and headers, applies the configured
 * timeout, attaches a response callback and enqueues the request on CallbackThread.executor().
 * Splash, banner, interstitial and feed loads hand the reply to GwNativeCallback,
 * GwSplashCallback, GwBannerCallback and GwInterstitialCallback respectively, while loadNativeAd
 * handles it in an anonymous callback. Those paths log fixed constants; loadNativeAd looks its
 * codes up by AdType ordinal in tables whose entries equal the other paths' constants.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import adsdk.core.base.lib.config.ConfigManager;
import adsdk.core.base.lib.model.AdConstants;
import adsdk.core.base.lib.net.HttpRequest;
import adsdk.core.base.lib.report.AdSizeRecorder;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Declares no fields, so all per-request state (listener, tag, start time, slot code, activity)
 * travels in the callback each load creates.
 */
public class GwAdLoader extends JadAdLoader {
   public GwAdLoader() {
   }

   /**
    * Static route to successCode, called from loadNativeAd's anonymous callback with
    * GwAdLoader.this; returns -1 for unmapped ordinals.
    */
   public static int successCodeOf(GwAdLoader loader, AdConstants.AdType type) {
      return loader.successCode(type);
   }

   /**
    * Static route to failCode, used the same way from that callback's onFailure.
    */
   public static int failCodeOf(GwAdLoader loader, AdConstants.AdType type) {
      return loader.failCode(type);
   }

   /**
    * Requests a splash ad; GwNativeCallback turns a successful reply into a NativeAd delivered
    * through listener.onAdsLoaded. Problems found before sending go straight to onError: 20050 for
    * a missing or finishing activity, 20051 for an empty URL, 20043 for any exception while
    * building or enqueuing, the last logged under AdLogger.DEFAULT_TAG rather than the caller's
    * tag.
    */
   @Override
   public void loadSplashAd(Activity activity, @NonNull final AdRequest request, @NonNull final JadAdLoader.ExpressAdListener listener, final String tag) {
      try {
         // Numeric code for the slot, which the callback uses as the key of its logWithSlot calls.
         int slotCode = AdUtils.slotCode(request.getSlotId());
         // Held weakly so a request in flight does not keep the activity alive; the callback reads
         // it again on success and may then get null.
         final WeakReference activityRef = new WeakReference(activity);
         // Read through the reference, not the parameter; a finishing activity counts as gone, so
         // nothing is sent.
         if (activityRef.get() == null || ((Activity)activityRef.get()).isFinishing()) {
            AdLogger.log(tag, AdLogger.ERROR, 20050, "Activity is null or destroyed");
            listener.onError(20050, "Activity is null or destroyed");
            return;
         }

         String url = AdRequestHelper.getUrl(request.getSlotId());
         // isEmpty is true for null as well as a zero-length string, so a slot without a
         // configured URL stops here.
         if (TextUtils.isEmpty(url)) {
            AdLogger.log(tag, AdLogger.ERROR, 20051, "url is null");
            listener.onError(20051, "url is null");
            return;
         }

         AdConfig config = ConfigManager.getConfig();
         byte[] bodyBytes = AdRequestHelper.buildBody((Context)activityRef.get(), request, tag);
         RequestBody body = new RequestBody(bodyBytes);
         // Taken before the headers and builder are created, so the logged duration covers them,
         // the queue wait and the round trip; a start at 1000 ms and a reply handled at 1350 ms
         // logs "350".
         long startTime = System.currentTimeMillis();
         RequestHeaders headers = RequestFactory.createHeaders();
         HttpRequest.Builder builder = HttpClientFactory.newRequest();
         builder.url(url);
         builder.body(body);
         builder.headers(headers);
         // One configured timeout, cast to int, bounds both connecting and reading.
         builder.connectTimeout((int)config.getTimeout());
         builder.readTimeout((int)config.getTimeout());
         builder.callback(new GwNativeCallback(this, startTime, tag, listener, slotCode, activityRef));
         // From here on, results reach the listener through the callback rather than this method.
         builder.enqueue(CallbackThread.executor());
         AdLogger.log(tag, AdLogger.INFO, 30009, "start to request gw ad really");
      } catch (Exception e) {
         // Any exception before or during the enqueue, for example from building the body, becomes
         // 20043 with the exception's message, which may be null.
         listener.onError(20043, e.getMessage());
         AdLogger.log(AdLogger.DEFAULT_TAG, AdLogger.ERROR, 20043, e.getMessage());
      }

   }

   /**
    * Same steps as loadSplashAd with codes 20044, 20045 and 20001, but GwSplashCallback handles
    * the reply and passes a one-item list of SplashAd2 plus adStyle to listener.onAdLoaded.
    */
   @Override
   public void loadBannerAd(Activity activity, int adStyle, @NonNull final AdRequest request, @NonNull final JadAdLoader.Callback listener, final String tag) {
      try {
         int slotCode = AdUtils.slotCode(request.getSlotId());
         final WeakReference activityRef = new WeakReference(activity);
         if (activityRef.get() == null || ((Activity)activityRef.get()).isFinishing()) {
            AdLogger.log(tag, AdLogger.ERROR, 20044, "Activity is null or destroyed");
            listener.onError(20044, "Activity is null or destroyed");
            return;
         }

         String url = AdRequestHelper.getUrl(request.getSlotId());
         if (TextUtils.isEmpty(url)) {
            AdLogger.log(tag, AdLogger.ERROR, 20045, "url is null");
            listener.onError(20045, "url is null");
            return;
         }

         AdConfig config = ConfigManager.getConfig();
         byte[] bodyBytes = AdRequestHelper.buildBody((Context)activityRef.get(), request, tag);
         RequestBody body = new RequestBody(bodyBytes);
         long startTime = System.currentTimeMillis();
         RequestHeaders headers = RequestFactory.createHeaders();
         HttpRequest.Builder builder = HttpClientFactory.newRequest();
         builder.url(url);
         builder.body(body);
         builder.headers(headers);
         builder.connectTimeout((int)config.getTimeout());
         builder.readTimeout((int)config.getTimeout());
         // adStyle is carried through the callback so it can be handed to the listener together
         // with the loaded list.
         builder.callback(new GwSplashCallback(this, startTime, tag, slotCode, listener, activityRef, adStyle));
         builder.enqueue(CallbackThread.executor());
         AdLogger.log(tag, AdLogger.INFO, 30000, "start to request gw ad really");
      } catch (Exception e) {
         listener.onError(20001, e.getMessage());
         AdLogger.log(AdLogger.DEFAULT_TAG, AdLogger.ERROR, 20001, e.getMessage());
      }

   }

   /**
    * Loads one native ad of the given type and handles the reply inline. Its codes come from the
    * per-type tables below, so a type whose ordinal is not 1, 2, 4 or 5 logs and reports -1.
    * Unlike the other load methods it also reports the request start and a successful load through
    * AdLogger's report calls, and its failures go to nativeAdDidFail with a null ad and an
    * AdErrorFactory error.
    */
   @Override
   public void loadNativeAd(Activity activity, @NonNull final NativeAdRequest request, @NonNull final NativeAdListener listener, final String tag, final AdConstants.AdType type) {
      try {
         // Final, like startTime, because the anonymous callback captures it.
         final int slotCode = AdUtils.slotCode(request.getSlotId());
         final WeakReference activityRef = new WeakReference(activity);
         if (activityRef.get() == null || ((Activity)activityRef.get()).isFinishing()) {
            AdLogger.log(tag, AdLogger.ERROR, this.activityErrorCode(type), "Activity is null or destroyed");
            listener.nativeAdDidFail(null, AdErrorFactory.create(this.activityErrorCode(type), "Activity is null or destroyed"));
            return;
         }

         String url = AdRequestHelper.getUrl(request.getSlotId());
         if (TextUtils.isEmpty(url)) {
            AdLogger.log(tag, AdLogger.ERROR, this.urlErrorCode(type), "url is null");
            listener.nativeAdDidFail(null, AdErrorFactory.create(this.urlErrorCode(type), "url is null"));
            return;
         }

         AdConfig config = ConfigManager.getConfig();
         // buildNativeBody takes the NativeAdRequest; the other load paths use buildBody.
         byte[] bodyBytes = AdRequestHelper.buildNativeBody((Context)activityRef.get(), request, tag);
         final long startTime = System.currentTimeMillis();
         RequestBody body = new RequestBody(bodyBytes);
         RequestHeaders headers = RequestFactory.createHeaders();
         HttpRequest.Builder builder = HttpClientFactory.newRequest();
         builder.url(url);
         builder.body(body);
         builder.headers(headers);
         builder.connectTimeout((int)config.getTimeout());
         builder.readTimeout((int)config.getTimeout());
         builder.callback(new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
               // Elapsed milliseconds from startTime, which was read on the calling thread before
               // enqueueing.
               long cost = System.currentTimeMillis() - startTime;

               try {
                  AdLogger.log(tag, AdLogger.INFO, GwAdLoader.successCodeOf(GwAdLoader.this, type), "gw on request success");
                  // Only HTTP 200 goes on to parsing; e.g. 503 fails with "error code: 503" before
                  // the body is read for the server-error log.
                  if (response.code() != 200) {
                     listener.nativeAdDidFail(null, AdErrorFactory.create(response.code(), "error code: " + response.code()));
                     String responseText = "";
                     // A missing body or an IOException while reading it leaves the logged text
                     // empty; the listener has already been told.
                     if (response.body() != null) {
                        try {
                     responseText = response.body().string();
                  } catch (IOException e) {
                     responseText = "";
                  }
                     }

                     AdLogger.logWithSlot(tag, AdLogger.SERVER_ERROR, response.code(), responseText, slotCode);
                     AdLogger.logWithSlot(tag, AdLogger.DURATION, response.code(), "" + cost, slotCode);
                  } else {
                     // A null body or unparseable text throws into the catch below. The gateway's
                     // own code must be 0; a nonzero code fails with that code and message rather
                     // than the HTTP status.
                     GwResponse gwResponse = GwResponse.parse(response.body().string());
                     AdLogger.logWithSlot(tag, AdLogger.DURATION, gwResponse.getCode(), "" + cost, slotCode);
                     if (gwResponse.getCode() != 0) {
                        AdLogger.logWithSlot(tag, AdLogger.SERVER_ERROR, gwResponse.getCode(), gwResponse.getMessage(), slotCode);
                        listener.nativeAdDidFail(null, AdErrorFactory.create(gwResponse.getCode(), gwResponse.getMessage()));
                     } else {
                        final NativeAdData nativeAd;
                        // Picks the ad class by enum ordinal; ordinal 3 and any ordinal not listed
                        // leave nativeAd null, which is still posted to nativeAdDidLoad and still
                        // reported as a success.
                        switch(type.ordinal()) {
                        case 1:
                           nativeAd = new DrawNativeAd(gwResponse, request, tag);
                           break;
                        case 2:
                           nativeAd = new FeedNativeAd(gwResponse, request, tag);
                           break;
                        case 3:
                           nativeAd = null;
                           break;
                        case 4:
                           nativeAd = new InteractionNativeAd(gwResponse, request, tag);
                           break;
                        case 5:
                           nativeAd = new VideoNativeAd(gwResponse, request, tag);
                           break;
                        default:
                           nativeAd = null;
                        }

                        // Success is posted through MainThreadExecutor, whereas each failure path
                        // calls the listener directly on the thread running this callback.
                        MainThreadExecutor.post(new Runnable() {
                           @Override
                           public void run() {
                              listener.nativeAdDidLoad(nativeAd);
                           }
                        });
                        GwAdLoader.this.reportSuccess(tag, request.getSlotId(), type);
                     }
                  }
               } catch (Exception ex) {
                  // Catches parse, construction and listener errors; the failure carries the HTTP
                  // status, 200 whenever it comes from the parse path, and the duration is logged
                  // with -900 in place of a status.
                  listener.nativeAdDidFail(null, AdErrorFactory.create(response.code(), ex.getMessage()));
                  AdLogger.logWithSlot(tag, AdLogger.SERVER_ERROR, response.code(), ex.getMessage(), slotCode);
                  AdLogger.logWithSlot(tag, AdLogger.DURATION, -900, "" + cost, slotCode);
               }

            }

            // Transport failure with the client's own code: duration and error are logged by slot,
            // then the per-type fail code, then the listener is told.
            @Override
            public void onFailure(int code, String message) {
               long cost = System.currentTimeMillis() - startTime;
               AdLogger.logWithSlot(tag, AdLogger.DURATION, code, "" + cost, slotCode);
               AdLogger.logWithSlot(tag, AdLogger.ERROR, code, message, slotCode);
               AdLogger.log(tag, AdLogger.INFO, GwAdLoader.failCodeOf(GwAdLoader.this, type), "gw on request fail");
               listener.nativeAdDidFail(null, AdErrorFactory.create(code, message));
            }
         });
         builder.enqueue(CallbackThread.executor());
         AdLogger.log(tag, AdLogger.INFO, this.startCode(type), "start to request gw ad really");
         // Runs only after enqueue succeeds, so a load that throws earlier is never reported as
         // started; the reported type comes from request.getType(), not the type argument, and
         // width and height are cast to int.
         this.reportStart(tag, request.getSlotId(), AdConstants.typeOf(request.getType()), (int)request.getWidth(), (int)request.getHeight());
      } catch (Exception e) {
         // exceptionCode gives, for example, 20029 for ordinal 2 and -1 for an unmapped type.
         listener.nativeAdDidFail(null, AdErrorFactory.create(this.exceptionCode(type), e.getMessage()));
         AdLogger.log(AdLogger.DEFAULT_TAG, AdLogger.ERROR, this.exceptionCode(type), e.getMessage());
      }

   }

   /**
    * Same steps with codes 20048, 20049 and 20042; GwBannerCallback, the one callback given the
    * request, builds a BannerAd from the reply and that request and passes it alone to
    * listener.onAdLoaded.
    */
   @Override
   public void loadInterstitialAd(Activity activity, @NonNull final AdRequest request, @NonNull final JadAdLoader.InterstitialAdListener listener, int style, final String tag) {
      try {
         int slotCode = AdUtils.slotCode(request.getSlotId());
         final WeakReference activityRef = new WeakReference(activity);
         if (activityRef.get() == null || ((Activity)activityRef.get()).isFinishing()) {
            AdLogger.log(tag, AdLogger.ERROR, 20048, "Activity is null or destroyed");
            listener.onError(20048, "Activity is null or destroyed");
            return;
         }

         String url = AdRequestHelper.getUrl(request.getSlotId());
         if (TextUtils.isEmpty(url)) {
            AdLogger.log(tag, AdLogger.ERROR, 20049, "url is null");
            listener.onError(20049, "url is null");
            return;
         }

         AdConfig config = ConfigManager.getConfig();
         byte[] bodyBytes = AdRequestHelper.buildBody((Context)activityRef.get(), request, tag);
         RequestBody body = new RequestBody(bodyBytes);
         RequestHeaders headers = RequestFactory.createHeaders();
         final long startTime = System.currentTimeMillis();
         HttpRequest.Builder builder = HttpClientFactory.newRequest();
         builder.url(url);
         builder.body(body);
         builder.headers(headers);
         builder.connectTimeout((int)config.getTimeout());
         builder.readTimeout((int)config.getTimeout());
         builder.callback(new GwBannerCallback(this, startTime, tag, listener, slotCode, request, activityRef));
         builder.enqueue(CallbackThread.executor());
         AdLogger.log(tag, AdLogger.INFO, 30006, "start to request gw ad really");
      } catch (Exception e) {
         listener.onError(20042, e.getMessage());
         AdLogger.log(AdLogger.DEFAULT_TAG, AdLogger.ERROR, 20042, e.getMessage());
      }

   }

   /**
    * Reuses the interstitial path with style 5, so full-screen loads share its codes, callback and
    * listener type.
    */
   @Override
   public void loadFullScreenAd(Activity activity, @NonNull AdRequest request, @NonNull JadAdLoader.InterstitialAdListener listener, String tag) {
      this.loadInterstitialAd(activity, request, listener, 5, tag);
   }

   /**
    * Same steps with codes 20046, 20047 and 20029; GwInterstitialCallback wraps an InterstitialAd
    * in a one-item list and passes it to listener.onAdLoaded with 0.
    */
   @Override
   public void loadFeedAd(Activity activity, @NonNull final AdRequest request, @NonNull final JadAdLoader.Callback listener, final String tag) {
      try {
         int slotCode = AdUtils.slotCode(request.getSlotId());
         final WeakReference activityRef = new WeakReference(activity);
         if (activityRef.get() == null || ((Activity)activityRef.get()).isFinishing()) {
            AdLogger.log(tag, AdLogger.ERROR, 20046, "Activity is null or destroyed");
            listener.onError(20046, "Activity is null or destroyed");
            return;
         }

         String url = AdRequestHelper.getUrl(request.getSlotId());
         if (TextUtils.isEmpty(url)) {
            AdLogger.log(tag, AdLogger.ERROR, 20047, "url is null");
            listener.onError(20047, "url is null");
            return;
         }

         AdConfig config = ConfigManager.getConfig();
         byte[] bodyBytes = AdRequestHelper.buildBody((Context)activityRef.get(), request, tag);
         RequestBody body = new RequestBody(bodyBytes);
         long startTime = System.currentTimeMillis();
         RequestHeaders headers = RequestFactory.createHeaders();
         HttpRequest.Builder builder = HttpClientFactory.newRequest();
         builder.url(url);
         builder.body(body);
         builder.headers(headers);
         builder.connectTimeout((int)config.getTimeout());
         builder.readTimeout((int)config.getTimeout());
         builder.callback(new GwInterstitialCallback(this, startTime, tag, listener, slotCode, activityRef));
         builder.enqueue(CallbackThread.executor());
         AdLogger.log(tag, AdLogger.INFO, 30003, "start to request gw ad really");
      } catch (Exception e) {
         listener.onError(20029, e.getMessage());
         AdLogger.log(AdLogger.DEFAULT_TAG, AdLogger.ERROR, 20029, e.getMessage());
      }

   }

   // Error code when the activity is gone, by ad type.
   public final int activityErrorCode(AdConstants.AdType type) {
      // Ordinals 1, 2, 4 and 5 give the constants that loadInterstitialAd, loadFeedAd,
      // loadSplashAd and loadBannerAd use for this case; any other ordinal, 0 and 3 included,
      // gives -1.
      switch(type.ordinal()) {
      case 1:
         return 20048;
      case 2:
         return 20046;
      case 4:
         return 20050;
      case 5:
         return 20044;
      default:
         return -1;
      }
   }

   /**
    * Reads AppId from SdkConfig on every call and reports the load for platform AN with the slot's
    * numeric code.
    */
   public void reportSuccess(String tag, String slotId, AdConstants.AdType type) {
      AdLogger.reportLoaded(SdkConfig.Holder.INSTANCE.get("AppId", String.class), tag, slotId, AdConstants.Platform.AN, type, AdUtils.slotCode(slotId));
   }

   /**
    * Records the size first, passing height before width to AdSizeRecorder.record, then reports
    * the request with width before height and a trailing -1.
    */
   public void reportStart(String tag, String slotId, AdConstants.AdType type, int width, int height) {
      String appId = SdkConfig.Holder.INSTANCE.get("AppId", String.class);
      AdConstants.Platform platform = AdConstants.Platform.AN;
      int slotCode = AdUtils.slotCode(slotId);
      AdSizeRecorder.record(type, slotId, height, width);
      AdLogger.reportRequest(appId, tag, slotId, platform, type, slotCode, width, height, -1);
   }

   // Error code when building or sending the request throws, by ad type.
   public final int exceptionCode(AdConstants.AdType type) {
      // Same ordinal pairing as activityErrorCode: 20042, 20029, 20043 and 20001 are the catch
      // codes of the interstitial, feed, splash and banner loads.
      switch(type.ordinal()) {
      case 1:
         return 20042;
      case 2:
         return 20029;
      case 4:
         return 20043;
      case 5:
         return 20001;
      default:
         return -1;
      }
   }

   /**
    * Records the size like reportStart, then sends a REPORT event with code -700 and the same
    * slot, app and size details through reportEvent.
    */
   public void reportError(String tag, String slotId, AdConstants.AdType type, int width, int height) {
      int event = AdLogger.REPORT;
      int slotCode = AdUtils.slotCode(slotId);
      String appId = SdkConfig.Holder.INSTANCE.get("AppId", String.class);
      AdConstants.Platform platform = AdConstants.Platform.AN;
      AdSizeRecorder.record(type, slotId, height, width);
      AdLogger.reportEvent(tag, event, -700, slotCode, appId, slotId, platform, type, width, height, -1);
   }

   // Log code for a failed gateway request, by ad type.
   public final int failCode(AdConstants.AdType type) {
      // Ordinals 1, 2, 4 and 5 match the fail codes logged by GwBannerCallback,
      // GwInterstitialCallback, GwNativeCallback and GwSplashCallback.
      switch(type.ordinal()) {
      case 1:
         return 30008;
      case 2:
         return 30005;
      case 4:
         return 30011;
      case 5:
         return 30002;
      default:
         return -1;
      }
   }

   // Log code for the start of a gateway request, by ad type.
   public final int startCode(AdConstants.AdType type) {
      // Same values as the start codes logged by loadInterstitialAd, loadFeedAd, loadSplashAd and
      // loadBannerAd, in ordinal order 1, 2, 4, 5.
      switch(type.ordinal()) {
      case 1:
         return 30006;
      case 2:
         return 30003;
      case 4:
         return 30009;
      case 5:
         return 30000;
      default:
         return -1;
      }
   }

   // Log code for a successful gateway request, by ad type.
   public final int successCode(AdConstants.AdType type) {
      // Ordinals 1, 2, 4 and 5 match the success codes logged by GwBannerCallback,
      // GwInterstitialCallback, GwNativeCallback and GwSplashCallback.
      switch(type.ordinal()) {
      case 1:
         return 30007;
      case 2:
         return 30004;
      case 4:
         return 30010;
      case 5:
         return 30001;
      default:
         return -1;
      }
   }

   // Error code when no request url is configured, by ad type.
   public final int urlErrorCode(AdConstants.AdType type) {
      // Ordinals 1, 2, 4 and 5 match the empty-URL codes of the interstitial, feed, splash and
      // banner loads; others give -1.
      switch(type.ordinal()) {
      case 1:
         return 20049;
      case 2:
         return 20047;
      case 4:
         return 20051;
      case 5:
         return 20045;
      default:
         return -1;
      }
   }

   /**
    * INSTANCE is created when this nested holder is first initialized, not when GwAdLoader itself
    * is loaded.
    */
   public static class InstanceHolder {
      public static GwAdLoader INSTANCE = new GwAdLoader();
   }
}
