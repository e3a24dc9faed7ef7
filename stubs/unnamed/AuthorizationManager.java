// Stand-in for the mini-app engine's in-app authorisation (name lost; AuthorizationManager in
// unnamed/SetCameraZoomApi): grants what is asked, as a host with no authorisation dialog would.
package unnamed;

import android.app.Activity;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class AuthorizationManager {
    public enum Permission {
        CAMERA
    }

    public static void requestAuthorization(Activity activity, String apiName, HashSet<Permission> permissions,
                                            LinkedHashMap<Integer, String> extra, ResultCallback2 callback, Object options) {
        LinkedHashMap<Integer, String> results = new LinkedHashMap<>();
        for (Permission permission : permissions) {
            results.put(permission.ordinal(), "ok");
        }
        callback.onGranted(results);
    }
}
