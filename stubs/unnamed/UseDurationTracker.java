// Stand-in for the mini-app engine's use-duration counter (name lost; UseDurationTracker in
// unnamed/UseDurationApi): -1 until a duration is known.
package unnamed;

public class UseDurationTracker {
    private static final UseDurationTracker INSTANCE = new UseDurationTracker();
    public long duration = -1L;

    public static UseDurationTracker getInstance() {
        return INSTANCE;
    }

    public long getDuration() {
        return duration;
    }
}
