// Stand-in for the downloader's per-task controller (name lost; Controller in
// unnamed/DownloadTaskManager).
package unnamed;

public interface Controller {
}
