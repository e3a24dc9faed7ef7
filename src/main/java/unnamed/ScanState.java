package unnamed;

/**
 * The security scan's state in this process: whether a scan screen has finished its scan.
 */
public class ScanState {

    private static final ScanState INSTANCE = new ScanState();

    public volatile boolean scanFinished;

    public static ScanState getInstance() {
        return INSTANCE;
    }
}
