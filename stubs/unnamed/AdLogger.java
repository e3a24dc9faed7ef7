// Stand-in for the JD ad SDK: its ad-event reports; written to the log, nothing is sent.
package unnamed;

import jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp;

public class AdLogger {
    public static final int ERROR_STAGE = 1;
    public static final int LOAD_STAGE = 1;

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
}
