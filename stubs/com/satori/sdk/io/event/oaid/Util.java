// Stand-in for the Satori SDK's OAID reader (com.satori.sdk, not served by any registry): a random
// id made on first use and kept in the app's preferences, in place of the device's advertising id.
package com.satori.sdk.io.event.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Util {

    private static final String PREFS = "satori_oaid";
    private static final String KEY = "oaid";

    public static synchronized String getOAID() {
        Application app = currentApplication();
        if (app == null) {
            return "";
        }
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }

    /** The SDK reads the id without a context; the process's application gives one. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
