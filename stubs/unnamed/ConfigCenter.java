// Stand-in for an analytics SDK's config and event hub under its lost name. No config is fetched
// (there is no current entry); dispatched events are logged.
package unnamed;

import android.util.Log;

public class ConfigCenter {
    public static ConfigEntry getCurrentEntry() {
        return null;
    }

    public static void dispatch(LogEvent event) {
        Log.d("ConfigCenter", "event " + event);
    }
}
