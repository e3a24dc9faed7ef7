// Stand-in for the JD ad SDK's gateway request helper under its lost name: the gateway URL of a
// slot and the request body. No gateway is configured here: there is no URL (a load ends with
// "url is null" before any request), and the body is empty.
package unnamed;

import android.content.Context;

public class AdRequestHelper {
    public static String getUrl(String slotId) {
        return null;
    }

    public static byte[] buildBody(Context context, AdRequest request, String tag) {
        return new byte[0];
    }

    public static byte[] buildNativeBody(Context context, NativeAdRequest request, String tag) {
        return new byte[0];
    }
}
