/*
 * Passes mini-app pre-download progress, failure and success on to the `DownloadTask` it was built
 * with. The preload params are not kept.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppBrandLogger;

import java.io.File;

public class PreDownloadCallback implements PreloadCallback {
    public final DownloadTask task;

    public PreDownloadCallback(MiniAppPreloadManager.PreloadParams preLoadParams, DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
        // Progress is forwarded unchanged.
        task.updateProgress(progress);
    }

    @Override
    public void onError(String errorType, String errMsg) {
        AppBrandLogger.d("MiniAppPreloadManager", "preDownloadMiniApp 回调小程序预下载失败 ", "appId: ", task.appId, "errMsg: ", errMsg);
        // The failure is logged with the task's app id before the task is told.
        task.onDownloadFailed();
    }

    @Override
    public void onSuccess(@NonNull File pkgFile, boolean isLocalFile) {
        AppBrandLogger.d("MiniAppPreloadManager", "preDownloadMiniApp 回调小程序预下载成功 appId: ", task.appId);
        long downloadSize;
        // A missing package file is reported as size 0 rather than failing.
        if (pkgFile.exists()) {
            downloadSize = pkgFile.length();
        } else {
            downloadSize = 0;
        }
        // The first argument is always true, whether or not the package came from a local file.
        task.onDownloadComplete(true, downloadSize);
    }
}
