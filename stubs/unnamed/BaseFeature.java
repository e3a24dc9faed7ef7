// Stand-in for the mini-app engine's feature handler base (name lost; BaseFeature in
// unnamed/UmengFeatureHandler) and its request fields.
package unnamed;

import org.json.JSONObject;

public abstract class BaseFeature {
    public final FeatureContext context;
    public final ApiInfoEntity info;
    public ApiResult result;

    public BaseFeature(FeatureContext context, ApiInfoEntity info) {
        this.context = context;
        this.info = info;
    }

    public abstract void handle(FeatureRequest request, FeatureResponse response);

    public String getFeatureName() {
        return info == null ? null : info.apiName;
    }

    public void onFailure(ApiResult result) {
        this.result = result;
    }

    public void onSuccess() {
        this.result = ApiResult.Builder.Companion.createOk(getFeatureName(), null).build();
    }

    public static class FeatureRequest {
        public String key;
        public String value;
        public Long startValue;
        public Long endValue;
        public JSONObject extra;
    }
}
