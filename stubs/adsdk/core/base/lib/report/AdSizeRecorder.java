// Stand-in for the JD ad SDK's gateway loader (adsdk.core.base.lib): records the size asked for a
// slot; here it is logged.
package adsdk.core.base.lib.report;

import adsdk.core.base.lib.model.AdConstants;

import unnamed.Logger;

public class AdSizeRecorder {
    public static void record(AdConstants.AdType type, String slotId, int height, int width) {
        Logger.info("[size] " + type + " " + slotId + " " + width + "x" + height);
    }
}
