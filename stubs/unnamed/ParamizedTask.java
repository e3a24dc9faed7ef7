// Stand-in for the downloader's task that takes download parameters (name lost; ParamizedTask in
// unnamed/DownloadTaskManager).
package unnamed;

public interface ParamizedTask extends DownloadTask2 {
    void setParams(String params);
}
