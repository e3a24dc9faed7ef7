package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the system to uninstall a package. The outcome comes back to the activity's
 * onActivityResult under requestCode: RESULT_OK when the package was removed, RESULT_CANCELED
 * when the user declined, RESULT_FIRST_USER when the removal failed.
 */
public class UninstallHelper {
    public static final int requestCode = 1001;

    public static void launch(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Logger2.e("UninstallHelper", "start uninstall failed: " + e);
        }
    }
}
