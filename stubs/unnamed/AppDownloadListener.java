// Stand-in for the JD ad SDK: download progress of an app-install ad (no callbacks are made).
package unnamed;

public interface AppDownloadListener {
}
