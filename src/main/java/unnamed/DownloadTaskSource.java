/*
 * Declares a handoff for download results: submit adds one, and take returns one annotated
 * non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface DownloadTaskSource {

    void submit(@NonNull DownloadResult task);


    @NonNull
    DownloadResult take() throws com.ss.android.socialbase.downloader.f.p,
            InterruptedException;

}
