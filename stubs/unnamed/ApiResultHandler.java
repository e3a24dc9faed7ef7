// Stand-in for the mini-app engine's result helper (name lost; ApiResultHandler in
// unnamed/CopyFileApi): the ok result of a handler's API.
package unnamed;

import org.json.JSONObject;

public final class ApiResultHandler {
    public static ApiResult buildOkResult(BaseApiHandler handler, JSONObject data, int flags, Object extra) {
        return ApiResult.Builder.Companion.createOk(handler.getApiName(), data).build();
    }
}
