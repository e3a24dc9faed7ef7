package unnamed;

/**
 * The ad placements of the charge lock screen.
 */
public class AdPlacementHelper {

    /** The native (feed) ad under the lock screen's gauges: the app's native feed unit. */
    public static String getLockScreenNativeId() {
        return Constants2.UuidConstants.getUuid19();
    }
}
