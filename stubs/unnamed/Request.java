// Stand-in for the image-library request interface that the JD SDK and the ad SDK carry under a
// lost name (the JD request pair RequestPair coordinates two; ImageTarget holds one).
package unnamed;

public interface Request {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    /** Whether any resource is set. */
    boolean jad_an();

    boolean isEquivalentTo(Request other);
}
