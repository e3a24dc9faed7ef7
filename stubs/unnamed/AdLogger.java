// Stand-in for the JD ad SDK: its ad-event reports and its gateway log lines; written to the log,
// nothing is sent.
package unnamed;

import adsdk.core.base.lib.model.AdConstants;

import jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp;

/**
 * Each method only builds one line and passes it to Logger.info. Arguments such as slot id,
 * network, extra, stage and size code never reach that line. reportRequest, reportLoaded and
 * reportEvent put the tag in the request field and the slot id in the placement field.
 */
public class AdLogger {
    public static final int ERROR_STAGE = 1;
    public static final int LOAD_STAGE = 1;

    /** Kinds of a gateway log line (log, logWithSlot). */
    public static final int INFO = 1;
    public static final int ERROR = 2;
    public static final int SERVER_ERROR = 3;
    public static final int DURATION = 4;
    public static final int REPORT = 5;
    public static final String DEFAULT_TAG = "gw";

    /** Event and source of a report line (report). */
    public static final int EVENT_LOAD_FAIL = 1;
    public static final int SOURCE_WORK = 1;

    private static void log(String event, String requestId, String placementId, Object... more) {
        StringBuilder sb = new StringBuilder("[report] ").append(event).append(" request ").append(requestId)
                .append(" placement ").append(placementId);
        for (Object o : more) {
            sb.append(' ').append(o);
        }
        Logger.info(sb.toString());
    }

    public static void logRequest(String slotId, String requestId, String placementId, jad_cp.jad_fs network, jad_cp.jad_bo type,
                                  String extra, int height, int width, int sizeCode) {
        log("request", requestId, placementId, type, width + "x" + height);
    }

    public static void logLoaded(String slotId, String requestId, String placementId, jad_cp.jad_fs network, jad_cp.jad_bo type,
                                 String extra) {
        log("loaded", requestId, placementId, type);
    }

    public static void logExposure(String slotId, String requestId, String placementId, jad_cp.jad_fs network, jad_cp.jad_bo type,
                                   int sizeCode, String extra) {
        log("exposure", requestId, placementId, type);
    }

    public static void logAction(String slotId, String requestId, String placementId, jad_cp.jad_fs network, jad_cp.jad_bo type,
                                 int sizeCode, jad_cp.jad_cp_2 action, String extra) {
        log("action", requestId, placementId, type, action);
    }

    public static void logError(String requestId, int stage, int code, String extra, String slotId, String placementId,
                                jad_cp.jad_fs network, jad_cp.jad_bo type, int height, int width, int sizeCode) {
        log("error " + code, requestId, placementId, type, width + "x" + height);
    }

    public static void reportLoadStart(String sourceId, String requestId, String placementId, jad_cp.jad_fs network,
                                       jad_cp.jad_bo type, String extra, int height, int width, int sizeCode) {
        logRequest(sourceId, requestId, placementId, network, type, extra, height, width, sizeCode);
    }

    public static void reportLoadSuccess(String sourceId, String requestId, String placementId, jad_cp.jad_fs network,
                                         jad_cp.jad_bo type, String extra) {
        logLoaded(sourceId, requestId, placementId, network, type, extra);
    }

    public static void reportExposure(String sourceId, String requestId, String placementId, jad_cp.jad_fs network,
                                      jad_cp.jad_bo type, int sizeCode, String extra) {
        logExposure(sourceId, requestId, placementId, network, type, sizeCode, extra);
    }

    public static void reportAction(String sourceId, String requestId, String placementId, jad_cp.jad_fs network,
                                    jad_cp.jad_bo type, int sizeCode, jad_cp.jad_cp_2 action, String extra) {
        logAction(sourceId, requestId, placementId, network, type, sizeCode, action, extra);
    }

    public static void reportError(String requestId, int stage, int code, String extra, String sourceId, String placementId,
                                   jad_cp.jad_fs network, jad_cp.jad_bo type, int height, int width, int sizeCode) {
        logError(requestId, stage, code, extra, sourceId, placementId, network, type, height, width, sizeCode);
    }

    public static void log(String tag, int kind, int code, String message) {
        Logger.info("[" + tag + "] " + kind + " " + code + " " + message);
    }

    public static void logWithSlot(String tag, int kind, int code, String message, int slotCode) {
        Logger.info("[" + tag + "] " + kind + " " + code + " " + message + " slot " + slotCode);
    }

    public static void report(int event, int source, int code, String message) {
        Logger.info("[report] event " + event + " source " + source + " " + code + " " + message);
    }

    public static void reportRequest(String appId, String tag, String slotId, AdConstants.Platform platform,
                                     AdConstants.AdType type, int slotCode, int width, int height, int sizeCode) {
        log("request", tag, slotId, type, width + "x" + height);
    }

    public static void reportLoaded(String appId, String tag, String slotId, AdConstants.Platform platform,
                                    AdConstants.AdType type, int slotCode) {
        log("loaded", tag, slotId, type);
    }

    public static void reportEvent(String tag, int event, int code, int slotCode, String appId, String slotId,
                                   AdConstants.Platform platform, AdConstants.AdType type, int width, int height, int sizeCode) {
        log("event " + event + " " + code, tag, slotId, type, width + "x" + height);
    }
}
