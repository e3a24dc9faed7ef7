package unnamed;

/** Runs the junk scan for the scanning page. */
public interface JunkScanPresenter {
    void attach(JunkScanView view);

    /** Starts the scan the first time the page starts. */
    void onStart();

    /** Stops a scan that is still running. */
    void stop();

    /** Lets go of the page. */
    void release();
}
