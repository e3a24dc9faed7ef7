package unnamed;

/** The junk result page. Sizes come as {number, unit} (MemoryUtils.formatSize). */
public interface JunkScanResultView {
    /** The junk the scan found. */
    void showJunkSize(String[] junkSizeInfo);

    /** The clean button, enabled when show is set, with the size of the ticked junk. */
    void updateCleanButton(boolean show, String[] cleanSize);

    /** There is nothing to clean. */
    void hideCleanButton();

    void startCleanAnimation(long duration);

    void startScan();

    /** The clean is done: the bytes it freed. */
    void onScanComplete(String[] cleanSize);
}
