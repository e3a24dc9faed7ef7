// Stand-in for the downloader's "wait for Wi-Fi" callback (name lost; ReserveWifiCallback in
// unnamed/ReserveWifiListener).
package unnamed;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface ReserveWifiCallback {
    void onReserveWifiPaused(DownloadInfo info, int status, int source);
}
