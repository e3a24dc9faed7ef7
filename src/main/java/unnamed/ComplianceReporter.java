/*
 * Sends download-related statistics events through StatisticsManager. Each event is tied to a
 * TaskBundle, either passed in or built by DownloadTaskManager from an id. Compliance errors go
 * out as "lp_compliance_error" with an error_code field.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {

    public static void reportComplianceError(int errorCode, long id) {
        JSONObject obj = new JSONObject();
        try {
            // If putOpt fails, the stack trace is printed. The event is still sent, possibly
            // without error_code.
            obj.putOpt("error_code", errorCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance().sendEvent("lp_compliance_error", obj, DownloadTaskManager.getInstance().createBundle(id));
    }

    public static void reportComplianceErrorEvent(int errorCode, TaskBundle bundle) {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("error_code", errorCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance().sendEvent("lp_compliance_error", obj, bundle);
    }

    public static void handleDialogClick(String type, long id) {
        TaskBundle bundle = DownloadTaskManager.getInstance().createBundle(id);
        // The click is forwarded to the dialog callback and recorded only while the bundle is not
        // closed.
        if (!bundle.isClosed()) {
            bundle.dialogCallback.onClick(type);
            StatisticsManager.getInstance().sendEventBundle("lp_app_dialog_click", bundle);
        }
    }

    public static void sendRawEvent(String eventName, TaskBundle bundle) {
        StatisticsManager.getInstance().sendEventBundle(eventName, bundle);
    }

    public static void sendEventParams(String eventName, JSONObject params, long id) {
        StatisticsManager.getInstance().sendEvent(eventName, params, DownloadTaskManager.getInstance().createBundle(id));
    }

    public static void sendEventNoParams(String eventName, long id) {
        // Passes null params, so the event carries only the bundle.
        sendEventParams(eventName, null, id);
    }
}
