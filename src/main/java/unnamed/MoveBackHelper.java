package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app's task out of sight after a screen shown outside the app. Such a screen sends the
 * move-back broadcast when it closes; the registered activities then move their task to the back
 * instead of coming to the front. Also starts an activity from the background where the system
 * restricts that.
 */
public class MoveBackHelper {

    public static final String ACTION_MOVE_BACK = "com.data.stream.save.support.tool.action.MOVE_BACK";

    private static final Map<Activity, BroadcastReceiver> RECEIVERS = new HashMap<>();

    /** From Android 10 an app in the background may not start activities directly. */
    public static boolean isBackgroundStartRestricted(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Starts the activity through its pending intent, which the system lets through. */
    public static void startWithPendingIntent(Context context, PendingIntent pendingIntent, Intent intent) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean isMoveBackEnabled() {
        return RemoteConfig.getBooleanConfig("move_back_enable", true);
    }

    public static void sendMoveBackBroadcast(Context context) {
        Intent intent = new Intent(ACTION_MOVE_BACK);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** The activity moves its task to the back on the move-back broadcast, until unregistered. */
    public static void register(final Activity activity) {
        if (RECEIVERS.containsKey(activity)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isMoveBackEnabled() && !activity.isFinishing()) {
                    activity.moveTaskToBack(true);
                }
            }
        };
        RECEIVERS.put(activity, receiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, new IntentFilter(ACTION_MOVE_BACK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, new IntentFilter(ACTION_MOVE_BACK));
        }
    }

    public static void unregister(Activity activity) {
        BroadcastReceiver receiver = RECEIVERS.remove(activity);
        if (receiver != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }
    }

    /** Registers an activity that has no unregister call of its own: it unregisters when destroyed. */
    public static void attach(final Activity activity) {
        register(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(new SimpleLifecycle() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    unregister(activity);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    private abstract static class SimpleLifecycle implements android.app.Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {
        }
    }
}
