// Stand-in for the mini-app engine's bridge result codes (name lost; BridgeResult in
// unnamed/SupportedFeatureAction).
package unnamed;

public final class BridgeResult {
    public enum Codes {
        FAILED;

        public ApiResult.Builder create(String featureName, String message, int code) {
            return ApiResult.Builder.Companion.createFail(featureName, message, code);
        }
    }
}
