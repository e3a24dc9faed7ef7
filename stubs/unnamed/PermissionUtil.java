// Stand-in for an analytics SDK's signing helper under its lost name: the signatures an upload is
// checked against. The stand-in has none.
package unnamed;

import android.content.Context;

public class PermissionUtil {
    public static String[] getSigns(Context context, String appKey) {
        return new String[0];
    }
}
