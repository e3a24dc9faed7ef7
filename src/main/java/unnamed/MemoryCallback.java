package unnamed;

/**
 * Memory side of a boost, for a RunningAppCallback registered with MemoryMonitor that also
 * implements this; called on the main thread.
 */
public interface MemoryCallback {

    /** Memory was freed: apps were stopped. */
    void onMemoryChanged();

    /** The scan has looked at {@code current} of {@code total} running apps. */
    void onMemoryProgress(int current, int total);

    /** The scan is over: {@code count} apps to stop, using {@code totalKb} KB between them. */
    void onMemoryFinished(int count, int totalKb);

    /** The apps handed to MemoryMonitor.updateApps have been stopped. */
    void onBoostReady();
}
