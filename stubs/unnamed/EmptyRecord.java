// Stand-in for the downloader's empty record (name lost; EmptyRecord in
// unnamed/DownloadTaskManager), used when a task has none.
package unnamed;

public class EmptyRecord implements Record {
}
