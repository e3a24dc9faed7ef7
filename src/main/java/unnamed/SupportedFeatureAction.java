/*
 * Bridge action that hands a request's id and data to the UmengService from ServiceManager, then
 * calls onDone. When no such service is registered, it shows a FAILED result saying the feature is
 * not supported, and returns without calling onDone.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SupportedFeatureAction extends BaseFeatureAction {

    @Override
    public void perform(@NonNull Params params, @NonNull FeatureResponse response) {
        UmengService service = ServiceManager.getInstance().getService(UmengService.class);
        if (service == null) {
            String featureName = this.getFeatureName();
            // The format string has no arguments, so String.format returns it unchanged.
            String message = String.format("feature is not supported in app");
            this.showResult(BridgeResult.Codes.FAILED.create(featureName, message, 0).build());
            return;
        }
        service.handleFeature(params.id, params.data);
        this.onDone();
    }

    public SupportedFeatureAction(@NonNull FeatureContext context, @NonNull ApiInfoEntity info) {
        super(context, info);
    }
}
