/*
 * Lazily created singleton with string get and put helpers over named SharedPreferences files,
 * opened in private mode through the application context; every exception is swallowed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    public static SharedPrefsHelper helpInstance = null;

    public static SharedPrefsHelper getInstance() {
        if (helpInstance == null) {
            // Checks again inside the lock so a thread that waited does not replace the instance.
            synchronized (SharedPrefsHelper.class) {
                if (helpInstance == null) {
                    helpInstance = new SharedPrefsHelper();
                }
            }
        }

        return helpInstance;
    }

    public String getString(Context context, String prefName, String key) {
        // Returns "" both for a missing key and for any failure, so the two cannot be told apart.
        String value = "";

        try {
            SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(prefName, 0);
            value = sharedPref.getString(key, "");
        } catch (Exception e) {
        }

        return value;
    }

    public void putString(Context context, String prefName, String key, String value) {
        try {
            SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(prefName, 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(key, value);
            // commit() writes synchronously; a failed write is silently ignored.
            editor.commit();
        } catch (Exception e) {
        }

    }

}
