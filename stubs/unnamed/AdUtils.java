// Stand-in for the JD ad SDK's helpers under their lost name: the numeric code of a slot id, and
// the placements of a multi-placement load (the stand-in loads the one placement it is given).
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AdUtils {
    /** The slot id's number; 0 when it is not one. */
    public static int slotCode(String slotId) {
        try {
            return Integer.parseInt(slotId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static Map<String, SelectionItem> parsePlacements(String placementId) {
        Map<String, SelectionItem> placements = new HashMap<>();
        if (!TextUtils.isEmpty(placementId)) {
            SelectionItem item = new SelectionItem();
            item.setIndex(0);
            item.setLabel(placementId);
            placements.put(placementId, item);
        }
        return placements;
    }
}
