// Stand-in for the mini-app engine's sandbox API handler base (name lost; BaseApiHandler in
// unnamed/SandboxApiHandler and CopyFileApi): runtime, API info, and the copy hook CopyFileApi
// overrides.
package unnamed;

public abstract class BaseApiHandler {
    public final FeatureContext runtime;
    public final ApiInfoEntity apiInfo;

    public BaseApiHandler(FeatureContext runtime, ApiInfoEntity apiInfo) {
        this.runtime = runtime;
        this.apiInfo = apiInfo;
    }

    public String getApiName() {
        return apiInfo == null ? null : apiInfo.apiName;
    }

    public AppContext getAppContext() {
        return runtime.getAppContext();
    }

    public ApiResult copyFile(FeatureResponse response) {
        return null;
    }
}
