package unnamed;

import com.torsavio.security.clean.ui.junkclean.item.MultiCheckJunkScanResultItem;

import java.util.List;

/** The junk result page's logic: the groups found, their ticks, and the clean. */
public interface JunkScanResultPresenter {
    void attach(JunkScanResultView view);

    void onStart();

    /** Shows the scan's result. */
    void scan();

    /** Deletes the ticked junk while the clean animation plays. */
    void clean();

    /** The clean animation is over. */
    void onCleanFinished();

    /** One group per kind of junk found. */
    List<MultiCheckJunkScanResultItem> getItems();
}
