// Stand-in for the mini-app engine's package preload callback (name lost; PreloadCallback in
// unnamed/PreDownloadCallback).
package unnamed;

import java.io.File;

public interface PreloadCallback {
    void onStart();

    void onProgress(int progress);

    void onError(String errorType, String errMsg);

    void onSuccess(File pkgFile, boolean isLocalFile);
}
