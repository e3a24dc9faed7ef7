// Stand-in for the downloader's do-nothing controller (name lost; EmptyController in
// unnamed/DownloadTaskManager), used when a task has none.
package unnamed;

public class EmptyController implements Controller {
}
