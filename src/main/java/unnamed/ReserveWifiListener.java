/*
 * Reports a paused reserve-on-Wi-Fi download as the pause_reserve_wifi event. The event carries
 * the status and source codes as JSON, plus the AppInfo that DownloadTaskManager matches to the
 * download.
 */
package unnamed;

import com.ss.android.socialbase.downloader.model.AppInfo;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveWifiListener
  implements ReserveWifiCallback
{
  public void onReserveWifiPaused(DownloadInfo info, int status, int source)
  {
    AppInfo appInfo = DownloadTaskManager.getInstance().findAppInfoByDownload(info);
    JSONObject json = new JSONObject();
    try
    {
      json.putOpt("reserve_wifi_source", source);
      json.putOpt("reserve_wifi_status", status);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    DownloadEventReporter.getInstance().reportEvent("pause_reserve_wifi", json, appInfo);
  }
}
