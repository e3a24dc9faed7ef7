// Stand-in for a lost-name type of a video-cache library: the disk-cache setting FileResolver
// keeps.
package unnamed;

public interface TaskExecutor {
}
