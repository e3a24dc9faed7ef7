package unnamed;

import androidx.annotation.NonNull;

public class UmengFeatureHandler extends BaseFeature {
    public UmengFeatureHandler(@NonNull FeatureContext featureContext, @NonNull ApiInfoEntity apiInfoEntity) {
        super(featureContext, apiInfoEntity);
    }

    @Override
    public void handle(@NonNull BaseFeature.FeatureRequest featureRequest, @NonNull FeatureResponse featureResponse) {
        long start;
        long end;
        UmengService umengService = ServiceManager.getInstance().getService(UmengService.class);
        if (umengService == null) {
            onFailure(FeatureErrors.Codes.UNSUPPORTED.create(getFeatureName(), "feature is not supported in app", 0).build());
            return;
        }
        if (featureRequest.startValue != null) {
            start = featureRequest.startValue.longValue();
        } else {
            start = 0;
        }
        if (featureRequest.endValue != null) {
            end = featureRequest.endValue.longValue();
        } else {
            end = 0;
        }
        umengService.trackEvent("umeng", featureRequest.key, featureRequest.value, start, end, featureRequest.extra);
        onSuccess();
    }
}
