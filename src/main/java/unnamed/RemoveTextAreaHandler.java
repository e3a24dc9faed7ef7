/*
 * Handles the "removeTextArea" API call. It reads `inputId` from the JSON arguments. It then posts
 * main-thread work that hides the keyboard and calls `c(inputId, null)` on the render web view's
 * native view manager. `handle` returns "" before that work runs. A parse failure is logged and
 * answered with an error result built from `ApiCallResult`.
 */
package unnamed;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import org.json.JSONObject;

public class RemoveTextAreaHandler extends ApiHandler {

    public RemoveTextAreaHandler(WebViewManager.i  mRenderWebView, String mData, int mCallbackId) {
        super(mRenderWebView, mData, mCallbackId);
    }

    /**
     * Static accessor that gives the posted Runnable the render web view field.
     */
    public static WebViewManager.i getWebView(RemoveTextAreaHandler handler) {
        return handler.renderWebView;
    }

    @Override
    public String getActionName() {
        return "removeTextArea";
    }

    @Override
    public String handle() {
        try {
            JSONObject jsonObject = new JSONObject(this.args);
            // A missing "inputId" reads as 0.
            final int inputId = jsonObject.optInt("inputId");

            // View and keyboard changes run on the main handler; any exception thrown there is not
            // caught by this try block.
            AppbrandContext.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.hideKeyboard(AppbrandContext.getInst().getCurrentActivity());
                    RemoveTextAreaHandler.getWebView(RemoveTextAreaHandler.this).getNativeViewManager().c(
                            inputId, null
                    );
                }
            });

            return "";
        } catch (Exception e) {
            AppBrandLogger.stacktrace(6, "RemoveTextAreaHandler", e.getStackTrace());
            // Only JSON parsing or posting can fail into this branch; the error result carries the
            // action name and the exception.
            ApiCallResult.b result = ((ApiCallResult.b) null).k(getActionName());
            result.e(e);
            return result.h().toString();

        }
    }
}
