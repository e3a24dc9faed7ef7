package unnamed;

import com.torsavio.security.clean.data.junk.base.JunkType;

/** The junk scanning page. */
public interface JunkScanView {
    /** The junk found so far, in bytes. */
    void showJunkSize(long totalJunkSize);

    /** One kind has been scanned. */
    void updateJunkType(JunkType junkType);

    /** Every kind has been scanned: the junk found in all, in bytes. */
    void showTotalSize(long size);
}
