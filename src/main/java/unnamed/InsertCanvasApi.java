/*
 * Handles the insertCanvas call. It reserves a fresh view id on the calling thread, then creates
 * the canvas view in a Runnable posted to the main handler. act returns at once; a failure is
 * reported later through callback with code 2101.
 */
package unnamed;

import android.view.View;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapphost.AppbrandContext;

public class InsertCanvasApi extends ApiHandler {

    public InsertCanvasApi(WebViewManager.i render, String args, int callbackId) {
        super(render, args, callbackId);
    }

    @Override
    public String act() {
        // The id is fixed before posting, so the Runnable captures a value that does not depend on
        // when it runs.
        int viewId = View.generateViewId();

        AppbrandContext.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    render.getNativeViewManager().e(viewId, "canvas", args, InsertCanvasApi.this);
                } catch (Exception e) {
                    // Any exception from creating the view becomes an insertCanvas failure result
                    // with code 2101, sent asynchronously.
                    callback(ApiCallResult.b.c("insertCanvas", ApiHelper.describeException(e), 2101).h().toString());
                }

            }
        });


        // The empty string is returned before the posted work runs, so it carries no outcome.
        return "";
    }

    @Override
    public String getActionName() {
        return "insertCanvas";
    }
}
