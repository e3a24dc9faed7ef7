/*
 * Forwards package added and removed broadcasts to each listener in a shared static list.
 * onReceive drops intents that are null or have an empty action, then dispatchAction calls
 * onPackageAdded or onPackageRemoved on each listener in list order and ignores other actions.
 */
package com.torsavio.security.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenStateListener;

public class PackageReceiver extends BroadcastReceiver {
    /**
     * This class never adds to the list, so other code must add listeners here for dispatch to
     * reach anyone; adding from inside a callback would make the loop throw
     * ConcurrentModificationException.
     */
    public static List<ScreenStateListener> listeners = new ArrayList<>();

    public void dispatchAction(String action, Context context, Intent intent) {
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        for (ScreenStateListener listener : listeners) {
            // A String switch compares with equals, so the action must match exactly.
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    listener.onPackageAdded(context, intent);
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    listener.onPackageRemoved(context, intent);
                    break;
            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        dispatchAction(action, context, intent);
    }
}
