// Stand-in for the host's appbrand delegate (name lost; AppbrandDelegate in
// unnamed/AppbrandServiceImpl): the lifecycle hooks it forwards.
package unnamed;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

public interface AppbrandDelegate {
    void onDestroy(AppbrandInfo info);

    void onLaunch(Activity activity, ResponseData response, LaunchCallback callback);

    void onPrepare(AppbrandInfo info);

    void onRequest(AppbrandInfo info, RequestCallback callback);

    void onReport(List<String> list, JSONObject json);

    void onResume(AppbrandInfo info);
}
