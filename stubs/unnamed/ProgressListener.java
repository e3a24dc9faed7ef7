// Stand-in for the mini-app engine's launch progress listener (name lost; ProgressListener in
// unnamed/LaunchProgress).
package unnamed;

public interface ProgressListener {
    void onProgress(int progress);
}
