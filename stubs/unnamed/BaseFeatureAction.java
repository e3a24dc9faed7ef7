// Stand-in for the mini-app engine's feature action base (name lost; BaseFeatureAction in
// unnamed/SupportedFeatureAction): the feature's name, its result and its end.
package unnamed;

public abstract class BaseFeatureAction {
    public final FeatureContext context;
    public final ApiInfoEntity info;
    public ApiResult result;
    public boolean done;

    public BaseFeatureAction(FeatureContext context, ApiInfoEntity info) {
        this.context = context;
        this.info = info;
    }

    public abstract void perform(Params params, FeatureResponse response);

    public String getFeatureName() {
        return info == null ? null : info.apiName;
    }

    public void showResult(ApiResult result) {
        this.result = result;
    }

    public void onDone() {
        this.done = true;
    }
}
