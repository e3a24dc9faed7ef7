/*
 * Callback that reports a success flag together with an integer progress value.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(boolean success, int progress);
}
