/*
 * API handler whose reported name is offGetWifiList, built from an API name, function type and
 * parameter object passed to BaseApi.
 */
package unnamed;

import androidx.annotation.NonNull;

public class OffGetWifiListHandler extends BaseApi {


    @Override
    public void invokeOff() {
        ((WifiListHelper.SceneHolder)
                null).scene.release();
        complete();
    }

    public OffGetWifiListHandler(String apiName, int funcType, @NonNull ApiParams jsonObj) {
        super(apiName, funcType, jsonObj);
    }

    @Override
    public String getApiName() {
        return "offGetWifiList";
    }
}
