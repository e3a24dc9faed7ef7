package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.ui.autoboost.ui.ABC;

/**
 * Offers a boost outside the app: when the user unlocks the phone (TriggerReceiver passes the
 * event on) and an auto boost is due, it opens the popup (ABC). Due means: the setting and the
 * remote config have it on, the outside scene "outside_autoboost" is allowed, no screen of the
 * app is in front, the first launch is far enough back, the last auto boost is at least the
 * interval ago, and fewer auto boosts than the daily cap ran today (TriggerReceiver resets the
 * count daily; the boost page ABA marks the time and counts each one).
 */
public class AutoBoostManager implements ScreenStateListener {
    private static final String TAG = "AutoBoostManager";
    private static final AutoBoostManager INSTANCE = new AutoBoostManager();

    private AutoBoostManager() {
    }

    public static AutoBoostManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The remote config, or null when it can't be read. */
    public AutoBoostConfig getConfig() {
        try {
            return JsonParser2.fromJson(RemoteConfig.getAutoBoostConfig(), AutoBoostConfig.class);
        } catch (Exception e) {
            Logger2.error(TAG, "config : " + e);
            return null;
        }
    }

    /** The feed ad the boost page shows. */
    public String getAdPlacementId() {
        return Constants2.UuidConstants.getUuid28();
    }

    @Override
    public void onUserPresent(Context context) {
        if (isBoostDue()) {
            showPopup(context);
        }
    }

    public boolean isBoostDue() {
        AutoBoostConfig config = getConfig();
        SettingsStore settings = SettingsStore.getInstance();
        if (config == null || !config.isEnabled() || !settings.isAutoBoostEnabled()) {
            return false;
        }
        if (SecurityApp.isForeground() || !RemoteConfig.isOutsideSceneEnabled("outside_autoboost")) {
            return false;
        }
        long now = System.currentTimeMillis();
        return now - settings.getFirstLaunch() >= config.firstDelayMillis
                && now - settings.getLastAutoBoostTime() >= config.intervalMillis
                && settings.getCurrentAutoBoostCount() < config.maxCountPerDay;
    }

    public void showPopup(Context context) {
        SettingsStore.getInstance().setAutoBoostTrigger(true);
        Intent intent = new Intent(context, ABC.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdTrackerReporter.getInstance().reportEvent("ab_popup_show");
        if (MoveBackHelper.isBackgroundStartRestricted(context)) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            MoveBackHelper.startWithPendingIntent(context, pendingIntent, intent);
        } else {
            context.startActivity(intent);
        }
    }
}
