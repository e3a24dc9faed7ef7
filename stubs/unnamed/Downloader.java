// Stand-in for a lost-name type of a video-cache library: the downloader FileResolver keeps.
package unnamed;

public interface Downloader {
}
