// Stand-in for the mini-app engine's feature error codes (name lost; FeatureErrors in
// unnamed/UmengFeatureHandler).
package unnamed;

public final class FeatureErrors {
    public enum Codes {
        UNSUPPORTED;

        public ApiResult.Builder create(String featureName, String message, int code) {
            return ApiResult.Builder.Companion.createFail(featureName, message, code);
        }
    }
}
