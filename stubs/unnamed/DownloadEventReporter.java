// Stand-in for the downloader's app-event reporter (name lost; DownloadEventReporter in
// unnamed/ReserveWifiListener): logs the event; nothing is sent.
package unnamed;

import android.util.Log;

import com.ss.android.socialbase.downloader.model.AppInfo;

import org.json.JSONObject;

public class DownloadEventReporter {
    private static final DownloadEventReporter INSTANCE = new DownloadEventReporter();

    public static DownloadEventReporter getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String eventName, JSONObject params, AppInfo appInfo) {
        Log.d("DownloadEventReporter", eventName + " " + params + (appInfo == null ? "" : " id=" + appInfo.getId()));
    }
}
