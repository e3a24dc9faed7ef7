// Stand-in for the downloader's download task (name lost; DownloadTask2 in
// unnamed/DownloadTaskManager): its id, package, extra data and model.
package unnamed;

public interface DownloadTask2 {
    long getId();

    String getPackageName();

    String getExtra();

    Model getModel();

    interface Model {
        void setId(long id);

        void setExtra(String extra);
    }
}
