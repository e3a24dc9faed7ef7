// Stand-in for the downloader's queued result (name lost; DownloadResult in
// unnamed/DownloadTaskSource).
package unnamed;

public class DownloadResult {
}
