/*
 * Helpers for ad urls. They replace the __SDKAC__ macro with a value from the slot's
 * SdkAcGenerator, for one url or for an array, and open a url through an ACTION_VIEW intent. When
 * no app opens the url, the landing page is shown in JadWebviewActivity instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.activity.JadWebviewActivity;

public class UrlUtils {

    /**
     * Replaces the __SDKAC__ macro in the url with the value generated for the slot.
     */
    public static String replaceSdkAcPlaceholder(String url, AdSlotInfo jadSlot) {
        if (!TextUtils.isEmpty(url) && url.indexOf("__SDKAC__") >= 0) {
            SdkAcGenerator sdkAcGenerator = null;

            // Without a slot or generator the url comes back unchanged, macro included.
            if (jadSlot != null && jadSlot.getSdkAcGenerator() != null) {
                sdkAcGenerator = jadSlot.getSdkAcGenerator();
            }

            if (!TextUtils.isEmpty(url) && sdkAcGenerator != null) {
                // generate receives the url with the macro still in it, and every occurrence is
                // replaced by that one value.
                url = url.replaceAll("__SDKAC__", sdkAcGenerator.generate(url));
            }
        }

        return url;
    }

    public static String[] replaceSdkAcPlaceholders(String[] urls, AdSlotInfo jadSlot) {
        // Null or empty arrays are returned as they are. Otherwise a new array is built and the
        // input is not changed. Null elements stay null, because the single-url method returns a
        // null url unchanged.
        if (urls == null || urls.length == 0) {
            return urls;
        }

        String[] result = new String[urls.length];
        for (int i = 0; i < urls.length; i++) {
            result[i] = replaceSdkAcPlaceholder(urls[i], jadSlot);
        }
        return result;
    }

    /**
     * Opens the url in another app; falls back to the landing page in the web view.
     */
    public static void openUrl(@NonNull Activity activity, @NonNull String url, @NonNull String landingPage) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // The intent also carries NEW_TASK, so the target activity is started with that flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean successCondition;
        // Any exception from startActivity counts as failure, for example
        // ActivityNotFoundException when no app handles the url; only failure leads to the landing
        // page.
        try {
            activity.startActivity(intent);
            successCondition = true;
        } catch (Exception e) {
            successCondition = false;
        }

        if (!successCondition) {
            openWebView(activity, landingPage);
        }
    }

    public static void openWebView(@NonNull Context context, @NonNull String destination) {
        // An empty destination does nothing, so openUrl with an empty landing page may open
        // nothing at all.
        if (TextUtils.isEmpty(destination)) {
            return;
        }

        JadWebviewActivity.a(context, destination);
    }
}
