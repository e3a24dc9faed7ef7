// Stand-in for the mini-app engine's package download task (name lost; DownloadTask in
// unnamed/PreDownloadCallback): progress, failure and completion.
package unnamed;

public class DownloadTask {
    public String appId;
    public int progress;
    public boolean failed;
    public boolean complete;
    public long downloadSize;

    public void updateProgress(int progress) {
        this.progress = progress;
    }

    public void onDownloadFailed() {
        this.failed = true;
    }

    public void onDownloadComplete(boolean success, long downloadSize) {
        this.complete = success;
        this.downloadSize = downloadSize;
    }
}
