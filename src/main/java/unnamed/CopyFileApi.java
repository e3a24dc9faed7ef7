/*
 * Implements a file-copy API call: it reads srcPath and destPath from the request, validates them,
 * runs CopyFileExecutor, and maps the outcome to an ApiResult. The final copyFile method drives
 * the flow. The three build helpers produce the shared failure results with fixed error codes,
 * using one message form of api name, source, arrow and destination. Missing parameters yield
 * 20001 or 20002 without running the executor; executor statuses yield success or codes 21101 to
 * 21105.
 */
package unnamed;

import android.text.TextUtils;

import com.tt.miniapphost.AppBrandLogger;

/**
 * 复制文件相关 api 基类
 */
public abstract class CopyFileApi extends BaseApiHandler {

    public CopyFileApi(ApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }

    @Override
    public final ApiResult copyFile(FeatureResponse response) {
        // A non-null parser result ends the call before any path checks.
        final ParamParser paramParser = new ParamParser(response);
        if (paramParser.getResult() != null) {
            return paramParser.getResult();
        }
        ApiResult apiResult = null;
        String srcPath = paramParser.srcPath;
        String destPath = paramParser.destPath;
        // Null srcPath yields 20001 and null destPath yields 20002, checked in that order, so when
        // both are null only 20001 is reported.
        if (srcPath != null) {
            if (destPath != null) {
                AbstractHandler service = getAppContext().getService(AbstractHandler.class);
                CopyFileRequest request = new CopyFileRequest(srcPath, destPath);
                // The service lookup must succeed even though the copy itself goes through the
                // static executor; a missing service throws instead of returning a failure result.
                if (service == null) {
                    throw new NullPointerException();
                }
                OperationResult operationResult = CopyFileExecutor.execute(request);
                // Outcomes are mapped by enum ordinal, so reordering the status constants changes
                // which error each outcome produces.
                switch (operationResult.status.ordinal()) {
                    case 0:
                        // success result
                        apiResult = ApiResultHandler.buildOkResult(this, null, 1, null);
                        break;
                    case 1:
                        // With a throwable, the failure carries its formatted text as 21105;
                        // otherwise, or if that build returns null, the message is empty.
                        Throwable failThrowable = operationResult.getError();
                        if (failThrowable != null) {
                            AppBrandLogger.e("ApiCopyFileHandler", failThrowable);
                            apiResult = buildCopyFileFail(ErrorFormatter.format(failThrowable, 1, 5));
                            if (null != apiResult) break;
                        }
                        apiResult = buildCopyFileFail("");
                        break;
                    case 2:
                        // The destination gets a leading space only when non-empty, e.g. "b.txt"
                        // renders as "-> b.txt" after the source path.
                        String destPath1 = !TextUtils.isEmpty(destPath) ? " " + destPath : "";
                        apiResult = buildReadPermissionDeniedFail(getApiName(), srcPath, destPath1);
                        break;
                    case 3:
                        String destPath4 = !TextUtils.isEmpty(destPath) ? " " + destPath : "";
                        apiResult = ApiResult.Builder.Companion.createFail(getApiName(), String.format("permission " +
                                        "denied, %s %s ->%s", getApiName(), srcPath, destPath4),
                                21102).build();
                        break;
                    // Statuses 4 and 5 both report 21103 no such file.
                    case 4:
                        String destPath2 = !TextUtils.isEmpty(destPath) ? " " + destPath : "";
                        apiResult = buildNoSuchFile(getApiName(), srcPath, destPath2);
                        break;
                    case 5:
                        String destPath3 = !TextUtils.isEmpty(destPath) ? " " + destPath : "";
                        apiResult = buildNoSuchFile(getApiName(), srcPath, destPath3);
                        break;
                    // Size-limit failures use a fixed message with code 21104 and leave out both
                    // paths.
                    case 6:
                        apiResult = ApiResult.Builder.Companion.createFail(getApiName(), String.format("user dir saved " +
                                        "file size limit exceeded"),
                                21104).build();
                        break;
                    // Any other ordinal falls back to the same 21101 read-permission message as
                    // status 2.
                    default:
                        String destPath5 = !TextUtils.isEmpty(destPath) ? " " + destPath : "";
                        apiResult = buildReadPermissionDeniedFail(getApiName(), srcPath, destPath5);
                        break;
                }
            } else {

                // destPath is null on this branch, so destPath1 is always empty and only the
                // source is echoed.
                String srcPath1 = TextUtils.isEmpty(paramParser.srcPath) ? "" : paramParser.srcPath;
                String destPath1 = TextUtils.isEmpty(paramParser.destPath) ? "" : " " + paramParser.destPath;
                apiResult = ApiResult.Builder.Companion.createFail(getApiName(), String.format("permission " +
                                "denied, %s %s ->%s", getApiName(), srcPath1, destPath1),
                        20002).build();
            }
        } else {

            // srcPath is null here, so srcPath1 is empty while a present destPath is still shown.
            String srcPath1 = TextUtils.isEmpty(paramParser.srcPath) ? "" : paramParser.srcPath;
            String destPath1 = TextUtils.isEmpty(paramParser.destPath) ? "" : " " + paramParser.destPath;
            apiResult = ApiResult.Builder.Companion.createFail(getApiName(), String.format("permission " +
                            "denied, %s %s ->%s", getApiName(), srcPath1, destPath1),
                    20001).build();
        }
        return apiResult;
    }

    /**
     * Wraps native error text as 21105, e.g. errMsg "x" gives "native exception stack: x".
     */
    public final ApiResult buildCopyFileFail(String errMsg) {
        return ApiResult.Builder.Companion.createFail(getApiName(), String.format("native exception stack: %s", errMsg),
                21105).build();
    }

    /**
     * The result's api name comes from getApiName(), while apiName only fills the message text.
     */
    public final ApiResult buildNoSuchFile(String apiName, String sourcePath, String distPath) {
        return ApiResult.Builder.Companion.createFail(getApiName(),String.format("no such file or " +
                        "directory, %s %s ->%s", apiName, sourcePath, distPath),
                21103).build();
    }

    /**
     * Same message form as the no-such-file case, but with code 21101.
     */
    public final ApiResult buildReadPermissionDeniedFail(String apiName, String sourcePath,
                                                   String distPath) {
        return ApiResult.Builder.Companion.createFail(getApiName(),String.format("permission " +
                        "denied, %s %s ->%s", apiName, sourcePath, distPath),
                21101).build();
    }

    /**
     * Pulls the two path parameters out of the response; any value that is not a String becomes
     * null, which copyFile reports as 20001 or 20002.
     */
    public final class ParamParser {

        /**
         * Optional early result; when non-null, copyFile returns it in place of copying.
         */
        public ApiResult apiResult;
        public final String srcPath;
        public final String destPath;

        public ParamParser(FeatureResponse apiInvokeInfo) {
            apiInvokeInfo.getParams();

            Object iSrcPath = apiInvokeInfo.getParam("srcPath", String.class);
            this.srcPath = iSrcPath instanceof String ? (String) iSrcPath : null;

            Object iDestPath = apiInvokeInfo.getParam("destPath", String.class);
            this.destPath = iDestPath instanceof String ? (String) iDestPath : null;
        }

        public ApiResult getResult() {
            return apiResult;
        }
    }
}
