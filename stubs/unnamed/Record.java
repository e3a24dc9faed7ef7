// Stand-in for the downloader's per-task record (name lost; Record in unnamed/DownloadTaskManager).
package unnamed;

public interface Record {
}
