/*
 * Fetches an install attribution status and keeps it in default shared preferences. start() calls
 * requestAttribution with retry count 0 and the current time. AttributionClient's success and
 * failure callbacks both feed handleResponse, with failure passing null content. A reply of "0" or
 * "1" is saved and reported with the elapsed seconds; any other reply schedules another attempt
 * about one second later. A saved status stops every later request, including pending retries.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.satori.sdk.io.event.openudid.OpenUDIDClient;

import java.util.HashMap;
import java.util.Map;

public class AttributionFetcher {

  /**
   * Application context, or null until a non-null context is given.
   */
  public Context context;

  public static AttributionFetcher instance;

  public AttributionFetcher(Context context) {
    if (context != null) {
      this.context = context.getApplicationContext();
    }
  }

  /**
   * Creates the shared instance on first use. Later calls only supply a context when none is held,
   * so contexts after the first non-null one are ignored.
   */
  public static AttributionFetcher getInstance(Context context) {
    if (instance == null) {
      synchronized (AttributionFetcher.class) {
        instance = new AttributionFetcher(context);
      }
    }
    instance.attachContext(context);
    return instance;
  }

  /**
   * Reads "key_get_attr" from SettingsStore, which is a different key from the "pref_ht_status"
   * written by this class.
   */
  public static boolean shouldFetch() {
    return TextUtils.isEmpty(SettingsStore.getInstance().getString("key_get_attr", ""))
        && RemoteConfig.isAttrChannelUsed();  
  }

  /**
   * True only when key_get_attr is exactly "0" and the attribution channel is used.
   */
  public static boolean isOrganic() {
    return TextUtils.equals(SettingsStore.getInstance().getString("key_get_attr", ""), "0") 
        && RemoteConfig.isAttrChannelUsed();
  }

  /**
   * The timer's ticks do nothing. On finish, about one second later, it re-enters
   * requestAttribution with the given count and the unchanged start time.
   */
  public final void scheduleRetry(final int retryCount, final long requestTime) {
    new CountDownTimer(1000, 1000) {

      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {
        retryFetch(AttributionFetcher.this, retryCount, requestTime);
      }
    }.start();
  }

  /**
   * Null means either nothing was saved or the read threw.
   */
  public String getStoredStatus() {
    String status = null;
    try {
      status = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_ht_status", null);
    } catch (Exception ex) {
      Logger2.error("attr", "error : " + ex);
    }
    return status;
  }

  public final String getAppPackageName() {
    String packageName = "";
    try {
      packageName = context.getPackageName();
    } catch (Exception ex) {
      Logger2.error("turbo", "error : " + ex);
    }
    return packageName;
  }

  /**
   * Each entry becomes key=value& after "?", and then the last character is dropped. Base u with
   * {a=1} gives u?a=1, and null or empty params give just u.
   */
  public final String buildRequestUrl(String url, Map<String, String> params) {
    StringBuilder sb = new StringBuilder(url);
    sb.append("?");
    if (params != null) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        sb.append(entry.getKey());
        sb.append("=");
        sb.append(entry.getValue());
        sb.append("&");
      }
    }
    return sb.substring(0, sb.length() - 1);
  }

  /**
   * requestTime is carried unchanged through retries, so the reported time spans all attempts:
   * 2500 ms becomes 2.5, truncated to 2 seconds.
   */
  public final void handleResponse(String content, int retryCount, long requestTime) {
    if (TextUtils.equals(content, "0") || TextUtils.equals(content, "1")) {
      long endTime = System.currentTimeMillis();
      float diff = endTime - requestTime;
      long totalSeconds = (long) (diff / 1000);
      Logger2.info("attr", "consume time : " + totalSeconds);
      AdTrackerReporter.getInstance().reportEventWithEntry("ht_status_time",
          String.valueOf(totalSeconds));

      saveStatus(content);
      return;
    }

    // retryCount starts at 0, so at most 21 requests are made. After the last one, "Unknown" is
    // reported but nothing is saved, so a later start() tries again.
    if (retryCount < 20) {
      scheduleRetry(retryCount + 1, requestTime);
    } else {
      Logger2.info("attr", "parse attr result retry times " + retryCount + " complete");
      AdTrackerReporter.getInstance()
          .reportEventWithEntry("ht_status", "Unknown");
    }
  }

  public final void requestAttribution(final int retryCount, final long requestTime) {
    String currentStatus = getStoredStatus();
    boolean hasFetched = !TextUtils.isEmpty(currentStatus);
    if (hasFetched) {
      Logger2.info("attr", "attr has fetched : " + currentStatus);
      return;
    }

    Logger2.info("attr", "start attr request retry times " + retryCount);
    Map<String, String> params = new HashMap<String, String>();
    // The app id is the package name plus a fixed suffix. The map goes into the URL and is also
    // passed to the client.
    params.put("app_id", getAppPackageName() + "-bytedance");
    params.put("openudid", OpenUDIDClient.getOpenUDID(context));

    final String url = buildRequestUrl(ApiUrls.attributionUrl(), params);
    AttributionClient.getInstance(context).request(url, params,
        new AttributionCallback() {

          @Override
          public void onSuccess(String content) {
            Logger2.info("attr", "content : " + content);
            AttributionFetcher.handleFetchResult(AttributionFetcher.this, content, retryCount, requestTime);
          }

          @Override
          public void onFailure(int statusCode, String errorMsg) {
            Logger2.info("attr", "code : " + statusCode + " , error : " + errorMsg);
            AttributionFetcher.handleFetchResult(AttributionFetcher.this, null, retryCount, requestTime);
          }
        });
  }

  public void start() {
    requestAttribution(0, System.currentTimeMillis());
  }

  /**
   * Any other content stores and reports nothing; apply() writes asynchronously.
   */
  public final void saveStatus(String content) {
    String status = null;
    if (TextUtils.equals(content, "0")) {
      status = "Organic";
    } else if (TextUtils.equals(content, "1")) {
      status = "Non-organic";
    }

    if (!TextUtils.isEmpty(status)) {
      try {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("pref_ht_status", status).apply();
      } catch (Exception ex) {
        Logger2.error("attr", "error : " + ex);
      }

      AdTrackerReporter.getInstance().reportEventWithEntry("ht_status", status);
    }
  }

  public final void attachContext(Context context) {
    if (this.context == null && context != null) {
      this.context = context.getApplicationContext();
    }
  }

  public static void handleFetchResult(AttributionFetcher fetcher, String content, int retryCount, long requestTime) {
    fetcher.handleResponse(content, retryCount, requestTime);

  }

  public static void retryFetch(AttributionFetcher fetcher, int retryCount, long requestTime) {
    fetcher.requestAttribution(retryCount, requestTime);
  }
}
