// Stand-in for a lost-name type of a video-cache library: the memory-cache setting FileResolver
// keeps.
package unnamed;

public interface CacheStrategy {
}
