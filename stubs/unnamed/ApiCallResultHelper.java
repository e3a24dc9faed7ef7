// Stand-in for the mini-app engine's failure messages (name lost; ApiCallResultHelper in
// unnamed/SetCameraZoomApi).
package unnamed;

import com.tt.frontendapiinterface.ApiCallResult;

public final class ApiCallResultHelper {
    public static String generateFailMsg(String apiName, String message, int code) {
        return ApiCallResult.b.c(apiName, message, code).h().toString();
    }

    public static String generateExceptionMsg(String apiName, Throwable throwable, int code) {
        return ApiCallResult.b.c(apiName, ApiHelper.describeException(throwable), code).h().toString();
    }
}
