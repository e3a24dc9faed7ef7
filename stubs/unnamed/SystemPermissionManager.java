// Stand-in for the mini-app engine's Android permission requester (name lost;
// SystemPermissionManager in unnamed/SetCameraZoomApi): reports granted when every permission is
// held, else denied with the first missing one.
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Set;

public class SystemPermissionManager {
    private static final SystemPermissionManager INSTANCE = new SystemPermissionManager();

    public static SystemPermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Activity activity, Set<String> permissions, BaseCommand command) {
        for (String permission : permissions) {
            if (activity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                command.onDenied(permission);
                return;
            }
        }
        command.onGranted();
    }
}
