// Stand-in for the mini-app engine's preload manager (name lost; MiniAppPreloadManager in
// unnamed/PreDownloadCallback): its preload parameters.
package unnamed;

public class MiniAppPreloadManager {
    public static class PreloadParams {
    }
}
