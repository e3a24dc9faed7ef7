// Stand-in for the OAID helper SDK's service check under its lost name: whether some installed
// service answers an intent action.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ServiceUtils {
    public static boolean isServiceAvailable(Context context, String action) {
        return !context.getPackageManager().queryIntentServices(new Intent(action), 0).isEmpty();
    }
}
