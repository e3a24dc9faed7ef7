package unnamed;

import com.torsavio.security.clean.data.junk.base.JunkType;

/** Told, on the main thread, of each junk entry a scanner finds and of each kind it has finished. */
public interface JunkScanListener {
    void onJunkFound(JunkItem item);

    void onScanFinished(JunkType type);
}
