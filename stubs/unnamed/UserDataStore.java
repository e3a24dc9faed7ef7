// Stand-in for the rewards SDK's per-activity page data (name lost; UserDataStore in
// unnamed/JsBridgeHandler): a JSON string per activity id, kept in private preferences.
package unnamed;

import android.content.Context;

public class UserDataStore {
    private static final UserDataStore INSTANCE = new UserDataStore();
    private static final String PREFS = "rich_ox_user_data";

    public static UserDataStore getInstance() {
        return INSTANCE;
    }

    public String getUserData(Context context, String activityId) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(String.valueOf(activityId), "");
    }

    public void saveUserData(Context context, String activityId, String userData) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(String.valueOf(activityId), userData).apply();
    }
}
