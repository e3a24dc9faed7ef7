/*
 * Answers getNetworkType. It reads the active network from ConnectivityManager and maps it to one
 * of none, wifi, unknown or the mobile type from NetworkUtils. That string is put in a map under
 * networkType and sent with sendResult.
 */
package unnamed;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tt.miniapphost.AppbrandContext;

import java.util.HashMap;

public class NetworkTypeApi extends BaseApi {
    public NetworkTypeApi(String args, int callbackId, ApiParams params) {
        super(args, callbackId, params);
    }

    @Override
    public String getApiName() {
        return "getNetworkType";
    }

    @Override
    public void execute() {
        String networkType;
        HashMap<String, Object> hashMap = new HashMap<>();
        Application applicationContext = AppbrandContext.getInst().getApplicationContext();
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) applicationContext.getSystemService("connectivity")).getActiveNetworkInfo();
        // No active network, or one reported as unavailable, gives none.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            networkType = "none";
        } else {
            // Type 0 is TYPE_MOBILE, which defers to NetworkUtils for the mobile kind. Type 1 is
            // TYPE_WIFI, which gives wifi. Any other type, for example Ethernet (9), gives
            // unknown.
            int type = activeNetworkInfo.getType();
            if (type != 0) {
                networkType = type != 1 ? "unknown" : "wifi";
            } else {
                networkType = NetworkUtils.getMobileNetworkType(applicationContext);
            }
        }
        hashMap.put("networkType", networkType);
        sendResult(ApiHelper.toResultJson(hashMap));
    }
}
