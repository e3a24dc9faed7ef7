// Stand-in for a lost-name type of a video-cache library: names the cache file of a key.
package unnamed;

public interface FileNameGenerator {
    String generate(String key);
}
