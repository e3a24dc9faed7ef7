package unnamed;

/** A JunkScanListener handed to one scan call (ApkJunkCleaner.scanObsoleteApks) rather than to the scanner. */
public interface JunkCallback extends JunkScanListener {
}
